/*
 * Renders one order card in an order list and handles its three action buttons. The host framework
 * calls getItemLayout and init to inflate and bind the views, then bindData for each order shown.
 * bindData stores the order and position in fields that onClick, setOrderReBooking and the
 * count-down timer read later, so it must run before any of them. The order's status and bstatus
 * choose the tip text, which buttons show, the tag each button carries and which amount is
 * printed, while the nested ItemAdapter lists the order's service items. A click is routed by view
 * id and tag to the order detail screen, the cancel listener, the evaluation screen, the
 * appointment screen or the presenter's rebooking call.
 */
package com.teldaria.bailumei.j2w.home.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.common.view.ProgressWheel.ProgressWheel;
import com.teldaria.bailumei.j2w.home.fragment.OrderFragment;
import com.teldaria.bailumei.j2w.home.presenter.IOrderPresenter;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.order.EvaluationActivity;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.product.model.ModelItemList;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.common.log.L;
import j2w.team.common.widget.J2WNoScrollListView;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderAdapter extends J2WAdapterItem<ModelOrderList.Order> implements View.OnClickListener {

    @InjectView(R.id.order_beauty_tip)
    TextView orderBeautyTip;
    @InjectView(R.id.order_fun)
    TextView orderFun;
    @InjectView(R.id.order_rebooking)
    TextView orderReBooking;
    @InjectView(R.id.order_status_tip)
    TextView orderStatusTip;
    @InjectView(R.id.total_price)
    TextView totalPrice;
    @InjectView(R.id.noscroll_listview)
    J2WNoScrollListView mNoscrollListview;

    @InjectView(R.id.avatar)
    SelectableRoundedImageView avatar;
    @InjectView(R.id.beauty_name)
    TextView beautyName;
    @InjectView(R.id.order_tip)
    TextView orderTip;
    @InjectView(R.id.tv_tip)
    TextView tvTip;
    @InjectView(R.id.time)
    TextView time;

    @InjectView(R.id.order_conmmen)
    TextView tvOrderCommon;
    
    @InjectView(R.id.rl_count_down_timer)
    RelativeLayout rlCountDown;
    @InjectView(R.id.count_down_timer)
    ProgressWheel mProgressWheel;
    
    
    /**
     * Tag values that bindData stores on the buttons and onClick reads back to decide what a click
     * does. A button whose tag is null ignores clicks.
     */
    private static final int ORDERFUNC_TAG_PAY = 1;
    private static final int ORDERFUNC_TAG_COM = 2;
    private static final int ORDERFUNC_TAG_CANCEL = 3;
    private static final int ORDERFUNC_TAG_REBOOKING = 4;

    /**
     * Collaborators given once in the constructor. The presenter sends rebooking requests, the
     * listener gets cancel requests with the row position, and the fragment shows the dialog for
     * an order from another city.
     */
    IOrderPresenter mIOrderPresenter;
    OrderCancelListener mOrderCancelListener;
    /**
     * Position and order of the latest bindData call; onClick reads both, so a click acts on the
     * order last bound to these views.
     */
    private int mPosition;
    ModelOrderList.Order mOrderAll;

    OrderFragment mOrderFragment;
    
    public OrderAdapter(IOrderPresenter iOrderPresenter, OrderCancelListener orderCancelListener,
            OrderFragment orderFragment) {
        mIOrderPresenter = iOrderPresenter;
        mOrderCancelListener = orderCancelListener;
        mOrderFragment = orderFragment;
    }

    @Override
    public int getItemLayout() {
        return R.layout.new_item_order;
    }

    @Override
    public void init(View view) {
        // Must run before bindData, which uses the injected fields without null checks.
        ButterKnife.inject(this, view);
    }

    /**
     * Lists the items of one order inside the card. bindData disables the inner list, so its rows
     * show data only and take no clicks.
     */
    class ItemAdapter extends BaseAdapter {
        List<ModelItemList.Item> mItems = new ArrayList<ModelItemList.Item>();

        /**
         * Copies itemList into its own list, so later changes to the order's list do not reach
         * this adapter; a null list gives an empty adapter.
         */
        private ItemAdapter(List<ModelItemList.Item> itemList) {
            if (null != itemList) {
                mItems.addAll(itemList);
            }
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * True only for the last row of a list with two or more rows. Size 3 gives true at
         * position 2 only, while size 1 gives false at position 0, so a single row keeps the short
         * divider.
         */
        private boolean isShowFullDivider(int position) {
            return mItems.size() != 1 && mItems.size() == position + 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Inflates item_order_sub with the application context only when no row is offered for
            // reuse. A reused row has every field below set again, so nothing carries over from
            // its earlier item.
            if (convertView == null) {
                view = View.inflate(J2WHelper.getInstance().getApplicationContext(), R.layout.item_order_sub, null);
            }
            ModelItemList.Item itemList = mItems.get(position);
            TextView tvName = (TextView) view.findViewById(R.id.tv_item_name);
            tvName.setText(itemList.itemName);
            String priceStr = J2WHelper.getInstance().getApplicationContext()
                    .getString(R.string.money, itemList.money);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_item_price);
            // Trims a trailing ".0" the same way setTotalPrice does. A price such as 12.05 keeps
            // its digits, because the ".0" there is followed by 5.
            tvPrice.setText(priceStr.replaceAll("\\.0(?!\\d)", ""));

            TextView tvServiceTime = (TextView) view.findViewById(R.id.tv_item_service_time);
            tvServiceTime.setText(itemList.salePropertInfo);
            int editStatus = itemList.editStatus;
            ((TextView) view.findViewById(R.id.tv_item_new)).setVisibility(editStatus == 1 ? View.VISIBLE : View.GONE);

            if (isShowFullDivider(position)) {
                view.findViewById(R.id.view_divider_shortline).setVisibility(View.GONE);
                view.findViewById(R.id.view_divider_fullline).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.view_divider_shortline).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_divider_fullline).setVisibility(View.GONE);
            }
            return view;
        }
    }

    private void setOrderBeautyTip(String tip) {
        orderBeautyTip.setText(tip);
    }

    /**
     * Uses the string resource textId as the format pattern for totalMoney, then colors the
     * characters from index 3 to the end. The first three characters of the result keep the
     * default color; for an 8-character result, characters 3 to 7 get color_333333. The result
     * must have at least three characters, or setSpan fails.
     */
    private void setTotalPrice(int textId, double totalMoney) {
        String money = J2WHelper.getInstance().getString(textId);
        // A ".0" not followed by a digit is removed, so an amount printed as 120.0 shows as 120.
        String totalMon = String.format(money, totalMoney).replaceAll("\\.0(?!\\d)", "");
        totalPrice.setText(totalMon);
        int start = 3;
        int end = totalMon.length();
        int color = J2WHelper.getInstance().getResources().getColor(R.color.color_333333);
        setHeighLightTextView(totalPrice, start, end, color);
    }

    /**
     * Wraps color in a ForegroundColorSpan and applies it to the text already in textView. start
     * and end index into that current text.
     */
    public void setHeighLightTextView(TextView textView, int start, int end, int color) {
        ForegroundColorSpan whiteSos = new ForegroundColorSpan(color);
        changeTextView(whiteSos, textView, start, end);
    }

    /**
     * Rebuilds the text from a plain string, which drops any spans it held before. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
     */
    private void changeTextView(Object style, TextView textView, int start, int end) {
        String strs = textView.getText().toString();
        SpannableStringBuilder style1 = new SpannableStringBuilder(strs);
        style1.setSpan(style, start, end, 33);
        textView.setText(style1);

    }

    private void setOrderStatusTipVisibility(int visibility) {
        orderStatusTip.setVisibility(visibility);
    }

    private void setOrderStatusTip(String tip) {
        orderStatusTip.setText(tip);
    }

    /**
     * Stores the tag that onClick reads. The overload below stores null instead, so a hidden
     * button has no action.
     */
    private void setOrderFunVisibility(int visibility, int tag) {
        orderFun.setVisibility(visibility);
        orderFun.setTag(tag);
    }

    private void setOrderFunVisibility(int visibility) {
        orderFun.setVisibility(visibility);
        orderFun.setTag(null);
    }

    private void setOrderFunTip(String tip) {
        orderFun.setText(tip);
    }

    /**
     * setTextAppearance replaces the text look, and the background follows the style.
     * BaiLuMei_Layout_Wrap_OrderItemFunColor gets shape_e8e8e8_corner5; any other style gets
     * selector_btn_corner3.
     */
    private void setOrderFunStyle(int style) {

        orderFun.setTextAppearance(J2WHelper.getInstance().getApplicationContext(), style);
        if (style == R.style.BaiLuMei_Layout_Wrap_OrderItemFunColor) {
            orderFun.setBackgroundResource(R.drawable.shape_e8e8e8_corner5);
        } else {
            orderFun.setBackgroundResource(R.drawable.selector_btn_corner3);
        }
    }
    
    /**
     * Always tags the evaluation button with ORDERFUNC_TAG_COM, whether or not it is visible, so
     * onClick handles it whenever it is shown.
     */
    private void setCommonVisibility(int visibility){
        tvOrderCommon.setVisibility(visibility);
        tvOrderCommon.setTag(ORDERFUNC_TAG_COM);
    }
    
    /**
     * Reads mOrderAll, so it works only after bindData has stored the order. An order with
     * isRebook 0 hides the button whatever visibility is passed, and its tag is left as it was.
     */
    public void setOrderReBooking(int visibility, int tag){
    	if (mOrderAll.isRebook == 0) {
			orderReBooking.setVisibility(View.GONE);
		}else {
			orderReBooking.setVisibility(visibility);
	        orderReBooking.setTag(tag);
		}
    }
    
    /**
     * Same isRebook rule as the overload above; when the order allows rebooking, the tag is set to
     * null so a click does nothing.
     */
    public void setOrderReBooking(int visibility){
    	if (mOrderAll.isRebook == 0) {
			orderReBooking.setVisibility(View.GONE);
		}else {
			orderReBooking.setVisibility(visibility);
	        orderReBooking.setTag(null);
		}
        
    }
    
    /**
     * Resets the reused views first, then lets status and bstatus decide the rest. mOrderAll is
     * assigned before the switch because setOrderReBooking and showCountDownTimer read it.
     */
    @Override
    public void bindData(final ModelOrderList.Order oder, int position, int itemViewType) {
        mPosition = position;
        List<ModelItemList.Item> items = oder.items;
        // Keeps the inner item list from taking clicks or showing a pressed state.
        mNoscrollListview.setClickable(false);
        mNoscrollListview.setPressed(false);
        mNoscrollListview.setEnabled(false);
        // A new ItemAdapter is built on every bind, so the inner list always shows this order's
        // items.
        ItemAdapter adapter = new ItemAdapter(items);
        mNoscrollListview.setAdapter(adapter);
        orderTip.setVisibility(View.GONE);
        mOrderAll = oder;
        avatar.setScaleType(ImageView.ScaleType.FIT_XY);
        avatar.setOval(true);
        J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(oder.beauticianHpic))
                .placeholder(R.drawable.icom_beautician_header_holder).error(R.drawable.icom_beautician_header_holder)
                .into(avatar);
        beautyName.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        //倒计时
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        rlCountDown.setVisibility(View.GONE);
        avatar.setVisibility(View.VISIBLE);
        
        //显示技师名称
        String beautyCNName = oder.beauticianName;
        beautyName.setText(beautyCNName);
        //显示预约时间
        int bookinHour = oder.bookingHour;
        // An hour of -1 leaves the hour text empty; any other value is used as an index into
        // MTDateTimeUtil.HOURARRAY.
        String preBookingHour = "";
        if (!(bookinHour >= 0 || bookinHour <= 23)) {
        }else if(bookinHour == -1){
        }else{
        	preBookingHour = MTDateTimeUtil.HOURARRAY[bookinHour];
        }
        // The date text and the hour text are joined by two spaces; with an empty hour, the text
        // ends in those two spaces.
        String excectedTime = String.format("%s  %s", MTDateTimeUtil.getInstance().getDateText(oder.bookingDate,
                MTUIUtils.getString(R.string.date_day)), preBookingHour);
        
        time.setText(excectedTime);
        
        int status = oder.status;
        int bstatus = oder.bstatus;
        // Every bind starts with the default button style and a hidden evaluation button. Only
        // status 1 changes the style, and only status 3 with bstatus 4 shows the evaluation
        // button.
        setOrderFunStyle(R.style.BaiLuMei_Layout_Wrap_OrderItemFun);
        setCommonVisibility(View.GONE);
        // The action button shows only for statuses 1 (cancel) and 2, 5 and 6 (pay). The rebooking
        // button shows, subject to isRebook, for every negative status, for status 4 and for
        // status 3 with bstatus 3 or 4.
        switch (status) {
            // Status 1 is waiting for confirmation: the action button cancels the order, uses the
            // colored style and shows the full money amount.
            case 1:// 待确认
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.confirm_no));
                setOrderStatusTipVisibility(View.GONE);
                setOrderReBooking(View.GONE);
                setOrderFunVisibility(View.VISIBLE, ORDERFUNC_TAG_CANCEL);
                setOrderFunStyle(R.style.BaiLuMei_Layout_Wrap_OrderItemFunColor);
                setOrderFunTip(J2WHelper.getInstance().getString(R.string.cancel_order));
                setTotalPrice(R.string.booking_total, oder.money);
                break;
            case 2:// 待支付
            	// orderType 1 picks the unpayed tip and any other type the confirmed tip. qiangDan
            	// then chooses whether the name and time or the order tip are shown.
            	if (oder.orderType == 1) {
					setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.unpayed));
				}else {
					setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.confirmed));
				}
            	qiangDan(oder.orderType, R.string.order_tip_unpayed);
                setOrderStatusTipVisibility(View.GONE);
                setOrderReBooking(View.GONE);
                setOrderFunVisibility(View.VISIBLE, ORDERFUNC_TAG_PAY);
                setOrderFunTip(J2WHelper.getInstance().getString(R.string.pay));
                setTotalPrice(R.string.booking_total, oder.money);
                break;
            case 3:// 待服务
                switch (bstatus) {
                    case 0:// 待服务
                        // A negative beauticianId means no technician is assigned yet. Only then
                        // does the count-down start, which replaces the avatar with the ring.
                        if (oder.beauticianId < 0) {
                            qiangDan(oder.orderType, R.string.order_tip_payed);
                            setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.payed));
                            //倒计时
                            showCountDownTimer();
                        } else {
                            setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.confirmed));
                            
                        }
                        setOrderStatusTipVisibility(View.VISIBLE);
                        setOrderStatusTip(J2WHelper.getInstance().getString(R.string.payed));
                        setOrderReBooking(View.GONE);
                        setOrderFunVisibility(View.GONE);
                        setTotalPrice(R.string.booking_real, oder.realMoney);
                        break;
                    case 1:
                        setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.went));
                        setOrderStatusTipVisibility(View.VISIBLE);
                        setOrderStatusTip(J2WHelper.getInstance().getString(R.string.payed));
                        setOrderReBooking(View.GONE);
                        setOrderFunVisibility(View.GONE);
                        setTotalPrice(R.string.booking_real, oder.realMoney);
                        break;
                    case 2:// 已开单
                        setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.service_start));
                        setOrderStatusTipVisibility(View.GONE);
                        setOrderFunVisibility(View.GONE);
                        setOrderReBooking(View.GONE);
                        setTotalPrice(R.string.booking_real, oder.realMoney);
                        break;
                    case 3:// 服务中
                        setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.servicing_order_text));
                        setOrderStatusTipVisibility(View.GONE);
                        setOrderFunVisibility(View.GONE);
                        setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                        setTotalPrice(R.string.booking_real, oder.realMoney);
                        break;
                    case 4:// 已经完成,未评价
                        setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.serviced_comment_no));
                        setOrderStatusTipVisibility(View.GONE);
                        setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                        setOrderFunVisibility(View.GONE);
                        setCommonVisibility(View.VISIBLE);
                        setTotalPrice(R.string.booking_real, oder.realMoney);
                        break;
                }
                break;
            case 4:// "已完成"
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.serviced_comment_yes));
                setOrderStatusTipVisibility(View.GONE);
                setOrderFunVisibility(View.GONE);
                setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                setTotalPrice(R.string.booking_real, oder.realMoney);
                break;
            case 5:
                // For status 5, bstatus decides only the tip text. Every bstatus gets the pay
                // action and the obligationMoney amount under booking_obligation.
                switch (bstatus) {
                    case 0:
                        setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.confirmed));
                        break;
                    case 1:
                        setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.went));
                        break;
                    case 2:
                        setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.service_start));
                        break;
                    case 3:
                        setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.servicing_order_text));
                        break;
                    case 4:
                        setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.serviced_comment_yes));
                        break;
                }
                setOrderStatusTipVisibility(View.GONE);
                setOrderFunVisibility(View.VISIBLE, ORDERFUNC_TAG_PAY);
                setOrderReBooking(View.GONE);
                setOrderFunTip(J2WHelper.getInstance().getString(R.string.pay));
                setTotalPrice(R.string.booking_obligation, oder.obligationMoney);
                break;
            // A cancelled order of orderType 1 shows the canceled tip in place of the name and
            // time, and the full money amount.
            case -1:
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.canceled));
                qiangDan(oder.orderType, R.string.order_tip_canceled);
                setOrderStatusTipVisibility(View.GONE);
                setOrderFunVisibility(View.GONE);
                setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                setTotalPrice(R.string.booking_total, oder.money);
                break;
            case -2:// 失效
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.shixiao));
                setOrderStatusTipVisibility(View.GONE);
                setOrderFunVisibility(View.GONE);
                setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                setTotalPrice(R.string.booking_total, oder.money);
                break;
            case -3:// 已作废
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.canceled));
                setOrderStatusTipVisibility(View.GONE);
                setOrderFunVisibility(View.GONE);
                setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                setTotalPrice(R.string.booking_total, oder.money);
                break;
            case -4:// 失效
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.shixiao));
                setOrderStatusTipVisibility(View.GONE);
                setOrderFunVisibility(View.GONE);
                setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                setTotalPrice(R.string.booking_total, oder.money);
                break;
            case -5:// 已过期
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.expired));
                qiangDan(oder.orderType, R.string.order_tip_expired);
                setOrderStatusTipVisibility(View.GONE);
                setOrderFunVisibility(View.GONE);
                setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                setTotalPrice(R.string.booking_total, oder.money);
                break;
            case -7:// 已退款
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.refunded));
            	// The no-technician tip appears only for orderType 1 with a negative beauticianId;
            	// otherwise the name and time stay visible, as reset above.
            	if(oder.orderType == 1 && oder.beauticianId < 0){
            		qiangDan(oder.orderType, R.string.order_tip_nobeautician);
            	}
                setOrderFunVisibility(View.GONE);
                
                setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                setOrderStatusTipVisibility(View.GONE);
                // Statuses -7, -8 and -9 use the booking_real text with money, not realMoney, as
                // the amount.
                setTotalPrice(R.string.booking_real, oder.money);
                break;
            case -8:// 退款成功
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.refunded_success));
                setOrderFunVisibility(View.GONE);
                
                setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                setOrderStatusTipVisibility(View.GONE);
                setTotalPrice(R.string.booking_real, oder.money);
            	break;
            case -9:// 退款驳回
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.refunded_refuse));
                setOrderFunVisibility(View.GONE);
                setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                setOrderStatusTipVisibility(View.GONE);
                setTotalPrice(R.string.booking_real, oder.money);
            	break;
            case -11:// 已过期
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.expired));
                setOrderFunVisibility(View.GONE);
                setOrderStatusTipVisibility(View.GONE);
                setOrderReBooking(View.VISIBLE, ORDERFUNC_TAG_REBOOKING);
                setTotalPrice(R.string.booking_total, oder.money);
            	break;
            case 6:
                setOrderBeautyTip(J2WHelper.getInstance().getString(R.string.confirmed));
                setOrderStatusTipVisibility(View.GONE);
                setOrderFunVisibility(View.VISIBLE, ORDERFUNC_TAG_PAY);
                setOrderReBooking(View.GONE);
                setOrderFunTip(J2WHelper.getInstance().getString(R.string.pay));
                setTotalPrice(R.string.booking_total, oder.money);
                break;
        }

    }
    
    
    /**
     * Shared by bindData and showCountDownTimer; bindData cancels and clears the timer on every
     * bind. progress counts the 2500 ms ticks left and runs down to 0.
     */
    CountDownTimer timer;
    int progress;
    
    private void showCountDownTimer(){
        if (timer != null) {
            timer.cancel();
        }
        rlCountDown.setVisibility(View.VISIBLE);
        avatar.setVisibility(View.INVISIBLE);
        // A time from 0 to 15 minutes (900000 ms) starts the ring. Any other value, including a
        // negative one, shows the service_touch_u tip with the avatar instead.
        final long dtime = 2500; //作为时间刻度
        long timeMills = mOrderAll.time;
        if (timeMills >= 0 && timeMills <= 15 * 60 * 1000) {
        }else{
            avatar.setVisibility(View.VISIBLE);
            rlCountDown.setVisibility(View.GONE);
            orderTip.setText(R.string.service_touch_u);
            return;
        }
        // progress is the number of 2500 ms ticks left in 15 minutes, and 15 minutes is 360 ticks.
        // A time of 300000 gives 360 - 120 = 240.
        progress = (int) (360 - timeMills / dtime);
        L.i("progress:" + progress);
        // Runs for 17 minutes, longer than the 360 ticks of 2500 ms (15 minutes) that progress can
        // need. onTick stops the timer itself when progress reaches 0, so onFinish has nothing to
        // do.
        timer = new CountDownTimer(17 * 60 * 1000, dtime) { // 计时总长超过15分钟
            
            @Override
            public void onTick(long millisUntilFinished) {
                progress--;
                if (mProgressWheel != null) {
                    mProgressWheel.setProgress(progress);
                }
                // Converts the ticks left to whole minutes plus one. Progress 240 gives 600 s and
                // 600 / 60 + 1 = 11 minutes; progress 1 gives 2 s and shows 1 minute.
                int sec = (int) ((progress * dtime / 1000));
                int min = sec / 60 + 1;
                String timeText = min + "\n分钟";
                SpannableStringBuilder builder = new SpannableStringBuilder(timeText);
                // Colors the unit text, from where it starts to the end of the string, in gray.
                int start = timeText.indexOf("分钟");
                int end = timeText.length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // These null checks matter because reset can clear the view fields while the timer
                // is still ticking.
                if (tvTip != null) {
                    tvTip.setText(builder);
                }
                // At zero, stops the timer, shows the avatar again and puts the service_touch_u
                // tip in place of the ring.
                if (progress == 0) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    if(avatar != null){
                        avatar.setVisibility(View.VISIBLE);
                    }
                    if(rlCountDown != null){
                        rlCountDown.setVisibility(View.GONE);
                    }
                    if(orderTip != null){
                        orderTip.setText(R.string.service_touch_u);
                    }
                }
            }
            
            @Override
            public void onFinish() {
            }
        }.
        	start();
    }
    
    
    /**
     * Routed first by view id, then by the tag bindData stored. A null tag means the button was
     * set up with no action, so the click is ignored.
     */
    @Override
    @OnClick({
            R.id.order_fun,R.id.order_conmmen,R.id.order_rebooking
    })
    public void onClick(View view){
    	Object objTag = view.getTag();
    	String orderId = mOrderAll.id;
    	long beauticianId = mOrderAll.beauticianId;
    	String shareIconUrl = mOrderAll.shareIconUrl;
    	String shareTitle = mOrderAll.shareTitle;
    	String shareSubTitle = mOrderAll.shareSubtitle;
    	if (objTag != null) {
    		// Tags are stored as boxed Integer values; toString and parseInt read them back as
    		// int.
    		int tag = Integer.parseInt(objTag.toString());
    		switch (view.getId()) {
			// On the action button, PAY opens OrderDetailActivity with the orderId, and CANCEL
			// passes the orderId and row position to the cancel listener.
			case R.id.order_fun:
				switch (tag) {
				case ORDERFUNC_TAG_PAY:// 支付
					if (mOrderAll == null) {
						J2WToast.show("数据错误！");
						return;
					}
					Bundle bundle0 = new Bundle();
					bundle0.putString("orderId", mOrderAll.id);
					J2WHelper.intentTo(OrderDetailActivity.class, bundle0);
					break;
				case ORDERFUNC_TAG_CANCEL:// 取消订单
					mOrderCancelListener.onOrderCancel(orderId, mPosition);
					break;
				default:
					break;
				}
				break;
			// Opens EvaluationActivity with the order id and the order's sharing fields; isNot is
			// always true here.
			case R.id.order_conmmen:// 评价
				if (mOrderAll == null) {
					J2WToast.show("数据错误！");
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putBoolean("isNot",true);
				bundle.putString("share_order", orderId);
				bundle.putString("share_prompt", mOrderAll.shareTip);
				bundle.putString("share_iconUrl", shareIconUrl);
				bundle.putString("share_title", shareTitle);
				bundle.putString("share_subtitle", shareSubTitle);
				bundle.putString("share_url", mOrderAll.shareUrl);
				J2WHelper.intentTo(EvaluationActivity.class, bundle);
				break;
			case R.id.order_rebooking:// 重新下单
				// Rebooking works only when the order's cityId matches the selected city;
				// otherwise the fragment shows a dialog naming the order's city.
				if (AppConfig.getInstance().selectCityId == mOrderAll.cityId) {
					// With no technician, opens AppointmentActivity prefilled with the first item
					// and the order's address, coordinates, name and phone. An order with no items
					// does nothing.
					if (beauticianId < 0) {
						//无技师 跳转到下单界面
						ModelProduct.Datum networkItem = new ModelProduct.Datum();
						if (mOrderAll.items.size() > 0) {
							ModelItemList.Item modelItemList = mOrderAll.items.get(0);
							networkItem.detailId = (int) modelItemList.detailId;
							networkItem.headPic = modelItemList.headPic;
							networkItem.detailName = modelItemList.itemName;
							networkItem.serviceMinutes = modelItemList.minutes;
							networkItem.startPrice = modelItemList.money;
							networkItem.startPriceStr = modelItemList.moneyStr;
							Bundle bundle2 = new Bundle();
		                    bundle2.putInt("appointmentKey", 8);
		                    bundle2.putSerializable("projectItem", networkItem);
		                    //设置回显地址
		                    bundle2.putString("address", mOrderAll.userAddress);
		                    bundle2.putString("ulatStr", mOrderAll.ulatStr);
		                    bundle2.putString("ulngStr", mOrderAll.ulngStr);
		                    bundle2.putString("name", mOrderAll.userName);
		                    bundle2.putString("phone", mOrderAll.userPhone);
		                    J2WHelper.intentTo(AppointmentActivity.class, bundle2);
						}
					}else {
						// With a technician, only the REBOOKING tag sends the request through the
						// presenter.
						switch (tag) {
						case ORDERFUNC_TAG_REBOOKING:// 重新下单
							List<ModelItemList.Item> items = mOrderAll.items;
							String ulat = mOrderAll.ulatStr;
							String ulng = mOrderAll.ulngStr;
							// Each item's detailId is passed as a string.
							ArrayList<String> itemChoice = new ArrayList<String>();
							for (ModelItemList.Item itemList : items) {
								itemChoice.add(itemList.detailId+"");
							}
							//对时间进行格式化
							String address = mOrderAll.userAddress;
							long date = mOrderAll.bookingDate;
							// bookingDate is in milliseconds and is printed as year-month-day in
							// the device's default time zone.
							String date_str = new SimpleDateFormat("yyyy-MM-dd").format(new Date(date));
							int hour = mOrderAll.bookingHour;
							String name = mOrderAll.userName;
							mIOrderPresenter.postReBooking(orderId, beauticianId, itemChoice, name, address, date_str, hour,mOrderAll.userPhone,ulat,ulng);
							break;
						default:
							break;
						}
					}
				}else {
					//不在当前城市下的订单，给出提示
					mOrderFragment.showExitDialog(mOrderAll.cityName);
				}
				break;
			default:
				break;
			}
		}
    
    }
    

    /**
     * orderType 1 hides the name and time and shows tipId in the order tip. Any other type shows
     * the name and time and hides the tip.
     */
    private void qiangDan(int orderTYpe, int tipId) {
        if (orderTYpe == 1) {
            beautyName.setVisibility(View.GONE); // 无技师
            time.setVisibility(View.GONE);
            orderTip.setVisibility(View.VISIBLE);
            orderTip.setText(tipId);
        } else {
            beautyName.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            orderTip.setVisibility(View.GONE);
        }
    }


	/**
	 * Receives the orderId and the adapter position of the row whose cancel button was pressed.
	 */
	public interface OrderCancelListener {
		public void onOrderCancel(String orderId, int position);
	}
}
