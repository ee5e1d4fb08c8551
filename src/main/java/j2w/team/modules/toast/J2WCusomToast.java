/*
 * Base class for toasts with a custom layout. show posts to the main thread through J2WHelper's
 * main-looper executor, inflates layoutId() into a fresh view, lets the subclass fill it through
 * init, then shows the view for the short duration.
 */
package j2w.team.modules.toast;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * 自定义布局的吐司, 任意线程可调用
 */
public abstract class J2WCusomToast {

    public abstract int layoutId();

    public abstract void init(View layoutView, String message);

    public void show(final String message) {
        J2WHelper.getMainLooper().execute(new Runnable() {

            @Override
            public void run() {
                View view = LayoutInflater.from(J2WHelper.getInstance()).inflate(layoutId(), null);
                init(view, message);
                Toast toast = new Toast(J2WHelper.getInstance());
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}
