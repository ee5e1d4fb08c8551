/*
 * Runs the invite-friends screen. On start it asks the presenter for the invitation count and sets
 * up a WXShare for the current activity, while initInvitationCount and initRule fill in the count
 * text and the rule text. Each invitation layout click logs a Umeng statistic and fetches share
 * content of the matching type. Depending on the layout, it then shares to WeChat, shares to
 * WeChat moments, or pushes a ContactListFragment carrying the message. A title code of 9999 hides
 * the action bar and makes the back key cancel the contact search instead of leaving.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.userinfo.fragment.ContactListFragment;
import com.teldaria.bailumei.j2w.userinfo.model.ModelInvitationCount;
import com.teldaria.bailumei.j2w.userinfo.presenter.IInvitationFrendsWayPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.InvitationFrendsWayPresenter;
import com.teldaria.bailumei.wxapi.WXShare;
import com.umeng.socialize.media.UMImage;

import j2w.team.common.widget.materialWidget.LRelativeLayout;
import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**
 * 邀请好友方式
 */
@Presenter(InvitationFrendsWayPresenter.class)
public class InvitationFrendsWayActivity extends J2WABActivity<IInvitationFrendsWayPresenter> implements InvitationFrendsWayIActivity {
	@InjectView(R.id.right) TextView right;
	@InjectView(R.id.invitation_way_bottom_click) LRelativeLayout invitationWayBottomClick;
	@InjectView(R.id.tv_gz) TextView tv_gz;
	@InjectView(android.R.id.title) TextView title;
	@InjectView(R.id.coupon_count) TextView couponCount;
		
	/**
	 * Shown in couponCount when initInvitationCount receives null; it says no friend has been
	 * invited successfully yet and urges the user to invite.
	 */
	private String noInviteText = "您暂未成功邀请好友加入，快去邀请好友吧～";
	
	
	@Override
	public int layoutId() {
		return R.layout.new_fragment_invitation_frends_way;
	}
	
	@Override
	public int actionBarLayoutID() {
		return R.layout.new_layout_title_left;
	}
 
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		getPresenter().getInvitationCount();
		wxShare = new WXShare();
		// wxShare must be set before any invitation click, because onClick dereferences it in the
		// WeChat and moments cases.
		wxShare.initWXShare(J2WHelper.getScreenHelper().currentActivity());
	}
	
	@Override
	public boolean activityState() {
		return true;
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void setActionbarTitle(Object value, int code) {
		super.setActionbarTitle(value, code);
		// Remembered so that onKeyDown can tell whether the last title was set with code 9999.
		titleCode = code;
		title.setText(String.valueOf(value));
		//判断actionbar的状态
		if(!getSupportActionBar().isShowing() ) {
			getSupportActionBar().show();
		}
		if(code == 9999) {
			// Turning the animation off makes the bar disappear at once instead of animating out.
			getSupportActionBar().setShowHideAnimationEnabled(false);
			getSupportActionBar().hide();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each time the options menu is created, the title is reset to "邀请好友" (invite friends)
		// with code 0, which also shows the action bar again.
		setActionbarTitle("邀请好友", 0);
		return super.onCreateOptionsMenu(menu);
	}
	
	@OnClick({ R.id.actionbar_left })
	public void onActionbarItemClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_left:
			onBackPressed();
			break;
		}
	}
	
	/**
	 * Code from the last setActionbarTitle call; the back key sets it back to 0 after cancelling a
	 * search.
	 */
	private int titleCode;
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event) {
        // Only the back key is consumed. Other keys return false here without calling the
        // superclass handler.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// With code 9999 the back key cancels the search in the ContactListFragment, found by
        	// its class simple name (the same tag used when onClick pushes it). It then resets
        	// titleCode to 0 instead of leaving the screen.
        	if(titleCode == 9999) {
				ContactListFragment contactListFragment = (ContactListFragment)getSupportFragmentManager().findFragmentByTag(ContactListFragment.class.getSimpleName());
				contactListFragment.onCencelSearch();
				titleCode = 0;
			}else{
				onBackPressed();
			}
            result = true;
        }
        return result;
    }
	
	@Override
	@OnClick({R.id.invitation_frends_layout, R.id.invitation_contact_layout, R.id.invitation_wechat_layout, R.id.invitation_way_bottom_click})
	public void onClick(View v) {
		// Each invitation case fetches share content of its own type, and does nothing more when
		// the presenter returns null.
		ModelInvitationCount.ShareContent shareContent = null;
		switch(v.getId()) {
		//微信邀请
		case R.id.invitation_frends_layout:
			UmengUtils.uMengStatistics(J2WHelper.getInstance(), "inviteList",
					"微信邀请");
			shareContent = getPresenter().getShareContent(ModelInvitationCount.ShareContent.INVITATE_TYPE_WEBCHAT);
			if (shareContent != null) {
				wxShare.share2Firend(null, null, shareContent.message, null);
			}
			break;
		//短信邀请
		case R.id.invitation_contact_layout:
			UmengUtils.uMengStatistics(J2WHelper.getInstance(), "inviteList",
					"短信邀请");
			shareContent = getPresenter().getShareContent(ModelInvitationCount.ShareContent.INVITATE_TYPE_ADDRESS_BOOK);
			if (shareContent != null) {
				// The contact list, carrying the share message, is placed in android.R.id.content
				// and added to the back stack, so back returns to this screen.
				commitBackStackFragment(android.R.id.content,ContactListFragment.getInstance(shareContent.message),ContactListFragment.class.getSimpleName());
			}
			break;
		//朋友圈邀请
		case R.id.invitation_wechat_layout:
			UmengUtils.uMengStatistics(J2WHelper.getInstance(), "inviteList",
					"朋友圈邀请");
			shareContent = getPresenter().getShareContent(ModelInvitationCount.ShareContent.INVITATE_TYPE_WEBCHAT_MOMENT);
			if (shareContent != null) {
				// Moments sharing sends the icon URL as a UMImage and passes the message twice,
				// together with the link url.
				UMImage mUmImage = new UMImage(getApplicationContext(), shareContent.iconUrl);
				wxShare.share2Circle(mUmImage, shareContent.message, shareContent.message, shareContent.url);
			}
			break;
		case R.id.invitation_way_bottom_click:
			// Opens the invitation record through the presenter; this is reachable only while
			// initInvitationCount has left the bottom layout enabled.
			getPresenter().openInviteRecordFragment();
			break;
		}
	}
	/**wxshare*/
	WXShare wxShare;
	@Override
	public void initInvitationCount(Spanned text) {
		// A null text means there is no count to show. The fallback message is shown, right is
		// hidden and the record entry is disabled. Otherwise the spanned text is shown, right
		// becomes visible and the entry is enabled.
		if(text == null) {
			couponCount.setText(noInviteText);
			right.setVisibility(View.GONE);
			invitationWayBottomClick.setEnabled(false);
		}else {
			couponCount.setText(text);
			right.setVisibility(View.VISIBLE);
			invitationWayBottomClick.setEnabled(true);
		}
		// showContent runs in both branches, after the texts are set.
		showContent();
	}
	@Override
	public void initRule(String rule) {
		tv_gz.setText(rule);
	}
}
