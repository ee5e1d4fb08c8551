/*
 * Contract for loading keyword suggestions for a category.
 */
package com.teldaria.bailumei.j2w.search.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface SearchSuggestPresenter extends BailumeiIPresenter {

    void loadSuggestions(int categoryId, String keyword);
}
