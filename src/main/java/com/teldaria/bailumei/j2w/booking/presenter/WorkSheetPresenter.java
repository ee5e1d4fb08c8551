/*
 * Work-sheet fragment presenter that overrides the base error handling. Server errors only show a
 * toast, network errors switch the view to its error state, and unexpected errors do nothing.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.booking.fragment.IWorkSheetFragment;
import com.teldaria.bailumei.j2w.common.base.fragment.BailumeiIFragment;
import com.teldaria.bailumei.j2w.common.base.presenter.BailumeiPresenter;

import j2w.team.modules.toast.J2WToast;

public class WorkSheetPresenter extends BailumeiPresenter<IWorkSheetFragment>
        implements IWorkSheetPresenter {

    @Override
    public void errorHttp() {
        J2WToast.show("服务器异常～");
    }

    @Override
    public void errorNetWork() {
        BailumeiIFragment mIWorkSheetFragment = getView();
        mIWorkSheetFragment.showError();
    }

    @Override
    public void errorUnexpected() {
    }

}
