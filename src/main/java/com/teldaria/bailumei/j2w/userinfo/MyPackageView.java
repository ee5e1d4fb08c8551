package com.teldaria.bailumei.j2w.userinfo;

import j2w.team.mvp.J2WIViewABActivity;

/**
 * 我的次卡 View 接口
 */
public interface MyPackageView extends J2WIViewABActivity {
}
