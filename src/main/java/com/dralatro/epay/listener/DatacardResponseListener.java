/*
 * Saves a Datacard design answer whose Status is True in prefs under the key "Datacard".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class DatacardResponseListener extends DesignResponseListener {

    public DatacardResponseListener(FirstActivity activity) {
        super(activity, "Datacard");
    }
}
