/*
 * The home screen is a tab host whose pages come from the presenter and whose header changes with
 * each page. Event-bus events switch tabs, update the address and coupon badge, react to login and
 * logout, and queue a promotional popup. A handler drives the launch order: the first message
 * after onResume opens the splash, and a later one loads the main page's data and the guide once.
 * Another message shows the popup two seconds after its event. The mall tab opens a Youzan store
 * inside a WebFragment, registering the logged-in user first or logging out to browse as a guest.
 */
package com.teldaria.bailumei.j2w.home;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.aboutpwd.AboutPwdActivity;
import com.teldaria.bailumei.j2w.beautician.SearchBeautyActivity;
import com.teldaria.bailumei.j2w.common.event.AddressEvent.AddressSelect;
import com.teldaria.bailumei.j2w.common.event.HomeEvent.AddressChange;
import com.teldaria.bailumei.j2w.common.event.HomeEvent.LoadBeautyListFragment;
import com.teldaria.bailumei.j2w.common.event.HomeEvent.LoadBusinessFragment;
import com.teldaria.bailumei.j2w.common.event.HomeEvent.LoadHomeFragment;
import com.teldaria.bailumei.j2w.common.event.HomeEvent.LoadMyInfoFragment;
import com.teldaria.bailumei.j2w.common.event.HomeEvent.LoadOrderFragment;
import com.teldaria.bailumei.j2w.common.event.HomeEvent.LoginEvent;
import com.teldaria.bailumei.j2w.common.event.HomeEvent.LogoutEvent;
import com.teldaria.bailumei.j2w.common.event.HomeEvent.MainDataLoadingComplete;
import com.teldaria.bailumei.j2w.common.event.HomeEvent.ShowPopwindowEvent;
import com.teldaria.bailumei.j2w.common.event.UserEvent.CouponHomeEvent;
import com.teldaria.bailumei.j2w.common.event.WebEvent.MyShareEvent;
import com.teldaria.bailumei.j2w.common.utils.DeepLinkUtils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.home.fragment.BeautyListFragment;
import com.teldaria.bailumei.j2w.home.fragment.MainFragment;
import com.teldaria.bailumei.j2w.home.model.ModelHome.AtUpShowVoEntity;
import com.teldaria.bailumei.j2w.home.model.YouzanLoginInfo;
import com.teldaria.bailumei.j2w.home.presenter.HomePresenter;
import com.teldaria.bailumei.j2w.home.presenter.IHomePresenter;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.morecity.CityActivity;
import com.teldaria.bailumei.j2w.setup.SetUpActivity;
import com.teldaria.bailumei.j2w.splash.SplashAcitvity;
import com.teldaria.bailumei.j2w.splash.guide.PromptHomeActivity;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;
import com.teldaria.bailumei.j2w.web.fragment.WebFragment;
import com.nineoldandroids.view.ViewHelper;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.http.engine.OnRegister;
import com.youzan.sdk.http.engine.QueryError;
import com.youzan.sdk.model.goods.GoodsShareModel;

import j2w.team.common.log.L;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.J2WTabHostABActivity;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.io.File;

/**
 * 主页HomeActivity
 */
@Presenter(value = HomePresenter.class)
public class HomeActvity extends J2WTabHostABActivity<IHomePresenter> implements IHomeActivity {

	// deeplink 只处理一次
	private boolean hasHeepLink = false;

	/**
	 * Set on every onResume, so onKeyDown measures back presses from the last time the screen came
	 * to the front.
	 */
	long currentTime;
	@InjectView(android.R.id.title)
	public TextView title;

	@InjectView(R.id.rl_actionbar)
	public RelativeLayout rl_actionbar;

	@InjectView(R.id.ll_address)
	LinearLayout ll_address;

	@InjectView(R.id.ll_foraddressclick)
	LinearLayout ll_foraddressclick;

	@InjectView(R.id.tv_current_address)
	TextView tv_current_address;

	@InjectView(R.id.iv_address_right_arrow)
	public ImageView iv_address_right_arrow;

	@InjectView(R.id.actionbar_left_city)
	TextView actionbarLeftCity;

	@InjectView(R.id.actionbar_right)
	public ImageView actionbarRight;

	@InjectView(R.id.actionbar_string_right)
	public TextView actionbar_string_right;

	/**
	 * The coupon badge in the tab at position 4. It is captured in initTab and stays null until
	 * that tab is built, which is why every use checks for null.
	 */
	public View tvdou;

	/**
	 * Found lazily by tag the first time tab 1 is selected. openYouzanMall does nothing until it
	 * is set.
	 */
	WebFragment webFragment;

	MainFragment mainFragment;

	@Override
	public int actionBarLayoutID() {
		return R.layout.new_layout_title_login;
	}

	/**
	 * 分享网上商城
	 */
	private GoodsShareModel model;

	@Override
	public int getTabsContentLayout() {
		return R.layout.new_layout_tab;
	}

	PopupWindow popupWindow;

	WebView webview;

	/**
	 * Keeps the event and asks the handler to show the popup 2000 ms later. A second event inside
	 * that window replaces the stored one, so both delayed messages show the newer event's image.
	 */
	public void onEvent(ShowPopwindowEvent showPopwindowEvent) {
		this.showPopwindowEvent = showPopwindowEvent;
		handler.sendEmptyMessageDelayed(2, 2000);
	}

	ShowPopwindowEvent showPopwindowEvent;

	/**
	 * Builds a full-screen popup from the stored event's image file and centres it over ll_main.
	 * The close button only dismisses it. Tapping the image records a click, hands the event's
	 * entity to the presenter, and then dismisses. With no stored event, nothing happens.
	 */
	private void showPopwindow() {
		if (showPopwindowEvent != null) {
			File file = showPopwindowEvent.file;
			final AtUpShowVoEntity atUpShowVoEntity = showPopwindowEvent.atUpShowVoEntity;
			// 一个自定义的布局，作为显示的内容
			final View popView = LayoutInflater.from(HomeActvity.this).inflate(R.layout.activity_popuppage, null);
			ImageView iv_close = (ImageView) popView.findViewById(R.id.iv_close);
			ImageView iv_content = (ImageView) popView.findViewById(R.id.iv_content);
			// BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves
			// the image view empty.
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			iv_content.setImageBitmap(bitmap);
			// 设置宽度
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// 设置焦点为可点击
			popView.setFocusable(true);

			// 必须为popuwindow设置内容区域
			popupWindow.setContentView(popView);
			// 获取需要在其上方显示的控件的位置信息
			View pop = findViewById(R.id.ll_main);
			popupWindow.showAtLocation(pop, Gravity.CENTER, 0, 0);
			// 页面打开统计
			UmengUtils.uMengStatistics(this, "pop_show", atUpShowVoEntity.shareTitle);

			// 关闭弹窗
			iv_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dismissPopupWindow(popView);
				}
			});
			// 点击图片
			iv_content.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					UmengUtils.uMengStatistics(HomeActvity.this, "pop_click", atUpShowVoEntity.shareTitle);
					L.e("***********点击弹层");
					getPresenter().intent2View(atUpShowVoEntity);
					dismissPopupWindow(popView);
				}
			});

			// Pops the image in from 70% to full size on both axes.
			setAnimation(iv_content, 0.7f, 1.0f, 0.7f, 1.0f);
		}
	}

	/**
	 * Always closes the popup held in the field, which is the most recently shown one.
	 */
	public void dismissPopupWindow(View popView) {
		popView.clearAnimation();
		popupWindow.dismiss();
	}

	public void setAnimation(View view, float xBegin, float xEnd, float yBegin, float yEnd) {

		// A pivot of 0.5 relative to self scales around the view's centre. The interpolator with
		// tension 3 first pulls back below the start scale, then overshoots past 1.0 before
		// settling, all within 300 ms.
		ScaleAnimation animation = new ScaleAnimation(xBegin, xEnd, yBegin, yEnd, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new AnticipateOvershootInterpolator(3.f));
		animation.setDuration(300);
		view.startAnimation(animation);
	}

	@Override
	public ModelPager[] initModelPagers() {
		// 初始化MenuModel信息
		return getPresenter().getModelPager();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The base class sets up pager and tabs, so the calls below that use them must come after
		// super.
		super.initData(savedInstanceState);
		getPresenter().initShare();
		// Swiping between pages is turned off, so pages change only through tab taps or setIndex.
		pager.setCanScroll(false);
		tabs.setBackGround(getResources().getColor(R.color.color_f8f8f8));
		/** 推送注册 */
		getPresenter().registPush();
		// 请求服务城市
		getPresenter().requestServiceCity();
	}

	@Override
	protected void onResume() {
		super.onResume();
		currentTime = System.currentTimeMillis();
		// 延迟处理启动页与首页数据加载
		handler.sendEmptyMessageDelayed(1, 100);
	}

	/**
	 * 判断宣传页显示隐藏
	 */
	private void isOpenGuide() {
		// The guide page keeps opening until AppConfig's isNotNewerHome flag becomes true.
		if (!AppConfig.getInstance().isNotNewerHome) {
			J2WHelper.intentTo(PromptHomeActivity.class);
		}
	}

	@Override
	public void initTab(View view, ModelPager modelPager) {
		// change UI
		L.tag("HomeActvity");
		L.i("initTab");
		ImageView mImageViewSelected = (ImageView) view.findViewById(R.id.tab_imageview_selected);
		mImageViewSelected.setImageResource(modelPager.icon);
		// icon
		ImageView mImageView = (ImageView) view.findViewById(R.id.tab_imageview);
		mImageView.setImageResource(modelPager.iconDefault);
		// title
		TextView mTitleSelected = (TextView) view.findViewById(R.id.tab_tv_selected);
		mTitleSelected.setText(modelPager.title);
		TextView mTitle = (TextView) view.findViewById(R.id.tab_tv);
		mTitle.setText(modelPager.title);
		// Position 0 starts as the selected tab: its selected pair is opaque and its default pair
		// is transparent. Every other tab starts the other way round.
		if (modelPager.position == 0) {
			setTabsAlpha(view, 1f, 0f);
		} else {
			setTabsAlpha(view, 0f, 1f);
		}
		if (modelPager.position == 4) {
			tvdou = view.findViewById(R.id.tv_dou);
		}
	}

	/**
	 * Runs the per-page side effects when the page changes. Fragments are found by the tag made of
	 * the class simple name plus the position, for example "MainFragment0". The main page's banner
	 * scroll is started on page 0 and stopped on pages 3 and 4.
	 */
	@Override
	public void onExtraPageSelected(View current, View old, int currentPosition, int oldPosition) {
		setSelectedTab(currentPosition);
		if (currentPosition == 0) {
			// Main
			mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(
					MainFragment.class.getSimpleName() + currentPosition);
			if (mainFragment != null) {
				mainFragment.startAutoScroll();
			}
		} else if (currentPosition == 2) {
			// 美容师列表刷新
			UmengUtils.uMengStatistics(J2WHelper.getScreenHelper().currentActivity(), "table_beautician",
					getResources().getString(R.string.beauty_meirong));
			BeautyListFragment beautyListFragment = (BeautyListFragment) getSupportFragmentManager().findFragmentByTag(
					BeautyListFragment.class.getSimpleName() + currentPosition);

			if (beautyListFragment != null) {
				// categoryId is -1 unless a LoadBeautyListFragment event carried a positive
				// category.
				beautyListFragment.loadingData(categoryId);
			}
		} else if (currentPosition == 1) {
			// 商城
			UmengUtils.uMengStatistics(this, "entrance", "商城");
			// 拿到web对象
			if (webFragment == null) {
				webFragment = ((WebFragment) getSupportFragmentManager().findFragmentByTag(
						WebFragment.class.getSimpleName() + currentPosition));
			}
			if (webview == null && webFragment != null) {
				webview = webFragment.getWebview();
			}
			// The mall opens only after both the fragment and its WebView are found. Users with a
			// positive userId go through the presenter for Youzan login data, and everyone else
			// opens the store as a guest right away.
			if (webFragment != null && webview != null) {
				// 判断登录有赞登录
				if (UserConfig.getInstance().userId > 0) {
					getPresenter().getYouzanLoginMessage();
				} else {
					openYouzanMall(null);
				}
			}
		} else {
			// 其他
			MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(
					MainFragment.class.getSimpleName() + 0);
			if (mainFragment != null) {
				mainFragment.stopAutoScroll();
			}
		}
	}

	@Override
	public void openYouzanMall(final YouzanLoginInfo.DataEntity dataEntity) {
		if (webFragment != null) {
			if (dataEntity != null) {
				YouzanUser user = new YouzanUser();
				user.setUserId(dataEntity.userId);
				user.setAvatar(dataEntity.avatar);
				try {
					// If gender is not an integer it is logged and left unset, and the remaining
					// fields are still applied.
					user.setGender(Integer.parseInt(dataEntity.gender));
				} catch (NumberFormatException e) {
					L.e("gender: " + dataEntity.gender);
				}
				user.setNickName(dataEntity.nickName);
				user.setTelephone(dataEntity.telephone);
				user.setUserName(dataEntity.userName);
				YouzanSDK.asyncRegisterUser(user, new OnRegister() {

					@Override
					public void onFailed(QueryError queryError) {
						L.e(queryError.getMsg() + "错误码：" + queryError.getCode());
					}

					@Override
					public void onSuccess() {
						webFragment.reloadUrl("商城", AppConfig.getInstance().getYouzanMallUrl(), 56);
					}
				});
			} else {
				L.e("-------用户未登录-------直接打开有赞");
				YouzanSDK.userLogout(this);
				webFragment.reloadUrl("商城", AppConfig.getInstance().getYouzanMallUrl(), 56);
			}
		}

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setTabsAlpha(View view, float selectAlpha, float defAlpha) {
		if (view != null) {
			// 点击
			ImageView oldImageViewSelected = (ImageView) view.findViewById(R.id.tab_imageview_selected);
			ViewHelper.setAlpha(oldImageViewSelected, selectAlpha);
			// 未点击
			ImageView mImageView = (ImageView) view.findViewById(R.id.tab_imageview);
			ViewHelper.setAlpha(mImageView, defAlpha);
			// 点击 title
			TextView mTitleSelected = (TextView) view.findViewById(R.id.tab_tv_selected);
			ViewHelper.setAlpha(mTitleSelected, selectAlpha);
			// 未点击 title
			TextView mTitle = (TextView) view.findViewById(R.id.tab_tv);
			ViewHelper.setAlpha(mTitle, defAlpha);

		}
	}

	/**
	 * Bound only to actionbar_left_city; clicking it opens the city picker.
	 */
	@OnClick({ R.id.actionbar_left_city })
	public void onActionBarLeftCity(View view) {
		switch (view.getId()) {
		case R.id.actionbar_left_city:
			J2WHelper.intentTo(CityActivity.class);
			break;
		}
	}

	/**
	 * 更改actionBar的相关属性
	 *
	 * @param value
	 * @param code
	 */
	@Override
	public void setActionbarTitle(Object value, int code) {
		super.setActionbarTitle(value, code);
		switch (code) {
		case 8:
			changeActionBarColor(1);
			setActionBarTileValue(String.valueOf(value));
			// This second call replaces the first, so with code 8 the title shows this fixed text
			// whatever value is passed.
			setActionBarTileValue("白鹭美");
			showAndHideTitle(true);
			showAndHideAddressLayout(false);
			showAndHideLeftCity(true);
			showAndHideRight(true);
			showAndHideStringRight(false);
			setActionBarRight(R.drawable.selector_actionbar_home_right);
			setActionBarLeftCity(AppConfig.getInstance().selectCity, R.drawable.icon_down_arrow);

			break;
		case 16:
			changeActionBarColor(1);
			setActionBarTileValue(String.valueOf(value));
			showAndHideTitle(true);
			showAndHideAddressLayout(false);
			showAndHideLeftCity(false);
			showAndHideRight(false);
			showAndHideStringRight(false);
			break;
		case 24:

			changeActionBarColor(0);
			setActionBarTileValue(String.valueOf(value));
			// Case 24 leaves the text button alone, but setActionBarRight(int) already hides it.
			setActionBarRight(R.drawable.selector_actionbar_home_right_set);
			showAndHideTitle(true);
			showAndHideAddressLayout(false);
			showAndHideLeftCity(false);
			showAndHideRight(true);

			break;
		case 32:
			setActionBarTileValue(String.valueOf(value));
			showAndHideTitle(true);
			showAndHideAddressLayout(true);
			showAndHideLeftCity(false);
			showAndHideRight(true);
			setActionBarRight(R.drawable.selector_actionbar_home_right_search);
			changeActionBarColor(2);

			break;
		case 48:
			changeActionBarColor(1);
			setActionBarTileValue(String.valueOf(value));
			showAndHideTitle(true);
			showAndHideAddressLayout(false);
			showAndHideLeftCity(false);
			showAndHideRight(true);
			setActionBarRight(R.drawable.selector_actionbar_right_share);
			showAndHideStringRight(false);
			break;
		case 56:
			setActionBarTileValue(String.valueOf(value));
			// setActionBarRight(String) hides the image button, and showAndHideRight(false) below
			// hides it again; the text button stays visible.
			setActionBarRight(getString(R.string.registration));
			showAndHideTitle(true);
			showAndHideRight(false);
			showAndHideAddressLayout(false);
			showAndHideLeftCity(false);
			changeActionBarColor(1);
			break;
		default:
			break;
		}
	}

	/**
	 * Index 0 gives a teal header, and indexes 1 and 2 give white ones that differ only in the
	 * action bar drawable. Any other index, or a missing action bar, leaves the colours as they
	 * were.
	 */
	private void changeActionBarColor(int index) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			switch (index) {
			case 0:
				rl_actionbar.setBackgroundColor(getResources().getColor(R.color.color_61c1bd));
				actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_maincolor));
				break;
			case 1:
				rl_actionbar.setBackgroundColor(getResources().getColor(R.color.white));
				actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_background));
				// 白色actionBar
				break;
			case 2:
				rl_actionbar.setBackgroundColor(getResources().getColor(R.color.white));
				actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));
				// 白色actionBar
				break;
			}
		}
	}

	@Override
	public void setActionBarTileValue(String value) {
		title.setText(value);
	}

	@Override
	public void setActionBarLeftCity(String value) {
		actionbarLeftCity.setText(value);
		// Clears all compound drawables, which removes the dropdown arrow that the two-argument
		// overload adds.
		actionbarLeftCity.setCompoundDrawables(null, null, null, null);
	}

	@Override
	public void setActionBarLeftCity(String value, int resDrawble) {
		actionbarLeftCity.setText(value);
		Drawable drawable = getResources().getDrawable(resDrawble);
		if (drawable != null) {
			// setCompoundDrawables draws with the drawable's own bounds, so without setting them
			// here the arrow would have zero size. It is placed on the right.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		}
		actionbarLeftCity.setCompoundDrawables(null, null, drawable, null);
	}

	@Override
	public void showAndHideLeftCity(boolean bool) {
		actionbarLeftCity.setVisibility(bool ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setActionBarRight(int resDrawble) {
		// The image button and the text button share one slot, so showing one always hides the
		// other.
		actionbarRight.setImageResource(resDrawble);
		actionbarRight.setVisibility(View.VISIBLE);
		actionbar_string_right.setVisibility(View.GONE);
	}

	@Override
	public void setActionBarRight(String value) {
		actionbar_string_right.setText(value);
		actionbar_string_right.setVisibility(View.VISIBLE);
		actionbarRight.setVisibility(View.GONE);

	}

	@Override
	public void showAndHideRight(boolean bool) {
		actionbarRight.setVisibility(bool ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showAndHideStringRight(boolean bool) {
		actionbar_string_right.setVisibility(bool ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showAndHideTitle(boolean bool) {

		title.setVisibility(bool ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showAndHideAddressLayout(boolean bool) {
		ll_address.setVisibility(bool ? View.VISIBLE : View.GONE);
		ll_foraddressclick.setVisibility(bool ? View.VISIBLE : View.GONE);
	}

	/**
	 * 首页显示优惠券数量的事件
	 *
	 * @param couponDisappear
	 */
	public void onEvent(CouponHomeEvent couponDisappear) {
		if (couponDisappear.couponCount <= 0 && AppConfig.getInstance().yhqState
				&& (couponDisappear.myArchiveReadType != 1 || couponDisappear.myArchiveType != 1)) {
			if (tvdou != null) {
				tvdou.setVisibility(View.GONE);
			}
		} else {
			if (tvdou != null) {
				tvdou.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public boolean isOpenEventBus() {
		return true;
	}

	/**
	 * 退出登陆事件
	 *
	 * @param logoutEvent
	 */
	public void onEvent(LogoutEvent logoutEvent) {
		if (tvdou != null) {
			tvdou.setVisibility(View.GONE);
		}
		if (webview != null) {
			webview.clearCache(true);
			webview.destroyDrawingCache();
			// CookieSyncManager.getInstance throws unless createInstance has been called first.
			CookieSyncManager.createInstance(this);
			CookieSyncManager.getInstance().startSync();
			CookieManager.getInstance().removeSessionCookie();
		}

		getPresenter().notLoggedHome();
		L.e("------->App退出登录，同时退出有赞商城");
		YouzanSDK.userLogout(this);
	}

	/**
	 * 请求首页的后续动作，主要是从deeplink跳入，来这里跳入界面
	 */
	public void onEvent(MainDataLoadingComplete mainDataLoadingComplete) {
		// The launch intent's link is handled after the main data finishes loading, and the flag
		// stops later completions from handling it again.
		Uri data = getIntent().getData();
		if (data != null && !hasHeepLink) {
			hasHeepLink = true;
			DeepLinkUtils.parsUrl(data, 1);
		}
	}

	/**
	 * 运行中打开的链接（启动模式 singleTask）：与启动时的链接同样跳转
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Links delivered while the activity is running are handled at once, with no waiting for
		// main data.
		if (intent.getData() != null) {
			DeepLinkUtils.parsUrl(intent.getData(), 1);
		}
	}

	/**
	 * 登陆之后更新页面
	 */
	public void onEvent(LoginEvent loginEvent) {
		getPresenter().loginStatusHome();
	}

	/**
	 * 返回到首页
	 *
	 * @param event
	 */
	public void onEvent(LoadHomeFragment event) {
		setScrollToIndex(0);
	}

	/**
	 * 切换到商城页
	 *
	 * @param event
	 */
	public void onEvent(LoadBusinessFragment event) {
		setScrollToIndex(1);
	}

	private int categoryId = -1;

	/**
	 * 切换到美容师列表页
	 *
	 * @param event
	 */
	public void onEvent(LoadBeautyListFragment event) {
		// Any category of zero or less becomes -1, the value onExtraPageSelected passes on for tab
		// 2.
		categoryId = event.categoryId > 0 ? event.categoryId : -1;
		setScrollToIndex(2);
	}

	/**
	 * 切换到订单页
	 *
	 * @param event
	 */
	public void onEvent(LoadOrderFragment event) {
		setScrollToIndex(3);
	}

	/**
	 * 返回到Mine页
	 *
	 * @param event
	 */
	public void onEvent(LoadMyInfoFragment event) {
		setScrollToIndex(4);
	}

	/**
	 * 更新标题中的当前地址
	 * */
	public void onEvent(AddressChange event) {
		// 更改标题中当前地址
		tv_current_address.setText(event.addresss);
		iv_address_right_arrow.setVisibility(View.VISIBLE);

		// The search-prompt text is shown in red, and any real address in grey.
		if (event.addresss.contains("输入服务地址搜索附近")) {
			tv_current_address.setTextColor(getResources().getColor(R.color.color_ff0000));
		} else {
			tv_current_address.setTextColor(getResources().getColor(R.color.color_666666));
		}
	}

	public void onEvent(AddressSelect addressSelect) {
		setActionBarLeftCity(AppConfig.getInstance().selectCity, R.drawable.icon_down_arrow);
	}

	public void onEvent(MyShareEvent event) {
		L.i("WebViewAcitivty*****************接收到分享事件");
		model = event.model;
		// The share model is stored even when another screen is on top, but the dialog opens only
		// while this activity is current.
		if (J2WHelper.getScreenHelper().currentActivity() instanceof HomeActvity) {
			J2WHelper.showDialog(ShareDialog.class);
		}
	}

	/**
	 * 用于其他页面返回到某一页
	 *
	 * @param position
	 */
	private void setScrollToIndex(int position) {
		setIndex(position, false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press more than 2000 ms after the last resume calls the presenter's logout.
		// Returning false without calling super leaves the base back handling out of this method.
		long keyDwonTime = System.currentTimeMillis();
		if (keyCode == KeyEvent.KEYCODE_BACK && keyDwonTime - currentTime > 2000) {
			getPresenter().logout();
		}
		return false;
	}

	/**
	 * Message 1 opens the splash the first time it runs. On later runs it loads the main page's
	 * real data and checks the guide once per activity, and starts the Umeng update check once per
	 * process through a static flag. If the main fragment is not found yet, the next resume tries
	 * again. Message 2 shows the popup.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (!isSplashShow) {
					isSplashShow = true;
					J2WHelper.intentTo(SplashAcitvity.class);
				} else {
					if (mainFragment == null) {
						mainFragment = ((MainFragment) getSupportFragmentManager().findFragmentByTag(
								MainFragment.class.getSimpleName() + 0));
					}
					if (mainFragment != null && !hasLoadMainfragment) {
						hasLoadMainfragment = true;
						mainFragment.loadingRealData();
						isOpenGuide();
					}
					if (!BailumeiApplication.isUmengUpdate) {
						BailumeiApplication.isUmengUpdate = true;
						getPresenter().initUmengUpdate();
					}
				}
				break;
			case 2:
				showPopwindow();
				break;
			}
			return false;
		}
	});

	private boolean hasLoadMainfragment;

	private boolean isSplashShow = false;

	@Override
	protected void onRestart() {
		super.onRestart();
		// When the title shows the app name, the city label is refreshed, so a city picked
		// elsewhere appears on return.
		if (getString(R.string.app_name).equals(title.getText().toString())) {
			setActionBarLeftCity(AppConfig.getInstance().selectCity, R.drawable.icon_down_arrow);
		}
	}

	private void callCenterConfirm() {
		// Request code 80 sends the positive button of this dialog to callBailumeiServer.
		SimpleDialogFragment.createBuilder().setRequestCode(80).setTitle(getResources().getString(R.string.phone_title))
				.setMessage(getResources().getString(R.string.callbeautynumber)).setPositiveButtonText("呼叫")
				.setNegativeButtonText("取消").showAllowingStateLoss();
	}

	/**
	 * 点击用户中心的联系客服
	 */
	@Override
	public void onPositiveButtonClicked(int requestCode) {
		super.onPositiveButtonClicked(requestCode);
		// Code 80 calls customer service, and code 44 shares the stored model.
		switch (requestCode) {
		case 80:
			// 联系客服
			getPresenter().callBailumeiServer();
			break;
		case 44:
			postYouzanShare(44);
			break;
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		super.onNegativeButtonClicked(requestCode);
		// Code 40 also shares the model, through the negative button.
		switch (requestCode) {
		case 40:
			postYouzanShare(40);
			break;

		default:
			break;
		}
	}

	private void postYouzanShare(int code) {
		// Without a model from a MyShareEvent, nothing is shared.
		if (model != null) {
			getPresenter().shareWeb(code, model.getTitle(), model.getDesc(), model.getImgUrl(), model.getLink());
		}
	}

	@OnClick({ R.id.actionbar_right })
	@Optional
	public void onActionBarMyInfoRight(View view) {
		// The right icon's action depends on the current page: 0 asks to call customer service, 1
		// shares the web page through the bridge, 2 opens search, and 4 opens settings. Page 3
		// does nothing.
		switch (pager.getCurrentItem()) {
		case 0:
			// main
			callCenterConfirm();
			break;
		case 1:
			// web
			if (webFragment != null && webFragment.getBridge() != null) {
				webFragment.getBridge().sharePage();
			}
			break;
		case 2:
			// 美容师列表页面
			UmengUtils.uMengStatistics(J2WHelper.getScreenHelper().currentActivity(), "beauticianList", "美容师各按钮击次数");
			J2WHelper.intentTo(SearchBeautyActivity.class);
			break;
		case 4:
			// 设置界面
			UmengUtils.uMengStatistics(J2WHelper.getScreenHelper().currentActivity(), "setting", "设置");
			J2WHelper.intentTo(SetUpActivity.class);
			break;

		default:
			break;
		}
	}

	@OnClick({ R.id.actionbar_string_right, R.id.ll_foraddressclick })
	@Optional
	public void onActionbarClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_string_right:
			Bundle bundle = new Bundle();
			// Passes dispatch_code 2 to AboutPwdActivity.
			bundle.putInt("dispatch_code", 2);
			J2WHelper.intentTo(AboutPwdActivity.class, bundle);
			break;

		case R.id.ll_foraddressclick:
			// 统计事件 - 进入选择地址
			UmengUtils.uMengStatistics(this, "beauticianList", "美容师列表更换地址");
			Bundle bundle_address = new Bundle();
			bundle_address.putBoolean("isFromBeautyList", true);
			J2WHelper.intentTo(AddressActivity.class, bundle_address);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Resets shared application state used by the beauty list and clears the appointment
		// product. Removing all handler messages stops a pending splash, load or popup from
		// running after destruction.
		super.onDestroy();
		BailumeiApplication.BeautyListFragment_ChooesAddess = null;
		BailumeiApplication.BeautyListFragment_ChooesTime = "";
		BailumeiApplication.startTime = 0;
		BailumeiApplication.hasShowFirstDialog_beautyList = false;
		UserConfig.getInstance().clearnAppointmentProduct();
		handler.removeCallbacksAndMessages(null);
		// Closes a popup that is still showing so it does not outlive its window.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Every tab is restyled, so exactly one tab, the one at index, shows its selected pair.
	 */
	public void setSelectedTab(int index) {
		int childCount = tabs.tabsContainer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (index == i)
				setTabsAlpha(getTabsView(i), 1f, 0f);
			else {
				setTabsAlpha(getTabsView(i), 0f, 1f);
			}
		}
	}
}
