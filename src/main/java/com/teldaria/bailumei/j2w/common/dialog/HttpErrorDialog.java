/*
 * Shows a styled error dialog over the activity that the screen helper reports as current. Its
 * layout has one button, and that button closes the dialog. show() creates the fragment and adds
 * it, and the dialog base then calls getJ2WStyle() and build() to put together what it displays.
 */
package com.teldaria.bailumei.j2w.common.dialog;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.teldaria.bailumei.R;

import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.presenter.J2WHelper;

public class HttpErrorDialog extends SimpleDialogFragment implements View.OnClickListener {

	/**
	 * Each call adds a new instance under the class's simple name. Committing with state loss
	 * allowed lets the add go ahead even after the activity has saved its state, but the dialog is
	 * then not restored with that state.
	 */
	public static void show() {
		FragmentActivity mFragmentActivity = J2WHelper.getScreenHelper().currentActivity();
		FragmentTransaction transaction = mFragmentActivity.getSupportFragmentManager().beginTransaction();
		transaction.add(new HttpErrorDialog(), HttpErrorDialog.class.getSimpleName())
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commitAllowingStateLoss();
	}
	
	@Override
	public int getJ2WStyle() {
		return R.style.dialog;
	}

	@Override
	protected J2WDialogFragment.Builder build(J2WDialogFragment.Builder builder) {
		View mView = LayoutInflater.from(getActivity()).inflate(R.layout.new_dialog_httperror, null);
		builder.setView(mView);
		Button mDeletePic = (Button) mView.findViewById(R.id.btn_httperror);
		mDeletePic.setOnClickListener(this);
		return builder;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed with state loss allowed, matching how show() added it.
		dismissAllowingStateLoss();
	}

}
