/*
 * Shows the coupons for an order and reports the one picked to a registered CouponChosenListener.
 * newInstance puts the order id and the currently selected coupon code into the arguments.
 * initData keeps the code and passes the whole Bundle to the presenter. A tap closes the screen
 * and hands the tapped coupon, or null, to the listener.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.pay.adapter.CouponChooesAdapter;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.Presenter;

import java.text.SimpleDateFormat;

@Presenter(com.teldaria.bailumei.j2w.pay.presenter.CouponChoosePresenter.class)
public class CouponChooesFragment extends J2WListFragment<com.teldaria.bailumei.j2w.pay.presenter.ICouponChoosePresenter> implements
		CouponChooesView {

	/**
	 * Assigned by the opener after newInstance; when it is null, a tap only closes the screen.
	 */
	private CouponChosenListener listener;

	private String choosedCouponCode;

	@Override
	public J2WAdapterItem getJ2WAdapterItem() {
		// The adapter gets the date pattern from a string resource and the chosen code as it
		// stands when this runs, so it can tell which coupon is already in use.
		return new CouponChooesAdapter(getContext(),
				new SimpleDateFormat(getString(R.string.date_day)), choosedCouponCode);
	}

	public static CouponChooesFragment newInstance(String orderId, String choosedCouponCode) {
		CouponChooesFragment fragment = new CouponChooesFragment();
		Bundle args = new Bundle();
		args.putString("bundle_key_orderid", orderId);
		args.putString("bundle_key_choosed_coupon_code", choosedCouponCode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// May be null: the pay screen passes null when no coupon is selected, and
		// data.code.equals(null) is then false for every item.
		choosedCouponCode = getArguments().getString("bundle_key_choosed_coupon_code");
		getPresenter().readData(getArguments());
	}

	@Override
	public void onActionBar() {
		setActivityTitle(getString(R.string.coupon), 16);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		getActivity().onBackPressed();
		// getData() is indexed by position directly, with no header offset, unlike the pay channel
		// list.
		if (listener != null && getData().size() > 0) {
			ModelCoupon.Datum data = (ModelCoupon.Datum) getData().get(position);
			// choosing the already selected coupon again clears the selection
			listener.onCouponChosen(data.code.equals(choosedCouponCode) ? null : data);
		}

	}

	/**
	 * A null argument means the caller should drop its current coupon.
	 */
	public interface CouponChosenListener {
		public void onCouponChosen(ModelCoupon.Datum listItemData);
	}

	public void setListener(CouponChosenListener listener) {
		this.listener = listener;
	}

}
