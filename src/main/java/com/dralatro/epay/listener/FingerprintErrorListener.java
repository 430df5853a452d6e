/*
 * When the fingerprint design call fails, a toast shows "**fingerprint**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class FingerprintErrorListener extends DesignErrorListener {

    public FingerprintErrorListener(FirstActivity activity) {
        super(activity, "fingerprint");
    }
}
