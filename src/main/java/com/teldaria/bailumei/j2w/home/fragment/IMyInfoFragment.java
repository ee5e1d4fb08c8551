package com.teldaria.bailumei.j2w.home.fragment;

import com.teldaria.bailumei.j2w.home.model.ModelUnreadMessage;

import j2w.team.mvp.fragment.J2WIViewFragment;

/**
 * Description : 我的资料视图
 */
public interface IMyInfoFragment extends J2WIViewFragment {
    /**
     * Despite the get prefix, this returns nothing; it hands the unread message model to the view.
     */
    void getUnreadMessage(ModelUnreadMessage unreadMessage);
}
