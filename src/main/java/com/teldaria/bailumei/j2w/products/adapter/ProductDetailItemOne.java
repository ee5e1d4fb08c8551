/*
 * Renders one operation step in a product detail list. init binds the row's views. bindData casts
 * the item to OperationStepsEntity, and bindItemView writes the step name, the description, a
 * 1-based index and the step picture loaded through Picasso.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import com.teldaria.bailumei.j2w.product.model.ModelProduct.OperationStepsEntity;

public class ProductDetailItemOne extends J2WAdapterItem {
    @Override
    public void bindData(Object data, int position, int listSize) {
        // Every item bound here must be an OperationStepsEntity, otherwise the cast throws
        // ClassCastException.
        bindItemView((OperationStepsEntity) data, position, listSize);
    }

    @Override
    public int getItemLayout() {
        return R.layout.v3_item_productbrief_two;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @InjectView(R.id.tv_index)
    TextView tv_index;// 第几条
    @InjectView(R.id.tv_title)
    TextView tv_title;// 第一条标题
    @InjectView(R.id.tv_subtitle)
    TextView tv_subtitle;// 第一条子标题
    @InjectView(R.id.iv_image)
    ImageView iv_image;// 第一条图片

    public void bindItemView(OperationStepsEntity item, int position, int listSize) {
        tv_title.setText(item.operationStepName);
        tv_subtitle.setText(item.operationStepDes);
        // The index is one-based: position 0 shows 1 and position 4 shows 5.
        tv_index.setText("" + (position + 1));
        // Utils.getSuperImageUrl turns the stored picture value into a full URL before Picasso
        // loads it into iv_image.
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(item.operationStepPic)).into(iv_image);
    }
}
