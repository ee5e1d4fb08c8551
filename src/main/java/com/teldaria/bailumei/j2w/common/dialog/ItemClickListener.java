/*
 * Closes its ApplyRefundDialog and does nothing else, using dismissAllowingStateLoss so that a tap
 * after the host's state is saved does not throw.
 */
package com.teldaria.bailumei.j2w.common.dialog;

import android.view.View;

/**
 * 取消（ApplyRefundDialog 的内容区与取消按钮）：关闭对话框
 */
class ItemClickListener implements View.OnClickListener {

    private final ApplyRefundDialog dialog;

    ItemClickListener(ApplyRefundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
