/*
 * Entry search screen presenter: places the hot-word and history fragment built from the launch
 * arguments.
 */
package com.teldaria.bailumei.j2w.search.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.search.HomeSearchView;
import com.teldaria.bailumei.j2w.search.fragment.SearchDefaultFragment;

/**
 * 搜索入口：先显示热词与历史，输入时由页面换成联想词
 */
public class HomeSearchPresenter extends BailumeiPresenter<HomeSearchView> implements HomeSearchPresenterBase {

    @Override
    public void applySearchArgs(Bundle args) {
        // The arguments are passed unchanged to the new fragment.
        getView().commitFragment(SearchDefaultFragment.newInstance(args));
    }
}
