/*
 * View contract for the payment success screen: header text fields, a countdown start, and loading
 * the beautician's avatar from a URL.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

public interface IPaySuccessFragment extends J2WIViewListFragment {

	public void setHeadData(String no, String project, String beautician,
			String bountPrice, String payMentPrice);

	void startCountDown();

	void loadBeauticianHead(String headUrl);

}
