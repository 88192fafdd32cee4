// Stand-in for the name-lookup services the remote config links name (links_sim_info, links_lookUp, links_Id_Card_info): a small HTTP server on 127.0.0.1 answering from stubs/numbers.json.
package lookup;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Endpoints (paths the remote-config links point at; stubs/remote-config.json uses port 8089):
 * <pre>
 *   GET  /sim/lookup.php?search=DIGITS&amp;type=mobile  links_sim_info.link1 (and links_Id_Card_info.link):
 *        text "Mobile response: [{"nbr":..,"nam":..,"adr":..}]", or the service's not-found sentence;
 *        a search that is no stored number is handed to {@link #cnicSearch} (the CNIC lookup).
 *   POST /sim/name {"phone"}                  links_sim_info.link2, links_lookUp.link1 -> {"data":{"name","address","phone"}}; 404 when unknown
 *   GET  /api/UserHandler?phone=DIGITS        links_sim_info.link3, links_lookUp.link3 -> {"success","data":{"name","address","phone"}}
 *   POST /lookup/econ {"code","number"}       links_lookUp.link2 -> {"success","data":{"name","address","phone"}}
 * </pre>
 * The key ("key" in the data file) is read from the header the code sends it in (x-api-key, Authorization or api);
 * a request carrying another key gets 401. Start: {@code LookupServer.start(Integer.getInteger("lookup.port", 8089))};
 * port 0 takes any free port; the data file is stubs/numbers.json or the system property "lookup.data".
 */
public final class LookupServer {

    public static final String NOT_FOUND =
            "Records Not Found. Contact Below Whatsapp To Get Details ( Paid )";

    private static HttpServer server;
    private static JSONObject data;

    private LookupServer() {
    }

    /** Starts the server (once; a second call returns the running port). Returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        data = load();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/sim/lookup.php", LookupServer::search);
        s.createContext("/sim/name", LookupServer::name);
        s.createContext("/api/UserHandler", LookupServer::userHandler);
        s.createContext("/lookup/econ", LookupServer::econ);
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The running port, or -1. */
    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The key the server expects (the data file's "key"). */
    public static synchronized String key() {
        return data == null ? "" : data.optString("key", "");
    }

    /** Base address of the running server, e.g. http://127.0.0.1:8089 */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws IOException {
        int port = start(Integer.getInteger("lookup.port", 8089));
        System.out.println("lookup server on " + port);
    }

    private static JSONObject load() throws IOException {
        String path = System.getProperty("lookup.data", "stubs/numbers.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad lookup data " + path, e);
        }
    }

    // ---- numbers: name lookup by phone number ----

    /**
     * Finds a stored number that the given service knows (an entry's optional "in" list names the services that
     * know it: sim, name, aws, econ; without it all do); the query may carry the code with or without a trunk 0.
     */
    static JSONObject findNumber(String query, String service) {
        String digits = digits(query);
        JSONArray numbers = data.optJSONArray("numbers");
        for (int i = 0; numbers != null && i < numbers.length(); i++) {
            JSONObject n = numbers.optJSONObject(i);
            String code = digits(n.optString("code"));
            String national = digits(n.optString("number"));
            JSONArray in = n.optJSONArray("in");
            boolean known = in == null || in.toString().contains("\"" + service + "\"");
            if (known && (digits.equals(code + national) || digits.equals(code + "0" + national))) {
                return n;
            }
        }
        return null;
    }

    private static JSONObject person(JSONObject n) throws JSONException {
        return new JSONObject()
                .put("name", n.optString("name"))
                .put("address", n.optString("address"))
                .put("phone", "+" + n.optString("code") + n.optString("number"));
    }

    private static void search(HttpExchange ex) throws IOException {
        try {
            if (!keyOk(ex, "x-api-key", "Authorization", "api")) return;
            String search = rawQuery(ex).getOrDefault("search", "");
            JSONObject n = findNumber(search, "sim");
            if (n != null) {
                JSONObject rec = new JSONObject()
                        .put("nbr", n.optString("code") + n.optString("number"))
                        .put("nam", n.optString("name"))
                        .put("adr", n.optString("address"));
                send(ex, 200, "text/plain", "Mobile response: " + new JSONArray().put(rec));
                return;
            }
            String cnic = cnicSearch(search);
            send(ex, 200, "text/plain", cnic != null ? cnic : "Mobile response: " + NOT_FOUND);
        } catch (JSONException e) {
            send(ex, 500, "text/plain", e.toString());
        }
    }

    private static void name(HttpExchange ex) throws IOException {
        try {
            if (!keyOk(ex, "x-api-key", "Authorization", "api")) return;
            JSONObject body = body(ex);
            JSONObject n = body == null ? null : findNumber(body.optString("phone"), "name");
            if (n == null) {
                send(ex, 404, "application/json", new JSONObject()
                        .put("data", JSONObject.NULL).put("message", "Records Not Found").toString());
                return;
            }
            send(ex, 200, "application/json", new JSONObject().put("success", true).put("data", person(n)).toString());
        } catch (JSONException e) {
            send(ex, 500, "text/plain", e.toString());
        }
    }

    private static void userHandler(HttpExchange ex) throws IOException {
        try {
            if (!keyOk(ex)) return;
            JSONObject n = findNumber(rawQuery(ex).getOrDefault("phone", ""), "aws");
            JSONObject out = n == null
                    ? new JSONObject().put("success", false).put("message", "Records Not Found")
                    : new JSONObject().put("success", true).put("data", person(n));
            send(ex, 200, "application/json", out.toString());
        } catch (JSONException e) {
            send(ex, 500, "text/plain", e.toString());
        }
    }

    private static void econ(HttpExchange ex) throws IOException {
        try {
            if (!keyOk(ex, "Authorization", "api")) return;
            JSONObject body = body(ex);
            JSONObject n = body == null ? null
                    : findNumber(digits(body.optString("code")) + digits(body.optString("number")), "econ");
            JSONObject out = n == null
                    ? new JSONObject().put("success", false).put("message", "Records Not Found")
                    : new JSONObject().put("success", true).put("data", person(n));
            send(ex, 200, "application/json", out.toString());
        } catch (JSONException e) {
            send(ex, 500, "text/plain", e.toString());
        }
    }

    // ---- CNIC: name lookup by CNIC, the text answer for a search that is no stored number, or null ----

    /** The not-found text of the CNIC service (the form CnicActivity checks for). */
    public static final String CNIC_NOT_FOUND = "Data Not Recieved From Nadra";

    /**
     * A local Pakistani number (trunk 0, as SimActivity sends it: 03001234567) is looked up as +92; a 13-digit
     * search is a CNIC: "CNIC response: [{"nbr","nam","cnic","adr"}, ...]" (the numbers registered to it, entries
     * of the data file's "cnic" list) or {"error":CNIC_NOT_FOUND}. Anything else: null.
     */
    static String cnicSearch(String search) {
        String digits = digits(search);
        try {
            if (digits.length() == 11 && digits.startsWith("0")) {
                JSONObject n = findNumber("92" + digits.substring(1), "sim");
                if (n == null) return null;
                return "Mobile response: " + new JSONArray().put(new JSONObject()
                        .put("nbr", n.optString("code") + n.optString("number"))
                        .put("nam", n.optString("name"))
                        .put("adr", n.optString("address")));
            }
            if (digits.length() != 13) return null;
            JSONArray cnics = data.optJSONArray("cnic");
            for (int i = 0; cnics != null && i < cnics.length(); i++) {
                JSONObject c = cnics.optJSONObject(i);
                if (!digits.equals(digits(c.optString("cnic")))) continue;
                JSONArray records = new JSONArray();
                JSONArray numbers = c.optJSONArray("numbers");
                for (int j = 0; numbers != null && j < numbers.length(); j++) {
                    records.put(new JSONObject().put("nbr", digits(numbers.optString(j))).put("nam", c.optString("name"))
                            .put("cnic", digits).put("adr", c.optString("address")));
                }
                return "CNIC response: " + records;
            }
            return new JSONObject().put("error", CNIC_NOT_FOUND).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    // ---- helpers ----

    /** With a key set, the request must carry it in one of the given headers (none given: no key is sent). */
    private static boolean keyOk(HttpExchange ex, String... headers) throws IOException {
        String key = key();
        if (key.isEmpty() || headers.length == 0) return true;
        for (String h : headers) {
            if (key.equals(ex.getRequestHeaders().getFirst(h))) return true;
        }
        send(ex, 401, "application/json", "{\"success\":false,\"message\":\"Invalid API key\"}");
        return false;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** Query parameters; '+' is kept (the app puts a raw "+" before the code), %XX is decoded. */
    static Map<String, String> rawQuery(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return out;
        for (String part : q.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            out.put(k, URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static JSONObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return new JSONObject(buf.toString(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
