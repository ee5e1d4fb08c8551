/*
 * Fetches the current user's invite records ten per page, appending them on load-more and
 * replacing the list otherwise, with pageNo as the page cursor.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.fragment.IInviteRecordFragment;
import com.teldaria.bailumei.j2w.userinfo.model.ModelInviteRecordList;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

public class InviteRecordPresenter extends BailumeiPresenter<IInviteRecordFragment> implements IInviteRecordPresenter {
	private int pageNo = 1;

	@Background
	@Override
	public void getInviteRecordList(boolean isLoad) {
		// Load-more advances the page before the request is made.
		if (isLoad) {
			pageNo++;
		}
		MyInfoHttp http = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
		ModelInviteRecordList inviteRecordList = http.getInviteRecordList(UserConfig.getInstance().userId, pageNo, 10);
		showFaileMsg(inviteRecordList);
		if (inviteRecordList != null && inviteRecordList.data!=null) {
			if (isLoad) {
				getView().addData(inviteRecordList.data);
			}else {
				getView().setData(inviteRecordList.data);
			}
		}else {
			// Runs on a missing response or data, loading more or not; after a failed load-more of
			// page 3 it leaves pageNo at 2.
			pageNo--;
		}
	}
}
