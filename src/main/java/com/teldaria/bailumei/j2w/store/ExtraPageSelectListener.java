/*
 * Album screen contract over a tabbed host: the presenter supplies the pager pages and an
 * offscreen page count.
 */
package com.teldaria.bailumei.j2w.store;

import j2w.team.mvp.J2WIViewTabHostABActivity;
import j2w.team.mvp.model.ModelPager;

/**
 * 门店相册 View 接口
 */
public interface ExtraPageSelectListener extends J2WIViewTabHostABActivity {

    void initViewPager(ModelPager[] modelPagers, int offscreenPage);
}
