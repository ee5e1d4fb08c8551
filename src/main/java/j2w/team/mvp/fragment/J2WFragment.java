/*
 * Base fragment for the MVP views. onCreate builds the presenter through J2WPresenterProxy, and
 * onCreateView inflates either a four-child ViewAnimator of loading, content, empty and error
 * layouts or the plain layoutId. onActivityCreated optionally registers with EventBus before
 * calling initData. Inside J2WFragmentPagerAdapter, pages get updateActionBar and
 * onFragmentRestart calls on selection. Progress dialogs, titles and finishing go through the
 * hosting activity when it implements the matching interface. onDestroyView resets ButterKnife and
 * unregisters EventBus, and onDestroy detaches the presenter.
 */
package j2w.team.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import j2w.team.R;
import j2w.team.common.log.L;
import j2w.team.modules.dialog.iface.IDialogCancelListener;
import j2w.team.modules.dialog.iface.INegativeButtonDialogListener;
import j2w.team.modules.dialog.iface.IPositiveButtonDialogListener;
import j2w.team.mvp.J2WIView;
import j2w.team.mvp.J2WIViewABActivity;
import j2w.team.mvp.J2WIViewActivity;
import j2w.team.mvp.presenter.J2WIPresenter;
import j2w.team.mvp.presenter.J2WPresenterProxy;

/**
 * Fragment 基类
 * 状态布局: 0 加载 1 内容 2 空 3 错误
 */
public abstract class J2WFragment<T extends J2WIPresenter> extends Fragment implements J2WIViewFragment, IPositiveButtonDialogListener,
        INegativeButtonDialogListener, IDialogCancelListener, View.OnClickListener, View.OnTouchListener {

    /**
     * 布局
     */
    protected View mContentView;

    /**
     * 状态布局容器
     */
    protected ViewAnimator mViewAnimator;

    private T mPresenter;

    @Override
    public abstract int layoutId();

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * True selects initLayout with its state children; false selects initNotState, which leaves
     * mViewAnimator null so the show methods do nothing.
     */
    @Override
    public boolean fragmentState() {
        return true;
    }

    /**
     * Returning true registers this fragment with the default EventBus in onActivityCreated.
     */
    @Override
    public boolean isOpenEventBus() {
        return false;
    }

    @Override
    public void onActionBar() {
    }

    @Override
    public void setActivityTitle(String title) {
        // Code 0 is passed when the caller gives none.
        setActivityTitle(title, 0);
    }

    @Override
    public void setActivityTitle(String title, int code) {
        // Nothing happens when the activity does not implement J2WIViewABActivity.
        if (getActivity() instanceof J2WIViewABActivity) {
            ((J2WIViewABActivity) getActivity()).setActionbarTitle(title, code);
        }
    }

    @Override
    public String initTag() {
        return getClass().getSimpleName();
    }

    @Override
    public int fragmentLoadingLayout() {
        // Zero means use the activity's layout, or the built-in default when the activity is not a
        // J2WIViewActivity; the next two work the same way.
        return 0;
    }

    @Override
    public int fragmentEmptyLayout() {
        return 0;
    }

    @Override
    public int fragmentErrorLayout() {
        return 0;
    }

    /**
     * 是否透明背景
     */
    public boolean isFragmentBackground() {
        return false;
    }

    /**
     * 按键 - 返回true表示已处理
     */
    public boolean onJ2WKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public T getPresenter() {
        return mPresenter;
    }

    public View getContentView() {
        return mContentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, which runs before onCreateView, so layout and
        // initData code can already use getPresenter.
        mPresenter = (T) J2WPresenterProxy.create(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.tag(initTag());
        L.i("Fragment-onCreateView()");
        if (fragmentState()) {
            initLayout(inflater, container);
        } else {
            initNotState(inflater, container);
        }
        // Applied after either layout path, so both kinds of layout get the transparent
        // background.
        if (isFragmentBackground()) {
            mContentView.setBackgroundColor(Color.TRANSPARENT);
        }
        // 根布局接收触摸 不透传到下层
        mContentView.setClickable(true);
        // onTouch returns false by default, so the clickable root still consumes the touch itself.
        mContentView.setOnTouchListener(this);
        // Injection runs after the state children are inflated, so ButterKnife also finds views
        // inside the layoutId content.
        ButterKnife.inject(this, mContentView);
        return mContentView;
    }

    /**
     * 状态布局: 依次加入 加载、内容、空、错误 布局，为0时使用Activity的布局
     */
    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container) {
        mContentView = inflater.inflate(R.layout.j2w_fragment_main, container, false);
        // The ViewAnimator in the shell layout has the id android.R.id.home; the inflation order
        // below fixes child indexes 0 to 3 for loading, content, empty and error.
        mViewAnimator = (ViewAnimator) ButterKnife.findById(mContentView, android.R.id.home);
        J2WIViewActivity j2WIViewActivity = getActivity() instanceof J2WIViewActivity ? (J2WIViewActivity) getActivity() : null;
        inflater.inflate(fragmentLoadingLayout() == 0 ? loadingLayout(j2WIViewActivity) : fragmentLoadingLayout(), mViewAnimator, true);
        inflater.inflate(layoutId(), mViewAnimator, true);
        inflater.inflate(fragmentEmptyLayout() == 0 ? emptyLayout(j2WIViewActivity) : fragmentEmptyLayout(), mViewAnimator, true);
        inflater.inflate(fragmentErrorLayout() == 0 ? errorLayout(j2WIViewActivity) : fragmentErrorLayout(), mViewAnimator, true);
    }

    private int loadingLayout(J2WIViewActivity activity) {
        return activity == null ? R.layout.j2w_fragment_loading : activity.fragmentLoadingLayout();
    }

    private int emptyLayout(J2WIViewActivity activity) {
        return activity == null ? R.layout.j2w_fragment_empty : activity.fragmentEmptyLayout();
    }

    private int errorLayout(J2WIViewActivity activity) {
        return activity == null ? R.layout.j2w_fragment_error : activity.fragmentErrorLayout();
    }

    /**
     * 无状态布局
     */
    @Override
    public void initNotState(LayoutInflater inflater, ViewGroup container) {
        mContentView = inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check avoids a second registration when the view is recreated and
        // onActivityCreated runs again.
        if (isOpenEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData runs after registration, so the fragment is already subscribed while it sets
        // up.
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ViewPager 中只有当前页调用
        if (getUserVisibleHint()) {
            // Non-current pager pages are marked not user-visible by the adapter, so resuming them
            // does not touch the ActionBar.
            onActionBar();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除注入：页面销毁后的回调（定时器、更新检查）以 null 判断视图已不在
        ButterKnife.reset(this);
        // Unregistering here pairs with registering in onActivityCreated, which runs once per
        // created view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in onCreate.
        J2WPresenterProxy.detach(mPresenter);
    }

    // ViewPager 页面

    /**
     * 页面选中时更新ActionBar
     */
    public void updateActionBar() {
        onActionBar();
    }

    /**
     * 页面再次选中
     *
     * @param position 位置
     */
    public void onFragmentRestart(int position) {
    }

    /**
     * 是否在重新显示时加载数据
     */
    public boolean isAddDelayedData() {
        return false;
    }

    /**
     * 使用延迟加载且为当前显示的页面
     */
    public boolean getDelayeDateState() {
        // True only for pages that opted in and are currently the user-visible page.
        return isAddDelayedData() && getUserVisibleHint();
    }

    // 状态布局

    @Override
    public void showLoading() {
        if (mViewAnimator != null) {
            // Index 0 is the loading child; showContent, showEmpty and showError use 1, 2 and 3,
            // following the inflation order in initLayout.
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
        // Without a state layout, the content counts as always shown.
        return mViewAnimator == null || mViewAnimator.getDisplayedChild() == 1;
    }

    // 进度对话框 - 由Activity显示

    @Override
    public void loading() {
        // Dialogs are delegated to the activity; the call does nothing when the activity is not a
        // J2WIView, including when it is detached and getActivity returns null.
        if (getActivity() instanceof J2WIView) {
            ((J2WIView) getActivity()).loading();
        }
    }

    @Override
    public void loading(String message) {
        if (getActivity() instanceof J2WIView) {
            ((J2WIView) getActivity()).loading(message);
        }
    }

    @Override
    public void loading(String message, boolean cancelable) {
        if (getActivity() instanceof J2WIView) {
            ((J2WIView) getActivity()).loading(message, cancelable);
        }
    }

    @Override
    public void replaceLoading(String message) {
        if (getActivity() instanceof J2WIView) {
            ((J2WIView) getActivity()).replaceLoading(message);
        }
    }

    @Override
    public void loadingClose() {
        if (getActivity() instanceof J2WIView) {
            ((J2WIView) getActivity()).loadingClose();
        }
    }

    @Override
    public void activityFinish() {
        // Skipped when the fragment is detached from its activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public FragmentManager getFManager() {
        return getActivity().getSupportFragmentManager();
    }

    // 提交Fragment

    @Override
    public void commitFragment(Fragment fragment) {
        // Uses the default container R.id.j2w_home and the fragment's simple class name as its
        // tag.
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
        // replace swaps out whatever fragment is in the container, and commitAllowingStateLoss
        // lets this run after state was saved, though such a change can be lost on restore.
        getFManager().beginTransaction().replace(layoutId, fragment, tag).commitAllowingStateLoss();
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
        // The tag is also the back stack entry name, so popping by that name returns to the state
        // before this replace.
        getFManager().beginTransaction().replace(layoutId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    @Override
    public void intent2Activity(Class<?> clazz) {
        intent2Activity(clazz, null);
    }

    @Override
    public void intent2Activity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 根布局触摸
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Override to watch touches on the root; returning true would skip the root's own click
        // handling.
        return false;
    }

    // 对话框回调

    @Override
    public void onPositiveButtonClicked(int requestCode) {
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
    }

    @Override
    public void onCancelled(int requestCode) {
    }
}
