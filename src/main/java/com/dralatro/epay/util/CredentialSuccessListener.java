/*
 * Turns a Loginapi answer into a logged-in session. The member fields are written to prefs in one
 * edit, then routeUser loads them into AppUtils and opens the dashboard for the saved role.
 * LoginSuccessListener extends this class and adds a progress dialog that it closes first.
 */
package com.dralatro.epay.util;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.dralatro.epay.activity.FirstActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The Loginapi answer: Status True saves the member and opens the dashboard for the role; False shows the message. */
public class CredentialSuccessListener implements Response.Listener<JSONArray> {

    public String number, password;
    public SharedPreferences prefs;
    public FirstActivity activity;

    public CredentialSuccessListener(String number, SharedPreferences prefs, FirstActivity activity, String password) {
        this.number = number;
        // A null prefs falls back to the activity's own file, so onResponse always has a store to
        // write to.
        this.prefs = prefs != null ? prefs : activity.getSharedPreferences(activity.prefsName, FirstActivity.MODE_PRIVATE);
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            // Only the first array element is read; an empty array throws and ends in the
            // server-error message.
            JSONObject member = response.getJSONObject(0);
            if (member.getString("Status").equalsIgnoreCase("True")) {
                // Every getString runs while the chain is built, so a missing field throws before
                // apply and nothing is saved; phone stores the number the user entered, not a
                // server field.
                prefs.edit().putBoolean("isLogged", true).putString("name", member.getString("Name"))
                        .putString("id", member.getString("Member_Id")).putString("email", member.getString("Email_Id"))
                        .putString("phone", number).putString("role", member.getString("Role"))
                        .putString("tpass", member.getString("Tpass")).apply();
                // apply updates the in-memory prefs at once, so routeUser reads the values just
                // written.
                AppUtils.routeUser(prefs, activity);
            } else {
                AppUtils.showMessage(activity, member.getString("Message"));
            }
        } catch (JSONException e) {
            // Shown as a dialog, unlike AnswerListener, which shows a toast for the same text.
            AppUtils.showMessage(activity, "Server Error... Please try again some time later.");
        }
    }
}
