/* Part of the backend stand-in (see Backend): the report menu (designapi.aspx?type=allowreport). */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class Reports implements Backend.Calls {

    @Override
    public Object answer(Backend backend, String call, Map<String, String> query) throws JSONException {
        if (!call.equals("designapi.aspx?allowreport")) {
            return null;
        }
        String client = query.get("ClientIDs");
        JSONObject reports = backend.data.getJSONObject("reports");
        if (client == null || !reports.has(client)) {
            return new JSONArray().put(Backend.status(false, "Unknown client " + client + "."));
        }
        JSONArray enabled = reports.getJSONArray(client);
        return new JSONArray().put(Backend.status(true, enabled.length() + " reports enabled.").put("Reports", enabled));
    }
}
