/*
 * Tab host contract: pages come from initModelPagers, where null means setup happens later, plus
 * swapping pages, reading tab views and switching the index.
 */
package j2w.team.mvp;

import android.view.View;

import j2w.team.mvp.model.ModelPager;

/**
 * TabHost Activity View 接口
 */
public interface J2WIViewTabHostABActivity extends J2WIViewABActivity {

    /**
     * 替换页面
     */
    void replaceViewPageItem(ModelPager... modelPagers);

    ModelPager[] initModelPagers();

    /**
     * 获取tab
     */
    View getTabsView(int index);

    /**
     * 切换页面
     */
    void setIndex(int position, boolean smoothScroll);
}
