/*
 * A list fragment that shows the left pane of a product detail screen. newInstance stores a
 * product record in the arguments, and initData reads it back. initData then fills a header with
 * the description, suitable people, notes, merchant data and wrapped feature tags, and feeds the
 * operation steps to the list through ProductDetailItemOne. It also shows or hides the footer link
 * to the buying notes. Header and footer views come from ButterKnife injection. onItemViewClick
 * opens either the buying notes page or the store page.
 */
package com.teldaria.bailumei.j2w.products.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.products.adapter.ProductDetailItemOne;
import com.teldaria.bailumei.j2w.store.StoreDetailsActivity;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import j2w.team.common.widget.headerViewpager.InnerScrollerContainer;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WIViewListFragment;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.List;

public class ProductDetailsFragmentLeft extends J2WListFragment implements InnerScrollerContainer, J2WIViewListFragment {

    @InjectView(R.id.tv_desc)
    TextView tv_desc;
    @InjectView(R.id.tv_fitpeople)
    TextView tv_fitpeople;
    @InjectView(R.id.tv_note)
    TextView tv_note;
    @InjectView(R.id.tv_opsstep)
    TextView tv_opsstep;
    @InjectView(R.id.ll_tips)
    LinearLayout ll_tips;
    @InjectView(R.id.ll_footview)
    LinearLayout ll_footview;

    @InjectView(R.id.ll_base_info)
    LinearLayout ll_base_info;
    @InjectView(R.id.ll_fit_people)
    LinearLayout ll_fit_people;
    @InjectView(R.id.ll_need_attention)
    LinearLayout ll_need_attention;
    @InjectView(R.id.ll_opsstep_layout)
    LinearLayout ll_opsstep_layout;
    /**
     * Comes from notesToBuyUrl in initData; an empty value hides the footer, and otherwise it is
     * the URL sent to WebViewActivity.
     */
    private String buyNoticeUrl;

    @InjectView(R.id.iv_merchant)
    ImageView iv_merchant;
    @InjectView(R.id.tv_storename)
    TextView tv_storename;
    @InjectView(R.id.rat_scroe)
    RatingBar rat_scroe;
    @InjectView(R.id.tv_score)
    TextView tv_score;
    @InjectView(R.id.tv_evaluate_count)
    TextView tv_evaluate_count;

    @Override
    public int getHeaderLayout() {
        return R.layout.item_productdetails_left;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.footer_productdetail;
    }

    @Override
    public int layoutId() {
        return R.layout.new_fragment_beauty_list;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new ProductDetailItemOne();
    }

    /**
     * With a null model no arguments are set, so initData finds getArguments() null and binds
     * nothing.
     */
    public static ProductDetailsFragmentLeft newInstance(ModelProductNew.Datum productModel) {
        ProductDetailsFragmentLeft fragment = new ProductDetailsFragmentLeft();
        if (productModel != null) {
            Bundle args = new Bundle();
            args.putSerializable("ModelProductNewData", productModel);
            fragment.setArguments(args);

        }
        return fragment;
    }

    /**
     * Kept so the store click can read merchantId; it stays null when the arguments are missing,
     * and the click handler checks for that.
     */
    private ModelProductNew.Datum productModel;


    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The touch listener is installed before the arguments are checked, so the list gets it
        // even when no product is bound.
        setupTouchListener();
        Bundle intent = getArguments();
        if (null != intent) {
            productModel = (ModelProductNew.Datum) intent.getSerializable("ModelProductNewData");
            // A missing record shows a toast and returns before showContent, leaving every view
            // unbound.
            if (productModel == null) {
                J2WToast.show(getString(R.string.data_error_try_again));
                return;
            }
            // Must be assigned before bindDetail, which reads buyNoticeUrl to decide whether the
            // footer is visible.
            buyNoticeUrl = productModel.notesToBuyUrl;
            bindDetail(productModel);
            bindOperationSteps(productModel);
        }
    }

    /**
     * Expects model.detail to be non-null; all header text, merchant info and tag rows come from
     * it.
     */
    private void bindDetail(ModelProductNew.Datum model) {
        ModelProduct.Datum detail = model.detail;
        List<String> featuretags = detail.featureTags;
        String note = detail.note;
        String effectiveness = detail.effectiveness;
        String fitpeople = detail.fitPeople;

        // The base info block is hidden only when both texts are empty; with note "x" and an empty
        // fitpeople, the block shows and only the suitable-people row is gone.
        ll_base_info.setVisibility(TextUtils.isEmpty(fitpeople) && TextUtils.isEmpty(note) ? View.GONE: View.VISIBLE);
        ll_fit_people.setVisibility(TextUtils.isEmpty(fitpeople) ? View.GONE : View.VISIBLE);
        ll_need_attention.setVisibility(TextUtils.isEmpty(note)? View.GONE : View.VISIBLE);

        ll_footview.setVisibility(TextUtils.isEmpty(buyNoticeUrl) ?  View.GONE : View.VISIBLE);
        ll_tips.setVisibility(featuretags != null && featuretags.size() > 0 ? View.VISIBLE : View.GONE);


        tv_desc.setText(effectiveness);
        tv_fitpeople.setText(fitpeople);
        tv_note.setText(note);

        tv_storename.setText(detail.merchantName);
        tv_score.setText(detail.merchantScoreStr);
        // merchantSubTitle is formatted into the R.string.kuohao template rather than shown as is.
        tv_evaluate_count.setText(getString(R.string.kuohao, detail.merchantSubTitle));
        rat_scroe.setRating(detail.merchantScore);
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(detail.merchantListPic)).fit().into(iv_merchant);


        // Tags wrap into rows no wider than the screen width minus 21dp; if dp2px returns 63 on a
        // 1080px screen, each row gets 1017px.
        int screenwidth = Utils.getScreenWidth(getActivity());

        float padding = Utils.dp2px(getResources(), 21);

        int availibleLen = (int) (screenwidth - (padding));
        LinearLayout ll = new LinearLayout(getContext());

        int len = 0;

        // len is the running width of the current row. Example with 1017px available and three
        // 400px tags: tags one and two make len 800 and fill row one; tag three makes len 1200, so
        // row one is added, row two starts with tag three, len becomes 400, and row two is added
        // because it holds the last tag.
        for (int i = 0; featuretags != null && i < featuretags.size(); i++) {
            View childview = createTagView(i, featuretags.get(i));
            // Measuring with zero specs (UNSPECIFIED) gives each tag its natural width,
            // unconstrained by any parent.
            childview.measure(0, 0);
            int childLen = childview.getMeasuredWidth();
            len += childLen;

            if (len > availibleLen) {
                ll_tips.addView(ll);
                ll = new LinearLayout(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setLayoutParams(lp);
                ll.setPadding(0, 5, 0, 0);
                ll.addView(childview);
                len = childLen;
                // The row just started holds the last tag, and the else-if below will not run for
                // it, so it is added here.
                if (i == (featuretags.size() - 1)) {
                    ll_tips.addView(ll);
                }
            } else if (i == (featuretags.size() - 1)) {
                ll.addView(childview);
                ll_tips.addView(ll);
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setLayoutParams(lp);
                ll.setPadding(0, 5, 0, 0);
                ll.addView(childview);

            }

        }


    }

    /**
     * Every tag shares one text background, while the arrow image cycles through three drawables
     * by index. For example, index 4 gives 4 % 3 = 1, the second arrow.
     */
    private View createTagView(int i, String name) {
        View childview = View.inflate(getContext(), R.layout.v3_item_productbrief_one_tag, null);
        TextView tv = null;
        ImageView img = null;
        tv = (TextView) childview.findViewById(R.id.tv_tips);
        img = (ImageView) childview.findViewById(R.id.tv_tips_arrow);
        switch (i % 3) {
            case 0:
                tv.setBackgroundResource(R.drawable.shape_corner2_feb822);
                img.setBackgroundResource(R.drawable.product_service_arr69c3be_);
                break;
            case 1:
                tv.setBackgroundResource(R.drawable.shape_corner2_feb822);
                img.setBackgroundResource(R.drawable.product_service_arr53b7ea);

                break;
            case 2:
                tv.setBackgroundResource(R.drawable.shape_corner2_feb822);
                img.setBackgroundResource(R.drawable.product_service_arrff9979);
                break;
        }
        tv.setText(name);
        return childview;
    }

    /**
     * setData hands the steps to the list adapter. For serviceType 11 or 20, the free-text ops is
     * shown when it is non-empty. For 10, the text is hidden and the steps block shows only when
     * the list has entries. Any other type leaves both visibilities unchanged. showContent runs in
     * every case once the model is non-null.
     */
    private void bindOperationSteps(ModelProductNew.Datum productModel) {
        if (productModel != null) {
            List<ModelProduct.OperationStepsEntity> operationSteps = productModel.detail.operationSteps;
            setData(operationSteps);
            switch (productModel.detail.serviceType) {
                case 11:
                case 20:
                    tv_opsstep.setVisibility(TextUtils.isEmpty(productModel.detail.ops) ? View.GONE : View.VISIBLE);
                    ll_opsstep_layout.setVisibility(TextUtils.isEmpty(productModel.detail.ops) ? View.GONE : View.VISIBLE);
                    tv_opsstep.setText(productModel.detail.ops);
                    break;
                case 10:
                    tv_opsstep.setVisibility(View.GONE);
                    ll_opsstep_layout.setVisibility((operationSteps != null && operationSteps.size() > 0) ? View.VISIBLE : View.GONE);
                    break;
            }
            showContent();
        }
    }

    /**
     * Both checks go through Utils.canNavigate. The store branch also needs productModel, because
     * it passes detail.merchantId as the store id. The footer branch passes a title, buyNoticeUrl
     * and state 72 to WebViewActivity.
     */
    @OnClick({R.id.ll_store_name, R.id.ll_footview})
    public void onItemViewClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.ll_footview:
                if (Utils.canNavigate()){
                    bundle = new Bundle();
                    bundle.putString("BUNDLE_TITLE_KEY", getString(R.string.buy_notice));
                    bundle.putString("BUNDLE_URL_KEY", buyNoticeUrl);
                    bundle.putInt("BUNDLE_STATE", 72);
                    J2WHelper.intentTo(WebViewActivity.class, bundle);
                }
                break;
            case R.id.ll_store_name:
                if (productModel != null && Utils.canNavigate()) {
                    bundle = new Bundle();
                    bundle.putLong("bundle_key_store_id", productModel.detail.merchantId);
                    J2WHelper.intentTo(StoreDetailsActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public boolean fragmentState() {
        return true;
    }


    /**
     * The listener receives this fragment, so it can act on this pane's list.
     */
    private void setupTouchListener() {
        mListView.setOnTouchListener(new LeftScrollTouchListener(this));
    }

}
