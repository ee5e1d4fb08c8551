/*
 * Operations a presenter can ask of any screen: context and fragment manager, four state layouts,
 * a single progress dialog, fragment commits and activity navigation; J2WActivity supplies the
 * standard implementations.
 */
package j2w.team.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * View 基础接口
 */
public interface J2WIView {

    /**
     * 上下文
     */
    Context getContext();

    /**
     * 显示加载布局
     */
    void showLoading();

    /**
     * 显示内容布局
     */
    void showContent();

    /**
     * 显示空布局
     */
    void showEmpty();

    /**
     * 显示错误布局
     */
    void showError();

    /**
     * 是否显示内容布局
     */
    boolean isShowContent();

    /**
     * 显示进度对话框
     */
    void loading();

    /**
     * In J2WActivity this dialog is cancelable, and the call is ignored while a dialog is already
     * open.
     */
    void loading(String message);

    void loading(String message, boolean cancelable);

    /**
     * 显示或更新进度对话框文字
     */
    void replaceLoading(String message);

    /**
     * 关闭进度对话框
     */
    void loadingClose();

    /**
     * 关闭Activity
     */
    void activityFinish();

    /**
     * Fragment manager for transactions; J2WActivity returns its support manager.
     */
    FragmentManager getFManager();

    /**
     * 提交Fragment
     */
    void commitFragment(Fragment fragment);

    void commitFragment(Fragment fragment, String tag);

    void commitFragment(int layoutId, Fragment fragment);

    /**
     * Replaces the fragment in container layoutId under tag; the shorter overloads default to the
     * j2w_home container and the fragment's simple class name.
     */
    void commitFragment(int layoutId, Fragment fragment, String tag);

    /**
     * 提交Fragment 加入回退栈
     */
    void commitBackStackFragment(Fragment fragment);

    void commitBackStackFragment(Fragment fragment, String tag);

    void commitBackStackFragment(int layoutId, Fragment fragment);

    void commitBackStackFragment(int layoutId, Fragment fragment, String tag);

    /**
     * 跳转Activity
     */
    void intent2Activity(Class<?> clazz);

    void intent2Activity(Class<?> clazz, Bundle bundle);
}
