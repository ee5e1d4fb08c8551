/*
 * ViewPager screen contract: build pages with an offscreen cache size, switch pages, and receive
 * selection and scroll callbacks that carry tab views.
 */
package j2w.team.mvp;

import android.view.View;

import j2w.team.mvp.model.ModelPager;

/**
 * ViewPager Activity View 接口
 */
public interface J2WIViewViewpagerActivity extends J2WIViewActivity {

    /**
     * 初始化ViewPager
     *
     * @param modelPagers   页面
     * @param offscreenPage 缓存页数
     */
    void initViewPager(ModelPager[] modelPagers, int offscreenPage);

    ModelPager[] initModelPagers();

    /**
     * Moves to position, animating the change when smoothScroll is true.
     */
    void setIndex(int position, boolean smoothScroll);

    /**
     * 页面选中
     */
    void onExtraPageSelected(View currentTab, View oldTab, int currentPosition, int oldPosition);

    /**
     * 页面滑动
     */
    void onExtraPageScrolled(View currentTab, View nextTab, float positionOffset, int positionOffsetPixels);
}
