/*
 * Renders one store review row. bindData casts the item to EvaluateListResult.EvaluateItem, and
 * bindEvaluate copies its phone, score, comment, service name and date into the injected views.
 * The user picture is loaded through Picasso from a URL built by Utils.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;

import com.teldaria.bailumei.j2w.store.model.EvaluateListResult;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;

import j2w.team.common.log.L;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class StoreEvaluateAdapterItem extends J2WAdapterItem {

    @Override
    public void bindData(Object data, int position, int adapterViewSize) {
         bindEvaluate((EvaluateListResult.EvaluateItem) data, position, adapterViewSize);
    }

    @InjectView(R.id.iv_user_header)
    SelectableRoundedImageView iv_user_header;

    @InjectView(R.id.rat_evaluate)
    RatingBar rat_evaluate;

    @InjectView(R.id.tv_evaluate_content)
    TextView tv_evaluate_content;

    @InjectView(R.id.tv_user_phone)
    TextView tv_user_phone;

    @InjectView(R.id.tv_product_name)
    TextView tv_product_name;

    @InjectView(R.id.tv_evaluate_date)
    TextView tv_evaluate_date;

    @Override
    public int getItemLayout() {
        return R.layout.item_store_evalutepage;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    /**
     * Every view is overwritten on each bind. item must be non-null, because its fields are read
     * without a check.
     */
    public void bindEvaluate(EvaluateListResult.EvaluateItem item, int position, int count) {
        L.i("加载Item==>>" + position);
        tv_user_phone.setText(item.userPhone);
        rat_evaluate.setRating(item.score);
        // No placeholder is set, only an error drawable, which is used when the picture fails to
        // load.
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(item.userPic))
                .error(R.drawable.icon_default_header).into(iv_user_header);
        tv_evaluate_content.setText(item.comment);
        tv_product_name.setText(item.serviceName);
        // The date string is shown as received, without any formatting.
        tv_evaluate_date.setText(item.appraiseDateTime);
    }


}
