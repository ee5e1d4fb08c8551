/*
 * Hosts the beautician search list: the activity uses the framework's default container layout
 * and, during data initialisation, commits a new SearchBeautyListFragment, which carries the
 * search behaviour.
 */
package com.teldaria.bailumei.j2w.beautician;

import android.os.Bundle;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.fragment.SearchBeautyListFragment;
import com.teldaria.bailumei.j2w.beautician.presenter.ISearchBeautyActivityPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.SearchBeautyActivityPresenter;

import j2w.team.mvp.J2WActivity;
import j2w.team.mvp.presenter.Presenter;

/**
 * 搜索美容师列表页
 */

@Presenter(SearchBeautyActivityPresenter.class)
public class SearchBeautyActivity extends J2WActivity<ISearchBeautyActivityPresenter> implements ISearchBeautyActivity {

    @Override
    public int layoutId() {
        return R.layout.j2w_layout_default;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // savedInstanceState is not checked, so a fresh fragment is committed each time initData
        // runs.
        commitFragment(new SearchBeautyListFragment());
    }
}
