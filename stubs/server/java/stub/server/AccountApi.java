/*
 * Part of the backend stand-in (see BackendServer): the user's account — profile (name, avatar
 * upload, served back as an image), addresses, coupons and activation codes, favourite lists,
 * invitations, balance, recharge cards and recharge orders, balance records and balance exchange
 * codes. Seed data under "account" in seed.json. Recharges go through the billing stand-ins,
 * which answer unpaid, so a recharge order stays unpaid and the balance stays.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stub.server.BackendServer.fail;
import static stub.server.BackendServer.ok;
import static stub.server.BackendServer.okMsg;
import static stub.server.BackendServer.one;
import static stub.server.Store.dbl;
import static stub.server.Store.num;
import static stub.server.Store.numText;
import static stub.server.Store.str;

/**
 * Holds only static route handlers, and the private constructor keeps it from being instantiated.
 * Every handler except upload and the UnionPay page first fetches r.user() and answers notLoggedIn
 * when it is null.
 */
final class AccountApi {

    /**
     * One day in milliseconds (24 × 3,600,000 = 86,400,000). couponStatus uses it for the
     * three-day warning, and exchangeCoupon uses it for a coupon's lifetime.
     */
    private static final long DAY = 24 * 3600000L;

    private AccountApi() {
    }

    /**
     * Seeds the Store before the routes are registered. seed appends with addAll, so calling
     * register twice on one Store would duplicate the seeded coupons, addresses and balance
     * records.
     */
    static void register(BackendServer s, final Store st) {
        seed(st);
        // MyInfoHttp: profile, upload
        s.on("POST", "/blm/bg/user/modify_user_name", r -> setUserField(r, "userName"));
        s.on("POST", "/blm/bg/user/modify_head_pic", r -> setUserField(r, "headPic"));
        // The upload answers a path such as upload/1.jpg, and the prefix route below serves it
        // back at /upload/1.jpg.
        s.on("POST", "/base/open/file/single_file_upload", r -> upload(st, r));
        // Dropping the leading slash turns /upload/3.jpg into the key upload/3.jpg that upload
        // stored. An unknown path answers null instead of an image.
        s.onPrefix("GET", "/upload/", r -> st.uploads.containsKey(r.path.substring(1))
                ? new BackendServer.Raw("image/jpeg", st.uploads.get(r.path.substring(1))) : null);
        // MyInfoHttp: addresses
        s.on("GET", "/blm/bg/user/address/find_all", r -> addresses(st, r));
        // Unlike find_all, this route also returns the shops serving the booking. It filters the
        // user's addresses by the cities of the beautician and the products.
        s.on("GET", "/blm/bg/user/address/find_all_new", r -> bookingAddresses(st, r));
        s.on("POST", "/blm/bg/user/address/add_sub", r -> addAddress(st, r));
        s.onPrefix("POST", "/blm/bg/user/address/del/", r -> deleteAddress(st, r));
        // MyInfoHttp: coupons, favourites, invitations
        s.on("GET", "/blm/v3/bg/user/coupons/getMyAllCoupons", r -> coupons(st, r));
        s.on("GET", "/open/activity/exchange", r -> exchangeCoupon(st, r));
        s.on("GET", "/collectItem/user/item/collect/get_by_pageV30", r -> favoriteProducts(st, r));
        s.on("GET", "/collectBeautician/user/beautician/collect/get_by_page", r -> favoriteBeauticians(st, r));
        s.on("GET", "/blm/v3/bg/user/invitation_friends", r -> invitation(st, r));
        s.on("GET", "/blm/user/pg/getCouponIncomeList", r -> inviteRecords(st, r));
        // AccountBalanceHttp, AppCommonHttp.rechargeService
        s.on("GET", "/open/balance/getMyBalance", r -> balance(st, r));
        s.on("GET", "/open/balance/getMyBalanceRecord", r -> balanceRecords(st, r));
        s.on("GET", "/open/balance/exchange", r -> exchangeBalance(st, r));
        s.on("POST", "/open/balance/recharge", r -> recharge(st, r));
        // payService only builds the channel's payment request. Nothing in this file marks a
        // recharge order paid or credits the balance for one.
        s.on("POST", "/open/balance/core_charge_service/payService", r -> rechargePay(st, r));
        // Reports the given rechargeOrderId as unpaid without looking the order up.
        s.on("GET", "/open/balance/unionpay", r -> new BackendServer.Raw("text/html; charset=utf-8",
                ("<html><body><h3>银联支付</h3><p>订单 " + r.q("rechargeOrderId") + "：未支付</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Looked up on every call. A seed without an account section gives a new empty object each
     * time.
     */
    static JsonObject account(Store st) {
        return st.seed.has("account") ? st.seed.getAsJsonObject("account") : new JsonObject();
    }

    /** Adds the seeded coupons, addresses, balance records and favourites to the shared state. */
    static void seed(Store st) {
        JsonObject a = account(st);
        st.coupons.addAll(Store.list(a, "coupons"));
        st.addresses.addAll(Store.list(a, "addresses"));
        st.balanceRecords.addAll(Store.list(a, "balanceRecords"));
        // Each favourites entry belongs to one userId. computeIfAbsent merges several entries for
        // the same user into one set, and the set drops repeated ids.
        for (JsonObject f : Store.list(a, "favorites")) {
            long userId = num(f, "userId", 0);
            st.favoriteProducts.computeIfAbsent(userId, k -> new HashSet<Long>()).addAll(ids(f, "products"));
            st.favoriteBeauticians.computeIfAbsent(userId, k -> new HashSet<Long>()).addAll(ids(f, "beauticians"));
        }
    }

    /**
     * The key is expected to be present and to hold an array whose elements each convert with
     * getAsLong.
     */
    static List<Long> ids(JsonObject o, String key) {
        List<Long> out = new ArrayList<Long>();
        for (JsonElement e : o.getAsJsonArray(key)) {
            out.add(e.getAsLong());
        }
        return out;
    }

    static JsonObject notLoggedIn() {
        return fail(BackendServer.NOT_LOGGED_IN, BackendServer.NOT_LOGGED_IN_MSG);
    }

    /**
     * A logged-in user object is expected to carry a numeric userId. Handlers compare it with the
     * userId stored on addresses, coupons and records.
     */
    static long userId(JsonObject u) {
        return u.get("userId").getAsLong();
    }

    /**
     * Formats to the minute in the JVM's default time zone. A new SimpleDateFormat is made per
     * call, so calls never share one; that class is not thread-safe.
     */
    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    // ------------------------------------------------------------------ profile

    static JsonObject setUserField(Req r, String key) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        // Trimming first makes a whitespace-only value count as empty. A body value of "  abc "
        // stores abc, while "   " fails.
        String value = str(r.body(), key, "").trim();
        if (value.isEmpty()) {
            return fail(-1, "内容不能为空");
        }
        u.addProperty(key, value);
        u.addProperty("utime", System.currentTimeMillis());
        return okMsg("修改成功");
    }

    /** Multipart upload (part "file", an open call): keeps the bytes under upload/<n>.jpg, answers that path. */
    static JsonObject upload(Store st, Req r) {
        String type = r.header("Content-Type");
        // The boundary is everything after boundary= (9 characters) with quotes removed, and parts
        // are split on it with -- in front. For example, boundary=xyz gives the separator --xyz.
        // Without a Content-Type or a boundary there is no file.
        int b = type == null ? -1 : type.indexOf("boundary=");
        byte[] file = b < 0 ? null : filePart(r.bodyBytes, ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1));
        if (file == null || file.length == 0) {
            return fail(-1, "上传文件为空");
        }
        // Paths are numbered from the size of st.uploads, so with two uploads stored the next is
        // upload/3.jpg. The answer is a one-element array holding that path.
        String path = "upload/" + (st.uploads.size() + 1) + ".jpg";
        st.uploads.put(path, file);
        JsonArray data = new JsonArray();
        data.add(path);
        return ok(data);
    }

    /** The content of the first part that has a filename, or null. */
    static byte[] filePart(byte[] body, byte[] boundary) {
        // ISO-8859-1 maps each byte to one char and back, so binary image data survives splitting
        // as a String and converting back to bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = new String(boundary, StandardCharsets.ISO_8859_1);
        // Pattern.quote keeps boundary characters from being read as regular-expression syntax.
        for (String part : text.split(java.util.regex.Pattern.quote(sep))) {
            // head > 0 requires headers before the blank line. Only a part whose headers mention
            // filename= is taken, so plain form fields are skipped and the first file part wins.
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                String content = part.substring(head + 4);
                // The CRLF before the next boundary belongs to the delimiter, not to the file
                // content.
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ addresses

    /** The user's addresses; with currentCity, only those of that city. */
    static JsonObject addresses(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        // A missing or empty currentCity gives all of the user's addresses. Otherwise cityName
        // must contain the value, so Hang matches Hangzhou.
        String city = r.q("currentCity");
        JsonArray data = new JsonArray();
        for (JsonObject a : st.addresses) {
            if (num(a, "userId", 0) == userId(u)
                    && (city == null || city.isEmpty() || str(a, "cityName", "").contains(city))) {
                data.add(a);
            }
        }
        return ok(data);
    }

    /**
     * For a booking with a beautician (beauticianId) or products (detailId...): her/their shops and
     * the user's addresses in her/their city.
     */
    static JsonObject bookingAddresses(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        // beauticianId defaults to 0. Every beautician with the id adds its cityId, and b keeps
        // the last one matched.
        long beauticianId = r.qLong("beauticianId", 0);
        Set<Long> cityIds = new HashSet<Long>();
        JsonObject b = null;
        for (JsonObject x : st.beauticians) {
            if (num(x, "id", 0) == beauticianId) {
                b = x;
                cityIds.add(num(x, "cityId", 0));
            }
        }
        // A chosen SKU counts as its product.
        List<JsonObject> products = new ArrayList<JsonObject>();
        // Each detailId must parse as a long, or Long.parseLong throws. Ids that productOf does
        // not resolve are skipped and add no city.
        for (String id : r.qAll("detailId")) {
            JsonObject p = CatalogApi.productOf(st, Long.parseLong(id), 0);
            if (p != null) {
                products.add(p);
                cityIds.add(num(p, "cityId", 0));
            }
        }
        JsonArray shops = new JsonArray();
        for (JsonObject shop : Store.list(account(st), "shops")) {
            // A shop qualifies if its beauticianIds lists the beautician or its detailIds lists
            // any chosen product's detailId. A product without a detailId compares as -1.
            boolean serves = b != null && ids(shop, "beauticianIds").contains(beauticianId);
            for (JsonObject p : products) {
                serves |= ids(shop, "detailIds").contains(num(p, "detailId", -1));
            }
            if (serves) {
                shops.add(shop);
            }
        }
        JsonArray door = new JsonArray();
        for (JsonObject a : st.addresses) {
            // Door addresses are the user's addresses in any collected city. A beautician in city
            // 2 plus a product in city 3 brings in the addresses of both cities.
            if (num(a, "userId", 0) == userId(u) && cityIds.contains(num(a, "cityId", 0))) {
                door.add(a);
            }
        }
        JsonObject d = new JsonObject();
        d.add("toShopAddress", shops);
        d.add("toDoorAddress", door);
        // Door service is always offered. Shop service is offered only when at least one shop
        // qualified.
        d.addProperty("canToDoor", 1);
        d.addProperty("canToShop", shops.size() > 0 ? 1 : 0);
        return one(d);
    }

    /** Adds an address in the served city nearest to (lat, lng). */
    static JsonObject addAddress(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        String address = r.q("address") == null ? "" : r.q("address").trim();
        double lat = r.qDouble("lat", 0);
        double lng = r.qDouble("lng", 0);
        if (address.isEmpty()) {
            return fail(-1, "地址不能为空");
        }
        JsonObject city = null;
        // Starting best at 100 limits the match to cities under 100 km away. With open cities at
        // 12 km and 40 km, the 12 km one is chosen. If the nearest is 150 km away, the request
        // fails.
        double best = 100;
        for (JsonObject c : st.cities) {
            double km = StartApi.distanceKm(lat, lng, dbl(c, "lat", 0), dbl(c, "lng", 0));
            // A city without a status counts as open (default 1). Any other status is passed over,
            // even for the nearest city.
            if (num(c, "status", 1) == 1 && km < best) {
                best = km;
                city = c;
            }
        }
        if (city == null) {
            return fail(-1, "您所在区域暂未开通服务");
        }
        // A new id is one more than the largest id across all users' addresses, so the first
        // address gets 1.
        long id = 0;
        for (JsonObject a : st.addresses) {
            id = Math.max(id, num(a, "id", 0));
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", id + 1);
        a.addProperty("userId", userId(u));
        // The city name and the address text are each written under two keys: cityName and city,
        // and address and addressName.
        a.add("cityId", city.get("id"));
        a.addProperty("cityName", str(city, "cityName", ""));
        a.addProperty("city", str(city, "cityName", ""));
        a.addProperty("address", address);
        a.addProperty("addressName", address);
        a.addProperty("lat", lat);
        a.addProperty("lng", lng);
        st.addresses.add(a);
        return one(a);
    }

    static JsonObject deleteAddress(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        // The id is the text after the prefix, compared as text with the stored id. For example,
        // /blm/bg/user/address/del/5 targets id 5.
        String id = r.path.substring("/blm/bg/user/address/del/".length());
        for (JsonObject a : st.addresses) {
            // Only the caller's own address matches, so the same id under another user answers not
            // found. The method returns right after remove, so the loop never continues over the
            // changed list.
            if (str(a, "id", "").equals(id) && num(a, "userId", 0) == userId(u)) {
                st.addresses.remove(a);
                return okMsg("删除成功");
            }
        }
        return fail(-1, "地址不存在");
    }

    // ------------------------------------------------------------------ coupons

    /** Stored status, or 10 (expiring within 3 days) / -1 (expired) for a usable coupon. */
    static long couponStatus(JsonObject c) {
        // A coupon without expireTime uses Long.MAX_VALUE and never expires. Subtracting the
        // positive clock from it cannot overflow.
        long status = num(c, "status", 1);
        long left = num(c, "expireTime", Long.MAX_VALUE) - System.currentTimeMillis();
        // Stored statuses 1 and 10 are both recomputed from the time left: 2 days gives 10, 5 days
        // gives 1, and past expiry gives -1. Other statuses, such as 2 for used, come back
        // unchanged.
        if (status == 1 || status == 10) {
            return left < 0 ? -1 : left < 3 * DAY ? 10 : 1;
        }
        return status;
    }

    /** type availableCoupons (1, 10) or unavailableCoupons (2 used, -1 expired). */
    static JsonObject coupons(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        // Any type other than unavailableCoupons, including no type at all, lists the usable
        // coupons.
        boolean usable = !"unavailableCoupons".equals(r.q("type"));
        JsonArray data = new JsonArray();
        for (JsonObject c : st.coupons) {
            long status = couponStatus(c);
            if (num(c, "userId", 0) == userId(u) && usable == (status == 1 || status == 10)) {
                // The shown status and moneyStr go on a deep copy, so listing never rewrites the
                // stored coupon.
                JsonObject o = c.deepCopy();
                o.addProperty("status", status);
                o.addProperty("moneyStr", numText(dbl(c, "money", 0)));
                data.add(o);
            }
        }
        return ok(data);
    }

    /** Redeems an activation code once: a new coupon from the code's template. */
    static JsonObject exchangeCoupon(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        // Matching ignores case and trims the request value, so a stored code AB12 accepts " ab12
        // ".
        JsonObject code = code(account(st), "couponCodes", r.q("activation"));
        if (code == null) {
            return fail(-1, "兑换码不存在");
        }
        if (code.has("usedBy")) {
            return fail(-1, "兑换码已被使用");
        }
        // usedBy is set before the coupon is built. Any later request for the same code, from any
        // user, is refused.
        code.addProperty("usedBy", userId(u));
        long id = 0;
        for (JsonObject c : st.coupons) {
            id = Math.max(id, num(c, "id", 0));
        }
        // The code's coupon template is deep-copied and given an id one above the largest coupon
        // id, a code of C plus that id, and status 1.
        JsonObject c = code.getAsJsonObject("coupon").deepCopy();
        c.addProperty("id", id + 1);
        c.addProperty("code", "C" + (id + 1));
        c.addProperty("userId", userId(u));
        c.addProperty("status", 1);
        c.addProperty("readStatus", 0);
        // The lifetime is days (default 30) times DAY. For example, days 7 expires 604,800,000 ms
        // from now.
        c.addProperty("expireTime", System.currentTimeMillis() + num(code, "days", 30) * DAY);
        st.coupons.add(c);
        return okMsg("兑换成功");
    }

    /**
     * Returns the first entry under key whose code equals the trimmed value, ignoring case. A null
     * value is treated as an empty string, and the stored code is not trimmed.
     */
    static JsonObject code(JsonObject account, String key, String value) {
        for (JsonObject c : Store.list(account, key)) {
            if (str(c, "code", "").equalsIgnoreCase(value == null ? "" : value.trim())) {
                return c;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ favourites

    /** Favourite products, 10 a page; status 0, or -1 when off the shelf. */
    static JsonObject favoriteProducts(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        List<JsonObject> found = new ArrayList<JsonObject>();
        // Ids that st.product does not resolve are skipped. The page size is fixed at 10 whatever
        // the request sends, and the order follows the set's iteration.
        for (long id : st.favoriteProducts.getOrDefault(userId(u), new HashSet<Long>())) {
            JsonObject p = st.product(id);
            if (p != null) {
                JsonObject o = Store.productJson(p);
                // A product status of 1, or no status, shows as 0. Any other status shows as -1.
                o.addProperty("status", num(p, "status", 1) == 1 ? 0 : -1);
                o.addProperty("alreadyCollected", "1");
                found.add(o);
            }
        }
        return BackendServer.page(found, r.qInt("page", 1), 10);
    }

    /** Favourite beauticians; status 0, or -2 when unavailable. */
    static JsonObject favoriteBeauticians(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (long id : st.favoriteBeauticians.getOrDefault(userId(u), new HashSet<Long>())) {
            // Every beautician with the id is added, so a repeated id in st.beauticians would list
            // the favourite more than once.
            for (JsonObject b : st.beauticians) {
                if (num(b, "id", 0) == id) {
                    JsonObject o = StartApi.beauticianJson(st, b, 0, 0);
                    // A status of -2 passes through. Every other beautician status is shown as 0.
                    o.addProperty("status", num(b, "status", 0) == -2 ? -2 : 0);
                    o.addProperty("alreadyCollected", "1");
                    found.add(o);
                }
            }
        }
        return BackendServer.page(found, r.qInt("page", 1), r.qInt("pageSize", 10));
    }

    // ------------------------------------------------------------------ invitations

    static List<JsonObject> invites(Store st, long userId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject i : Store.list(account(st), "inviteRecords")) {
            if (num(i, "inviter", 0) == userId) {
                out.add(i);
            }
        }
        return out;
    }

    /** Invited count, coupon value earned, rules and the share texts with the user's invite link. */
    static JsonObject invitation(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject inv = account(st).getAsJsonObject("invitation");
        int value = 0;
        Set<Long> invited = new HashSet<Long>();
        // Invitees are counted once each, while coupon value sums over every record. Records
        // (invitee 9, 2), (9, 3) and (10, 1) give 2 invited and a value of 6.
        for (JsonObject i : invites(st, userId(u))) {
            invited.add(num(i, "invitee", 0));
            value += num(i, "couponCount", 0);
        }
        // The link is the configured url plus ?inviter= and the user id, so userId 7 appends
        // ?inviter=7. Each share way gets the link as its url and appended to its message.
        String url = str(inv, "url", "") + "?inviter=" + userId(u);
        JsonArray ways = new JsonArray();
        for (JsonObject w : Store.list(inv, "ways")) {
            JsonObject o = w.deepCopy();
            o.addProperty("url", url);
            o.addProperty("message", str(w, "message", "") + url);
            ways.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("countInvitationUser", invited.size());
        d.addProperty("countInvitationCounponValue", value);
        d.add("inviteRules", inv.get("rules"));
        d.add("invitationFashionVos", ways);
        return one(d);
    }

    static JsonObject inviteRecords(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        return BackendServer.page(invites(st, userId(u)), r.qInt("page", 1), r.qInt("pageSize", 10));
    }

    // ------------------------------------------------------------------ balance

    static BigDecimal balanceOf(JsonObject u) {
        // The balance is kept as a decimal string, defaulting to 0.00. BigDecimal keeps cents
        // exact where double would not.
        return new BigDecimal(str(u, "balance", "0.00"));
    }

    /** Adds amount to the balance and a record (newest last). */
    static void credit(Store st, JsonObject u, BigDecimal amount, String name) {
        // setScale(2) without a rounding mode throws ArithmeticException for amounts with more
        // than two decimals. A balance of 10.00 plus 5 stores 15.00 and a record +5.00. An amount
        // of -3 records -3.00, with no plus sign.
        u.addProperty("balance", balanceOf(u).add(amount).setScale(2).toPlainString());
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", userId(u));
        rec.addProperty("name", name);
        rec.addProperty("balance", (amount.signum() >= 0 ? "+" : "") + amount.setScale(2).toPlainString());
        // The record's time is stored already formatted. balanceRecords also formats records whose
        // time is numeric.
        rec.addProperty("time", time(System.currentTimeMillis()));
        st.balanceRecords.add(rec);
    }

    static JsonObject balance(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject info = account(st).getAsJsonObject("balanceInfo");
        JsonObject d = new JsonObject();
        d.addProperty("myBalance", str(u, "balance", "0.00"));
        d.addProperty("isCold", "0");
        d.addProperty("coldInfo", str(info, "coldInfo", ""));
        d.addProperty("myBalanceExpire", str(info, "myBalanceExpire", ""));
        d.addProperty("faqUrl", str(info, "faqUrl", ""));
        d.add("notices", info.get("notices"));
        JsonArray cards = new JsonArray();
        for (JsonObject c : Store.list(account(st), "rechargeCards")) {
            JsonObject o = new JsonObject();
            // Only these five fields of each card are listed. A key the card lacks comes out as
            // JSON null.
            for (String k : new String[]{"productId", "productName", "title", "remark", "saleName"}) {
                o.add(k, c.get(k));
            }
            cards.add(o);
        }
        d.add("balanceRechargeCards", cards);
        return one(d);
    }

    /** The user's records newest first, one page (pageSize 20) in data[0].records. */
    static JsonObject balanceRecords(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject rec : st.balanceRecords) {
            if (num(rec, "userId", 0) == userId(u)) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(rec, "name", ""));
                o.addProperty("balance", str(rec, "balance", ""));
                JsonElement t = rec.get("time");
                o.addProperty("time", t != null && t.getAsJsonPrimitive().isNumber() ? time(t.getAsLong()) : str(rec, "time", ""));
                // Records are appended oldest first, so inserting each at the front lists them
                // newest first before paging.
                mine.add(0, o);
            }
        }
        // The page result is reshaped: its data page becomes records inside one summary object.
        // That object then replaces data as a one-element array, and the page object's other
        // fields stay.
        JsonObject paged = BackendServer.page(mine, r.qInt("page", 1), r.qInt("pageSize", 20));
        JsonObject d = new JsonObject();
        d.addProperty("isCold", "0");
        d.addProperty("coldInfo", str(account(st).getAsJsonObject("balanceInfo"), "coldInfo", ""));
        d.addProperty("myBalance", str(u, "balance", "0.00"));
        d.add("records", paged.get("data"));
        JsonArray data = new JsonArray();
        data.add(d);
        paged.add("data", data);
        return paged;
    }

    /** Redeems a balance code once: credits its amount. */
    static JsonObject exchangeBalance(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject code = code(account(st), "balanceCodes", r.q("code"));
        if (code == null) {
            return fail(-1, "兑换码不存在");
        }
        if (code.has("usedBy")) {
            return fail(-1, "兑换码已被使用");
        }
        code.addProperty("usedBy", userId(u));
        // The code's amount string (default 0) goes through credit, which also adds a record with
        // this name.
        credit(st, u, new BigDecimal(str(code, "amount", "0")), "兑换码充值");
        return okMsg("兑换成功");
    }

    static JsonObject card(Store st, long productId) {
        for (JsonObject c : Store.list(account(st), "rechargeCards")) {
            if (num(c, "productId", 0) == productId) {
                return c;
            }
        }
        return null;
    }

    /** Opens an unpaid recharge order for a card. */
    static JsonObject recharge(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject card = card(st, num(r.body(), "productId", 0));
        if (card == null) {
            return fail(-1, "充值卡不存在");
        }
        JsonObject order = new JsonObject();
        order.addProperty("productId", num(card, "productId", 0));
        // The id joins R, the current milliseconds and the next order count with no separator. At
        // 123456 ms with two orders stored, it is R1234563.
        order.addProperty("rechargeOrderId", "R" + System.currentTimeMillis() + (st.rechargeOrders.size() + 1));
        order.addProperty("userId", userId(u));
        // The order is stored with no paid flag. rechargePay later adds only the chosen platform
        // to it.
        st.rechargeOrders.add(order);
        JsonObject c = new JsonObject();
        // The card's amount and explain are sent here, unlike in the card list that balance
        // returns.
        for (String k : new String[]{"amount", "explain", "productName", "remark", "saleName", "productId"}) {
            c.add(k, card.get(k));
        }
        JsonObject d = new JsonObject();
        d.add("balanceOrder", order);
        d.add("balanceRechargeCard", c);
        d.add("notices", account(st).getAsJsonObject("balanceInfo").get("notices"));
        JsonArray ways = new JsonArray();
        ways.add("mobileAliPay");
        ways.add("wechatPayApp");
        ways.add("unionPay");
        // These three names are the platforms rechargePay accepts.
        d.add("payWay", ways);
        return one(d);
    }

    /**
     * Payment of a recharge order through a billing channel: the channel's request (Alipay order
     * string, WeChat pay parameters, UnionPay page); the stand-ins answer unpaid.
     */
    static JsonObject rechargePay(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject b = r.body();
        JsonObject order = null;
        // There is no break, so if two of the user's orders share the id, the last one is used.
        for (JsonObject o : st.rechargeOrders) {
            if (str(o, "rechargeOrderId", "").equals(str(b, "rechargeOrderId", "")) && num(o, "userId", 0) == userId(u)) {
                order = o;
            }
        }
        if (order == null) {
            return fail(-1, "充值订单不存在");
        }
        String id = str(order, "rechargeOrderId", "");
        String amount = str(card(st, num(order, "productId", 0)), "amount", "0");
        String platform = str(b, "platform", "");
        JsonObject d = new JsonObject();
        // alreadyPaid is always 0, and the balance is left unchanged.
        d.addProperty("alreadyPaid", 0);
        if ("mobileAliPay".equals(platform)) {
            // For Alipay, payUrl is an order string carrying the order id as out_trade_no and the
            // card's amount as total_fee.
            d.addProperty("payUrl", "out_trade_no=\"" + id + "\"&subject=\"余额充值\"&total_fee=\"" + amount + "\"");
        } else if ("wechatPayApp".equals(platform)) {
            // For WeChat, the order id fills both prepayid and noncestr, and the timestamp is in
            // seconds.
            d.addProperty("payUrl", "[\"appid\":\"WX_APP_ID_PLACEHOLDER\",\"partnerid\":\"0\",\"prepayid\":\"" + id
                    + "\",\"noncestr\":\"" + id + "\",\"timestamp\":\"" + System.currentTimeMillis() / 1000
                    + "\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"\"]");
        } else if ("unionPay".equals(platform)) {
            // For UnionPay, payUrl points at the unionpay route registered above, behind the
            // literal ${server} prefix.
            d.addProperty("payUrl", "${server}open/balance/unionpay?rechargeOrderId=" + id);
        } else {
            return fail(-1, "不支持的支付方式");
        }
        // The platform is recorded only for a supported channel. An unsupported one fails before
        // the order changes.
        order.addProperty("platform", platform);
        return one(d);
    }
}
