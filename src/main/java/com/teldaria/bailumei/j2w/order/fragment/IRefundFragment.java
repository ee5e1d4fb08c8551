/*
 * View contract through which the presenter gives the refund screen a text and a pay amount.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface IRefundFragment extends J2WIViewFragment {

	void setDate(String str1, double payMount);

}
