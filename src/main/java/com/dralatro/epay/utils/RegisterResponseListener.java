package com.dralatro.epay.utils;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.epay.activity.Member_Register_Money_Transfer_Activity;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponseListener implements Response.Listener<String> {

    public ProgressDialog dialog;
    public Member_Register_Money_Transfer_Activity activity;

    public RegisterResponseListener(ProgressDialog dialog, Member_Register_Money_Transfer_Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.getString("Error_Code").equals("200")) {
                Toast.makeText(activity, answer.getString("Message"), Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                AppUtils.showMessage(activity, answer.getString("Message"));
            }
        } catch (JSONException e) {
            Toast.makeText(activity, "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
        }
    }
}
