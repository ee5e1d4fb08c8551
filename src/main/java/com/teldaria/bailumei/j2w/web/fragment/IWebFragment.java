/*
 * Declares the view contract for a web-page screen, whose one added method loads a page.
 */
package com.teldaria.bailumei.j2w.web.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface IWebFragment  extends  J2WIViewFragment {
    // 加载网页
    public void showWeb(String title, String url, int state);
}
