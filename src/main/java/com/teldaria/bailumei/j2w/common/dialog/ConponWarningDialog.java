/*
 * Shows a full-width dialog built from a custom layout with two tappable views, and reports the
 * tap to the dialog's registered listeners along with its request code. The refund view notifies
 * the negative-button listeners and the cancel view notifies the positive-button listeners. The
 * same instance is the click listener for both views, and onClick tells them apart by view id.
 */
package com.teldaria.bailumei.j2w.common.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.teldaria.bailumei.R;

import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.modules.dialog.iface.INegativeButtonDialogListener;
import j2w.team.modules.dialog.iface.IPositiveButtonDialogListener;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;


public class ConponWarningDialog extends SimpleDialogFragment implements View.OnClickListener {


    @Override
    public int getJ2WStyle() {
        return R.style.health_confirm_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can return null, for example when the fragment is shown without a dialog, so
        // the window is touched only when one exists. This runs after super.onStart() so these
        // settings override the window the framework has just set up.
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected J2WDialogFragment.Builder build(J2WDialogFragment.Builder builder) {
        // The view is inflated with no parent, so the width the dialog actually gets comes from
        // the window layout set in onStart.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_coupon_unuser_warning, null);
        view.findViewById(R.id.tv_call_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_refund).setOnClickListener(this);
        builder.setView(view);
        return builder;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refund: {
                // The refund path notifies the negative listeners before dismissing. The cancel
                // path below dismisses first and then notifies the positive listeners.
                for (INegativeButtonDialogListener iNegativeButtonDialogListener : getNegativeButtonDialogListeners()) {
                    iNegativeButtonDialogListener.onNegativeButtonClicked(getRequestCode());
                }
                dismiss();
                break;
            }

            case R.id.tv_call_cancel: {
                dismiss();
                for (IPositiveButtonDialogListener iPositiveButtonDialogListener : getPositiveButtonDialogListeners()) {
                    iPositiveButtonDialogListener.onPositiveButtonClicked(getRequestCode());
                }
                break;
            }

        }
    }
}
