/*
 * Settings screen: a J2WFragment whose presenter comes from SetUpPresenter through the @Presenter
 * annotation, with its rows wired to onClick by the generated injector. On start it runs a silent
 * update check and shows the result in mSetUpdateText, and tapping the update row runs a second,
 * visible check. The about, service and help rows open WebViewActivity with a URL and a state
 * number. The password row pushes AboutPwdFragment. The logout row opens a confirm dialog whose
 * positive button logs out through the presenter, posts logout and zero-coupon events, and closes
 * every activity except HomeActvity.
 */
package com.teldaria.bailumei.j2w.setup.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.aboutpwd.fragment.AboutPwdFragment;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.UserEvent;
import com.teldaria.bailumei.j2w.common.model.Constants;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.setup.presenter.ISetUpPresenter;
import com.teldaria.bailumei.j2w.setup.presenter.SetUpPresenter;
import com.teldaria.bailumei.j2w.web.WebViewActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(SetUpPresenter.class)
public class SetUpFragment extends J2WFragment<ISetUpPresenter> implements ISetUpFragment {


    /**
     * The injector assigns and later nulls these fields by name, so a rename here must match
     * SetUpFragment$$ViewInjector.
     */
    @InjectView(R.id.set_update)
    RelativeLayout mSetUpdateLayout;


    @InjectView(R.id.set_about_me)
    RelativeLayout mSetAboutMe;

    @InjectView(R.id.set_update_pas)
    RelativeLayout mSetUpdatePas;

    @InjectView(R.id.set_service)
    RelativeLayout mSetService;

    @InjectView(R.id.set_update_text)
    TextView mSetUpdateText;

    @InjectView(R.id.set_logout)
    TextView mSetLogout;

    /**
     * Guards the update row against overlapping checks. It stays false until a check's listener
     * reports back and is set false again when a manual check starts, so a tap during either check
     * only shows the busy toast.
     */
    private boolean isUpdate;

    @Override
    public int layoutId() {
        return R.layout.layout_set;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }


    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Auto popup is off, so this first check is silent and only updates the label; onClick
        // turns the popup back on for the manual check.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.update(getContext());
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                // Set before the null check, so the update row becomes usable even when the view
                // has already been torn down.
                isUpdate = true;
                // The callback can arrive after reset has nulled the view fields, so the label is
                // only touched while it still exists.
                if(mSetUpdateText != null){
                    switch (updateStatus) {
                        case 0: // has update
                            mSetUpdateText.setText("有新版本哦，点击更新");
                            break;
                        default:
                            // Any status other than 0 shows the current version name in place of
                            // the update prompt.
                            mSetUpdateText.setText(Constants.getAppVersionName());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("设置");
    }

    @Override
    @OnClick({R.id.set_update, R.id.set_about_me, R.id.set_update_pas, R.id.set_service
            , R.id.set_logout, R.id.set_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_update:
                // Example: the initial check returns and isUpdate is true. The first tap sets it
                // false and starts a check. A second tap before the result arrives takes the else
                // branch and only toasts, and when the result arrives isUpdate is true again.
                if(isUpdate){
                    isUpdate = false;
                    // For this user-started check, status 0 opens the update dialog explicitly,
                    // and any other status toasts the version string.
                    UmengUpdateAgent.setUpdateAutoPopup(true);
                    UmengUpdateAgent.update(getContext());
                    UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                        @Override
                        public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                            isUpdate = true;
                            switch (updateStatus) {
                                case 0: // has update
                                    UmengUpdateAgent.showUpdateDialog(getContext(), updateInfo);
                                    break;
                                default:
                                    J2WToast.show(getResources().getString(R.string.version));
                                    break;
                            }
                        }
                    });
                }else{
                    J2WToast.show(getResources().getString(R.string.UMToast_IsUpdating));
                }

                break;
            case R.id.set_about_me:
                // Built on the current base URL from UrlUtils, so the page follows whichever
                // server it points at. All three web rows use the same BUNDLE_URL_KEY and
                // BUNDLE_STATE keys and differ only in URL and state number.
                String url_story = UrlUtils.getCurrentUrl() + "/coupon/open/pg/story";
                Bundle bundleAboutMe = new Bundle();
                bundleAboutMe.putString("BUNDLE_URL_KEY", url_story);
                bundleAboutMe.putInt("BUNDLE_STATE", 24);
                J2WHelper.intentTo(WebViewActivity.class, bundleAboutMe);
                break;
            case R.id.set_update_pas:
                Bundle bundle = new Bundle();
                bundle.putInt("dispatch_code", 1);
                // dispatch_code goes to AboutPwdFragment, which is committed onto the back stack
                // so Back returns to this screen.
                commitBackStackFragment(AboutPwdFragment.getInstance(bundle));
                break;
            case R.id.set_help:
                // 使用帮助
                String helpUrl = AppConfig.getInstance().getUseHelpUrl();
                Bundle help = new Bundle();
                help.putString("BUNDLE_URL_KEY", helpUrl);
                help.putInt("BUNDLE_STATE", 36);
                J2WHelper.intentTo(WebViewActivity.class, help);
                break;

            case R.id.set_service:
                String serviceUrl = UrlUtils.getCurrentUrl() + "/coupon/open/pg/chengnuo";
                Bundle bundleService = new Bundle();
                bundleService.putString("BUNDLE_URL_KEY", serviceUrl);
                bundleService.putInt("BUNDLE_STATE", 20);
                J2WHelper.intentTo(WebViewActivity.class, bundleService);
                break;

            case R.id.set_logout:
                // setTargetFragment(this, 0) sends the dialog's button result back to this
                // fragment's onPositiveButtonClicked with request code 0. showAllowingStateLoss
                // lets the dialog appear even after the fragment's state has been saved.
                SimpleDialogFragment.createBuilder()
                        .setTitle("提示").setMessage("确认退出当前账号吗？")
                        .setTargetFragment(this, 0)
                        .setNegativeButtonText("取消")
                        .setPositiveButtonText("确定").showAllowingStateLoss();
                break;
        }
    }

    /**
     * This fragment targets only the logout dialog, so requestCode is not checked.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        // logoutUser is marked @Background in the presenter, and nothing after this line uses its
        // outcome.
        getPresenter().logoutUser();
        J2WHelper.eventPost(new HomeEvent.LogoutEvent());
        UserEvent.CouponEvent couponEvent = new UserEvent.CouponEvent();
        // A count of 0 tells CouponEvent subscribers the signed-out user has no coupons.
        couponEvent.couponCount = 0;
        J2WHelper.eventPost(couponEvent);
        // Closes every activity except HomeActvity, leaving the user on the home screen.
        J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
    }
}
