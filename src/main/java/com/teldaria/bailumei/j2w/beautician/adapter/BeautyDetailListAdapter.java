/*
 * Renders one product in the beautician's product list and forwards taps on it to the owning
 * fragment's presenter. init injects the row's views. bindData fills them and remembers the
 * product and its position. onItemClick sends that remembered state, together with the fragment's
 * arguments, to loadDetailProject. init must run before bindData, because bindData writes into the
 * injected views.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.fragment.BeautyDetailListFragment;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import org.apache.commons.lang.StringUtils;

public class BeautyDetailListAdapter extends J2WAdapterItem<ModelProduct.Datum> {

    @InjectView(R.id.avatar)
    ImageView avatar;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.service_time)
    TextView serviceTime;
    @InjectView(R.id.item_layout)	RelativeLayout item_layout;
    private BeautyDetailListFragment fragment;
    private ModelProduct.Datum datum;
    private int position;
    private Bundle args;
    public BeautyDetailListAdapter(BeautyDetailListFragment fragment,
			Bundle args) {
		this.fragment = fragment;
		this.args = args;
	}
    @Override
    public int getItemLayout() {
        return R.layout.item_info;
    }
    @Override
	public void init(View root) {
    	ButterKnife.inject(this, root);
	}
    /**
     * A product whose detailHeadPic is empty hides the whole row instead of showing blank fields.
     * The price is the yuan sign followed by moneyStr, and the service time line places minutes,
     * for example 60, between a fixed prefix and suffix.
     */
    @Override
    public void bindData(ModelProduct.Datum data, int position, int state) {
        datum = data;
        this.position = position;
        String url = data.detailHeadPic;
    	if(StringUtils.isNotEmpty(url))
    	{
    		item_layout.setVisibility(View.VISIBLE);
            J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(url)).into(avatar);
            name.setText(data.detailName);
            serviceTime.setText("服务时间："+data.minutes+"分钟");
            price.setText("￥"+data.moneyStr);
    	}
    	else {
    		item_layout.setVisibility(View.GONE);
		}
    }
    /**
     * Uses the datum and position stored by the latest bindData call, so a tap reports the product
     * currently shown in this row.
     */
    @OnClick(R.id.item_layout)
    public void onItemClick() {
        fragment.getPresenter().loadDetailProject(datum.detailId,
                position,datum.money,args);
    }
}
