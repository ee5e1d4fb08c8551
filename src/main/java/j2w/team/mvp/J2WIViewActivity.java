package j2w.team.mvp;

import android.os.Bundle;

/**
 * Activity View 接口
 */
public interface J2WIViewActivity extends J2WIView {

    /**
     * 布局
     */
    int layoutId();

    /**
     * 初始化数据
     */
    void initData(Bundle savedInstanceState);

    /**
     * 是否使用状态布局(加载/内容/空/错误)
     */
    boolean activityState();

    /**
     * 是否注册EventBus
     */
    boolean isOpenEventBus();

    /**
     * Fragment 默认加载布局
     */
    int fragmentLoadingLayout();

    /**
     * Fragment 默认空布局
     */
    int fragmentEmptyLayout();

    /**
     * Fragment 默认错误布局
     */
    int fragmentErrorLayout();
}
