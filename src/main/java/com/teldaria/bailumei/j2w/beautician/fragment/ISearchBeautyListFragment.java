/*
 * Pull list view contract that reports empty search results and says whether distance is shown.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

public interface ISearchBeautyListFragment extends J2WIViewPullListFragment {
    void searchEmptyContent(boolean isEmpty);
    boolean isShowDistance();
}
