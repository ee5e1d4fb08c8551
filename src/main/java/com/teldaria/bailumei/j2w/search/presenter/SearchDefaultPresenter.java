/*
 * Fetches the hot search words from the server when the page opens and passes them to the view.
 */
package com.teldaria.bailumei.j2w.search.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.StoreHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.search.fragment.SearchDefaultView;
import com.teldaria.bailumei.j2w.store.model.SearchWordsResult;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 热词：进入页面时向服务器取
 */
public class SearchDefaultPresenter extends BailumeiPresenter<SearchDefaultView> implements SearchDefaultPresenterBase {

    @Override
    @Background
    public void readData(Bundle bundle) {
        // Runs on the background thread already, so the load happens directly.
        loadHotWords();
    }

    @Override
    @Background
    public void loadHotWords() {
        SearchWordsResult result = J2WHelper.initRestAdapter().create(StoreHttp.class).getHotWords();
        // Failure shows a message, yet result.data is still handed to the view.
        showFaileMsg(result);
        getView().showHotWords(result.data);
    }
}
