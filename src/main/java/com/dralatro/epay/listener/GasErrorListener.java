/*
 * When the gas design call fails, a toast shows "**gas**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class GasErrorListener extends DesignErrorListener {

    public GasErrorListener(FirstActivity activity) {
        super(activity, "gas");
    }
}
