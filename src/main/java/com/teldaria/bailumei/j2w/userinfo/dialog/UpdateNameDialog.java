/*
 * Lets the user edit their nickname, with the field prefilled with the current name and the cursor
 * placed at its end. The caller sets the name with setUserName before the dialog builds. On
 * confirm, a non-empty value is announced to the positive-button listeners, which read it through
 * getEditTextValue, and then the dialog is dismissed. No negative button is added.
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

import org.apache.commons.lang.StringUtils;

public class UpdateNameDialog extends SimpleDialogFragment
{
    public static UpdateNameDialog getInstance() {
        UpdateNameDialog userDailog = new UpdateNameDialog();
        return userDailog;
    }

    EditText editText;
    String userName = "";

    /**
     * A null or empty name is ignored, so userName stays "" and never becomes null; this keeps the
     * setText and length calls in build from failing.
     */
    public void setUserName(String userName) {
        if (!StringUtils.isEmpty(userName)) {
            this.userName = userName;

        }
    }

    @Override
    public Builder build(Builder builder)

    {
        builder.setTitle("修改昵称:");
        builder.setTilteColor(R.color.color_61c1bd);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_change_name, null);
        editText = ButterKnife.findById(view, R.id.et_value);
        editText.setText(userName);
        // The cursor goes to userName.length(), for example 4 for a four-character name, so the
        // user can delete or append at the end straight away.
        editText.setSelection(userName.length());
        editText.requestFocus();
        getDialog().getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        builder.setView(view);
        builder.setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // An empty field shows a toast and leaves the dialog open. Unlike the coupon
                // dialog, the text is not cleared after the listeners are notified.
                if (editText.length() < 1) {
                    J2WToast.show("请输入昵称~");
                }
                else {
                    for (IPositiveButtonDialogListener listener : getPositiveButtonDialogListeners()) {
                        listener.onPositiveButtonClicked(mRequestCode);
                    }
                    dismiss();
                }

            }
        });
        return builder;
    }

    public String getEditTextValue() {
        return editText == null ? "" : editText.getText().toString();
    }

}
