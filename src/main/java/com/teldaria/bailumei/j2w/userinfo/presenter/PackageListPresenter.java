/*
 * Loads the user's package cards page by page, starting with a fresh load from readData. A fresh
 * load asks for page 1 and replaces the list. A load-more asks for page+1, appends, and advances
 * page only on a status-0 reply with entries. Both the refresh and loading indicators are cleared
 * after each reply.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.PayMoneyHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.pay.model.PackageData;
import com.teldaria.bailumei.j2w.userinfo.fragment.MenuClickListener;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 我的次卡：分页加载
 */
public class PackageListPresenter extends BailumeiPresenter<MenuClickListener> implements PackageListContract {

    /**
     * Last page shown; reset to 1 on every fresh load.
     */
    private int page = 1;

    @Override
    @Background
    public void readData(Bundle bundle) {
        loadData(false);
    }

    @Override
    @Background
    public void loadData(boolean isLoadMore) {
        if (!isLoadMore) {
            page = 1;
        }
        // Example: page is 3 after two successful load-mores, so the next load-more asks for page
        // 4; a fresh load resets page to 1 and asks for page 1.
        PackageData result = J2WHelper.initRestAdapter().create(PayMoneyHttp.class).getMyPackages(isLoadMore ? page + 1 : 1);
        showFaileMsg(result);
        if (isLoadMore) {
            getView().addData(result.data);
            // A failed or empty page leaves page unchanged, so the next load-more asks for that
            // page again.
            if (result.status == 0 && result.data != null && result.data.size() > 0) {
                page++;
            }
        } else {
            getView().setData(result.data);
        }
        // Both indicators are cleared whichever branch ran.
        getView().setRefreshing(false);
        getView().setLoading(false);
        paging(result);
    }
}
