/*
 * Searches for a hot word when it is tapped, reading the word from its TextView at click time.
 */
package com.teldaria.bailumei.j2w.search.fragment;

import android.view.View;
import android.widget.TextView;

/**
 * 热词：以该词搜索
 */
class HotWordClickListener implements View.OnClickListener {

    private final SearchDefaultFragment fragment;
    private final TextView text;

    HotWordClickListener(SearchDefaultFragment fragment, TextView text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // Text is read on each click, so later changes to the TextView are picked up.
        fragment.searchKeyword(text.getText().toString());
    }
}
