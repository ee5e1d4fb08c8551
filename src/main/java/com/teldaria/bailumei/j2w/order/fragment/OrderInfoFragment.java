/*
 * Shows one order's details as up to five rows: address, contact, booking time, order id and
 * payment time. getInstance stores the order in the arguments under PARAM_ORDER, and initData
 * passes those arguments to the presenter, which supplies the order back through setOrderInfo.
 * Each row is shown or hidden depending on whether its source data is empty, so the row containers
 * and text views must both be injected before setOrderInfo runs.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.order.presenter.IOrderInfoPresenter;
import com.teldaria.bailumei.j2w.order.presenter.OrderInfoPresenter;

import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

@Presenter(OrderInfoPresenter.class)
public class OrderInfoFragment extends J2WFragment<IOrderInfoPresenter> implements
		IOrderInfoFragment {

	public static final String PARAM_ORDER = "order";

	@InjectView(R.id.tv_orderId)
	TextView tvOrderId;
	@InjectView(R.id.address_text)
	TextView addressText;
	@InjectView(R.id.date_text)
	TextView dateText;
	@InjectView(R.id.tv_contact)
	TextView tvContact;
	@InjectView(R.id.tv_payTime)
	TextView tvPayTime;
	@InjectView(R.id.ll_item_one)
	LinearLayout ll_item_one;
	@InjectView(R.id.ll_item_two)
	LinearLayout ll_item_two;
	@InjectView(R.id.ll_item_three)
	LinearLayout ll_item_three;
	@InjectView(R.id.ll_item_for)
	LinearLayout  ll_item_for;
	@InjectView(R.id.ll_item_five)
	LinearLayout  ll_item_five;
	
	@Override
	public int layoutId() {
		return R.layout.fragment_order_info;
	}

	/**
	 * A null order leaves the fragment without arguments, so the presenter receives null from
	 * getArguments.
	 */
	public static OrderInfoFragment getInstance(ModelOrderList.Order order) {
		OrderInfoFragment fragment = new OrderInfoFragment();
		if (order != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable(PARAM_ORDER, order);
			fragment.setArguments(bundle);
		}
		return fragment;
	}

	@Override
	public boolean fragmentState() {
		return false;
	};

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		getPresenter().readData(getArguments());
	}

	@Override
	public void setOrderInfo(ModelOrderList.Order entity) {
		
		// 地址 
		String addressStr = entity.userAddress;
		if (StringUtils.isNotEmpty(addressStr)) {
			ll_item_one.setVisibility(View.VISIBLE);
			addressText.setText(addressStr);
		} else {
			ll_item_one.setVisibility(View.GONE);
		}

		// 姓名 + 电话 
		String userNameStr = entity.userName;
		String userPhoneStr = entity.userPhone;
		StringBuilder userInfoSb = new StringBuilder();
		// The contact row depends on the name alone; a phone without a name hides the row, while a
		// name "Li" with phone "555" shows "Li(555)".
		if (StringUtils.isNotEmpty(userNameStr)) {
			userInfoSb.append(userNameStr);
			ll_item_two.setVisibility(View.VISIBLE);
			if (StringUtils.isNotEmpty(userPhoneStr)) {
				userInfoSb.append("(").append(userPhoneStr).append(")");
			}
			tvContact.setText(userInfoSb.toString());
		} else {
			ll_item_two.setVisibility(View.GONE);
		}

		// 预约时间 
		if (entity.bookingDate != 0) {
			String dayText = MTDateTimeUtil.getInstance().getDateText(entity.bookingDate, getString(R.string.date_day));
			// bookingHour is used as an index into HOURARRAY, so it must fall within that array's
			// bounds.
			String dateTimeText = dayText + "  " + MTDateTimeUtil.HOURARRAY[entity.bookingHour];
			dateText.setText(dateTimeText);
		} else {
			ll_item_three.setVisibility(View.GONE);
		}

		String orderIdText = entity.id;
		if (StringUtils.isNotEmpty(orderIdText)) {
			ll_item_for.setVisibility(View.VISIBLE);
			tvOrderId.setText(orderIdText);
		} else {
			ll_item_for.setVisibility(View.GONE);
		}
		
		// 支付时间
		String payStr = entity.payWay;
		// Payment time needs both a pay method and a non-empty formatted update time; if either is
		// empty, the row is hidden.
		if (StringUtils.isNotEmpty(payStr)) {
			String pay_timeStr = MTDateTimeUtil.getInstance().getDateText(entity.utime,getString(R.string.msg_date));
			if(StringUtils.isNotEmpty(pay_timeStr)) {
				
				ll_item_five.setVisibility(View.VISIBLE);
				tvPayTime.setText(pay_timeStr);
			}else {
				ll_item_five.setVisibility(View.GONE);	
			}
		}else {
			ll_item_five.setVisibility(View.GONE);
		}
	}
}
