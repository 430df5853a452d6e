/*
 * Saves an Electricity design answer whose Status is True in prefs under the key "Electricity".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class ElectricityResponseListener extends DesignResponseListener {

    public ElectricityResponseListener(FirstActivity activity) {
        super(activity, "Electricity");
    }
}
