/*
 * When the flight design call fails, a toast shows "**flight**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class FlightErrorListener extends DesignErrorListener {

    public FlightErrorListener(FirstActivity activity) {
        super(activity, "flight");
    }
}
