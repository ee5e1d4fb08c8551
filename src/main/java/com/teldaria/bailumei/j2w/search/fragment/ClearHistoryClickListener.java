/*
 * Click listener that hands each click, with its view, to SearchDefaultFragment.onItemViewClick
 * for handling.
 */
package com.teldaria.bailumei.j2w.search.fragment;

import android.view.View;

/**
 * 点击监听（SearchDefaultFragment$$ViewInjector 绑定）：交给 SearchDefaultFragment.onItemViewClick
 */
class ClearHistoryClickListener implements View.OnClickListener {

    /**
     * Fragment receiving the click.
     */
    private final SearchDefaultFragment target;

    ClearHistoryClickListener(Object injector, SearchDefaultFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onItemViewClick(v);
    }
}
