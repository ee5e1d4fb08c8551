/*
 * Base dialog fragment that builds its content through a Builder filled in by the subclass and
 * reports cancellation to listeners. onCreate resolves the request code from the target fragment
 * when one is set, otherwise from ARG_REQUEST_CODE in the arguments. onCreateDialog makes a plain
 * themed Dialog, and onCreateView hands a fresh Builder to build() and returns the result of
 * create(). getDialogListeners collects the target fragment and the host activity when they
 * implement a given interface, and these are then notified with mRequestCode.
 */
package j2w.team.modules.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import j2w.team.R;
import j2w.team.modules.dialog.iface.IDialogCancelListener;

/**
 * 对话框基类: 子类在 build(Builder) 中设置标题/内容/按钮
 */
public abstract class J2WDialogFragment extends DialogFragment {

    /**
     * 没有目标 Fragment 时的请求码
     */
    protected static final String ARG_REQUEST_CODE = "j2w_request_code";

    /**
     * Stays 0 when there is neither a target fragment nor arguments.
     */
    protected int mRequestCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target fragment's code wins over the argument: target code 7 with argument 3 gives
        // 7.
        if (getTargetFragment() != null) {
            mRequestCode = getTargetRequestCode();
        } else if (getArguments() != null) {
            mRequestCode = getArguments().getInt(ARG_REQUEST_CODE);
        }
    }

    /**
     * 对话框主题
     */
    public int getJ2WStyle() {
        return R.style.j2w_dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog has no content of its own; DialogFragment fills it with the view returned by
        // onCreateView.
        return new Dialog(getActivity(), getJ2WStyle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If build() returns null, this throws NullPointerException. A builder given only setView
        // returns that view unchanged.
        return build(new Builder(getActivity(), inflater, container)).create();
    }

    /**
     * 在对话框创建之后调用, 此时 getDialog() 可用
     */
    protected abstract Builder build(Builder builder);

    public int getRequestCode() {
        return mRequestCode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // DialogFragment calls onCancel only for back-key or outside-touch cancels, not for
        // dismiss(), so button handlers that dismiss do not also trigger onCancelled.
        for (IDialogCancelListener listener : getDialogListeners(IDialogCancelListener.class)) {
            listener.onCancelled(mRequestCode);
        }
    }

    /**
     * 目标 Fragment 和所在 Activity 中实现了该接口的
     */
    @SuppressWarnings("unchecked")
    protected <T> List<T> getDialogListeners(Class<T> listenerInterface) {
        // Holds at most two entries, target first and then activity, so when both implement the
        // interface both are notified in that order.
        List<T> listeners = new ArrayList<T>(2);
        Fragment target = getTargetFragment();
        if (target != null && listenerInterface.isInstance(target)) {
            listeners.add((T) target);
        }
        // After detach, getActivity() is null and isInstance(null) is false, so nothing is added.
        if (listenerInterface.isInstance(getActivity())) {
            listeners.add((T) getActivity());
        }
        return listeners;
    }

    /**
     * 对话框内容: 只有 setView 时直接用该视图, 否则放进标题/内容/按钮的默认布局
     */
    public static class Builder {

        private final Context context;

        private final LayoutInflater inflater;

        private final ViewGroup container;

        private CharSequence title;

        /**
         * A colour resource ID, not a colour value; 0 keeps the layout's own colour.
         */
        private int titleColor;

        private CharSequence message;

        /**
         * When it is the only thing set, this view is returned as the whole content; otherwise it
         * goes into the custom frame.
         */
        private View view;

        private CharSequence positiveText;

        private View.OnClickListener positiveListener;

        private CharSequence negativeText;

        private View.OnClickListener negativeListener;

        /**
         * context resolves titleColor, while inflater and container are used only when the default
         * layout is inflated.
         */
        public Builder(Context context, LayoutInflater inflater, ViewGroup container) {
            this.context = context;
            this.inflater = inflater;
            this.container = container;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * @param colorRes
         *            颜色资源ID
         */
        public Builder setTilteColor(int colorRes) {
            // Stores a resource ID, which create() resolves through context resources.
            this.titleColor = colorRes;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public View create() {
            // With only setView, or nothing, set, the view is returned directly; an empty builder
            // therefore yields null and no content view.
            if (title == null && message == null && positiveText == null && negativeText == null) {
                return view;
            }
            // attachToRoot is false, so container only supplies layout params and the dialog
            // attaches root itself.
            View root = inflater.inflate(R.layout.j2w_dialog_part, container, false);
            TextView titleView = (TextView) root.findViewById(R.id.j2w_dialog_title);
            // Sections are only switched to VISIBLE here; an unset section keeps whatever
            // visibility the layout gives it.
            if (title != null) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
                if (titleColor != 0) {
                    titleView.setTextColor(context.getResources().getColor(titleColor));
                }
            }
            if (message != null) {
                TextView messageView = (TextView) root.findViewById(R.id.j2w_dialog_message);
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }
            // addView throws IllegalStateException if the view already has a parent.
            if (view != null) {
                FrameLayout custom = (FrameLayout) root.findViewById(R.id.j2w_dialog_custom);
                custom.addView(view);
                custom.setVisibility(View.VISIBLE);
            }
            // The button bar shows when either text is set, and setButton then shows only buttons
            // with non-null text; a positive text alone gives one visible button.
            if (positiveText != null || negativeText != null) {
                root.findViewById(R.id.j2w_dialog_buttons).setVisibility(View.VISIBLE);
                setButton((Button) root.findViewById(R.id.j2w_dialog_positive), positiveText, positiveListener);
                setButton((Button) root.findViewById(R.id.j2w_dialog_negative), negativeText, negativeListener);
            }
            return root;
        }

        private void setButton(Button button, CharSequence text, View.OnClickListener listener) {
            if (text != null) {
                button.setText(text);
                // A null listener leaves a visible button that does nothing when clicked.
                button.setOnClickListener(listener);
                button.setVisibility(View.VISIBLE);
            }
        }
    }
}
