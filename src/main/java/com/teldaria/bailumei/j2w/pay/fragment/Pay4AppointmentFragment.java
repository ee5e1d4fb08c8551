/*
 * Pays an order. It loads a bill through the presenter and shows merchant, price, package card,
 * coupon and first-sale rows above a list of pay channels, then derives the amount on the bottom
 * button. The selection state is spread over selectedPackage, selectedCoupon and the isCheck flags
 * of the channel list. The chooser fragments report back through the two listener interfaces, and
 * each change refreshes the rows that depend on it. onPayClick picks a payment path, sometimes
 * through a dialog that answers with request code 214, 215 or 111.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.DoubleUtils;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.pay.adapter.PayMoneyListAdapter;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import com.teldaria.bailumei.j2w.common.event.OrderEvent;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.Presenter;

import com.teldaria.bailumei.j2w.pay.model.PackageData.PackageItem;
import com.teldaria.bailumei.j2w.pay.model.PayInfo.PayBill;
import com.teldaria.bailumei.j2w.booking.model.PayChannel;

import java.util.ArrayList;
import java.util.List;

@Presenter(com.teldaria.bailumei.j2w.pay.presenter.PayAppointmentPresenter.class)
public class Pay4AppointmentFragment extends J2WListFragment<com.teldaria.bailumei.j2w.pay.presenter.PayAppointmentView> implements
		CouponChooesFragment.CouponChosenListener, PackageChooesFragment.PackageChosenListener,
		Pay4AppointmentView {

	@InjectView(R.id.tv_storename)
	TextView tv_storename;

	@InjectView(R.id.tv_price)
	TextView tv_price;

	@InjectView(R.id.tv_package_count)
	TextView tv_package_count;

	@InjectView(R.id.tv_package_title)
	TextView tv_package_title;

	@InjectView(R.id.ll_package)
	LinearLayout ll_package;

	@InjectView(R.id.tv_coupon_red_point)
	TextView tv_coupon_count;

	@InjectView(R.id.tv_coupon_title)
	TextView tv_coupon_title;

	@InjectView(R.id.tv_firstsale_title)
	TextView tv_firstsale_title;

	@InjectView(R.id.tv_firstsale_nomey)
	TextView tv_firstsale_nomey;

	@InjectView(R.id.ll_firstsale)
	LinearLayout ll_firstsale;

	@InjectView(R.id.tv_buttom_text)
	TextView tv_buttom_text;

	/**
	 * Null until the coupon chooser reports one; becomes null again when the same coupon is tapped
	 * twice.
	 */
	private ModelCoupon.Datum selectedCoupon;
	/**
	 * When set, the pay button shows 0, coupons are disabled and every pay channel is blanked.
	 */
	private PackageItem selectedPackage;
	/**
	 * Set only in onPayInfoLoaded; the update methods, canUseCoupon and hasPackageCards all read
	 * it.
	 */
	private PayBill payInfo;
	private String orderId;

	@Override
	public J2WAdapterItem getJ2WAdapterItem() {
		return new PayMoneyListAdapter(getContext());
	}

	@Override
	public int getHeaderLayout() {
		return R.layout.header_package_paylist;
	}

	@Override
	public int layoutId() {
		return R.layout.layout_list_buttom_fragment;
	}

	@Override
	public void onActionBar() {
		setActivityTitle(getString(R.string.pay_title), 8);
	}

	public static Pay4AppointmentFragment newInstance(Bundle bundle) {
		Pay4AppointmentFragment fragment = new Pay4AppointmentFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	

	@Override
	public void initData(Bundle savedInstanceState) {
		orderId = getArguments().getString("bundle_key_orderid");
		// The presenter answers through onPayInfoLoaded, which fills every row.
		getPresenter().loadPayInfo(orderId);
	}

	@Override
	public void onPayInfoLoaded(PayBill payInfo) {
		// Stored first because each update method below reads the field, not the parameter.
		this.payInfo = payInfo;
		tv_storename.setText(payInfo.merchantName);
		tv_price.setText(getString(R.string.beauty_price, payInfo.payMoneyStr));
		updatePackageView();
		updateCouponView();
		updateFirstSaleView();
		updatePayButton();
	}

	/**
	 * The codes match setTargetFragment in onPayClick: 214 is the coupon reminder (go choose one),
	 * 215 confirms paying by package card with its cikaOrderId, 111 confirms a balance payment
	 * with no coupon code.
	 */
	@Override
	public void onPositiveButtonClicked(int requestCode) {
		switch (requestCode) {
		case 214:
			openCouponChooser();
			break;
		case 215:
			getPresenter().payWithPackage(selectedPackage.cikaOrderId, payInfo.payMoneyStr);
			break;
		case 111:
			getPresenter().pay("", getSelectedPayKey());
			break;
		default:
			break;
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		// Only the coupon reminder acts on its negative button, which means pay now with an empty
		// coupon code; the others just close.
		switch (requestCode) {
		case 214:
			getPresenter().pay("", getSelectedPayKey());
			break;
		default:
			break;
		}
	}

	@OnClick({ R.id.lll_package, R.id.lll_coupon, R.id.ll_pay })
	public void onItemViewClick(View v) {
		switch (v.getId()) {
		case R.id.lll_package:
			openPackageChooser();
			break;
		case R.id.lll_coupon:
			openCouponChooser();
			break;
		case R.id.ll_pay:
			onPayClick();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in priority order: package selected, then no channel checked, then WeChat chosen
	 * without a usable app, then unused coupons on a non-balance channel with no first-sale offer,
	 * then balance. Otherwise it pays at once. Example: couponCount 2, no coupon, first-sale id 0,
	 * a non-balance channel, so the reminder (214) shows.
	 */
	private void onPayClick() {
		if (selectedPackage != null) {
			SimpleDialogFragment.createBuilder()
					.setTitle(getString(R.string.notice))
					.setMessage(R.string.will_use_packagecard_to_pay)
					.setTargetFragment(this, 215)
					.setPositiveButtonText(getString(R.string.ok))
					.setNegativeButtonText(getString(R.string.cancel)).setCancelable(true).show();
		} else if (TextUtils.isEmpty(getSelectedPayKey())) {
			J2WToast.show(getString(R.string.please_chooes_pay_way));
		} else if ("wechatPayApp"
				.equals(getSelectedPayKey()) && !isWechatInstalled()) {
			J2WToast.show(getString(R.string.you_have_not_installed_WeChat));
		} else if (!"blmBalancePay".equals(getSelectedPayKey())
				&& payInfo.couponCount > 0 && selectedCoupon == null
				&& payInfo.canUseSalesFirstSingle.salesFirstSingleId <= 0) {
			SimpleDialogFragment.createBuilder()
					.setTitle(getString(R.string.notice))
					.setMessage(R.string.honey_never_choose_coupons_o)
					.setTargetFragment(this, 214)
					.setPositiveButtonText(getString(R.string.go_to_choose_coupon))
					.setNegativeButtonText(getString(R.string.pay_whithout_coupon))
					.setCancelable(true).show();
		} else if ("blmBalancePay".equals(getSelectedPayKey())) {
			SimpleDialogFragment
					.createBuilder()
					.setTitle(getString(R.string.pay_notice))
					.setMessage(getString(R.string.pay_by_card, payInfo.payMoneyStr))
					.setNegativeButtonText(getString(R.string.cancel))
					.setPositiveButtonText(getString(R.string.pay_title))
					.setCancelable(false)
					.setTargetFragment(this, 111)
					.showAllowingStateLoss();
		} else {

			// An empty string stands for no coupon, the same value the 214 and 111 paths send.
			getPresenter().pay(selectedCoupon == null ? "" : selectedCoupon.code,
					getSelectedPayKey());
		}

	}

	private void openPackageChooser() {
		if (hasPackageCards()) {
			PackageChooesFragment fragment = PackageChooesFragment.newInstance(
					selectedPackage == null ? "" : selectedPackage.cikaOrderId, orderId);
			fragment.setListener(this);
			commitBackStackFragment(fragment);
		}
	}

	private void openCouponChooser() {
		// When canUseCoupon is false the coupon row tap does nothing; updateCouponView shows the
		// reason instead.
		if (canUseCoupon()) {
			CouponChooesFragment fragment = (CouponChooesFragment) CouponChooesFragment
					.newInstance(orderId, selectedCoupon == null ? null : selectedCoupon.code);
			fragment.setListener(this);
			commitBackStackFragment(fragment);
		}
	}

	/**
	 * Coupons are allowed only if the checked channel is not balance, at least one coupon exists,
	 * no package is chosen and no first-sale offer applies (id <= 0). Example: couponCount 3, no
	 * package, id 0, non-balance channel, so true.
	 */
	private boolean canUseCoupon() {
		return !"blmBalancePay".equals(getSelectedPayKey())
				&& payInfo.couponCount > 0 && selectedPackage == null
				&& payInfo.canUseSalesFirstSingle.salesFirstSingleId <= 0;
	}

	private boolean hasPackageCards() {
		return payInfo.cikaCount > 0;
	}

	/**
	 * The isCheck flags in the list data are the only record of the chosen channel. The first
	 * checked key wins, and null comes back when none is checked. An empty or null list also shows
	 * an error toast, on every call.
	 */
	private String getSelectedPayKey() {
		List<PayChannel> payChannels = getData();
		if (payChannels == null || payChannels.size() < 1) {
			J2WToast.show(getString(R.string.data_error_try_again));
			return null;
		}
		for (PayChannel payChannel : payChannels) {
			if (payChannel.isCheck) {
				return payChannel.key;
			}
		}
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<PayChannel> payChannels = getData();
		if (payChannels == null)
			return;
		// position 0 is the list header
		if (position == 0) {
			return;
		}
		// With the header at position 0, data index is position - 1, so position may equal size
		// but not exceed it. Example: three channels, positions 1 to 3 map to indices 0 to 2.
		if (position > payChannels.size()) {
			return;
		}
		PayChannel clicked = payChannels.get(position - 1);
		for (PayChannel item : payChannels) {
			// Single selection by key: every channel whose key equals the tapped one is checked
			// and all others unchecked.
			item.isCheck = clicked.key.equals(item.key);
		}
		updateAdapter();
		// Refreshed because switching to or from balance enables or disables coupons and changes
		// the amount.
		updateCouponView();
		updatePayButton();
	}

	/**
	 * With a package the amount is 0, and with balance it is the full payMoneyStr with no
	 * discount. Otherwise payMoney is reduced by the first-sale price when offered, else by the
	 * selected coupon, never both. A result of 0 or below shows 0.
	 */
	private void updatePayButton() {
		if (selectedPackage != null) {
			tv_buttom_text.setText(getString(R.string.pay_buttom_text, "0"));
		} else if ("blmBalancePay".equals(getSelectedPayKey())) {
			tv_buttom_text.setText(getString(R.string.pay_buttom_text, payInfo.payMoneyStr));
		} else {
			double money = payInfo.payMoney;
			if (payInfo.canUseSalesFirstSingle.salesFirstSingleId > 0) {
				money = DoubleUtils.sub(money, payInfo.canUseSalesFirstSingle.price);
			} else if (selectedCoupon != null) {
				money = DoubleUtils.sub(money, selectedCoupon.money);
			}
			tv_buttom_text
					.setText(getString(R.string.pay_buttom_text, money > 0 ? DoubleUtils.format(money)
							: 0));
		}

	}

	/**
	 * cikaCount > 0 decides availability; the title is grey with a count when nothing is picked,
	 * accent-coloured with the product name when a package is picked, and pale when no cards
	 * exist.
	 */
	private void updatePackageView() {
		if (hasPackageCards()) {
			if (selectedPackage == null) {
				tv_package_title.setTextColor(getResources().getColor(R.color.color_666666));
				tv_package_count.setText(getString(R.string.jizhang_can_use, payInfo.cikaCount));
				tv_package_count.setTextColor(getResources().getColor(R.color.color_fa1515));
			} else {
				tv_package_title.setTextColor(getResources().getColor(R.color.color_accent));
				tv_package_count.setText(selectedPackage.productName);
				tv_package_count.setTextColor(getResources().getColor(R.color.color_fa1515));
			}
		} else {
			tv_package_title.setTextColor(getResources().getColor(R.color.color_e0e0e0));
			tv_package_count.setText(getString(R.string.no_have_useable_package));
			tv_package_count.setTextColor(getResources().getColor(R.color.color_e0e0e0));
		}
	}

	/**
	 * The reasons shown when coupons are off are checked in order: a package is chosen, then the
	 * balance channel, then no usable coupons.
	 */
	private void updateCouponView() {

		if (canUseCoupon()) {
			if (selectedCoupon == null) {
				tv_coupon_title.setTextColor(getResources().getColor(R.color.color_666666));
				tv_coupon_count.setText(getString(R.string.jizhang_can_use, payInfo.couponCount));
				tv_coupon_count.setTextColor(getResources().getColor(R.color.color_fa1515));
			} else {
				tv_coupon_title.setTextColor(getResources().getColor(R.color.color_accent));
				tv_coupon_count.setText(getString(R.string.beauty_price, selectedCoupon.moneyStr));
				tv_coupon_count.setTextColor(getResources().getColor(R.color.color_fa1515));
			}
		} else {
			if (payInfo.couponCount > 0 && selectedPackage != null) {
				tv_coupon_title.setTextColor(getResources().getColor(R.color.color_e0e0e0));
				tv_coupon_count
						.setText(getString(R.string.packagepay_cannot_use_coupon));
				tv_coupon_count.setTextColor(getResources().getColor(R.color.color_e0e0e0));
			} else if(payInfo.couponCount > 0 && "blmBalancePay".equals(getSelectedPayKey())) {
				tv_coupon_title.setTextColor(getResources().getColor(R.color.color_e0e0e0));
				tv_coupon_count
						.setText(getString(R.string.accountpay_cannot_use_coupon));
				tv_coupon_count.setTextColor(getResources().getColor(R.color.color_e0e0e0));
			} else {
				tv_coupon_title.setTextColor(getResources().getColor(R.color.color_e0e0e0));
				tv_coupon_count.setText(getString(R.string.no_have_useable_coupon));
				tv_coupon_count.setTextColor(getResources().getColor(R.color.color_e0e0e0));
			}

		}

	}

	/**
	 * Visibility follows salesFirstSingleId > 0; the texts are set even while hidden, and the row
	 * is greyed out whenever a package is chosen.
	 */
	private void updateFirstSaleView() {
		ll_firstsale
				.setVisibility(payInfo.canUseSalesFirstSingle.salesFirstSingleId > 0 ? View.VISIBLE
						: View.GONE);
		tv_firstsale_nomey.setText(getString(R.string.beauty_price,
				payInfo.canUseSalesFirstSingle.priceStr));
		tv_firstsale_title.setText(payInfo.canUseSalesFirstSingle.salesFirstSingleName);

		if (selectedPackage == null) {
			tv_firstsale_title.setTextColor(getResources().getColor(R.color.color_666666));
			tv_firstsale_nomey.setTextColor(getResources().getColor(R.color.color_fa1515));
		} else {
			tv_firstsale_title.setTextColor(getResources().getColor(R.color.color_e0e0e0));
			tv_firstsale_nomey.setTextColor(getResources().getColor(R.color.color_e0e0e0));
		}
	}

	/**
	 * canUse 为 "0" 时表示不可用<br>
	 * 当选择了套餐后所有pay channel canUse设置为"0"，isCheck设置为false，business设置为空字符串<br>
	 * 当套餐被取消选择时，恢复本地所有pay channel数据为保存的状态<br>
	 */
	class PayChannelSnapshot {
		/**
		 * Same three PayChannel fields that saveOrRestorePayChannels blanks and later restores.
		 */
		String canUse;
		boolean isCheck;
		String business;

		public PayChannelSnapshot(String canUse, boolean isCheck, String business) {
			super();
			this.canUse = canUse;
			this.isCheck = isCheck;
			this.business = business;
		}

	}

	/**
	 * Keeps one snapshot per package session, so switching from one package to another does not
	 * save the already blanked values.
	 */
	private boolean snapshotTaken;
	List<PayChannelSnapshot> savedChannels = new ArrayList<PayChannelSnapshot>();

	/**
	 * Trace: pick a package, which snapshots each channel and blanks it. Pick another package, and
	 * neither branch changes anything. Pick none, and channels are restored by index and the flag
	 * cleared. Channels past the end of savedChannels keep their current values.
	 */
	private void saveOrRestorePayChannels() {
		if (selectedPackage != null && !snapshotTaken) {
			snapshotTaken = true;
			savedChannels = new ArrayList<PayChannelSnapshot>();
			for (int i = 0; i < payInfo.payChannel.size(); i++) {
				PayChannel channel = payInfo.payChannel.get(i);
				savedChannels.add(new PayChannelSnapshot(channel.canUse, channel.isCheck,
						channel.business));
				// The PayChannel objects in payInfo.payChannel are changed in place; updateAdapter
				// at the end redraws the list in either branch.
				channel.canUse = "0";
				channel.isCheck = false;
				channel.business = "";
			}
		} else {
			if (selectedPackage == null) {
				snapshotTaken = false;
				for (int i = 0; i < payInfo.payChannel.size(); i++) {
					PayChannel channel = payInfo.payChannel.get(i);
					if (i < savedChannels.size()) {
						channel.canUse = savedChannels.get(i).canUse;
						channel.isCheck = savedChannels.get(i).isCheck;
						channel.business = savedChannels.get(i).business;
					}
				}
			}

		}
		updateAdapter();
	}

	@Override
	public void onCouponChosen(ModelCoupon.Datum listItemData) {
		// Null clears the coupon, which updateCouponView shows as the available count again.
		selectedCoupon = listItemData;
		updateCouponView();
		updatePayButton();
	}

	@Override
	public void onPackageChosen(PackageItem packageItem) {
		selectedPackage = packageItem;
		// Channels are blanked or restored before the views refresh, because updateCouponView and
		// updatePayButton read the checked channel.
		saveOrRestorePayChannels();
		updateCouponView();
		updatePackageView();
		updateFirstSaleView();
		updatePayButton();
	}

	public boolean isWechatInstalled() {
		// A new API handle is built on each call, using the app id given here.
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(),
				"YOUR_WECHAT_APP_ID");
		// The app counts as installed only when the supported API level reported by the SDK
		// reaches this fixed threshold.
		return msgApi.getWXAppSupportAPI() >= 0x22000001;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so the presenter re-checks the payment state
		// each time the screen comes back.
		getPresenter().checkPayState();
	}

	/**
	 * Delivered by the event bus, which isOpenEventBus turns on; a WeChat payment event leads to a
	 * result query for that channel.
	 */
	public void onEvent(OrderEvent.WxPay event) {
		getPresenter().queryPayResult("wechatPayApp");
	}

	@Override
	public boolean isOpenEventBus() {
		return true;
	}
}
