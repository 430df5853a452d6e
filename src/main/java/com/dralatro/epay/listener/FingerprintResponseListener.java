/*
 * Saves a fingerprint design answer whose Status is True in prefs under the key "fingerprint".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class FingerprintResponseListener extends DesignResponseListener {

    public FingerprintResponseListener(FirstActivity activity) {
        super(activity, "fingerprint");
    }
}
