package com.dralatro.epay.listener;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.epay.activity.FirstActivity;

public class DesignErrorListener implements Response.ErrorListener {

    public FirstActivity activity;
    public String type;

    public DesignErrorListener(FirstActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "**" + type + "**", Toast.LENGTH_SHORT).show();
    }
}
