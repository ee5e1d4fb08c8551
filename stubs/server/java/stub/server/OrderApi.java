/*
 * Part of the backend stand-in (see BackendServer): the user's orders and their payment —
 * OrderHttp (list, detail, cancel, evaluation, rebook check, recommendations, refund),
 * AppCommonHttp.getRefundType and payService for orders, MyInfoHttp.loadCouponListCanUse.
 *
 * Orders live in Store.orders with the fields of order/model/ModelOrderList.Order plus the
 * internal payKey (channel that paid, "" unpaid), couponCode (coupon used) and refundReason;
 * replies add the beautician, city, money texts, pay channels and the payFrom entity. Paying
 * from the balance debits it (refused when it does not suffice) and adds a balance record;
 * Alipay, WeChat and UnionPay get a pay request for their app or page, and the order stays
 * unpaid until the channel confirms, which no stand-in does. An order whose coupon covers the
 * whole amount is paid at once (alreadyPaid 1), the coupon being used up.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stub.server.BackendServer.fail;
import static stub.server.BackendServer.ok;
import static stub.server.BackendServer.okMsg;
import static stub.server.BackendServer.one;
import static stub.server.Store.dbl;
import static stub.server.Store.num;
import static stub.server.Store.numText;
import static stub.server.Store.str;

final class OrderApi {

    private OrderApi() {
    }

    static void register(BackendServer s, final Store st) {
        s.on("GET", "/blm/order/v2/user/pg/order/list", r -> list(st, r));
        s.on("GET", "/blm/order/v3/user/order/find_by_id", r -> detail(st, r));
        s.on("POST", "/blm/bg/user/order/cancel/", r -> cancel(st, r));
        s.on("POST", "/blm/order/v3/bg/user/order/appraise", r -> appraise(st, r));
        s.on("POST", "/blm/beautician/order/saveOrderOnceAginCheck", r -> rebookCheck(st, r));
        s.on("GET", "/base/open/v3/recommend", r -> recommend(st, r));
        s.on("POST", "/blm/bg/user/order/refund", r -> refund(st, r));
        s.on("GET", "/base/open/v2/user/itemdetail/get_order_refund_type", r -> refundType(st, r));
        s.on("POST", "/blm/core_charge_service/payService", r -> pay(st, r));
        s.on("GET", "/blm/v3/bg/user/coupons/getMyCanUseCoupons", r -> usableCoupons(st, r));
        s.onPrefix("GET", "/pay/union/", r -> page("银联支付", "银联支付未完成，订单仍待支付。"));
        s.onPrefix("GET", "/share/order/", r -> page("分享红包", "把红包分享给好友，一起变美。"));
    }

    private static JsonObject notLoggedIn() {
        return fail(BackendServer.NOT_LOGGED_IN, BackendServer.NOT_LOGGED_IN_MSG);
    }

    /** The session user's order with the id, or null. */
    static JsonObject order(Store st, JsonObject user, String id) {
        for (JsonObject o : st.orders) {
            if (str(o, "id", "").equals(id) && num(o, "userId", 0) == user.get("userId").getAsLong()) {
                return o;
            }
        }
        return null;
    }

    private static BackendServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>";
        return new BackendServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject beautician(Store st, long id) {
        for (JsonObject b : st.beauticians) {
            if (b.get("id").getAsLong() == id) {
                return b;
            }
        }
        return null;
    }

    /** The order's items ([] when an order was saved without them). */
    static JsonArray items(JsonObject o) {
        if (!o.has("items") || !o.get("items").isJsonArray()) {
            o.add("items", new JsonArray());
        }
        return o.getAsJsonArray("items");
    }

    /** Amount still to pay: the total before payment, the obligation on status 5. */
    static double due(JsonObject o) {
        return num(o, "status", 0) == 5 ? dbl(o, "obligationMoney", 0) : dbl(o, "money", 0);
    }

    // ------------------------------------------------------------------ list and detail

    /** order/model/ModelOrderList.Order as the list, detail and pay screens read it. */
    static JsonObject orderJson(Store st, JsonObject o, JsonObject user) {
        JsonObject d = o.deepCopy();
        for (String k : new String[]{"payKey", "couponCode", "refundReason"}) {
            d.remove(k);
        }
        JsonObject b = beautician(st, num(o, "beauticianId", -1));
        d.addProperty("beauticianName", b == null ? "" : str(b, "name", ""));
        d.addProperty("beauticianPhone", b == null ? "" : str(b, "phone", ""));
        d.addProperty("beauticianHpic", b == null ? "" : str(b, "headPic", ""));
        JsonObject city = st.city(num(o, "cityId", 0));
        d.addProperty("cityName", city == null ? "" : str(city, "cityName", ""));
        for (String k : new String[]{"money", "couponMoney", "realMoney", "obligationMoney"}) {
            d.addProperty(k + "Str", numText(dbl(o, k, 0)));
        }
        for (JsonElement e : items(d)) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("moneyStr", numText(dbl(item, "money", 0)));
            item.addProperty("orderId", str(o, "id", ""));
            item.add("userId", o.get("userId"));
            item.add("beauticianId", o.get("beauticianId"));
        }
        // Milliseconds since the order was paid: the app's 15-minute wait for a beautician.
        d.addProperty("time", System.currentTimeMillis() - num(o, "utime", 0));
        d.addProperty("couponCount", usable(st, o, user).size());
        JsonArray channels = payChannels(user, due(o));
        d.add("payChannel", channels);
        String key = str(o, "payKey", "");
        JsonObject payFrom = new JsonObject();
        payFrom.addProperty("key", key);
        int type = key.isEmpty() ? 0 : 9;
        String name = "";
        for (JsonElement c : channels) {
            if (str(c.getAsJsonObject(), "key", "").equals(key)) {
                name = str(c.getAsJsonObject(), "name", "");
                type = "mobileAliPay".equals(key) ? 1 : "wechatPayApp".equals(key) ? 2 : "unionPay".equals(key) ? 3 : 4;
            }
        }
        payFrom.addProperty("name", name);
        payFrom.addProperty("payType", type);
        d.add("payFrom", payFrom);
        JsonObject first = new JsonObject();
        first.addProperty("salesFirstSingleId", 0);
        first.addProperty("salesFirstSingleName", "");
        first.addProperty("price", 0);
        first.addProperty("priceStr", "0");
        d.add("canUseSalesFirstSingle", first);
        d.addProperty("salesFirstSingleInfo", "");
        // Paid orders carry a red packet the user can share ("发红包").
        long status = num(o, "status", 0);
        boolean share = status == 3 || status == 4;
        d.addProperty("shareUrl", share ? "${server}share/order/" + str(o, "id", "") : "");
        d.addProperty("shareTitle", share ? "送你一个上门美容红包" : "");
        d.addProperty("shareSubtitle", share ? "领取后预约可直接抵扣" : "");
        d.addProperty("shareIconUrl", share ? "${server}img/share_icon.png" : "");
        d.addProperty("shareTip", share ? "订单红包已生成，分享给好友吧" : "");
        return d;
    }

    /** The pay channels for an amount due: the balance one usable when the user's balance covers it. */
    static JsonArray payChannels(JsonObject user, double money) {
        String balance = str(user, "balance", "0.00");
        boolean enough = Double.parseDouble(balance) >= money;
        JsonArray channels = new JsonArray();
        channels.add(channel("blmBalancePay", "余额支付", enough, "可用余额" + balance + "元", enough ? "" : "余额不足"));
        channels.add(channel("mobileAliPay", "支付宝", true, "快捷支付", ""));
        channels.add(channel("wechatPayApp", "微信支付", true, "快捷支付", ""));
        channels.add(channel("unionPay", "银联支付", true, "支持所有银联储蓄卡、信用卡支付", ""));
        return channels;
    }

    private static JsonObject channel(String key, String name, boolean canUse, String blance, String business) {
        JsonObject c = new JsonObject();
        c.addProperty("key", key);
        c.addProperty("name", name);
        c.addProperty("id", key);
        c.addProperty("canUse", canUse ? "1" : "0");
        c.addProperty("blance", blance);
        c.addProperty("business", business);
        return c;
    }

    /** The session user's orders, newest first, 10 a page. */
    static JsonObject list(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject o : st.orders) {
            if (num(o, "userId", 0) == u.get("userId").getAsLong()) {
                mine.add(o);
            }
        }
        Collections.sort(mine, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(num(b, "ctime", 0), num(a, "ctime", 0));
            }
        });
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : mine) {
            out.add(orderJson(st, o, u));
        }
        return BackendServer.page(out, r.qInt("page", 1), 10);
    }

    static JsonObject detail(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject o = order(st, u, r.q("orderId"));
        return o == null ? ok(new JsonArray()) : one(orderJson(st, o, u));
    }

    // ------------------------------------------------------------------ order changes

    /** Awaiting confirmation (1) becomes cancelled by the user (-1), awaiting payment (2) voided (-3). */
    static JsonObject cancel(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject o = order(st, u, r.q("orderId"));
        if (o == null) {
            return fail(-1, "订单不存在");
        }
        long status = num(o, "status", 0);
        if (status != 1 && status != 2) {
            return fail(-1, "订单当前状态不能取消");
        }
        o.addProperty("status", status == 1 ? -1 : -3);
        o.addProperty("utime", System.currentTimeMillis());
        return okMsg("订单已取消");
    }

    /**
     * A served order (3, bstatus 4) with a comment becomes finished (4) and evaluated (1 good,
     * -1 bad); the evaluation is kept and a red packet to share is answered.
     */
    static JsonObject appraise(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject b = r.body();
        JsonObject o = order(st, u, str(b, "orderId", ""));
        if (o == null) {
            return fail(-1, "订单不存在");
        }
        if (num(o, "status", 0) != 3 || num(o, "bstatus", 0) != 4 || num(o, "appraiseStatus", 0) != 0) {
            return fail(-1, "订单当前状态不能评价");
        }
        String comment = str(b, "comment", "").trim();
        if (comment.isEmpty()) {
            return fail(-1, "请填写评价内容");
        }
        long now = System.currentTimeMillis();
        int isOk = num(b, "isOk", 1) < 0 ? -1 : 1;
        JsonObject e = new JsonObject();
        e.addProperty("id", st.evaluations.size() + 1);
        e.addProperty("orderId", str(o, "id", ""));
        e.add("userId", u.get("userId"));
        e.addProperty("userPhone", str(u, "phone", ""));
        e.addProperty("userHeadPic", str(u, "headPic", ""));
        e.add("beauticianId", o.get("beauticianId"));
        e.addProperty("isOk", isOk);
        for (String k : new String[]{"proScore", "ktimeScore", "attiScore"}) {
            e.addProperty(k, num(b, k, 5));
        }
        e.addProperty("comment", comment);
        e.addProperty("ctime", now);
        e.addProperty("dateStr", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)));
        st.evaluations.add(e);
        o.addProperty("status", 4);
        o.addProperty("appraiseStatus", isOk);
        o.addProperty("utime", now);
        JsonObject packet = new JsonObject();
        packet.addProperty("id", st.evaluations.size());
        packet.addProperty("status", 1);
        packet.addProperty("code", "S" + str(o, "id", ""));
        packet.addProperty("orderId", str(o, "id", ""));
        packet.addProperty("uri", "${server}share/order/" + str(o, "id", ""));
        packet.addProperty("money", 10);
        packet.addProperty("ctime", now);
        packet.add("userId", u.get("userId"));
        return one(packet);
    }

    /** A paid order not yet in service (3, bstatus below 3) becomes refund applied (-7). */
    static JsonObject refund(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject b = r.body();
        JsonObject o = order(st, u, str(b, "orderId", ""));
        if (o == null) {
            return fail(-1, "订单不存在");
        }
        if (num(o, "status", 0) != 3 || num(o, "bstatus", 0) >= 3) {
            return fail(-1, "订单当前状态不能退款");
        }
        o.addProperty("status", -7);
        o.addProperty("refundReason", str(b, "reason", ""));
        o.addProperty("utime", System.currentTimeMillis());
        return okMsg("退款申请已提交");
    }

    /** common/model/ModelRefund: 200 (call us first) once the service has started, else 0. */
    static JsonObject refundType(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject o = order(st, u, r.q("orderId"));
        if (o == null) {
            return fail(-1, "订单不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderId", str(o, "id", ""));
        d.addProperty("refundType", num(o, "bstatus", 0) >= 2 ? 200 : 0);
        return one(d);
    }

    /** ModelReBookingBeauty: the order's beautician and which of its items are still offered. */
    static JsonObject rebookCheck(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject o = order(st, u, r.q("orderId"));
        if (o == null) {
            return fail(-1, "订单不存在");
        }
        JsonObject b = beautician(st, num(o, "beauticianId", -1));
        if (b == null || num(b, "status", 0) == -2) {
            return fail(-1, "该美容师暂时无法预约");
        }
        JsonArray ids = new JsonArray();
        JsonArray products = new JsonArray();
        for (JsonElement e : items(o)) {
            JsonObject p = st.product(num(e.getAsJsonObject(), "detailId", -1));
            if (p != null && num(p, "status", 1) == 1) {
                ids.add(p.get("detailId"));
                products.add(Store.productJson(p));
            }
        }
        JsonObject d = new JsonObject();
        d.add("beauticianDto", StartApi.beauticianJson(st, b, 0, 0));
        d.add("avaliableItems", ids);
        d.add("avaliableServiceItems", products);
        return one(d);
    }

    /** Products on sale in the categories of the order's items, the ordered ones left out. */
    static JsonObject recommend(Store st, Req r) {
        List<Long> categories = new ArrayList<Long>();
        List<Long> ordered = new ArrayList<Long>();
        for (JsonObject o : st.orders) {
            if (str(o, "id", "").equals(r.q("orderId"))) {
                for (JsonElement e : items(o)) {
                    JsonObject p = st.product(num(e.getAsJsonObject(), "detailId", -1));
                    if (p != null) {
                        categories.add(num(p, "categoryId", 0));
                        ordered.add(num(p, "detailId", 0));
                    }
                }
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject p : st.products) {
            if (num(p, "status", 1) == 1 && categories.contains(num(p, "categoryId", 0))
                    && !ordered.contains(num(p, "detailId", 0))) {
                data.add(Store.productJson(p));
            }
        }
        return ok(data);
    }

    // ------------------------------------------------------------------ coupons and payment

    /**
     * The user's usable coupons for the order: not used or expired, of its city (0 = any), its
     * amount reaching minMoney, and naming one of its items when serList is given.
     */
    static List<JsonObject> usable(Store st, JsonObject order, JsonObject user) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        long status = num(order, "status", 0);
        if (status != 2 && status != 5 && status != 6) {
            return out;
        }
        for (JsonObject c : st.coupons) {
            long cs = num(c, "status", 0);
            if (num(c, "userId", 0) != user.get("userId").getAsLong() || (cs != 1 && cs != 10)
                    || num(c, "expireTime", 0) < System.currentTimeMillis()
                    || (num(c, "cityId", 0) != 0 && num(c, "cityId", 0) != num(order, "cityId", 0))
                    || dbl(c, "minMoney", 0) > due(order) || couponItem(c, order) == null) {
                continue;
            }
            out.add(c);
        }
        return out;
    }

    /** The order item the coupon applies to: any (the first) without serList, else a named one. */
    static JsonObject couponItem(JsonObject coupon, JsonObject order) {
        JsonArray items = items(order);
        JsonArray ser = coupon.has("serList") ? coupon.getAsJsonArray("serList") : new JsonArray();
        for (JsonElement e : items) {
            if (ser.size() == 0) {
                return e.getAsJsonObject();
            }
            for (JsonElement s : ser) {
                if (num(s.getAsJsonObject(), "id", -1) == num(e.getAsJsonObject(), "detailId", -2)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject usableCoupons(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject o = order(st, u, r.q("orderId"));
        if (o == null) {
            return fail(-1, "订单不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : usable(st, o, u)) {
            JsonObject d = c.deepCopy();
            d.remove("userId");
            d.remove("minMoney");
            data.add(d);
        }
        return ok(data);
    }

    /**
     * payService for an order: the amount due less the coupon (on the item it names, at most that
     * item's price). Nothing left to pay, or blmBalancePay with a balance that suffices: paid at
     * once (alreadyPaid 1). Other channels answer their pay request and leave the order unpaid.
     */
    static JsonObject pay(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject b = r.body();
        // A package card's bill is paid through the same call (its orders are kept by StoreApi).
        JsonObject card = StoreApi.cikaOrder(st, str(b, "orderId", ""));
        if (card != null) {
            return StoreApi.payCika(st, u, card, str(b, "platform", ""));
        }
        JsonObject o = order(st, u, str(b, "orderId", ""));
        if (o == null) {
            return fail(-1, "订单不存在");
        }
        long status = num(o, "status", 0);
        if (status != 2 && status != 5 && status != 6) {
            return fail(-1, "订单当前状态不能支付");
        }
        String platform = str(b, "platform", "");
        String code = str(b, "couponCode", "");
        JsonObject coupon = null;
        double discount = 0;
        if (!code.isEmpty()) {
            for (JsonObject c : usable(st, o, u)) {
                if (str(c, "code", "").equals(code)) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                return fail(-1, "优惠券不可用");
            }
            JsonArray ser = coupon.has("serList") ? coupon.getAsJsonArray("serList") : new JsonArray();
            double base = ser.size() == 0 ? due(o) : dbl(couponItem(coupon, o), "money", 0);
            discount = Math.min(dbl(coupon, "money", 0), base);
        }
        double toPay = Math.max(0, due(o) - discount);
        JsonObject d = new JsonObject();
        d.addProperty("alreadyPaid", 0);
        d.addProperty("payUrl", "");
        if ("blmBalancePay".equals(platform) && toPay > 0) {
            double balance = Double.parseDouble(str(u, "balance", "0"));
            if (balance < toPay) {
                return fail(-1, "余额不足");
            }
            AccountApi.credit(st, u, BigDecimal.valueOf(toPay).setScale(2, RoundingMode.HALF_UP).negate(), "订单支付");
        } else if (toPay > 0) {
            String id = str(o, "id", "");
            if ("mobileAliPay".equals(platform)) {
                d.addProperty("payUrl", "partner=\"stand-in\"&out_trade_no=\"" + id + "\"&total_fee=\"" + numText(toPay) + "\"");
            } else if ("wechatPayApp".equals(platform)) {
                d.addProperty("payUrl", "[\"appid\":\"stand-in\",\"partnerid\":\"stand-in\",\"prepayid\":\"" + id
                        + "\",\"noncestr\":\"" + id + "\",\"timestamp\":\"" + System.currentTimeMillis() / 1000
                        + "\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"stand-in\"]");
            } else if ("unionPay".equals(platform)) {
                d.addProperty("payUrl", "${server}pay/union/" + id);
            } else {
                return fail(-1, "不支持的支付方式");
            }
            return one(d);
        }
        // Paid: from the balance, or nothing left after the coupon.
        if (coupon != null) {
            coupon.addProperty("status", 2);
            o.addProperty("couponCode", code);
            o.addProperty("couponMoney", discount);
        }
        o.addProperty("realMoney", dbl(o, "realMoney", 0) + toPay);
        o.addProperty("obligationMoney", 0);
        o.addProperty("status", 3);
        if (status != 5) {
            o.addProperty("bstatus", 0);
        }
        o.addProperty("payKey", platform);
        o.addProperty("utime", System.currentTimeMillis());
        d.addProperty("alreadyPaid", 1);
        return one(d);
    }
}
