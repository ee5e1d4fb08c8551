/*
 * Asks the user for a coupon redemption code and passes it on through the registered
 * positive-button listeners. build creates the input field and both buttons. On confirm the
 * listeners are notified first and can read the code with getEditTextValue; only then is the field
 * cleared and the dialog dismissed.
 */
package com.teldaria.bailumei.j2w.userinfo.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

import j2w.team.modules.dialog.iface.IPositiveButtonDialogListener;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;

public class CouponExchangeDialog extends SimpleDialogFragment
{
    public static CouponExchangeDialog getInstance() {
        CouponExchangeDialog couponExchangeDialog = new CouponExchangeDialog();
        return couponExchangeDialog;
    }

    /**
     * Assigned in build and null until then, which getEditTextValue guards against.
     */
    EditText editText;
    String userName = "";

    @Override
    public Builder build(Builder builder)

    {
        builder.setTitle("输入兑换码");
        builder.setTilteColor(R.color.color_61c1bd);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_change_name, null);
        editText = ButterKnife.findById(view, R.id.et_value);
        editText.requestFocus();
        // Asks for the soft keyboard to be shown when the dialog window takes focus, so the user
        // can type straight away.
        getDialog().getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        builder.setView(view);
        builder.setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // An empty field only shows a toast and keeps the dialog open; no listener is
                // called.
                if (editText.length() < 1) {
                    J2WToast.show("请输入兑换码~");
                }
                else {
                    for (IPositiveButtonDialogListener listener : getPositiveButtonDialogListeners()) {
                        listener.onPositiveButtonClicked(mRequestCode);
                    }
                    // The field is cleared after the listener loop, so a listener that reads the
                    // value in onPositiveButtonClicked still sees the code. Later calls to
                    // getEditTextValue return "".
                    editText.setText("");
                    dismiss();
                }

            }
        });
        builder.setNegativeButton("取消", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();

            }
        });
        return builder;
    }

    public String getEditTextValue() {
        // Returns "" if build has not run yet.
        return editText == null ? "" : editText.getText().toString();
    }

}
