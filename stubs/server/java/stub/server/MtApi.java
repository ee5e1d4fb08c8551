/*
 * Part of the backend stand-in (see BackendServer): the MT screens' calls (core/http/MTHttpUrl) that
 * no other part serves at their paths — registration, the push token, logout, the user's coupons of one
 * status and an order's evaluation — answered as the other parts answer the same jobs; and the
 * Baidu place search web call the MT place search makes (MTHttpUrl.BAIDU_LOCAL, the setting
 * bailumei.baidu), answered from the seed's "mtPlaces" in Baidu's reply form.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stub.server.BackendServer.ok;
import static stub.server.Store.num;

final class MtApi {

    private MtApi() {
    }

    static void register(BackendServer s, final Store st) {
        s.on("POST", "/blm/open/user/reg", r -> AccountEntryApi.register(st, r.body()));
        s.on("POST", "/base/open/push/update_token", r -> StartApi.sendToken(st, r));
        s.on("GET", "/blm/bg/user/coupons/find_all", r -> coupons(st, r));
        s.on("POST", "/blm/bg/user/order/appraise", r -> OrderApi.appraise(st, r));
        s.on("GET", "/place/v2/search", r -> places(st, r));
        s.on("POST", "/blm/bg/user/logout", r -> {
            JsonObject token = new JsonObject();
            token.addProperty("tokenId", r.header("lg_code"));
            return AccountEntryApi.logout(st, token);
        });
    }

    /** Places whose name or address holds query, in the region (city) when one is given; 10 a page from page_num 0. */
    static JsonObject places(Store st, Req r) {
        String query = r.q("query") == null ? "" : r.q("query");
        String region = r.q("region");
        int page = r.qInt("page_num", 0);
        JsonArray results = new JsonArray();
        int found = 0;
        for (JsonObject p : Store.list(st.seed, "mtPlaces")) {
            if ((region == null || Store.str(p, "city", "").startsWith(region))
                    && (Store.str(p, "name", "").contains(query) || Store.str(p, "address", "").contains(query))
                    && found++ / 10 == page) {
                JsonObject o = new JsonObject();
                o.add("name", p.get("name"));
                o.add("address", p.get("address"));
                JsonObject location = new JsonObject();
                location.add("lat", p.get("lat"));
                location.add("lng", p.get("lng"));
                o.add("location", location);
                results.add(o);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("message", "ok");
        reply.addProperty("total", found);
        reply.add("results", results);
        return reply;
    }

    /** The session user's coupons whose status (as AccountApi tells it; 10 = about to expire, still 1) is the asked one. */
    static JsonObject coupons(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return AccountApi.notLoggedIn();
        }
        long status = r.qLong("status", 1);
        JsonArray data = new JsonArray();
        for (JsonObject c : st.coupons) {
            long s = AccountApi.couponStatus(c);
            if (num(c, "userId", 0) == AccountApi.userId(u) && (s == 10 ? 1 : s) == status) {
                JsonObject o = c.deepCopy();
                o.addProperty("status", s);
                data.add(o);
            }
        }
        return ok(data);
    }
}
