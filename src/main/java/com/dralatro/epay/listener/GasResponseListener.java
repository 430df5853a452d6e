/*
 * Saves a gas design answer whose Status is True in prefs under the key "gas".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class GasResponseListener extends DesignResponseListener {

    public GasResponseListener(FirstActivity activity) {
        super(activity, "gas");
    }
}
