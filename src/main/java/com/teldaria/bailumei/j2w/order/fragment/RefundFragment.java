/*
 * Collects a refund reason for an order: the user may pick one of five preset reasons, type free
 * text, or do both, and confirming sends the combined string to the presenter. sign holds the
 * selected preset index, and is -1 for none once setDate has run.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.order.presenter.IRefundPresenter;
import com.teldaria.bailumei.j2w.order.presenter.RefundPresenter;
import com.ta.utdid2.android.utils.StringUtils;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.Presenter;

@Presenter(RefundPresenter.class)
public class RefundFragment extends J2WFragment<IRefundPresenter> implements IRefundFragment {

	@InjectView(R.id.money)
	TextView money;
	@InjectView(R.id.refund_text)
	EditText refundText;
	@InjectViews({ R.id.one_btn, R.id.two_btn, R.id.three_btn, R.id.four_btn, R.id.five_btn })
	ImageView[] checks;
	/**
	 * Index 0 to 4 of the chosen row, the same index used for both checks and mTextArray.
	 */
	private int sign;
	private String orderId;
	private static final int mTextArray[] = { R.string.refund_one, R.string.refund_two, R.string.refund_three, R.string.refund_four, R.string.refund_five };

	@Override
	public int layoutId() {
		return R.layout.new_fragment_refund;
	}

	/**
	 * Stores the order id and amount under "orderId" and "realMoney" for the presenter to read
	 * back.
	 */
	public static RefundFragment getInstance(String orderId, double orderRealMoney) {
		RefundFragment refundFragment = new RefundFragment();
		Bundle bundle = new Bundle();
		bundle.putString("orderId", orderId);
		bundle.putDouble("realMoney", orderRealMoney);
		refundFragment.setArguments(bundle);
		return refundFragment;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		showContent();
		getPresenter().readData(getArguments());
	}

	@Override
	public void onActionBar() {
		super.onActionBar();
		setActivityTitle("申请退款");
	}

	@Override
	public void setDate(String orderId, double realMoney) {
		this.orderId = orderId;
		money.setText(getString(R.string.sum_money_text, realMoney));
		// Each new set of order data clears the selection.
		sign = -1;
	}

	@OnClick({ R.id.one_layout, R.id.two_layout, R.id.three_layout, R.id.four_layout, R.id.five_layout })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.one_layout:
			updateChecks(0);
			break;
		case R.id.two_layout:
			updateChecks(1);
			break;
		case R.id.three_layout:
			updateChecks(2);
			break;
		case R.id.four_layout:
			updateChecks(3);
			break;
		case R.id.five_layout:
			updateChecks(4);
			break;
		}
	}

	/**
	 * Keeps a single selection: the previous icon goes back to the unchecked image before the new
	 * one is checked, and choosing the same row again leaves it checked.
	 */
	private void updateChecks(int i) {
		if (sign >= 0) {
			checks[sign].setImageResource(R.drawable.gxcp_dx_yy);
		}
		checks[i].setImageResource(R.drawable.gxcp_yy);
		sign = i;
	}
	@OnClick(R.id.ok_btn)
	public void postReason() {
		// The reason is rejected only when no preset is chosen and the text is empty; either one
		// alone is enough.
		if (sign < 0 && StringUtils.isEmpty(refundText.getText().toString())) {
			J2WToast.show("给点原因吧~");
		} else {
			if(sign == -1)
			{
				// Without a preset the reason starts with a bare colon. With preset index 2 and
				// the text "late", it becomes the third preset string followed by ":late".
				getPresenter().postReason(orderId, ":"+refundText.getText().toString());
			}else
			{
				getPresenter().postReason(orderId, getString(mTextArray[sign])+":"+refundText.getText().toString());
			}
		}
	}
}
