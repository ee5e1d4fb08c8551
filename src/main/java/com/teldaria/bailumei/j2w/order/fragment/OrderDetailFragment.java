/*
 * Shows one order from the server and lets the user pay, cancel, refund, rate or re-book it.
 * onAttach reads orderId from the host, the presenter fetches the order, and update caches the
 * result in mModeOrderDetail, whose first entry the later steps read as the current order.
 * setContext fills the header and money texts. setContextByOrderStatus then hides everything,
 * turns back on only what the status needs, and adds the coupon and pay-way child fragments.
 * Coupon and pay-way callbacks recompute the pay-button amount and store it in payMoney, and bus
 * events change the cached order and run update again.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.common.event.IntentToEvent;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.model.IBundleData;
import com.teldaria.bailumei.j2w.common.model.ModelRefund;
import com.teldaria.bailumei.j2w.common.utils.DoubleUtils;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.common.view.ProgressWheel.ProgressWheel;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.order.EvaluationActivity;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.order.PaySuccessActivity;
import com.teldaria.bailumei.j2w.order.dialog.ConponWarningDialog;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.order.model.ModelPay;
import com.teldaria.bailumei.j2w.order.presenter.IOrderDetailPresenter;
import com.teldaria.bailumei.j2w.order.presenter.OrderDetailPresenter;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.product.model.ModelItemList;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;
import com.ta.utdid2.android.utils.StringUtils;
import com.teldaria.bailumei.j2w.common.thirdparty.weixin.WeiXinApi;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import j2w.team.common.log.L;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Presenter(OrderDetailPresenter.class)
public class OrderDetailFragment extends J2WPullListFragment<IOrderDetailPresenter> implements IOrderDetailFragment,
		CouponFragment.CouponSelectListener, PayFragment.PayWayChooesListener {

	@InjectView(R.id.avatar)
	SelectableRoundedImageView avatar;
	@InjectView(R.id.name)
	TextView name;
	@InjectView(R.id.phone)
	TextView phone;
	@InjectView(R.id.tv_status)
	TextView tvStatus;
	@InjectView(R.id.order_coupon_money)
	TextView orderCouponMoney;
	@InjectView(R.id.rel_layout)
	RelativeLayout rel_layout;
	@InjectView(R.id.footer_tv_tip)
	TextView footerTvTip;
	@InjectView(R.id.footer_tv_pay)
	TextView footerTvPay;
	@InjectView(R.id.footer_tv_cancel_order)
	TextView footerTvCancelOrder;
	@InjectView(R.id.tv_cancel_order)
	TextView tvCancelOrder;
	@InjectView(R.id.footer_tv_evaluate)
	TextView footerTvEvaluate;
	@InjectView(R.id.footer_tv_refund)
	TextView footerTvRefund;
	@InjectView(R.id.tv_rebooking)
	TextView tvReBooking;
	@InjectView(R.id.tv_comment)
	TextView tvComment;
	@InjectView(R.id.count_down_timer)
	ProgressWheel mProgressWheel;
	@InjectView(R.id.rl_count_down_timer)
	RelativeLayout rlCountDown;

	@InjectView(R.id.tv_unpay_tip)
	TextView tvUnpayTip;
	@InjectView(R.id.tv_ordermoney_tip)
	TextView tv_ordermoney_tip;
	@InjectView(R.id.fl_coupon)
	FrameLayout mCouponFrameLayout;
	@InjectView(R.id.rel_layout_pay)
	LinearLayout mPayWayLayout;
	@InjectView(R.id.tv_tip)
	TextView tvTip;
	/**
	 * Last order passed to setContextByOrderStatus; setFooterReBookingVisiable does nothing while
	 * this is still null.
	 */
	private ModelOrderList.Order myOrder;
	/**
	 * Sales-first id sent with every pay request. It is 0 until showCouponOrSaleFirstLayout
	 * assigns it, and since only that method assigns it, the value is kept through later updates.
	 */
	private int salesFirstSingleId;

	/**
	 * Service list from the last coupon selection; setPayWay passes it back so a pay-way change
	 * keeps the per-item coupon math.
	 */
	ArrayList<ModelCoupon.OrderInfo> mSerList;

	private int BUKUAN_STATE = 0;

	/**
	 * Selected coupon code, empty when none; it is sent with orderPay and cleared together with
	 * mConponMoney after a successful payment.
	 */
	String couponCode = "";
	CouponFragment mCouponFragment;
	PayFragment mPayFragment;
	/**
	 * Server time from the last result; showCountDownTimer measures the order's utime against this
	 * instead of the device clock.
	 */
	private long mServiceTime;
	/**
	 * The same object as mModeOrderDetail.data.get(0) after each update, so a change made through
	 * either reference is seen by both.
	 */
	private ModelOrderList.Order mOrder;
	/**
	 * Copied from the order in setContext before any money text is built, because the case 2 and 6
	 * branches of setNeedPayMoneyTip and getPayMoney read its id and price.
	 */
	ModelOrderList.CanUseSalesFirstSingle canUseSalesFirstSingle;
	String orderId;

	/**
	 * String form of the last amount put on the pay button. showAccountPayDialog quotes it, so it
	 * reflects whichever coupon and pay way were active at that time.
	 */
	String payMoney;
	/**
	 * Discount of the chosen coupon, 0 when none; it lowers the amount in getPayMoney() and is
	 * stored on the order after payment.
	 */
	double mConponMoney;
	ModelOrderList mModeOrderDetail;
	IBundleData iOrderDetailData;
	CountDownTimer timer;
	/**
	 * Countdown position in 2.5-second steps, running from at most 360 down to 0; only
	 * showCountDownTimer and its ticks change it.
	 */
	int progress;

	/**
	 * Beautician of the current order; intentBeautician opens the beautician details only when
	 * this is positive.
	 */
	long beauticianId;
	OrderInfoFragment mOrderInfoFragment;

	public static OrderDetailFragment getInstance() {
		OrderDetailFragment mFragment = new OrderDetailFragment();
		return mFragment;
	}

	/**
	 * The host activity must implement IBundleData or the cast throws. orderId is read here so it
	 * is set before initData issues the first request.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		iOrderDetailData = (IBundleData) activity;
		orderId = iOrderDetailData.getBundleData().getString("orderId");
	}

	/**
	 * Closes the pull-to-load state before the first request; later reloads come from onRefresh,
	 * onLoad and onResume, all through requestData.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		closePullLoading();
		requestData();
	}

	@Override
	public int getHeaderLayout() {
		return R.layout.new_order_detail_header;
	}

	@Override
	public int getFooterLayout() {
		return R.layout.new_order_detail_footer;
	}

	@Override
	public void onRefresh() {
		requestData();
	}

	@Override
	public int layoutId() {
		return R.layout.new_layout_order_detail_list;
	}

	/**
	 * Re-reads the order on every resume while the selected pay way is "unionPay"; other pay ways
	 * learn the result through the OrderPayState and WxPay events instead.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (isUnionPay()) {
			requestData();
		}
	}

	public void requestData() {
		getPresenter().requestOrderDetail(orderId);
	}

	@Override
	public void onLoad() {
		requestData();
	}

	@Override
	public J2WAdapterItem getJ2WAdapterItem() {
		return new OrderDetaiAdapter();
	}

	/**
	 * Only the first order in result is shown. For status 1 or 2, realMoney is forced to 0 before
	 * rendering, and since mOrder is that same object the change is visible through it too. A new
	 * OrderInfoFragment is built on each call, so showOrderInfo replaces the old one. setContext
	 * must run before setContextByOrderStatus: the first fills the texts, the second decides what
	 * is visible.
	 */
	@Override
	public void update(ModelOrderList result) {
		mServiceTime = result.time;
		mOrder = result.data.get(0);
		mOrderInfoFragment = OrderInfoFragment.getInstance(mOrder);
		int status = mOrder.status;
		if (status == 1 || status == 2) {
			result.data.get(0).realMoney = 0;
		}
		mModeOrderDetail = result;
		ModelOrderList.Order order = result.data.get(0);
		setContext(order);
		setContextByOrderStatus(order);
	}

	/**
	 * Cancels the countdown so its ticks stop once the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Cancels any earlier timer first so it stops driving the wheel before a new one starts.
	 */
	private void showCountDownTimer() {

		if (timer != null) {
			timer.cancel();
		}
		rlCountDown.setVisibility(View.VISIBLE);
		avatar.setVisibility(View.INVISIBLE);
		// Elapsed time between utime and the server time, which the checks below treat as
		// milliseconds.
		long timeMills = mServiceTime - mOrder.utime;
		// Only an elapsed time from 0 to 900000 (15 minutes) starts the countdown. Each 2500 ms
		// step removes one of 360 units, so 300000 ms gives 360 - 120 = 240. Outside that range,
		// the else branch shows the avatar and the contact text at once.
		if (timeMills >= 0 && timeMills <= 900000) {
			// 分成360份 每份表示2.5秒 2500
			progress = 360 - ((int) timeMills / (2500));
			// The 17-minute span at 2500 ms gives 408 ticks, more than the at most 360 needed. So
			// for a start value from 1 to 360, the progress == 0 branch ends the display, and
			// onFinish is left empty.
			timer = new CountDownTimer(17 * 60 * 1000, 2500) {
				@Override
				public void onTick(long millisUntilFinished) {
					// Each tick lowers progress by one and recomputes the minutes left. With
					// progress 240: 240 * 2500 / 1000 / 60 + 1 = 10 + 1 = 11, shown as 11 above
					// the unit, with the unit greyed from its index to the end.
					progress--;
					// Views can already be null here once the injector has reset them, so each
					// access is checked.
					if (mProgressWheel != null) {
						mProgressWheel.setProgress(progress);
					}
					// 通过换算得好几分钟
					int min = (progress * 2500) / 1000 / 60 + 1;
					String timeText = min + "\n分钟";
					SpannableStringBuilder style = new SpannableStringBuilder(timeText);
					int start = timeText.indexOf("分钟");
					int end = timeText.length();
					style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, end,
							Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					if (tvTip != null) {
						tvTip.setText(style);
					}

					// At zero the timer is cancelled and the header goes back to the avatar with
					// the contact text.
					if (progress == 0) {
						if (timer != null) {
							timer.cancel();
						}
						if (avatar != null) {
							avatar.setVisibility(View.VISIBLE);
						}
						if (rlCountDown != null) {
							rlCountDown.setVisibility(View.GONE);
						}
						if (name != null) {
							name.setText(R.string.service_touch_u);
						}
					}
				}

				@Override
				public void onFinish() {
				}
			};
			timer.start();
		} else {
			avatar.setVisibility(View.VISIBLE);
			rlCountDown.setVisibility(View.GONE);
			name.setText(R.string.service_touch_u);
		}
	}

	/**
	 * A code of 0 means success: status 1 becomes -1 and any other status becomes -3, then update
	 * redraws from the cached model without a new request. Other codes only toast the message. The
	 * cancel button is made clickable again in both cases.
	 */
	@Override
	public void cancelOrderSuccess(int code, String messege) {
		ModelOrderList.Order order = mModeOrderDetail.data.get(0);
		// 重置取消订单按钮状态
		footerTvCancelOrder.setClickable(true);
		if (code == 0) {
			if (order.status == 1) {
				mModeOrderDetail.data.get(0).status = -1;
			} else {
				mModeOrderDetail.data.get(0).status = -3;
			}
			update(mModeOrderDetail);
		} else {
			J2WToast.show(messege);
		}
	}

	/**
	 * On success, the amount just paid is added to realMoney. getPayMoney() reads mConponMoney and
	 * the status, so it must run before resetConponInfo clears the coupon. mPayFragment must exist
	 * here, since the success screen gets its payWay.
	 */
	@Override
	public void orderPayResult(boolean isSuccess) {
		if (isSuccess) {
			ModelOrderList.Order order = mModeOrderDetail.data.get(0);
			if (mConponMoney != 0) {
				mModeOrderDetail.data.get(0).couponMoney = mConponMoney;
			}
			mModeOrderDetail.data.get(0).realMoney = getPayMoney() + order.realMoney;
			resetConponInfo();
			Bundle bundle = new Bundle();
			bundle.putString("orderId", order.id);
			bundle.putLong("bookingDate", order.bookingDate);
			bundle.putInt("bookingHour", order.bookingHour);
			bundle.putLong("minutes", order.minutes);
			bundle.putString("payWay", mPayFragment.getModelPay().payWay);
			bundle.putString("beauticianHeadUrl", order.beauticianHpic);
			J2WHelper.intentTo(PaySuccessActivity.class, bundle);
		}
	}

	private void resetConponInfo() {
		mConponMoney = 0;
		couponCode = "";
	}

	/**
	 * Acts only for orderType 1: hides the phone and rating and puts resId in the name line.
	 * setContextByOrderStatus shows the phone again at the start of each pass, so the hiding does
	 * not carry over.
	 */
	private void qiangdan(int orderType, int resId) {
		if (orderType == 1) {
			phone.setVisibility(View.GONE);
			tvComment.setVisibility(View.GONE);
			name.setText(resId);
		}
	}

	private void setUnPayVisiable(int visibility) {
		tvUnpayTip.setVisibility(visibility);
	}

	/**
	 * 根据不同的订单状态 显示
	 * 
	 * @param order
	 */
	private void setContextByOrderStatus(ModelOrderList.Order order) {
		// Every pass starts from a known state: footer buttons, coupon and pay-way areas, footer
		// container, unpaid tip and both cancel buttons hidden; avatar and phone shown; countdown
		// hidden. Each case then shows only its own parts, and a status with no case stays in that
		// state. tvReBooking is not part of this reset; it changes only through
		// setFooterReBookingVisiable.
		myOrder = order;
		setFooterAboveAllGone();
		changeViewDisplay(mCouponFrameLayout, View.GONE);
		changeViewDisplay(mPayWayLayout, View.GONE);
		setFooterAboveLayoutVisiblity(View.GONE);
		setUnPayVisiable(View.GONE);
		setCancelOrderVisiable(View.GONE);
		setFooterCancelOrderVisiable(View.GONE);// 隐藏取消订单按钮
		avatar.setVisibility(View.VISIBLE);

		rlCountDown.setVisibility(View.GONE);

		phone.setVisibility(View.VISIBLE);
		switch (order.status) {
		// showPayWay builds a pay fragment here, but for -11 it leaves the pay-way area hidden.
		// The orderType 1 text applies only when the order has no beautician, shown by a negative
		// id.
		case -11:
			showPayWay(order);
			if (order.orderType == 1 && order.beauticianId < 0) {
				qiangdan(order.orderType, R.string.order_tip_expired);
			}
			setFooterTip(0);
			setOrderBeautyTip(R.string.expired);
			// 订单过期 再次预约按钮
			setFooterReBookingVisiable(View.VISIBLE);
			break;
		case -9:
			showPayWay(order);
			if (order.orderType == 1 && order.beauticianId < 0) {
				qiangdan(order.orderType, R.string.order_tip_nobeautician);
			}
			setFooterTip(0);
			setOrderBeautyTip(R.string.refunded_refuse);
			// 售后拒绝 再次预约按钮
			setFooterReBookingVisiable(View.VISIBLE);
			break;
		case -8:
			showPayWay(order);
			if (order.orderType == 1 && order.beauticianId < 0) {
				qiangdan(order.orderType, R.string.order_tip_nobeautician);
			}
			setFooterTip(0);
			setOrderBeautyTip(R.string.refunded_success);
			// 售后同意 再次预约按钮
			setFooterReBookingVisiable(View.VISIBLE);
			break;
		case -7:
			showPayWay(order);
			if (order.orderType == 1 && order.beauticianId < 0) {
				qiangdan(order.orderType, R.string.order_tip_nobeautician);
			}
			setFooterTip(0);
			setOrderBeautyTip(R.string.refunded);
			// 售后申请 再次预约按钮
			setFooterReBookingVisiable(View.VISIBLE);
			break;
		case -5:
			setFooterTip(0);
			setOrderBeautyTip(R.string.expired);
			// 订单过期 再次预约按钮
			setFooterReBookingVisiable(View.VISIBLE);

			setFooterAboveLayoutVisiblity(View.VISIBLE);
			qiangdan(order.orderType, R.string.order_tip_expired);
			break;
		case -4:
			showPayWay(order);
			setFooterTip(0);
			setOrderBeautyTip(R.string.shixiao);
			// 再次预约按钮
			setFooterReBookingVisiable(View.VISIBLE);
			break;
		case -3:
			qiangdan(order.orderType, R.string.order_tip_canceled);
			setFooterTip(0);
			setOrderBeautyTip(R.string.canceled);
			// 再次预约按钮
			setFooterReBookingVisiable(View.VISIBLE);
			break;
		case -2:
			setFooterTip(0);
			setOrderBeautyTip(R.string.shixiao);

			// 再次预约按钮
			setFooterReBookingVisiable(View.VISIBLE);
			break;
		case -1:
			if (order.orderType == 1 && order.beauticianId < 0) {
				qiangdan(order.orderType, R.string.order_tip_canceled);
			}
			setFooterTip(0);
			setOrderBeautyTip(R.string.canceled);
			// 再次预约按钮
			setFooterReBookingVisiable(View.VISIBLE);

			break;
		case 1:
			// 等待美容师确认状态
			setUnPayVisiable(View.VISIBLE);
			setFooterTip(0);
			setOrderBeautyTip(R.string.confirm_no);
			// 取消订单按钮
			setFooterCancelOrderVisiable(View.VISIBLE);
			break;
		case 2:
			// Status 2 with orderType 1 shows the unpaid texts, while other types show the order
			// as confirmed; both get the cancel and pay buttons.
			if (order.orderType == 1) {
				setOrderBeautyTip(R.string.unpayed);
				qiangdan(order.orderType, R.string.order_tip_unpayed);
			} else {
				setOrderBeautyTip(R.string.confirmed);
			}

			setCancelOrderVisiable(View.VISIBLE);// 取消订单按钮

			setFooterPayVisiable(View.VISIBLE);// 支付按钮

			int couponCount = order.couponCount;
			// This local hides the field of the same name. A switch shares one scope, so this
			// declaration also covers cases 5 and 6, and their assignments below set this local,
			// not the field.
			ModelOrderList.CanUseSalesFirstSingle canUseSalesFirstSingle = order.canUseSalesFirstSingle;
			// A usable sales-first offer (id > 0) takes the coupon area in place of the coupon
			// list, and the list appears only when couponCount is not 0. This runs before
			// showPayWay so that an existing CouponFragment can be handed to the pay fragment.
			if (canUseSalesFirstSingle.salesFirstSingleId > 0) {
				showSaleFirstLayout(order);
			} else if (couponCount != 0) {
				showCouponLayout(couponCount);
			} else {
				changeViewDisplay(mCouponFrameLayout, View.GONE);
			}
			showPayWay(order);
			break;
		case 3:
			showPayWay(order);

			int bstatus = order.bstatus;

			setFooterAboveLayoutVisiblity(View.VISIBLE);

			// Refund is offered for status 3 by default; bstatus 3 and 4 then hide it again and
			// offer re-booking, and bstatus 4 also shows the rating button.
			setFooterRefundVisiable(View.VISIBLE);// 申请退款
			switch (bstatus) {
			// 已支付
			case 0:
				setOrderBeautyTip(R.string.payed);
				// The countdown runs only for a paid orderType 1 order that has no beautician yet.
				if (order.orderType == 1 && order.beauticianId < 0) {
					qiangdan(order.orderType, R.string.order_tip_payed);
					showCountDownTimer();
				}
				break;
			// 已成行
			case 1:
				setOrderBeautyTip(R.string.went);
				break;
			// 开始服务
			case 2:
				setOrderBeautyTip(R.string.service_start);
				break;
			// 服务中
			case 3:
				setFooterTip(0);
				setOrderBeautyTip(R.string.servicing_order_text);
				setFooterRefundVisiable(View.GONE);
				// 再次预约按钮
				setFooterReBookingVisiable(View.VISIBLE);
				break;
			// 服务结束未评论
			case 4:
				setOrderBeautyTip(R.string.serviced_comment_no);
				setFooterReBookingVisiable(View.GONE);
				setFooterEvaluateVisiable(View.VISIBLE);// 订单评价
				// 再次预约按钮
				setFooterReBookingVisiable(View.VISIBLE);
				setFooterRefundVisiable(View.GONE);
				break;
			}
			break;
		// 服务结束已评论
		case 4:
			showPayWay(order);
			setOrderBeautyTip(R.string.serviced_comment_yes);
			setFooterTip(0);
			// 再次预约按钮
			setFooterReBookingVisiable(View.VISIBLE);
			break;
		// 追加缴费
		case 5:
			// Status 5 always shows the pay button. A sales-first offer takes precedence, and the
			// coupon list is offered only while the order carries no coupon money.
			setFooterAboveLayoutVisiblity(View.VISIBLE);
			setFooterPayVisiable(View.VISIBLE);// 支付按钮

			double couMoney = order.couponMoney;
			canUseSalesFirstSingle = order.canUseSalesFirstSingle;
			if (canUseSalesFirstSingle.salesFirstSingleId > 0) {
				showSaleFirstLayout(order);
			} else if (couMoney == 0) {
				showCouponLayout(order.couponCount);
			} else {
				changeViewDisplay(mCouponFrameLayout, View.GONE);
			}
			showPayWay(order);
			int b = order.bstatus;
			// bstatus only picks the status text here; a value other than 0 to 4 keeps the text
			// from an earlier pass.
			switch (b) {
			case 0:
				setOrderBeautyTip(R.string.confirmed);
				break;
			// 已成行
			case 1:
				setOrderBeautyTip(R.string.went);
				break;
			// 开始服务
			case 2:
				setOrderBeautyTip(R.string.service_start);
				break;
			// 服务中
			case 3:
				setOrderBeautyTip(R.string.servicing_order_text);
				setFooterTip(0);
				break;
			case 4:
				setOrderBeautyTip(R.string.servicing_order_text);
				break;
			}
			break;
		// 已确认状态
		case 6:
			// Status 6 shows the coupon area even when couponCount is 0, unlike status 2.
			setUnPayVisiable(View.VISIBLE);
			setOrderBeautyTip(R.string.confirmed);
			setFooterAboveLayoutVisiblity(View.VISIBLE);
			// 支付按钮
			setFooterPayVisiable(View.VISIBLE);
			canUseSalesFirstSingle = order.canUseSalesFirstSingle;
			if (canUseSalesFirstSingle.salesFirstSingleId > 0) {
				showSaleFirstLayout(order);
			} else {
				showCouponLayout(order.couponCount);
			}
			showPayWay(order);
			break;
		default:
			break;
		}
	}

	private void updateItemBtn(ModelOrderList.Order order) {
	}

	private void changeViewDisplay(View view, int viewGone) {
		view.setVisibility(viewGone);
	}

	/**
	 * 设置文本描述
	 * 
	 * @param zhuangTai
	 */
	private void setOrderBeautyTip(int zhuangTai) {
		tvStatus.setText(zhuangTai);
	}

	/**
	 * 设置底部上方布局是否显示
	 * 
	 * @param visibility
	 */

	private void setFooterAboveLayoutVisiblity(int visibility) {
		rel_layout.setVisibility(visibility);
	}

	/**
	 * Hides the five footer action buttons; the re-book button is not among them.
	 */
	private void setFooterAboveAllGone() {
		footerTvCancelOrder.setVisibility(View.GONE);
		tvCancelOrder.setVisibility(View.GONE);
		footerTvEvaluate.setVisibility(View.GONE);
		footerTvPay.setVisibility(View.GONE);
		footerTvRefund.setVisibility(View.GONE);
	}

	/**
	 * 设置底部的提示
	 * 
	 * @param stringId
	 */
	private void setFooterTip(int stringId) {
		// 0 hides the tip. Every caller in this class passes 0, so the tip is not shown from here.
		if (stringId == 0) {
			footerTvTip.setVisibility(View.GONE);
		} else {
			footerTvTip.setVisibility(View.VISIBLE);
			footerTvTip.setText(getString(stringId));
		}
	}

	/**
	 * 显示总金额或者已经支付的金额
	 */
	public void setOrderMoneyTip() {
		// Unpaid and cancelled statuses show the total (order.money), and refund and paid statuses
		// show the amount paid (realMoney). An unlisted status, or status 3 with a bstatus outside
		// 0 to 4, leaves msg empty.
		ModelOrderList.Order order = mModeOrderDetail.data.get(0);
		String msg = "";
		switch (order.status) {
		case -11:
			msg = getString(R.string.booking_total, order.money);
			break;
		case -9:
			msg = getString(R.string.booking_real, order.realMoney);
			break;
		case -8:
			msg = getString(R.string.booking_real, order.realMoney);
			break;
		case -7:
			msg = getString(R.string.booking_real, order.realMoney);
			break;
		case -5:
			msg = getString(R.string.booking_total, order.money);
			break;
		case -4:
			msg = getString(R.string.booking_total, order.money);
			break;
		case -3:
			msg = getString(R.string.booking_total, order.money);
			break;
		case -2:
			msg = getString(R.string.booking_total, order.money);
			break;
		case -1:
			msg = getString(R.string.booking_total, order.money);
			break;
		case 1:
			msg = getString(R.string.booking_total, order.money);
			break;
		case 2:
			msg = getString(R.string.booking_total, order.money);
			break;
		case 3:
			int bstatus = order.bstatus;
			switch (bstatus) {
			// 已支付
			case 0:
				msg = getString(R.string.booking_real, order.realMoney);
				break;
			// 已成行
			case 1:
				msg = getString(R.string.booking_real, order.realMoney);
				break;
			// 开始服务
			case 2:
				msg = getString(R.string.booking_real, order.realMoney);
				break;
			// 服务中
			case 3:
				msg = getString(R.string.booking_real, order.realMoney);
				break;
			// 服务结束未评论
			case 4:
				msg = getString(R.string.booking_real, order.realMoney);
				break;
			}
			break;
		case 4:
			msg = getString(R.string.booking_real, order.realMoney);
			break;
		case 5:
			msg = getString(R.string.booking_real, order.realMoney);
			break;
		case 6:
			msg = getString(R.string.booking_total, order.money);
			break;
		default:
			break;
		}
		// The pattern drops a ".0" not followed by a digit: "88.0元" becomes "88元", while "88.05元"
		// is kept.
		String realMoney = msg.replaceAll("\\.0(?!\\d)", "");
		// The highlight spans from index 3 to the first 元, so the formatted string must contain 元
		// after its first three characters or setSpan throws.
		tv_ordermoney_tip.setText(realMoney);

		// 设置高亮 显示
		setHeighLightTextView(tv_ordermoney_tip, 3, realMoney.indexOf("元"), getResources().getColor(R.color.color_333333));
	}

	private void showOrderCommon() {
		// Does nothing before the first update. The host must be OrderDetailActivity, and its
		// share action is shown only when shareUrl is non-empty.
		if (mModeOrderDetail != null) {
			ModelOrderList.Order order = mModeOrderDetail.data.get(0);
			int appraiseStatus = order.appraiseStatus;
			String shareurl = order.shareUrl;
			String prompt = order.shareTip;
			String iconUrl = order.shareIconUrl;
			String title = order.shareTitle;
			String subtitle = order.shareSubtitle;
			int visiable = StringUtils.isEmpty(shareurl) ? View.GONE : View.VISIBLE;
			((OrderDetailActivity) getActivity()).setActionbarRightVisiable(visiable, shareurl, order.id, prompt,
					iconUrl, title, subtitle);
			// appraiseStatus -1 and 1 show the bad or good rating text and 0 hides it; any other
			// value leaves tvComment as it was.
			switch (appraiseStatus) {
			// 差评
			case -1:
				tvComment.setVisibility(View.VISIBLE);
				tvComment.setText(R.string.common_bad);
				break;
			case 0:
				tvComment.setVisibility(View.GONE);
				break;
			// 好评
			case 1:
				tvComment.setVisibility(View.VISIBLE);
				tvComment.setText(R.string.common_good);
				break;
			}
		}
	}

	/**
	 * 设置实付款
	 * 
	 * @param couponCode
	 * @param money
	 * @param serList
	 */
	private void setNeedPayMoneyTip(String couponCode, double money, ArrayList<ModelCoupon.OrderInfo> serList) {
		// Every listed status except 5 goes through getPayMoney. Only cases 2 and 6 pass the
		// sales-first id, so only they have its price subtracted; the others pass 0.
		String msg = "";
		ModelOrderList.Order order = mModeOrderDetail.data.get(0);
		switch (order.status) {
		case -11:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case -9:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case -8:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case -7:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case -5:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case -4:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case -3:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case -2:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case -1:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case 1:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case 2:
			msg = getPayMoney(money, serList, order, canUseSalesFirstSingle.salesFirstSingleId);
			break;
		case 3:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case 4:
			msg = getPayMoney(money, serList, order, 0);
			break;
		case 5:
			// Status 5 starts from obligationMoney instead of order.money. It applies a coupon
			// only to an item still unpaid (payStatus -1) and does not subtract the sales-first
			// price.
			double subMoney = order.obligationMoney;
			if (money > 0 && serList != null && serList.size() > 0) {
				for (int i = 0; i < order.items.size(); i++) {
					if (order.items.get(i).detailId == serList.get(0).id && order.items.get(i).payStatus == -1) {
						subMoney = (order.items.get(i).money - money);
						if (subMoney < 0) {
							subMoney = 0;
						}
						// 支付单个
						if (order.items.size() > 1) {
							DecimalFormat df = new DecimalFormat("#.00");
							// With several items, the total is rebuilt around the discounted one
							// and rounded to two places. For example, money 150 with items 100 and
							// 50 and a coupon of 30 on the 50 item gives 50 - 30 = 20, then 150 -
							// 50 + 20 = 120.
							subMoney = Double.valueOf(df.format(order.money - order.items.get(i).money + subMoney));
						}
						break;
					}
				}
			} else {
				// With no selected service list, the coupon money is taken straight off the base
				// amount.
				subMoney = DoubleUtils.sub(subMoney, money);
			}
			if (subMoney < 0) {
				subMoney = 0;
			}
			msg = getString(R.string.booking_obligation, subMoney);
			// payMoney is stored here, as getPayMoney does for the other statuses.
			payMoney = subMoney + "";
			break;
		case 6:
			msg = getPayMoney(money, serList, order, canUseSalesFirstSingle.salesFirstSingleId);
			break;
		default:
			break;
		}
		// The ".0" ending is dropped and the full-width colon in the template becomes a space
		// before the pay label is appended.
		String realMoney = msg.replaceAll("\\.0(?!\\d)", "").replace("：", " ");
		footerTvPay.setText(realMoney + " " + getString(R.string.pay));
	}

	/**
	 * Returns the amount due as a number followed by 元 and stores the same number in payMoney.
	 * With a coupon list, the coupon applies to the item whose detailId matches the first entry;
	 * if none matches, the full order.money is kept. Example without a list: money 200, coupon 20
	 * and a sales-first price of 50 with id > 0 give 200 - 20 - 50 = 130, written "130.0元" until
	 * the caller strips ".0". The result is clamped at 0.
	 */
	@NonNull
	private String getPayMoney(double money, ArrayList<ModelCoupon.OrderInfo> serList, ModelOrderList.Order order,
			int salesFirstSingleId) {
		String msg;
		double subMoney = order.money;
		if (money > 0 && serList != null && serList.size() > 0) {
			for (int i = 0; i < order.items.size(); i++) {
				if (order.items.get(i).detailId == serList.get(0).id) {
					// 单个本次支付
					subMoney = (order.items.get(i).money - money);
					// A coupon larger than the item clamps that item's share at 0.
					if (subMoney < 0) {
						subMoney = 0;
					}
					// 支付单个 如果服务大于1 优惠券只会被用到一个上面
					if (order.items.size() > 1) {
						DecimalFormat df = new DecimalFormat("#.00");
						subMoney = Double.valueOf(df.format(order.money - order.items.get(i).money + subMoney));
					}
					break;
				}
			}
		} else {
			subMoney = DoubleUtils.sub(subMoney, money);
		}

		if (salesFirstSingleId > 0) {
			// The price comes from the field canUseSalesFirstSingle, so setContext must have set
			// it.
			subMoney = DoubleUtils.sub(subMoney, canUseSalesFirstSingle.price);
		}
		if (subMoney < 0) {
			subMoney = 0;
		}
		msg = subMoney + "元";
		payMoney = subMoney + "";
		return msg;
	}

	@Override
	public void onActionBar() {
		super.onActionBar();
		setActivityTitle("订单详情");
	}

	/**
	 * The base amount is obligationMoney for status 5 and order.money for 2 and 6; every other
	 * status gives 0.
	 */
	private double getOrderMoney() {
		ModelOrderList.Order order = mModeOrderDetail.data.get(0);
		int status = order.status;
		double subMoney = 0;
		switch (status) {
		case 5:
			subMoney = order.obligationMoney;
			break;
		case 2:
			subMoney = order.money;
			break;

		case 6:
			subMoney = order.money;
			break;

		default:
			break;
		}
		return subMoney;
	}

	private double getPayMoney() {
		// Called after a successful payment. For a status without a base amount this comes out as
		// 0 once clamped, so realMoney is then left unchanged.
		double money = getOrderMoney() - mConponMoney;
		if (money < 0) {
			money = 0;
		}
		// Rounds half-up to two places, so 88.80 is returned as 88.8.
		BigDecimal b = new BigDecimal(money);
		double paymoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		return paymoney;
	}

	// ===============================设置TextView==================

	/**
	 * 设置字体高亮
	 * 
	 * @param view
	 */
	public void setHeighLightTextView(TextView view, int start, int end, int color) {
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
		changeTextView(foregroundColorSpan, view, start, end);
	}

	/** 改变某个地方 颜色 */
	private void changeTextView(Object what, TextView tv, int start, int end) {
		// Rebuilds the text from the plain string, so spans already on the view are dropped and
		// only the new one remains.
		String text = tv.getText().toString();
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		ssb.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(ssb);
	}

	private void setFooterCancelOrderVisiable(int visiable) {
		// Showing either cancel button also shows the footer container, but hiding one leaves the
		// container as it is.
		if (visiable == View.VISIBLE) {
			setFooterAboveLayoutVisiblity(View.VISIBLE);
		}
		footerTvCancelOrder.setVisibility(visiable);
	}

	private void setCancelOrderVisiable(int visiable) {
		if (visiable == View.VISIBLE) {
			setFooterAboveLayoutVisiblity(View.VISIBLE);
		}
		tvCancelOrder.setVisibility(visiable);
	}

	/**
	 * 是否是再次预约
	 * 
	 * @param visiable
	 */
	private void setFooterReBookingVisiable(int visiable) {
		// Has no effect until setContextByOrderStatus has stored myOrder. isRebook 0 hides the
		// button whatever is asked. Otherwise the button takes the requested visibility, and
		// VISIBLE also shows the footer container.
		if (myOrder != null) {
			// 0:不可以再次预约
			if (myOrder.isRebook == 0) {
				tvReBooking.setVisibility(View.GONE);
			} else {
				if (visiable == View.VISIBLE) {
					setFooterAboveLayoutVisiblity(View.VISIBLE);
				}
				tvReBooking.setVisibility(visiable);
			}
		}
	}

	/**
	 * 设置支付按钮是否显示
	 * 
	 * @param visiable
	 */
	private void setFooterPayVisiable(int visiable) {
		// Showing the pay button also shows the footer container; hiding it leaves the container
		// as it is.
		if (visiable == View.VISIBLE) {
			setFooterAboveLayoutVisiblity(View.VISIBLE);
		}
		footerTvPay.setVisibility(visiable);
	}

	/**
	 * 设置评价按钮是否显示
	 * 
	 * @param visiable
	 */
	private void setFooterEvaluateVisiable(int visiable) {
		footerTvEvaluate.setVisibility(visiable);
	}

	/**
	 * 设置售后按钮是否显示 申请售后
	 * 
	 * @param visiable
	 */
	private void setFooterRefundVisiable(int visiable) {
		footerTvRefund.setVisibility(visiable);
	}

	private void setContext(ModelOrderList.Order order) {
		// Stored first because setNeedPayMoneyTip and showCouponOrSaleFirstLayout below read this
		// field.
		canUseSalesFirstSingle = order.canUseSalesFirstSingle;
		avatar.setScaleType(ImageView.ScaleType.FIT_XY);
		avatar.setOval(true);
		// The same drawable serves as both placeholder and error image while the beautician
		// picture loads.
		J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(order.beauticianHpic))
				.placeholder(R.drawable.icom_beautician_header_holder).error(R.drawable.icom_beautician_header_holder)
				.into(avatar);
		beauticianId = order.beauticianId;
		name.setText(order.beauticianName);
		phone.setText(order.beauticianPhone);
		// No service list is passed, so only the coupon money currently held comes off the amount.
		setNeedPayMoneyTip(couponCode, mConponMoney, null);
		setOrderMoneyTip();

		// 显示订单信息
		showOrderInfo();
		// 显示优惠券 还是 预约免费单
		showCouponOrSaleFirstLayout();

		showOrderCommon();

		setFooterTip(0);
	}

	@OnClick(R.id.avatar)
	public void intentBeautician() {
		// An id of 0 or below, which this class uses for orders without a beautician, ignores the
		// tap.
		if (beauticianId > 0) {
			Bundle bundle = new Bundle();
			bundle.putLong("beauticianId", beauticianId);
			J2WHelper.intentTo(BeauticianDetailsVPActivity.class, bundle);
		}
	}

	private void showOrderInfo() {
		// update builds a new OrderInfoFragment each time, so this normally replaces the container
		// content on every update. commitAllowingStateLoss lets the commit run even after the
		// activity has saved its state.
		if (!mOrderInfoFragment.isAdded() && !mOrderInfoFragment.isResumed()) {
			getActivity().getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_order_info, mOrderInfoFragment, mOrderInfoFragment.getClass().getSimpleName())
					.commitAllowingStateLoss();
		}
	}

	private void showCouponOrSaleFirstLayout() {
		// The sales-first text is used only with a positive id, a positive price and a non-empty
		// name, and only then is salesFirstSingleId set. Otherwise the coupon line shows
		// couponMoney and is hidden when that is 0; for example, 10.0 is written with "10".
		ModelOrderList.Order order = mModeOrderDetail.data.get(0);
		// 活动ID > 0 显示 预约免费单 否则显示优惠券
		if (canUseSalesFirstSingle.salesFirstSingleId > 0 && canUseSalesFirstSingle.price > 0
				&& !TextUtils.isEmpty(canUseSalesFirstSingle.salesFirstSingleName)) {
			orderCouponMoney.setText(order.salesFirstSingleInfo);
			salesFirstSingleId = order.canUseSalesFirstSingle.salesFirstSingleId;
		} else {
			double couponMoney = order.couponMoney;
			orderCouponMoney.setVisibility(couponMoney == 0 ? View.GONE : View.VISIBLE);
			String coupon = String.valueOf(order.couponMoney).replaceAll("\\.0(?!\\d)", "");
			orderCouponMoney.setText("优惠券：" + coupon);
		}
	}

	private void showCouponLayout(int count) {
		changeViewDisplay(mCouponFrameLayout, View.VISIBLE);
		// The coupon fragment is created once and kept; later calls only show the frame, so count
		// is used on the first call only. Its third argument is false when the first pay channel
		// is "blmBalancePay" with canUse "1", and true otherwise. With no channel list, no
		// fragment is made.
		if (mCouponFragment == null) {
			List<PayChannel> payChannel = mOrder.payChannel;
			if (payChannel != null) {
				if (payChannel.get(0).key.equals("blmBalancePay") && payChannel.get(0).canUse.equals("1")) {
					mCouponFragment = CouponFragment.getInstance(count, orderId, false);
				} else {
					mCouponFragment = CouponFragment.getInstance(count, orderId, true);
				}
			}
			if (mCouponFragment != null) {
				mCouponFragment.setCouponSelectListener(this);
				if (!mCouponFragment.isAdded() && !mCouponFragment.isResumed()) {
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.fl_coupon, mCouponFragment, mCouponFragment.getClass().getSimpleName())
							.commitAllowingStateLoss();
				}
			}
		}
	}

	private void showSaleFirstLayout(ModelOrderList.Order order) {
		mCouponFrameLayout.setVisibility(View.VISIBLE);
		// Any earlier sales-first row, found by its tag, is removed first so repeated updates do
		// not stack rows in the frame.
		View oldView = mCouponFrameLayout.findViewWithTag("salefirst_item");
		if (oldView != null) {
			mCouponFrameLayout.removeView(oldView);
		}
		ModelOrderList.CanUseSalesFirstSingle canUseSalesFirstSingle = order.canUseSalesFirstSingle;
		String priceStr = canUseSalesFirstSingle.priceStr;
		String salesFirstSingleName = canUseSalesFirstSingle.salesFirstSingleName;
		View view = View.inflate(getContext(), R.layout.order_detail_salefirst_item, null);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
		tv_name.setText(salesFirstSingleName);
		tv_price.setText("-" + priceStr + "元");
		view.setTag("salefirst_item");
		mCouponFrameLayout.addView(view);
	}

	private void showPayWay(ModelOrderList.Order order) {
		List<PayChannel> payChannel = order.payChannel;
		ModelOrderList.PayFromEntity fromEntity = order.payFrom;
		L.e("支付状态*****" + order.status);
		// Status 3 always shows the recorded payFrom, and status 5 always offers a choice with the
		// coupon fragment. Other statuses choose by whether payFrom.key is empty. A new
		// PayFragment is made on each call.
		switch (order.status) {
		case 3:
			mPayFragment = PayFragment.getInstance(fromEntity);
			break;
		case 5:
			mPayFragment = PayFragment.getInstance(mCouponFragment, this, payChannel);
			break;
		default:
			if (TextUtils.isEmpty(fromEntity.key)) {
				mPayFragment = PayFragment.getInstance(mCouponFragment, this, payChannel);
			} else {
				mPayFragment = PayFragment.getInstance(fromEntity);
			}
			break;
		}
		// Statuses -11, -5, -3 and -1 do not show the pay-way area; for the rest, the new fragment
		// replaces whatever sat in fl_pay_item.
		switch (order.status) {
		case -11:
		case -5:
		case -3:
		case -1:
			break;
		default:
			changeViewDisplay(mPayWayLayout, View.VISIBLE);
			if (!mPayFragment.isAdded() && !mPayFragment.isResumed()) {
				getActivity().getSupportFragmentManager().beginTransaction()
						.replace(R.id.fl_pay_item, mPayFragment, mPayFragment.getClass().getSimpleName())
						.commitAllowingStateLoss();
			}
			break;
		}
	}

	@Override
	public void setPayWay(ModelPay modelPay) {
		// Balance pay leaves the coupon out: money 0 skips the per-item math and takes nothing
		// off. The stored coupon is kept for a switch back to another pay way.
		if (modelPay.payWay.equals("blmBalancePay")) {
			setNeedPayMoneyTip("", 0, mSerList);
		} else {
			setNeedPayMoneyTip(couponCode, mConponMoney, mSerList);
		}
	}

	@Override
	public void onItemSelect(String oriCouponCode, double oriMoney, ArrayList<ModelCoupon.OrderInfo> serList) {
		// Kept for later use: orderPay sends couponCode, and setPayWay and orderPayResult reuse
		// the money and list.
		couponCode = oriCouponCode;
		mConponMoney = oriMoney;
		mSerList = serList;
		L.i("code=" + oriCouponCode + "，money=" + oriMoney);

		setNeedPayMoneyTip(oriCouponCode, oriMoney, serList);
	}

	public ArrayList<String> getBeauticianItems() {
		// Returns the detailId of each item of the current order as a string, in list order.
		List<ModelItemList.Item> itemList = mModeOrderDetail.data.get(0).items;
		ArrayList<String> itemChoice = new ArrayList<String>();
		for (ModelItemList.Item item : itemList) {
			itemChoice.add(item.detailId + "");
		}
		return itemChoice;
	}

	@OnClick({ R.id.tv_cancel_order, R.id.footer_tv_cancel_order })
	public void OrderCancel() {
		UmengUtils.uMengStatistics(getActivity(), "order", "取消订单");

		// Request code 1 routes the confirmation to onPositiveButtonClicked, which asks the
		// presenter to cancel; the answer arrives in cancelOrderSuccess.
		SimpleDialogFragment.createBuilder().setTargetFragment(this, 1)
				.setMessage(R.string.dialog_cancel_order_text).setNegativeButtonText(R.string.cancel)
				.setPositiveButtonText(R.string.confirm).showAllowingStateLoss();
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		// Code 1 confirms the cancel, 2 is the coupon warning's pay-anyway button, and 111 is the
		// balance-pay dialog. Code 2 repeats the WeChat client check that orderPay made.
		switch (requestCode) {
		case 1:
			getPresenter().orderCancel(orderId);
			break;
		case 2:
			if ("wechatPayApp".equals(mPayFragment.getModelPay().payWay)) {
				if (checkWxIsExist()) {
					getPresenter().orderPay(orderId, couponCode, mPayFragment.getModelPay().state, salesFirstSingleId);
				} else {
					J2WToast.show("您还没有安装微信客户端");
				}
			} else {
				getPresenter().orderPay(orderId, couponCode, mPayFragment.getModelPay().state, salesFirstSingleId);
			}
			break;
		case 111:
			getPresenter().AccountPay();
			break;
		default:
			break;
		}
	}

	@Override
	public void showAccountPayDialog() {
		// The dialog cannot be cancelled. The amount quoted is payMoney, the value last put on the
		// pay button, and request code 111 leads to AccountPay.
		SimpleDialogFragment.createBuilder().setTitle("提示").setMessage("将使用充值卡支付" + payMoney + "元")
				.setNegativeButtonText("取消").setPositiveButtonText("支付").setCancelable(false)
				.setTargetFragment(this, 111).showAllowingStateLoss();
	}

	@OnClick(R.id.footer_tv_pay)
	public void orderPay(View view) {
		// WeChat pay requires the client to be present. Balance pay goes straight to the presenter
		// with no coupon code and no coupon check, and other ways pass through checkcoupon.
		if (mPayFragment.getModelPay().payWay.equals("wechatPayApp")) {
			if (checkWxIsExist()) {
				checkcoupon();
			} else {
				J2WToast.show("您还没有安装微信客户端");
			}

		} else if (mPayFragment.getModelPay().payWay.equals("blmBalancePay")) {
			getPresenter().orderPay(orderId, "", mPayFragment.getModelPay().state, salesFirstSingleId);
		} else {
			checkcoupon();
		}
	}

	private void checkcoupon() {
		ModelOrderList.Order order = mModeOrderDetail.data.get(0);
		int couponcount = order.couponCount;
		// Pays at once when a coupon is already on the order, none is available, one has been
		// chosen, or a sales-first offer is set. Otherwise the warning dialog is added with
		// request code 2: its positive button pays anyway and its negative one opens the coupon
		// chooser.
		if (order.couponMoney != 0 || couponcount == 0 || mConponMoney != 0 || salesFirstSingleId > 0) {
			getPresenter().orderPay(orderId, couponCode, mPayFragment.getModelPay().state, salesFirstSingleId);
		} else if (mConponMoney == 0 && couponcount != 0 && order.couponMoney == 0) {
			// 有可用优惠券但未选择时先提示
			ConponWarningDialog dialogFragment = new ConponWarningDialog();
			dialogFragment.setTargetFragment(this, 2);
			getFManager().beginTransaction().add(dialogFragment, ConponWarningDialog.class.getSimpleName())
					.commitAllowingStateLoss();
		}
	}

	@OnClick(R.id.footer_tv_refund)
	public void orderRefund() {
		UmengUtils.uMengStatistics(getActivity(), "order", "申请退款");
		// Shows loading and asks the presenter for the server time; getServerTimeCallBack closes
		// the loading and picks the refund path.
		loading();
		footerTvRefund.setClickable(true);
		getPresenter().getServerTime(mOrder.id);
	}

	@OnClick(R.id.footer_tv_evaluate)
	public void orderEvaluate() {
		UmengUtils.uMengStatistics(getActivity(), "order", "订单评价");
		// Hands orderId and the order's share fields to EvaluationActivity.
		ModelOrderList.Order order = mModeOrderDetail.data.get(0);
		Bundle bundle = new Bundle();
		bundle.putString("share_order", orderId);
		bundle.putString("share_iconUrl", order.shareIconUrl);
		bundle.putString("share_url", order.shareUrl);
		bundle.putString("share_prompt", order.shareTip);
		bundle.putString("share_subtitle", order.shareSubtitle);
		bundle.putString("share_title", order.shareTitle);
		J2WHelper.intentTo(EvaluationActivity.class, bundle);
	}

	@Override
	public void getServerTimeCallBack(ModelRefund modelRefund) {
		loadingClose();
		// Only the first refund entry's refundType is used.
		doRefundLogic(modelRefund.data.get(0).refundType);
	}

	@Override
	public void intentAppointment(ModelBeauty.Datum mBeauty, List<ModelProduct.Datum> avaliableServiceItems) {
		// Fills the appointment screen from the current order: contact, address, coordinates and
		// hour. The date is left empty and appointmentKey is 8, the same key onBookingClick uses.
		ModelOrderList.Order order = mModeOrderDetail.data.get(0);
		Bundle mBundle = new Bundle();
		// 预约进入方式
		mBundle.putInt("appointmentKey", 8);
		// 传入美容师信息
		mBundle.putSerializable("beauty", mBeauty);
		// 传入绑定手机号
		mBundle.putString("phone", order.userPhone);
		// 传入地址
		mBundle.putString("address", order.userAddress);
		// 传入名字称呼
		mBundle.putString("name", order.userName);
		// 预约日期
		mBundle.putString("date", "");
		// 时间段
		mBundle.putInt("hour", order.bookingHour);
		mBundle.putString("ulatStr", order.ulatStr);
		mBundle.putString("ulngStr", order.ulngStr);
		// 美容师所在城市
		mBundle.putInt("cityId", mBeauty.cityId);
		mBundle.putSerializable("chooesProduct", (Serializable) avaliableServiceItems);
		J2WHelper.intentTo(AppointmentActivity.class, mBundle);
	}

	private void doRefundLogic(int refundType) {
		// refundType 200 shows RefundDialog through the child fragment manager, which is what lets
		// the dialog reach this fragment through getParentFragment. Any other value opens
		// RefundFragment at once with the order id and realMoney.
		if (refundType == 200) {
			new RefundDialog().show(getChildFragmentManager(), "");
		} else {
			commitBackStackFragment(RefundFragment.getInstance(mModeOrderDetail.data.get(0).id,
					mModeOrderDetail.data.get(0).realMoney));
		}
		footerTvRefund.setClickable(true);
	}

	public boolean isUnionPay() {
		// Returns false while no pay fragment or pay model exists yet.
		boolean isUnion = false;
		if (mPayFragment != null) {
			ModelPay modelPay = mPayFragment.getModelPay();
			if (modelPay != null) {
				isUnion = "unionPay".equals(modelPay.payWay);
			}
		}
		return isUnion;
	}

	@Override
	public boolean isOpenEventBus() {
		return true;
	}

	/**
	 * 刷新订单详情
	 * 
	 * @param event
	 */
	public void onEvent(IntentToEvent.intentToDetail event) {
		// Redraws from the cached model without a request, so an earlier update must have run.
		update(mModeOrderDetail);
	}

	public void onEvent(OrderEvent.OrderStatu event) {
		// Applies the status locally, keeps the old payWay when the new status is -7, then
		// redraws.
		mModeOrderDetail.data.get(0).status = event.status;
		if (event.status != -7) {// 不是售后申请的状态
			mModeOrderDetail.data.get(0).payWay = event.payWay;
		}
		update(mModeOrderDetail);
	}

	@Override
	public void showDialog(boolean isSuccess) {
		// Shown only on success. It has just a negative button and uses request code 1, the code
		// the cancel confirmation also uses.
		if (isSuccess) {
			SimpleDialogFragment.createBuilder().setTargetFragment(this, 1)
					.setMessage(R.string.dialog_cancel_rebooking_text).setNegativeButtonText(R.string.cancel_rebooking)
					.showAllowingStateLoss();
		}
	}

	/**
	 * 再次预约
	 */
	@OnClick({ R.id.tv_rebooking })
	public void onBookingClick(View v) {
		// The selected city must match the order's city, or showExitDialog asks the user to
		// switch. A negative beauticianId goes straight to AppointmentActivity with the first item
		// as the product. Otherwise the presenter is asked to re-book with the same beautician and
		// items.
		switch (v.getId()) {
		case R.id.tv_rebooking:
			UmengUtils.uMengStatistics(getActivity(), "order", "再次预约");
			if (AppConfig.getInstance().selectCityId == mOrder.cityId) {
				// 通过订单的美容师判断是否是抢单
				if (mOrder.beauticianId < 0) {
					ModelProduct.Datum datum = new ModelProduct.Datum();
					if (mOrder.items.size() >= 0) {
						// Reads item 0, so the order must have at least one item.
						ModelItemList.Item item = mOrder.items.get(0);
						datum.detailId = (int) item.detailId;
						datum.headPic = item.headPic;
						datum.detailName = item.itemName;
						datum.serviceMinutes = item.minutes;
						datum.startPrice = item.money;
						datum.startPriceStr = item.moneyStr;
						Bundle bundle = new Bundle();
						bundle.putInt("appointmentKey", 8);
						bundle.putSerializable("projectItem", datum);
						bundle.putString("address", mOrder.userAddress);
						bundle.putString("ulatStr", mOrder.ulatStr);
						bundle.putString("ulngStr", mOrder.ulngStr);
						J2WHelper.intentTo(AppointmentActivity.class, bundle);
					}
				} else {
					List<ModelItemList.Item> infoArrayList = mModeOrderDetail.data.get(0).items;
					long beauticianId = mModeOrderDetail.data.get(0).beauticianId;
					getPresenter().postReBooking(orderId, beauticianId, infoArrayList);
				}
			} else {
				showExitDialog(mOrder.cityName);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		super.onNegativeButtonClicked(requestCode);
		// Code 2 is the coupon warning's negative button, which opens the coupon chooser of the
		// existing CouponFragment.
		switch (requestCode) {
		case 2:
			mCouponFragment.showtCouponChoiceDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * 支付结果执行的操作
	 * 
	 * @param event
	 */
	public void onEvent(OrderEvent.OrderPayState event) {
		// Pay results from the bus go through orderPayResult, which opens the success screen only
		// on true.
		orderPayResult(event.isPayState);
	}

	/**
	 * 编辑服务之后的操作
	 * 
	 * @param event
	 */
	public void onEvent(OrderEvent.OrderEdit event) {
		// Copies the edited items and total into the cache, redraws, then passes the items to
		// setData so the list rows show them.
		mModeOrderDetail.data.get(0).items = event.items;
		mModeOrderDetail.data.get(0).money = event.money;
		update(mModeOrderDetail);
		setData(event.items);
	}

	/**
	 * Request code 3 has no case in either button handler, so this dialog only informs the user.
	 */
	@Override
	public void showExitDialog(String title) {
		// 当前城市与预约城市不同
		SimpleDialogFragment.createBuilder().setTitle("提示").setMessage("请切换到" + title + "后，再预约该订单").setTargetFragment(this, 3)
				.setNegativeButtonText("我知道了").showAllowingStateLoss();

	}

	public void onEvent(OrderEvent.WxPay event) {
		// A WxPay event counts as a successful payment with no further check.
		orderPayResult(true);
	}

	public boolean checkWxIsExist() {
		IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WeiXinApi.APP_ID);
		// A new API object is built on each call, and the installed client's reported API level is
		// compared with the fixed minimum below.
		int wxSdkVersion = api.getWXAppSupportAPI();
		// 微信客户端支持的最低 API 版本
		boolean result = wxSdkVersion >= 570425345;
		return result;
	}

	/**
	 * One order-item row. bindData keeps the item in itemInfo so the info click opens that item's
	 * product page.
	 */
	public class OrderDetaiAdapter extends J2WAdapterItem<ModelItemList.Item> {

		@InjectView(R.id.item_name)
		TextView itemName;
		@InjectView(R.id.tv_isnew)
		TextView tvIsnew;
		@InjectView(R.id.item_price)
		TextView itemPrice;
		@InjectView(R.id.item_line)
		View itemLine;
		@InjectView(R.id.tv_info)
		TextView tv_info;

		@Override
		public int getItemLayout() {
			return R.layout.appointment_success_item_info;
		}

		@Override
		public void init(View view) {
			ButterKnife.inject(this, view);
		}

		ModelItemList.Item itemInfo;

		@Override
		public void bindData(ModelItemList.Item item, int position, int i2) {
			itemInfo = item;
			itemName.setText(item.itemName);
			// The price drops a ".0" ending, like the other money texts in this class.
			itemPrice.setText(MTUIUtils.getString(R.string.sum_money_text, item.money).replaceAll("\\.0(?!\\d)", ""));
			tv_info.setText(item.salePropertInfo);
			tvIsnew.setVisibility(item.editStatus == 1 ? View.VISIBLE : View.GONE);
			// The divider is hidden only on the last row, for example position 2 of 3 items.
			itemLine.setVisibility(getData().size() - 1 == position ? View.INVISIBLE : View.VISIBLE);
		}

		@OnClick(R.id.ll_info)
		public void onItemInfo() {
			Bundle bundle = new Bundle();
			// Opens the product details with PRODUCT_BUNDEL 4 and the last-bound item's detailId
			// and commodityBaseId.
			bundle.putInt("PRODUCT_BUNDEL", 4);
			bundle.putLong("product_bundel_id", itemInfo.detailId);
			bundle.putLong("product_bundel_commodityid_id", itemInfo.commodityBaseId);
			J2WHelper.intentTo(V3ProductDetailsActivityNew.class, bundle);
		}
	}

	/** Shown as a child of the detail, which it hands the refund to; static, as a dialog fragment must be to be shown. */
	public static class RefundDialog extends DialogFragment {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Builds the dialog from a custom layout whose tip text comes from
			// AppConfig.refundTip; its three buttons call, cancel, or go on to the refund form.
			Dialog dialog = new Dialog(getActivity(), R.style.health_confirm_dialog);

			View view = getActivity().getLayoutInflater().inflate(R.layout.activity_index_dialog_doc_assisant, null);
			((TextView) view.findViewById(R.id.tv_call_showtip)).setText(AppConfig.getInstance().refundTip);
			view.findViewById(R.id.tv_call_confirm).setOnClickListener(onCall);
			view.findViewById(R.id.tv_call_cancel).setOnClickListener(onCancel);
			view.findViewById(R.id.tv_refund).setOnClickListener(intent2Refund);

			dialog.setContentView(view);
			return dialog;
		}

		/**
		 * The dialog exists by onStart, so here its window is widened to full width with a height
		 * that fits the content.
		 */
		@Override
		public void onStart() {
			super.onStart();
			if (null != getDialog()) {
				WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
				params.width = WindowManager.LayoutParams.MATCH_PARENT;
				params.height = WindowManager.LayoutParams.WRAP_CONTENT;
				getDialog().getWindow().setAttributes(params);
			}
		}

		private View.OnClickListener onCancel = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissAllowingStateLoss();
			}
		};

		private View.OnClickListener intent2Refund = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Requires that the dialog was shown through the detail fragment's child manager,
				// as doRefundLogic does; otherwise getParentFragment is not an
				// OrderDetailFragment.
				OrderDetailFragment detail = (OrderDetailFragment) getParentFragment();
				detail.commitBackStackFragment(RefundFragment.getInstance(detail.mModeOrderDetail.data.get(0).id,
						detail.mModeOrderDetail.data.get(0).realMoney));
				dismissAllowingStateLoss();
			}
		};

		private View.OnClickListener onCall = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String phone = "400-000-0000";
				// ACTION_CALL dials at once and needs the CALL_PHONE permission. The call starts
				// only when MTDateTimeUtil.checkResponseIntent accepts the intent; otherwise a
				// toast tells the user to dial by hand. The dialog closes either way.
				Intent t = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
				if (MTDateTimeUtil.checkResponseIntent(getActivity(), t)) {
					startActivity(t);
				} else {
					Toast.makeText(getActivity(), "您的设备不支持拨打电话。您可以使用身边的电话拨打", Toast.LENGTH_SHORT).show();
				}
				dismissAllowingStateLoss();
			}
		};
	}
}
