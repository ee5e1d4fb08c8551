/*
 * Contract for an activity presenter that routes launch arguments to a worksheet fragment.
 */
package com.teldaria.bailumei.j2w.worksheet.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IWorkSheetActivityPresenter extends BailumeiIPresenter {
    void dispatchFragment(Bundle bundle);
}
