/*
 * Project page contract over a pull-to-refresh list: the presenter supplies project categories
 * along with the merchant type.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import com.teldaria.bailumei.j2w.store.model.StoreProductTagsResult.ProjectGroup.ProjectCategory;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

import java.util.List;

/**
 * 门店项目页 View 接口
 */
public interface StoreProjectPageView extends J2WIViewPullListFragment {

    void showCategories(List<ProjectCategory> categories, int merchantType);
}
