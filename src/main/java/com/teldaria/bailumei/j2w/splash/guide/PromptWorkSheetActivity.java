/*
 * Appointment worksheet guide. OK sets and commits AppConfig's isNotNewerAppointmentWorkSheet
 * flag, then finishes with a fade. Returning true for the back key keeps back from dismissing it.
 */
package com.teldaria.bailumei.j2w.splash.guide;

import android.view.KeyEvent;

import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.AppConfig;

import j2w.team.mvp.J2WActivity;

public class PromptWorkSheetActivity extends J2WActivity {

    @Override
    public int layoutId() {
        return R.layout.layout_prompt_worksheet;
    }

    @OnClick(R.id.btn_ok)
    public void onClose() {
        AppConfig.getInstance().isNotNewerAppointmentWorkSheet = true;
        AppConfig.getInstance().commit();
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
