/*
 * Reads the profile answer, a JSON array, from its first element. On a "True" status (any case) it
 * stores Referral_Code in AppUtils; otherwise it shows the server message.
 */
package app.aeps.beneficiary;

import com.android.volley.Response;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileResponseListener implements Response.Listener<JSONArray> {

    public AepsSettlementFragment fragment;

    public ProfileResponseListener(AepsSettlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            JSONObject answer = response.getJSONObject(0);
            if (answer.getString("Status").equalsIgnoreCase("True")) {
                AppUtils.referralCode = answer.getString("Referral_Code");
            } else {
                AppUtils.showMessage(fragment.getActivity(), answer.getString("Message"));
            }
        } catch (JSONException e) {
            // JSON errors, including an empty array, are only logged.
            e.printStackTrace();
        }
    }
}
