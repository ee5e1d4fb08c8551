/*
 * Shows the hot-word list; the history list comes from the list fragment.
 */
package com.teldaria.bailumei.j2w.search.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

import java.util.List;

/**
 * 热词与历史 View 接口
 */
public interface SearchDefaultView extends J2WIViewListFragment {

    void showHotWords(List<String> words);
}
