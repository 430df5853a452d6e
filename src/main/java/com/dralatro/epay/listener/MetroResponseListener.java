/*
 * Saves a metro design answer whose Status is True in prefs under the key "metro".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class MetroResponseListener extends DesignResponseListener {

    public MetroResponseListener(FirstActivity activity) {
        super(activity, "metro");
    }
}
