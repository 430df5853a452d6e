/* Part of the backend stand-in (see Backend): the start-up calls (design types, checkexpiredate, VersionUpdate, Loginapi, the update file). */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

class Start implements Backend.Calls {

    @Override
    public Object answer(Backend backend, String call, Map<String, String> query) throws JSONException {
        JSONObject data = backend.data;
        if (call.equals("app_epay.apk")) {
            return data.getString("updateApk").getBytes(StandardCharsets.UTF_8);
        }
        boolean design = call.startsWith("designapi.aspx?");
        if (!design && !call.equals("servicesapi.aspx?VersionUpdate") && !call.equals("Loginapi")) {
            return null;
        }
        if (!data.getString("clientId").equals(query.get("ClientIDs"))) {
            return new JSONArray().put(Backend.status(false, "Unknown client."));
        }
        if (call.equals("designapi.aspx?checkexpiredate")) {
            // a licence server: this stand-in never grants the licence
            return new JSONArray().put(new JSONObject().put("ExpDate", "False")
                    .put("ProjectId", data.getString("projectId")).put("Template_id", data.getString("templateId")));
        }
        if (design) {
            JSONObject settings = data.getJSONObject("design").optJSONObject(query.get("type"));
            return new JSONArray().put(settings == null ? Backend.status(false, "Unknown design type.")
                    : copy(settings, Backend.status(true, "")));
        }
        if (call.equals("Loginapi")) {
            JSONArray members = data.getJSONArray("members");
            for (int i = 0; i < members.length(); i++) {
                JSONObject m = members.getJSONObject(i);
                if (data.getString("projectId").equals(query.get("Projectid")) && m.getString("mobile").equals(query.get("mobileno"))
                        && m.getString("password").equals(query.get("password"))) {
                    return new JSONArray().put(Backend.status(true, "Login successful.").put("Member_Id", m.getString("id"))
                            .put("Name", m.getString("name")).put("Email_Id", m.getString("email"))
                            .put("Role", m.getString("role")).put("Tpass", m.getString("tpass")));
                }
            }
            return new JSONArray().put(Backend.status(false, "Invalid mobile number or password."));
        }
        return new JSONArray().put(copy(data.getJSONObject("versionUpdate"), Backend.status(true, "")));
    }

    private static JSONObject copy(JSONObject from, JSONObject to) throws JSONException {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
        return to;
    }
}
