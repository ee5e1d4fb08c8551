/*
 * Presenter for the beautician search activity; it binds to ISearchBeautyActivity and adds no
 * behaviour of its own.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import com.teldaria.bailumei.j2w.beautician.ISearchBeautyActivity;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;

public class SearchBeautyActivityPresenter
        extends BailumeiPresenter<ISearchBeautyActivity>
        implements ISearchBeautyActivityPresenter {
}
