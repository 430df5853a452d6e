/*
 * Saves a bus design answer whose Status is True in prefs under the key "bus".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class BusResponseListener extends DesignResponseListener {

    public BusResponseListener(FirstActivity activity) {
        super(activity, "bus");
    }
}
