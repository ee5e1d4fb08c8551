/*
 * Part of the backend stand-in (see BackendServer): the store, search and package-card calls —
 * StoreHttp (merchants, photos, tags, services, evaluations, search words, suggestions, filters,
 * merchant and commodity search, package-card detail) and PayMoneyHttp (package-card orders, the
 * cards usable on an order, the bill of an order, the user's cards). Package-card orders are kept
 * in their own list (Store.cikaOrders); payCika settles one from the balance.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stub.server.BackendServer.fail;
import static stub.server.BackendServer.ok;
import static stub.server.BackendServer.one;
import static stub.server.BackendServer.page;
import static stub.server.Store.dbl;
import static stub.server.Store.num;
import static stub.server.Store.numText;
import static stub.server.Store.str;

final class StoreApi {

    /** Page size of the searches and appraises (the app sends only the page): small, so the few seeded stores span pages. */
    private static final int PAGE_SIZE = 2;

    private StoreApi() {
    }

    static void register(BackendServer s, final Store st) {
        // StoreHttp
        s.on("GET", "/blm/search/v35/searchHotWords", r -> words(st.seed.getAsJsonArray("searchHotWords")));
        s.on("POST", "/blm/search/v35/suggest", r -> suggest(st, r));
        s.on("POST", "/blm/search/v35/searchMerchant", r -> searchMerchants(st, r));
        s.on("POST", "/blm/search/v35/searchCommodities", r -> searchCommodities(st, r));
        s.on("GET", "/blm/search/v35/getSearchMerchantFilters", r -> filters(st));
        s.on("GET", "/blm/search/v35/getSearchCommoditiesFilters", r -> filters(st));
        s.on("GET", "/base/open/merchant/get_merchant", r -> merchantDetail(st, r));
        s.on("GET", "/base/open/merchant/get_merchant_pics", r -> photos(st, r));
        s.on("GET", "/base/open/merchant/get_tags", r -> serviceTags(st, r));
        s.on("GET", "/base/open/merchant/get_services", r -> services(st, r));
        s.on("GET", "/blm/search/v35/getMerchantAppraiseTags", r -> appraiseTags(st, r));
        s.on("GET", "/blm/search/v35/getMerchantAppraises", r -> appraises(st, r));
        s.on("GET", "/blm/cika/v35/find_by_id", r -> cikaDetail(st, r));
        // PayMoneyHttp
        s.on("POST", "/blm/cika/v35/user/cikaOrder/create", r -> createCikaOrder(st, r));
        s.on("GET", "/blm/cika/v35/user/cikaOrder/MyCanUseCika", r -> usableCards(st, r));
        s.on("GET", "/blm/cika/v35/user/cikaOrder/myCika", r -> myCards(st, r));
        s.on("POST", "/blm/order/v35/user/order/toPay", r -> toPay(st, r));
    }

    private static JsonObject notLoggedIn() {
        return fail(BackendServer.NOT_LOGGED_IN, BackendServer.NOT_LOGGED_IN_MSG);
    }

    private static JsonObject words(JsonArray words) {
        return ok(words.deepCopy());
    }

    // ------------------------------------------------------------------ merchants and services

    static JsonObject merchant(Store st, long id) {
        for (JsonObject m : st.merchants()) {
            if (num(m, "merchantId", -1) == id) {
                return m;
            }
        }
        return null;
    }

    private static List<JsonObject> servicesOf(Store st, JsonObject m) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement id : m.getAsJsonArray("services")) {
            JsonObject p = st.product(id.getAsLong());
            if (p != null) {
                out.add(p);
            }
        }
        return out;
    }

    private static double minPrice(Store st, JsonObject m) {
        double min = Double.MAX_VALUE;
        for (JsonObject p : servicesOf(st, m)) {
            min = Math.min(min, dbl(p, "startPrice", 0));
        }
        return min;
    }

    /** Great-circle distance in km; -1 when the request has no position. */
    private static double km(JsonObject req, JsonObject m) {
        double lat = dbl(req, "lat", 0), lng = dbl(req, "lng", 0);
        if (lat <= 0 || lng <= 0) {
            return -1;
        }
        double dLat = Math.toRadians(dbl(m, "lat", 0) - lat), dLng = Math.toRadians(dbl(m, "lng", 0) - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(dbl(m, "lat", 0))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String distanceText(double km) {
        return km < 0 ? "" : String.format("%.1fkm", km);
    }

    private static List<JsonObject> appraisesOf(Store st, long merchantId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : st.merchantAppraises()) {
            if (num(a, "merchantId", -1) == merchantId) {
                out.add(a);
            }
        }
        return out;
    }

    /** StoreDetailData.StoreDetail as the list shows it. */
    private static JsonObject storeItem(Store st, JsonObject m, JsonObject req) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"merchantId", "merchantName", "merchantType", "address", "merchantScore", "listPic", "serviceTagPic"}) {
            o.add(k, m.get(k));
        }
        o.addProperty("merchantScoreStr", numText(dbl(m, "merchantScore", 0)));
        o.addProperty("distance", req == null ? "" : distanceText(km(req, m)));
        o.addProperty("subTitle", appraisesOf(st, num(m, "merchantId", 0)).size() + "条评价");
        o.add("newMerchantTags", m.get("merchantTags"));
        o.add("merchantSaleServices", m.get("saleServices"));
        return o;
    }

    /** The search filters shared by merchants and commodities; price, service type and district are optional (0). */
    private static boolean matches(Store st, JsonObject m, JsonObject req) {
        long cityId = num(req, "cityId", 0);
        if (cityId > 0 && num(m, "cityId", 0) != cityId) {
            return false;
        }
        long lv2 = num(req, "districtLv2Id", 0), lv1 = num(req, "districtLv1Id", 0);
        if (lv2 > 0 ? num(m, "districtLv2Id", 0) != lv2 : lv1 > 0 && num(m, "districtLv1Id", 0) != lv1) {
            return false;
        }
        long serviceType = num(req, "serviceTypeId", 0);
        if (serviceType > 0) {
            boolean has = false;
            for (JsonElement t : m.getAsJsonArray("serviceTypes")) {
                has |= t.getAsLong() == serviceType;
            }
            if (!has) {
                return false;
            }
        }
        JsonObject distance = option(st, "distances", "distanceId", num(req, "distanceId", 0));
        return distance == null || km(req, m) >= 0 && km(req, m) <= dbl(distance, "km", 0);
    }

    private static JsonObject option(Store st, String list, String idKey, long id) {
        if (id <= 0) {
            return null;
        }
        for (JsonObject o : Store.list(st.seed.getAsJsonObject("searchFilters"), list)) {
            if (num(o, idKey, -1) == id) {
                return o;
            }
        }
        return null;
    }

    private static boolean inPrice(Store st, JsonObject req, double price) {
        JsonObject range = option(st, "prices", "priceId", num(req, "priceId", 0));
        return range == null || price >= dbl(range, "min", 0) && price < dbl(range, "max", 0);
    }

    private static boolean productMatches(JsonObject p, JsonObject req, String keyword) {
        long category = num(req, "categoryId", 0);
        return (category <= 0 || num(p, "categoryId", 0) == category)
                && (keyword.isEmpty() || str(p, "detailName", "").contains(keyword) || str(p, "subTagName", "").contains(keyword));
    }

    /** searchMerchant: the filters in the body, the page in the query. */
    static JsonObject searchMerchants(Store st, Req r) {
        final JsonObject req = r.body();
        String keyword = str(req, "keyword", "").trim();
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject m : st.merchants()) {
            boolean offers = false;
            for (JsonObject p : servicesOf(st, m)) {
                offers |= productMatches(p, req, "");
            }
            boolean named = keyword.isEmpty() || str(m, "merchantName", "").contains(keyword) || str(m, "address", "").contains(keyword);
            for (JsonObject p : servicesOf(st, m)) {
                named |= productMatches(p, req, keyword);
            }
            if (offers && named && matches(st, m, req) && inPrice(st, req, minPrice(st, m))) {
                found.add(m);
            }
        }
        found.sort(order(st, req, num(req, "sortId", 1)));
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject m : found) {
            items.add(storeItem(st, m, req));
        }
        return page(items, r.qInt("page", 1), PAGE_SIZE);
    }

    private static Comparator<JsonObject> order(final Store st, final JsonObject req, long sortId) {
        if (sortId == 2) {
            return Comparator.comparingDouble(m -> km(req, m));
        } else if (sortId == 3) {
            return Comparator.comparingDouble(m -> -dbl(m, "merchantScore", 0));
        } else if (sortId == 4) {
            return Comparator.comparingDouble(m -> minPrice(st, m));
        }
        return Comparator.comparingLong(m -> num(m, "merchantId", 0));
    }

    /** ProductListModels.ProductItem: a seed product as one merchant offers it. */
    private static JsonObject productItem(JsonObject p, JsonObject m, JsonObject req) {
        JsonObject o = Store.productJson(p);
        o.addProperty("merchantId", num(m, "merchantId", 0));
        o.addProperty("merchantName", str(m, "merchantName", ""));
        o.addProperty("distance", req == null ? "" : distanceText(km(req, m)));
        o.addProperty("serviceTypePic", "");
        return o;
    }

    /** searchCommodities: each service of each matching merchant. */
    static JsonObject searchCommodities(Store st, Req r) {
        final JsonObject req = r.body();
        String keyword = str(req, "keyword", "").trim();
        List<JsonObject[]> found = new ArrayList<JsonObject[]>();
        for (JsonObject m : st.merchants()) {
            if (!matches(st, m, req)) {
                continue;
            }
            for (JsonObject p : servicesOf(st, m)) {
                boolean named = productMatches(p, req, keyword) || !keyword.isEmpty() && str(m, "merchantName", "").contains(keyword) && productMatches(p, req, "");
                if (named && inPrice(st, req, dbl(p, "startPrice", 0))) {
                    found.add(new JsonObject[]{p, m});
                }
            }
        }
        long sortId = num(req, "sortId", 1);
        if (sortId == 2) {
            found.sort(Comparator.comparingDouble(pm -> km(req, pm[1])));
        } else if (sortId == 3) {
            found.sort(Comparator.comparingDouble(pm -> -dbl(pm[1], "merchantScore", 0)));
        } else if (sortId == 4) {
            found.sort(Comparator.comparingDouble(pm -> dbl(pm[0], "startPrice", 0)));
        }
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject[] pm : found) {
            items.add(productItem(pm[0], pm[1], req));
        }
        return page(items, r.qInt("page", 1), PAGE_SIZE);
    }

    /** Suggestions: 查找"keyword" (search the stores for it) when a store matches, then matching service and store names. */
    static JsonObject suggest(Store st, Req r) {
        JsonObject b = r.body();
        String keyword = str(b, "keyword", "").trim();
        JsonArray data = new JsonArray();
        if (keyword.isEmpty()) {
            return words(data);
        }
        List<String> names = new ArrayList<String>();
        boolean store = false;
        for (JsonObject m : st.merchants()) {
            String name = str(m, "merchantName", "");
            if (name.contains(keyword)) {
                store = true;
                names.add(name);
            }
            for (JsonObject p : servicesOf(st, m)) {
                String service = str(p, "detailName", "");
                if (service.contains(keyword) && !names.contains(service)) {
                    names.add(service);
                }
            }
        }
        if (store) {
            data.add("查找\"" + keyword + "\"");
        }
        for (String n : names) {
            data.add(n);
        }
        return words(data);
    }

    /** FilterOptions data[0]: seed filters with the categories of the products. */
    static JsonObject filters(Store st) {
        JsonObject f = st.seed.getAsJsonObject("searchFilters").deepCopy();
        JsonArray categories = new JsonArray();
        for (JsonObject c : st.categories) {
            JsonObject o = new JsonObject();
            o.add("categoryId", c.get("categoryId"));
            o.add("categoryName", c.get("categoryName"));
            categories.add(o);
        }
        f.add("categories", categories);
        return one(f);
    }

    static JsonObject merchantDetail(Store st, Req r) {
        JsonObject m = merchant(st, r.qLong("merchantId", -1));
        if (m == null) {
            return fail(-1, "门店不存在");
        }
        JsonObject o = storeItem(st, m, null);
        for (String k : new String[]{"merchantPhone", "headPic", "lat", "lng", "notice", "featureTags", "title", "merchantTags"}) {
            o.add(k, m.get(k));
        }
        int pics = 0;
        for (JsonElement g : m.getAsJsonArray("photos")) {
            pics += g.getAsJsonObject().getAsJsonArray("pics").size();
        }
        o.addProperty("picCount", pics);
        JsonArray cards = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("cikaProductIds")) {
            JsonObject c = cikaProductJson(st, cika(st, id.getAsLong()));
            JsonObject card = new JsonObject();
            for (String k : new String[]{"productId", "productName", "productSubName", "priceStr", "salesPriceStr", "headPic"}) {
                card.add(k, c.get(k));
            }
            cards.add(card);
        }
        o.add("cikaProducts", cards);
        return one(o);
    }

    static JsonObject photos(Store st, Req r) {
        JsonObject m = merchant(st, r.qLong("merchantId", -1));
        return m == null ? fail(-1, "门店不存在") : ok(m.getAsJsonArray("photos").deepCopy());
    }

    /** The merchant's service tags: 全部 (id 0) first, then the subTag of each service, in service order. */
    static JsonObject serviceTags(Store st, Req r) {
        JsonObject m = merchant(st, r.qLong("merchantId", -1));
        if (m == null) {
            return fail(-1, "门店不存在");
        }
        JsonArray data = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("tagId", 0);
        all.addProperty("name", "全部");
        data.add(all);
        List<Long> seen = new ArrayList<Long>();
        for (JsonObject p : servicesOf(st, m)) {
            long tag = num(p, "subTagId", 0);
            if (!seen.contains(tag)) {
                seen.add(tag);
                JsonObject t = new JsonObject();
                t.addProperty("tagId", tag);
                t.addProperty("name", str(p, "subTagName", ""));
                data.add(t);
            }
        }
        return ok(data);
    }

    /** get_services: the merchant's services with the tag (0: all), paged. */
    static JsonObject services(Store st, Req r) {
        JsonObject m = merchant(st, r.qLong("merchantId", -1));
        if (m == null) {
            return fail(-1, "门店不存在");
        }
        long tag = r.qLong("tagId", 0);
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject p : servicesOf(st, m)) {
            if (tag <= 0 || num(p, "subTagId", 0) == tag) {
                items.add(productItem(p, m, null));
            }
        }
        return page(items, r.qInt("page", 1), r.qInt("pageSize", PAGE_SIZE));
    }

    /** Appraise tags: 全部 (id 0) first, then the merchant's tags, each with its count. */
    static JsonObject appraiseTags(Store st, Req r) {
        JsonObject m = merchant(st, r.qLong("merchantId", -1));
        if (m == null) {
            return fail(-1, "门店不存在");
        }
        List<JsonObject> all = appraisesOf(st, num(m, "merchantId", 0));
        JsonArray data = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("appraiseTagId", 0);
        t.addProperty("appraiseTagName", "全部(" + all.size() + ")");
        data.add(t);
        for (JsonElement e : m.getAsJsonArray("appraiseTags")) {
            JsonObject tag = e.getAsJsonObject().deepCopy();
            int n = 0;
            for (JsonObject a : all) {
                n += num(a, "appraiseTagId", -1) == num(tag, "appraiseTagId", -2) ? 1 : 0;
            }
            tag.addProperty("appraiseTagName", str(tag, "appraiseTagName", "") + "(" + n + ")");
            data.add(tag);
        }
        return ok(data);
    }

    static JsonObject appraises(Store st, Req r) {
        long tag = r.qLong("tagId", 0);
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject a : appraisesOf(st, r.qLong("merchantId", -1))) {
            if (tag <= 0 || num(a, "appraiseTagId", -1) == tag) {
                items.add(a);
            }
        }
        return page(items, r.qInt("page", 1), PAGE_SIZE);
    }

    // ------------------------------------------------------------------ package cards

    static JsonObject cika(Store st, long productId) {
        for (JsonObject c : st.cikaProducts()) {
            if (num(c, "productId", -1) == productId) {
                return c;
            }
        }
        return null;
    }

    /** Card price: the sum of its items' uses at the card's per-use price; the old price at the items' shop price. */
    static double cikaPrice(Store st, JsonObject c) {
        double price = 0;
        for (JsonElement e : c.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            price += num(d, "count", 0) * dbl(d, "price", 0);
        }
        return price;
    }

    static JsonObject cikaProductJson(Store st, JsonObject c) {
        JsonObject o = c.deepCopy();
        double old = 0;
        JsonArray details = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = st.product(num(d, "detailId", 0));
            old += num(d, "count", 0) * dbl(p, "shopPrice", 0);
            JsonObject item = new JsonObject();
            item.add("commodityId", p.get("commodityId"));
            item.add("detailId", p.get("detailId"));
            item.add("commodityName", p.get("detailName"));
            item.add("headPic", p.get("headPic"));
            item.addProperty("serviceTypePic", "");
            item.add("count", d.get("count"));
            item.addProperty("priceStr", numText(dbl(d, "price", 0)));
            details.add(item);
        }
        double price = cikaPrice(st, c);
        o.addProperty("timecardProductId", num(c, "productId", 0));
        o.addProperty("priceStr", numText(price));
        o.addProperty("oldPriceStr", numText(old));
        o.addProperty("salesPriceStr", numText(old - price));
        o.add("details", details);
        JsonObject m = merchant(st, num(c, "merchantId", 0));
        JsonObject merchant = new JsonObject();
        merchant.add("merchantId", m.get("merchantId"));
        merchant.add("merchantName", m.get("merchantName"));
        o.add("merchant", merchant);
        return o;
    }

    static JsonObject cikaDetail(Store st, Req r) {
        JsonObject c = cika(st, r.qLong("productId", -1));
        return c == null ? fail(-1, "次卡不存在") : one(cikaProductJson(st, c));
    }

    static JsonObject cikaOrder(Store st, String id) {
        for (JsonObject o : st.cikaOrders()) {
            if (str(o, "cikaOrderId", "").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** PayInfo.PayBill for an amount due, with the balance channel usable when the balance covers it. */
    private static JsonObject bill(JsonObject u, String orderId, String merchantName, double money, int coupons, int cards) {
        JsonObject b = new JsonObject();
        b.addProperty("orderId", orderId);
        b.addProperty("merchantName", merchantName);
        b.addProperty("payMoney", money);
        b.addProperty("payMoneyStr", numText(money));
        b.addProperty("couponCount", coupons);
        b.addProperty("cikaCount", cards);
        JsonObject first = new JsonObject();
        first.addProperty("salesFirstSingleId", 0);
        first.addProperty("salesFirstSingleName", "");
        first.addProperty("price", 0);
        first.addProperty("priceStr", "0");
        b.add("canUseSalesFirstSingle", first);
        b.add("payChannel", OrderApi.payChannels(u, money));
        return b;
    }

    /** cikaOrder/create {productId}: a new unpaid card order priced from the card's items. */
    static JsonObject createCikaOrder(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject c = cika(st, num(r.body(), "productId", -1));
        if (c == null) {
            return fail(-1, "次卡不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cikaOrderId", "C" + (9001 + st.cikaOrders().size()));
        o.add("userId", u.get("userId"));
        o.add("productId", c.get("productId"));
        o.addProperty("status", 1);
        o.addProperty("paid", false);
        o.addProperty("money", cikaPrice(st, c));
        long now = System.currentTimeMillis();
        o.addProperty("ctime", now);
        o.addProperty("expireTime", now + num(c, "serviceDays", 0) * 24L * 3600000L);
        JsonArray details = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("details")) {
            JsonObject d = new JsonObject();
            d.add("detailId", e.getAsJsonObject().get("detailId"));
            d.add("canUseCount", e.getAsJsonObject().get("count"));
            details.add(d);
        }
        o.add("details", details);
        st.cikaOrders().add(o);
        JsonObject m = merchant(st, num(c, "merchantId", 0));
        return one(bill(u, str(o, "cikaOrderId", ""), str(m, "merchantName", ""), cikaPrice(st, c), 0, 0));
    }

    /**
     * Settles a package-card order: blmBalancePay debits the balance (when it covers the amount) and
     * appends a balance record; the billing channels answer unpaid. For payService to call on a
     * card order id (see cikaOrder).
     */
    static JsonObject payCika(Store st, JsonObject u, JsonObject o, String platform) {
        JsonObject d = new JsonObject();
        d.addProperty("alreadyPaid", 0);
        d.addProperty("payUrl", "");
        if (o.get("paid").getAsBoolean()) {
            return fail(-1, "订单已支付");
        }
        if (!"blmBalancePay".equals(platform)) {
            return one(d);
        }
        double money = dbl(o, "money", 0);
        double balance = Double.parseDouble(str(u, "balance", "0"));
        if (balance < money) {
            return fail(-1, "余额不足");
        }
        AccountApi.credit(st, u, BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).negate(), "购买次卡");
        o.addProperty("paid", true);
        d.addProperty("alreadyPaid", 1);
        return one(d);
    }

    /** PackageData.PackageItem of a card order. */
    private static JsonObject cardJson(Store st, JsonObject o) {
        JsonObject c = cika(st, num(o, "productId", 0));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JsonObject j = new JsonObject();
        j.add("cikaOrderId", o.get("cikaOrderId"));
        j.add("status", o.get("status"));
        j.add("productName", c.get("productName"));
        j.addProperty("orderCreateDateTimeStr", day.format(new Date(num(o, "ctime", 0))));
        j.addProperty("expireDateTimeStr", day.format(new Date(num(o, "expireTime", 0))));
        JsonObject m = merchant(st, num(c, "merchantId", 0));
        JsonObject merchant = new JsonObject();
        merchant.add("merchantId", m.get("merchantId"));
        merchant.add("merchantName", m.get("merchantName"));
        j.add("merchant", merchant);
        JsonArray details = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("details")) {
            JsonObject p = st.product(num(e.getAsJsonObject(), "detailId", 0));
            JsonObject d = new JsonObject();
            d.add("commodityId", p.get("commodityId"));
            d.add("detailId", p.get("detailId"));
            d.add("commodityName", p.get("detailName"));
            d.add("headPic", p.get("headPic"));
            d.add("canUseCount", e.getAsJsonObject().get("canUseCount"));
            details.add(d);
        }
        j.add("details", details);
        return j;
    }

    private static List<JsonObject> paidCards(Store st, long userId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : st.cikaOrders()) {
            if (num(o, "userId", -1) == userId && o.get("paid").getAsBoolean()) {
                out.add(o);
            }
        }
        return out;
    }

    /** myCika: the user's paid cards, newest first, paged. */
    static JsonObject myCards(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        List<JsonObject> cards = paidCards(st, num(u, "userId", -1));
        cards.sort(Comparator.comparingLong(o -> -num(o, "ctime", 0)));
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject o : cards) {
            items.add(cardJson(st, o));
        }
        return page(items, r.qInt("page", 1), PAGE_SIZE);
    }

    /** Usable cards for an order: paid, status 1, with a use left of one of the order's items. */
    private static List<JsonObject> usable(Store st, JsonObject u, JsonObject order) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (order == null) {
            return out;
        }
        for (JsonObject o : paidCards(st, num(u, "userId", -1))) {
            boolean fits = false;
            for (JsonElement e : o.getAsJsonArray("details")) {
                for (JsonElement i : order.getAsJsonArray("items")) {
                    fits |= num(e.getAsJsonObject(), "canUseCount", 0) > 0
                            && num(e.getAsJsonObject(), "detailId", -1) == num(i.getAsJsonObject(), "detailId", -2);
                }
            }
            if (num(o, "status", 0) == 1 && fits) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject usableCards(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject o : usable(st, u, OrderApi.order(st, u, r.q("orderId")))) {
            items.add(cardJson(st, o));
        }
        return ok(Store.array(items));
    }

    /** toPay: the bill of a booking order, with the user's unused coupons and usable cards counted. */
    static JsonObject toPay(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject o = OrderApi.order(st, u, r.q("orderId"));
        if (o == null) {
            return fail(-1, "订单不存在");
        }
        int coupons = 0;
        for (JsonObject c : st.coupons) {
            coupons += num(c, "userId", -1) == num(u, "userId", -2) && num(c, "status", 0) == 1 ? 1 : 0;
        }
        return one(bill(u, str(o, "id", ""), "白鹭美", dbl(o, "money", 0), coupons, usable(st, u, o).size()));
    }
}
