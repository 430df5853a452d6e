/*
 * Handles a credential answer and also owns a progress dialog. It closes the dialog before the
 * shared saving and routing run.
 */
package com.dralatro.epay.util;

import android.app.ProgressDialog;
import android.content.SharedPreferences;

import com.dralatro.epay.activity.FirstActivity;

import org.json.JSONArray;

public class LoginSuccessListener extends CredentialSuccessListener {

    public ProgressDialog dialog;

    public LoginSuccessListener(ProgressDialog dialog, String number, SharedPreferences prefs, FirstActivity activity, String password) {
        super(number, prefs, activity, password);
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Dismissed before super, so the dialog is gone even when the answer shows a message or
        // fails to parse.
        dialog.dismiss();
        super.onResponse(response);
    }
}
