/*
 * Shows the new-user coupon prompt layout. Its only exit is the iv_konw button, which records that
 * the user is no longer new and closes with a fade.
 */
package com.teldaria.bailumei.j2w.splash;

import android.view.KeyEvent;

import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import j2w.team.mvp.J2WActivity;

public class PromptActivity extends J2WActivity
{

    public int layoutId()
    {
        return R.layout.dialog_coupon_newer;
    }

    @OnClick(R.id.iv_konw)
    public void onClose()
    {

        // The flag is set before finishing, so it is stored even though the activity is closing.
        UserConfig.getInstance().setNotNewer(true);
        finish();
        // Called right after finish so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.abc_fade_in,
                R.anim.abc_fade_out);
    }

    // The back key is swallowed so the prompt can only be closed via its button
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        // Keys other than back get the normal activity handling.
        return super.onKeyDown(keyCode, event);
    }
}
