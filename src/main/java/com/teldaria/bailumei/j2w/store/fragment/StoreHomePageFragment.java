/*
 * Shows a store's home tab: a product list under a header with feature tags, package cards and the
 * store notice. initData caches the list view and the screen size, sends list touches to
 * FilterCompleteClickListener, and hands the argument bundle to the presenter. The presenter then
 * calls showStoreDetail. That method fills the notice, spreads the feature tags evenly across the
 * screen width, and inflates one clickable card per package. The tag sizes come from the screen
 * size read in initData, so that step has to run first.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.products.adapter.V3ProductListAdapterItem;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

import com.teldaria.bailumei.j2w.store.model.StoreDetailData.CikaProduct;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData.StoreDetail;
import com.teldaria.bailumei.j2w.store.presenter.StoreHomeBasePresenter;
import com.teldaria.bailumei.j2w.store.presenter.StoreHomePresenter;
import com.teldaria.bailumei.j2w.common.utils.Utils;

@Presenter(value = StoreHomePresenter.class)
public class StoreHomePageFragment extends J2WListFragment<StoreHomeBasePresenter> implements StoreHomeView {

    @InjectView(R.id.top_line)
    View top_line;
    @InjectView(R.id.ll_command_title)
    LinearLayout ll_command_title;
    @InjectView(R.id.ll_tags)
    LinearLayout ll_tags;
    @InjectView(R.id.ll_package)
    LinearLayout ll_package;
    @InjectView(R.id.ll_package_all)
    LinearLayout ll_package_all;
    @InjectView(R.id.ll_notice_container)
    LinearLayout ll_notice_container;
    @InjectView(R.id.tv_notice)
    TextView tv_notice;

    /**
     * Copied from each StoreDetail shown; no method of this class reads it.
     */
    int merchantType;
    int screenWidth, screenHeight;
    ListView lv;

    /**
     * The detail travels as a Serializable under a fixed key, and initData passes the bundle to
     * the presenter.
     */
    public static StoreHomePageFragment newInstance(StoreDetail storeDetail) {
        StoreHomePageFragment fragment = new StoreHomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_key_store_detail_dataentyty", storeDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        lv = getListView();
        screenHeight = Utils.getScreenHeight(getActivity());
        screenWidth = Utils.getScreenWidth(getActivity());
        bindTouchListener();
        getPresenter().readData(getArguments());
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.layout_store_homepage_header;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.new_layout_nomore;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new V3ProductListAdapterItem(getContext());
    }

    @Override
    public void showStoreDetail(StoreDetail detail) {
        merchantType = detail.merchantType;
        tv_notice.setText(detail.notice);
        // The notice is trimmed first, so text made only of spaces counts as empty and hides the
        // container.
        ll_notice_container.setVisibility(TextUtils.isEmpty(detail.notice.trim()) ? View.GONE : View.VISIBLE);
        // The divider shows when there is at least one feature tag, at least one package, or a
        // non-blank notice.
        top_line.setVisibility(detail.featureTags.size()>0||detail.cikaProducts.size()>0||!TextUtils.isEmpty(detail.notice.trim())
                ? View.VISIBLE : View.GONE);
        showFeatureTags(detail.featureTags);
        showPackages(detail.cikaProducts);
        // ll_command_title follows whether the list already holds rows when the detail arrives;
        // with null data it is left as it was.
        if (getData() != null)
        ll_command_title.setVisibility(getData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void showPackages(List<CikaProduct> cikaProducts) {
        // An empty list hides the whole block, but the inner container is still cleared so no old
        // cards remain.
        ll_package_all.setVisibility(cikaProducts.size() < 1 ? View.GONE : View.VISIBLE);
        ll_package.removeAllViews();
        for (int i = 0; i < cikaProducts.size(); i++) {
            final CikaProduct cikaProduct = cikaProducts.get(i);
            View packageView = View.inflate(getContext(), R.layout.item_store_homepage_package, null);
            SelectableRoundedImageView iv_image = (SelectableRoundedImageView) packageView.findViewById(R.id.iv_image);
            TextView tv_title = (TextView) packageView.findViewById(R.id.tv_title);
            TextView tv_content = (TextView) packageView.findViewById(R.id.tv_content);
            TextView tv_price = (TextView) packageView.findViewById(R.id.tv_price);
            TextView tv_price_overdue = (TextView) packageView.findViewById(R.id.tv_price_overdue);
            tv_title.setText(cikaProduct.productName);
            tv_content.setText(cikaProduct.productSubName);
            tv_price.setText(getString(R.string.beauty_price, cikaProduct.priceStr));
            tv_price_overdue.setText(getString(R.string.lisheng, cikaProduct.salesPriceStr));
            iv_image.setCornerRadiiDP(10, 10, 10, 10);
            // The head pic passes through Utils.getSuperImageUrl, and Picasso's fit() then sizes
            // the bitmap to the view's measured bounds.
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(cikaProduct.headPic)).fit().into(iv_image);
            ll_package.addView(packageView);
            // cikaProduct is final per iteration, so each card's listener holds its own package.
            packageView.setOnClickListener(new SelfSupportClickListener(this, cikaProduct));
        }
    }

    public void showFeatureTags(List<String> featureTags) {
        // An empty list returns without clearing ll_tags, so tags from an earlier call stay on
        // screen.
        if (featureTags.size() > 0) {
            // Example: a 1080×1920 screen with 3 tags gives a height of 1920*8/100 = 153 and a
            // width of 360 per tag.
            int height = screenHeight * 8 / 100; 			// 屏幕高度的8%
            int totalwidth = (int) screenWidth;
            int widthPerText = totalwidth / featureTags.size();
            ll_tags.removeAllViews();
            // The row's own layout params are changed in place to the computed height.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_tags.getLayoutParams();
            layoutParams.height = height;
            for (String tag : featureTags) {
                ll_tags.addView(createTagView(widthPerText, height, tag));
            }
        }
    }

    @SuppressWarnings("deprecation")
    private View createTagView(int threeWidth, int width, String text) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(threeWidth, width);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(param);

        View view = View.inflate(getActivity(), R.layout.v3_home_image_left_right, null);
        ImageView tip = (ImageView) view.findViewById(R.id.iv_tab);
        int iconSize = (int) (width / 2.3);
        ViewGroup.LayoutParams layoutParams = tip.getLayoutParams();
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        tip.setImageDrawable(getResources().getDrawable(R.drawable.icon_store_tag));
        TextView tv = (TextView) view.findViewById(R.id.tv_tab);
        // The cast holds only while tv_tab sits inside a LinearLayout in v3_home_image_left_right.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        params.leftMargin = 12;
        tv.setText(text);
        tv.setTextSize(12f);
        tv.setTextColor(Color.GRAY);
        linearLayout.addView(view);
        return linearLayout;
    }

    private void bindTouchListener() {
        // List touches go to FilterCompleteClickListener, which is built with this fragment.
        lv.setOnTouchListener(new FilterCompleteClickListener(this));
    }

}
