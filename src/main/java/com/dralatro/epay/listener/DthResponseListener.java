/*
 * Saves a Dth design answer whose Status is True in prefs under the key "Dth".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class DthResponseListener extends DesignResponseListener {

    public DthResponseListener(FirstActivity activity) {
        super(activity, "Dth");
    }
}
