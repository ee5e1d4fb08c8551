/*
 * Runs the payment screen for one order. The factory stores the order id, and initData passes the
 * arguments to the presenter. setInitView then receives the items, the order and the channels.
 * From these it lists the items, totals their money, embeds an order-info fragment, either an
 * automatic-discount row or a coupon picker, and a PayFragment that reports method changes through
 * setPayWay. Coupon choices arrive in onItemSelect, and every change ends in setBottomBtn, which
 * recomputes the amount due, keeps it in moneyStr and labels the pay button. Dialog buttons come
 * back by request code.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.order.dialog.ConponWarningDialog;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.order.model.ModelPay;
import com.teldaria.bailumei.j2w.order.presenter.IPayMentPresenter;
import com.teldaria.bailumei.j2w.order.presenter.PayMentPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelItemList;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;
import com.teldaria.bailumei.j2w.common.thirdparty.weixin.WeiXinApi;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import j2w.team.common.widget.J2WNoScrollListView;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Presenter(PayMentPresenter.class)
public class PayMentFragment extends J2WFragment<IPayMentPresenter> implements
		IPayMentFragment ,CouponFragment.CouponSelectListener,PayFragment.PayWayChooesListener{
	
	/**
	 * The order's items. setBottomBtn reads this list, so setInitView must run before
	 * setBottomBtn.
	 */
	private ArrayList<ModelItemList.Item> datums;
	//订单信息
	@InjectView(R.id.listview)
	J2WNoScrollListView listview;
	//订单信息
	OrderInfoFragment mOrderInfoFragment;
	//优惠券数量
	int mConponCount;
	//优惠券金额
	double mConponMoney;
	//支付方式
	PayFragment   mPayFragment;
	
	@InjectView(R.id.fl_coupon)
	FrameLayout fl_coupon;
	
	//底部支付按钮：
	@InjectView(R.id.btn_pay)
	Button btPay;

	/**
	 * Created only when the order has coupons and no automatic discount applies; otherwise it
	 * stays null. PayFragment receives this reference as it is.
	 */
	CouponFragment couponFragment;
	
	private String orderId;
	
	/**
	 * Sum of every item's money, recomputed from zero in setInitView.
	 */
	double mProductMoney;
	//已选择的优惠券id（多个）
	ArrayList<ModelCoupon.OrderInfo> mSerList;
	//优惠券code 
	String couponCode="";
	private  int salesFirstSingleId;//自动打折id
	StringBuilder sSumMoney;
	 /**
	  * Automatic discount, subtracted last in setBottomBtn. It stays 0 unless the order's discount
	  * id is positive.
	  */
	 double salesFirstPrice;
	public static PayMentFragment getInstance(String id){
		PayMentFragment  payMentFragment =new PayMentFragment();
		 Bundle  bundle=new Bundle();
		 // The order id goes in under a literal key for the presenter to read.
		 bundle.putString("PAYMENT_KEY_ORDERID", id);
		 payMentFragment.setArguments(bundle);
	     return payMentFragment;
	}
	
	@Override
	public int layoutId() {
		return R.layout.layout_payment;
	}
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		getPresenter().readData(getArguments());
	}
	
	@Override
	public boolean fragmentState() {
		return false;
	}
	@Override
	public void onActionBar() {
		super.onActionBar();
		setActivityTitle("支付");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs the presenter's isPaySuccessYL check on every resume, not only the first.
		getPresenter().isPaySuccessYL();
	}
	
	@Override
	public void setInitView(List<ModelItemList.Item> datums,ModelOrderList.Order order,List<PayChannel> payChannels) {
		// Order matters here. mProductMoney and the discount fields must be set before
		// setBottomBtn, and couponFragment must exist before PayFragment.getInstance captures it.
		this.datums = (ArrayList<ModelItemList.Item>) datums;
		mConponCount = order.couponCount;
		
		mProductMoney = 0;
		// Example: items of 100 and 58.5 give mProductMoney 158.5.
		for(int i=0; i< datums.size();i++){
			ModelItemList.Item item = datums.get(i);
			mProductMoney += item.money;
		}
		ModelOrderList.CanUseSalesFirstSingle canUseSalesFirstSingle = order.canUseSalesFirstSingle;
		// Only a positive discount id enables the automatic discount. Otherwise both fields keep
		// their current values, which are 0 on a fresh fragment.
		if(canUseSalesFirstSingle.salesFirstSingleId > 0){
			salesFirstPrice = canUseSalesFirstSingle.price;
			salesFirstSingleId = canUseSalesFirstSingle.salesFirstSingleId;
		}
		listview.setAdapter(new ItemAdapter((ArrayList<ModelItemList.Item>) datums));
		mOrderInfoFragment = OrderInfoFragment.getInstance(order);
		// 提交订单信息
		commitFragment(R.id.fl_userinfo, mOrderInfoFragment);
		orderId = order.id;
		//初始化底部金额和优惠券
		setBottomBtn(mProductMoney,mConponMoney,null);
		
		// An automatic discount replaces the coupon area with a fixed row showing its name and
		// "-price元". No coupon picker is created in that case.
		if(salesFirstSingleId > 0){
			View view = View.inflate(this.getContext(), R.layout.order_detail_salefirst_item,null);
    		TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
        	TextView tv_price = (TextView)view.findViewById(R.id.tv_price);
        	tv_name.setText(canUseSalesFirstSingle.salesFirstSingleName);
        	tv_price.setText("-"+canUseSalesFirstSingle.priceStr + "元");
        	fl_coupon.removeAllViews();
        	fl_coupon.addView(view);
		}else{
			if(mConponCount >0){
				//显示选券窗口：
				boolean canChooesCoupon=true;
				// Coupon choice starts disabled only when the first channel is recharge-card pay
				// with canUse "1". This requires payChannels to be non-null and non-empty.
				if(payChannels.get(0).canUse.equals("1") &&payChannels.get(0).key.equals("blmBalancePay") ){//充值卡支付方式
					canChooesCoupon=false;
				}
				couponFragment = CouponFragment.getInstance(mConponCount,orderId,canChooesCoupon);
				
				couponFragment.setCouponSelectListener(this);
				if (!couponFragment.isAdded() && !couponFragment.isResumed()) {
					commitFragment(R.id.fl_coupon, couponFragment);
				}
			}
		}
		//显示支付窗口：
		mPayFragment = PayFragment.getInstance(couponFragment,this,payChannels);
		// PayFragment gets this fragment as its listener and the coupon fragment, possibly null,
		// so a method change reaches both.
		commitFragment(R.id.fl_pay, mPayFragment);
	}
	
	@Override
	public void setPayWay(ModelPay modelPay) {
		//判断充值卡支付不可使用优惠券
		if(modelPay.payWay.equals("blmBalancePay")){
			// For recharge-card pay the coupon counts as 0 and no coupon list is passed. The
			// stored coupon choice is kept, so switching back to another method restores it.
			setBottomBtn(mProductMoney,0,null);
		}else{
			setBottomBtn(mProductMoney,mConponMoney,mSerList);
		}
	}
	
	@Override
	public void onItemSelect(String code,double money,ArrayList<ModelCoupon.OrderInfo> mSerList) {
		// orderPay later sends this code.
		this.couponCode = code;
		this.mConponMoney = money;
		this.mSerList = mSerList;
		setBottomBtn(mProductMoney,mConponMoney,mSerList);
	}
	@Override
	public void setBottomBtn(double productMoney,double conponMoney,ArrayList<ModelCoupon.OrderInfo> mSerList) {
		// Starts from product money minus the coupon, rounded to two places through the "#.00"
		// pattern. With a coupon list, the coupon applies only to the item whose detailId equals
		// the first entry's id. That item's price minus the coupon is floored at 0, and the other
		// items' money is added back. Example: items of 80 and 50 with a coupon of 100 on the 50
		// item: 50-100 floors to 0, then 130-50+0 gives 80 rather than 30.
		DecimalFormat df = new DecimalFormat("#.00");
		double sumMoney = Double.valueOf(df.format(productMoney - conponMoney));
		if(conponMoney > 0 && mSerList != null && mSerList.size() > 0){
			for(int i=0; i< datums.size();i++){
				if(datums.get(i).detailId == mSerList.get(0).id){
					sumMoney = Double.valueOf(df.format(datums.get(i).money - conponMoney));
					if(sumMoney < 0){
						sumMoney = 0;
					}
					if(datums.size() > 1){
						sumMoney = productMoney - datums.get(i).money + sumMoney;
						sumMoney = Double.valueOf(df.format(sumMoney));
					}
					break;
				}
			}
		}
		 sSumMoney = new StringBuilder();
		//自动打折钱数
		sumMoney = Double.valueOf(df.format(sumMoney - salesFirstPrice));
		if(sumMoney < 0){
			sumMoney = 0;
		}
		// moneyStr keeps the total for showAccountPayDialog. A trailing ".0" is dropped, so 70.0
		// shows as "70" while 70.5 stays "70.5".
		moneyStr = String.valueOf(sumMoney);
		if(moneyStr.endsWith(".0")){
			moneyStr = moneyStr.substring(0, moneyStr.length() - 2);
		}
		sSumMoney.append(moneyStr);
		sSumMoney.append("元");
		sSumMoney.append("  ");
		sSumMoney.append("支付");
		btPay.setText(sSumMoney.toString());
	}
	@Override
	public void showExitDialog() {
		SimpleDialogFragment.createBuilder().setTitle("提示").setMessage("哈尼, 您真的要放弃付款吗？")
				.setTargetFragment(this, 3).setPositiveButtonText("放弃付款")
				.setNegativeButtonText("继续付款").showAllowingStateLoss();
	}
	
	@Override
	public FragmentManager getFManager() {
		return getChildFragmentManager();
	}
	
	@Override
	public void onPositiveButtonClicked(int requestCode) {
		super.onPositiveButtonClicked(requestCode);
		switch (requestCode) {
		case 3:
			// Giving up payment posts an event to load the order fragment and closes every
			// activity except HomeActvity.
			J2WHelper.eventPost(new HomeEvent.LoadOrderFragment());
			J2WHelper.getScreenHelper().popAllActivityExceptMain(
					HomeActvity.class);
			break;
		// Code 2 is the coupon warning's positive button. It pays without a coupon, with the same
		// WeChat check as pay().
		case 2:
			//支付(确定支付)
			//微信支付时监测是否安装微信客户端
			if("wechatPayApp".equals(mPayFragment.getModelPay().payWay)){
				if(checkWxIsExist()){
					getPresenter().orderPay(couponCode,mPayFragment.getModelPay().payWay,mPayFragment.getModelPay().state);
				}else{
					J2WToast.show("您还没有安装微信客户端");
				}
			}else{
				getPresenter().orderPay(couponCode,mPayFragment.getModelPay().payWay,mPayFragment.getModelPay().state);
			}
			break;
		// Code 111 comes from the recharge-card confirmation dialog.
		case 111:
			getPresenter().AccountPay();
			break;
		default:
			break;
		}
	}
	@Override
	public void onNegativeButtonClicked(int requestCode) {
		super.onNegativeButtonClicked(requestCode);
		switch (requestCode) {
		case 2://放弃付款...继续使用优惠券
			// couponFragment is set whenever the warning appeared, because pay() shows the warning
			// only under the same conditions in which setInitView creates the picker.
			couponFragment.showtCouponChoiceDialog();
			break;
		default:
			break;
		}
	}
	

	// 去支付
	@OnClick(R.id.btn_pay)
	public void pay() {
		// The coupon warning (request code 2) appears when coupons exist but none was chosen, the
		// method is not recharge-card pay and no automatic discount applies. In every other case
		// payment starts directly.
		UmengUtils.uMengStatistics(getActivity(), "pay", "支付");
		//判断是否存在优惠券：如果有优惠券但没有使用
		 if(mConponMoney == 0 && mConponCount>0 && !mPayFragment.getModelPay().payWay.equals("blmBalancePay") && salesFirstSingleId<=0){
			//showDialog其他支付方式
			ConponWarningDialog conponWarningDialog=new ConponWarningDialog();
			conponWarningDialog.setTargetFragment(this, 2);
			// commitAllowingStateLoss lets the dialog be added even after the fragment's state was
			// saved.
			getFragmentManager().beginTransaction().add(conponWarningDialog,ConponWarningDialog.class.getSimpleName()).commitAllowingStateLoss();
		} else{
			//微信支付时监测是否安装微信客户端
			if("wechatPayApp".equals(mPayFragment.getModelPay().payWay)){
				if(checkWxIsExist()){
					getPresenter().orderPay(couponCode,mPayFragment.getModelPay().payWay,mPayFragment.getModelPay().state);
				}else{
					J2WToast.show("您还没有安装微信客户端");
				}
			}else{
				getPresenter().orderPay(couponCode,mPayFragment.getModelPay().payWay,mPayFragment.getModelPay().state);
			}
		}
	}
	
	/**
	 * The last total formatted by setBottomBtn. It stays null until setBottomBtn first runs.
	 */
	private String moneyStr;
	@Override
	public void showAccountPayDialog() {		
		// The dialog cannot be dismissed without a button, so the user must pick 取消 or 支付. 支付
		// leads to AccountPay through request code 111.
		SimpleDialogFragment
		.createBuilder()
		.setTitle("支付提示")
		.setMessage(
				"将使用充值卡支付" + moneyStr + "元")
		.setNegativeButtonText("取消").setPositiveButtonText("支付")
		.setCancelable(false).setTargetFragment(this, 111).showAllowingStateLoss();
	}
	
	// 已安装的微信客户端是否支持所需的接口版本
	public boolean checkWxIsExist(){
		// Returns true only when the reported support level is at least the fixed threshold.
		IWXAPI  api = WXAPIFactory.createWXAPI(this.getActivity(),WeiXinApi.APP_ID);
		int wxSdkVersion = api.getWXAppSupportAPI();
		if(wxSdkVersion >= 570425345){
			return true;
		}else{
			return false;
		}
	}
	@Override
	public boolean isOpenEventBus() {
		// Turns on the event bus so onEvent below receives WxPay events.
		return true;
	}
	public void onEvent(OrderEvent.WxPay wxPay) {
		// A WeChat pay event goes straight to the presenter's success flow with the value 24.
		getPresenter().gotoPaySuccess(24);
	}
	
	/**
	 * Read-only adapter over its own copy of the items; empty input leaves it empty. Each row
	 * reuses convertView, hides the check button, loads the head picture with a fallback drawable
	 * and shows the name, sale property and money text.
	 */
	class ItemAdapter extends BaseAdapter{

		ArrayList<ModelItemList.Item> mList = new ArrayList<>();
		public ItemAdapter(ArrayList<ModelItemList.Item> datums){
			if(datums.size()>0){
				mList.addAll(datums);
			}
		}
		@Override
		public int getCount() {
			return mList.size();
		}
		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup group) {
			ModelItemList.Item datum = mList.get(position);
			if (convertView == null) {
				// Inflates from the current activity given by J2WHelper, with no parent view.
				convertView = LayoutInflater.from(J2WHelper.getScreenHelper().currentActivity()).inflate(R.layout.item_package_product, null);
			}
			
			View v = convertView.findViewById(R.id.item_check_btn);
			v.setVisibility(View.GONE);
			
			// 显示产品图片
			ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_item_pic);
			J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(datum.headPic))
					.error(R.drawable.tx).into(imageView);
			
			// 显示产品名称
			TextView itemName = (TextView) convertView.findViewById(R.id.item_name);
			itemName.setText(datum.itemName);
			
			//显示项目所属分类
			TextView txtServiceTime=(TextView) convertView.findViewById(R.id.item_servicetime);
			txtServiceTime.setText(datum.salePropertInfo);
			
			TextView moneyTextView = (TextView) convertView.findViewById(R.id.itemprice);
			moneyTextView.setText(datum.moneyStr+"元");
			
			return convertView;
		}
	}
	
}
