/*
 * View contract through which the invitation screen receives its count text and rule text.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.text.Spanned;

import j2w.team.mvp.J2WIViewActivity;

public interface InvitationFrendsWayIActivity extends J2WIViewActivity {

	public void initInvitationCount(Spanned value);
	
	public void initRule(String rule);
}
