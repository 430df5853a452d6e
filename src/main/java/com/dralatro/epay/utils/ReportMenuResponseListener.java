/*
 * Receives the report-menu answer for HistoryActivity and fills that screen's tile list. The
 * answer is a JSON array whose first object carries Status, Message and Reports. A Status other
 * than "True" only shows Message. Otherwise each report name goes into the activity's web array
 * and, as a HistoryItem, into itemsData, and a new HistoryAdapter over itemsData is set on its
 * recyclerView. A malformed answer ends in a toast instead.
 */
package com.dralatro.epay.utils;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.epay.activity.HistoryActivity;
import com.dralatro.epay.adapter.HistoryAdapter;
import com.dralatro.epay.model.HistoryItem;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportMenuResponseListener implements Response.Listener<JSONArray> {

    public ProgressDialog dialog;
    public HistoryActivity activity;

    public ReportMenuResponseListener(ProgressDialog dialog, HistoryActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Dismissed before parsing, so the loader closes on every path, the early return and the
        // JSON error included.
        dialog.dismiss();
        try {
            JSONObject answer = response.getJSONObject(0);
            if (!answer.getString("Status").equals("True")) {
                AppUtils.showMessage(activity, answer.getString("Message"));
                return;
            }
            JSONArray reports = answer.getJSONArray("Reports");
            // web keeps the names by position; HistoryTest finds a tapped label's tile through
            // this array.
            activity.web = new String[reports.length()];
            for (int i = 0; i < reports.length(); i++) {
                activity.web[i] = reports.getString(i);
                activity.itemsData.add(new HistoryItem(activity.web[i]));
            }
            activity.adapter = new HistoryAdapter(activity.itemsData);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            Toast.makeText(activity, "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
        }
    }
}
