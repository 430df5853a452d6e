/*
 * When the bus design call fails, a toast shows "**bus**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class BusErrorListener extends DesignErrorListener {

    public BusErrorListener(FirstActivity activity) {
        super(activity, "bus");
    }
}
