/*
 * Contract for the beautician info screen: open a day's schedule, or show the score dialog.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface BeauticianInfoIPresenter extends BailumeiIPresenter {
	void openWorkSheetActivity(int clickPosition);
	void openScoreDialog();
}
