/*
 * Shows the payment-success screen: a header with the service time, a tip and a countdown wheel,
 * above a list of recommended products. initData hands the fragment arguments to the presenter,
 * and setHeadData, startCountDown and loadBeauticianHead are the interface methods that fill the
 * header. The countdown shows the remaining minutes until it reaches zero or a beautician's avatar
 * arrives; either path hides the wheel and shows the avatar. The two buttons either go back or
 * open the order detail for the stored order id.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.common.view.ProgressWheel.ProgressWheel;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.order.presenter.IPaySuccessPresenter;
import com.teldaria.bailumei.j2w.order.presenter.PaySuccessPresenter;
import com.teldaria.bailumei.j2w.product.adapter.V3ProductListAdapterItem;
import com.ta.utdid2.android.utils.StringUtils;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(PaySuccessPresenter.class)
public class PaySuccessFragment extends J2WListFragment<IPaySuccessPresenter> implements IPaySuccessFragment {

	// 服务时间
	@InjectView(R.id.time)
	TextView time;
	// 头像
	@InjectView(R.id.avatar)
	SelectableRoundedImageView mAvatar;
	// 倒计时
	@InjectView(R.id.count_down_timer)
	ProgressWheel mCountDownTimer;
	// 支付后提示
	@InjectView(R.id.tip)
	TextView tip;
	// 剩余分钟数
	@InjectView(R.id.tv_tip)
	TextView tvTip;
	// 美容师会为您服务
	@InjectView(R.id.tip_service)
	TextView tvTipService;
	/**
	 * Set by setHeadData and read by onClick for the order detail screen, so it is null until
	 * setHeadData runs.
	 */
	private String orderIdVal;

	public static PaySuccessFragment getInstance(Bundle b) {
		PaySuccessFragment paySuccessFragment = new PaySuccessFragment();
		paySuccessFragment.setArguments(b);
		return paySuccessFragment;
	}

	@Override
	public int getHeaderLayout() {
		return R.layout.new_layout_pay_success_header;
	}

	@Override
	public void initData(Bundle bundle) {
		super.initData(bundle);
		showContent();
		setActivityTitle("支付成功");
		tip.setText(AppConfig.getInstance().afterPayTip);
		// The Bundle given to getInstance reaches the presenter unchanged.
		getPresenter().readData(getArguments());
	}

	@Override
	public void setHeadData(String orderId, String bookingDate, String bookingHour, String endHour, String payType) {
		this.orderIdVal = orderId;
		String timeStr = "服务时间：" + bookingDate + "    " + bookingHour + "-" + endHour;
		time.setText(timeStr);
		// The order status event (status 3 plus the pay way) is posted only when a pay type was
		// supplied.
		if (!StringUtils.isEmpty(payType)) {
			OrderEvent.OrderStatu orderStatu = new OrderEvent.OrderStatu();
			orderStatu.status = 3;
			orderStatu.payWay = payType;
			J2WHelper.eventPost(orderStatu);
		}
		getPresenter().loadingRecommendProduct(orderId);
	}

	CountDownTimer timer;

	@Override
	public void startCountDown() {
		mCountDownTimer.setVisibility(View.VISIBLE);
		// The timer could run for 1,020,000 ms with a tick every 2500 ms, but the tick handler
		// cancels it once progress reaches 0. That takes 360 ticks, about 900 s or 15 minutes, so
		// the full duration is not used.
		timer = new CountDownTimer(1020 * 1000, 2500) {

			@Override
			public void onTick(long millisUntilFinished) {
				--progress;
				// The view fields can already be null after the injector's reset, because the
				// timer may still tick after the view is gone; hence each guard.
				if (mCountDownTimer != null) {
					mCountDownTimer.setProgress(progress);
				}

				// Converts the remaining ticks to whole minutes, with +1 rounding up. For example,
				// progress 359 gives 897 s, 14 minutes, shown as 15, and progress 1 gives 2 s,
				// shown as 1.
				int minute = (progress * 2500 / 1000) / 60 + 1;

				String text = minute + "\n分钟";

				SpannableStringBuilder s = new SpannableStringBuilder(text);
				// Only the unit text after the newline is coloured grey.
				int start = text.indexOf("分钟");
				int end = text.length();
				s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, end,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				if (tvTip != null) {
					tvTip.setText(s);
				}

				if (progress == 0) {
					if (timer != null) {
						timer.cancel();
					}
					if (mAvatar != null) {
						mAvatar.setVisibility(View.VISIBLE);
					}
					if (mCountDownTimer != null) {
						mCountDownTimer.setVisibility(View.GONE);
					}
					if (tvTip != null) {
						tvTip.setVisibility(View.GONE);
					}
					if (tvTipService != null) {
						tvTipService.setText(R.string.service_touch_u);
					}
				}

			}

			@Override
			public void onFinish() {
			}
		};
		timer.start();
	}

	/**
	 * Tick counter for the wheel, starting at 360 and reduced by one on each tick.
	 */
	int progress = 360;

	@Override
	public void loadBeauticianHead(String beauticianHeadUrl) {
		// An avatar ends the wait early: the timer stops and the header switches to the same final
		// layout the countdown reaches at zero, but with the loaded image and a different message.
		if (timer != null) {
			timer.cancel();
		}
		mAvatar.setVisibility(View.VISIBLE);
		tvTip.setVisibility(View.GONE);
		mCountDownTimer.setVisibility(View.GONE);
		mAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
		mAvatar.setOval(true);
		// Shows the default header icon while the image loads and if loading fails.
		J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(beauticianHeadUrl)).placeholder(R.drawable.icon_default_header)
				.error(R.drawable.icon_default_header).into(mAvatar);
		if (tvTipService != null) {
			tvTipService.setText("美容师会准时到达上门为您服务\n请耐心等候");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling here stops ticks from running against a destroyed fragment.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@OnClick({ R.id.to_detail, R.id.to_home_page })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 更多项目
		case R.id.to_home_page:
			UmengUtils.uMengStatistics(getActivity(), "succeed_pay", "更多项目");
			getActivity().onBackPressed();
			break;
		// 订单详情
		case R.id.to_detail:
			UmengUtils.uMengStatistics(getActivity(), "succeed_pay", "订单详情");
			Bundle data = new Bundle();
			data.putString("orderId", orderIdVal);
			J2WHelper.intentTo(OrderDetailActivity.class, data);
			J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
			break;
		}
	}

	@Override
	public J2WAdapterItem getJ2WAdapterItem() {

		// Each recommended product row is built by V3ProductListAdapterItem.
		return new V3ProductListAdapterItem(getContext());
	}
}
