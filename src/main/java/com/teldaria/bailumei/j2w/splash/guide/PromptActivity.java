/*
 * Full-screen guide for a newly registered user. The close image records in UserConfig that the
 * user is not new and finishes with a fade.
 */
package com.teldaria.bailumei.j2w.splash.guide;

import android.view.KeyEvent;

import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import j2w.team.mvp.J2WActivity;

/**
 * description:首次注册是否领取优惠券引导页面
 */
public class PromptActivity extends J2WActivity {

    @Override
    public int layoutId() {
        return R.layout.dialog_coupon_newer;
    }

    @OnClick(R.id.iv_konw)
    public void onClose() {
         UserConfig.getInstance().setNotNewer(true);
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back does not close the guide.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
