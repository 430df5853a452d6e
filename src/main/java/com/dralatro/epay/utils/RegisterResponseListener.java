/*
 * Handles a successful answer to the money-transfer member registration call. The AnswerListener
 * base hands the parsed answer to onSuccess, which toasts the server's Message and then closes the
 * registration screen.
 */
package com.dralatro.epay.utils;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.dralatro.epay.activity.Member_Register_Money_Transfer_Activity;
import com.dralatro.epay.util.AnswerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponseListener extends AnswerListener {

    public RegisterResponseListener(ProgressDialog dialog, Member_Register_Money_Transfer_Activity activity) {
        super(activity, dialog);
    }

    @Override
    protected void onSuccess(JSONObject answer) throws JSONException {
        Toast.makeText(activity, answer.getString("Message"), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
