/*
 * View contract for the work-sheet screen, adding one call that shows its fragment.
 */
package com.teldaria.bailumei.j2w.worksheet;

import android.os.Bundle;

import j2w.team.mvp.J2WIViewABActivity;

public interface IWorkSheetActivity extends J2WIViewABActivity {

    /**
     * 意图
     * @param bundle
     */
    void inten2WorkSheetFragment(Bundle bundle);

}
