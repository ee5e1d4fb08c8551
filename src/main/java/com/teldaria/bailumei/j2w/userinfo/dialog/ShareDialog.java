/*
 * Presents a share sheet with two share targets and a cancel action, drawn full width on a
 * transparent background. build inflates the layout, keeps the three views and sends all their
 * clicks to onClick. The first target is reported through the negative-button listeners with
 * request code 40, and the second through the positive-button listeners with code 44. A host
 * therefore tells the targets apart by callback and code, not by mRequestCode.
 */
package com.teldaria.bailumei.j2w.userinfo.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

import j2w.team.common.widget.materialWidget.LRelativeLayout;
import j2w.team.common.widget.materialWidget.LTextView;
import j2w.team.modules.dialog.iface.INegativeButtonDialogListener;
import j2w.team.modules.dialog.iface.IPositiveButtonDialogListener;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;

/**
 * 
 * <p>
 * 描述：分享dialog
 * 
 */

public class ShareDialog extends SimpleDialogFragment implements View.OnClickListener
{
    LTextView tv_share_cancel;
    LRelativeLayout ll_item_one;
    LRelativeLayout ll_item_two;

    public static ShareDialog getInstance() {
        return new ShareDialog();
    }

    @Override
    public int getJ2WStyle() {
        return R.style.health_confirm_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when no dialog exists, so the window is changed only when there
        // is one; this runs in onStart, after the window has been created.
        if (getDialog() != null) {
            // The transparent background lets the layout's own background show through.
            // MATCH_PARENT width stretches the sheet across the screen, and its height follows the
            // content.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected Builder build(Builder builder) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        ll_item_one = ButterKnife.findById(view, R.id.ll_item_one);
        ll_item_two = ButterKnife.findById(view, R.id.ll_item_two);
        tv_share_cancel = ButterKnife.findById(view, R.id.tv_share_cancel);
        ll_item_one.setOnClickListener(this);
        ll_item_two.setOnClickListener(this);
        tv_share_cancel.setOnClickListener(this);
        builder.setView(view);
        return builder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each listener loop runs before dismiss, so the callbacks fire while the dialog is
            // still attached. Cancel only dismisses and notifies nobody.
            case R.id.ll_item_one:
                for (INegativeButtonDialogListener listener : getNegativeButtonDialogListeners()) {
                    listener.onNegativeButtonClicked(40);
                }
                dismiss();
                break;
            case R.id.ll_item_two:
                for (IPositiveButtonDialogListener listener : getPositiveButtonDialogListeners()) {
                    listener.onPositiveButtonClicked(44);
                }
                dismiss();
                break;
            case R.id.tv_share_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

}
