/*
 * Stand-in for the app's own backend (the REST server behind UrlUtils.getCurrentUrl(), whose
 * service cannot be had). A small working server on the JDK's com.sun.net.httpserver and Gson:
 * it keeps users, sessions, SMS codes, push tokens, cities, home configuration, products and
 * beauticians in memory (Store), seeded at start from stubs/server/seed.json, and answers the
 * app's calls from that state in the app's envelope
 * {status, msg, time, page, pageSize, totalCount, data:[...]}.
 *
 * Binds to 127.0.0.1 only. Images: every /img/<name>.png answers one small generated PNG; the
 * text "${server}" in seed values is replaced when a reply is written by this server's address
 * (as the client named it in its Host header, else url()), so absolute image/web URLs always
 * point back at this server. Unknown paths answer HTTP 404.
 *
 * Adding a call: register it in routes() (or in an *Api class) with
 * on("GET", "/path", r -> ...) for an exact path or onPrefix(...) for paths with a trailing id.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    /** A call handler: returns a JsonElement (reply envelope) or a Raw body. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON reply (image, HTML page). */
    public static final class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Status the server answers when a call needs a user and no session is given. */
    public static final int NOT_LOGGED_IN = -4003;
    public static final String NOT_LOGGED_IN_MSG = "用户没有登录";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> exact = new LinkedHashMap<String, Handler>();
    private final Map<String, Handler> prefix = new LinkedHashMap<String, Handler>();
    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final byte[] png;

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        this.png = solidPng(16, 16, 0xE8, 0xB4, 0xC0);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed from seedFile(). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, Store.load(seedFile()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to the phone for opt, as its owner reads it; null once used. */
    public String smsCode(String phone, String opt) {
        synchronized (store) {
            return store.smsCodes.get(phone + "|" + opt);
        }
    }

    /** The feedback kept so far, as JSON text. */
    public String feedbacks() {
        synchronized (store) {
            return GSON.toJson(store.feedbacks);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
        BackendServer server = start(port);
        System.out.println("Backend stand-in running at " + server.url());
        Thread.currentThread().join();
    }

    /**
     * System property stub.server.seed, else stubs/server/seed.json in the working directory or a
     * parent of it, or in a parent of the folder the classes were loaded from (target/test-classes).
     */
    static File seedFile() {
        String prop = System.getProperty("stub.server.seed");
        if (prop != null) {
            return new File(prop);
        }
        File[] starts = {new File(System.getProperty("user.dir")), null};
        try {
            starts[1] = new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (Exception ignored) {
            // no code source: the working directory is enough
        }
        for (File start : starts) {
            for (File dir = start == null ? null : start.getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/server/seed.json");
                if (f.isFile()) {
                    return f;
                }
            }
        }
        throw new IllegalStateException("seed.json not found (set -Dstub.server.seed=...)");
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        onPrefix("GET", "/img/", r -> new Raw("image/png", png));
        onPrefix("GET", "/h5/", r -> store.page(r.path.substring("/h5/".length())));
        StartApi.register(this, store);
        AccountEntryApi.register(this, store);
        BookingApi.register(this, store);
        OrderApi.register(this, store);
        AccountApi.register(this, store);
        HomeApi.register(this, store);
        CatalogApi.register(this, store);
        StoreApi.register(this, store);
        OlderApi.register(this, store);
        ChatApi.register(this, store);
        MtApi.register(this, store);
    }

    public void on(String method, String path, Handler h) {
        exact.put(method + " " + path, h);
    }

    public void onPrefix(String method, String pathPrefix, Handler h) {
        prefix.put(method + " " + pathPrefix, h);
    }

    private Handler find(String method, String path) {
        Handler h = exact.get(method + " " + path);
        if (h != null) {
            return h;
        }
        for (Map.Entry<String, Handler> e : prefix.entrySet()) {
            if ((method + " " + path).startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex, store);
            Handler h = find(r.method, r.path);
            if (h == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such call: " + r.method + " " + r.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object out;
            synchronized (store) {
                out = h.handle(r);
            }
            if (out == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof Raw) {
                send(ex, 200, ((Raw) out).contentType, ((Raw) out).body);
            } else {
                // Absolute URLs point back at the address the client used (e.g. 10.0.2.2 from an
                // emulator), else at url().
                String host = ex.getRequestHeaders().getFirst("Host");
                String base = host == null || host.isEmpty() ? url() : "http://" + host + "/";
                String json = GSON.toJson((JsonElement) out).replace("${server}", base);
                // A call that needs a session and has none answers HTTP 401, which the app's REST
                // adapter turns into its "not logged in" error.
                boolean noSession = out instanceof JsonObject && ((JsonObject) out).has("status")
                        && ((JsonObject) out).get("status").getAsInt() == NOT_LOGGED_IN;
                send(ex, noSession ? 401 : 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    // ------------------------------------------------------------------ envelope

    /** Success with the given data list; page fields describe the whole list. */
    public static JsonObject ok(JsonArray data) {
        return envelope(0, "", data, 1, data.size(), data.size());
    }

    /** Success with one object as data[0]. */
    public static JsonObject one(JsonElement item) {
        JsonArray data = new JsonArray();
        data.add(item);
        return ok(data);
    }

    /** Success with a message and data []. */
    public static JsonObject okMsg(String msg) {
        return envelope(0, msg, new JsonArray(), 1, 0, 0);
    }

    public static JsonObject fail(int status, String msg) {
        return envelope(status, msg, new JsonArray(), 1, 0, 0);
    }

    /** One page (1-based; 0 is taken as 1) of the list, with page, pageSize and totalCount. */
    public static JsonObject page(List<JsonObject> all, int page, int pageSize) {
        if (page < 1) {
            page = 1;
        }
        if (pageSize < 1) {
            pageSize = 10;
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < all.size() && i < page * pageSize; i++) {
            data.add(all.get(i));
        }
        return envelope(0, "", data, page, pageSize, all.size());
    }

    static JsonObject envelope(int status, String msg, JsonArray data, int page, int pageSize, int totalCount) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("time", System.currentTimeMillis());
        o.addProperty("page", page);
        o.addProperty("pageSize", pageSize);
        o.addProperty("totalCount", totalCount);
        o.add("data", data);
        return o;
    }

    // ------------------------------------------------------------------ placeholder image

    /** A w x h solid-colour RGB PNG, written by hand (no AWT). */
    static byte[] solidPng(int w, int h, int red, int green, int blue) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(red);
                raw.write(green);
                raw.write(blue);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            zipped.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
