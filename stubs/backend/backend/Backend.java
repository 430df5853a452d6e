/*
 * Stand-in for the app's backend (api.example, service.example, backend.example, reports.example): a small working
 * server on the JDK's own HTTP server, on loopback. The app reaches it through the JVM's proxy setting
 * (http.proxyHost/http.proxyPort), so it receives proxy-style requests and answers them by path and "type".
 * HTTPS goes through a CONNECT tunnel (https.proxyHost/https.proxyPort) to the same calls on the JDK's HTTPS server,
 * with a certificate for those host names that keytool makes and the JVM's HTTPS connections trust. The andapimgr
 * calls, which carry member data, are answered over HTTPS only.
 * Its state lives in memory, seeded from backend.json; each area of calls is a class beside this one.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class Backend {

    /** One area of the backend's calls: answers a call it knows, or null. */
    interface Calls {
        Object answer(Backend backend, String call, Map<String, String> query) throws JSONException;
    }

    /** Work on sockets that may end by closing. */
    interface SocketWork {
        void run() throws IOException;
    }

    private static SSLContext tls;
    public final JSONObject data;
    private final HttpServer server;
    private final HttpsServer secureServer;
    private final ServerSocket tunnels;
    private final Calls[] areas = {new MoneyTransfer(), new Aeps(), new Reports(), new Start()};

    /** Starts the stand-in on a free loopback port and points the JVM's HTTP proxy at it. */
    public static Backend start() throws IOException, JSONException {
        Backend backend = new Backend();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.server.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(backend.tunnels.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(tls().getSocketFactory());
        return backend;
    }

    private Backend() throws IOException, JSONException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend.json")) {
            data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        secureServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secureServer.setHttpsConfigurator(new HttpsConfigurator(tls()));
        secureServer.createContext("/", this::handle);
        secureServer.start();
        tunnels = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                Socket client = tunnels.accept();
                daemon(() -> tunnel(client));
            }
        });
    }

    public void stop() throws IOException {
        server.stop(0);
        secureServer.stop(0);
        tunnels.close();
    }

    /** One key and self-signed certificate for the backend's host names, made once by the JDK's keytool. */
    private static synchronized SSLContext tls() throws IOException {
        if (tls == null) {
            Path store = Files.createTempDirectory("backend").resolve("backend.p12");
            char[] password = "backend".toCharArray();
            try {
                new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore",
                        store.toString(), "-storepass", "backend", "-keyalg", "RSA", "-dname", "CN=backend", "-ext",
                        "san=dns:api.example,dns:service.example,dns:backend.example,dns:reports.example")
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(store)) {
                    keys.load(in, password);
                }
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                keyManagers.init(keys, password);
                TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
                trustManagers.init(keys);
                tls = SSLContext.getInstance("TLS", "SunJSSE");
                tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            } catch (GeneralSecurityException | InterruptedException e) {
                throw new IOException(e);
            }
        }
        return tls;
    }

    /** Answers a CONNECT request, then carries the bytes both ways between the client and the HTTPS server. */
    private void tunnel(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        for (int matched = 0; matched < 4; ) {
            int b = in.read();
            if (b < 0) {
                client.close();
                return;
            }
            matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
        }
        Socket secure = new Socket(InetAddress.getLoopbackAddress(), secureServer.getAddress().getPort());
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        daemon(() -> pipe(secure, client));
        pipe(client, secure);
    }

    private static void pipe(Socket from, Socket to) throws IOException {
        try (Socket closing = to) {
            from.getInputStream().transferTo(closing.getOutputStream());
        }
    }

    private static void daemon(SocketWork work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (IOException e) {
                // a closed socket ends the thread
            }
        });
        thread.setDaemon(true);
        thread.start();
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
        if (path.contains("/andapimgr/") && !(exchange instanceof HttpsExchange)) {
            answer = "HTTPS only: " + call;
            status = 403;
        }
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
