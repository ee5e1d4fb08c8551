/*
 * Two-step home guide that reuses one layout. The first OK tap marks the home guide as seen in
 * AppConfig and switches the views to the beautician hint. The second tap finishes with a fade.
 * Back is consumed throughout.
 */
package com.teldaria.bailumei.j2w.splash.guide;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.AppConfig;

import j2w.team.mvp.J2WActivity;

public class PromptHomeActivity extends J2WActivity {

    @InjectView(R.id.rl_main)
    RelativeLayout rl_main;
    @InjectView(R.id.tv_msg)
    TextView msg;

    @InjectView(R.id.iv_shouye)
    View iv_shouye;
    @InjectView(R.id.view_one)
    View tv_tabs_one;

    @InjectView(R.id.iv_zhishi)
    View iv_zhishi;
    @InjectView(R.id.view_two)
    View tv_tabs_two;
    /**
     * Records which step is showing: false on the first page, true after showBeautician.
     */
    boolean isBeauticianShown;

    @Override
    public int layoutId() {
        return R.layout.layout_prompt_home;
    }

    @OnClick(R.id.btn_ok)
    public void onClose() {
        // The first tap commits isNotNewerHome before the second page appears, so the flag is
        // saved even if the user leaves on step two.
        if (!isBeauticianShown) {
            AppConfig.getInstance().isNotNewerHome = true;
            AppConfig.getInstance().commit();
            showBeautician();
        } else {
            finish();
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    /**
     * Swaps the message, shows the second tab's highlight in place of the first and changes the
     * backgrounds.
     */
    private void showBeautician() {
        isBeauticianShown = true;
        msg.setText("点击美容师可以查看并预约您喜欢的美容师哦~");
        iv_shouye.setVisibility(View.GONE);
        iv_zhishi.setVisibility(View.VISIBLE);
        tv_tabs_one.setBackgroundResource(R.drawable.bg_prompt_shouye);
        tv_tabs_two.setBackgroundResource(R.drawable.icon_tabs);
        rl_main.setBackgroundResource(R.drawable.bg_prompt_shouye);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
