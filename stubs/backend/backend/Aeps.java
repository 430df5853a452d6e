/* Part of the backend stand-in (see Backend): the AEPS settlement calls (profile, paytm*, customer details). */
package backend;

import org.json.JSONException;

import java.util.Map;

class Aeps implements Backend.Calls {

    @Override
    public Object answer(Backend backend, String call, Map<String, String> query) throws JSONException {
        return null;
    }
}
