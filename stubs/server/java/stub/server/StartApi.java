/*
 * Part of the backend stand-in (see BackendServer): the calls the app makes at start —
 * CityHttp.getCitiyList, AppCommonHttp.sendToken/getServerTime, HomeHttp (home data, unread
 * info, Youzan user), BeautyHttp.getFirstInData/getBeautyListByTimeORLevel (beautician tab) and
 * the logins (AboutPwdHttp.getConfirCode/loginByConfirCode, MyInfoHttp.login).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static stub.server.BackendServer.fail;
import static stub.server.BackendServer.ok;
import static stub.server.BackendServer.okMsg;
import static stub.server.BackendServer.one;
import static stub.server.Store.dbl;
import static stub.server.Store.num;
import static stub.server.Store.numText;
import static stub.server.Store.str;

final class StartApi {

    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;
    private static final SecureRandom RANDOM = new SecureRandom();

    private StartApi() {
    }

    static void register(BackendServer s, final Store st) {
        // CityHttp
        s.on("GET", "/base/open/cityList", r -> cityList(st));
        // AppCommonHttp
        s.on("POST", "/blm/bg/user/push/add", r -> sendToken(st, r));
        s.on("GET", "/base/open/common/current_time_to_map", r -> serverTime(st));
        // HomeHttp
        s.on("GET", "/base/open/v3/homepage/allinfomation", r -> homeData(st));
        s.on("GET", "/blm/user/coupons/getUnreadMessageInfo", r -> unreadMessage(st, r));
        s.on("GET", "/base/open/youzan/getUser", r -> youzanUser(st, r));
        // BeautyHttp
        s.on("GET", "/open/district/get_beautician_filter_new", r -> beauticianFilter(st, r));
        s.on("GET", "/open/district/serach_beautician", r -> beauticianList(st, r));
        // AboutPwdHttp, MyInfoHttp
        s.on("POST", "/blm/usernp/sms_send", r -> sendSmsCode(st, r.q("phone"), r.q("opt")));
        s.on("POST", "/blm/usernp/v3/login", r -> loginByCode(st, r));
        s.on("POST", "/blm/open/user/login_", r -> loginByPassword(st, r));
    }

    static int canBookingDays(Store st) {
        return (int) num(st.home, "canBookingDays", 7);
    }

    // ------------------------------------------------------------------ city, common

    static JsonObject cityList(Store st) {
        JsonArray data = new JsonArray();
        for (JsonObject c : st.cities) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("cityName", c.get("cityName"));
            o.add("status", c.get("status"));
            data.add(o);
        }
        return ok(data);
    }

    /** Upserts the push token: tokenId -> ubId, userType, deviceType. */
    static JsonObject sendToken(Store st, Req r) {
        JsonObject b = r.body();
        String tokenId = str(b, "tokenId", "");
        if (tokenId.isEmpty()) {
            return fail(-1, "tokenId为空");
        }
        JsonObject t = st.pushTokens.get(tokenId);
        if (t == null) {
            t = new JsonObject();
            t.addProperty("tokenId", tokenId);
            st.pushTokens.put(tokenId, t);
        }
        t.addProperty("ubId", str(b, "ubId", ""));
        t.addProperty("userType", str(b, "userType", ""));
        t.addProperty("deviceType", r.header("deviceType") == null ? "" : r.header("deviceType"));
        t.addProperty("utime", System.currentTimeMillis());
        return okMsg("");
    }

    static JsonObject serverTime(Store st) {
        JsonObject o = new JsonObject();
        o.addProperty("time", System.currentTimeMillis());
        o.addProperty("bookingDays", String.valueOf(canBookingDays(st)));
        return one(o);
    }

    // ------------------------------------------------------------------ home

    /** home/model/ModelHome data[0], built from the seed "home" configuration and the products. */
    static JsonObject homeData(Store st) {
        JsonObject h = st.home;
        JsonObject d = new JsonObject();
        d.addProperty("canBookingDays", canBookingDays(st));
        d.add("bannerWidth", h.get("bannerWidth"));
        d.add("bannerHigh", h.get("bannerHigh"));
        d.addProperty("blmMallUrl", str(h, "blmMallUrl", ""));
        d.addProperty("youzanMallUrl", str(h, "youzanMallUrl", ""));
        d.add("rmarks", h.has("rmarks") ? h.get("rmarks") : new JsonArray());
        d.add("baseInfo", h.getAsJsonObject("baseInfo"));
        d.add("bannerPhoto", h.getAsJsonArray("bannerPhoto"));
        d.add("categorys", st.categoriesJson());
        d.add("operationPosition", h.getAsJsonArray("operationPosition"));
        d.add("tips", h.getAsJsonArray("tips"));
        JsonArray items = new JsonArray();
        for (JsonElement id : h.getAsJsonArray("recommendDetailIds")) {
            JsonObject p = st.product(id.getAsLong());
            if (p != null && num(p, "status", 1) == 1) {
                items.add(Store.productJson(p));
            }
        }
        d.add("recommendItems", items);
        d.add("atUpShowVo", HomeApi.popup(st));
        return one(d);
    }

    /** home/model/ModelUnreadMessage data[0] for the session user. */
    static JsonObject unreadMessage(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return fail(BackendServer.NOT_LOGGED_IN, BackendServer.NOT_LOGGED_IN_MSG);
        }
        long userId = u.get("userId").getAsLong();
        int coupons = 0;
        for (JsonObject c : st.coupons) {
            long status = num(c, "status", 0);
            if (num(c, "userId", 0) == userId && (status == 1 || status == 10)) {
                coupons++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("balance", str(u, "balance", "0.00"));
        d.addProperty("coupon", coupons);
        d.addProperty("score", (int) dbl(u, "bonusScore", 0));
        d.addProperty("pointShoppingType", HomeApi.pointShoppingType(st));
        JsonObject setting = new JsonObject();
        setting.addProperty("useHelpUrl", str(st.home, "useHelpUrl", ""));
        d.add("setting", setting);
        d.add("myArchive", st.home.getAsJsonObject("myArchive"));
        return one(d);
    }

    /** home/model/YouzanLoginInfo data[0]: the user's profile, all Strings. */
    static JsonObject youzanUser(Store st, Req r) {
        JsonObject u = st.userById(r.qLong("userId", -1));
        if (u == null) {
            return fail(-1, "用户不存在");
        }
        String head = str(u, "headPic", "");
        JsonObject d = new JsonObject();
        d.addProperty("gender", str(u, "gender", "0"));
        d.addProperty("nickName", str(u, "nickName", ""));
        d.addProperty("avatar", head.isEmpty() || head.startsWith("http") ? head : "${server}" + head);
        d.addProperty("userName", str(u, "userName", ""));
        d.addProperty("telephone", str(u, "phone", ""));
        d.addProperty("userId", u.get("userId").getAsString());
        return one(d);
    }

    // ------------------------------------------------------------------ beautician tab

    static long startOfDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * beautician/model/ModelFirstIn data[0]: bookable window (now .. midnight + canBookingDays),
     * sorts, categories and the position of the user's latest order (needOrderPosPosition=1).
     */
    static JsonObject beauticianFilter(Store st, Req r) {
        long now = System.currentTimeMillis();
        JsonObject d = new JsonObject();
        d.addProperty("start", now);
        d.addProperty("end", startOfDay(now) + canBookingDays(st) * DAY);
        d.add("sorts", st.seed.getAsJsonObject("beauticianFilter").getAsJsonArray("sorts"));
        d.add("categorys", st.categoriesJson());
        JsonObject last = null;
        JsonObject u = r.user();
        if (u != null && r.qInt("needOrderPosPosition", 0) == 1) {
            for (JsonObject o : st.orders) {
                if (num(o, "userId", 0) == u.get("userId").getAsLong()
                        && !str(o, "userAddress", "").isEmpty()
                        && (last == null || num(o, "ctime", 0) > num(last, "ctime", 0))) {
                    last = o;
                }
            }
        }
        d.addProperty("hasOrderPosition", last != null);
        d.addProperty("orderAddres", last == null ? "" : str(last, "userAddress", ""));
        d.addProperty("lat", last == null ? 0 : dbl(last, "ulat", 0));
        d.addProperty("lng", last == null ? 0 : dbl(last, "ulng", 0));
        d.addProperty("cityId", last == null ? 0 : num(last, "cityId", 0));
        d.addProperty("serviceNow", now);
        return one(d);
    }

    /** Kilometres between two points, one decimal; 0 when the client sent no position. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        if (lat1 == 0 && lng1 == 0) {
            return 0;
        }
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Math.round(km * 10) / 10.0;
    }

    /** True when an active order of the beautician covers the time (ms). */
    static boolean busy(Store st, long beauticianId, long time) {
        for (JsonObject o : st.orders) {
            long status = num(o, "status", 0);
            if (num(o, "beauticianId", -1) != beauticianId || status < 1 || status > 3) {
                continue;
            }
            long from = num(o, "bookingDate", 0) + num(o, "bookingHour", 0) * HOUR;
            if (time >= from && time < from + num(o, "minutes", 60) * 60000L) {
                return true;
            }
        }
        return false;
    }

    /**
     * beautician/model/ModelBeauty.Datum: seed fields (without the server-only categoryIds,
     * workStart/workEnd hours and score averages) plus cityName, distance and the scores.
     */
    static JsonObject beauticianJson(Store st, JsonObject b, double lat, double lng) {
        JsonObject o = b.deepCopy();
        for (String k : new String[]{"categoryIds", "workStart", "workEnd", "ktimeAvg", "proAvg", "attiAvg"}) {
            o.remove(k);
        }
        JsonObject city = st.city(num(b, "cityId", 0));
        o.addProperty("cityName", city == null ? "" : str(city, "cityName", ""));
        o.addProperty("distance", distanceKm(lat, lng, dbl(b, "lat", 0), dbl(b, "lng", 0)));
        o.addProperty("clat", lat);
        o.addProperty("clng", lng);
        // The app reads the three scores as int and their Str texts as doubles.
        for (String k : new String[]{"ktime", "pro", "atti"}) {
            double avg = dbl(b, k + "Avg", 0);
            o.addProperty(k + "Score", Math.round(avg));
            o.addProperty(k + "ScoreStr", numText(avg));
        }
        return o;
    }

    /**
     * Paged beauticians: not unavailable (status -2), of the category (0 = all), free and in
     * working hours at searchDate when given; sorted by sortValue 1 distance, 2 score.
     */
    static JsonObject beauticianList(Store st, Req r) throws ParseException {
        final double lat = r.qDouble("lat", 0);
        final double lng = r.qDouble("lng", 0);
        int categoryId = r.qInt("categoryId", 0);
        String searchDate = r.q("searchDate");
        long when = searchDate == null || searchDate.isEmpty() ? 0
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(searchDate).getTime();
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject b : st.beauticians) {
            if (num(b, "status", 0) == -2) {
                continue;
            }
            if (categoryId > 0) {
                boolean has = false;
                for (JsonElement c : b.getAsJsonArray("categoryIds")) {
                    has |= c.getAsInt() == categoryId;
                }
                if (!has) {
                    continue;
                }
            }
            if (when > 0) {
                long hour = (when - startOfDay(when)) / HOUR;
                if (hour < num(b, "workStart", 9) || hour >= num(b, "workEnd", 21)
                        || busy(st, b.get("id").getAsLong(), when)) {
                    continue;
                }
            }
            found.add(beauticianJson(st, b, lat, lng));
        }
        final int sort = r.qInt("sort", 1);
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (sort == 2) {
                    return Double.compare(dbl(b, "favorScore", 0), dbl(a, "favorScore", 0));
                }
                return Double.compare(dbl(a, "distance", 0), dbl(b, "distance", 0));
            }
        });
        return BackendServer.page(found, r.qInt("page", 1), r.qInt("pageSize", 10));
    }

    // ------------------------------------------------------------------ login

    /** Issues a new random six-digit SMS code for (phone, opt), printed to the log. */
    static JsonObject sendSmsCode(Store st, String phone, String opt) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(-1, "手机号码格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.smsCodes.put(phone + "|" + opt, code);
        System.out.println("[stub server] SMS code for " + phone + " (" + opt + "): " + code);
        return okMsg("验证码已发送");
    }

    /** Checks and uses the code issued for (phone, opt). */
    static boolean useSmsCode(Store st, String phone, String opt, String code) {
        String key = phone + "|" + opt;
        String expected = st.smsCodes.get(key);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        st.smsCodes.remove(key);
        return true;
    }

    /** login/model/ModelUser data[0] = {lgCode, user} with a new session. */
    static JsonObject loginReply(Store st, JsonObject u) {
        String lgCode = st.openSession(u);
        JsonObject d = new JsonObject();
        d.addProperty("lgCode", lgCode);
        d.add("user", Store.userJson(u, lgCode));
        return one(d);
    }

    static JsonObject loginByCode(Store st, Req r) {
        String phone = r.q("phone") == null ? "" : r.q("phone");
        if (!useSmsCode(st, phone, "user_nplogin", r.q("code"))) {
            return fail(-1, "验证码错误");
        }
        JsonObject u = st.userByPhone(phone);
        if (u == null) {
            u = st.createUser(phone);
        }
        return loginReply(st, u);
    }

    static JsonObject loginByPassword(Store st, Req r) {
        JsonObject b = r.body();
        JsonObject u = st.userByPhone(str(b, "phone", ""));
        if (u == null) {
            return fail(-1, "用户不存在");
        }
        if (str(u, "password", "").isEmpty() || !str(u, "password", "").equals(str(b, "password", ""))) {
            return fail(-1, "密码错误");
        }
        return loginReply(st, u);
    }
}
