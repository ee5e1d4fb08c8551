/*
 * Renders one product Datum as a row of the appointment-change list: picture, name, price, service
 * info, a check icon and a header switcher. init binds the annotated views with ButterKnife, and
 * that must happen before bindData runs for each position. The header ViewAnimator shows on the
 * first row and on the row flagged isShowOtherChoice, and is hidden on every other row.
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

public class AppointmentChangeListAdapterItem extends J2WAdapterItem<Datum>
{

    @InjectView(R.id.iv_item_pic)
    ImageView mIvItemPic;
    @InjectView(R.id.item_check_btn)
    ImageView item_check_btn;
    @InjectView(R.id.item_name)
    TextView item_name;
    @InjectView(R.id.item_service_time)
    TextView item_service_time;
    @InjectView(R.id.item_price)
    TextView item_price;
    /**
     * Switches between header children: child 1 on a checked first row, and child 0 on an
     * unchecked first row or on the row flagged isShowOtherChoice.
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
        // The picture URL goes through Utils.getSuperImageUrl before Picasso loads it into the
        // image view.
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(data.headPic)).into(mIvItemPic);
        final boolean isShowChoice = data.isCheck;
        item_name.setText(data.detailName);
        item_price.setText(data.startPriceStr);
        item_service_time.setText(data.salePropertInfo);

        if(data.isCheck){
            item_check_btn.setImageResource(R.drawable.gxcp_yy);
        }else {
            item_check_btn.setImageResource(R.drawable.gxcp_dx_yy);
        }

        // Rows are reused, so every branch sets visibility explicitly. Position 0 uses isCheck to
        // pick the child: a checked first item shows child 1. Later rows show child 0 only when
        // isShowOtherChoice is true, and are set to GONE otherwise.
        if (position == 0)
        {
            if (isShowChoice)
            {
                item_title_layout.setVisibility(View.VISIBLE);
                item_title_layout.setDisplayedChild(1);
            } else
            {
                item_title_layout.setVisibility(View.VISIBLE);
                item_title_layout.setDisplayedChild(0);
            }
        } else if (data.isShowOtherChoice)
        {
            item_title_layout.setVisibility(View.VISIBLE);
            item_title_layout.setDisplayedChild(0);
        } else
        {
            item_title_layout.setVisibility(View.GONE);
        }
    }
}
