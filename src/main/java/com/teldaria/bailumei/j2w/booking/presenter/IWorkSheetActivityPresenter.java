/*
 * Presenter contract for the work-sheet activity. Its single method picks which fragment to show
 * from a Bundle.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.base.presenter.BailumeiIPresenter;

public interface IWorkSheetActivityPresenter extends BailumeiIPresenter {
    /**
     * 处理逻辑
     */
    void dispatchFragment(Bundle bundle);
}
