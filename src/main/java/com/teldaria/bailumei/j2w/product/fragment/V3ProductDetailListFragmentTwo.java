/*
 * Shows a product's authorized brands and related products. Brand logos are stacked as full-width
 * images in the header, and each one opens a web page when tapped. The products are paired two to
 * a row for V3ProductDetailItemTwo. As in the sibling fragment, data comes only from the
 * serializable Datum that getInstance puts in the arguments, and list touches post a
 * DragTopTouchEvent.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.BeautyEvent;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.product.adapter.V3ProductDetailItemTwo;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;
import com.teldaria.bailumei.j2w.product.model.V3ModelProduct4ListView;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import j2w.team.common.widget.dragtoplayout.AttachUtil;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WIViewListFragment;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权公司列表的Fragment
 */
public class V3ProductDetailListFragmentTwo extends J2WListFragment implements J2WIViewListFragment {

    @InjectView(android.R.id.list)
    ListView listView;

    @InjectView(R.id.ll_titleview)
    LinearLayout ll_titleview;

    @Override
    public int getHeaderLayout() {
        return R.layout.v3_item_productbrief_title;
    }

    @Override
    public int layoutId() {
        return R.layout.new_fragment_beauty_list;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new V3ProductDetailItemTwo();
    }

    public static V3ProductDetailListFragmentTwo getInstance(ModelProductNew.Datum modelProductNewData) {
        V3ProductDetailListFragmentTwo V3ProductDetailListFragmentTwo = new V3ProductDetailListFragmentTwo();
        if (null != modelProductNewData) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ModelProductNewData", modelProductNewData);
            V3ProductDetailListFragmentTwo.setArguments(bundle);
        }
        return V3ProductDetailListFragmentTwo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A transparent cache hint keeps the list's scroll cache from painting a solid color, so
        // the background behind the list stays visible while scrolling.
        listView.setCacheColorHint(Color.TRANSPARENT);
        focusDispatch();

        Bundle bundle = getArguments();
        if (null != bundle) {
            ModelProductNew.Datum datumMod = (ModelProductNew.Datum)bundle.getSerializable("ModelProductNewData");
            if (null != datumMod) {
                // Brands fill the header and products fill the list, in that order.
                List<ModelProductNew.BrandsEntity> brands = datumMod.brands;
                setTitleData(brands);

                setListData(datumMod);
            }
        }
    }

    //标题
    private void setTitleData(List<ModelProductNew.BrandsEntity> brands) {
        int screenWidth = Utils.getScreenWidth(getActivity());

        int dp5 = (int)Utils.dp2px(getResources(), 12);
        for(int i=0; i < brands.size(); i++) {
            final ModelProductNew.BrandsEntity br = brands.get(i);
            String strUrl = br.logo;

            ImageView view = new ImageView(getContext());
            // Each logo is the screen width minus dp5 (12dp in px) wide, with a 72:23 aspect
            // ratio. For example, 1080 - 36 = 1044 gives a height of 1044*23/72 = 333 after
            // integer division.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(screenWidth-dp5, (screenWidth-dp5)*23/72);
            view.setLayoutParams(param);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // The logo URL passes through Utils.getSuperImageUrl before Picasso loads it
            // asynchronously into the view.
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(strUrl))
                    .into(view);
            ll_titleview.addView(view);

            //点击跳转
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_TITLE_KEY", br.brandName);// 标题
                    bundle.putString("BUNDLE_URL_KEY",br.brandPic);// 地址
                    bundle.putInt("BUNDLE_STATE", 64);
                    J2WHelper.intentTo(WebViewActivity.class, bundle);
                }
            });
        }
    }


    private void setListData(ModelProductNew.Datum datumMod) {

        ArrayList<V3ModelProduct4ListView> lists = new ArrayList<>();
        V3ModelProduct4ListView productLeft = null;
        List<ModelProductNew.ProductsEntity> products = datumMod.products;
        // Products are paired into rows: an even index starts a row as the left item, and the next
        // odd index fills the right side and adds the row. With 5 products the rows are (0,1),
        // (2,3) and (4 alone).
        for(int i=0; i<products.size(); i++) {
            if(i%2 == 0) {//左显示
                productLeft = new V3ModelProduct4ListView();
                productLeft.productLeft = products.get(i);
                //最后一个为单数
                if(products.size()%2 > 0 && i == (products.size()-1)) {
                    lists.add(productLeft);
                    break;
                }
            } else {//右显示
                // An odd index always follows an even one, so productLeft has already been created
                // for this row.
                productLeft.productright = products.get(i);
                lists.add(productLeft);
            }
        }

        // An empty product list still reaches here, so the fragment shows its content with no
        // rows.
        setData(lists);
        showContent();
    }


    @Override
    public boolean fragmentState() {
        return true;
    }

    private void focusDispatch() {
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                J2WHelper.eventPost(new BeautyEvent.DragTopTouchEvent(
                        AttachUtil.isAdapterViewAttach(listView)));
                // The event is posted on every touch action, so subscribers see the current attach
                // state throughout a drag. Returning false keeps the list's own scrolling.
                return false;
            }
        });
    }

}
