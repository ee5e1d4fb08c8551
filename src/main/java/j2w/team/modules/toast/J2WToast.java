/*
 * Posts a short text toast to the main-thread executor, using the app-wide J2WHelper instance as
 * its context.
 */
package j2w.team.modules.toast;

import android.widget.Toast;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * 吐司, 任意线程可调用
 */
public class J2WToast {

    public static void show(final String message) {
        J2WHelper.getMainLooper().execute(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(J2WHelper.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
