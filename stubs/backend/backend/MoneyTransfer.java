/* Part of the backend stand-in (see Backend): the money-transfer calls (moneyregistration, moneybannerapi, customer
   look-up, amounttransfer, deletemoneybeni). */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class MoneyTransfer implements Backend.Calls {

    @Override
    public Object answer(Backend backend, String call, Map<String, String> query) throws JSONException {
        if (call.equals("moneyregistration")) {
            JSONObject member = backend.member(query.get("memberid"));
            if (member == null || !member.getString("tpass").equals(query.get("tpass"))) {
                return Backend.result("401", "Invalid member or transaction password.");
            }
            String mobile = query.get("Mobile_no");
            if (customer(backend, mobile) != null) {
                return Backend.result("409", "Customer " + mobile + " is already registered.");
            }
            backend.data.getJSONArray("customers").put(new JSONObject().put("mobile", mobile)
                    .put("first_name", query.get("firstname")).put("last_name", query.get("lastname"))
                    .put("city", query.get("City")).put("pin_code", query.get("Pin_code"))
                    .put("address", query.get("Address")).put("beneficiaries", new JSONArray()));
            return Backend.result("200", "Customer " + mobile + " registered successfully.");
        }
        return null;
    }

    /** The money-transfer customer with this mobile, or null. */
    static JSONObject customer(Backend backend, String mobile) throws JSONException {
        JSONArray customers = backend.data.getJSONArray("customers");
        for (int i = 0; i < customers.length(); i++) {
            if (customers.getJSONObject(i).getString("mobile").equals(mobile)) {
                return customers.getJSONObject(i);
            }
        }
        return null;
    }
}
