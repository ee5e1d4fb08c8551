/*
 * Part of the backend stand-in (see BackendServer): the beautician and product screens —
 * BeautyHttp (beautician detail, her items, search, SKUs, favourite toggle), EvaluationHttp,
 * WorkSheetHttp.getWorkSheetBeauticianNew (her hours) and ProductHttp (tags, pages, detail,
 * favourite toggle). Profiles, seed evaluations, other customers' bookings, sale properties and
 * product extras come from the seed's "catalog" block; hours are derived from her working hours and
 * the orders in Store.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.BackendServer.fail;
import static stub.server.BackendServer.okMsg;
import static stub.server.BackendServer.one;
import static stub.server.Store.dbl;
import static stub.server.Store.num;
import static stub.server.Store.numText;
import static stub.server.Store.str;

final class CatalogApi {

    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;

    private CatalogApi() {
    }

    static void register(BackendServer s, final Store st) {
        st.evaluations.addAll(Store.list(catalog(st), "evaluations"));
        // Other customers' bookings, dated from today, so her hours show busy ones.
        for (JsonObject o : Store.list(catalog(st), "bookings")) {
            o.addProperty("bookingDate", StartApi.startOfDay(System.currentTimeMillis()) + num(o, "dayOffset", 0) * DAY);
            st.orders.add(o);
        }
        // BeautyHttp
        s.onPrefix("GET", "/blm/open/beautician/view/", r -> beautician(st, r));
        s.on("GET", "/base/open/v3/user/view_beautician_project_detail", r -> beauticianItems(st, r));
        s.on("GET", "/base/open/v2/user/pg/serach_beautician", r -> search(st, r));
        s.on("POST", "/collectBeautician/user/beautician/collect/addOrUpdate",
                r -> toggle(r, st.favoriteBeauticians, r.qLong("beauticianId", 0)));
        s.on("GET", "/base/open/v3/user/itemdetail/get_sale_property", r -> saleProperties(st, r));
        // EvaluationHttp, WorkSheetHttp
        s.onPrefix("GET", "/blm/open/pg/beautician/appraise/", r -> evaluations(st, r));
        s.on("GET", "/blm/schedul/v2/open/beautician/schedul/view", r -> hours(st, r));
        // ProductHttp
        s.on("GET", "/base/open/v3/user/itemdetail/gettags_by_itemno", r -> tags(st, r));
        s.on("GET", "/base/open/v3/user/itemdetail/get_by_page", r -> products(st, r));
        s.on("GET", "/base/open/v3/user/itemdetail/get_detail", r -> productDetail(st, r));
        s.on("POST", "/collectItem/user/item/collect/addOrUpdateV30", r -> {
            // The favourites list sends the product's detailId here.
            JsonObject p = productOf(st, r.qLong("commodityId", 0), r.qLong("commodityId", 0));
            return toggle(r, st.favoriteProducts, p == null ? 0 : num(p, "commodityId", 0));
        });
    }

    static JsonObject catalog(Store st) {
        return st.seed.has("catalog") ? st.seed.getAsJsonObject("catalog") : new JsonObject();
    }

    /** The entry of the catalog list whose key field equals id, or null. */
    static JsonObject entry(Store st, String list, String key, long id) {
        for (JsonObject o : Store.list(catalog(st), list)) {
            if (num(o, key, -1) == id) {
                return o;
            }
        }
        return null;
    }

    static JsonObject beauticianById(Store st, long id) {
        for (JsonObject b : st.beauticians) {
            if (b.get("id").getAsLong() == id) {
                return b;
            }
        }
        return null;
    }

    static boolean favorite(Req r, Map<Long, Set<Long>> favorites, long id) {
        JsonObject u = r.user();
        Set<Long> ids = u == null ? null : favorites.get(u.get("userId").getAsLong());
        return ids != null && ids.contains(id);
    }

    /** Adds or removes the id in the user's set; the reply's msg tells which. */
    static JsonObject toggle(Req r, Map<Long, Set<Long>> favorites, long id) {
        JsonObject u = r.user();
        if (u == null) {
            return fail(BackendServer.NOT_LOGGED_IN, BackendServer.NOT_LOGGED_IN_MSG);
        }
        if (id <= 0) {
            return fail(-1, "收藏对象不存在");
        }
        Set<Long> ids = favorites.get(u.get("userId").getAsLong());
        if (ids == null) {
            ids = new HashSet<Long>();
            favorites.put(u.get("userId").getAsLong(), ids);
        }
        if (ids.remove(id)) {
            return okMsg("取消收藏");
        }
        ids.add(id);
        return okMsg("收藏成功");
    }

    // ------------------------------------------------------------------ beautician

    static List<JsonObject> evaluationsOf(Store st, long beauticianId, int isOk) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject e : st.evaluations) {
            if (num(e, "beauticianId", -1) == beauticianId && (isOk == 0 || num(e, "isOk", 0) == isOk)) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * The hour grid of one day: 2 free; 1 busy, past or outside her hours; 0 beyond the bookable
     * days.
     */
    static JsonArray dayHours(Store st, JsonObject b, long midnight) {
        long now = System.currentTimeMillis();
        boolean inRange = midnight < StartApi.startOfDay(now) + StartApi.canBookingDays(st) * DAY;
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(midnight);
        JsonArray a = new JsonArray();
        for (int h = 0; h < 24; h++) {
            long t = midnight + h * HOUR;
            int status = !inRange ? 0 : t < now || h < num(b, "workStart", 9) || h >= num(b, "workEnd", 21)
                    || StartApi.busy(st, b.get("id").getAsLong(), t) ? 1 : 2;
            JsonObject o = new JsonObject();
            o.addProperty("hour", h);
            o.addProperty("status", status);
            o.addProperty("timestap", t);
            o.addProperty("dateStr", dateStr);
            a.add(o);
        }
        return a;
    }

    /** "0" when some hour in [from, to) is free, else "1" (busy). */
    static String block(JsonArray hours, int from, int to) {
        for (int h = from; h < to; h++) {
            if (hours.get(h).getAsJsonObject().get("status").getAsInt() == 2) {
                return "0";
            }
        }
        return "1";
    }

    /** beautician/model/ModelBeautician.Beautician: list fields, profile, counts, scores, week. */
    static JsonObject beautician(Store st, Req r) {
        long id = Long.parseLong(r.path.substring(r.path.lastIndexOf('/') + 1));
        JsonObject b = beauticianById(st, id);
        if (b == null) {
            return fail(-1, "美容师不存在");
        }
        JsonObject o = StartApi.beauticianJson(st, b, 0, 0);
        JsonObject profile = entry(st, "beauticianProfiles", "id", id);
        profile = profile == null ? new JsonObject() : profile;
        for (String k : new String[]{"workYear", "age", "experience", "favor"}) {
            if (profile.has(k)) {
                o.add(k, profile.get(k));
            }
        }
        o.addProperty("alreadyCollected", favorite(r, st.favoriteBeauticians, id) ? "1" : "0");
        o.addProperty("shareTitle", str(b, "name", ""));
        o.addProperty("shareSubTitle", str(b, "levelTip", ""));
        o.addProperty("shareIcon", "${server}img/share_icon.png");
        o.addProperty("shareUrl", str(profile, "shareUrl", ""));
        // Counts as the detail reads them: h good, c bad, a all.
        o.addProperty("hAppraise", String.valueOf(evaluationsOf(st, id, 1).size()));
        o.addProperty("cAppraise", String.valueOf(evaluationsOf(st, id, -1).size()));
        o.addProperty("aAppraise", String.valueOf(evaluationsOf(st, id, 0).size()));
        // Score breakdown rows in the dialog's order: professional, punctual, attitude.
        JsonArray scores = new JsonArray();
        for (String k : new String[]{"pro", "ktime", "atti"}) {
            JsonObject row = new JsonObject();
            row.addProperty("type", k);
            int[] counts = new int[6];
            for (JsonObject e : evaluationsOf(st, id, 0)) {
                counts[(int) Math.max(1, Math.min(5, num(e, k + "Score", 5)))]++;
            }
            for (int i = 1; i <= 5; i++) {
                row.addProperty("s" + i, counts[i]);
            }
            row.addProperty("sum", dbl(b, k + "Avg", 0));
            scores.add(row);
        }
        o.add("beauticianAppraiseDetailDtoMap", scores);
        JsonArray credentials = new JsonArray();
        for (JsonObject c : Store.list(profile, "credentials")) {
            JsonObject dto = c.deepCopy();
            dto.addProperty("id", credentials.size() + 1);
            JsonObject row = new JsonObject();
            row.addProperty("id", credentials.size() + 1);
            row.addProperty("beauticianId", id);
            row.add("credentialsDto", dto);
            credentials.add(row);
        }
        o.add("beauticianCredentialsDetailDtoList", credentials);
        JsonArray work = new JsonArray();
        for (JsonObject w : Store.list(profile, "workExperience")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", work.size() + 1);
            row.addProperty("beauticianId", id);
            row.addProperty("companyName", str(w, "companyName", ""));
            row.addProperty("jobStartTimeStr", str(w, "jobStart", ""));
            row.addProperty("jobStopTimeStr", str(w, "jobStop", ""));
            JsonObject position = new JsonObject();
            position.addProperty("id", work.size() + 1);
            position.addProperty("title", str(w, "title", ""));
            row.add("positionDto", position);
            work.add(row);
        }
        o.add("beauticianWorkExperienceDetailDtoList", work);
        // The coming days in morning / afternoon / evening blocks.
        JsonArray week = new JsonArray();
        long today = StartApi.startOfDay(System.currentTimeMillis());
        for (int d = 0; d < StartApi.canBookingDays(st); d++) {
            JsonArray hours = dayHours(st, b, today + d * DAY);
            JsonObject day = new JsonObject();
            day.addProperty("dateStr", new SimpleDateFormat("MM-dd").format(today + d * DAY));
            day.addProperty("morning", block(hours, 0, 12));
            day.addProperty("afternoon", block(hours, 12, 18));
            day.addProperty("evening", block(hours, 18, 24));
            week.add(day);
        }
        o.add("schedulVos", week);
        o.add("schedulVosNew", week);
        return one(o);
    }

    /** categorieNames of her categories and categories {"<id>": [products]}. */
    static JsonObject beauticianItems(Store st, Req r) {
        JsonObject b = beauticianById(st, r.qLong("beauticianId", 0));
        if (b == null) {
            return fail(-1, "美容师不存在");
        }
        JsonArray names = new JsonArray();
        JsonObject byCategory = new JsonObject();
        for (JsonElement c : st.categoriesJson()) {
            int categoryId = c.getAsJsonObject().get("categoryId").getAsInt();
            if (!b.getAsJsonArray("categoryIds").contains(c.getAsJsonObject().get("categoryId"))) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonObject p : st.products) {
                if (num(p, "categoryId", 0) == categoryId && num(p, "status", 1) == 1) {
                    items.add(Store.productJson(p));
                }
            }
            names.add(c);
            byCategory.add(String.valueOf(categoryId), items);
        }
        JsonObject d = new JsonObject();
        d.add("categorieNames", names);
        d.add("categories", byCategory);
        return one(d);
    }

    /** Available beauticians whose name holds the keyword, nearest first. */
    static JsonObject search(Store st, Req r) {
        String keyWord = r.q("keyWord") == null ? "" : r.q("keyWord").trim();
        double lat = r.qDouble("lat", 0);
        double lng = r.qDouble("lng", 0);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject b : st.beauticians) {
            if (num(b, "status", 0) != -2 && !keyWord.isEmpty() && str(b, "name", "").contains(keyWord)) {
                found.add(StartApi.beauticianJson(st, b, lat, lng));
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(dbl(a, "distance", 0), dbl(b, "distance", 0));
            }
        });
        return BackendServer.page(found, r.qInt("page", 1), r.qInt("pageSize", 10));
    }

    /** Her evaluations, newest first, filtered by isOk (0 all, 1 good, -1 bad), 10 a page. */
    static JsonObject evaluations(Store st, Req r) {
        long id = Long.parseLong(r.path.substring(r.path.lastIndexOf('/') + 1));
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject e : evaluationsOf(st, id, r.qInt("isOk", 0))) {
            JsonObject o = e.deepCopy();
            JsonObject u = st.userById(num(e, "userId", 0));
            String phone = u == null ? "" : str(u, "phone", "");
            if (!o.has("userPhone")) {
                o.addProperty("userPhone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            }
            if (!o.has("userHeadPic")) {
                o.addProperty("userHeadPic", u == null ? "" : str(u, "headPic", ""));
            }
            o.addProperty("dateStr", new SimpleDateFormat("yyyy-MM-dd").format(num(e, "ctime", 0)));
            found.add(o);
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(num(b, "ctime", 0), num(a, "ctime", 0));
            }
        });
        return BackendServer.page(found, r.qInt("page", 1), 10);
    }

    /** beautician/model/ModelBeautyWorkSheet data[0] for her and the day dateStr. */
    static JsonObject hours(Store st, Req r) throws ParseException {
        JsonObject b = beauticianById(st, r.qLong("beauticianId", 0));
        if (b == null) {
            return fail(-1, "美容师不存在");
        }
        String dateStr = r.q("dateStr");
        JsonArray hours = dayHours(st, b, new SimpleDateFormat("yyyy-MM-dd").parse(dateStr).getTime());
        JsonObject d = new JsonObject();
        d.addProperty("dateStr", dateStr);
        d.addProperty("fullyBookingMsg", block(hours, 0, 24).equals("1") ? "该美容师当天已约满" : "");
        d.add("scheduls", hours);
        return one(d);
    }

    // ------------------------------------------------------------------ products

    /** The product the ids name: by commodityId, else by detailId, also a SKU's. */
    static JsonObject productOf(Store st, long detailId, long commodityId) {
        JsonObject p = commodityId > 0 ? st.product(commodityId) : null;
        if (p == null && detailId > 0) {
            JsonObject sale = saleOf(st, detailId);
            p = st.product(sale == null ? detailId : num(sale, "commodityId", 0));
        }
        return p;
    }

    /** The SKU with that detailId (with its commodityId added), or null. */
    static JsonObject saleOf(Store st, long detailId) {
        for (JsonObject sp : Store.list(catalog(st), "saleProperties")) {
            for (JsonObject sale : Store.list(sp, "sales")) {
                if (num(sale, "detailId", -1) == detailId) {
                    JsonObject o = sale.deepCopy();
                    o.add("commodityId", sp.get("commodityId"));
                    return o;
                }
            }
        }
        return null;
    }

    /** The fields in which a SKU differs from its product. */
    static final String[] SALE_FIELDS = {"detailId", "startPrice", "shopPrice", "serviceMinutes", "salePropertInfo"};

    /** The product's SKUs: seeded ones, else the product itself as the only one. */
    static List<JsonObject> salesOf(Store st, JsonObject p) {
        JsonObject sp = entry(st, "saleProperties", "commodityId", num(p, "commodityId", 0));
        List<JsonObject> sales = new ArrayList<JsonObject>();
        if (sp != null) {
            for (JsonObject s : Store.list(sp, "sales")) {
                sales.add(s.deepCopy());
            }
        } else {
            JsonObject s = new JsonObject();
            for (String k : SALE_FIELDS) {
                s.add(k, p.get(k));
            }
            s.addProperty("isDefault", 1);
            s.add("serviceSalePropertys", new JsonArray());
            sales.add(s);
        }
        for (JsonObject s : sales) {
            s.addProperty("startPriceStr", numText(dbl(s, "startPrice", 0)));
            s.addProperty("shopPriceStr", numText(dbl(s, "shopPrice", 0)));
        }
        return sales;
    }

    /** booking/model/ModelChooesProductSPU data[0]; defaultSale is the SKU asked for, else the default. */
    static JsonObject saleProperties(Store st, Req r) {
        long detailId = r.qLong("detailId", 0);
        JsonObject p = productOf(st, detailId, r.qLong("commodityId", 0));
        if (p == null) {
            return fail(-1, "项目不存在");
        }
        JsonObject sp = entry(st, "saleProperties", "commodityId", num(p, "commodityId", 0));
        List<JsonObject> sales = salesOf(st, p);
        JsonObject def = sales.get(0);
        for (JsonObject s : sales) {
            if (num(s, "detailId", -1) == detailId || num(def, "detailId", -1) != detailId && num(s, "isDefault", 0) == 1) {
                def = s;
            }
        }
        JsonObject d = new JsonObject();
        d.add("cityId", p.get("cityId"));
        d.add("commodityId", p.get("commodityId"));
        d.add("categoryId", p.get("categoryId"));
        d.add("isLimitedTimeOffer", p.get("isLimitedTimeOffer"));
        d.add("salePropertys", sp == null ? new JsonArray() : sp.getAsJsonArray("salePropertys"));
        d.add("sales", Store.array(sales));
        d.add("defaultSale", def);
        return one(d);
    }

    /** product/model/ModelTags data[0]: the category and the sub-tags of its products. */
    static JsonObject tags(Store st, Req r) {
        int categoryId = r.qInt("categoryId", 0);
        JsonObject category = null;
        for (JsonElement c : st.categoriesJson()) {
            if (c.getAsJsonObject().get("categoryId").getAsInt() == categoryId) {
                category = c.getAsJsonObject();
            }
        }
        JsonArray tags = new JsonArray();
        Set<Long> seen = new HashSet<Long>();
        for (JsonObject p : st.products) {
            if (num(p, "categoryId", 0) == categoryId && num(p, "status", 1) == 1 && seen.add(num(p, "subTagId", 0))) {
                JsonObject t = new JsonObject();
                t.add("tagId", p.get("subTagId"));
                t.add("name", p.get("subTagName"));
                t.add("tagPic", p.get("subTagPic"));
                tags.add(t);
            }
        }
        if (category == null || tags.size() == 0) {
            return fail(-1, "该分类暂无项目");
        }
        JsonObject d = new JsonObject();
        d.add("category", category);
        d.add("tags", tags);
        return one(d);
    }

    /** Products on sale of the category and tag (0 = all), by sortNum, 10 a page. */
    static JsonObject products(Store st, Req r) {
        int categoryId = r.qInt("categoryId", 0);
        int tagId = r.qInt("tagId", 0);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject p : st.products) {
            if (num(p, "categoryId", 0) == categoryId && (tagId == 0 || num(p, "subTagId", 0) == tagId)
                    && num(p, "status", 1) == 1) {
                found.add(Store.productJson(p));
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(num(a, "sortNum", 0), num(b, "sortNum", 0));
            }
        });
        return BackendServer.page(found, r.qInt("page", 1), 10);
    }

    /** product/model/ModelProductNew data[0]: the product at the SKU asked for, favourite, extras. */
    static JsonObject productDetail(Store st, Req r) {
        long detailId = r.qLong("detailId", 0);
        JsonObject p = productOf(st, detailId, r.qLong("commodityId", 0));
        if (p == null) {
            return fail(-1, "项目不存在");
        }
        JsonObject detail = Store.productJson(p);
        List<JsonObject> sales = salesOf(st, p);
        for (JsonObject s : sales) {
            if (num(s, "detailId", -1) == detailId) {
                for (String k : new String[]{"detailId", "startPrice", "startPriceStr", "shopPrice", "shopPriceStr",
                        "serviceMinutes", "salePropertInfo"}) {
                    detail.add(k, s.get(k));
                }
            }
        }
        detail.addProperty("isHasMoreSalePropert", sales.size() > 1 ? 1 : 0);
        detail.addProperty("ops", OlderApi.ops(p));
        JsonObject extras = entry(st, "productExtras", "commodityId", num(p, "commodityId", 0));
        JsonObject d = new JsonObject();
        d.add("detail", detail);
        d.addProperty("alreadyCollected", favorite(r, st.favoriteProducts, num(p, "commodityId", 0)) ? "1" : "0");
        d.add("brands", extras == null ? new JsonArray() : extras.getAsJsonArray("brands"));
        d.add("products", extras == null ? new JsonArray() : extras.getAsJsonArray("products"));
        return one(d);
    }
}
