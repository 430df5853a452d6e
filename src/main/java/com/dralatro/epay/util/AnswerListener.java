/*
 * Subclasses implement only onSuccess, while onResponse owns the loader and the parsing. Every
 * subclass therefore closes its dialog and reports refusals or bad replies in the same way,
 * whatever the outcome.
 */
package com.dralatro.epay.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of an andapimgr call, {"Error_Code": "200" on success, "Message": ...}: dismisses the loader, hands a
 * success on and shows the server's message for a refusal.
 */
public abstract class AnswerListener implements Response.Listener<String> {

    public final Activity activity;
    public final Dialog loader;

    protected AnswerListener(Activity activity, Dialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first, before parsing, so the loader closes on every path; it must not be
        // null, as there is no check.
        loader.dismiss();
        try {
            JSONObject answer = new JSONObject(response);
            // The code is compared as text: "200" passes, and anything else, such as "201", shows
            // the Message field instead.
            if (answer.getString("Error_Code").equals("200")) {
                onSuccess(answer);
            } else {
                AppUtils.showMessage(activity, answer.getString("Message"));
            }
        } catch (JSONException e) {
            // Also reached when the reply is not JSON, when Error_Code or Message is missing, or
            // when onSuccess throws JSONException.
            Toast.makeText(activity, "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract void onSuccess(JSONObject answer) throws JSONException;
}
