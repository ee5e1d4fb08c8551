/*
 * Part of the backend stand-in (see BackendServer): the chat's user info
 * (HomeHttp.requestRongUserInfoProvider), asked by the IM kit for the names and portraits in a
 * conversation. The IM user id of an app user is "u" + its user id, of a store its merchantId.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stub.server.BackendServer.okMsg;
import static stub.server.BackendServer.one;
import static stub.server.Store.num;
import static stub.server.Store.str;

final class ChatApi {

    private ChatApi() {
    }

    static void register(BackendServer s, final Store st) {
        s.on("POST", "/blm/open/im/user_info", r -> userInfo(st, r));
    }

    /** imUids = [user IM id, store IM id], one of them empty: answers that one's name and portrait. */
    static JsonObject userInfo(Store st, Req r) {
        JsonArray ids = r.body().getAsJsonArray("imUids");
        String userImId = ids != null && ids.size() > 0 ? ids.get(0).getAsString() : "";
        String storeImId = ids != null && ids.size() > 1 ? ids.get(1).getAsString() : "";
        JsonObject info = new JsonObject();
        JsonObject u = userImId.matches("u\\d+") ? st.userById(Long.parseLong(userImId.substring(1))) : null;
        if (u != null) {
            info.addProperty("name", str(u, "nickName", ""));
            info.addProperty("pic", str(u, "headPic", ""));
            return one(info);
        }
        for (JsonObject m : st.merchants()) {
            if (!storeImId.isEmpty() && storeImId.equals(String.valueOf((long) num(m, "merchantId", 0)))) {
                info.addProperty("name", str(m, "merchantName", ""));
                info.addProperty("pic", str(m, "headPic", ""));
                return one(info);
            }
        }
        return okMsg("没有该用户");
    }
}
