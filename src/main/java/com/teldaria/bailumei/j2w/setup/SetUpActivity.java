/*
 * Hosts the settings screen: initData configures update checks and commits SetUpFragment, and
 * setActionbarTitle fills the title view. Both the left action-bar button and the hardware back
 * key first offer the back event to a WebFragment found by its simple class name. They fall back
 * to normal back handling only when no such fragment is present or it declines the event.
 */
package com.teldaria.bailumei.j2w.setup;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.setup.fragment.SetUpFragment;
import com.teldaria.bailumei.j2w.web.fragment.WebFragment;
import com.umeng.update.UmengUpdateAgent;

import j2w.team.mvp.J2WABActivity;

public class SetUpActivity extends J2WABActivity {

	@InjectView(android.R.id.title)
	TextView title;

	@Override
	public int actionBarLayoutID() {

		return R.layout.new_layout_title_left;

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		
		// umeng更新，不限于wifi下
		UmengUpdateAgent.setUpdateOnlyWifi(false); 
		UmengUpdateAgent.setUpdateCheckConfig(false);
		
		commitFragment(new SetUpFragment());
	}

	@OnClick({ R.id.actionbar_left})
	public void onActionBarClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_left:
			// The lookup runs on every click, so the fragment must have been added with its simple
			// class name as tag to be found.
			WebFragment fragment = (WebFragment) getSupportFragmentManager()
					.findFragmentByTag(WebFragment.class.getSimpleName());
			if (fragment != null) {
				// A false result means the fragment did not consume back, so the activity handles
				// it.
				if (!fragment.onJ2WKeyDown(KeyEvent.KEYCODE_BACK, null)) {
					onBackPressed();
				}
			} else {
				onBackPressed();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void setActionbarTitle(Object data, int id ) {
		super.setActionbarTitle(data, id);
		// String.valueOf turns a null title into the text "null" rather than failing.
		title.setText(String.valueOf(data));
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            WebFragment fragment = (WebFragment) getSupportFragmentManager().findFragmentByTag(WebFragment.class.getSimpleName());
            if (fragment != null)
            {
                if (fragment.onJ2WKeyDown(keyCode, event))
                {
                	return true;
                }
            }
        }
        // Reached for other keys, when no WebFragment is found, or when it declines back.
        return super.onKeyDown(keyCode, event);
    }
	
	

}
