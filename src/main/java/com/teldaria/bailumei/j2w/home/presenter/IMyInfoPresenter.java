/*
 * Declares the me-tab presenter: loading data for a goods id and fetching the unread-message
 * summary.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IMyInfoPresenter extends BailumeiIPresenter {
    public abstract void loadingDuibaData(int goodId);

    public abstract void getUnreadMessage();
}
