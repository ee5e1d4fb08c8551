package com.teldaria.bailumei.j2w.home.fragment;

import com.teldaria.bailumei.j2w.home.model.ModelHome;
import com.teldaria.bailumei.j2w.home.model.ModelUnreadMessage;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

import java.util.List;

/**
 * Description : 主页fragment
 */
public interface IMainFragment extends J2WIViewPullListFragment {

    /**
     * The auto view pager receives plain strings, while operation positions and categories use
     * model types.
     */
    void addAutoViewPagerData(List<String> data);

    void addOperationPosition(List<ModelHome.OperationPosition> operation_position);

    /**
     * Auto scrolling has separate start and stop calls, so the view itself holds the scrolling
     * state.
     */
    void startAutoScroll();

    void stopAutoScroll();

    void addProductGuide(List<ModelHome.CategorysEntity> categorys);

    void addTips(List<String> promotion_info);

    /**
     * 加载成功
     */
    void unreadMessageLoadingComplete(ModelUnreadMessage unreadMessage);
}
