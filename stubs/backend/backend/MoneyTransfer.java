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
        if (call.equals("deletemoneybeni")) {
            if (backend.member(query.get("Member_Id")) == null) {
                return Backend.result("401", "Invalid member.");
            }
            JSONObject customer = customer(backend, query.get("Mobile_Number"));
            if (customer == null) {
                return Backend.result("404", "Customer is not registered.");
            }
            JSONArray list = customer.getJSONArray("beneficiaries");
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("ref").equals(query.get("Refrence_Id"))) {
                    list.remove(i);
                    return Backend.result("200", "Beneficiary deleted successfully.");
                }
            }
            return Backend.result("404", "Unknown beneficiary.");
        }
        if (!call.matches("moneybannerapi|moneycustomer|amounttransfer")) {
            return null;
        }
        JSONObject member = backend.member(query.get("memberid"));
        if (member == null || !member.getString("tpass").equals(query.get("tpass"))) {
            return Backend.result("401", "Invalid member or transaction password.");
        }
        if (call.equals("moneybannerapi")) {
            return Backend.result("200", "Banners").put("Banner", backend.data.getJSONArray("banners"))
                    .put("Description", backend.data.getString("bannerDescription"));
        }
        JSONObject customer = customer(backend, query.get("Mobile_no"));
        if (customer == null) {
            return Backend.result("404", "Customer " + query.get("Mobile_no") + " is not registered.");
        }
        JSONArray list = customer.getJSONArray("beneficiaries");
        if (call.equals("moneycustomer")) {
            JSONArray answer = new JSONArray();
            for (int i = 0; i < list.length(); i++) {
                JSONObject b = list.getJSONObject(i);
                answer.put(new JSONObject().put("Benificery_Name", b.getString("name"))
                        .put("Benificery_Account_Number", b.getString("account")).put("IFSC_Code", b.getString("ifsc"))
                        .put("Refrence_Id", b.getString("ref")));
            }
            return Backend.result("200", "Customer found.").put("Benificiary", answer)
                    .put("Customer_Name", customer.getString("first_name") + " " + customer.getString("last_name"));
        }
        JSONObject beneficiary = null;
        for (int i = 0; i < list.length(); i++) {
            JSONObject b = list.getJSONObject(i);
            if (b.getString("account").equals(query.get("Account_No")) && b.getString("ifsc").equals(query.get("IFSC_Code"))) {
                beneficiary = b;
            }
        }
        if (beneficiary == null) {
            return Backend.result("404", "Unknown beneficiary.");
        }
        double amount;
        try {
            amount = Double.parseDouble(query.get("Amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (!(amount > 0)) {
            return Backend.result("400", "Amount must be a positive number.");
        }
        backend.data.getJSONArray("transfers").put(new JSONObject().put("member", member.getString("id"))
                .put("mobile", customer.getString("mobile")).put("account", beneficiary.getString("account"))
                .put("amount", query.get("Amount")).put("name", query.get("Beneficiary_name")));
        return Backend.result("200", "Rs. " + query.get("Amount") + " transferred to " + beneficiary.getString("name") + ".");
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
