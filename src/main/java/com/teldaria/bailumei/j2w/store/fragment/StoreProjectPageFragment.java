/*
 * Shows a store's projects: a horizontally scrolling strip of category tabs above a pull list of
 * products. initData turns off pull refresh, sends list touches to OrderbyTabClickListener and
 * passes the arguments to the presenter, which calls showCategories. That method rebuilds one
 * TextView per category, tagged with its tagId, and selects tagId 0. selectCategory restyles the
 * tabs and requests the chosen category's products with true; onLoad requests the same category
 * with false. selectCategory and scrollTabsTo are package-visible.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.products.adapter.V3ProductListAdapterItem;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

import com.teldaria.bailumei.j2w.store.model.ProductRowData;
import com.teldaria.bailumei.j2w.store.model.StoreProductTagsResult;
import com.teldaria.bailumei.j2w.store.model.StoreProductTagsResult.ProjectGroup.ProjectCategory;
import com.teldaria.bailumei.j2w.store.presenter.StoreProjectBasePresenter;
import com.teldaria.bailumei.j2w.store.presenter.StoreProjectPagePresenter;
import com.teldaria.bailumei.j2w.common.utils.Utils;

@Presenter(value = StoreProjectPagePresenter.class)
public class StoreProjectPageFragment extends J2WPullListFragment<StoreProjectBasePresenter> implements StoreProjectPageView {

    @InjectView(R.id.ll_tabs)
    LinearLayout ll_tabs;
    @InjectView(R.id.hs_tags)
    HorizontalScrollView hs_tags;
    ListView listView;

    List<StoreProductTagsResult.ProjectGroup.ProjectCategory> categories;
    List<List<ProductRowData>> productLists;
    /**
     * Last tagId matched in selectCategory, reused by onLoad; it starts at 0.
     */
    int selectedCategoryId;

    /**
     * Puts the store id as a long and the merchant type as an int under two keys for the
     * presenter.
     */
    public static StoreProjectPageFragment newInstance(long storeId, int merchantType) {
        StoreProjectPageFragment fragment = new StoreProjectPageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("bundle_key_store_id", storeId);
        bundle.putInt("bundle_key_store_detail_product_type", merchantType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.new_layout_beauty_hearder;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new V3ProductListAdapterItem(getContext());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        listView = getListView();
        closePullRefreshing();
        bindTouchListener();
        getPresenter().readData(getArguments());
    }

    @Override
    public void showCategories(List<ProjectCategory> categories, int merchantType) {
        // The list is kept as given; buildCategoryTabs and scrollTabsTo read it.
        this.categories = categories;

        // 绘制标签
        buildCategoryTabs();
        // 选中tagId为0的页签并加载数据
        selectCategory(0);
    }

    /**
     * 创建分类tab标签
     */
    private void buildCategoryTabs() {
        ll_tabs.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            ProjectCategory category = categories.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(category.name);
            // selectCategory reads this value back with an Integer cast and compares it to the
            // requested tagId.
            tv.setTag(category.tagId);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 20;
            tv.setLayoutParams(lp);
            tv.setPadding(25, 10, 25, 10);
            ll_tabs.addView(tv);
            // Listeners get the position index, while selectCategory takes a tagId.
            bindTabClick(tv, i);
        }
    }

    private void bindTabClick(TextView tv, int index) {
        tv.setOnClickListener(new CategoryTabClickListener(this, index));
    }

    @OnClick(R.id.ll_tabs)
    public void onItemViewClick() {
    }

    /** 将指定索引前第二个标签滚动到左侧 */
    final void scrollTabsTo(int toIndex) {
        ll_tabs.measure(0, 0);
        int tabsWidth = ll_tabs.getWidth();
        // Treats all tabs as equal width: for example, a 2000 px strip with 10 tabs counts each as
        // 200 px.
        int avgTabWidth = tabsWidth / categories.size();
        int scrollWidth = Utils.getScreenWidth(getActivity());
        // Example: index 5 with 200 px tabs gives 600, and on a 1080 px screen the upper limit is
        // 2000 - 1080 = 920, so 600 stands. Index 9 gives 1400, which is clamped to 920, and
        // indexes 0 and 1 give 0.
        int toX = avgTabWidth * (toIndex - 2);
        if (toX < 0) {
            toX = 0;
        } else if (toX > tabsWidth - scrollWidth) {
            toX = tabsWidth - scrollWidth;
        }

        hs_tags.smoothScrollTo(toX, 0);
    }

    final void selectCategory(int categoryId) {
        // Walks every tab. Each tab whose tag equals categoryId is highlighted and starts a load,
        // and every other tab is reset to the plain style.
        for (int i = 0; i < ll_tabs.getChildCount(); i++) {
            TextView tv = (TextView) ll_tabs.getChildAt(i);
            if ((Integer) tv.getTag() == categoryId) {
                tv.setBackgroundResource(R.drawable.shape_61c1bd_corner15);
                tv.setTextColor(getResources().getColor(R.color.white));
                selectedCategoryId = categoryId;
                // 加载该分类的项目
                getPresenter().loadProducts(categoryId, true);
            } else {
                tv.setBackgroundResource(R.color.transparent);
                tv.setTextColor(getResources().getColor(R.color.color_909090));
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoad() {
        // Uses the category selected last, with false, whereas selectCategory passes true.
        getPresenter().loadProducts(selectedCategoryId, false);
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.new_layout_nomore;
    }

    private void bindTouchListener() {
        // List touches go to OrderbyTabClickListener, which is built with this fragment.
        listView.setOnTouchListener(new OrderbyTabClickListener(this));
    }

}
