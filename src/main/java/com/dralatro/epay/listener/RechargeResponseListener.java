/*
 * Saves a Recharge design answer whose Status is True in prefs under the key "Recharge".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class RechargeResponseListener extends DesignResponseListener {

    public RechargeResponseListener(FirstActivity activity) {
        super(activity, "Recharge");
    }
}
