/* Part of the backend stand-in (see Backend): the start-up calls (design types, checkexpiredate, VersionUpdate, Loginapi, the update file). */
package backend;

import org.json.JSONException;

import java.util.Map;

class Start implements Backend.Calls {

    @Override
    public Object answer(Backend backend, String call, Map<String, String> query) throws JSONException {
        return null;
    }
}
