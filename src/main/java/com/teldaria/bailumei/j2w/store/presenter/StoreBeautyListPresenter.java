/*
 * Shows a store's beauticians by reusing the home page's beautician list fragment. It sets the
 * title, adds the fragment, forces the pending fragment transaction through, and only then starts
 * the fragment's load.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.home.fragment.BeautyListFragment;
import com.teldaria.bailumei.j2w.store.StoreBeautyListView;

/**
 * 门店美容师：标题后放入首页的美容师列表并加载
 */
public class StoreBeautyListPresenter extends BailumeiPresenter<StoreBeautyListView> implements StoreBeautyListPresenterBase {

    @Override
    public void readData(Bundle bundle) {
        getView().setActionbarTitle(getString(R.string.store_beauty_list), 0);
        BeautyListFragment fragment = BeautyListFragment.getInstance();
        getView().commitFragment(fragment);
        // Loaded as the home loads it when its beautician tab opens.
        getFManager().executePendingTransactions();
        // This runs after the pending transaction has executed, so the fragment is already added
        // when it starts loading; a plain commit would still be queued at this point.
        fragment.loadingData(-1);
    }
}
