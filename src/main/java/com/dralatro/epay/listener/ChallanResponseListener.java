/*
 * Saves a Challan design answer whose Status is True in prefs under the key "Challan".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class ChallanResponseListener extends DesignResponseListener {

    public ChallanResponseListener(FirstActivity activity) {
        super(activity, "Challan");
    }
}
