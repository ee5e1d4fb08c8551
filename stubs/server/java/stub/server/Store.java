/*
 * Part of the backend stand-in (see BackendServer): the in-memory state, seeded from seed.json.
 * Entities are kept as JSON objects with the field names the app's models read; replies copy
 * them and add the derived fields.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<JsonObject>();
    /** lgCode -> userId */
    final Map<String, Long> sessions = new HashMap<String, Long>();
    /** phone + "|" + opt -> code */
    final Map<String, String> smsCodes = new HashMap<String, String>();
    /** tokenId -> {tokenId, ubId, userType, deviceType, utime} */
    final Map<String, JsonObject> pushTokens = new LinkedHashMap<String, JsonObject>();
    final List<JsonObject> cities;
    final List<JsonObject> categories;
    final List<JsonObject> products;
    final List<JsonObject> beauticians;
    /** Coupons ({userId, status 1 usable / 10 expiring / 2 used / -1 expired, ...}). */
    final List<JsonObject> coupons;
    /** Orders ({userId, userAddress, ulat, ulng, cityId, ctime, ...}); filled by later calls. */
    final List<JsonObject> orders;
    final JsonObject home;
    /** Addresses ({id, userId, address, addressName, lat, lng, cityId, cityName, ...}). */
    final List<JsonObject> addresses;
    /** Evaluations of orders ({id, orderId, userId, beauticianId, isOk, scores, comment, ctime, ...}). */
    final List<JsonObject> evaluations;
    /** Balance records ({userId, name, balance (signed text), time}), newest last. */
    final List<JsonObject> balanceRecords;
    /** userId -> favourite commodityIds / beauticianIds. */
    final Map<Long, Set<Long>> favoriteProducts = new HashMap<Long, Set<Long>>();
    final Map<Long, Set<Long>> favoriteBeauticians = new HashMap<Long, Set<Long>>();
    /** Feedback ({userId, phone, message, ctime}). */
    final List<JsonObject> feedbacks = new ArrayList<JsonObject>();
    long nextUserId;

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonObject u : list(seed, "users")) {
            users.add(u);
            nextUserId = Math.max(nextUserId, u.get("userId").getAsLong());
        }
        nextUserId++;
        cities = list(seed, "cities");
        categories = list(seed, "categories");
        products = list(seed, "products");
        beauticians = list(seed, "beauticians");
        coupons = list(seed, "coupons");
        orders = list(seed, "orders");
        home = seed.getAsJsonObject("home");
        addresses = list(seed, "addresses");
        evaluations = list(seed, "evaluations");
        balanceRecords = list(seed, "balanceRecords");
    }

    static Store load(File seedFile) throws IOException {
        Reader in = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8);
        try {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        } finally {
            in.close();
        }
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    static long num(JsonObject o, String key, long def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    static double dbl(JsonObject o, String key, double def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsDouble();
    }

    /** Money/score text that parses as a double: 198 -> "198", 19.5 -> "19.5". */
    static String numText(double v) {
        BigDecimal d = new BigDecimal(String.valueOf(v)).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    // ------------------------------------------------------------------ users and sessions

    JsonObject userById(long id) {
        for (JsonObject u : users) {
            if (u.get("userId").getAsLong() == id) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users) {
            if (str(u, "phone", "").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    JsonObject userBySession(String lgCode) {
        Long id = sessions.get(lgCode);
        return id == null ? null : userById(id);
    }

    /** A new user with a phone only (SMS login of an unknown number). */
    JsonObject createUser(String phone) {
        long now = System.currentTimeMillis();
        JsonObject u = new JsonObject();
        u.addProperty("userId", nextUserId++);
        u.addProperty("phone", phone);
        u.addProperty("password", "");
        String tail = phone.length() > 4 ? phone.substring(phone.length() - 4) : phone;
        u.addProperty("nickName", "用户" + tail);
        u.addProperty("userName", "");
        u.addProperty("headPic", "");
        u.addProperty("bonusScore", 0);
        u.addProperty("status", 1);
        u.addProperty("ctime", now);
        u.addProperty("utime", now);
        u.addProperty("district", "");
        u.addProperty("gender", "0");
        u.addProperty("balance", "0.00");
        users.add(u);
        return u;
    }

    /** Opens a session for the user and returns its lgCode. */
    String openSession(JsonObject user) {
        String lgCode = UUID.randomUUID().toString().replace("-", "");
        sessions.put(lgCode, user.get("userId").getAsLong());
        return lgCode;
    }

    /** login/model/User as the app reads it (no password or balance). */
    static JsonObject userJson(JsonObject u, String lgCode) {
        JsonObject o = new JsonObject();
        o.add("userId", u.get("userId"));
        o.addProperty("phone", str(u, "phone", ""));
        o.addProperty("nickName", str(u, "nickName", ""));
        o.addProperty("userName", str(u, "userName", ""));
        o.addProperty("headPic", str(u, "headPic", ""));
        o.addProperty("bonusScore", dbl(u, "bonusScore", 0));
        o.addProperty("status", num(u, "status", 1));
        o.addProperty("ctime", num(u, "ctime", 0));
        o.addProperty("utime", num(u, "utime", 0));
        o.addProperty("district", str(u, "district", ""));
        o.addProperty("lgCode", lgCode);
        return o;
    }

    // ------------------------------------------------------------------ catalogue

    JsonObject city(long id) {
        for (JsonObject c : cities) {
            if (c.get("id").getAsLong() == id) {
                return c;
            }
        }
        return null;
    }

    JsonObject product(long detailId) {
        for (JsonObject p : products) {
            if (num(p, "detailId", -1) == detailId || num(p, "commodityId", -1) == detailId) {
                return p;
            }
        }
        return null;
    }

    /** product/model/ModelProduct.Datum: seed fields plus startPriceStr/shopPriceStr. */
    static JsonObject productJson(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("startPriceStr", numText(dbl(p, "startPrice", 0)));
        o.addProperty("shopPriceStr", numText(dbl(p, "shopPrice", 0)));
        return o;
    }

    /** categorys[{categoryId, categoryName, categoryPic}] as home and the beautician tab read them. */
    JsonArray categoriesJson() {
        JsonArray a = new JsonArray();
        for (JsonObject c : categories) {
            JsonObject o = new JsonObject();
            o.add("categoryId", c.get("categoryId"));
            o.add("categoryName", c.get("categoryName"));
            o.add("categoryPic", c.get("categoryPic"));
            a.add(o);
        }
        return a;
    }

    // ------------------------------------------------------------------ web pages

    /** GET /h5/<name>: a plain HTML page from seed "pages" {name: {title, body}}. */
    BackendServer.Raw page(String name) {
        JsonObject pages = seed.getAsJsonObject("pages");
        if (pages == null || !pages.has(name)) {
            return null;
        }
        JsonObject p = pages.getAsJsonObject(name);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + str(p, "title", "")
                + "</title></head><body><h3>" + str(p, "title", "") + "</h3><p>" + str(p, "body", "")
                + "</p></body></html>";
        return new BackendServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ account (AccountApi)

    /** Uploaded files: path "upload/<name>" -> bytes. */
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    /** Recharge orders ({rechargeOrderId, productId, userId, platform}); the stand-ins leave them unpaid. */
    final List<JsonObject> rechargeOrders = new ArrayList<JsonObject>();

    // ------------------------------------------------------------------ store, search, package cards

    /** Seed "merchants", "merchantAppraises", "cikaProducts"; package-card orders kept apart from orders. */
    private List<JsonObject> merchants, merchantAppraises, cikaProducts, cikaOrders;

    List<JsonObject> merchants() {
        if (merchants == null) {
            merchants = list(seed, "merchants");
        }
        return merchants;
    }

    List<JsonObject> merchantAppraises() {
        if (merchantAppraises == null) {
            merchantAppraises = list(seed, "merchantAppraises");
        }
        return merchantAppraises;
    }

    List<JsonObject> cikaProducts() {
        if (cikaProducts == null) {
            cikaProducts = list(seed, "cikaProducts");
        }
        return cikaProducts;
    }

    /** {cikaOrderId, userId, productId, status (1 usable, 2 used up, 3 expired), paid, money, ctime, expireTime, details[{detailId, canUseCount}]}. */
    List<JsonObject> cikaOrders() {
        if (cikaOrders == null) {
            cikaOrders = list(seed, "cikaOrders");
        }
        return cikaOrders;
    }
}
