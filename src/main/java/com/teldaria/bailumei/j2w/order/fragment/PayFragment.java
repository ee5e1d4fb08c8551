/*
 * Shows the payment methods as a list of ModelPay rows and tracks which one is checked. Each row's
 * view type comes from its entry's type field, and that type picks a title, method or pay-way row
 * item. One factory takes an order's PayFromEntity. The other takes a coupon fragment, a listener
 * and a channel list. Either way, initData passes the arguments bundle to the presenter.
 * setPosition stores the current choice. Each later tap on a row other than the first moves the
 * check flag, notifies the listener and the coupon fragment, blocks coupons for recharge-card pay
 * and saves the choice in UserConfig.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.adapter.PayListAdapterItem;
import com.teldaria.bailumei.j2w.order.adapter.PayTitleAdapterItem;
import com.teldaria.bailumei.j2w.order.adapter.PayWayItem;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.order.model.ModelPay;
import com.teldaria.bailumei.j2w.order.model.OrderConstants;
import com.teldaria.bailumei.j2w.order.presenter.IPayPresenter;
import com.teldaria.bailumei.j2w.order.presenter.PayPresenter;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.Presenter;

import java.io.Serializable;
import java.util.List;

@Presenter(PayPresenter.class)
public class PayFragment extends J2WListFragment<IPayPresenter> implements
		IPayFragment ,PayListAdapterItem.IPayFragment{
	/**
	 * Key under which the single-order factory stores the PayFromEntity.
	 */
	public static final  String  PARAM_PAY_WAY="payWay";
	/**
	 * Callback that onItemClick calls with each newly chosen ModelPay.
	 */
	public static  interface PayWayChooesListener{
		 /**
		  * @Description: 设置支付方式
		 */
		public void setPayWay(ModelPay payWay);
		
	}
	
	/**
	 * The checked method, set by setPosition and replaced on each tap. It must be non-null before
	 * onItemClick runs, since its flag is cleared first.
	 */
	ModelPay mModelPay;
	/**
	 * Only the three-argument factory sets these. They stay null with the single-order factory,
	 * and every use below checks for null first.
	 */
	CouponFragment couponFragment;
	PayWayChooesListener paymentFragment;
	 /**
	  * Builds a fragment for one order's payment entity with no coupon fragment or listener
	  * attached.
	  */
	 public static PayFragment getInstance( ModelOrderList.PayFromEntity payFromEntity){
		 PayFragment  payFragment =new PayFragment();
			 Bundle  bundle=new Bundle();
			 bundle.putSerializable(PARAM_PAY_WAY, payFromEntity);
			 payFragment.setArguments(bundle);
		     return payFragment;
	 }
	 /**
	  * The channel list is cast to Serializable, so it must be a serializable List. When it is
	  * null, no arguments bundle is set, and initData then hands the presenter a null bundle.
	  */
	 public static PayFragment getInstance( CouponFragment couponFragment,PayWayChooesListener paymentFragment,List<PayChannel> payChannels){
		 PayFragment  payFragment =new PayFragment();
		 payFragment.paymentFragment =paymentFragment;
		 payFragment.couponFragment=couponFragment;
		 if(payChannels !=null){
		 Bundle  bundle=new Bundle();
		 bundle.putSerializable(OrderConstants.PAYMENT_KEY_PAYCHANNEL, (Serializable) payChannels);
		 payFragment.setArguments(bundle);
		 }
		 return payFragment;
	 }
	@Override
	public boolean fragmentState() {
		return false;
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// Passes whatever bundle the factory set, possibly null, to the presenter.
		getPresenter().readData(getArguments());
	}
	
	public void showPayWay(ModelOrderList.PayFromEntity payFromEntity) {
		getPresenter().showPayWay(payFromEntity);
	}
	
	public ModelPay getModelPay() {
		return mModelPay;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// The first row is ignored. Any other row's entry becomes the new selection.
		if (position == 0) {
			return;
		} else {
			// Clearing the old flag before switching means only the newly picked entry stays
			// checked when updateAdapter redraws.
			mModelPay.isCheck = false;
			mModelPay = (ModelPay) getData().get(position);
			mModelPay.isCheck = true;
			if(paymentFragment !=null)
				paymentFragment.setPayWay(mModelPay);
			if(couponFragment !=null){
				couponFragment.setPayWay(mModelPay);
			}
			disableCouponFragment();
			// 记录最后选择的方式
			if(mModelPay.state!=26){//该支付方式类型不保存
				UserConfig.getInstance().setPayWay(mModelPay.state);  
			}
			updateAdapter();
		}
	}
	/**
	 * For recharge-card pay (payWay blmBalancePay), disableClick gets false plus the hint text.
	 * Otherwise it gets true and an empty hint. setCouponFragmentDisableChooes uses the same
	 * pairing.
	 */
	public void disableCouponFragment(){
		  if(couponFragment !=null){
			  if(mModelPay.payWay.equals("blmBalancePay")){
				  couponFragment.disableClick(false, "充值卡支付时无法使用");
			  }else{
				  couponFragment.disableClick(true, "");
			  }
		  }
	}
	
	/**
	 * Returns a title item for 0, a PayListAdapterItem wired back to this fragment for 1, a
	 * PayWayItem for 2, and null for anything else. These three cases match getJ2WViewTypeCount.
	 */
	@Override
	public J2WAdapterItem getJ2WAdapterItem(int position) {
		J2WAdapterItem j2WAdapterItem=null;
		switch (position) {
		case 0:
			j2WAdapterItem=new PayTitleAdapterItem();
			break;
		case 1:
			j2WAdapterItem=new PayListAdapterItem(this, getActivity());
			break;
		case 2:
			j2WAdapterItem=new PayWayItem();
			break;
		}
		return j2WAdapterItem;
	}
	@Override
	public J2WAdapterItem getJ2WAdapterItem() {
		return null;
	}
	@Override
	public int getJ2WViewType(int position) {
		// A null entry gives -1, which falls outside the three declared types.
		ModelPay modelPay=(ModelPay) getData().get(position);
		if(modelPay!=null){
			return modelPay.type;	
		}
		return -1;	
	}
	@Override
	public int getJ2WViewTypeCount() {
		return 3;
	}
	@Override
	public void setCouponFragmentDisableChooes(boolean cannotChooes) {
		if(couponFragment !=null){
			// If cannotChooes is true the hint is empty; if false the recharge-card hint is shown.
			couponFragment.disableClick(cannotChooes, cannotChooes?"":"充值卡支付时无法使用");
		}
	}

	/**
	 * Stores the given entry as the current selection without touching its check flag.
	 */
	@Override
	public void setPosition(ModelPay modelPay) {
			this.mModelPay=modelPay;	
			
	}
	@Override
	public boolean notScroll() {
		return true;
	}
}
