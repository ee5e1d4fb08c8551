package com.teldaria.bailumei.j2w.common.base.fragment;

import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * App base for a plain fragment shown as a view pager page (as J2WVPListFragment is for lists):
 * nothing is loaded late unless the page overrides initDelayedData.
 */
public abstract class BailumeiVPFragment<T extends J2WIPresenter> extends J2WFragment<T> implements BailumeiIVPFragment {

    @Override
    public void isDelayedData() {
    }

    @Override
    public void initDelayedData() {
    }
}
