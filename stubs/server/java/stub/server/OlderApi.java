/*
 * Part of the backend stand-in (see BackendServer): the calls of the older J2W screens that no other
 * part serves — ProductHttp.getPackageSubProducts (product/PackageActivity: the items sold with a
 * product at a package price) and BookingHttp.getWorkSheet (worksheet/BeauticianWorksheetFragment: her
 * day, the same hours CatalogApi derives for her schedule). Packages come from the seed's "olderPackages" block (a product's
 * detailId, the package id, and per sub-item its detailId, package price and saving); the items
 * themselves are the store's products.
 */
package stub.server;

import static stub.server.BackendServer.fail;
import static stub.server.BackendServer.ok;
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
}
