/* Part of the backend stand-in (see Backend): the AEPS settlement calls (profile, paytm*, customer details). */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Map;

class Aeps implements Backend.Calls {

    /** The customer-details answer's keys, each with its key in the member's AEPS customer record. */
    private static final String[] DETAILS = {"Customer_Name", "name", "Address", "address", "Contact_Person_Name",
            "contact_person", "Pin_Code", "pin_code", "State", "state", "Email_Id", "email", "Mobile_No", "mobile"};

    @Override
    public Object answer(Backend backend, String call, Map<String, String> query) throws JSONException {
        if (call.equals("profile")) {
            JSONObject member = backend.member(query.get("MemberId"));
            return new JSONArray().put(member == null ? Backend.status(false, "Invalid member.")
                    : Backend.status(true, "").put("Referral_Code", member.getString("referral_code")));
        }
        if (!call.matches("paytm(verifycoustomer|addbenificery|deletebeni|transfer|customerdetails)")) {
            return null;
        }
        String id = query.containsKey("Memberid") ? query.get("Memberid") : query.get("Member_Id");
        JSONObject member = backend.member(id);
        String mobile = query.get("Mobile_Number");
        boolean known = member != null && (mobile == null || member.getString("mobile").equals(mobile));
        JSONObject record = known ? backend.data.getJSONObject("aeps").optJSONObject(id) : null;
        if (call.equals("paytmcustomerdetails")) {
            if (!known) {
                return new JSONArray().put(Backend.status(false, "Invalid member."));
            }
            JSONObject customer = record != null ? record.getJSONObject("customer") : new JSONObject()
                    .put("name", member.getString("name")).put("email", member.getString("email"))
                    .put("mobile", member.getString("mobile"));
            JSONObject details = Backend.status(true, "");
            for (int i = 0; i < DETAILS.length; i += 2) {
                details.put(DETAILS[i], customer.optString(DETAILS[i + 1]));
            }
            return new JSONArray().put(details);
        }
        if (!known) {
            return Backend.result("401", "Invalid member.");
        }
        if (record == null) {
            return Backend.result("404", "Customer not registered for AEPS.");
        }
        JSONArray beneficiaries = record.getJSONArray("beneficiaries");
        switch (call) {
            case "paytmverifycoustomer":
                JSONArray list = new JSONArray();
                for (int i = 0; i < beneficiaries.length(); i++) {
                    JSONObject b = beneficiaries.getJSONObject(i);
                    list.put(new JSONObject().put("Benificery_Name", b.getString("name"))
                            .put("Benificery_Account_Number", b.getString("account"))
                            .put("IFSC_Code", b.getString("ifsc")).put("Refrence_Id", b.getString("ref")));
                }
                return Backend.result("200", "Success").put("Benificiary", list);
            case "paytmaddbenificery":
                String name = query.get("Benificery_Name"), account = query.get("Account_Number");
                String ifsc = query.get("IFSC_Code");
                if (name == null || name.isEmpty() || account == null || !account.matches("\\d{6,20}")
                        || ifsc == null || !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                    return Backend.result("400", "Invalid beneficiary name, account number or IFSC code.");
                }
                if (find(beneficiaries, "account", account) >= 0) {
                    return Backend.result("409", "Account " + account + " is already a beneficiary.");
                }
                String ref = "R" + account;
                beneficiaries.put(new JSONObject().put("name", name).put("account", account).put("ifsc", ifsc)
                        .put("ref", ref));
                return Backend.result("200", "Beneficiary " + name + " added successfully.").put("Refrence_Id", ref);
            case "paytmdeletebeni":
                int index = find(beneficiaries, "ref", query.get("Refrence_Id"));
                if (index < 0) {
                    return Backend.result("404", "Beneficiary not found.");
                }
                beneficiaries.remove(index);
                return Backend.result("200", "Beneficiary deleted successfully.");
            default: // paytmtransfer
                int to = find(beneficiaries, "account", query.get("Account_Number"));
                if (to < 0 || !beneficiaries.getJSONObject(to).getString("ifsc").equals(query.get("IFSC_Code"))) {
                    return Backend.result("404", "Beneficiary not found.");
                }
                BigDecimal base = amount(query.get("Base_Amount")), total = amount(query.get("Total_Amount"));
                if (base == null || total == null || total.compareTo(base) < 0) {
                    return Backend.result("400", "Invalid amount.");
                }
                if (query.getOrDefault("OTP", "").isEmpty()) {
                    return Backend.result("400", "Enter OTP.");
                }
                backend.data.getJSONArray("settlements").put(new JSONObject().put("member", id)
                        .put("account", query.get("Account_Number")).put("ifsc", query.get("IFSC_Code"))
                        .put("base", base.toPlainString()).put("total", total.toPlainString()));
                return Backend.result("200", "Settlement of Rs " + total.toPlainString() + " to account "
                        + query.get("Account_Number") + " successful.");
        }
    }

    private static int find(JSONArray list, String key, String value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString(key).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /** The amount as a positive number, or null. */
    private static BigDecimal amount(String value) {
        try {
            BigDecimal amount = new BigDecimal(value);
            return amount.signum() > 0 ? amount : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
