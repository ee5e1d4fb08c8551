/*
 * Part of the backend stand-in (see BackendServer): booking. The beautician's items
 * (BeautyHttp.loadBeautyItem, BookingHttp.loadBeautyItem), creating orders with a beautician
 * (BeautyHttp.postAppointment) and without one (BeautyHttp.postWithoutBeautyOrder), the hours
 * open to a booking without beautician (WorkSheetHttp.getWorkSheetGrapOrder) and changing an
 * order's items (BookingHttp.postBookingEdit). Orders are priced from the items the store holds;
 * hours are taken by the beauticians' active orders; an address is served within the seed's
 * booking.serviceRadiusKm of a beautician who offers the items.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static stub.server.BackendServer.fail;
import static stub.server.BackendServer.ok;
import static stub.server.BackendServer.okMsg;
import static stub.server.BackendServer.one;
import static stub.server.Store.dbl;
import static stub.server.Store.num;
import static stub.server.Store.numText;
import static stub.server.Store.str;

final class BookingApi {

    /** Product booking: the address is outside the service area. */
    static final int OUT_OF_AREA = -5003;
    /** Booking refused, with a message to show. */
    static final int BOOKING_ERROR = -5005;
    /** The beautician can't take the booking (hour taken, off duty, too far). */
    static final int BEAUTICIAN_UNAVAILABLE = -5006;

    private static final long HOUR = 3600000L;

    private BookingApi() {
    }

    static void register(BackendServer s, final Store st) {
        s.on("GET", "/blm/open/all/beautician/item/find_allV30", r -> items(st, r));
        s.on("GET", "/blm/open/all/beautician/item/find_all", r -> items(st, r));
        s.on("POST", "/blm/order/v2/user/discount/save_orderV2_3", r -> saveOrder(st, r));
        s.on("POST", "/blm/order/v3/user/discount/save_order_without_beautician", r -> saveOrderWithoutBeautician(st, r));
        s.on("GET", "/blm/schedul/v2/user/challenge_order/get_schedul_new", r -> grabOrderSchedule(st, r));
        s.on("POST", "/blm/bg/user/order/edit_order", r -> editOrder(st, r));
    }

    // ------------------------------------------------------------------ items

    /** The products a beautician offers: on sale, in her city, of her categories. */
    static List<JsonObject> offered(Store st, JsonObject b) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : st.products) {
            if (num(p, "status", 1) == 1 && num(p, "cityId", 0) == num(b, "cityId", 0)
                    && b.getAsJsonArray("categoryIds").contains(p.get("categoryId"))) {
                out.add(p);
            }
        }
        return out;
    }

    static boolean offers(Store st, JsonObject b, List<JsonObject> items) {
        List<JsonObject> offered = offered(st, b);
        for (JsonObject p : items) {
            // A chosen SKU is offered with its product.
            if (!offered.contains(p) && !offered.contains(st.product(num(p, "commodityId", -1)))) {
                return false;
            }
        }
        return true;
    }

    static JsonObject beautician(Store st, long id) {
        for (JsonObject b : st.beauticians) {
            if (b.get("id").getAsLong() == id) {
                return b;
            }
        }
        return null;
    }

    static JsonObject items(Store st, Req r) {
        JsonObject b = beautician(st, r.qLong("beauticianId", -1));
        if (b == null) {
            return fail(-1, "美容师不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject p : offered(st, b)) {
            JsonObject o = Store.productJson(p);
            o.addProperty("beauticianId", b.get("id").getAsLong());
            // Row type of the booking lists: 0 is an item (1..3 are their headers).
            o.addProperty("ItemType", 0);
            data.add(o);
        }
        return ok(data);
    }

    /**
     * The store's products for the given detailIds, a chosen SKU as its product at the SKU's own
     * price and minutes; null when one is unknown or off sale.
     */
    static List<JsonObject> products(Store st, List<Long> detailIds) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (long id : detailIds) {
            JsonObject p = st.product(id);
            JsonObject sale = p == null ? CatalogApi.saleOf(st, id) : null;
            JsonObject base = sale == null ? null : st.product(num(sale, "commodityId", -1));
            if (base != null) {
                p = base.deepCopy();
                for (String k : CatalogApi.SALE_FIELDS) {
                    p.add(k, sale.get(k));
                }
            }
            if (p == null || num(p, "status", 1) != 1) {
                return null;
            }
            out.add(p);
        }
        return out;
    }

    static int minutes(List<JsonObject> items) {
        int m = 0;
        for (JsonObject p : items) {
            m += (int) num(p, "serviceMinutes", 60);
        }
        return m;
    }

    static BigDecimal money(List<JsonObject> items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : items) {
            sum = sum.add(new BigDecimal(numText(dbl(p, "startPrice", 0))));
        }
        return sum;
    }

    // ------------------------------------------------------------------ hours and area

    /** Hours (0..23) an order of that many minutes starting at hour covers. */
    static int hoursCovered(int minutes) {
        return Math.max(1, (minutes + 59) / 60);
    }

    /** Free for that many minutes from the hour: in her working hours, no active order of hers there. */
    static boolean free(Store st, JsonObject b, long day, int hour, int minutes) {
        if (hour < num(b, "workStart", 9) || hour + hoursCovered(minutes) > num(b, "workEnd", 21)) {
            return false;
        }
        for (int h = hour; h < hour + hoursCovered(minutes); h++) {
            if (StartApi.busy(st, b.get("id").getAsLong(), day + h * HOUR)) {
                return false;
            }
        }
        return true;
    }

    static boolean inArea(Store st, JsonObject b, double lat, double lng) {
        double radius = dbl(st.seed.getAsJsonObject("booking"), "serviceRadiusKm", 20);
        return !(lat == 0 && lng == 0)
                && StartApi.distanceKm(lat, lng, dbl(b, "lat", 0), dbl(b, "lng", 0)) <= radius;
    }

    /** Beauticians able to serve the items (available, offering them all). */
    static List<JsonObject> candidates(Store st, List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject b : st.beauticians) {
            if (num(b, "status", 0) != -2 && offers(st, b, items)) {
                out.add(b);
            }
        }
        return out;
    }

    /** How many beauticians able to serve the items are free at that hour. */
    static int freeAt(Store st, List<JsonObject> items, long day, int hour) {
        int n = 0;
        for (JsonObject b : candidates(st, items)) {
            n += free(st, b, day, hour, 60) ? 1 : 0;
        }
        return n;
    }

    /** Active orders without beautician covering the hour of that day. */
    static int grabOrders(Store st, long day, int hour) {
        int n = 0;
        for (JsonObject o : st.orders) {
            long status = num(o, "status", 0);
            long from = num(o, "bookingDate", 0) + num(o, "bookingHour", 0) * HOUR;
            long at = day + hour * HOUR;
            if (num(o, "beauticianId", -1) == -1 && status >= 1 && status <= 3
                    && at >= from && at < from + num(o, "minutes", 60) * 60000L) {
                n++;
            }
        }
        return n;
    }

    /**
     * worksheet/model/ModelWorkSheet for products without beautician: per hour, rNumLimit = the
     * beauticians free for it, rNum = the bookings without beautician already holding it; an hour
     * without room or already begun is closed (status 1).
     */
    static JsonObject grabOrderSchedule(Store st, Req r) throws ParseException {
        String dateStr = r.q("bookingDate");
        long day = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr).getTime();
        List<Long> ids = new ArrayList<Long>();
        for (String id : r.qAll("detailId")) {
            ids.add(Long.parseLong(id));
        }
        List<JsonObject> items = products(st, ids);
        if (items == null || items.isEmpty()) {
            return fail(-1, "项目不存在");
        }
        int minutes = minutes(items);
        long now = System.currentTimeMillis();
        int open = 0;
        JsonArray hours = new JsonArray();
        for (int h = 0; h < 24; h++) {
            boolean closed = day + h * HOUR < now || !roomFor(st, items, day, h, minutes);
            open += closed ? 0 : 1;
            JsonObject o = new JsonObject();
            o.addProperty("hour", h);
            o.addProperty("status", closed ? 1 : 2);
            o.addProperty("rNum", grabOrders(st, day, h));
            o.addProperty("rNumLimit", freeAt(st, items, day, h));
            o.addProperty("isPay", 0);
            o.addProperty("id", h);
            o.addProperty("beauticianId", -1);
            o.addProperty("timeStamp", day + h * HOUR);
            o.addProperty("dateStr", dateStr);
            o.addProperty("curentHour", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            hours.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("dateStr", dateStr);
        d.addProperty("fullyBookingMsg", open == 0 ? "当天已约满，请选择其他日期" : "");
        d.add("scheduls", hours);
        return one(d);
    }

    /** Each hour the booking covers has a free beautician beyond the bookings already holding it. */
    static boolean roomFor(Store st, List<JsonObject> items, long day, int hour, int minutes) {
        for (int h = hour; h < hour + hoursCovered(minutes); h++) {
            if (h > 23 || grabOrders(st, day, h) >= freeAt(st, items, day, h)) {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ orders

    static String nextOrderId(Store st) {
        long max = 100000;
        for (JsonObject o : st.orders) {
            try {
                max = Math.max(max, Long.parseLong(str(o, "id", "0")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part
            }
        }
        return String.valueOf(max + 1);
    }

    /** The user's usable coupons (status 1 or 10) for the order's city and items. */
    static int couponCount(Store st, long userId, long cityId, List<JsonObject> items) {
        int n = 0;
        for (JsonObject c : st.coupons) {
            long status = num(c, "status", 0);
            if (num(c, "userId", 0) != userId || (status != 1 && status != 10)
                    || (num(c, "cityId", 0) != 0 && num(c, "cityId", 0) != cityId)) {
                continue;
            }
            boolean fits = !c.has("serList") || c.getAsJsonArray("serList").size() == 0;
            for (JsonElement s : c.has("serList") ? c.getAsJsonArray("serList") : new JsonArray()) {
                for (JsonObject p : items) {
                    fits |= num(s.getAsJsonObject(), "id", -1) == num(p, "detailId", -2);
                }
            }
            n += fits ? 1 : 0;
        }
        return n;
    }

    /** Money fields of the order (and their texts) from its items. */
    static void price(JsonObject order, List<JsonObject> items) {
        BigDecimal money = money(items);
        order.addProperty("money", money);
        order.addProperty("moneyStr", numText(money.doubleValue()));
        order.addProperty("couponMoney", 0);
        order.addProperty("couponMoneyStr", "0");
        // Nothing is paid yet; paying adds what was paid.
        order.addProperty("realMoney", 0);
        order.addProperty("realMoneyStr", "0");
        order.addProperty("minutes", minutes(items));
        JsonArray rows = new JsonArray();
        int i = 1;
        for (JsonObject p : items) {
            JsonObject it = new JsonObject();
            it.addProperty("id", i++);
            it.add("detailId", p.get("detailId"));
            it.add("itemId", p.get("detailId"));
            it.add("commodityBaseId", p.get("commodityId"));
            it.addProperty("itemName", str(p, "detailName", ""));
            it.addProperty("headPic", str(p, "headPic", ""));
            it.addProperty("money", dbl(p, "startPrice", 0));
            it.addProperty("moneyStr", numText(dbl(p, "startPrice", 0)));
            it.addProperty("minutes", num(p, "serviceMinutes", 60));
            it.addProperty("payStatus", 1);
            it.addProperty("editStatus", 0);
            it.addProperty("salePropertInfo", str(p, "salePropertInfo", ""));
            it.add("beauticianId", order.get("beauticianId"));
            it.add("userId", order.get("userId"));
            it.add("orderId", order.get("id"));
            rows.add(it);
        }
        order.add("items", rows);
    }

    /**
     * A new order from the request's order fields (ModelOrder), or a failure envelope: needs an
     * address, a time not begun yet and at least one item.
     */
    static JsonObject newOrder(Store st, JsonObject u, JsonObject b, List<JsonObject> items) {
        if (str(b, "userAddress", "").trim().isEmpty()) {
            return fail(BOOKING_ERROR, "请选择服务地址");
        }
        if (items == null || items.isEmpty()) {
            return fail(BOOKING_ERROR, "请选择预约项目");
        }
        long day = num(b, "bookingDate", 0);
        int hour = (int) num(b, "bookingHour", -1);
        if (day <= 0 || hour < 0 || hour > 23) {
            return fail(BOOKING_ERROR, "请选择服务时间");
        }
        if (day + hour * HOUR < System.currentTimeMillis()) {
            return fail(BOOKING_ERROR, "预约时间已过，请重新选择");
        }
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("id", nextOrderId(st));
        o.add("userId", u.get("userId"));
        o.addProperty("bookingDate", day);
        o.addProperty("bookingHour", hour);
        for (String k : new String[]{"userName", "userPhone", "userAddress", "rmark", "orderFrom"}) {
            o.addProperty(k, str(b, k, ""));
        }
        o.addProperty("ulat", dbl(b, "ulat", 0));
        o.addProperty("ulng", dbl(b, "ulng", 0));
        o.addProperty("ulatStr", numText(dbl(b, "ulat", 0)));
        o.addProperty("ulngStr", numText(dbl(b, "ulng", 0)));
        o.addProperty("bstatus", 0);
        o.addProperty("appraiseStatus", 0);
        o.addProperty("isRebook", 1);
        o.addProperty("isPackage", 0);
        o.addProperty("specialStatus", 0);
        o.addProperty("obligationMoney", 0);
        o.addProperty("obligationMoneyStr", "0");
        o.addProperty("payWay", "");
        o.addProperty("ctime", now);
        o.addProperty("utime", now);
        o.addProperty("time", now);
        return o;
    }

    static void setCity(Store st, JsonObject order, long cityId) {
        JsonObject city = st.city(cityId);
        order.addProperty("cityId", cityId);
        order.addProperty("cityName", city == null ? "" : str(city, "cityName", ""));
    }

    /** POST save_orderV2_3, body OrderVo{order, items[{itemId}]} -> data [orderId]; status 1. */
    static JsonObject saveOrder(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return fail(BackendServer.NOT_LOGGED_IN, BackendServer.NOT_LOGGED_IN_MSG);
        }
        JsonObject body = r.body();
        JsonObject req = body.has("order") ? body.getAsJsonObject("order") : new JsonObject();
        List<Long> ids = new ArrayList<Long>();
        for (JsonElement e : body.has("items") ? body.getAsJsonArray("items") : new JsonArray()) {
            ids.add(num(e.getAsJsonObject(), "itemId", -1));
        }
        List<JsonObject> items = products(st, ids);
        JsonObject o = newOrder(st, u, req, items);
        if (o.has("status")) {
            return o;
        }
        JsonObject b = beautician(st, num(req, "beauticianId", -1));
        if (b == null || !offers(st, b, items)) {
            return fail(BOOKING_ERROR, "美容师不提供所选项目");
        }
        if (num(b, "status", 0) == -2 || !inArea(st, b, dbl(req, "ulat", 0), dbl(req, "ulng", 0))
                || !free(st, b, num(req, "bookingDate", 0), (int) num(req, "bookingHour", 0), minutes(items))) {
            return fail(BEAUTICIAN_UNAVAILABLE, "该美容师此时段无法服务，去看看附近的美容师吧");
        }
        o.add("beauticianId", b.get("id"));
        o.addProperty("beauticianName", str(b, "name", ""));
        o.addProperty("beauticianPhone", str(b, "phone", ""));
        o.addProperty("beauticianHpic", str(b, "headPic", ""));
        o.addProperty("orderType", 0);
        o.addProperty("status", 1);
        setCity(st, o, num(b, "cityId", 0));
        price(o, items);
        o.addProperty("couponCount", couponCount(st, u.get("userId").getAsLong(), num(b, "cityId", 0), items));
        st.orders.add(o);
        JsonArray data = new JsonArray();
        data.add(str(o, "id", ""));
        return ok(data);
    }

    /**
     * POST save_order_without_beautician, body ModelOrder{..., itemVos[product]} ->
     * data[0]{orderId, payChannel, couponCount}; status 2 (to pay), orderType 1, beauticianId -1.
     */
    static JsonObject saveOrderWithoutBeautician(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return fail(BackendServer.NOT_LOGGED_IN, BackendServer.NOT_LOGGED_IN_MSG);
        }
        JsonObject req = r.body();
        List<Long> ids = new ArrayList<Long>();
        for (JsonElement e : req.has("itemVos") ? req.getAsJsonArray("itemVos") : new JsonArray()) {
            ids.add(num(e.getAsJsonObject(), "detailId", -1));
        }
        List<JsonObject> items = products(st, ids);
        JsonObject o = newOrder(st, u, req, items);
        if (o.has("status")) {
            return o;
        }
        JsonObject near = null;
        for (JsonObject b : candidates(st, items)) {
            if (inArea(st, b, dbl(req, "ulat", 0), dbl(req, "ulng", 0))) {
                near = b;
            }
        }
        if (near == null) {
            return fail(OUT_OF_AREA, "服务地址超出服务范围");
        }
        if (!roomFor(st, items, num(req, "bookingDate", 0), (int) num(req, "bookingHour", 0), minutes(items))) {
            return fail(BOOKING_ERROR, "该时段已约满，请选择其他时间");
        }
        o.addProperty("beauticianId", -1);
        o.addProperty("orderType", 1);
        o.addProperty("status", 2);
        setCity(st, o, num(near, "cityId", 0));
        price(o, items);
        int coupons = couponCount(st, u.get("userId").getAsLong(), num(near, "cityId", 0), items);
        o.addProperty("couponCount", coupons);
        st.orders.add(o);
        JsonObject d = new JsonObject();
        d.add("orderId", o.get("id"));
        d.add("payChannel", payChannels(u, o));
        d.addProperty("couponCount", coupons);
        return one(d);
    }

    /** booking/model/PayChannel list: the balance (usable when it covers the order) and the three services. */
    static JsonArray payChannels(JsonObject u, JsonObject order) {
        String balance = str(u, "balance", "0.00");
        String[][] all = {{"blmBalancePay", "余额支付"}, {"mobileAliPay", "支付宝"}, {"wechatPayApp", "微信支付"}, {"unionPay", "银联支付"}};
        JsonArray a = new JsonArray();
        for (int i = 0; i < all.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(i + 1));
            c.addProperty("key", all[i][0]);
            c.addProperty("name", all[i][1]);
            c.addProperty("business", "");
            c.addProperty("blance", i == 0 ? balance : "");
            boolean usable = i > 0 || new BigDecimal(balance).compareTo(order.get("money").getAsBigDecimal()) >= 0;
            c.addProperty("canUse", usable ? "1" : "0");
            a.add(c);
        }
        return a;
    }

    /**
     * POST edit_order, body HttpEditOrder{orderId, items[detailId]}: the user's order, not paid
     * yet (status 1 or 2), takes the items (at most 6, offered by its beautician, still fitting
     * her free hours) and is priced again.
     */
    static JsonObject editOrder(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return fail(BackendServer.NOT_LOGGED_IN, BackendServer.NOT_LOGGED_IN_MSG);
        }
        JsonObject b = r.body();
        JsonObject order = null;
        for (JsonObject o : st.orders) {
            if (str(o, "id", "").equals(str(b, "orderId", "")) && num(o, "userId", 0) == u.get("userId").getAsLong()) {
                order = o;
            }
        }
        if (order == null) {
            return fail(-1, "订单不存在");
        }
        long status = num(order, "status", 0);
        if (status != 1 && status != 2) {
            return fail(-1, "订单当前状态不能修改项目");
        }
        List<Long> ids = new ArrayList<Long>();
        for (JsonElement e : b.has("items") ? b.getAsJsonArray("items") : new JsonArray()) {
            ids.add(Long.parseLong(e.getAsString()));
        }
        List<JsonObject> items = products(st, ids);
        if (items == null || items.isEmpty() || items.size() > 6) {
            return fail(-1, "请选择1到6个项目");
        }
        JsonObject beautician = beautician(st, num(order, "beauticianId", -1));
        if (beautician != null) {
            if (!offers(st, beautician, items)) {
                return fail(-1, "美容师不提供所选项目");
            }
            // The order's own hours are not taken by itself while checking.
            int at = st.orders.indexOf(order);
            st.orders.remove(at);
            boolean fits = free(st, beautician, num(order, "bookingDate", 0), (int) num(order, "bookingHour", 0), minutes(items));
            st.orders.add(at, order);
            if (!fits) {
                return fail(-1, "美容师后续时段已有预约，无法延长服务时间");
            }
        }
        price(order, items);
        order.addProperty("utime", System.currentTimeMillis());
        return okMsg("修改成功");
    }
}
