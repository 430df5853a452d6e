/*
 * Saves a credit design answer whose Status is True in prefs under the key "credit".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class CreditResponseListener extends DesignResponseListener {

    public CreditResponseListener(FirstActivity activity) {
        super(activity, "credit");
    }
}
