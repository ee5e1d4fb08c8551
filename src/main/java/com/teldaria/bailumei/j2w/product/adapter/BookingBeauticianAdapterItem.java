/*
 * Shows one selectable product row built from a ModelProduct.Datum. The adapter framework asks
 * getItemLayout for the layout, calls init to bind the annotated views, and then calls bindData
 * for each item to fill them. bindData loads the head picture through the shared Picasso helper
 * and writes the name, service minutes, sale tag and price. It also picks the check icon from
 * item.isCheck.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class BookingBeauticianAdapterItem extends J2WAdapterItem<ModelProduct.Datum> {
    @InjectView(R.id.item_check_btn)
    ImageView item_check_btn;

    @InjectView(R.id.item_name)
    TextView item_name;

    @InjectView(R.id.itemprice)
    TextView item_price;
    @InjectView(R.id.item_servicetime)
    TextView item_time;
    @InjectView(R.id.tv_sale)
    TextView tvSale;
    @InjectView(R.id.iv_item_pic)
    ImageView mIvItemPic;

    @Override
    public int getItemLayout() {
        return R.layout.item_package_product;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(ModelProduct.Datum item, int position, int listCount) {

        // The picture loads asynchronously, and the tx drawable is shown if the load fails.
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(item.headPic)).error(R.drawable.tx).into(mIvItemPic);

        boolean isCheck = item.isCheck;

        item_name.setText(item.detailName);
        int minutes = item.serviceMinutes;
        // With serviceMinutes 45 the text reads 服务时间： 45分钟.
        item_time.setText(String.valueOf("服务时间： " + minutes + "分钟"));

        // The sale tag shows only when isFirstSingle is exactly 1; any other value hides it,
        // though its text is still set.
        tvSale.setVisibility(item.isFirstSingle == 1 ? View.VISIBLE : View.GONE);
        tvSale.setText(item.firstSingleInfo);

        if (isCheck) {
            item_check_btn.setImageResource(R.drawable.gxcp_yy);
        } else {
            item_check_btn.setImageResource(R.drawable.gxcp_dx_yy);
        }
        // startPriceStr is joined by string concatenation, so a null value shows as null元.
        item_price.setText(String.valueOf(item.startPriceStr + "元"));
    }


}
