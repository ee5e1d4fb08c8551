/*
 * Shows one operation step of a product as a numbered row. The framework binds the views in init,
 * then bindData sets the step's name, description, picture and a 1-based index. It also toggles a
 * title on the first row and a bottom view on the last.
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

public class V3ProductDetailItemOne extends J2WAdapterItem<ModelProduct.OperationStepsEntity> {
    @InjectView(R.id.tv_ops_title)
    TextView tv_ops_title;
    @InjectView(R.id.tv_index)
    TextView tv_index;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @InjectView(R.id.iv_image)
    ImageView iv_image;
    @InjectView(R.id.view_down)
    View view_down;


    @Override
    public int getItemLayout() {
        return R.layout.v3_item_productbrief_two;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(ModelProduct.OperationStepsEntity ops, int position, int listCount) {
        // The section title shows only at position 0, so the steps read as one titled block.
        if (position == 0) {
            tv_ops_title.setVisibility(View.VISIBLE);
        } else {
            tv_ops_title.setVisibility(View.GONE);
        }
        // view_down is visible only on the last row; with listCount 4, that is position 3.
        if(position == listCount - 1){
            view_down.setVisibility(View.VISIBLE);
        }else{
            view_down.setVisibility(View.GONE);
        }

        tv_title.setText(ops.operationStepName);
        tv_subtitle.setText(ops.operationStepDes);
        // The + runs left to right, so position + 1 is added before the empty string turns it into
        // text; position 0 shows 1.
        tv_index.setText(position+1 +"");
        // Unlike the other rows in this package, no error drawable is given for this picture.
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(ops.operationStepPic)).into(iv_image);
    }
}
