/*
 * Holds the beautician passed in the arguments and drives the info fragment from it. readData must
 * run first: it stores the beautician that the score dialog and the schedule launch both read, and
 * pushes it to the view. If the arguments are null, the field stays unset and the view is not
 * updated.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.ShowWorkSheetActivity;
import com.teldaria.bailumei.j2w.beautician.dialog.ShowScoreDialog;
import com.teldaria.bailumei.j2w.beautician.fragment.BeauticianInfoIFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;

import j2w.team.mvp.presenter.J2WHelper;

import java.io.Serializable;

public class BeauticianInfoPresenter extends BailumeiPresenter<BeauticianInfoIFragment> implements BeauticianInfoIPresenter {

	private ModelBeautician.Beautician beautician;
	/**
	 * Created on the first request and reused afterwards, so repeated taps show the same dialog
	 * instance with the data it was built from.
	 */
	private ShowScoreDialog showScoreDialog;

	@Override
	public void readData(Bundle arguments) {
		super.readData(arguments);
		if (arguments != null) {
			beautician = (ModelBeautician.Beautician) arguments.getSerializable("beauty");
			getView().updateUI(beautician);
		}
	}
	
	@Override
	public void openScoreDialog() {
		if (showScoreDialog == null) {
			showScoreDialog = new ShowScoreDialog(beautician.imagesList, beautician.name, beautician.beauticianAppraiseDetailDtoMap);
		}
		// Skips show() while the dialog is already attached, so a second tap while it is open does
		// not add it twice.
		if (!showScoreDialog.isAdded()) {
			showScoreDialog.show(getFManager(), "ShowScoreDialog");
		}
	}
	
	@Override
	public void openWorkSheetActivity(int clickPosition) {
		Bundle bundle = new Bundle();
		bundle.putLong("beauticianId", beautician.id);
		bundle.putString("beauticianName", beautician.name);
		bundle.putInt("beauticianJobType", beautician.jobTitle);
		bundle.putString("beautyPhone", beautician.phone);
		// Index of the tapped day, passed alongside the beautician's own fields.
		bundle.putInt("worksheetchooesday", clickPosition);
		bundle.putString("beautyImageList", beautician.imagesList);
		// The schedule list is cast to Serializable to fit the bundle; BeautyWorkSheetPresenter
		// reads it back under this key when it builds the tab bar.
		bundle.putSerializable("beauty_schedulVos", (Serializable) beautician.schedulVosNew);
		J2WHelper.intentTo(ShowWorkSheetActivity.class, bundle);
	}
}
