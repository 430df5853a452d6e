package com.dralatro.epay.util;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.epay.activity.FirstActivity;

public class CredentialFailureListener implements Response.ErrorListener {

    public FirstActivity activity;

    public CredentialFailureListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "**Loginapi**", Toast.LENGTH_SHORT).show();
    }
}
