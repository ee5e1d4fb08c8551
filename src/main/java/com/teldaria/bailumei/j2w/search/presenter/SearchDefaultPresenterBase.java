/*
 * Contract for loading the hot search words.
 */
package com.teldaria.bailumei.j2w.search.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface SearchDefaultPresenterBase extends BailumeiIPresenter {

    void loadHotWords();
}
