/*
 * Shows one store's detail screen. initData reads the store id from the launching intent and hands
 * the extras to the presenter. showStoreDetail then stores the returned StoreDetail and fills the
 * header views from it. Clicks run through onclickView and onClick, and the last step of the
 * store-dependent actions (photos, location, chat, call) does nothing until storeInfo or phones is
 * set. Location and phone actions go through PermissionUtils first, whose callback routes on
 * request codes 222 and 444. A reused menu popup slides in and out through animateView, and
 * updateHeaderAlpha cross-fades the plain and _black action-bar icon sets.
 */
package com.teldaria.bailumei.j2w.store;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.im.utils.RongUtils;
import com.teldaria.bailumei.j2w.location.LocationActivity;
import com.teldaria.bailumei.j2w.userinfo.dialog.CallDialog;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;

import com.teldaria.bailumei.j2w.common.event.BeautyEvent;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.im.model.MerchantImResult.ImChatInfo;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData.StoreDetail;
import com.teldaria.bailumei.j2w.store.presenter.StoreDetailsPresenter;
import com.teldaria.bailumei.j2w.store.presenter.StoreDetailsPresenterImpl;

import j2w.team.common.utils.PermissionUtils;
import j2w.team.common.widget.dragtoplayout.J2WDragTopLayoutNew;
import j2w.team.common.widget.percentlayout.PercentLinearLayout;
import j2w.team.mvp.J2WViewpagerActivity;
import j2w.team.mvp.adapter.DefaultCountPagerAdapter;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**
 * The framework annotation names StoreDetailsPresenterImpl as the presenter class. Every
 * getPresenter() call here uses the StoreDetailsPresenter interface.
 */
@Presenter(StoreDetailsPresenterImpl.class)
public class StoreDetailsActivity extends J2WViewpagerActivity<StoreDetailsPresenter> implements StoreDetailsView,
        CallDialog.OnItemChooseListener, PermissionUtils.PermissionCallback {

    // 根布局
    @InjectView(R.id.rl_main)
    RelativeLayout rl_main;

    /**
     * This back link is made visible in initData, and a click on it finishes the activity just as
     * rl_back does.
     */
    @InjectView(R.id.ll_error_back)
    LinearLayout ll_error_back;

    // 拖拽布局
    @InjectView(R.id.drag_layout_product_detail)
    J2WDragTopLayoutNew dragLayout;

    /**
     * Shared handler for the seven ids bound in the injector. The cases depend on state set
     * elsewhere: storeId comes from initData and storeInfo from showStoreDetail.
     */
    @OnClick({R.id.rl_back, R.id.fl_location_container, R.id.header, R.id.ll_self_support, R.id.rl_menu,
            R.id.rl_call, R.id.ll_error_back})
    public void onclickView(View v) {
        switch (v.getId()) {
        case R.id.rl_back:
        case R.id.ll_error_back:
            finish();
            break;
        case R.id.fl_location_container: // 点击地点
            requestLocationPermission();
            break;
        case R.id.header: // 点击头部跳转到图片显示页面
            // Before showStoreDetail has run there is no store name to pass, so the tap is
            // ignored.
            if (storeInfo == null) {
                break;
            }
            Bundle bundle = new Bundle();
            // The photo page gets the id under the same key that initData reads from the intent.
            bundle.putLong("bundle_key_store_id", storeId);
            bundle.putString("bundle_key_store_name", storeInfo.merchantName);
            J2WHelper.intentTo(StorePhotoActivity.class, bundle);
            break;
        case R.id.ll_self_support: // 点击美容列表
            J2WHelper.intentTo(StoreBeautyListActivity.class);
            break;
        case R.id.rl_menu: // 点击菜单
            togglePopup();
            break;
        case R.id.rl_call:
            // The chat is only requested from the presenter here, and an analytics event tagged
            // with the store name follows. The chat screen itself opens in openImChat.
            if (storeInfo != null) {
                getPresenter().requestImChat(storeInfo.merchantId);
                UmengUtils.onEvent("IMPackage", "IMPackage", storeInfo.merchantName);
            }
            break;
        }

    }

    /**
     * Checks LOCATION with request code 222. The answer arrives later in onPermissionCallback, so
     * nothing after this call may assume the permission was granted.
     */
    public void requestLocationPermission() {
        PermissionUtils.getInstance().checkPermission(this,
                new PermissionUtils.PermissionName[] { PermissionUtils.PermissionName.LOCATION },
                locationRequestCode, true, StoreDetailsActivity.this);
    }

    /**
     * Same flow as the location request, but for CALL_PHONE with request code 444.
     */
    public void requestCallPermission() {
        PermissionUtils.getInstance().checkPermission(this,
                new PermissionUtils.PermissionName[] { PermissionUtils.PermissionName.CALL_PHONE },
                callRequestCode, true, StoreDetailsActivity.this);
    }

    @Override
    public void onPermissionCallback(int requestCode, boolean isGranted) {
        // A denied request does nothing. A granted one is routed by its code: 222 opens the
        // location page and 444 shows the number picker.
        if (isGranted) {
            switch (requestCode) {
            case locationRequestCode:
                openLocationActivity();
                break;
            case callRequestCode:
                showCallDialog();
                break;
            default:
                break;
            }
        }
    }

    // 拨打电话弹窗
    private void showCallDialog() {
        // phones is set only by bindStoreInfo, so before the store loads, a granted call
        // permission shows no dialog.
        if (phones == null) {
            return;
        }
        // The chosen number comes back through onItemChoose, because this activity registers
        // itself as the listener.
        CallDialog callDialog = CallDialog.newInstance(phones);
        callDialog.setOnItemChooseListener(this);
        J2WHelper.showDialog(callDialog);
    }

    // 进入到地址页面
    private void openLocationActivity() {
        // Like the header case, this page needs loaded store data. Without it, the granted
        // permission leads nowhere.
        if (storeInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("key_blat", storeInfo.lat);
        bundle.putDouble("key_blng", storeInfo.lng);
        bundle.putString("keyAddress", storeInfo.address);
        intent2Activity(LocationActivity.class, bundle);
    }

    @Override
    public int layoutId() {
        return R.layout.layout_store_main;
    }

    @Override
    public void initData(Bundle bundle) {
        ll_error_back.setVisibility(View.VISIBLE);

        // The call area is hidden when the app config's callSwitch is 0 and shown for any other
        // value.
        rl_call.setVisibility(AppConfig.getInstance().callSwitch == 0 ? View.GONE : View.VISIBLE);
        getPresenter().initShare();
        // The activity must be started with an extras bundle holding bundle_key_store_id. A
        // missing key gives 0, because Bundle.getLong returns that default.
        storeId = getIntent().getExtras().getLong("bundle_key_store_id");
        // The whole extras bundle goes to the presenter. The views are filled only when
        // showStoreDetail is called.
        getPresenter().readData(getIntent().getExtras());

        // Starts in the transparent-header state: only the _black icons are shown, the background
        // is gone and the title is invisible.
        updateHeaderAlpha(0);
        // Configures dragging of the top layout. Its touch mode can later be switched through
        // onEvent.
        dragLayout.setAutoScrollDistance(100);
        dragLayout.setOverDrag(true);
        dragLayout.listener(new DragClickListener(this));
    }

    /**
     * Store id taken from the launching intent and reused for the photo page.
     */
    private long storeId;

    /**
     * Phone numbers split from merchantPhone, null until bindStoreInfo runs.
     */
    private String[] phones;

    @Override
    public void showStoreDetail(StoreDetail store) {
        // A null store leaves the previous storeInfo and the views unchanged.
        if (store != null) {
            this.storeInfo = store;
            bindStoreInfo(store);
        }
    }

    /**
     * Opens the chat for the IM merchant id and the merchant name carried in imChatData.
     */
    @Override
    public void openImChat(ImChatInfo imChatData) {
        RongUtils.gotoRongView(8, getContext(), imChatData.imMerchantId, imChatData.merchantName);
    }

    /**
     * Fills the header from one StoreDetail. merchantType 10 shows ll_self_support, and 20 hides
     * it; any other value leaves it as it was. merchantPhone is split on commas, so "a,b" gives
     * two entries for the call dialog. The rating text is the score string followed by subTitle in
     * brackets: "4.5" and "20" give "4.5(20)".
     */
    private void bindStoreInfo(StoreDetail storeDetail) {
        // 是否是自营店
        if (storeDetail.merchantType == 10) { // 自营店
            ll_self_support.setVisibility(View.VISIBLE);
        } else if (storeDetail.merchantType == 20) { // 商户
            ll_self_support.setVisibility(View.GONE);
        }

        // 电话号码
        phones = storeDetail.merchantPhone.split(",");

        // 星级
        rat_scroe.setRating(storeDetail.merchantScore);

        // 商铺名称
        tv_storename.setText(storeDetail.merchantName);

        // The action-bar title gets the same name, and its opacity is controlled by
        // updateHeaderAlpha.
        tv_title.setText(storeDetail.merchantName);

        // 评价
        tv_evaluate.setText(String.valueOf(storeDetail.merchantScoreStr + "(" + storeDetail.subTitle + ")"));

        // 地址
        tv_location.setText(storeDetail.address);
        // Only self-support stores (type 10) hide the address line; every other type shows it.
        tv_location.setVisibility(storeDetail.merchantType == 10 ? View.GONE : View.VISIBLE);

        // 加载图片
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(storeDetail.headPic)).placeholder(R.drawable.tx).error(R.drawable.tx).fit()
                .into(iv_photo);

        // 设置图片总数
        tv_photo_number.setText(String.valueOf(storeDetail.picCount));
    }

    @Override
    public boolean activityState() {
        return true;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @InjectView(R.id.rl_call)
    RelativeLayout rl_call;

    @InjectView(R.id.iv_back_actionbar)
    ImageView iv_back_actionbar;

    @InjectView(R.id.iv_back_actionbar_black)
    ImageView iv_back_actionbar_black;

    @InjectView(R.id.iv_menu)
    ImageView iv_menu;

    @InjectView(R.id.iv_menu_black)
    ImageView iv_menu_black;

    @InjectView(R.id.iv_call)
    ImageView iv_call;

    @InjectView(R.id.iv_call_black)
    ImageView iv_call_black;

    @InjectView(R.id.action_bg)
    View action_bg;

    @InjectView(R.id.tv_title)
    TextView tv_title;

    private StoreDetail storeInfo;

    @InjectView(R.id.header)
    View header;

    // 店铺头像
    @InjectView(R.id.iv_photo)
    ImageView iv_photo;

    @InjectView(R.id.iv_black)
    ImageView iv_black;

    @InjectView(R.id.tv_photo_number)
    TextView tv_photo_number;

    // 店铺地址
    @InjectView(R.id.tv_location)
    TextView tv_location;

    // 评价
    @InjectView(R.id.tv_evaluate)
    TextView tv_evaluate;

    // 店铺名称
    @InjectView(R.id.tv_storename)
    TextView tv_storename;

    // 星级
    @InjectView(R.id.rat_scroe)
    RatingBar rat_scroe;

    // 自营店
    @InjectView(R.id.ll_self_support)
    PercentLinearLayout ll_self_support;

    /**
     * Cross-fades the two icon sets. The plain icons, background and title take alpha, and the
     * _black icons take 1 - alpha. For example, 0.4 gives plain icons at 0.4, black icons at 0.6
     * and the title at 0.4. A value of 0.96 hides the black icons and sets the title to 1. Any
     * value of 0 or below shows only the black icons at full opacity.
     */
    void updateHeaderAlpha(float alpha) {
        if (alpha > 0) {
            action_bg.setAlpha(alpha);
            iv_back_actionbar.setAlpha(alpha);
            iv_call.setAlpha(alpha);
            iv_menu.setAlpha(alpha);

            iv_back_actionbar_black.setAlpha(1 - alpha);
            iv_call_black.setAlpha(1 - alpha);
            iv_menu_black.setAlpha(1 - alpha);

            // Both sets are made visible again here, because a call with 0 leaves the plain icons
            // and background GONE.
            action_bg.setVisibility(View.VISIBLE);

            iv_back_actionbar.setVisibility(View.VISIBLE);
            iv_call.setVisibility(View.VISIBLE);
            iv_menu.setVisibility(View.VISIBLE);

            iv_back_actionbar_black.setVisibility(View.VISIBLE);
            iv_call_black.setVisibility(View.VISIBLE);
            iv_menu_black.setVisibility(View.VISIBLE);

            tv_title.setAlpha(alpha);

            // Above 0.95 the black icons are removed outright rather than left faintly visible,
            // and the title snaps to full opacity.
            if (alpha > 0.95) {
                iv_back_actionbar_black.setVisibility(View.GONE);
                iv_call_black.setVisibility(View.GONE);
                iv_menu_black.setVisibility(View.GONE);

                tv_title.setAlpha(1);
            }

        } else {
            // 只显示黑色图标
            iv_back_actionbar.setVisibility(View.GONE);
            // In the zero state the plain icons are hidden, and the black ones are reset to full
            // opacity in case an earlier call faded them.
            iv_menu.setVisibility(View.GONE);
            iv_call.setVisibility(View.GONE);

            iv_back_actionbar_black.setVisibility(View.VISIBLE);
            iv_menu_black.setVisibility(View.VISIBLE);
            iv_call_black.setVisibility(View.VISIBLE);

            iv_back_actionbar_black.setAlpha(1f);
            iv_menu_black.setAlpha(1f);
            iv_call_black.setAlpha(1f);

            action_bg.setVisibility(View.GONE);
            tv_title.setAlpha(0);
        }
    }

    // PopupWindow
    boolean popupShowing; // 判断popup是显示还是隐藏
    /**
     * Created on the first showPopup and reused afterwards.
     */
    PopupWindow popupWindow; // 分享通话的popupWindow
    /**
     * Inflated once. Its root and its call and share rows all send their clicks to onClick.
     */
    private View popupView; // popupWindow所显示的View
    /**
     * The rl_popcontent child that animateView moves. It is null until the first showPopup, which
     * is why hidePopup checks it.
     */
    private View popupContent; // popupWindow的内容

    // 显示或隐藏分享弹窗
    private void togglePopup() {
        // Chooses between show and hide by popupShowing, which showPopup sets to true.
        if (!popupShowing) {
            showPopup();
        } else {
            hidePopup();
        }
    }

    /**
     * Handles clicks from the popup's views; any id not listed here goes to the base class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll_pop:
            togglePopup();
            break;

        // 拨打电话
        case R.id.ll_pop_call:
            // The menu is toggled first, then the permission is requested, and a grant leads on to
            // showCallDialog. The analytics event is sent only when store data is loaded.
            togglePopup();

            // 请求拨打电话权限
            requestCallPermission();

            if (storeInfo != null) {
                UmengUtils.onEvent("phone", "top", storeInfo.merchantName);
            }

            break;

        // 分享
        case R.id.ll_pop_share:
            // The share dialog is shown first, and the menu is then toggled to close it.
            J2WHelper.showDialog(ShareDialog.class);
            togglePopup(); // 需要把弹窗内容关闭

            break;
        default:
            super.onClick(v);
            break;
        }
    }

    /**
     * Plays the reverse of the show animation: alpha from 1 to 0 and scale from 1 to 0.
     */
    private void hidePopup() {
        if (popupContent != null) {
            animateView(popupContent, 1, 0, 1, 0);
        }
    }

    private void showPopup() {
        // The view, its listeners and popupContent are set up only once, so later shows reuse the
        // same content view.
        if (popupView == null) { // 仅初始化一次
            popupView = View.inflate(getContext(), R.layout.item_popwindow_favorite_share, null);
            popupView.findViewById(R.id.ll_pop_call).setOnClickListener(this);
            popupView.findViewById(R.id.ll_pop_share).setOnClickListener(this);
            popupContent = popupView.findViewById(R.id.rl_popcontent);
            popupView.setOnClickListener(this);
        }
        // The window fills the parent and is focusable (the last argument is true). Its background
        // 0x55000000 is black at alpha 0x55, which dims the screen behind the menu.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        // 设置PopupWindow的显示和隐藏的动画
        popupWindow.setAnimationStyle(R.style.Animation_PopWindowStyle);

        // showing popup
        popupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
        // The flag is set before the animation starts, so a second menu click during the 300 ms
        // show already goes to hidePopup.
        popupShowing = true;

        // The content grows and fades in from scale 0 and alpha 0, while the window's own style
        // animation runs alongside.
        animateView(popupContent, 0, 1, 0, 1);
    }

    /**
     * Base handling runs first. Request codes 44 (朋友圈) and callRequestCode (the call's
     * confirmation) are forwarded to the presenter.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        switch (requestCode) {
        case 44:
        // callRequestCode is 444, the same value used for the CALL_PHONE permission request.
        case callRequestCode:
            getPresenter().onDialogAction(requestCode);
            break;

        default:
            break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        switch (requestCode) {
        // On a negative click only request code 40 is forwarded; every other code gets just the
        // base handling.
        case 40:
            getPresenter().onDialogAction(40);
            break;

        default:
            break;
        }
    }

    /**
     * Builds a 300 ms decelerating set of fade, scale and vertical slide. For a show (0, 1, 0, 1)
     * the view slides down from a third of its height above into place. For a hide (1, 0, 1, 0) it
     * slides up from its place by a third. The scale uses the alpha pair for X and the scale pair
     * for Y, pivoting at 90% of the width on the top edge.
     */
    public void animateView(View v, float fromAlpha, float toAlpha, float fromScale, float toScale) {
        // Cancels any running animation so that a quick toggle starts from the new values.
        v.clearAnimation();

        // The true argument makes the set share one interpolator, the DecelerateInterpolator set
        // below.
        AnimationSet as = new AnimationSet(true);

        float fromXDelta = 0.0f;
        float toXDelta = 0.0f;
        // toYDelta is passed as the start Y value and toYDel as the end Y value. Each is zero or
        // minus a third of the view height, depending on its scale argument.
        float toYDelta = toScale != 0 ? (-toScale) / 3 : 0.0f;

        float toYDel = -fromScale != 0 ? (-fromScale) / 3 : 0.0f;
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta,
                Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, toYDelta,
                Animation.RELATIVE_TO_SELF, toYDel);
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha); // 控制动画的透明度

        ScaleAnimation scaleAnimation = new ScaleAnimation(fromAlpha, toAlpha, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0.0f);

        as.addAnimation(alphaAnimation);
        as.addAnimation(scaleAnimation);
        as.addAnimation(translateAnimation); // 控制动画的从属位置

        as.setInterpolator(new DecelerateInterpolator(2f)); // 插补器
        as.setDuration(300);// 300ms

        // The listener receives this activity and the alpha range of this run.
        as.setAnimationListener(new PopAnimationListener(this, fromAlpha, toAlpha));
        v.startAnimation(as);
    }

    /**
     * Request codes matched in onPermissionCallback; 444 is also matched in
     * onPositiveButtonClicked.
     */
    private static final int locationRequestCode = 222;
    private static final int callRequestCode = 444;

    @Override
    public ModelPager[] initModelPagers() {
        return null;
    }

    DefaultCountPagerAdapter pagerAdapter;

    @Override
    public PagerAdapter getPagerAdapter() {
        // A new adapter is built on each call, and the latest one is kept in pagerAdapter. tabs
        // and pager come from the base activity.
        pagerAdapter = new DefaultCountPagerAdapter(initTag(), this.getSupportFragmentManager(), tabs, pager, this);
        return pagerAdapter;
    }

    /**
     * Delivered through the event bus that isOpenEventBus enables. event.bool switches the drag
     * layout's touch mode.
     */
    public void onEvent(BeautyEvent.DragTopTouchEvent event) {
        dragLayout.setTouchMode(event.bool);
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.new_layout_nomore_storedetail;
    }

    @Override
    public void onExtraPageSelected(View drawable, View container, int position, int toolbarVisibleHeight) {
        super.onExtraPageSelected(drawable, container, position, toolbarVisibleHeight);
    }

    @Override
    public boolean getTabsCurrentItemAnimation() {
        return true;
    }

    /**
     * Tab colours: the indicator and the selected title share #61c1bd, and the other titles use
     * #cccccc.
     */
    @Override
    public int getTabsIndicatorColor() {
        return Color.parseColor("#61c1bd");
    }

    @Override
    public int getTabsTitleColor() {
        return Color.parseColor("#cccccc");
    }

    @Override
    public int getTabsSelectedTitleColor() {
        return Color.parseColor("#61c1bd");
    }

    @Override
    public int getTabsTitleSize() {
        return 16;
    }

    /**
     * item is the entry chosen in the CallDialog built from phones, and it is passed to the
     * presenter unchanged.
     */
    @Override
    public void onItemChoose(final String item) {
        // 拨打电话
        getPresenter().callStoreServer(item);
    }

}
