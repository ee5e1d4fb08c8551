/*
 * Lists products for a search and opens a product's details when a row is tapped. Search
 * parameters arrive by ProductSearchEvent and are kept in searchParams. Pull to refresh and load
 * more both reuse them, with false for a fresh first page and true for the next page. The
 * arguments built by newInstance carry the keyword and category id.
 */
package com.teldaria.bailumei.j2w.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.teldaria.bailumei.j2w.common.event.SearchEvent;

import com.teldaria.bailumei.j2w.store.model.ProductListModels;

import com.teldaria.bailumei.j2w.search.presenter.SearchProductListPresenter;
import com.teldaria.bailumei.j2w.search.presenter.SearchProductPresenterBase;

import com.teldaria.bailumei.j2w.store.model.SearchRequest;

import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.products.adapter.ProductRecyclerListAdapterItem4Search;

import j2w.team.mvp.adapter.J2WRecycleViewAdapterItem;
import j2w.team.mvp.fragment.J2WIViewPullRecyclerViewFragment;
import j2w.team.mvp.fragment.J2WPullRecyclerViewFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

@Presenter(value = {SearchProductListPresenter.class})
public class SearchProductListFragment extends J2WPullRecyclerViewFragment<SearchProductPresenterBase> implements J2WIViewPullRecyclerViewFragment
{

    private SearchRequest searchParams;

    public static SearchProductListFragment newInstance(String keyword,int category)
    {
        Bundle data = new Bundle();
        data.putInt("bundle_key_category_id", category);
        data.putString("bundle_store_search_keywork", keyword);

        SearchProductListFragment searchProductListFragment = new SearchProductListFragment();
        searchProductListFragment.setArguments(data);
        return searchProductListFragment;
    }

    @Override
    public boolean fragmentState()
    {
        return true;
    }

    @Override
    public boolean isOpenEventBus()
    {
        return true;
    }

    @Override
    public J2WRecycleViewAdapterItem getRecycleAdapterItem(LayoutInflater inflater, ViewGroup viewGroup, int position)
    {
        return new ProductRecyclerListAdapterItem4Search(inflater,viewGroup);
    }

    @Override
    public int getCurrentPositionViewType(int position)
    {
        // Every row uses the same view type.
        return 0;
    }


    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);

        if (searchParams == null)
        {
            SearchRequest request = new SearchRequest();
            request.categoryId = (getArguments().getInt("bundle_key_category_id"));
            request.keyword = (getArguments().getString("bundle_store_search_keywork"));
        } else
        {
            // When parameters already came by event, for example when the view is rebuilt, the
            // first page is loaded again.
            getPresenter().loadProducts(searchParams,false);
        }
    }

    @Override
    public void onRefresh()
    {
        getPresenter().loadProducts(searchParams,false);
    }


    @Override
    public void onLoad()
    {
        getPresenter().loadProducts(searchParams,true);
    }

    @Override
    public void OnRecycleViewItemClick(int position)
    {
        super.OnRecycleViewItemClick(position);
        // 商品点击
        List<ProductListModels.ProductItem> data = getData();
        // Rejects positions outside the loaded data, such as -1 or a position equal to the size.
        if (data == null || position < 0|| position >= data.size())
        {
            return;
        }
        Bundle bun = new Bundle();
        // The details screen gets both the commodity id and the detail id of the tapped item.
        bun.putLong("product_bundel_commodityid_id", ((ProductListModels.ProductItem) data.get(position)).commodityId);
        bun.putLong("product_bundel_id", ((ProductListModels.ProductItem) data.get(position)).detailId);
        J2WHelper.intentTo(V3ProductDetailsActivityNew.class, bun);
    }

    public void onEvent(SearchEvent.ProductSearchEvent event)
    {
        // The parameters are stored first so that later refresh and load more calls use the same
        // search. The spinner is then shown, the list scrolls to the top, and a fresh first page
        // is requested.
        searchParams = event.searchParams;
        setRefreshing(true);
        getRecyclerView().smoothScrollToPosition(0);
        getPresenter().loadProducts(searchParams,false);
    }

}
