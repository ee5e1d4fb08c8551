/*
 * Hides or shows the soft keyboard through InputMethodManager. showSoftInputDelay posts the show
 * call to run 300 ms later on the edit text's handler.
 */
package j2w.team.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still carries this window's token, which is
            // enough to hide the keyboard.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        // The field needs focus first, because the keyboard is shown for the view that has input
        // focus.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 等界面布局完成后再弹出键盘
     */
    public static void showSoftInputDelay(final Activity activity, final EditText editText) {
        // The runnable holds the activity and edit text until it runs; each call schedules one
        // more show request.
        editText.postDelayed(new Runnable() {

            @Override
            public void run() {
                showSoftInput(activity, editText);
            }
        }, 300);
    }
}
