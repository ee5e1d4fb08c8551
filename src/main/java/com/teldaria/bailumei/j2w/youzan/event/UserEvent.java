/*
 * Answers the web page's request for user info. If the app has a logged-in user with a cached
 * Youzan profile, it copies that profile into a YouzanUser and registers it synchronously against
 * the bridge's WebView. Otherwise it opens the login screen.
 */
package com.teldaria.bailumei.j2w.youzan.event;

import android.content.Intent;
import android.webkit.WebView;

import com.teldaria.bailumei.j2w.home.model.YouzanLoginInfo;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.web.bridge.IBridgeEnv;
import com.youzan.sdk.web.event.UserInfoEvent;

import j2w.team.common.log.L;

public final class UserEvent extends UserInfoEvent {
     @Override
    public void call(IBridgeEnv iBridgeEnv) {

         YouzanLoginInfo.DataEntity yzInfo = UserConfig.getInstance().getYouzanUserInfo();
         // Both checks are needed because registerUser reads the profile again and uses it without
         // a null check.
         if (UserConfig.getInstance().userId > 0 && yzInfo != null) {
             registerUser(iBridgeEnv.getWebView());
         } else {
             // 未登录或没有有赞用户信息，拉起登录界面
				Intent intent = new Intent(iBridgeEnv.getActivity(),
						LoginActivity.class);
				iBridgeEnv.getActivity().startActivity(intent);
         }
    }

    /**
     * 注册用户
     */
    public void registerUser(WebView webView) {
        // This method has no null check of its own, so callers must make sure a profile is cached
        // first, as call does.
        YouzanLoginInfo.DataEntity dataEntity = UserConfig.getInstance().getYouzanUserInfo();
        YouzanUser youzanUser = new YouzanUser();
        // noinspection ConstantConditions
        youzanUser.setUserId(dataEntity.userId);
        youzanUser.setAvatar(dataEntity.avatar);
        try {
            // Gender is stored as text. A non-numeric value is logged and left unset, and
            // registration still goes ahead.
            youzanUser.setGender(Integer.parseInt(dataEntity.gender));
        } catch (NumberFormatException e) {
            L.e("gender: " + dataEntity.gender);
        }
        youzanUser.setNickName(dataEntity.nickName);
        youzanUser.setTelephone(dataEntity.telephone);
        youzanUser.setUserName(dataEntity.userName);
        // This is the synchronous variant, tied to the given WebView. H5Activity uses the
        // asynchronous one with a callback instead.
        YouzanSDK.syncRegisterUser(webView, youzanUser);
    }
}
