/*
 * View contract for a tabbed product pager: the presenter sets the title, builds tabs from tag
 * entries or hides them, resets paging, reports the first-loaded address string, and can get the
 * fragment itself.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.support.v4.app.Fragment;

import com.teldaria.bailumei.j2w.product.model.ModelTags;

import j2w.team.mvp.fragment.J2WIViewViewpagerFragment;

import java.util.List;

public interface IProductViewPagerFragment extends J2WIViewViewpagerFragment {

    void setCurrentActivityTitle(String title);

    void initCustomTab(List<ModelTags.TagsEntity> tags);

    void resetViewPager();

    void hideTags();

    void onLoadingDataFirstComplete(String newAddressStr);

    Fragment getFragment();
}
