/*
 * Part of the backend stand-in (see BackendServer): the home's pop-up (seed "homePopup", served in
 * the home data) and the points shop behind the "mine" tab and the /points deep link —
 * WebHttp.getDuibaData makes the user's sign-in URL for the points mall, and the points mall pages
 * that URL and its rule link open (seed "pointShop").
 */
package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static stub.server.BackendServer.fail;
import static stub.server.BackendServer.one;
import static stub.server.Store.dbl;
import static stub.server.Store.str;

final class HomeApi {

    private HomeApi() {
    }

    static void register(BackendServer s, final Store st) {
        s.on("GET", "/open/duiba/login", r -> duibaLogin(st, r));
        s.on("GET", "/duiba/autoLogin", r -> pointMall(st, r));
        s.on("GET", "/duiba/rule", r -> page("积分规则", str(st.seed.getAsJsonObject("pointShop"), "rule", "")));
    }

    /** home/model/ModelHome.AtUpShowVoEntity: the pop-up the home shows ("" image = none). */
    static JsonObject popup(Store st) {
        return st.seed.has("homePopup") ? st.seed.getAsJsonObject("homePopup") : st.home.getAsJsonObject("atUpShowVo");
    }

    /** How the "mine" tab opens the points shop: 1 the points mall, else the own points page. */
    static long pointShoppingType(Store st) {
        return Store.num(st.seed.getAsJsonObject("pointShop"), "pointShoppingType", 0);
    }

    /** web/model/ModelDuiba data[0]: the points mall sign-in URL for the session user, and the rules. */
    static JsonObject duibaLogin(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return fail(BackendServer.NOT_LOGGED_IN, BackendServer.NOT_LOGGED_IN_MSG);
        }
        JsonObject d = new JsonObject();
        d.addProperty("url", "${server}duiba/autoLogin?uid=" + u.get("userId").getAsString()
                + "&credits=" + (long) dbl(u, "bonusScore", 0) + "&timestamp=" + System.currentTimeMillis());
        d.addProperty("pointRuleUrl", "${server}duiba/rule");
        return one(d);
    }

    /** The points mall as the signed-in user sees it: name and points. */
    static BackendServer.Raw pointMall(Store st, Req r) {
        JsonObject u = st.userById(r.qLong("uid", -1));
        if (u == null) {
            return page("积分商城", "请先登录");
        }
        return page("积分商城", str(u, "nickName", "") + " 的积分：" + (long) dbl(u, "bonusScore", 0));
    }

    static BackendServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>";
        return new BackendServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
