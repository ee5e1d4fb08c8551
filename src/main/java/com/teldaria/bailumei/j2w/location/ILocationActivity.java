package com.teldaria.bailumei.j2w.location;

import j2w.team.mvp.J2WIViewActivity;

/**
 * 地图页 View 接口
 */
public interface ILocationActivity extends J2WIViewActivity {
}
