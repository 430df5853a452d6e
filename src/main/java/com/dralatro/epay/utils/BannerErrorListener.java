package com.dralatro.epay.utils;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.epay.activity.MoneyTransferActivity;

public class BannerErrorListener implements Response.ErrorListener {

    public ProgressDialog dialog;
    public MoneyTransferActivity activity;

    public BannerErrorListener(ProgressDialog dialog, MoneyTransferActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(activity, "**moneybannerapi**", Toast.LENGTH_SHORT).show();
    }
}
