/*
 * Contract for loading the filter options of the search results page.
 */
package com.teldaria.bailumei.j2w.search.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface SearchResultPresenter extends BailumeiIPresenter {

    void loadFilterOptions(int categoryId, String keyword);
}
