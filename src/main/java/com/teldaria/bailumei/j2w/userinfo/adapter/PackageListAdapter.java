/*
 * Renders one row of the package card list from a PackageData.PackageItem: order number, date,
 * store, product name, expiry, one sub-row per package detail, and a status badge. init binds the
 * views once per row view; after that, bindData casts each item and calls fillData. fillData
 * stores the item's status in a field before it builds the sub-rows, because createProductView
 * reads that field to decide whether a detail can be booked. fillData then finishes with
 * updateStatus, which sets the expiry text and the badge.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.pay.model.PackageData;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class PackageListAdapter extends J2WAdapterItem {

    @InjectView(R.id.ll_product_container)
    LinearLayout ll_product_container;
    @InjectView(R.id.rl_use_container)
    RelativeLayout rl_use_container;
    @InjectView(R.id.rl_order_info)
    RelativeLayout rl_order_info;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_effectdays)
    TextView tv_effectdays;
    @InjectView(R.id.tv_storename)
    TextView tv_storename;
    @InjectView(R.id.tv_orderid)
    TextView tv_orderid;
    @InjectView(R.id.tv_date)
    TextView tv_date;
    @InjectView(R.id.iv_server_type)
    ImageView iv_server_type;

    /**
     * Status of the item being bound, shared between fillData and createProductView.
     */
    private int status;

    /**
     * Supplies the format strings, colors and drawables, and inflates the sub-rows.
     */
    private final Context context;

    public PackageListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_packagelist;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(Object dataEntyty, int position, int getItemViewType) {
        // The cast is unchecked, so the list must hold only PackageData.PackageItem objects.
        fillData((PackageData.PackageItem) dataEntyty, position, getItemViewType);
    }

    public void fillData(PackageData.PackageItem dataEntyty, int position, int getItemViewType) {
        status = dataEntyty.status;
        // The use container is always hidden and the order info always shown, whatever the status.
        rl_use_container.setVisibility(View.GONE);
        rl_order_info.setVisibility(View.VISIBLE);
        tv_orderid.setText(context.getString(R.string.package_order_id_maohao, dataEntyty.cikaOrderId));
        tv_date.setText(dataEntyty.orderCreateDateTimeStr);
        tv_storename.setText(dataEntyty.merchant.merchantName);
        tv_title.setText(dataEntyty.productName);
        tv_effectdays.setText(context.getString(R.string.expire_date, dataEntyty.expireDateTimeStr));
        // Removing the old sub-rows first stops a second bind of this row from adding to the
        // previous item's sub-rows; an empty details list leaves the container empty.
        ll_product_container.removeAllViews();
        for (int i = 0; i < dataEntyty.details.size(); i++) {
            ll_product_container.addView(createProductView(dataEntyty.details.get(i)));
        }
        updateStatus(dataEntyty.status);
    }

    private View createProductView(PackageData.PackageDetail packageDetail) {
        View view = View.inflate(context, R.layout.item_packagelist_item, null);
        ImageView iv_header = (ImageView) view.findViewById(R.id.iv_header);
        TextView tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
        TextView tv_lastcount = (TextView) view.findViewById(R.id.tv_lastcount);
        TextView tv_appointment = (TextView) view.findViewById(R.id.tv_appointment);
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(packageDetail.headPic)).fit().into(iv_header);
        tv_product_name.setText(packageDetail.commodityName);
        tv_lastcount.setText(context.getString(R.string.can_use_count, packageDetail.canUseCount));

        // status 1: card still usable
        if ((packageDetail.canUseCount > 0) && (status == 1)) {
            tv_product_name.setTextColor(context.getResources().getColor(R.color.color_666666));
            tv_lastcount.setTextColor(context.getResources().getColor(R.color.color_666666));
            tv_appointment.setVisibility(View.VISIBLE);
            tv_appointment.setOnClickListener(new ProductUseClickListener(this, packageDetail));
        } else {
            tv_product_name.setTextColor(context.getResources().getColor(R.color.color_e0e0e0));
            tv_lastcount.setTextColor(context.getResources().getColor(R.color.color_e0e0e0));
            tv_appointment.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Status 1 shows the expiry in grey with no badge. Status 2 hides the expiry and shows the
     * complete badge. Status 3 shows a pale expiry with the yiguoqi badge. Any other value changes
     * neither view, so whatever the row showed before stays.
     */
    private void updateStatus(int status) {
        switch (status) {
            case 1:
                tv_effectdays.setVisibility(View.VISIBLE);
                tv_effectdays.setTextColor(context.getResources().getColor(R.color.color_999999));
                iv_server_type.setVisibility(View.GONE);
                break;
            case 2:
                tv_effectdays.setVisibility(View.GONE);
                iv_server_type.setVisibility(View.VISIBLE);
                iv_server_type.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sever_complete));
                break;
            case 3:
                tv_effectdays.setVisibility(View.VISIBLE);
                tv_effectdays.setTextColor(context.getResources().getColor(R.color.color_e0e0e0));
                iv_server_type.setImageDrawable(context.getResources().getDrawable(R.drawable.yiguoqi));
                iv_server_type.setVisibility(View.VISIBLE);
                break;
        }
    }

}
