/*
 * Shows one product row of a package choice list from a ModelProduct.Datum, using the same
 * item_package_product layout as the booking item. The framework calls getItemLayout, then init to
 * bind the views, then bindData for each position. bindData hides the check icon at position 1,
 * loads the picture through UrlUtils, and sets the name, minutes and price. The check icon is
 * picked from isCheck.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class PackageChoiceAdapterItem extends J2WAdapterItem<ModelProduct.Datum> {
    @InjectView(R.id.item_check_btn)
    ImageView item_check_btn;
    @InjectView(R.id.item_name)
    TextView item_name;
    @InjectView(R.id.itemprice)
    TextView item_price;
    @InjectView(R.id.item_servicetime)
    TextView item_time;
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
        // Only position 1 hides the check icon, and every other position shows it; visibility is
        // set on each bind because the row views are reused.
        item_check_btn.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(item.headPic)).error(R.drawable.tx).into(mIvItemPic);

        boolean isCheck = item.isCheck;
        item_name.setText(item.detailName);
        int minutes = item.serviceMinutes;
        // With serviceMinutes 30 the text reads 服务时间:30分钟.
        item_time.setText("服务时间:" + minutes + "分钟");
        // Both branches write the same price text; only the icon drawable depends on isCheck.
        if (isCheck) {
            item_check_btn.setImageResource(R.drawable.gxcp_yy);
            item_price.setText(item.startPriceStr);
        } else {
            item_check_btn.setImageResource(R.drawable.gxcp_dx_yy);
            item_price.setText(item.startPriceStr);
        }
    }
}
