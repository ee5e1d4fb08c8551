/*
 * Refund action of ApplyRefundDialog: closes the dialog first and then notifies the
 * RefundListener. If no listener is set, the tap only closes the dialog, and
 * dismissAllowingStateLoss avoids an exception once the host's state has been saved.
 */
package com.teldaria.bailumei.j2w.common.dialog;

import android.view.View;

/**
 * 申请退款（ApplyRefundDialog 的 tv_refund）：关闭对话框，交给设置的 RefundListener
 */
class ActionbarLeftCityClickListener implements View.OnClickListener {

    private final ApplyRefundDialog dialog;

    ActionbarLeftCityClickListener(ApplyRefundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
        if (dialog.listener != null) {
            dialog.listener.onRefund();
        }
    }
}
