/*
 * Shows a full-width refund confirmation dialog whose tip text comes from the shared AppConfig
 * instance. onCreateDialog builds the view and wires the two listeners created with the fragment,
 * onStart then resizes the window, and setListener stores a RefundListener for the caller.
 */
package com.teldaria.bailumei.j2w.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.login.model.AppConfig;

import com.teldaria.bailumei.R;

public class ApplyRefundDialog extends DialogFragment {

    /**
     * Both listeners are created once per fragment and are handed this fragment when they are
     * constructed.
     */
    private View.OnClickListener cancelClickListener = new ItemClickListener(this);
    private View.OnClickListener refundClickListener = new ActionbarLeftCityClickListener(this);

    public static ApplyRefundDialog newInstance() {
        return new ApplyRefundDialog();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.health_confirm_dialog);
        View dialogView = View.inflate(getContext(), R.layout.activity_index_dialog_doc_assisant, null);
        TextView textView = (TextView) dialogView.findViewById(R.id.tv_call_showtip);
        textView.setText(AppConfig.getInstance().refundTip);
        // Tapping anywhere on the content, not only the cancel text, reaches the cancel listener;
        // only the refund view gets the other listener.
        dialogView.setOnClickListener(cancelClickListener);
        View canceView = dialogView.findViewById(R.id.tv_call_cancel);
        canceView.setOnClickListener(cancelClickListener);
        View dialView = dialogView.findViewById(R.id.tv_refund);
        dialView.setOnClickListener(refundClickListener);
        dialog.setContentView(dialogView);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != getDialog()) {
            // The window's attributes are read, widened to match the parent and written back,
            // while the height keeps following the content.
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Stays null until setListener is called.
     */
    RefundListener listener;

    public void setListener(RefundListener listener) {
        this.listener = listener;
    }

    public interface RefundListener {
        void onRefund();
    }
}
