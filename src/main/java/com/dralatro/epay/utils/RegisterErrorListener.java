package com.dralatro.epay.utils;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.epay.activity.Member_Register_Money_Transfer_Activity;

public class RegisterErrorListener implements Response.ErrorListener {

    public ProgressDialog dialog;
    public Member_Register_Money_Transfer_Activity activity;

    public RegisterErrorListener(ProgressDialog dialog, Member_Register_Money_Transfer_Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(activity, "**moneyregistration**", Toast.LENGTH_SHORT).show();
    }
}
