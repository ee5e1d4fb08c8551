/*
 * Shows the JsBridge web view screen: it supplies the search-result action bar layout and, on
 * init, commits a new JsBridgeWebViewFragment tagged with that class's simple name.
 */
package com.teldaria.bailumei.j2w.jsbridge;

import android.os.Bundle;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.jsbridge.fragment.JsBridgeWebViewFragment;

import j2w.team.mvp.J2WABActivity;

public class JsBridgeActivity extends J2WABActivity implements IJsBridgeActivity {

    @Override
    public int actionBarLayoutID() {
        return R.layout.actionbar_searchresult;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        commitFragment(JsBridgeWebViewFragment.newInstance(), JsBridgeWebViewFragment.class.getSimpleName());
    }






}
