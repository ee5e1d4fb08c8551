/*
 * Keeps the app's open activities as a stack in a list, newest at the end, guarded by this
 * object's lock. A push first removes the activity, so each one appears once and a repeat push
 * moves it to the top. currentActivity walks down from the top and returns the first
 * FragmentActivity, or null. popAllActivityExceptMain drops each activity not matching keep and
 * hands its finish() to J2WHelper.getMainLooper().
 */
package j2w.team.mvp.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理
 */
public class J2WScreenHelper {

    private final List<Activity> activities = new ArrayList<>();

    /**
     * 当前Activity(栈顶的FragmentActivity)
     *
     * @return 没有时返回null
     */
    public synchronized FragmentActivity currentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity instanceof FragmentActivity) {
                return (FragmentActivity) activity;
            }
        }
        return null;
    }

    /**
     * 入栈
     */
    public synchronized void pushActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * 出栈
     */
    public synchronized void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭除指定类型外的所有Activity
     *
     * @param keep 保留的类型，null 时全部关闭
     */
    public void popAllActivityExceptMain(Class<?> keep) {
        List<Activity> list;
        synchronized (this) {
            // Copied under the lock because popActivity, called in the loop below, changes the
            // real list.
            list = new ArrayList<>(activities);
        }
        for (final Activity activity : list) {
            if (keep != null && keep.isInstance(activity)) {
                continue;
            }
            popActivity(activity);
            J2WHelper.getMainLooper().execute(new Runnable() {

                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }
}
