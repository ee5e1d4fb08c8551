/*
 * Store review page contract over a pull-to-refresh list fragment; the presenter supplies the
 * review tags to show.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import com.teldaria.bailumei.j2w.store.model.EvaluateTagsResult.AppraiseTag;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

import java.util.List;

/**
 * 门店评价页 View 接口
 */
public interface FilterHideListener extends J2WIViewPullListFragment {

    void showTags(List<AppraiseTag> appraiseTags);
}
