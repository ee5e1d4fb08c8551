/*
 * Guide screen shown to a user new to the beautician feature. Closing it sets AppConfig's
 * isNotNewerBeautician flag, commits it and finishes with a fade.
 */
package com.teldaria.bailumei.j2w.splash.guide;

import android.view.KeyEvent;

import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.AppConfig;

import j2w.team.mvp.J2WActivity;

public class PromptBeauticianActivity extends J2WActivity {

    @Override
    public int layoutId() {
        return R.layout.layout_prompt_beautician;
    }

    @OnClick(R.id.iv_product_commit)
    public void onClose() {
        AppConfig.getInstance().isNotNewerBeautician = true;
        // The field is only changed in memory until commit is called.
        AppConfig.getInstance().commit();
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed by returning true, so the button is the way out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
