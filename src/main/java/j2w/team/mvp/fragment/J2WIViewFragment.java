/*
 * Contract that J2WFragment implements: layout ids, lifecycle hooks, title forwarding and whether
 * the fragment uses the four-state layout.
 */
package j2w.team.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import j2w.team.mvp.J2WIView;

/**
 * Fragment View 接口
 */
public interface J2WIViewFragment extends J2WIView {

    int layoutId();

    void initData(Bundle savedInstanceState);

    /**
     * 是否使用状态布局(加载/内容/空/错误)
     */
    boolean fragmentState();

    /**
     * True makes J2WFragment register with EventBus when its activity is created.
     */
    boolean isOpenEventBus();

    /**
     * 显示为当前页面时调用
     */
    void onActionBar();

    /**
     * 设置Activity标题
     */
    void setActivityTitle(String title);

    void setActivityTitle(String title, int code);

    String initTag();

    /**
     * Returning 0 from this and the next two makes J2WFragment fall back to the activity's
     * layouts.
     */
    int fragmentLoadingLayout();

    int fragmentEmptyLayout();

    int fragmentErrorLayout();

    /**
     * 初始化状态布局
     */
    void initLayout(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化无状态布局
     */
    void initNotState(LayoutInflater inflater, ViewGroup container);
}
