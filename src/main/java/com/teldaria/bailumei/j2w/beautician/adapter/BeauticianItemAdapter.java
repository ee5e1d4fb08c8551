/*
 * Renders one product row on a beautician's page and opens its detail when tapped. The list calls
 * init to inject the row's views, then bindData per item, which remembers the item and fills
 * avatar, name, duration, price and a first-order note. A tap sends an analytics event, then
 * compares the beautician's city, taken from the "beauty" entry of the constructor's bundle, with
 * the app's selected city. A mismatch shows a toast naming the beautician's city; otherwise the
 * detail screen is started with the product ids and the beautician.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class BeauticianItemAdapter extends J2WAdapterItem<ModelProduct.Datum> {

    @InjectView(R.id.avatar)
    ImageView avatar;    //头像
    @InjectView(R.id.name)
    TextView name; //名字
    @InjectView(R.id.price)
    TextView price;  //价格
    @InjectView(R.id.item_layout)
    RelativeLayout item_layout;
    @InjectView(R.id.service_time)
    TextView serviceTime;//服务时间
    @InjectView(R.id.tv_sale)
    TextView tvSalse;//第一单省钱

    /**
     * Item last bound; onItemClick reads it, so a tap acts on whatever data this row currently
     * shows.
     */
    private ModelProduct.Datum datum;
    /**
     * Must hold a serializable "beauty" entry, which onItemClick and intent2ItemDetail both read.
     */
    private Bundle args;
    Activity activity;
    public BeauticianItemAdapter(Bundle args, Activity activity) {
        this.args = args;
        this.activity = activity;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_info;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }


    @Override
    public void bindData(ModelProduct.Datum datum, int position, int count) {
        this.datum = datum;
        // With null data the views keep their previous content, but datum is already null, so taps
        // are ignored.
        if (datum != null) {
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(datum.headPic)).placeholder(R.drawable.tx).error(R.drawable.tx).into(avatar);
            name.setText(datum.detailName);
            serviceTime.setText(String.valueOf("服务时间："+datum.serviceMinutes+"分钟"));
            price.setText(String.valueOf(datum.startPriceStr+"元"));
            // Only isFirstSingle == 1 shows the note; any other value hides it, though its text is
            // still set.
            tvSalse.setVisibility(datum.isFirstSingle==1?View.VISIBLE:View.GONE);
            tvSalse.setText(datum.firstSingleInfo);
            // Below a width of 500 as reported by Utils.getScreenWidth the four texts are shrunk;
            // otherwise the layout's sizes stay.
            if (Utils.getScreenWidth(activity) < 500) {
                name.setTextSize(10);
                tvSalse.setTextSize(8);
                price.setTextSize(12);
                serviceTime.setTextSize(9);
            }
        }
    }

    @OnClick(R.id.item_layout)
    public void onItemClick() {
        if (datum == null) {
            return;
        }
        ModelBeauty.Datum beautyDatum = (ModelBeauty.Datum) args.getSerializable("beauty");
        // The event is sent before the city check, so it is recorded even when booking is refused.
        UmengUtils.uMengStatistics(J2WHelper.getInstance(), "beautician_item",datum.detailName);
        // For example, selected city 1 and beautician city 2 only shows the toast; equal ids open
        // the detail screen.
        if (AppConfig.getInstance().selectCityId != beautyDatum.cityId) {
            J2WToast.show("该项目为" + beautyDatum.cityName + "地区的项目，无法预约");
        } else {
            intent2ItemDetail();
        }
    }

    private void intent2ItemDetail() {
        ModelBeauty.Datum beautyDatum = (ModelBeauty.Datum) args.getSerializable("beauty");
        Bundle mBundle = new Bundle();
        // Keys are passed exactly as written; changing one here changes what the detail screen
        // receives.
        mBundle.putLong("product_bundel_id", datum.detailId);
        mBundle.putLong("product_bundel_commodityid_id", datum.commodityId);
        mBundle.putSerializable("PRODUCT_DETAILS_BEAUTY_BUNDEL", beautyDatum);
        J2WHelper.intentTo(V3ProductDetailsActivityNew.class, mBundle);
    }

}
