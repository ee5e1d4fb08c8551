/*
 * Base activity that builds the screen in a fixed order in onCreate and removes its registrations
 * in onDestroy. When activityState() is true, the content is wrapped in a ViewAnimator whose four
 * children, in insertion order, are the loading, content, empty and error layouts, and the show
 * methods switch between them by index. It keeps at most one progress dialog, commits fragments
 * under tags taken from class names, forwards permission results and handles two dialog request
 * codes. Subclasses override the layout and flag hooks and do their own setup in initData.
 */
package j2w.team.mvp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import j2w.team.R;
import j2w.team.common.utils.PermissionUtils;
import j2w.team.modules.dialog.iface.INegativeButtonDialogListener;
import j2w.team.modules.dialog.iface.IPositiveButtonDialogListener;
import j2w.team.modules.dialog.provided.ProgressDailogFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.J2WIPresenter;
import j2w.team.mvp.presenter.J2WPresenterProxy;

/**
 * Activity 基类
 * 启动顺序: 布局 -> ActionBar -> 注入 -> Presenter -> 入栈 -> EventBus -> initData
 */
public abstract class J2WActivity<T extends J2WIPresenter> extends AppCompatActivity implements J2WIViewActivity, IPositiveButtonDialogListener,
        INegativeButtonDialogListener {

    /**
     * Obtained from J2WPresenterProxy in onCreate; null before that.
     */
    private T mPresenter;

    /**
     * 状态布局容器 activityState() 为true时使用
     */
    private ViewAnimator mViewAnimator;

    /**
     * 进度对话框
     */
    private ProgressDailogFragment mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflate order below sets the indices used by showLoading (0), showContent (1),
        // showEmpty (2) and showError (3); changing the order shifts which layout each method
        // shows.
        if (activityState()) {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.j2w_fragment_main, null);
            mViewAnimator = (ViewAnimator) view.findViewById(android.R.id.home);
            inflater.inflate(fragmentLoadingLayout(), mViewAnimator, true);
            inflater.inflate(layoutId(), mViewAnimator, true);
            inflater.inflate(fragmentEmptyLayout(), mViewAnimator, true);
            inflater.inflate(fragmentErrorLayout(), mViewAnimator, true);
            setContentView(view);
        } else {
            setContentView(layoutId());
        }
        // Runs after setContentView because the support ActionBar exists only once content is
        // installed, and before injection so views from a custom bar layout exist when ButterKnife
        // binds.
        initActionBar();
        ButterKnife.inject(this);
        // Created before pushActivity and initData, so subclass setup in initData can use
        // getPresenter().
        mPresenter = (T) J2WPresenterProxy.create(this);
        // Adds this activity to the screen helper; popActivity in onDestroy removes it again.
        J2WHelper.getScreenHelper().pushActivity(this);
        if (isOpenEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
    }

    /**
     * ActionBar 初始化，在注入之前调用；带ActionBar的子类覆盖
     */
    public void initActionBar() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks the bus itself rather than isOpenEventBus, so unregistering matches the
        // registration that actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        J2WPresenterProxy.detach(mPresenter);
        J2WHelper.getScreenHelper().popActivity(this);
    }

    @Override
    public int layoutId() {
        return R.layout.j2w_layout_default;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean activityState() {
        // False by default: the layout is set directly and the show methods do nothing.
        return false;
    }

    @Override
    public boolean isOpenEventBus() {
        return false;
    }

    @Override
    public int fragmentLoadingLayout() {
        return R.layout.j2w_fragment_loading;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.j2w_fragment_empty;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.j2w_fragment_error;
    }

    public T getPresenter() {
        return mPresenter;
    }

    /**
     * Simple class name; J2WTabHostABActivity passes it to its pager adapter.
     */
    public String initTag() {
        return getClass().getSimpleName();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentManager getFManager() {
        return getSupportFragmentManager();
    }

    // 状态布局

    @Override
    public void showLoading() {
        if (mViewAnimator != null) {
            mViewAnimator.setDisplayedChild(0);
        }
    }

    @Override
    public void showContent() {
        if (mViewAnimator != null) {
            mViewAnimator.setDisplayedChild(1);
        }
    }

    @Override
    public void showEmpty() {
        if (mViewAnimator != null) {
            mViewAnimator.setDisplayedChild(2);
        }
    }

    @Override
    public void showError() {
        if (mViewAnimator != null) {
            mViewAnimator.setDisplayedChild(3);
        }
    }

    @Override
    public boolean isShowContent() {
        // Without state layouts the content is always visible, so this returns true.
        return mViewAnimator == null || mViewAnimator.getDisplayedChild() == 1;
    }

    // 进度对话框 同时只有一个

    @Override
    public void loading() {
        // Uses the built-in j2w_loading string and lets the user cancel.
        loading(getString(R.string.j2w_loading), true);
    }

    @Override
    public void loading(String message) {
        loading(message, true);
    }

    @Override
    public void loading(String message, boolean cancelable) {
        // A second call while a dialog is open is ignored, its message included; use
        // replaceLoading to change the text.
        if (mProgressDialog != null) {
            return;
        }
        mProgressDialog = ProgressDailogFragment.newInstance(message, cancelable);
        mProgressDialog.show(getSupportFragmentManager(), "j2w_loading");
    }

    @Override
    public void replaceLoading(String message) {
        // Opens a cancelable dialog when none is open, otherwise changes the text of the open one.
        if (mProgressDialog == null) {
            loading(message);
        } else {
            mProgressDialog.setMessage(message);
        }
    }

    @Override
    public void loadingClose() {
        if (mProgressDialog != null) {
            // Allowing state loss lets it close after onSaveInstanceState, e.g. when a request
            // finishes in the background; clearing the field lets the next loading call show a new
            // dialog.
            mProgressDialog.dismissAllowingStateLoss();
            mProgressDialog = null;
        }
    }

    @Override
    public void activityFinish() {
        finish();
    }

    // 提交Fragment 默认容器为 j2w_layout_default 中的 j2w_home

    @Override
    public void commitFragment(Fragment fragment) {
        // The tag defaults to the fragment's simple class name.
        commitFragment(R.id.j2w_home, fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void commitFragment(Fragment fragment, String tag) {
        commitFragment(R.id.j2w_home, fragment, tag);
    }

    @Override
    public void commitFragment(int layoutId, Fragment fragment) {
        commitFragment(layoutId, fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void commitFragment(int layoutId, Fragment fragment, String tag) {
        // replace removes any fragments already in the container; commitAllowingStateLoss avoids
        // an IllegalStateException after state is saved, but the change can be lost if the
        // activity is restored.
        getSupportFragmentManager().beginTransaction().replace(layoutId, fragment, tag).commitAllowingStateLoss();
    }

    @Override
    public void commitBackStackFragment(Fragment fragment) {
        commitBackStackFragment(R.id.j2w_home, fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void commitBackStackFragment(Fragment fragment, String tag) {
        commitBackStackFragment(R.id.j2w_home, fragment, tag);
    }

    @Override
    public void commitBackStackFragment(int layoutId, Fragment fragment) {
        commitBackStackFragment(layoutId, fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void commitBackStackFragment(int layoutId, Fragment fragment, String tag) {
        // The back-stack entry is named by the same tag, so Back pops this replace and restores
        // the previous fragment.
        getSupportFragmentManager().beginTransaction().replace(layoutId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    @Override
    public void intent2Activity(Class<?> clazz) {
        intent2Activity(clazz, null);
    }

    @Override
    public void intent2Activity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    // 权限申请结果 交给 PermissionUtils 回调申请方

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super keeps the framework's own dispatch first, then PermissionUtils routes the result
        // to whoever asked for the permission.
        PermissionUtils.getInstance().parsePermissionResultData(requestCode, permissions, grantResults, this);
    }

    // 对话框回调

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Request codes not listed here are ignored; subclasses handle their own by overriding.
        switch (requestCode) {
            case 13332: // 权限提示: 去设置
                // Opens the system settings page for this app's package, where the user can grant
                // the permission.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
                break;
            case 19998: // 程序出现异常: 退出当前页面
                finish();
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
    }
}
