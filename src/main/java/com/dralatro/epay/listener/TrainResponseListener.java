/*
 * Saves a Train design answer whose Status is True in prefs under the key "Train".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class TrainResponseListener extends DesignResponseListener {

    public TrainResponseListener(FirstActivity activity) {
        super(activity, "Train");
    }
}
