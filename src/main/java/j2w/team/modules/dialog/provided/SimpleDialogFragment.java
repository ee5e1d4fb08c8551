/*
 * Dialog with optional title, message, positive and negative buttons, set up through
 * SimpleDialogBuilder. The builder stores the texts and request code in a Bundle that becomes the
 * fragment's arguments. show() hands the fragment transaction to J2WHelper.getMainLooper() and
 * returns the fragment at once. When the view is created, build() reads the arguments back into
 * the base Builder, and each button click notifies the matching listeners with mRequestCode and
 * then dismisses.
 */
package j2w.team.modules.dialog.provided;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.List;

import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.modules.dialog.iface.INegativeButtonDialogListener;
import j2w.team.modules.dialog.iface.IPositiveButtonDialogListener;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 标题 + 内容 + 确定/取消按钮的对话框
 */
public class SimpleDialogFragment extends J2WDialogFragment {

    private static final String ARG_TITLE = "j2w_title";

    private static final String ARG_MESSAGE = "j2w_message";

    private static final String ARG_POSITIVE = "j2w_positive";

    private static final String ARG_NEGATIVE = "j2w_negative";

    public static SimpleDialogBuilder createBuilder() {
        return new SimpleDialogBuilder();
    }

    @Override
    protected Builder build(Builder builder) {
        Bundle args = getArguments();
        if (args == null) {
            // With no arguments the builder stays empty, so the base create() returns a null view.
            return builder;
        }
        // A missing key gives null, which leaves that section unset.
        builder.setTitle(args.getCharSequence(ARG_TITLE));
        builder.setMessage(args.getCharSequence(ARG_MESSAGE));
        // A button is added only when its text is present.
        if (args.getCharSequence(ARG_POSITIVE) != null) {
            builder.setPositiveButton(args.getCharSequence(ARG_POSITIVE), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    for (IPositiveButtonDialogListener listener : getPositiveButtonDialogListeners()) {
                        // Listeners are looked up on each click and run before dismiss().
                        listener.onPositiveButtonClicked(mRequestCode);
                    }
                    dismiss();
                }
            });
        }
        if (args.getCharSequence(ARG_NEGATIVE) != null) {
            builder.setNegativeButton(args.getCharSequence(ARG_NEGATIVE), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    for (INegativeButtonDialogListener listener : getNegativeButtonDialogListeners()) {
                        listener.onNegativeButtonClicked(mRequestCode);
                    }
                    dismiss();
                }
            });
        }
        return builder;
    }

    /**
     * Overridable hooks that decide who gets the button callbacks.
     */
    protected List<IPositiveButtonDialogListener> getPositiveButtonDialogListeners() {
        return getDialogListeners(IPositiveButtonDialogListener.class);
    }

    protected List<INegativeButtonDialogListener> getNegativeButtonDialogListeners() {
        return getDialogListeners(INegativeButtonDialogListener.class);
    }

    /**
     * 任意线程可调用 show(), 在当前 Activity(或目标 Fragment 所在处)显示
     */
    public static class SimpleDialogBuilder {

        /**
         * Every fragment this builder shows gets this same Bundle instance as its arguments.
         */
        private final Bundle args = new Bundle();

        private Fragment targetFragment;

        /**
         * 0 unless set; setTargetFragment also overwrites it.
         */
        private int requestCode;

        private boolean cancelable = true;

        public SimpleDialogBuilder setTitle(CharSequence title) {
            args.putCharSequence(ARG_TITLE, title);
            return this;
        }

        public SimpleDialogBuilder setTitle(int titleResId) {
            // The resource is resolved through J2WHelper when this method is called, not at show
            // time.
            return setTitle(J2WHelper.getInstance().getString(titleResId));
        }

        public SimpleDialogBuilder setMessage(CharSequence message) {
            args.putCharSequence(ARG_MESSAGE, message);
            return this;
        }

        public SimpleDialogBuilder setMessage(int messageResId) {
            return setMessage(J2WHelper.getInstance().getString(messageResId));
        }

        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
            args.putCharSequence(ARG_POSITIVE, text);
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(int textResId) {
            return setPositiveButtonText(J2WHelper.getInstance().getString(textResId));
        }

        public SimpleDialogBuilder setNegativeButtonText(CharSequence text) {
            args.putCharSequence(ARG_NEGATIVE, text);
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(int textResId) {
            return setNegativeButtonText(J2WHelper.getInstance().getString(textResId));
        }

        /**
         * Written into ARG_REQUEST_CODE at show time; the dialog reads it only when no target
         * fragment is set.
         */
        public SimpleDialogBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * 按钮回调发给 fragment, 请求码为 requestCode
         */
        public SimpleDialogBuilder setTargetFragment(Fragment fragment, int requestCode) {
            this.targetFragment = fragment;
            this.requestCode = requestCode;
            return this;
        }

        public SimpleDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogFragment show() {
            return show(false);
        }

        public DialogFragment showAllowingStateLoss() {
            return show(true);
        }

        private DialogFragment show(final boolean allowingStateLoss) {
            final SimpleDialogFragment fragment = new SimpleDialogFragment();
            // Arguments and cancelable are set on the calling thread; only the FragmentManager
            // work runs inside the Runnable.
            args.putInt(ARG_REQUEST_CODE, requestCode);
            fragment.setArguments(args);
            fragment.setCancelable(cancelable);
            // The fragment may not be added yet when show() returns, since the transaction happens
            // inside this Runnable.
            J2WHelper.getMainLooper().execute(new Runnable() {

                @Override
                public void run() {
                    FragmentManager manager;
                    // 目标 Fragment 必须和对话框在同一个 FragmentManager 里
                    if (targetFragment != null) {
                        // The target code equals the argument code here, so onCreate gets the same
                        // value either way.
                        fragment.setTargetFragment(targetFragment, requestCode);
                        manager = targetFragment.getFragmentManager();
                    } else {
                        // Without a target, the dialog goes to whichever activity the screen
                        // helper reports as current when the Runnable runs.
                        manager = J2WHelper.getScreenHelper().currentActivity().getSupportFragmentManager();
                    }
                    // Every simple dialog uses the same tag, which does not stop several from
                    // being added.
                    String tag = SimpleDialogFragment.class.getSimpleName();
                    if (allowingStateLoss) {
                        // commitAllowingStateLoss does not throw after onSaveInstanceState,
                        // whereas show() commits normally and throws IllegalStateException in that
                        // state.
                        manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
                    } else {
                        fragment.show(manager, tag);
                    }
                }
            });
            return fragment;
        }
    }
}
