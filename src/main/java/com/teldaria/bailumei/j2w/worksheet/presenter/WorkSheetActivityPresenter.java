/*
 * Routes the activity's launch bundle: a present bundle goes to the view to open the worksheet
 * fragment, while a null one shows a toast and closes the activity.
 */
package com.teldaria.bailumei.j2w.worksheet.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.worksheet.IWorkSheetActivity;

import j2w.team.modules.toast.J2WToast;

public class WorkSheetActivityPresenter extends BailumeiPresenter<IWorkSheetActivity> implements IWorkSheetActivityPresenter {


    @Override
    public void dispatchFragment(Bundle bundle) {
        if (bundle != null) {
            getView().inten2WorkSheetFragment(bundle);
        } else {
            // The toast is shown before finishing, since no fragment can be opened without
            // arguments.
            J2WToast.show("\u53c2\u6570\u4f20\u9012\u9519\u8bef,\u5bfc\u81f4\u5f53\u524d\u9875\u9762\u5173\u95ed, \u8bf7\u8c05\u89e3\uff01");
            getView().activityFinish();
        }


    }
}
