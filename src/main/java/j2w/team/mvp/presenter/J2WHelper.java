/*
 * Static holder for app-wide helpers, filled by with() from the application object. Methods that
 * touch the UI wrap their work in a Runnable for the main-thread executor. with() must therefore
 * run before any of them, or getMainLooper() returns null. Each Runnable looks up the current
 * activity from the screen helper when it runs, not when it is posted. The REST adapter is stored
 * separately by createRestAdapter, and the downloader is created lazily.
 */
package j2w.team.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import de.greenrobot.event.EventBus;
import j2w.team.J2WApplication;
import j2w.team.modules.download.J2WDownloadManager;
import j2w.team.modules.http.J2WRestAdapter;
import j2w.team.modules.threadpool.J2WThreadPoolHelper;
import j2w.team.mvp.J2WIView;

/**
 * J2W 辅助类 - 需要界面的方法都投递到主线程，可在后台线程调用
 */
public final class J2WHelper {

    /**
     * All helpers are null until with() runs.
     */
    private static J2WApplication mJ2WApplication;

    private static J2WRestAdapter mJ2WRestAdapter;

    private static J2WScreenHelper mJ2WScreenHelper;

    private static J2WThreadPoolHelper mJ2WThreadPoolHelper;

    private static MainThreadExecutor mMainThreadExecutor;

    private static PicassoHelper mPicassoHelper;

    private static J2WDownloadManager mJ2WDownloadManager;

    private J2WHelper() {
    }

    /**
     * 初始化
     */
    public static void with(J2WApplication j2WApplication) {
        // Each call replaces these four helpers; the REST adapter and downloader are kept.
        mJ2WApplication = j2WApplication;
        mJ2WScreenHelper = new J2WScreenHelper();
        mJ2WThreadPoolHelper = new J2WThreadPoolHelper();
        mMainThreadExecutor = new MainThreadExecutor();
        mPicassoHelper = new PicassoHelper();
    }

    public static J2WApplication getInstance() {
        return mJ2WApplication;
    }

    public static void createRestAdapter(J2WRestAdapter j2WRestAdapter) {
        // initRestAdapter() only returns what was stored here and is null until this is called.
        mJ2WRestAdapter = j2WRestAdapter;
    }

    public static J2WRestAdapter initRestAdapter() {
        return mJ2WRestAdapter;
    }

    public static J2WScreenHelper getScreenHelper() {
        return mJ2WScreenHelper;
    }

    public static J2WThreadPoolHelper getThreadPoolHelper() {
        return mJ2WThreadPoolHelper;
    }

    public static MainThreadExecutor getMainLooper() {
        return mMainThreadExecutor;
    }

    public static PicassoHelper getPicassoHelper() {
        return mPicassoHelper;
    }

    /**
     * Synchronized so that concurrent first calls still create a single downloader.
     */
    public static synchronized J2WDownloadManager getDownloader() {
        if (mJ2WDownloadManager == null) {
            mJ2WDownloadManager = new J2WDownloadManager();
        }
        return mJ2WDownloadManager;
    }

    /**
     * 发送事件(主线程)
     */
    public static void eventPost(final Object event) {
        // EventBus.post runs on whatever thread runs this Runnable, which is the main-thread
        // executor.
        getMainLooper().execute(new Runnable() {

            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * 跳转
     */
    public static void intentTo(Class<?> clazz) {
        intentTo(clazz, null);
    }

    public static void intentTo(Class<?> clazz, Bundle bundle) {
        // The overloads pass -1 for a plain start and 0, 0 for no transition override.
        intentTo(clazz, bundle, -1, 0, 0);
    }

    public static void intentTo(Class<?> clazz, Bundle bundle, int requestCode) {
        intentTo(clazz, bundle, requestCode, 0, 0);
    }

    public static void intentTo(Class<?> clazz, int enterAnim, int exitAnim) {
        intentTo(clazz, null, -1, enterAnim, exitAnim);
    }

    private static void intentTo(final Class<?> clazz, final Bundle bundle, final int requestCode, final int enterAnim, final int exitAnim) {
        getMainLooper().execute(new Runnable() {

            @Override
            public void run() {
                // The activity current when the Runnable runs is used, not the one current at call
                // time.
                FragmentActivity activity = getScreenHelper().currentActivity();
                // With no activity, the application context builds the intent.
                Intent intent = new Intent(activity != null ? activity : mJ2WApplication, clazz);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                if (activity == null) {
                    // Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK. In
                    // this path the request code and animations are not used.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mJ2WApplication.startActivity(intent);
                    return;
                }
                // Example: intentTo(X, b, 5) calls startActivityForResult(intent, 5); -1 calls
                // startActivity.
                if (requestCode < 0) {
                    activity.startActivity(intent);
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }
                // An override happens when either animation is non-zero; 0 for the other side
                // means no animation there.
                if (enterAnim != 0 || exitAnim != 0) {
                    activity.overridePendingTransition(enterAnim, exitAnim);
                }
            }
        });
    }

    /**
     * 显示对话框
     */
    public static void showDialog(final Class<? extends DialogFragment> clazz) {
        getMainLooper().execute(new Runnable() {

            @Override
            public void run() {
                FragmentActivity activity = getScreenHelper().currentActivity();
                // With no current activity, the dialog is dropped.
                if (activity == null) {
                    return;
                }
                try {
                    // The class needs an accessible no-argument constructor. A failure surfaces as
                    // a RuntimeException on the main thread. The simple class name is the tag.
                    clazz.newInstance().show(activity.getSupportFragmentManager(), clazz.getSimpleName());
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public static void showDialog(final DialogFragment dialogFragment) {
        getMainLooper().execute(new Runnable() {

            @Override
            public void run() {
                FragmentActivity activity = getScreenHelper().currentActivity();
                if (activity != null) {
                    // The tag is the simple class name, so two dialogs of one class share a tag.
                    dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
                }
            }
        });
    }

    public static void commitDialogFragment(final DialogFragment dialogFragment) {
        getMainLooper().execute(new Runnable() {

            @Override
            public void run() {
                FragmentActivity activity = getScreenHelper().currentActivity();
                if (activity != null) {
                    // 有目标 Fragment 时加到它所在的 FragmentManager (目标须在同一个 FragmentManager 中)
                    FragmentManager manager = dialogFragment.getTargetFragment() != null ? dialogFragment.getTargetFragment().getFragmentManager() : activity.getSupportFragmentManager();
                    // commitAllowingStateLoss lets the commit go through after state is saved, but
                    // the dialog may then be missing after a restore.
                    manager.beginTransaction().add(dialogFragment, dialogFragment.getClass().getSimpleName()).commitAllowingStateLoss();
                }
            }
        });
    }

    /**
     * 在当前Activity中提交Fragment
     */
    public static void commitFragment(Fragment fragment) {
        // getClass() runs on the caller's thread, so fragment must not be null.
        commitFragment(fragment, fragment.getClass().getSimpleName());
    }

    public static void commitFragment(final Fragment fragment, final String tag) {
        getMainLooper().execute(new Runnable() {

            @Override
            public void run() {
                FragmentActivity activity = getScreenHelper().currentActivity();
                // The fragment is dropped unless the current activity implements J2WIView.
                if (activity instanceof J2WIView) {
                    ((J2WIView) activity).commitFragment(fragment, tag);
                }
            }
        });
    }

    /**
     * layoutId is passed to the activity as the container for the back-stack commit.
     */
    public static void commitBackStackFragment(final int layoutId, final Fragment fragment, final String tag) {
        getMainLooper().execute(new Runnable() {

            @Override
            public void run() {
                FragmentActivity activity = getScreenHelper().currentActivity();
                if (activity instanceof J2WIView) {
                    ((J2WIView) activity).commitBackStackFragment(layoutId, fragment, tag);
                }
            }
        });
    }
}
