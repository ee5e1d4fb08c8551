/*
 * Shows one package in a selectable list and reports when the user toggles it. init binds the
 * row's fields. bindData then casts each item to PackageItem, and fillPackage writes the merchant,
 * product name and expiry date. fillPackage also rebuilds one detail row per PackageDetail and
 * shows either the check mark or the use text, depending on isCheck. The last bound item is kept
 * in currentItem. Tapping rl_use_container flips that item's isCheck, updates the two views and
 * passes the item to the listener.
 */
package com.teldaria.bailumei.j2w.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.j2w.pay.model.PackageData.PackageDetail;
import com.teldaria.bailumei.j2w.pay.model.PackageData.PackageItem;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class PackageChooesAdapter extends J2WAdapterItem {

    /** 选中item监听 */
    public interface PackageSelectListener {
        /**
         * Receives the item after its isCheck has already been flipped, so the new state can be
         * read from it.
         */
        public void onItemChecked(PackageItem currentItem);
    }

    @Override
    public void bindData(Object item, int position, int count) {
        fillPackage((PackageItem) item, position, count);
    }

    private final Context context;
    @InjectView(R.id.rl_use_container)
    RelativeLayout rl_use_container;
    @InjectView(R.id.rl_order_info)
    RelativeLayout rl_order_info;
    @InjectView(R.id.ll_product_container)
    LinearLayout ll_product_container;
    @InjectView(R.id.tv_use)
    TextView tv_use;
    @InjectView(R.id.iv_use)
    ImageView iv_use;
    @InjectView(R.id.iv_server_type)
    ImageView iv_server_type;
    @InjectView(R.id.tv_storename)
    TextView tv_storename;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_effectdays)
    TextView tv_effectdays;

    private PackageSelectListener listener;
    /**
     * Set by each fillPackage call; onButtomClick needs it, so a click before the first bind would
     * find it null.
     */
    private PackageItem currentItem;

    public PackageChooesAdapter(Context context, PackageSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_packagelist;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    /**
     * 填充礼包条目
     * 
     * @param packageItem
     */
    public void fillPackage(PackageItem packageItem, int position, int count) {
        currentItem = packageItem;
        // 显示正常使用状态
        rl_use_container.setVisibility(View.VISIBLE);
        // rl_order_info is always hidden here, so every bound row shows the use container.
        rl_order_info.setVisibility(View.GONE);

        // 填充界面
        tv_storename.setText(packageItem.merchant.merchantName);
        tv_title.setText(packageItem.productName);
        tv_effectdays.setText(J2WHelper.getInstance().getString(R.string.expire_date,
                packageItem.expireDateTimeStr));
        // Clearing before the loop drops the detail rows of an earlier item; an item with three
        // details ends with exactly three children.
        ll_product_container.removeAllViews();
        // 创建礼包图片列表
        iv_server_type.setVisibility(View.GONE);
        for (PackageDetail detail : packageItem.details) {
            ll_product_container.addView(createDetailView(detail));
        }

        // 填充底部状态
        if (packageItem.isCheck) {
            // Binding hides the unused view with GONE, while the click toggle uses INVISIBLE,
            // which keeps its space.
            iv_use.setVisibility(View.VISIBLE);
            tv_use.setVisibility(View.GONE);
        } else {
            iv_use.setVisibility(View.GONE);
            tv_use.setVisibility(View.VISIBLE);
        }
    }

    private View createDetailView(PackageDetail detail) {
        View detailView = View.inflate(context, R.layout.item_packagelist_item, null);
        SelectableRoundedImageView iv_header = (SelectableRoundedImageView) detailView
                .findViewById(R.id.iv_header);
        TextView tv_product_name = (TextView) detailView.findViewById(R.id.tv_product_name);
        TextView tv_lastcount = (TextView) detailView.findViewById(R.id.tv_lastcount);
        TextView tv_appointment = (TextView) detailView.findViewById(R.id.tv_appointment);
        tv_appointment.setVisibility(View.GONE);
        // Rounds all four corners of the picture by 5 before the image is loaded into it.
        iv_header.setCornerRadiiDP(5, 5, 5, 5);
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(detail.headPic))
                .into(iv_header);
        tv_product_name.setText(detail.commodityName);
        // canUseCount is the format argument of can_use_count, so a count of 3 is inserted into
        // that string.
        tv_lastcount.setText(context.getString(R.string.can_use_count, detail.canUseCount));

        return detailView;
    }

    @OnClick(R.id.rl_use_container)
    public void onButtomClick() {
        currentItem.isCheck = !currentItem.isCheck;
        iv_use.setVisibility(currentItem.isCheck ? View.VISIBLE : View.INVISIBLE);
        tv_use.setVisibility(currentItem.isCheck ? View.INVISIBLE : View.VISIBLE);
        // The listener may be null; the toggle and the view update still happen without it.
        if (listener != null) {
            listener.onItemChecked(currentItem);
        }
    }
}
