/*
 * Runs a task at once when called on the main thread; otherwise it posts the task to a main-Looper
 * Handler, where it runs later in queue order.
 */
package j2w.team.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 主线程执行 - 已在主线程时立即执行，否则投递到主线程
 */
public class MainThreadExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
