/*
 * Shows the invite-friends record list as a pull list whose rows come from
 * InviteRecordListAdapter. Paging goes through the presenter, which receives false for the first
 * load and true for each further page.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.userinfo.adapter.InviteRecordListAdapter;
import com.teldaria.bailumei.j2w.userinfo.presenter.IInviteRecordPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.InviteRecordPresenter;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.Presenter;

/**
 * 邀请记录
 */
@Presenter(InviteRecordPresenter.class)
public class InviteRecordFragment extends J2WPullListFragment<IInviteRecordPresenter> implements IInviteRecordFragment {

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("邀请好友记录");
    }

    public static InviteRecordFragment getInstance() {
        return new InviteRecordFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Pull refreshing is closed before the first request, and onRefresh is empty, so only the
        // first load and load-more ever reach the presenter.
        closePullRefreshing();
        getPresenter().getInviteRecordList(false);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        getPresenter().getInviteRecordList(true);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new InviteRecordListAdapter();
    }
}
