/*
 * Fetches keyword suggestions for the typed text and category and fills the list. The first load
 * reads both values from the launch bundle; later calls pass them directly.
 */
package com.teldaria.bailumei.j2w.search.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.StoreHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.search.fragment.SearchSuggestView;
import com.teldaria.bailumei.j2w.store.model.SearchWordsResult;
import com.teldaria.bailumei.j2w.store.model.SuggestRequest;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 联想词：按输入与分类向服务器取
 */
public class SearchSuggestPresenterBase extends BailumeiPresenter<SearchSuggestView> implements SearchSuggestPresenter {

    @Override
    @Background
    public void readData(Bundle bundle) {
        // Missing keys read as 0 for the category and null for the keyword.
        loadSuggestions(bundle.getInt("bundle_store_search_type"), bundle.getString("bundle_store_search_keywork"));
    }

    @Override
    @Background
    public void loadSuggestions(int categoryId, String keyword) {
        // A new request object is built on each call.
        SuggestRequest request = new SuggestRequest();
        request.categoryId = categoryId;
        request.keyword = keyword;
        SearchWordsResult result = J2WHelper.initRestAdapter().create(StoreHttp.class).getSuggestWord(request);
        // Failure shows a message, yet result.data is still set on the list.
        showFaileMsg(result);
        getView().setData(result.data, false);
    }
}
