/*
 * Shows a product's detail page as a list fragment. The header holds the effectiveness, fit-people
 * and note texts plus rows of feature tags that wrap by width, and the list rows are the product's
 * operation steps drawn by V3ProductDetailItemOne. Data arrives only through getInstance, which
 * stores a serializable ModelProductNew.Datum in the arguments; initData reads it back and fills
 * the header first, then the list. Every touch on the list also posts a
 * BeautyEvent.DragTopTouchEvent through J2WHelper.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.BeautyEvent;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.product.adapter.V3ProductDetailItemOne;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;

import j2w.team.common.widget.dragtoplayout.AttachUtil;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WIViewListFragment;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.List;

/**
 * 产品详情
 */
public class V3ProductDetailListFragmentOne extends J2WListFragment implements J2WIViewListFragment {

    /**
     * The view injector assigns these fields directly, so they must stay non-private.
     */
    @InjectView(android.R.id.list)
    ListView listView;
    @InjectView(R.id.tv_desc)
    TextView tv_desc;
    @InjectView(R.id.tv_fitpeople)
    TextView tv_fitpeople;
    @InjectView(R.id.tv_note)
    TextView tv_note;

    /**
     * Receives one horizontal LinearLayout for each row of feature tags built in initHeaderData.
     */
    @InjectView(R.id.ll_tips)
    LinearLayout ll_tips;

    @Override
    public int getHeaderLayout() {
        return R.layout.v3_item_productbrief_one;
    }

    @Override
    public int layoutId() {
        return R.layout.new_fragment_beauty_list;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new V3ProductDetailItemOne();
    }

    /**
     * A null datum leaves the fragment without arguments, and initData then fills neither header
     * nor list. The key used here must match the one read back in initData.
     */
    public static V3ProductDetailListFragmentOne getInstance(ModelProductNew.Datum modelProductNewData) {
        V3ProductDetailListFragmentOne V3ProductDetailListFragmentOne = new V3ProductDetailListFragmentOne();
        if (null != modelProductNewData) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ModelProductNewData", modelProductNewData);
            V3ProductDetailListFragmentOne.setArguments(bundle);
        }
        return V3ProductDetailListFragmentOne;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // focusDispatch dereferences listView, so the injected views must already be set when
        // initData runs.
        focusDispatch();

        Bundle bundle = getArguments();
        if (null != bundle) {
            ModelProductNew.Datum datumMod = (ModelProductNew.Datum)bundle.getSerializable("ModelProductNewData");
            initHeaderData(datumMod);
            initListData(datumMod);
        }

    }

    private void initHeaderData(ModelProductNew.Datum datumMod) {
        ModelProduct.Datum datumMod05 = datumMod.detail;

        //功效标签
        List<String> featureTags = datumMod05.featureTags;
        //产品说明
        String note = datumMod05.note;
        //产品描述
        String effectiveness = datumMod05.effectiveness;
        //适合人群
        String fitPeople = datumMod05.fitPeople;

        tv_desc.setText(effectiveness);
        tv_fitpeople.setText(fitPeople);
        tv_note.setText(note);

        int sumLength = 0;
        // The width budget for a row is the current activity's screen width minus 21dp converted
        // to pixels.
        int maxLength = (int) (Utils.getScreenWidth(J2WHelper.getScreenHelper().currentActivity() ) - Utils.dp2px(getResources(), 21));
        LinearLayout llInner = new LinearLayout(getContext());
        for (int i = 0; i < featureTags.size(); i++) {
            View view = createTip(i, featureTags.get(i));
            // Passing 0 for both specs means UNSPECIFIED, so getMeasuredWidth gives the tag's
            // natural width even though it is not attached yet.
            view.measure(0, 0);
            sumLength += view.getMeasuredWidth();
            // Example with a budget of 500 and tags 200 wide: the sums are 200 and then 400, so
            // tags 0 and 1 share a row. Tag 2 brings the sum to 600, which closes that row and
            // starts a new one.
            if (sumLength > maxLength) {
                ll_tips.addView(llInner);
                // The overflowing tag opens the new row, so the running width restarts at that
                // tag's own width rather than at zero.
                sumLength = view.getMeasuredWidth();

                LinearLayout.LayoutParams vllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llInner = new LinearLayout(getContext());
                llInner.setOrientation(LinearLayout.HORIZONTAL);
                llInner.setLayoutParams(vllp);
                llInner.setPadding(0, 5, 0, 0);
                llInner.addView(view);
                // the last tag may start a new row, which must be shown as well
                if (i == featureTags.size() - 1) {
                    ll_tips.addView(llInner);
                }
            } else if(i == featureTags.size() - 1){
                llInner.addView(view);
                ll_tips.addView(llInner);
            } else {
                // This tag fits and is not the last, so it only joins the current row. The row is
                // added to ll_tips later, on overflow or at the last tag.
                LinearLayout.LayoutParams vllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llInner.setOrientation(LinearLayout.HORIZONTAL);
                llInner.setLayoutParams(vllp);
                llInner.setPadding(0, 5, 0, 0);
                llInner.addView(view);
            }

        }
    }

    /**
     * 创建子功效分类的tv
     */
    private View createTip(int checkedIndex, String tip) {

        View view = View.inflate(getContext(), R.layout.v3_item_productbrief_one_tag, null);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        ImageView tv_tips_arrow = (ImageView) view.findViewById(R.id.tv_tips_arrow);
        // Tags cycle through three background and arrow drawable pairs by position. Indexes 0, 3
        // and 6 take the first pair, 1, 4 and 7 the second, and 2, 5 and 8 the third.
        int index = checkedIndex % 3;
        tv_tips.setText(tip);
        switch (index) {
            case 0:
                tv_tips.setBackgroundResource(R.drawable.shape_corner2_69c3be);
                tv_tips_arrow.setBackgroundResource(R.drawable.product_service_arr69c3be_);
                break;
            case 1:
                tv_tips.setBackgroundResource(R.drawable.shape_corner2_53b7ea);
                tv_tips_arrow.setBackgroundResource(R.drawable.product_service_arr53b7ea);
                break;
            case 2:
                tv_tips.setBackgroundResource(R.drawable.shape_corner2_ff9979);
                tv_tips_arrow.setBackgroundResource(R.drawable.product_service_arrff9979);
                break;
        }

        return view;
    }

    /**
     * Each operation step becomes one list row through setData, and the fragment is then switched
     * to its content state.
     */
    private void initListData(ModelProductNew.Datum datumMod) {
        if (null != datumMod) {
            List<ModelProduct.OperationStepsEntity> operationSteps = datumMod.detail.operationSteps;
            setData(operationSteps);
            showContent();
        }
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
                // Returning false leaves the event unconsumed, so the ListView still scrolls and
                // handles clicks itself.
                return false;
            }
        });
    }

}
