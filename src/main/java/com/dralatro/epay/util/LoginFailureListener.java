package com.dralatro.epay.util;

import android.app.ProgressDialog;

import com.android.volley.VolleyError;
import com.dralatro.epay.activity.FirstActivity;

public class LoginFailureListener extends CredentialFailureListener {

    public ProgressDialog dialog;

    public LoginFailureListener(ProgressDialog dialog, FirstActivity activity) {
        super(activity);
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        super.onErrorResponse(error);
    }
}
