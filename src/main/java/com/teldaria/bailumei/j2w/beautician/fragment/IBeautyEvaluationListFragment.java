/*
 * Extends the pull list view contract with an empty-state toggle and a header showing a name and a
 * count.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

public interface IBeautyEvaluationListFragment extends J2WIViewPullListFragment {
    public void showAndHideEmpty(boolean visibility);
    public void setHeaderData(String name, String count);
}
