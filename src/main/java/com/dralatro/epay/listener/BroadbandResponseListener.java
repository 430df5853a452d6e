/*
 * Saves a Broadband design answer whose Status is True in prefs under the key "Broadband".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class BroadbandResponseListener extends DesignResponseListener {

    public BroadbandResponseListener(FirstActivity activity) {
        super(activity, "Broadband");
    }
}
