/*
 * Contact list view contract: the presenter sets the bottom bar's names and send text and reports
 * whether the search results are empty.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

public interface IContactListFragment extends J2WIViewListFragment {
    public void setBottomView(String  sName,String sSend);
    public void searchEmptyContent(boolean isEmpty);
}
