/*
 * Fetches beautician search results over HTTP on a background thread and hands them to the search
 * list view. A refresh resets the page counter to 1 and replaces the list. A refresh that finds
 * nothing sets the view's empty state and returns before pull-refresh is reopened. A load-more
 * appends whatever arrives and advances the counter only after a page that succeeded and was not
 * empty.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import com.teldaria.bailumei.j2w.beautician.fragment.ISearchBeautyListFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * Loads search results page by page. pageIndex holds the last page loaded and is shared by
 * refresh and load-more calls.
 */
public class SearchBeautyListPresenter extends BailumeiPresenter<ISearchBeautyListFragment> implements ISearchBeautyListPresenter
{

    private int pageIndex = 1;
    /**
     * Every request asks for 10 items, on both refresh and load-more.
     */
    private int pageSize = 10;


    @Override
    @Background
    public void loadSearchData(boolean isLoadMore, double lat, double lng, String date, int hour, String keyWord)
    {
        ModelBeauty mBeautyList;
        if (isLoadMore)
        {
            // The next page is requested, so the first load-more asks for page 2; pageIndex only
            // advances once that page has loaded.
            BeautyHttp mSearchBeautyListHttp = J2WHelper.initRestAdapter().create(BeautyHttp.class);
            mBeautyList = mSearchBeautyListHttp.getSearchBeautyList(pageIndex + 1, pageSize, lat, lng, keyWord, date, hour);
            showFaileMsg(mBeautyList);
            paging(mBeautyList);
            getView().addData(mBeautyList.data);
            // A failed or empty reply leaves pageIndex as it was, so the next load-more asks for
            // the same page again; e.g. with pageIndex 2 and an empty reply, the next call
            // requests page 3 once more.
            if (mBeautyList.status == 0 && mBeautyList.data != null && mBeautyList.data.size() > 0)
            {
                pageIndex++;
            }
        }
        else
        {
            pageIndex = 1;
            BeautyHttp mSearchBeautyListHttp = J2WHelper.initRestAdapter().create(BeautyHttp.class);
            mBeautyList = mSearchBeautyListHttp.getSearchBeautyList(pageIndex, pageSize, lat, lng, keyWord, date, hour);
            showFaileMsg(mBeautyList);
            getView().showContent();
            // An empty first page returns here, so openPullRefreshing below runs only for a
            // refresh with results or for a load-more.
            if (mBeautyList.data.size() < 1)
            {
                getView().searchEmptyContent(true);
                return;
            }
            else
            {
                getView().searchEmptyContent(false);
                paging(mBeautyList);
                getView().setData(mBeautyList.data);
            }
        }
        getView().openPullRefreshing();
    }


}
