/*
 * Shows an order's coupon row and lets the user pick or clear one coupon from a full-screen list
 * dialog. getInstance stores the available count, order id and whether coupons are allowed; a tap
 * on the row asks the presenter for coupons, and setData hands them with the current code to
 * CouponListDialog. The dialog builds a CouponAdapter and sends row taps back to
 * onListItemSelected, which toggles mCouponCode and mCouponMoney, redraws the row and reports to
 * the CouponSelectListener. canChooesCoupon and canClick decide whether the row offers coupons and
 * whether a tap requests them.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.order.model.ModelPay;
import com.teldaria.bailumei.j2w.order.presenter.CouponPresenter;
import com.teldaria.bailumei.j2w.order.presenter.ICouponPresenter;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon.Datum;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon.OrderInfo;

import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.modules.dialog.iface.IListDialogListener;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The annotation names the presenter that getPresenter returns; showtCouponChoiceDialog asks it
 * for coupons and setData is the ICouponFragment callback that shows them.
 */
@Presenter(CouponPresenter.class)
public class CouponFragment extends J2WFragment<ICouponPresenter> implements ICouponFragment,
        IListDialogListener<ModelCoupon.Datum>, PayFragment.PayWayChooesListener {

    @InjectView(R.id.item_name)
    TextView itemName;

    @InjectView(R.id.item_price)
    TextView itemPrice;

    @InjectView(R.id.rel_layout_coupon)
    RelativeLayout relLayoutCoupon;

    /**
     * True when the current pay way allows coupons; set from the arguments and by setPayWay, and
     * read only by showCoupon.
     */
    boolean canChooesCoupon;

    /**
     * Whether a tap on the row requests coupons; written only by disableClick, so it follows the
     * last state drawn.
     */
    boolean canClick = true;

    /**
     * One dialog instance is reused for every request, so its list and code are replaced before
     * each show.
     */
    CouponListDialog couponListDialog = new CouponListDialog();

    private CouponSelectListener mCouponSelectListener;

    /**
     * Number shown in the default row text through R.string.coupon_count.
     */
    private int mCouponCount;

    private String orderId;

    /**
     * Empty or null means no coupon is chosen; onListItemSelected always changes it together with
     * mCouponMoney.
     */
    String mCouponCode;// 代金券码

    /**
     * Zero means nothing chosen; showCoupon and disableClick test exactly this value.
     */
    double mCouponMoney;// 代金券金额

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_coupon;
    }

    /**
     * Values travel in the arguments Bundle, which is kept when the fragment is recreated;
     * initData reads them back under the same keys.
     */
    public static CouponFragment getInstance(int count, String id, boolean canChooesCoupon) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("couponCount", count);
        bundle.putString("orderId", id);
        bundle.putBoolean("canChooesCoupon", canChooesCoupon);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set before the user picks a coupon, because onListItemSelected calls it without a
     * check.
     */
    public void setCouponSelectListener(CouponSelectListener listener) {
        mCouponSelectListener = listener;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing key yields 0, null or false, which shows a zero count with coupons disabled.
        mCouponCount = bundle.getInt("couponCount");
        orderId = bundle.getString("orderId");
        canChooesCoupon = bundle.getBoolean("canChooesCoupon");
        // mCouponMoney is still 0 at this point, so the first draw shows either the count or the
        // disabled notice.
        showCoupon();
    }

    @OnClick(R.id.rel_layout_coupon)
    public void showtCouponChoiceDialog() {
        // After disableClick(false, ...) a tap issues no request, so a greyed-out row stays inert.
        if (canClick) {
            getPresenter().requestCoupon(1, orderId);
        }
    }

    @Override
    public void setData(List<Datum> list) {
        // setList keeps the previous list when the new one is null or empty, so the dialog then
        // shows the last coupons fetched.
        couponListDialog.setList(list);
        // Passing the current code lets the adapter tick the coupon already chosen.
        couponListDialog.setCode(mCouponCode);
        // This fragment implements IListDialogListener, the type the dialog's onItemClick collects
        // listeners by.
        couponListDialog.setTargetFragment(this, 0);
        couponListDialog.show(getFragmentManager(), CouponListDialog.class.getSimpleName());
    }

    @Override
    public void onListItemSelected(Datum item, int index, int parentIndex) {
        // Tapping the chosen coupon clears it; any other tap replaces it. With "A1" chosen,
        // tapping A1 gives "" and 0, and tapping B2 whose moneyStr is "15" gives B2 and 15.0.
        if (item.code.equals(mCouponCode)) {
            mCouponCode = "";
            mCouponMoney = 0;
        } else {
            mCouponCode = item.code;
            // moneyStr must parse as a decimal number here.
            mCouponMoney = Double.valueOf(item.moneyStr);
        }
        showCoupon();
        // The listener gets the new code and amount, or "" and 0 after clearing, plus the tapped
        // item's serList in both cases.
        mCouponSelectListener.onItemSelect(mCouponCode, mCouponMoney, item.serList);
        // dismissAllowingStateLoss closes the dialog even if the fragment state has already been
        // saved.
        couponListDialog.dismissAllowingStateLoss();
    }

    private void showCoupon() {
        // A chosen amount of 20.0 prints as "20.0", is trimmed to "20" and shown as "20元", while
        // 12.5 stays "12.5元".
        if (mCouponMoney != 0) {
            String realPrice = String.valueOf(mCouponMoney);
            // 去掉整数金额末尾的 ".0"
            if (realPrice.endsWith(".0")) {
                realPrice = realPrice.substring(0, realPrice.length() - 2);
            }
            // A chosen coupon keeps the row clickable so it can be changed or cleared.
            disableClick(true, realPrice + "元");
        } else {
            if (canChooesCoupon) {
                // With nothing chosen, the row shows the available count when coupons are allowed,
                // otherwise it is greyed out with a notice that coupons cannot be used when paying
                // by top-up card.
                disableClick(true, this.getString(R.string.coupon_count, mCouponCount));
            } else {
                disableClick(false, "充值卡支付时无法使用优惠券");
            }
        }
    }

    @Override
    public void setPayWay(ModelPay modelPay) {
        // A payWay ending in "blmBalancePay" disables coupons and any other enables them; only the
        // flag changes, and the row reflects it the next time showCoupon runs.
        canChooesCoupon = modelPay.payWay.endsWith("blmBalancePay") ? false : true;
    }

    /**
     * flag sets both canClick and the colours; a null or empty text falls back to the same
     * amount-or-count text showCoupon builds, so disableClick(true, null) with mCouponMoney 0
     * shows the count.
     */
    public void disableClick(boolean flag, String text) {
        canClick = flag;
        if (!TextUtils.isEmpty(text)) {
            itemPrice.setText(text);
        } else {
            if (mCouponMoney != 0) {
                String realPrice = String.valueOf(mCouponMoney);
                // 去掉整数金额末尾的 ".0"
                if (realPrice.endsWith(".0")) {
                    realPrice = realPrice.substring(0, realPrice.length() - 2);
                }
                itemPrice.setText(String.valueOf(realPrice + "元"));
            } else {
                itemPrice.setText(this.getString(R.string.coupon_count, mCouponCount));
            }
        }
        // Enabled rows use the input and highlight colours, disabled rows grey both labels.
        if (flag) {
            itemName.setTextColor(getResources().getColor(R.color.edit_input));
            itemPrice.setTextColor(getResources().getColor(R.color.color_ff5f63));
        } else {
            itemName.setTextColor(getResources().getColor(R.color.gray_black_color));
            itemPrice.setTextColor(getResources().getColor(R.color.gray_black_color));
        }
    }

    /**
     * 代金券选择器
     */
    public static class CouponAdapter extends BaseAdapter {
        /**
         * Caches a row's views in its convertView tag so recycled rows skip the id lookups.
         */
        static class ViewHolder {
            @InjectView(R.id.coupon_money_mark)
            TextView couponMoneyMark;

            @InjectView(R.id.coupon_money)
            TextView couponMoney;

            @InjectView(R.id.coupon_name)
            TextView couponName;

            @InjectView(R.id.coupon_is_new)
            ImageView couponIsNew;

            @InjectView(R.id.coupon_status)
            ImageView couponStatus;

            @InjectView(R.id.coupon_is_choiced)
            ImageView couponIsChoiced;

            @InjectView(R.id.coupon_time)
            TextView couponTime;

            @InjectView(R.id.coupon_is_end)
            TextView couponIsEnd;

            @InjectView(R.id.ll_info_main)
            LinearLayout ll_info_main;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        /**
         * One formatter and one Date are shared by all rows; getView resets the pattern and time
         * before each format.
         */
        private SimpleDateFormat mFormat = new SimpleDateFormat();

        private Date mDate = new Date();

        /**
         * Holds its own copy of the rows, so later changes to the caller's list do not alter what
         * is shown.
         */
        private List<Datum> mAdapterList = new ArrayList<Datum>();

        private String mCode;

        private int screenWidth;

        private Context context;

        /**
         * A null or empty list leaves the adapter with no rows.
         */
        public CouponAdapter(int screenWidth, List<Datum> list, Context context) {
            this.screenWidth = screenWidth;
            this.context = context;
            if (list != null && list.size() > 0) {
                mAdapterList.addAll(list);
            }
        }

        public void setCode(String code) {
            mCode = code;
        }

        @Override
        public int getCount() {
            return mAdapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAdapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // A view is inflated only when none is offered for reuse; its holder is stored as
                // the tag and fetched back on reuse.
                convertView = LayoutInflater.from(J2WHelper.getInstance().getApplicationContext())
                        .inflate(R.layout.new_coupon_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Datum datum = mAdapterList.get(position);
            // Money text is size 42 on screens at most 480 pixels wide or for amounts of four or
            // more characters, else 58: "1000" on a 1080-pixel screen gives 42, "50" gives 58.
            if (screenWidth <= 480) {
                holder.couponMoney.setTextSize(42);
            } else if (datum.moneyStr.length() >= 4) {
                holder.couponMoney.setTextSize(42);
            } else {
                holder.couponMoney.setTextSize(58);
            }
            holder.couponMoney.setText(datum.moneyStr);
            // 添加app端优惠券说明
            List<String> list = datum.couponDisplayInfo;
            // Rows are recycled, so earlier description lines must be removed before one line view
            // is added per couponDisplayInfo entry.
            holder.ll_info_main.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i);
                View v = View.inflate(context, R.layout.new_coupon_item_info, null);
                TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
                tv_info.setText(text);
                holder.ll_info_main.addView(v);
            }

            holder.couponName.setText(datum.title);
            // 如果代金券是新的，显示new标记，否则不显示
            if (datum.readStatus == 0) {
                holder.couponIsNew.setVisibility(View.VISIBLE);
            } else {
                holder.couponIsNew.setVisibility(View.GONE);
            }
            // 控制代金券的选择状态
            if (datum.code.equals(mCode)) {
                holder.couponIsChoiced.setVisibility(View.VISIBLE);
            } else {
                holder.couponIsChoiced.setVisibility(View.GONE);
            }
            // 根据日期更新代金券的时间
            mFormat.applyPattern(J2WHelper.getInstance().getString(R.string.date_day));
            // expireTime is taken as milliseconds, as Date.setTime expects.
            mDate.setTime(datum.expireTime);
            holder.couponTime.setText("有效期至：" + mFormat.format(mDate));

            // 根据代金券的status进行状态的更新，包括已经过期和已经使用的显示
            if (datum.status == 10) {
                holder.couponIsEnd.setVisibility(View.VISIBLE);
                holder.couponStatus.setVisibility(View.GONE);
            } else if (datum.status == -1) {
                holder.couponIsEnd.setVisibility(View.GONE);
                holder.couponStatus.setBackgroundResource(R.drawable.yiguoqi);
                holder.couponStatus.setVisibility(View.VISIBLE);
            } else if (datum.status == 2) {
                holder.couponIsEnd.setVisibility(View.GONE);
                holder.couponStatus.setBackgroundResource(R.drawable.yishiyong);
                holder.couponStatus.setVisibility(View.VISIBLE);
            } else if (datum.status == 1) {// 未使用状态
                holder.couponIsEnd.setVisibility(View.GONE);
                holder.couponStatus.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Full-screen coupon list that keeps its own copy of the rows and chosen code, builds a fresh
     * adapter in build and forwards row taps to its listeners.
     */
    public static class CouponListDialog extends J2WDialogFragment implements
            AdapterView.OnItemClickListener, OnClickListener {
        private List<Datum> mList = new ArrayList<Datum>();

        private ListView mListView;

        private String mCode;

        @Override
        public int getJ2WStyle() {
            return R.style.couponDialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            if (getDialog() != null) {
                // -1 is MATCH_PARENT for width and height, making the dialog fill the window; the
                // window exists by onStart.
                getDialog().getWindow().setLayout(-1, -1);
            }
        }

        public void setList(List<Datum> list) {
            // A null or empty list is ignored, keeping the previous rows.
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
            }
        }

        @Override
        public Builder build(Builder builder) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list, null);
            ImageView back = (ImageView) view.findViewById(R.id.back);
            mListView = (ListView) view.findViewById(R.id.listview);
            back.setOnClickListener(this);
            mListView.setOnItemClickListener(this);

            // The adapter captures mList and mCode as they are when build runs, so setList and
            // setCode must come before show.
            CouponAdapter adapter = new CouponAdapter(getScreenWidth(), mList, getContext());
            adapter.setCode(mCode);
            mListView.setAdapter(adapter);
            builder.setView(view);
            return builder;
        }

        private int getScreenWidth() {
            Activity context = getActivity();
            WindowManager wm = context.getWindowManager();
            Display display = wm.getDefaultDisplay();
            // Width in pixels, compared with 480 by the adapter.
            int screenWidth = display.getWidth();
            return screenWidth;
        }

        private List<IListDialogListener> getSingleDialogListeners() {
            return getDialogListeners(IListDialogListener.class);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Every listener receives the same tapped item, with parentIndex always 0.
            for (IListDialogListener dialogListener : getSingleDialogListeners()) {
                dialogListener.onListItemSelected(mList.get(position), position, 0);
            }
        }

        public void setCode(String code) {
            mCode = code;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The back button only closes the dialog and reports no selection.
                case R.id.back: {
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Receives each change of the chosen coupon from onListItemSelected.
     */
    public static interface CouponSelectListener {

        /**
         * code is "" and discount 0 when the choice was cleared.
         */
        public void onItemSelect(String code, double discount, ArrayList<OrderInfo> orderInfos);

    }
}
