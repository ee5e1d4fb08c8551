/*
 * Loads the current user's invitation summary and gives the activity view a highlighted count line
 * and a rules text. The response is kept in modelInvitationCount, which getShareContent reads, so
 * getShareContent returns null until getInvitationCount has had a response with data. Counts from
 * a good response are cached in InvitationConfig and shown instead when a later fetch returns
 * nothing.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.text.Html;
import android.text.Spanned;

import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.InvitationFrendsWayActivity;
import com.teldaria.bailumei.j2w.userinfo.InvitationFrendsWayIActivity;
import com.teldaria.bailumei.j2w.userinfo.fragment.InviteRecordFragment;
import com.teldaria.bailumei.j2w.userinfo.model.InvitationConfig;
import com.teldaria.bailumei.j2w.userinfo.model.ModelInvitationCount;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(InvitationFrendsWayActivity.class)
public class InvitationFrendsWayPresenter extends BailumeiPresenter<InvitationFrendsWayIActivity> implements IInvitationFrendsWayPresenter{

	/**
	 * Last fetched response, or null; only its first data entry is ever read.
	 */
	public ModelInvitationCount modelInvitationCount;
	@Background
	@Override
	public void getInvitationCount() {
		MyInfoHttp http = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
		modelInvitationCount = http.getInvitationCount(UserConfig.getInstance().userId);
		Spanned spanned;
		// A usable response caches its counts; 3 users and 30 give 你已成功邀请3人，获得30元优惠劵 with both
		// numbers in red.
		if (modelInvitationCount != null && modelInvitationCount.data != null && modelInvitationCount.data.size() > 0) {
			ModelInvitationCount.InvitationCount count = modelInvitationCount.data.get(0);
			InvitationConfig.getInstance().saveInvitationCount(count.countInvitationUser, count.countInvitationCounponValue);
			// Zero invited users passes null to initInvitationCount instead of a text.
			if (count.countInvitationUser == 0) {
				spanned = null;
			}else {
				String string = "你已成功邀请<font color='#fd0202'>"+count.countInvitationUser+"</font>人，获得<font color='#fd0202'>"+count.countInvitationCounponValue+"</font>元优惠劵";
				spanned = Html.fromHtml(string);
			}
		}else {
			// No usable response: the cached InvitationConfig counts are shown, even when they are
			// zero.
			String string = "你已成功邀请<font color='#fd0202'>"+InvitationConfig.getInstance().countInvitationUser+"</font>人，获得<font color='#fd0202'>"+InvitationConfig.getInstance().countInvitationCounponValue+"</font>元优惠劵";
			spanned = Html.fromHtml(string);
		}
		
		StringBuilder sb = new StringBuilder();
		// Each rule line is followed by a newline; without data the rules text is empty.
		if (modelInvitationCount != null && modelInvitationCount.data != null && modelInvitationCount.data.size() > 0) {
			for (String temp : modelInvitationCount.data.get(0).inviteRules) {
				sb.append(temp);
				sb.append("\n");
			}
		}
		
		getView().initInvitationCount(spanned);
		getView().initRule(sb.toString());
	}
	
	@Override
	public void openInviteRecordFragment() {
		// Pushes the record list over the whole activity content on the back stack, tagged
		// InviteRecordFragment.
		getView().commitBackStackFragment(android.R.id.content, InviteRecordFragment.getInstance(), "InviteRecordFragment");
	}
	@Override
	public ModelInvitationCount.ShareContent getShareContent(int inviteType) {
		ModelInvitationCount.ShareContent content = null;
		// Returns the first share entry of the first data item whose invitationType matches,
		// otherwise null.
		if (modelInvitationCount != null && modelInvitationCount.data != null && modelInvitationCount.data.size() > 0) {
			ModelInvitationCount.InvitationCount count = modelInvitationCount.data.get(0);
			for(ModelInvitationCount.ShareContent shareContent  :count.invitationFashionVos){
				if (shareContent.invitationType == inviteType) {
					content = shareContent;
					return content;
				}
			}
		}
		return content;
	}
}
