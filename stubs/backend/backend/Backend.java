/*
 * Stand-in for the app's backend (api.example, service.example, backend.example, reports.example): a small working
 * server on the JDK's own HTTP server, on loopback. The app reaches it through the JVM's proxy setting
 * (http.proxyHost/http.proxyPort), so it receives proxy-style requests and answers them by path and "type".
 * Its state lives in memory, seeded from backend.json; each area of calls is a class beside this one.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class Backend {

    /** One area of the backend's calls: answers a call it knows, or null. */
    interface Calls {
        Object answer(Backend backend, String call, Map<String, String> query) throws JSONException;
    }

    public final JSONObject data;
    private final HttpServer server;
    private final Calls[] areas = {new MoneyTransfer(), new Aeps(), new Reports(), new Start()};

    /** Starts the stand-in on a free loopback port and points the JVM's HTTP proxy at it. */
    public static Backend start() throws IOException, JSONException {
        Backend backend = new Backend();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.server.getAddress().getPort()));
        return backend;
    }

    private Backend() throws IOException, JSONException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend.json")) {
            data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (query.containsKey("type")) {
            call = call + "?" + query.get("type");
        }
        Object answer = null;
        int status = 200;
        try {
            synchronized (this) {
                for (int i = 0; i < areas.length && answer == null; i++) {
                    answer = areas[i].answer(this, call, query);
                }
            }
        } catch (JSONException e) {
            answer = e.toString();
            status = 500;
        }
        if (answer == null) {
            answer = "Not found: " + call;
            status = 404;
        }
        byte[] body = answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The member with this id, or null. */
    public JSONObject member(String id) throws JSONException {
        JSONArray members = data.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getString("id").equals(id)) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    /** The andapimgr answer: {"Error_Code": code, "Message": message}. */
    public static JSONObject result(String code, String message) throws JSONException {
        return new JSONObject().put("Error_Code", code).put("Message", message);
    }

    /** The designapi/servicesapi/Loginapi answer: [{"Status": "True"|"False", "Message": message}]. */
    public static JSONObject status(boolean ok, String message) throws JSONException {
        return new JSONObject().put("Status", ok ? "True" : "False").put("Message", message);
    }
}
