/*
 * Routes the work-sheet activity to one of two fragments, depending on whether a non-zero
 * beautician id arrives in the Bundle.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.booking.IWorkSheetActivity;
import com.teldaria.bailumei.j2w.common.base.presenter.BailumeiPresenter;

public class WorkSheetActivityPresenter extends
        BailumeiPresenter<IWorkSheetActivity> implements
        IWorkSheetActivityPresenter {

    /**
     * 处理逻辑
     */
    @Override
    public void dispatchFragment(Bundle bundle) {
        long beauticianId = 0;
        if (bundle != null)
            beauticianId = bundle.getLong("beauticianId");
        // A null Bundle or a missing key both leave the id at 0, so either case opens the general
        // work-sheet fragment. Any non-zero id forwards the whole Bundle to the beautician
        // fragment.
        if (beauticianId == 0) {
            getView().inten2WorkSheetFragment();
        } else {
            getView().inten2BeauticianWorkSheetFragment(bundle);
        }
    }

}
