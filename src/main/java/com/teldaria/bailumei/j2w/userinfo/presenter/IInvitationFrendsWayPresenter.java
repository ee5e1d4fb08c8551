/*
 * Contract for an invitation screen's presenter: fetch the invitation count, open the
 * invite-record screen, and return share content for a channel type.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.userinfo.model.ModelInvitationCount;

public interface IInvitationFrendsWayPresenter extends BailumeiIPresenter {

    void getInvitationCount();

    void openInviteRecordFragment();


    ModelInvitationCount.ShareContent getShareContent(int channelType);
}
