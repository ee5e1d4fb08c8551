/*
 * Contract implemented by WebViewPersenter for posting share events with a code and exposing its
 * hosted WebFragment.
 */
package com.teldaria.bailumei.j2w.web.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.web.fragment.WebFragment;

public interface IWebViewPersenter extends BailumeiIPresenter {

    public void postShareWeb(int code);

    public WebFragment getWebFragment();

}
