/*
 * Logs the current user out. logoutUser is marked @Background and sends the stored login code to
 * the server, then clears the local session in a finally block.
 */
package com.teldaria.bailumei.j2w.setup.presenter;

import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.model.ModelUserToken;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.setup.fragment.ISetUpFragment;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

public class SetUpPresenter extends BailumeiPresenter<ISetUpFragment> implements ISetUpPresenter {

    @Override
    @Background
    public void logoutUser() {
        MyInfoHttp http = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
        ModelUserToken modelUserToken = new ModelUserToken();
        // Read before the finally block calls logout, so the server receives the code of the
        // session being ended.
        modelUserToken.tokenId = UserConfig.getInstance().lgCode;
        try {
            http.loginoutUser(modelUserToken);
        } finally {
            // The server call's result is ignored; the local logout follows the request even if it fails.
            UserConfig.getInstance().logout();
        }
    }
}
