/*
 * Saves a ladline design answer whose Status is True in prefs under the key "ladline".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class LandlineResponseListener extends DesignResponseListener {

    public LandlineResponseListener(FirstActivity activity) {
        super(activity, "ladline");
    }
}
