/*
 * Finishes a paged load on a pull-to-refresh list: clears both spinners, then enables loading more
 * only while pages remain.
 */
package com.teldaria.bailumei.j2w.search.presenter;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.fragment.J2WIViewPullRecyclerViewFragment;

/**
 * RecyclerView 列表的分页收尾（同 BailumeiPresenter.paging 的规则：page*pageSize &lt; totalCount 时还有下一页）
 */
public final class PageUtils {

    public static void paging(J2WIViewPullRecyclerViewFragment view, BaseModel model) {
        view.setRefreshing(false);
        view.setLoading(false);
        // E.g. page 2, size 10, total 25: 20 < 25 opens more; page 3 gives 30, which closes it.
        if (model.page * model.pageSize < model.totalCount) {
            view.openPullLoading();
        } else {
            view.closePullLoading();
        }
    }
}
