/*
 * When a Loginapi call made with a saved credential fails, a toast shows "**Loginapi**"; no loader
 * is passed.
 */
package com.dralatro.epay.util;

import com.dralatro.epay.activity.FirstActivity;

public class CredentialFailureListener extends CallErrorListener {

    public CredentialFailureListener(FirstActivity activity) {
        super(activity, null, "Loginapi");
    }
}
