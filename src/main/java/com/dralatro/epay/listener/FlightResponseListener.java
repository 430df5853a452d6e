/*
 * Saves a flight design answer whose Status is True in prefs under the key "flight".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class FlightResponseListener extends DesignResponseListener {

    public FlightResponseListener(FirstActivity activity) {
        super(activity, "flight");
    }
}
