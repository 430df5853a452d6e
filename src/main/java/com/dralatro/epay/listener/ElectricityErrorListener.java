/*
 * When the Electricity design call fails, a toast shows "**Electricity**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class ElectricityErrorListener extends DesignErrorListener {

    public ElectricityErrorListener(FirstActivity activity) {
        super(activity, "Electricity");
    }
}
