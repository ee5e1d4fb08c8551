/*
 * Part of the backend stand-in (see BackendServer): the account entry besides the two logins in
 * StartApi — SMS codes for registration and password reset (AboutPwdHttp.requestVerifyCode),
 * registration, forgotten and changed password, logout (MyInfoHttp.loginoutUser), feedback
 * (FeedBackHttp) and the own server's about/service pages the settings open.
 */
package stub.server;

import com.google.gson.JsonObject;

import static stub.server.BackendServer.fail;
import static stub.server.BackendServer.okMsg;
import static stub.server.Store.str;

final class AccountEntryApi {

    private AccountEntryApi() {
    }

    static void register(BackendServer s, final Store st) {
        s.on("GET", "/base/open/sms/sms_send", r -> StartApi.sendSmsCode(st, r.q("phone"), r.q("opt")));
        s.on("POST", "/blm/v3/open/user/reg", r -> register(st, r.body()));
        s.on("POST", "/blm/open/user/forgetpwd", r -> forgetPassword(st, r.body()));
        s.on("POST", "/blm/bg/user/modify_passwd", r -> changePassword(st, r));
        s.on("POST", "/blm/user/v2/logout", r -> logout(st, r.body()));
        s.on("POST", "/suggestionBack/user/suggestionBack/add", r -> feedBack(st, r));
        s.onPrefix("GET", "/coupon/open/pg/", r -> st.page(r.path.substring("/coupon/open/pg/".length())));
    }

    /** RegistModel{phone, vcode, password, channel}: a new user, signed in (RegistUserModel). */
    static JsonObject register(Store st, JsonObject b) {
        String phone = str(b, "phone", "");
        if (!StartApi.useSmsCode(st, phone, "user_reg", str(b, "vcode", ""))) {
            return fail(-1, "验证码错误");
        }
        if (st.userByPhone(phone) != null) {
            return fail(-1, "该手机号已注册");
        }
        JsonObject u = st.createUser(phone);
        u.addProperty("password", str(b, "password", ""));
        u.addProperty("channel", str(b, "channel", ""));
        return StartApi.loginReply(st, u);
    }

    /** RegistModel{phone, vcode, password}: a new password for the phone, checked by its code. */
    static JsonObject forgetPassword(Store st, JsonObject b) {
        String phone = str(b, "phone", "");
        JsonObject u = st.userByPhone(phone);
        if (u == null) {
            return fail(-1, "用户不存在");
        }
        if (!StartApi.useSmsCode(st, phone, "user_forget_pwd", str(b, "vcode", ""))) {
            return fail(-1, "验证码错误");
        }
        u.addProperty("password", str(b, "password", ""));
        return okMsg("密码修改成功");
    }

    /** The session user's new password, checked by the code sent to the user's own phone. */
    static JsonObject changePassword(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return fail(BackendServer.NOT_LOGGED_IN, BackendServer.NOT_LOGGED_IN_MSG);
        }
        JsonObject b = r.body();
        if (!StartApi.useSmsCode(st, str(u, "phone", ""), "user_forget_pwd", str(b, "vcode", ""))) {
            return fail(-1, "验证码错误");
        }
        u.addProperty("password", str(b, "password", ""));
        return okMsg("密码重置成功");
    }

    /** ModelUserToken{tokenId}: ends that session. */
    static JsonObject logout(Store st, JsonObject b) {
        st.sessions.remove(str(b, "tokenId", ""));
        return okMsg("已退出登录");
    }

    /** ModelFeedBack{phone, message} from the user: kept with the time. */
    static JsonObject feedBack(Store st, Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return fail(BackendServer.NOT_LOGGED_IN, BackendServer.NOT_LOGGED_IN_MSG);
        }
        JsonObject b = r.body();
        if (str(b, "message", "").trim().isEmpty()) {
            return fail(-1, "反馈内容不能为空");
        }
        JsonObject f = new JsonObject();
        f.add("userId", u.get("userId"));
        f.addProperty("phone", str(b, "phone", ""));
        f.addProperty("message", str(b, "message", ""));
        f.addProperty("ctime", System.currentTimeMillis());
        st.feedbacks.add(f);
        return okMsg("感谢您的反馈");
    }
}
