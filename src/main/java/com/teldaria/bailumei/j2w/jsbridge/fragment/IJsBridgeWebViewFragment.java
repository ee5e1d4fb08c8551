package com.teldaria.bailumei.j2w.jsbridge.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

/**
 * JS桥网页 View 接口
 */
public interface IJsBridgeWebViewFragment extends J2WIViewFragment {
}
