/*
 * Part of the backend stand-in (see BackendServer): one incoming call, with its query
 * parameters, JSON body and the session user it names.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    public final String method;
    /** Path with repeated slashes collapsed, e.g. "//blm/user/score" -> "/blm/user/score". */
    public final String path;
    public final Map<String, List<String>> query = new LinkedHashMap<String, List<String>>();
    public final String bodyText;
    public final byte[] bodyBytes;
    private final HttpExchange ex;
    private final Store store;

    Req(HttpExchange ex, Store store) throws IOException {
        this.ex = ex;
        this.store = store;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                List<String> vs = query.get(k);
                if (vs == null) {
                    vs = new ArrayList<String>();
                    query.put(k, vs);
                }
                vs.add(v);
            }
        }
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        bodyBytes = buf.toByteArray();
        bodyText = new String(bodyBytes, "UTF-8");
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** First value of a query parameter, or null. */
    public String q(String name) {
        List<String> vs = query.get(name);
        return vs == null || vs.isEmpty() ? null : vs.get(0);
    }

    /** All values of a repeated query parameter (detailId=1&detailId=2). */
    public List<String> qAll(String name) {
        List<String> vs = query.get(name);
        return vs == null ? new ArrayList<String>() : vs;
    }

    public int qInt(String name, int def) {
        String v = q(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long qLong(String name, long def) {
        String v = q(name);
        try {
            return v == null || v.isEmpty() ? def : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double qDouble(String name, double def) {
        String v = q(name);
        try {
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The JSON body as an object ({} when the body is empty). */
    public JsonObject body() {
        if (bodyText.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(bodyText);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /**
     * The session user: the one a live lg_code (login token) header names; a t_id header or a
     * userId query alone names no session. Null when there is none.
     */
    public JsonObject user() {
        String token = header("lg_code");
        return token == null || token.isEmpty() ? null : store.userBySession(token);
    }
}
