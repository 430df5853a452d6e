/*
 * When a typed Loginapi call fails, a toast shows "**Loginapi**" and the given progress dialog is
 * dismissed.
 */
package com.dralatro.epay.util;

import android.app.ProgressDialog;

import com.dralatro.epay.activity.FirstActivity;

public class LoginFailureListener extends CallErrorListener {

    public LoginFailureListener(ProgressDialog dialog, FirstActivity activity) {
        super(activity, dialog, "Loginapi");
    }
}
