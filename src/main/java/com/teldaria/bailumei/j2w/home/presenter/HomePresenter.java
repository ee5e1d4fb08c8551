/*
 * Runs the home activity's tab pager and app-wide actions. getModelPager builds the five tabs at
 * start, each through createViewPagerModel, putting a login page in the order and me tabs when no
 * user is known; loginStatusHome and notLoggedHome later rebuild just those two tabs and hand them
 * to the view. logout implements a press-twice-to-exit window, initUmengUpdate configures the
 * update check and its callback, and getYouzanLoginMessage opens the mall page with or without
 * user info.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import android.content.Context;
import android.os.SystemClock;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.j2w.common.dialog.UpdateDialog;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.home.IHomeActivity;
import com.teldaria.bailumei.j2w.home.fragment.BeautyListFragment;
import com.teldaria.bailumei.j2w.home.fragment.MainFragment;
import com.teldaria.bailumei.j2w.home.fragment.MyInfoFragment;
import com.teldaria.bailumei.j2w.home.fragment.OrderFragment;
import com.teldaria.bailumei.j2w.home.model.HomeConstants;
import com.teldaria.bailumei.j2w.home.model.ModelHome;
import com.teldaria.bailumei.j2w.login.fragment.LoginByMessageFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.web.fragment.WebFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.threadpool.BackgroundType;
import j2w.team.modules.threadpool.J2WStack;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;

import org.apache.commons.lang.StringUtils;

public class HomePresenter extends BailumeiPresenter<IHomeActivity> implements IHomePresenter {

    /**
     * Set while the two-second exit window is open; a second logout call inside it calls
     * popAllActivityExceptMain.
     */
    private Boolean isExit = false;

    @Background(BackgroundType.WORK)
    @J2WStack
    @Override
    public void logout() {
        if (!isExit) {
            isExit = true;
            J2WToast.show("再按一次退出程序");
            try {
                // Holds the exit window open for two seconds before isExit is cleared; an
                // interrupt during the wait pops the activities at once, as a second call would.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                J2WHelper.getScreenHelper().popAllActivityExceptMain(null);
            }

            isExit = false;
        } else {
            J2WHelper.getScreenHelper().popAllActivityExceptMain(null);
        }

    }

    @Override
    public ModelPager[] getModelPager() {
        ModelPager homeFragment = createViewPagerModel(HomeConstants.TAB_INDEX_HOME);
        homeFragment.fragment = new MainFragment();

        ModelPager buslinessFragment = createViewPagerModel(HomeConstants.TAB_INDEX_BUSINESS);
        String url = AppConfig.getInstance().getYouzanMallUrl();
        // The mall tab is a web page whose address is read from AppConfig when the pagers are
        // built, shown with the login-by-message action-bar state.
        buslinessFragment.fragment = WebFragment.getInstance(url, HomeConstants.ACTIONBAR_STATE_LOGINBYMESSAGE);

        ModelPager beautyFragment = createViewPagerModel(HomeConstants.TAB_INDEX_BEAUTICIAN);
        beautyFragment.fragment = new BeautyListFragment();

        ModelPager orderFragment = createViewPagerModel(HomeConstants.TAB_INDEX_ORDER);
        // The login page is used only when both checks find no user: an empty stored user name and
        // a userId of 0. Either one alone counts as logged in here.
        if (!StringUtils.isNotEmpty(AppConfig.getInstance().userName) && UserConfig.getInstance().userId == 0) {
            orderFragment.fragment = new LoginByMessageFragment();
        } else {
            orderFragment.fragment = new OrderFragment();
        }

        ModelPager myInfoFragment = createViewPagerModel(HomeConstants.TAB_INDEX_ME);
        if (!StringUtils.isNotEmpty(AppConfig.getInstance().userName) && UserConfig.getInstance().userId == 0) {
            myInfoFragment.fragment = new LoginByMessageFragment();
        } else {
            myInfoFragment.fragment = new MyInfoFragment();
        }

        return new ModelPager[] {
                homeFragment, buslinessFragment, beautyFragment, orderFragment, myInfoFragment
        };
    }

    @Override
    public ModelPager createViewPagerModel(int index) {
        ModelPager pager = new ModelPager();
        pager.position = index;
        // index must be one of the TAB_INDEX values, 0 to 4; anything else throws
        // ArrayIndexOutOfBoundsException from these arrays.
        pager.icon = HomeConstants.ICON_TABS[index];
        pager.iconDefault = HomeConstants.ICON_DEFAULT_TABS[index];
        // Resolves the title through the view's Context, so a view must be attached when this is
        // called.
        pager.title = getView().getContext().getString(HomeConstants.TITLE_TABS[index]);
        return pager;
    }

    @Override
    public void loginStatusHome() {
        ModelPager orderFragment    = createViewPagerModel(HomeConstants.TAB_INDEX_ORDER);
        // Unlike getModelPager, only the stored user name decides here; userId is not consulted,
        // so an id without a name yields the login page.
        if (StringUtils.isNotEmpty(AppConfig.getInstance().userName)) {
            orderFragment.fragment = new OrderFragment();
        } else {
            orderFragment.fragment = new LoginByMessageFragment();
        }

        ModelPager myInfoFragment = createViewPagerModel(HomeConstants.TAB_INDEX_ME);
        if (StringUtils.isNotEmpty(AppConfig.getInstance().userName)) {
            myInfoFragment.fragment = new MyInfoFragment();
        } else {
            myInfoFragment.fragment = new LoginByMessageFragment();
        }
        getView().replaceViewPageItem(orderFragment, myInfoFragment);
    }

    @Override
    public void notLoggedHome() {
        ModelPager orderFragment = createViewPagerModel(HomeConstants.TAB_INDEX_ORDER);
        orderFragment.fragment = new LoginByMessageFragment();

        ModelPager myInfoFragment = createViewPagerModel(HomeConstants.TAB_INDEX_ME);
        myInfoFragment.fragment = new LoginByMessageFragment();

        getView().replaceViewPageItem(orderFragment, myInfoFragment);
    }

    @Background
    @Override
    public void initUmengUpdate() {
        SystemClock.sleep(2000);
        final Context context = J2WHelper.getInstance().getApplicationContext();
        // 是否只能在wifi下进行版本检测
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDeltaUpdate(true); // 开启增量更新功能
        UmengUpdateAgent.setUpdateAutoPopup(false); // 不自动弹出升级对话框
        UmengUpdateAgent.update(context);

        // The online config value named by uMengUpdateApp becomes the dialog message; when it is
        // empty no listener is registered, so this code gets no callback for the update result.
        final String msg = MobclickAgent.getConfigParams(context, BailumeiApplication.getAppContext().uMengUpdateApp());

        // 升级更新回调接口
        if (!StringUtils.isEmpty(msg)) {
            UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                @Override
                public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                    switch (updateStatus) {
                        // Status 0 opens UpdateDialog with the response and the config message;
                        // status 4 pops every activity except the main one; other statuses are
                        // ignored.
                        case 0: // has update
                            UpdateDialog.show(updateInfo, msg);
                            break;
                        case 4:
                            J2WHelper.getScreenHelper().popAllActivityExceptMain(null);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void intent2View(ModelHome.AtUpShowVoEntity atUpShowVo) {
        // Only a non-null entity posts the event, and the event is created with no arguments, so
        // none of the entity's fields travel with it.
        if (atUpShowVo != null) {
            J2WHelper.eventPost(new HomeEvent.AtUpShowVo());
        }
    }

    @Background
    @Override
    public void getYouzanLoginMessage() {

        // loadYouzanLoginMessage is inherited; when it returns true the stored mall user info goes
        // to the view, otherwise null, so the view opens the mall either way.
        if (loadYouzanLoginMessage()) {
            getView().openYouzanMall(UserConfig.getInstance().getYouzanUserInfo());
        } else {
            getView().openYouzanMall(null);
        }
    }

}
