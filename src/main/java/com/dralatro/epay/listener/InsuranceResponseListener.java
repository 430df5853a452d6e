/*
 * Saves an insurance design answer whose Status is True in prefs under the key "insurance".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class InsuranceResponseListener extends DesignResponseListener {

    public InsuranceResponseListener(FirstActivity activity) {
        super(activity, "insurance");
    }
}
