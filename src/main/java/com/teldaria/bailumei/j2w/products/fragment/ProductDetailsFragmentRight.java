/*
 * A list fragment for the right pane of a product detail screen. newInstance stores a product
 * record in the arguments. initData reads it back and adds one full-width, clickable image per
 * brand to the injected ll_titleview header. It then groups the products two per list row for
 * ProductDetailItemTwo, calls setData and shows the content. A missing record returns silently,
 * with no toast and no showContent.
 */
package com.teldaria.bailumei.j2w.products.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldaria.bailumei.j2w.common.utils.Utils;

import butterknife.InjectView;

import com.teldaria.bailumei.j2w.product.model.ModelProductNew;
import com.teldaria.bailumei.j2w.product.model.V3ModelProduct4ListView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.products.adapter.ProductDetailItemTwo;

import j2w.team.common.widget.headerViewpager.InnerScrollerContainer;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WIViewListFragment;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsFragmentRight extends J2WListFragment implements InnerScrollerContainer, J2WIViewListFragment {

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
        return new ProductDetailItemTwo();
    }

    /**
     * With a null model no arguments are set, so initData returns without adding images or rows.
     */
    public static ProductDetailsFragmentRight newInstance(ModelProductNew.Datum productModel) {
        ProductDetailsFragmentRight fragment = new ProductDetailsFragmentRight();
        if (productModel != null) {
            Bundle args = new Bundle();
            args.putSerializable("ModelProductNewData", productModel);
            fragment.setArguments(args);

        }
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // A transparent cache color hint stops the list from drawing a solid background while it
        // scrolls.
        mListView.setCacheColorHint(0);
        setupTouchListener();

        Bundle intent = getArguments();
        if (null != intent) {
            ModelProductNew.Datum productModel = (ModelProductNew.Datum) intent.getSerializable("ModelProductNewData");
            if (productModel == null) {
                return;
            }

            addBrandLogos(productModel.brands);
            bindProducts(productModel);
        }
    }

    /**
     * brands must be non-null, since its size is read directly. Each image is full screen width
     * with height width * 23 / 72 in integer math; for example, 1080px gives 24840 / 72 = 345px.
     * Each image gets a BrandClickListener holding this fragment and that brand.
     */
    private void addBrandLogos(List<ModelProductNew.BrandsEntity> brands) {

        int screenwidth = Utils.getScreenWidth(getActivity());

        int padding = (int) Utils.dp2px(getResources(), 12);
        for (int i = 0; i < brands.size(); i++) {
            ModelProductNew.BrandsEntity brandInfo = brands.get(i);
            String logo = brandInfo.logo;


            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(screenwidth, screenwidth * 23 / 72));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(logo)).into(imageView);
            ll_titleview.addView(imageView);
            imageView.setOnClickListener(new BrandClickListener(this, brandInfo));

        }
    }

    /**
     * Even indices start a new pair as productLeft, and odd indices fill productright and add the
     * pair. Example with 5 products: (0,1) and (2,3) are added on indices 1 and 3. Index 4 starts
     * a third pair, which is added right away because the count is odd and it is the last item, so
     * its productright stays null. That makes 3 rows; products must be non-null.
     */
    private void bindProducts(ModelProductNew.Datum productModel) {
        List<V3ModelProduct4ListView> pairs = new ArrayList<V3ModelProduct4ListView>();
        V3ModelProduct4ListView pair = null;
        List<ModelProductNew.ProductsEntity> datas = productModel.products;
        for (int i = 0; i < datas.size(); i++) {
            if (i % 2 == 0) {
                pair = new V3ModelProduct4ListView();
                pair.productLeft = datas.get(i);
                if (datas.size() % 2 > 0) {
                    if (i == datas.size() - 1) {
                        pairs.add(pair);
                    }
                }
            } else {
                pair.productright = datas.get(i);
                pairs.add(pair);
            }

        }
        setData(pairs);
        showContent();

    }


    @Override
    public boolean fragmentState() {
        return true;
    }

    /**
     * The listener receives this fragment, so it can act on this pane's list.
     */
    private void setupTouchListener() {
        mListView.setOnTouchListener(new RightScrollTouchListener(this));
    }
}
