/*
 * Renders one order as a list row and reports taps on it. onBindItemData casts the bound object to
 * OrderInfo. bindOrder then fills in the store name, status and price, adds one inflated product
 * row per order item, shows the beautician row for service type 10, and sets up the pay,
 * appointment-again and evaluate buttons. The shown order is kept in currentOrder, which
 * onItemViewClick hands to the listener together with the id of the tapped view.
 */
package com.teldaria.bailumei.j2w.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.AppUtils;

import data.OrderResponse;

import butterknife.InjectView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;

import j2w.team.common.widget.materialWidget.LLinearLayout;
import j2w.team.mvp.adapter.J2WRecycleViewAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.List;

public class OrderAdapterItem extends J2WRecycleViewAdapterItem {
	@InjectView(R.id.ll_order_item)
	LinearLayout ll_order_item;//订单产品容器

	@InjectView(R.id.tv_storename)
	TextView tv_storename;
	
	@InjectView(R.id.tv_order_state)
	TextView tv_order_state;
	
	@InjectView(R.id.tv_price)
	TextView tv_price;
	
	@InjectView(R.id.tv_evaluate)
	TextView tv_evaluate;
	
	@InjectView(R.id.tv_appointment_again)
	TextView tv_appointment_again;
	
	@InjectView(R.id.tv_pay)
	TextView tv_pay;
	
	@InjectView(R.id.line_bottom)
	View line_bottom;
	
	@InjectView(R.id.ll_beautician)
	LinearLayout ll_beautician;
	
	@InjectView(R.id.sriv_beautician_header)
	SelectableRoundedImageView sriv_beautician_header;
	
	@InjectView(R.id.tv_beautician_name)
	TextView tv_beautician_name;
	
	/**
	 * Receives every tap on the row's clickable views; it may be null, in which case taps are
	 * ignored.
	 */
	private OrderItemActionListener listener;
	
	private OrderResponse.OrderInfo currentOrder;
	
	@Override
	protected void onBindItemData(Object item, int position, int count) {
		// Items handed to this adapter item must be OrderInfo objects, otherwise the cast throws
		// ClassCastException.
		bindOrder((OrderResponse.OrderInfo)item,position,count);
		
	}
	public OrderAdapterItem(LayoutInflater inflater, ViewGroup parent,OrderItemActionListener listener) {
		
		super(inflater, parent);
		this.listener = listener;
	}

	@Override
	protected int itemViewLayoutId() {
		return R.layout.item_order;
	}
	
	protected void bindOrder(OrderResponse.OrderInfo item, int position, int count) {

		currentOrder = item;
		
		tv_storename.setText(item.merchant.merchantName);
		tv_order_state.setText(item.statusName);
		tv_price.setText(mParentContext.getString(R.string.beauty_price, item.moneyStr));
		
		// The divider is hidden only on the last row: with count 5, position 4 gives GONE and
		// positions 0 to 3 give VISIBLE.
		line_bottom.setVisibility(position == count-1 ? View.GONE : View.VISIBLE);
		
		// 加载具体的产品
		int size = item.orderItems.size();
		
		// Clearing first keeps product rows from an earlier bind of this view from piling up under
		// the new ones.
		ll_order_item.removeAllViews();
		for (int i = 0; i < item.orderItems.size(); i++) {
			final OrderResponse.OrderInfo.OrderProductInfo productInfo = item.orderItems.get(i);
            LinearLayout child = (LinearLayout) View.inflate(getParentContext(), R.layout.item_order_product, null);
            ((TextView)child.findViewById(R.id.tv_product_name)).setText(productInfo.serviceName);
            ((TextView)child.findViewById(R.id.tv_desc)).setText(productInfo.salePropertInfo);
            ((TextView)child.findViewById(R.id.tv_item_price)).setText(mParentContext.getString(R.string.beauty_price, productInfo.moneyStr));
            // The divider depends on the total product count, not the index: one product hides it,
            // while with three products all three rows, the last included, show it.
            child.findViewById(R.id.view_line_bottom).setVisibility(size == 1 ?  View.GONE : View.VISIBLE);
            LLinearLayout lllProductItem = (LLinearLayout)child.findViewById(R.id.lll_product_item);
            lllProductItem.setColor(0xFEFFFFFF);
            // The product row is made neither clickable nor focusable, so it does not take taps
            // itself.
            lllProductItem.setClickable(false);
            lllProductItem.setFocusable(false);
            ll_order_item.addView(child);
		}
		
		// Only service type 10 shows the beautician row. Header and name come from beautician
		// when it is non-null, and are reset to the defaults otherwise.
		switch (item.serviceTypeId) {
		case 10:
			ll_beautician.setVisibility(View.VISIBLE);
			if(item.beautician != null){
				J2WHelper.getPicassoHelper().load(AppUtils.getImageUrl(item.beautician.beauticianHeadPic)).placeholder(R.drawable.icon_default_header).error(R.drawable.icon_default_header).fit().into(sriv_beautician_header);
				tv_beautician_name.setText(item.beautician.beauticianName);
			} else {
				sriv_beautician_header.setImageResource(R.drawable.icon_default_header);
				tv_beautician_name.setText("");
			}
			break;
		default:
			ll_beautician.setVisibility(View.GONE);
		break;
		}
		
		updateActionButtons(item.canDo);
	}
	
	/**
	 * Each button shows when canDo holds either its P_ code or its BLM_ code. For example, a list
	 * holding only BLM_APPRAISE shows evaluate and hides pay and appointment-again. canDo must not
	 * be null.
	 */
	private void updateActionButtons(final List<String> canDo) {
		
		tv_pay.setVisibility((canDo.contains("P_PAY") || canDo.contains("BLM_PAY")) ? View.VISIBLE : View.GONE);
		tv_appointment_again.setVisibility((canDo.contains("P_AGAIN_BOOKING") || canDo.contains("BLM_AGAIN_BOOKING")) ? View.VISIBLE : View.GONE);
		tv_evaluate.setVisibility((canDo.contains("P_APPRAISE") || canDo.contains("BLM_APPRAISE")) ? View.VISIBLE : View.GONE);
	}
	
	
	@OnClick({R.id.ll_main,R.id.ll_order_item,R.id.tv_evaluate,R.id.ll_store,R.id.tv_appointment_again,R.id.tv_pay,R.id.ll_beautician})
	public void onItemViewClick(View v){
		if (listener != null) {
			// Before the first bind, currentOrder is still null and is passed on as such.
			listener.onOrderAction(v.getId(),currentOrder);
		}
	}
	
	public interface OrderItemActionListener{
		void onOrderAction(int actionId,OrderResponse.OrderInfo order);
	}
}
