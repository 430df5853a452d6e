package com.dralatro.epay.utils;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.epay.activity.HistoryActivity;

public class ReportMenuErrorListener implements Response.ErrorListener {

    public ProgressDialog dialog;
    public HistoryActivity activity;

    public ReportMenuErrorListener(ProgressDialog dialog, HistoryActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(activity, "**allowreport**", Toast.LENGTH_SHORT).show();
    }
}
