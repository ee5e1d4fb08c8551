/*
 * Runs the tabbed home screen: a tab host activity driven by a presenter, with a custom action bar
 * whose widgets are bound by the view injector. Tab selection goes through onExtraPageSelected,
 * which fades the tab indicators and logs the tab. For tab 1 it also asks the presenter for user
 * info, which comes back in handleUserInfo and opens the business page. setActionbarTitle
 * rearranges the bar for a type code. Event-bus onEvent handlers react to login, logout, message
 * counts, badges, share data and tab-switch requests, and dialog callbacks route share and call
 * actions to the presenter. Methods share the cached web fragment and WebView, the fourth tab's
 * badge view, the popup window, the last share data and a one-shot deep-link flag.
 */
package com.teldaria.bailumei.j2w.home;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import events.AddressEvents;
import events.ImStateEvents;
import events.LoginEvents;
import events.ShareEvents;

import utils.DeepLinkHandler;
import utils.EventTracker;

import model.PopupModel;
import model.TabConfig;
import model.UserInfoModel;

import presenter.HomePresenter;
import presenter.HomePresenterClass;

import config.AppConfig;
import config.BadgeState;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.home.fragment.MyInfoFragment;
import com.teldaria.bailumei.j2w.im.utils.RongUtils;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.morecity.CityActivity;
import com.teldaria.bailumei.j2w.search.HomeSearchActivity;
import com.teldaria.bailumei.j2w.setup.SetUpActivity;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;
import com.teldaria.bailumei.j2w.web.fragment.WebFragment;
import com.nineoldandroids.view.ViewHelper;

import session.UserProfile;
import session.UserSession;

import share.ShareInfo;

import io.rong.imkit.RongIM;

import j2w.team.common.log.L;
import j2w.team.common.utils.PermissionUtils;
import j2w.team.mvp.J2WTabHostABActivity;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.io.File;

/**
 * 首页页面，包含多个 Tab
 */
@Presenter(HomePresenterClass.class)
public class HomeActivity extends J2WTabHostABActivity<HomePresenter> implements HomeView {


    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * These eight fields are set by the view injector's inject and set back to null by its reset,
     * so they can only be used between those two calls.
     */
    @InjectView(android.R.id.title)
    TextView title;

    @InjectView(R.id.rl_im_container)
    RelativeLayout rl_im_container;

    @InjectView(R.id.view_message)
    View view_message;

    @InjectView(R.id.rl_actionbar)
    RelativeLayout rl_actionbar;

    @InjectView(R.id.actionbar_left_city)
    TextView actionbarLeftCity;

    @InjectView(R.id.actionbar_right)
    ImageView actionbarRight;

    @InjectView(R.id.actionbar_string_right)
    TextView actionbar_string_right;

    @InjectView(R.id.ll_home_search)
    LinearLayout ll_home_search;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_login;
    }

    @Override
    public int getTabsContentLayout() {
        return R.layout.new_layout_tab;
    }

    @Override
    public ModelPager[] initModelPagers() {
        return null;
    }

    /**
     * Time in milliseconds of the latest onResume. onKeyDown ignores Back for the first 1000 ms
     * after it.
     */
    long lastResumeTime;
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Checks the write-external-storage permission with request code 520. The result goes to a
        // CompleterClickListener built on this activity.
        PermissionUtils.getInstance()
                .checkPermission(this, new PermissionUtils.PermissionName[]{PermissionUtils.PermissionName.WRITE_EXTERNAL_STORAGE},
                        520, false, new CompleterClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void initTab(View v, ModelPager pager) {
        L.tag("HomeActvity");
        L.i("initTab");
        ((ImageView) v.findViewById(R.id.tab_imageview_selected)).setImageResource(pager.icon);
        ((ImageView) v.findViewById(R.id.tab_imageview)).setImageResource(pager.iconDefault);
        ((TextView) v.findViewById(R.id.tab_tv_selected)).setText(pager.title);
        ((TextView) v.findViewById(R.id.tab_tv)).setText(pager.title);

        // Tab 0 starts selected (selected views opaque, plain views transparent) and every other
        // tab starts the other way round, the same pattern updateTabIndicators applies later.
        if (pager.position == 0) {
            setTabAlpha(v, 1.0f, 0);
        } else {
            setTabAlpha(v, 0, 1.0f);
        }
        // Only the tab at position 3 supplies the badge view. Until that tab is built, douView
        // stays null, which is why every use of it checks for null.
        if (pager.position == 3) {
            douView = v.findViewById(R.id.tv_dou);
        }
    }

    /**
     * Found lazily the first time tab 1 is selected. Until then it is null, so the right
     * action-bar button and handleUserInfo do nothing for the web tab.
     */
    WebFragment webFragment;

    /**
     * Cached from webFragment once it has one. The logout handler clears its cache and cookies
     * only when it has been set.
     */
    private WebView webView;

    @Override
    public void onExtraPageSelected(View v, View old, int position, int oldPosition) {
        // Indicators are updated first for every position, including positions that get no further
        // handling.
        updateTabIndicators(position);
        // The bounds check stops a position beyond TabConfig.TabTitleIds from throwing before the
        // tracking call.
        if (position >= 0 && position < TabConfig.TabTitleIds.length) {
            EventTracker.trackEvent("newEntrance", "tab", getString(TabConfig.TabTitleIds[position]));
        }
        if (position == 1) {
            if (webFragment == null) {
                // Fragments are tagged with their class simple name plus the position, so tab 1
                // looks for the tag WebFragment1.
                webFragment = (WebFragment) getSupportFragmentManager().findFragmentByTag(WebFragment.class.getSimpleName() + position);
            }
            if (webView == null && webFragment != null) {
                webView = webFragment.getWebView();
            }
            if (webFragment != null && webView != null) {
                // The answer comes back through handleUserInfo, which opens the business page in
                // this fragment.
                getPresenter().requestUserInfo();
            }
        } else if (position == 3) {
            // Same tag rule, giving MyInfoFragment3, and the page is refreshed every time tab 3 is
            // shown.
            MyInfoFragment tabFragment = (MyInfoFragment) getSupportFragmentManager().findFragmentByTag(MyInfoFragment.class.getSimpleName() + position);
            if (tabFragment != null) {
                tabFragment.refresh();
            }
        }
    }

    @Override
    public void handleUserInfo(UserInfoModel.UserInfo userinfo) {
        // Does nothing unless the web tab has been opened at least once, since webFragment is only
        // set there.
        if (webFragment != null) {
            //已登录但商城用户未注册时，先用该 userinfo 注册商城用户
            if (userinfo != null && UserSession.getUser() == null) {
                UserProfile userProfile = new UserProfile();
                userProfile.setUserId(userinfo.userId);
                userProfile.setAvatar(userinfo.avatar);
                // gender is set only when it is a decimal integer string; otherwise it is left
                // unset and register still runs.
                try {
                    // Integer.parseInt also throws NumberFormatException for null, so a missing
                    // gender is logged and skipped like a value such as "male"; "1" would set 1.
                    int gender = Integer.parseInt(userinfo.gender);
                    userProfile.setGender(gender);
                } catch (NumberFormatException e) {
                    L.e("gender not set: " + userinfo.gender);
                }
                userProfile.setNickName(userinfo.nickName);
                userProfile.setTelephone(userinfo.telephone);
                userProfile.setUserName(userinfo.userName);
                // Unlike the other two branches, this one does not call openPage itself.
                UserSession.register(userProfile, new BackClickListener(this));
            } else if (userinfo != null && UserSession.getUser() != null) {
                webFragment.openPage(getString(R.string.business), AppConfig.getInstance().getBusinessUrl(), 0x38);
            } else {
                // Reached when userinfo is null: the stored session is cleared, then the business
                // page is opened without a user.
                L.e("-------用户未登录-------直接打开有赞");
                UserSession.logout(this);
                webFragment.openPage(getString(R.string.business), AppConfig.getInstance().getBusinessUrl(), 0x38);
            }
        }
    }

    @Override
    public void openRongView() {
        RongUtils.gotoRongView(4, getContext());
    }

    /**
     * Each tab stacks a selected and a plain icon and label, and opposite alphas switch between
     * them. A null tab view is ignored.
     */
    private void setTabAlpha(View v, float selected, float unSelect) {
        if (v != null) {
            ViewHelper.setAlpha((ImageView) v.findViewById(R.id.tab_imageview_selected), selected);
            ViewHelper.setAlpha((ImageView) v.findViewById(R.id.tab_imageview), unSelect);
            ViewHelper.setAlpha((TextView) v.findViewById(R.id.tab_tv_selected), selected);
            ViewHelper.setAlpha((TextView) v.findViewById(R.id.tab_tv), unSelect);
        }
    }

    /**
     * The base class handles the title first. Then type picks one of five layouts (8, 16, 24, 48,
     * 56); any other type leaves the bar as the base class left it.
     */
    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        switch (type) {
            case 8:
                applyStatusBarStyle(type);
                applyActionbarStyle(type);
                setTitle(String.valueOf(title));
                // This replaces the title just set, so under type 8 the bar always shows the app
                // name. onRestart relies on that text to recognise type 8.
                setTitle(getString(R.string.app_name));
                setTitleVisible(true);
                setLeftCityVisible(true);
                setRightStringVisible(false);

                setImContainerVisible(false);
                setSearchVisible(true);
                setRightVisible(false);
                // Type 8 is the only layout that shows the city with its drop-down arrow.
                setLeftCityWithIcon(AppConfig.getInstance().cityName, R.drawable.icon_down_arrow);
                break;
            case 16:
                applyStatusBarStyle(type);
                applyActionbarStyle(type);
                setTitle(String.valueOf(title));
                setTitleVisible(true);
                setLeftCityVisible(false);
                setRightVisible(false);

                setImContainerVisible(false);
                setSearchVisible(false);
                setRightStringVisible(false);
                break;
            case 24:
                applyStatusBarStyle(type);
                applyActionbarStyle(type);
                setTitle(String.valueOf(title));
                // setRightIcon also hides the text button, so this case needs no
                // setRightStringVisible(false).
                setRightIcon(R.drawable.selector_actionbar_home_right_set);
                setTitleVisible(true);

                // Shown only if IM is enabled in AppConfig; see setImContainerVisible.
                setImContainerVisible(true);

                setLeftCityVisible(false);
                setSearchVisible(false);
                setRightVisible(true);
                break;
            case 48:
                applyStatusBarStyle(type);
                applyActionbarStyle(type);
                setTitle(String.valueOf(title));
                setTitleVisible(true);
                setLeftCityVisible(false);
                setRightVisible(true);
                setImContainerVisible(false);
                setSearchVisible(false);
                setRightIcon(R.drawable.selector_actionbar_right_share);
                setRightStringVisible(false);
                break;
            // Only this layout shows the right-hand text button. The two style calls come in the
            // other order here, but they touch different views.
            case 56:
                applyActionbarStyle(type);
                applyStatusBarStyle(type);
                setTitle(String.valueOf(title));
                setRightStringVisible(true);
                setTitleVisible(true);
                setRightVisible(false);
                setLeftCityVisible(false);
                setImContainerVisible(false);
                setSearchVisible(false);
                break;
            default:
                break;

        }
    }

    private void setSearchVisible(boolean visible) {
        ll_home_search.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setImContainerVisible(boolean visible) {
        if (visible) {
            // Asking for visibility is not enough: an imEnabled of 0 keeps the container gone.
            rl_im_container.setVisibility(AppConfig.getInstance().imEnabled != 0 ? View.VISIBLE : View.GONE);
        } else {
            rl_im_container.setVisibility(View.GONE);
        }
    }

    private void applyActionbarStyle(int type) {
        ActionBar actionBar = getSupportActionBar();
        // With no support action bar, neither background changes, including rl_actionbar's.
        if (actionBar != null) {
            switch (type) {
                // Types 8 and 24 get the accent colour; every other type gets the white style.
                case 8:
                case 24:
                    rl_actionbar.setBackgroundColor(getResources().getColor(R.color.color_accent));
                    actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_maincolor));
                    break;
                default:
                    rl_actionbar.setBackgroundColor(getResources().getColor(R.color.white));
                    actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_background));
                    break;
            }
        }
    }

    private void applyStatusBarStyle(int type) {
        switch (type) {
            case 8:
            case 24:
                // setStatusBarColor exists from API 21, so older devices keep their default status
                // bar.
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.color_accent));
                }
                break;
            default:
                if (Build.VERSION.SDK_INT >= 21) {
                    // API 23 and above get a white bar, API 21 and 22 a black one.
                    getWindow().setStatusBarColor(Build.VERSION.SDK_INT >= 23 ? Color.WHITE : Color.BLACK);
                }
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        // Writes to the injected title view, not the activity's window title.
        this.title.setText(title);
    }

    @Override
    public void setLeftCity(String city) {
        actionbarLeftCity.setText(city);
        // Clearing the compound drawables removes any arrow left by setLeftCityWithIcon.
        actionbarLeftCity.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void setLeftCityWithIcon(String city, int resId) {
        actionbarLeftCity.setText(city);
        Drawable nav_up = getResources().getDrawable(resId);
        if (nav_up != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are
            // set from its minimum size. A null drawable just leaves the right slot empty.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        }
        actionbarLeftCity.setCompoundDrawables(null, null, nav_up, null);
    }

    @Override
    public void setLeftCityVisible(boolean visible) {
        actionbarLeftCity.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRightIcon(int iconResId) {
        // The icon and the text button share the right slot, so showing the icon hides the text.
        actionbarRight.setImageResource(iconResId);
        actionbarRight.setVisibility(View.VISIBLE);
        actionbar_string_right.setVisibility(View.GONE);
    }

    @Override
    public void setRightVisible(boolean visible) {
        actionbarRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRightStringVisible(boolean visible) {
        actionbar_string_right.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitleVisible(boolean visible) {
        title.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /***
     * 第 4 个 Tab 上的角标
     */
    public View douView;

    // 不保存实例状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Shows a full-screen popup whose picture is decoded from the event's file. A null event does
     * nothing; otherwise the event's picture and item must both be non-null.
     */
    private void showPopup(LoginEvents.PopupEvent event) {
        if (event == null) {
            return;
        }
        final File smallPicture = event.picture;
        final PopupModel.PopupItem item = event.item;
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.activity_popuppage, null);
        final ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        final ImageView iv_content = (ImageView) view.findViewById(R.id.iv_content);
        iv_content.setImageBitmap(BitmapFactory.decodeFile(smallPicture.getPath()));
        // Kept in popupWindow so dismissPopupWindow and onDestroy can close it. Showing another
        // popup replaces the reference.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        view.setFocusable(true);
        popupWindow.setContentView(view);
        // Anchored to ll_main, which must exist in the activity layout for showAtLocation.
        View parent = findViewById(R.id.ll_main);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        EventTracker.trackActivityEvent(this, "pop_show", item.shareTitle);
        iv_close.setOnClickListener(new InputClickListener(this, view));
        iv_content.setOnClickListener(new FilterTabClickListener2(this, item, view));
        // Grows the picture from 70% to full size around its centre; see scaleView.
        scaleView(iv_content, 0.7f, 1f, 0.7f, 1f);
    }

    private PopupWindow popupWindow;

    /**
     * Stops the scale animation on the view and closes the popup. It must only be called after
     * showPopup has created popupWindow.
     */
    public void dismissPopupWindow(View view) {
        view.clearAnimation();
        popupWindow.dismiss();
    }

    /**
     * The third and fourth arguments are the Y-axis start and end scales of ScaleAnimation, with
     * the pivot at the view's centre. The AnticipateOvershootInterpolator with tension 3.0 first
     * pulls below the start value, then overshoots the end before settling, all within 300 ms.
     */
    public void scaleView(View v, float startScale, float endScale, float bigFrontScale, float bigEndScale) {
        Animation anim = new ScaleAnimation(startScale, endScale, bigFrontScale, bigEndScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new AnticipateOvershootInterpolator(3.0f));
        anim.setDuration(300);
        v.startAnimation(anim);
    }

    public void onEvent(LoginEvents.PopupEvent event) {
        showPopup(event);
    }

    /**
     * Decides the fourth tab's badge from the shared BadgeState, not from the event. It is shown
     * if either count is positive, or if badgeState and badgeSwitch both equal 1; for example,
     * counts 0 with state 1 and switch 0 hide it.
     */
    public void onEvent(ImStateEvents.ImStateEvent event) {
        //判断是否显示角标
        if (BadgeState.getInstance().badgeCount > 0 || BadgeState.getInstance().extraBadgeCount > 0 || (BadgeState.getInstance().badgeState == 1 && BadgeState.getInstance().badgeSwitch == 1)) {
            if (douView != null) {
                douView.setVisibility(View.VISIBLE);
            }
        } else {
            if (douView != null) {
                douView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 未读消息数量变化事件
     */
    public void onEvent(LoginEvents.MessageCountEvent countEvent) {
        // Only a count of exactly 0 hides the unread dot; any other value shows it.
        if (countEvent.count == 0) {
            view_message.setVisibility(View.GONE);
        } else {
            view_message.setVisibility(View.VISIBLE);
        }
        //刷新角标
        onEvent(new ImStateEvents.ImStateEvent());
    }

    public void onEvent(LoginEvents.LogoutEvent logoutEvent) {
        if (douView != null) {
            douView.setVisibility(View.GONE);
        }
        // webView is only set if the web tab was opened, so cache and cookie clearing happen only
        // then.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroyDrawingCache();
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().startSync();
            CookieManager.getInstance().removeSessionCookie();
        }
        // Logout continues in this order: presenter, user session, then RongIM.
        getPresenter().logout();
        L.e("App退出登录，同时退出有赞商城.......");
        UserSession.logout(this);
        L.e("App退出登录，同时断开融云.......");
        RongIM.getInstance().logout();
    }

    /**
     * 登陆成功事件
     */
    public void onEvent(LoginEvents.LoginSuccessEvent loginEvent) {
        getPresenter().onLoginSuccess();
        L.i("登陆成功，顺便连接融云.......");
        // The login path connects RongIM with false, while ImConnectEvent and the IM container
        // click pass true.
        getPresenter().connectRongIM(false);
    }

    public void onEvent(LoginEvents.ImConnectEvent connectEvent) {
        getPresenter().connectRongIM(true);
    }

    /**
     * 首页加载完成事件
     */
    public void onEvent(LoginEvents.HomeDataLoadedEvent event) {
        L.i("首页数据加载完成了.......");
        Uri uri = getIntent().getData();
        // deepLinkHandled makes the launch intent's link run once per activity instance, and only
        // after the home data has loaded.
        if (uri != null && !deepLinkHandled) {
            deepLinkHandled = true;
            DeepLinkHandler.handle(uri, 1);
        }

    }

    /**
     * Tab切换事件
     */
    public void onEvent(LoginEvents.BookingSuccessEvent event) {
        // Each of these four handlers maps one event to a fixed tab index from 0 to 3.
        switchTab(0);
    }

    public void onEvent(LoginEvents.TabOneEvent event) {
        switchTab(1);
    }

    public void onEvent(LoginEvents.BookingFinishedEvent event) {
        switchTab(2);
    }

    public void onEvent(LoginEvents.TabThreeEvent event) {
        switchTab(3);
    }

    // 刷新左侧城市
    public void onEvent(AddressEvents.AddressSelectedEvent event) {
        setLeftCityWithIcon(AppConfig.getInstance().cityName, R.drawable.icon_down_arrow);
    }

    /***
     * 分享界面
     */
    private ShareInfo shareInfo;

    public void onEvent(ShareEvents.ShareDataEvent shareEvent) {
        // The share data is stored even when the dialog is not shown, so a later dialog callback
        // can still use it.
        shareInfo = shareEvent.shareInfo;
        // The dialog opens only when this activity is the one in front.
        if (J2WHelper.getScreenHelper().currentActivity() instanceof HomeActivity) {
            J2WHelper.showDialog(ShareDialog.class);
        }
    }

    private void switchTab(int position) {
        // The second argument to setIndex is always false here.
        setIndex(position, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key and never calls super.onKeyDown. Back opens the exit dialog
        // only if more than 1000 ms have passed since onResume: after a resume at t, a Back at
        // t+800 is ignored and one at t+1500 shows the dialog.
        long currentTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //页面恢复后 1 秒内不处理返回键
            if (currentTime - lastResumeTime > 1000) {
                getPresenter().showExitDialog();
            }
        }
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The title equals the app name only after a type 8 layout, so the city label is refreshed
        // from AppConfig only while that layout is showing.
        String city = title.getText().toString();
        if (getString(R.string.app_name).equals(city)) {
            setLeftCityWithIcon(AppConfig.getInstance().cityName, R.drawable.icon_down_arrow);
        }
    }

    @Override
    public void onPositiveButtonClicked(int from) {
        super.onPositiveButtonClicked(from);
        // from identifies the dialog: 44 shares, 80 asks the presenter to call the server, and any
        // other value only reaches super.
        switch (from) {
            case 44:
                shareTo(44);
                break;
            case 80:
                getPresenter().callBailumeiServer();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int from) {
        super.onNegativeButtonClicked(from);
        switch (from) {
            // The negative button of dialog 40 also shares, passing 40 on as the target.
            case 40:
                shareTo(40);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until a ShareDataEvent has supplied shareInfo. from goes to the presenter
     * unchanged.
     */
    private void shareTo(int from) {
        if (shareInfo != null) {
            getPresenter().shareWeb(from, shareInfo.getTitle(), shareInfo.getText(), shareInfo.getUrl(), shareInfo.getImageUrl());
        }
    }

    @Optional
    @OnClick({
            R.id.actionbar_right
    })
    public void onActionBarRightClick(View v) {
        // The action depends on the current page: tab 1 forwards to the web page's action-bar
        // callback, tab 3 opens settings, and other pages ignore the click.
        switch (pager.getCurrentItem()) {
            case 1:
                // webFragment may still be null if tab 1 was never selected through
                // onExtraPageSelected.
                if (webFragment != null && webFragment.getActionBarCallback() != null) {
                    webFragment.getActionBarCallback().onRightClick();
                }
                break;
            case 3:
                EventTracker.trackActivityEvent(J2WHelper.getScreenHelper().currentActivity(), "setting", "设置");
                J2WHelper.intentTo(SetUpActivity.class);
                break;
            default:
                break;
        }
    }

    @OnClick({
            R.id.actionbar_left_city,
            R.id.ll_home_search
    })
    public void onActionBarItemClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_left_city:
                EventTracker.trackEvent("newEntrance", "click", "切换城市");
                J2WHelper.intentTo(CityActivity.class);
                break;
            case R.id.ll_home_search:
                // The search screen receives an empty Bundle.
                Bundle bundle = new Bundle();
                J2WHelper.intentTo(HomeSearchActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Optional
    @OnClick({
            R.id.actionbar_string_right,
            R.id.rl_im_container
    })
    public void onActionbarClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_string_right:
                // Reuses the activity's launch extras, or a new Bundle if there are none, and sets
                // key_toWhere to 1 before opening login.
                Bundle login_extras = getIntent().getExtras();
                if (login_extras == null) {
                    login_extras = new Bundle();
                }
                login_extras.putInt("key_toWhere", 1);
                intent2Activity(LoginActivity.class, login_extras);
                break;
            case R.id.rl_im_container:
                // Same call as the ImConnectEvent handler, with true.
                getPresenter().connectRongIM(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the application-wide static fields and the shared BadgeState.
        BailumeiApplication.appData = null;
        BailumeiApplication.appTag = "";
        BailumeiApplication.appTimestamp = 0;
        BailumeiApplication.appStarted = false;
        BadgeState.getInstance().reset();
        // popupWindow is null if no popup was ever shown. Dismissing it keeps its window from
        // staying attached to a destroyed activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Becomes true at the first HomeDataLoadedEvent whose launch intent carries a link, and is
     * never reset in this class.
     */
    private boolean deepLinkHandled;

    private void updateTabIndicators(int selected) {
        // Walks every tab view in the strip, and only the selected index gets selected alpha. For
        // example, selecting 2 of 4 makes tabs 0, 1 and 3 show their plain icons.
        final int count = tabs.tabsContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (selected == i) {
                setTabAlpha(getTabsView(i), 1.0f, 0);
            } else {
                setTabAlpha(getTabsView(i), 0, 1.0f);
            }
        }
    }

}
