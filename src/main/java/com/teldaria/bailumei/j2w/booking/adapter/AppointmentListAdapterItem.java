/*
 * Renders one product Datum in the plain appointment list, using the same row layout as the change
 * list. init must bind the views with ButterKnife before bindData fills in the picture, name,
 * price, service info and check icon.
 */
package com.teldaria.bailumei.j2w.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.product.model.ModelProduct.Datum;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class AppointmentListAdapterItem extends J2WAdapterItem<Datum>
{

    @InjectView(R.id.iv_item_pic)
    ImageView mIvItemPic;
    @InjectView(R.id.item_check_btn)
    ImageView item_check_btn;
    @InjectView(R.id.item_name)
    TextView item_name;
    @InjectView(R.id.item_service_time)
    TextView item_time;
    @InjectView(R.id.item_price)
    TextView item_price;

    /**
     * Bound from the layout but never touched in bindData, so the header keeps whatever visibility
     * and child the layout gives it.
     */
    @InjectView(R.id.item_title_layout)
    ViewAnimator item_title_layout;

    @Override
    public int getItemLayout()
    {
        return R.layout.new_layout_appointment_item_info;
    }

    @Override
    public void init(View contentView)
    {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(Datum data, int position, int count)
    {
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(data.headPic)).into(mIvItemPic);

        final boolean isShowChoice = data.isCheck;
        item_name.setText(data.detailName);
        item_price.setText(data.startPriceStr);
        item_time.setText(data.salePropertInfo);

        // Both branches set the icon because rows are recycled; without the else, a reused row
        // would keep an earlier item's checked icon.
        if(data.isCheck){
            item_check_btn.setImageResource(R.drawable.gxcp_yy);
        }else {
            item_check_btn.setImageResource(R.drawable.gxcp_dx_yy);
        }

    }
}
