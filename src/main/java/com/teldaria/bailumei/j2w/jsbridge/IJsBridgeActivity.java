package com.teldaria.bailumei.j2w.jsbridge;

import j2w.team.mvp.J2WIViewABActivity;

/**
 * JS桥页面 View 接口
 */
public interface IJsBridgeActivity extends J2WIViewABActivity {
}
