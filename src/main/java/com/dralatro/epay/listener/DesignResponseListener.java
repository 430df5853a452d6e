/*
 * Handles a designapi answer for one screen type. The first array element is read and, if its
 * Status is True, its whole JSON text is saved in the activity's prefs under the type, replacing
 * any earlier copy. Any other Status leaves the saved copy untouched, and parse errors are only
 * printed. For the Splashlogin type the answer also sets the shared AppUtils.skipLogin flag.
 */
package com.dralatro.epay.listener;

import android.content.Context;

import com.android.volley.Response;
import com.dralatro.epay.activity.FirstActivity;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Keeps a designapi answer for its screen: in the app's prefs under its type. */
public class DesignResponseListener implements Response.Listener<JSONArray> {

    public FirstActivity activity;
    public String type;

    public DesignResponseListener(FirstActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            // Only element 0 is read; an empty array throws JSONException and nothing is saved.
            JSONObject jsonobject = response.getJSONObject(0);
            if (jsonobject.getString("Status").equalsIgnoreCase("True")) {
                activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE).edit().putString(type, jsonobject.toString()).apply();
                if (type.equals("Splashlogin")) {
                    // The prefs write was already applied, so a missing Skip_Login throws here and
                    // leaves the JSON saved but skipLogin unchanged.
                    AppUtils.skipLogin = jsonobject.getString("Skip_Login").equalsIgnoreCase("True");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
