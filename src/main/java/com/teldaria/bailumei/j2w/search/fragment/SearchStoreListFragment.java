/*
 * Lists stores for a search, using parameters delivered by StoreListRefreshEvent. These are kept
 * in searchParams and reused by refresh (false) and load more (true). newInstance sets no
 * arguments, so all search input comes through the event.
 */
package com.teldaria.bailumei.j2w.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.teldaria.bailumei.j2w.common.event.SearchEvent;

import com.teldaria.bailumei.j2w.search.presenter.SearchStorePresenterBase;
import com.teldaria.bailumei.j2w.search.presenter.SearchStoreListPresenter;

import com.teldaria.bailumei.j2w.store.model.SearchRequest;

import com.teldaria.bailumei.j2w.store.adapter.StoreRecyclerListAdapterItem;

import j2w.team.mvp.adapter.J2WRecycleViewAdapterItem;
import j2w.team.mvp.fragment.J2WPullRecyclerViewFragment;
import j2w.team.mvp.presenter.Presenter;

@Presenter(value = {SearchStoreListPresenter.class})
public class SearchStoreListFragment extends J2WPullRecyclerViewFragment<SearchStorePresenterBase> implements SearchStoreView {

    private SearchRequest searchParams;


    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void onRefresh() {
        getPresenter().loadStores(searchParams, false);
    }


    @Override
    public void onLoad() {
        getPresenter().loadStores(searchParams, true);
    }

    @Override
    public J2WRecycleViewAdapterItem getRecycleAdapterItem(LayoutInflater inflater, ViewGroup viewGroup, int position) {
        // The false passed here is a constructor option of the store row.
        return new StoreRecyclerListAdapterItem(inflater, viewGroup, false);
    }

    @Override
    public int getCurrentPositionViewType(int position) {
        return 0;
    }

    public static SearchStoreListFragment newInstance() {
        SearchStoreListFragment searchStoreListFragment = new SearchStoreListFragment();
        return searchStoreListFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Loads only if an event has already supplied parameters; otherwise the list waits for the
        // event.
        if (searchParams != null) {
            getPresenter().loadStores(searchParams, false);
        }
    }

    public void onEvent(SearchEvent.StoreListRefreshEvent event) {
        // The parameters are saved for later pages; the list shows the spinner, scrolls to the top
        // and reloads from the first page.
        searchParams = event.searchParams;
        setRefreshing(true);
        getRecyclerView().smoothScrollToPosition(0);
        getPresenter().loadStores(searchParams, false);
    }
}
