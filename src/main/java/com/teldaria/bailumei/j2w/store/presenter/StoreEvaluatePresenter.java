/*
 * Loads a store's review tags, then the first page of reviews under the first tag, using tag 0
 * when there are none. storeId is kept from readData and used by every later review request, so
 * loadEvaluates depends on readData having run first. page counts the pages already shown. A fresh
 * load asks for page 1; a load-more asks for page+1 and advances page only on a status-0 reply
 * that contains at least one review.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.StoreHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.store.fragment.FilterHideListener;
import com.teldaria.bailumei.j2w.store.model.EvaluateListResult;
import com.teldaria.bailumei.j2w.store.model.EvaluateTagsResult;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 门店评价：先取标签，再按第一个标签分页取评价
 */
public class StoreEvaluatePresenter extends BailumeiPresenter<FilterHideListener> implements StoreEvaluateBasePresenter {

    private long storeId;

    /**
     * Last page shown; reset to 1 on every fresh load.
     */
    private int page = 1;

    @Override
    @Background
    public void readData(Bundle bundle) {
        // Saved before loadTags, because loadEvaluates reads this field rather than loadTags'
        // parameter.
        storeId = bundle.getLong("bundle_key_store_id");
        loadTags(storeId);
    }

    @Override
    @Background
    public void loadTags(long storeId) {
        EvaluateTagsResult result = J2WHelper.initRestAdapter().create(StoreHttp.class).getEvaluateTags(storeId);
        showFaileMsg(result);
        getView().showTags(result.data);
        // With no tags, reviews are loaded with tag id 0.
        loadEvaluates(result.data.isEmpty() ? 0 : result.data.get(0).appraiseTagId, false);
    }

    @Override
    @Background
    public void loadEvaluates(int tagId, boolean isLoadMore) {
        if (!isLoadMore) {
            page = 1;
        }
        // Example: after the first page, page is 1, so a load-more asks for page 2 and, on
        // success, sets page to 2; the next load-more asks for page 3.
        EvaluateListResult result = J2WHelper.initRestAdapter().create(StoreHttp.class).getEvaluateList(isLoadMore ? page + 1 : 1, storeId, tagId);
        showFaileMsg(result);
        if (isLoadMore) {
            getView().addData(result.data);
            // A failed or empty load-more leaves page unchanged, so the next load-more asks for
            // the same page again.
            if (result.status == 0 && result.data != null && result.data.size() > 0) {
                page++;
            }
        } else {
            // A fresh load replaces the list instead of adding to it.
            getView().setData(result.data);
        }
        // The loading flag is cleared on both paths, fresh load and load-more.
        getView().setLoading(false);
        paging(result);
    }
}
