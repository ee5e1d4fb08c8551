/*
 * Progress dialog whose content is an inflated progress layout with a message text. The view is
 * passed to the base Builder only through setView, so create() returns it directly. The message
 * lives in the arguments under ARG_MESSAGE, so a recreated fragment shows it again, and setMessage
 * updates both the arguments and the text view once it is showing.
 */
package j2w.team.modules.dialog.provided;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import j2w.team.R;
import j2w.team.modules.dialog.J2WDialogFragment;

/**
 * 加载中对话框
 */
public class ProgressDailogFragment extends J2WDialogFragment {

    private static final String ARG_MESSAGE = "j2w_message";

    private TextView messageView;

    public static ProgressDailogFragment newInstance(String message, boolean cancelable) {
        ProgressDailogFragment fragment = new ProgressDailogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @Override
    protected Builder build(Builder builder) {
        // The parent is null because the base builder returns this view as the whole dialog
        // content.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.j2w_dialog_progress, null);
        messageView = (TextView) view.findViewById(R.id.j2w_dialog_progress_message);
        messageView.setText(getArguments() == null ? null : getArguments().getString(ARG_MESSAGE));
        builder.setView(view);
        return builder;
    }

    /**
     * 已显示时直接更新文字
     */
    public void setMessage(String message) {
        if (getArguments() != null) {
            // Keeping the argument current lets a recreated fragment show the latest message.
            getArguments().putString(ARG_MESSAGE, message);
        }
        // messageView stays null until build() runs, so before the dialog shows only the argument
        // changes.
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
