/*
 * Callbacks for choosing which worksheet fragment the activity shows.
 */
package com.teldaria.bailumei.j2w.booking;

import android.os.Bundle;

public interface IWorkSheetActivity {
    public void inten2WorkSheetFragment();

    public void inten2BeauticianWorkSheetFragment(Bundle args);

}
