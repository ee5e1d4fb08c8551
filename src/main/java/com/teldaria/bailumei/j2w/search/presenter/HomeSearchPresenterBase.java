/*
 * Contract for the entry search presenter, which shows the default search page.
 */
package com.teldaria.bailumei.j2w.search.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface HomeSearchPresenterBase extends BailumeiIPresenter {

    /**
     * 以启动参数显示热词与历史页
     */
    void applySearchArgs(Bundle args);
}
