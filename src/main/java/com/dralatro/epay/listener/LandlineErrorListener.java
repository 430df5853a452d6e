/*
 * When the ladline design call fails, a toast shows "**ladline**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class LandlineErrorListener extends DesignErrorListener {

    public LandlineErrorListener(FirstActivity activity) {
        super(activity, "ladline");
    }
}
