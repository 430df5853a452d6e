/* Part of the backend stand-in (see Backend): the report menu (designapi.aspx?type=allowreport). */
package backend;

import org.json.JSONException;

import java.util.Map;

class Reports implements Backend.Calls {

    @Override
    public Object answer(Backend backend, String call, Map<String, String> query) throws JSONException {
        return null;
    }
}
