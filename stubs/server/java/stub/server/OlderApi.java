/*
 * Part of the backend stand-in (see BackendServer): the calls of the older J2W screens that no other
 * part serves — ProductHttp.getPackageSubProducts (product/PackageActivity: the items sold with a
 * product at a package price) and BookingHttp.getWorkSheet (worksheet/BeauticianWorksheetFragment: her
 * day, the same hours CatalogApi derives for her schedule). Packages come from the seed's "olderPackages" block (a product's
 * detailId, the package id, and per sub-item its detailId, package price and saving); the items
 * themselves are the store's products. The older beautician profile (BeautyHttp.loadBeautyDetail: her
 * profile and the items she offers in the face, body and massage groups s0001..s0003, by category 1..3)
 * and a product by its detailId (BeautyHttp.loadItemDetailList) with the older field names.
 */
package stub.server;

import static stub.server.BackendServer.fail;
import static stub.server.BackendServer.ok;
import static stub.server.BackendServer.one;
import static stub.server.Store.num;
import static stub.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class OlderApi {

    private OlderApi() {
    }

    static void register(BackendServer s, final Store st) {
        s.on("GET", "/base/open/v2/user/itemdetail/find_Package", r -> packageItems(st, r));
        s.on("GET", "/blm/open/beautician/schedul/view", r -> CatalogApi.hours(st, r));
        s.on("GET", "/blm/open/beautician/item/find_by_category", r -> beauticianProfile(st, r));
        s.onPrefix("GET", "/blm/open/item_detail/view/", r -> {
            JsonObject p = st.product(Long.parseLong(r.path.substring(r.path.lastIndexOf('/') + 1)));
            return p == null ? fail(-1, "项目不存在") : one(olderProduct(p));
        });
    }

    /** ModelProduct: the package's sub-items as products, each with id, packagePrice and packageOffPrice. */
    static JsonObject packageItems(Store st, Req r) {
        long detailId = r.qLong("detailId", 0);
        String packageId = r.q("packageId");
        for (JsonObject pk : Store.list(st.seed, "olderPackages")) {
            if (num(pk, "detailId", 0) != detailId || !str(pk, "packageId", "").equals(packageId)) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonObject sub : Store.list(pk, "items")) {
                JsonObject p = CatalogApi.productOf(st, num(sub, "detailId", 0), 0);
                if (p == null) {
                    continue;
                }
                JsonObject d = Store.productJson(p);
                d.addProperty("id", num(sub, "detailId", 0));
                d.addProperty("packagePrice", str(sub, "packagePrice", "0"));
                d.addProperty("packageOffPrice", str(sub, "packageOffPrice", "0"));
                items.add(d);
            }
            return ok(items);
        }
        return fail(-1, "该套餐不存在");
    }

    /** ModelBeautyDetail: {beautician, categories {s0001, s0002, s0003}} for one beautician. */
    static JsonObject beauticianProfile(Store st, Req r) {
        JsonObject b = BookingApi.beautician(st, r.qLong("beauticianId", 0));
        if (b == null) {
            return fail(-1, "美容师不存在");
        }
        JsonObject beautician = StartApi.beauticianJson(st, b, 0, 0);
        JsonObject profile = CatalogApi.entry(st, "beauticianProfiles", "id", num(b, "id", 0));
        for (String k : new String[]{"experience", "favor"}) {
            if (profile != null && profile.has(k)) {
                beautician.add(k, profile.get(k));
            }
        }
        JsonObject categories = new JsonObject();
        for (int c = 1; c <= 3; c++) {
            JsonArray items = new JsonArray();
            for (JsonObject p : BookingApi.offered(st, b)) {
                if (num(p, "categoryId", 0) == c) {
                    items.add(olderProduct(p));
                }
            }
            categories.add("s000" + c, items);
        }
        JsonObject d = new JsonObject();
        d.add("beautician", beautician);
        d.add("categories", categories);
        return one(d);
    }

    /** A product as the older screens read it: id, detailHeadPic, minutes, money and moneyStr. */
    static JsonObject olderProduct(JsonObject p) {
        JsonObject o = Store.productJson(p);
        o.add("id", p.get("detailId"));
        o.add("detailHeadPic", p.get("headPic"));
        o.add("minutes", p.get("serviceMinutes"));
        o.add("money", p.get("startPrice"));
        o.add("moneyStr", o.get("startPriceStr"));
        return o;
    }

    /** A product's operation steps as the older detail reads them: their names joined by "##". */
    static String ops(JsonObject p) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject step : Store.list(p, "operationSteps")) {
            sb.append(sb.length() == 0 ? "" : "##").append(str(step, "operationStepName", ""));
        }
        return sb.toString();
    }
}
