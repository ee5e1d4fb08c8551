/*
 * Click listener that hands each click, with its view, to SearchResultAcitivty.onItemViewClick,
 * where clicks are told apart.
 */
package com.teldaria.bailumei.j2w.search;

import android.view.View;

/**
 * 点击监听（SearchResultAcitivty$$ViewInjector 绑定）：交给 SearchResultAcitivty.onItemViewClick
 */
class CategoryTabClickListener2 implements View.OnClickListener {

    /**
     * Activity receiving the click.
     */
    private final SearchResultAcitivty target;

    CategoryTabClickListener2(Object injector, SearchResultAcitivty target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onItemViewClick(v);
    }
}
