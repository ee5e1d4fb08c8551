/*
 * Warning dialog built from a custom layout with two text buttons. onStart makes the window
 * background transparent and its width full. build inflates the layout and registers the dialog as
 * the click handler for both buttons. onClick passes each button on to its registered listeners
 * with the dialog's request code.
 */
package com.teldaria.bailumei.j2w.order.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldaria.bailumei.R;

import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.modules.dialog.iface.INegativeButtonDialogListener;
import j2w.team.modules.dialog.iface.IPositiveButtonDialogListener;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;

public class ConponWarningDialog extends SimpleDialogFragment implements
		View.OnClickListener {

	@Override
	public int getJ2WStyle() {
		return R.style.health_confirm_dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The window is changed only when a Dialog exists.
		if (getDialog() != null) {
			getDialog().getWindow()
					.setBackgroundDrawableResource(android.R.color.transparent);
			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	protected J2WDialogFragment.Builder build(J2WDialogFragment.Builder builder) {
		// Inflated with no parent, because builder.setView places the view in the dialog.
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_coupon_unuser_warning, null);
		view.findViewById(R.id.tv_call_cancel).setOnClickListener(this);
		view.findViewById(R.id.tv_refund).setOnClickListener(this);
		builder.setView(view);
		return builder;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// tv_refund notifies the negative-button listeners first and then dismisses.
		case R.id.tv_refund:
			for (INegativeButtonDialogListener listener : getNegativeButtonDialogListeners()) {
				listener.onNegativeButtonClicked(getRequestCode());
			}
			dismiss();
			break;
		// tv_call_cancel does the reverse: it dismisses first and then notifies the
		// positive-button listeners, so they run after dismissal has been requested.
		case R.id.tv_call_cancel:
			dismiss();
			for (IPositiveButtonDialogListener listener : getPositiveButtonDialogListeners()) {
				listener.onPositiveButtonClicked(getRequestCode());
			}
			break;
		}
	}
}
