/*
 * When the Train design call fails, a toast shows "**Train**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class TrainErrorListener extends DesignErrorListener {

    public TrainErrorListener(FirstActivity activity) {
        super(activity, "Train");
    }
}
