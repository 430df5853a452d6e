/*
 * When the metro design call fails, a toast shows "**metro**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class MetroErrorListener extends DesignErrorListener {

    public MetroErrorListener(FirstActivity activity) {
        super(activity, "metro");
    }
}
