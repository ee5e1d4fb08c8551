/*
 * Shows one page of products for a category index and query, with pull-to-refresh and load-more.
 * The arguments written by getInstance are handed to the presenter in initData. The presenter then
 * calls isLoadStateData, which records the index and query, so later refresh and load-more
 * gestures can repeat the same request with direction 1 or 2. When nothing is found, setEmptyText
 * shows a message naming the selected city.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.product.adapter.V3ProductListAdapterItem;
import com.teldaria.bailumei.j2w.product.presenter.IProductListPresenter;
import com.teldaria.bailumei.j2w.product.presenter.ProductListPresenter;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.Presenter;

@Presenter(value = ProductListPresenter.class)
public class ProductListFragment extends J2WPullListFragment<IProductListPresenter> implements IProductListFragment {



    @InjectView(value = R.id.tv_error)
    TextView tvError;

    @InjectView(value = R.id.iv_icon)
    ImageView ivIcon;
    @Optional
    @InjectView(value = R.id.rl_loading)
    RelativeLayout rl_loading;

    @Override
    public int layoutId() {
        return R.layout.fragment_product_list;
    }


    /**
     * Index and query of the last request; both stay 0 until isLoadStateData first runs, so an
     * earlier refresh would request index 0, query 0.
     */
    int mIndex;
    int mQuery;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Lifts the loading layout 64dp above the bottom edge, for example 128px at a density of
        // 2; the margin is applied only when layout params exist.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_loading.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins(0, 0, 0, (int) Utils.dp2px(getResources(), 64f));
        }
        // The presenter reads the bundle written by getInstance, so the keys there and in the
        // presenter must match exactly as spelled.
        getPresenter().readData(getArguments());
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
    }


    private int getTitle() {

        int idRes;
        // Category indexes 1, 2 and 3 map to their own title strings; any other index falls back
        // to the app name.
        switch (mIndex) {
            case 1:
                idRes = R.string.beauty_title;
                break;
            case 2:
                idRes = R.string.body_title;
                break;
            case 3:
                idRes = R.string.health_title;
                break;
            default:
                idRes = R.string.app_name;
                break;
        }
        return idRes;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.layout_beauty_empty;
    }

    /**
     * The four values travel in the fragment arguments, so they are kept when the system recreates
     * the fragment.
     */
    public static ProductListFragment getInstance(int value, int query, double lat, double lng) {
        ProductListFragment mProductListFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PRODUCT_BUNDEL", value);
        bundle.putInt("PRODUCT_QUERY_BUNDEL", query);
        bundle.putDouble("PRODUCT_QUERY_LAT", lat);
        bundle.putDouble("PRODUCT_QUERY_LNG", lng);
        mProductListFragment.setArguments(bundle);
        return mProductListFragment;
    }

    @Override
    public void isLoadStateData(int index, int query, int loadDirection) {
        mIndex = index;
        mQuery = query;
        getPresenter().loadList(index, query, loadDirection);
    }

    @Override
    public void setEmptyText() {

        // The message embeds the city currently selected in AppConfig, so it follows the user's
        // city choice.
        StringBuilder sb = new StringBuilder();
        sb.append("哈尼，")
                .append(AppConfig.getInstance().selectCity)
                .append("即将开通该类型的项目，敬请期待～");
        tvError.setText(sb.toString());
        ivIcon.setImageResource(R.drawable.bg_empty);

    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        // Each call builds a new item bound to the current context.
        return new V3ProductListAdapterItem(getContext());
    }

    @Override
    public void onRefresh() {
        // Direction 1 reloads the current category from the start.
        isLoadStateData(mIndex, mQuery, 1);
    }

    @Override
    public void onLoad() {
        // Direction 2 requests the next page of the current category.
        isLoadStateData(mIndex, mQuery, 2);
    }
}
