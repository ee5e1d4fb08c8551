/*
 * Shows a Youzan store page in a WebView built in code, with a thin sliding bar as a load
 * indicator. The left action-bar button goes back, the right one shares, and a close button
 * finishes the activity. initData sets up sharing, builds the views, attaches the bridge with the
 * share, user and pay handlers, then loads the URL from the SIGN_URL extra. WebView callbacks
 * drive the progress animation, the title and whether the close button is shown. Bus events tie in
 * the share dialog and Youzan user registration.
 */
package com.teldaria.bailumei.j2w.youzan.h5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.WebEvent;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.home.model.YouzanLoginInfo;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;
import com.teldaria.bailumei.j2w.youzan.event.AppPayEvent;
import com.teldaria.bailumei.j2w.youzan.event.ShareEvent;
import com.teldaria.bailumei.j2w.youzan.event.UserEvent;
import com.youzan.sdk.YouzanBridge;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.http.engine.OnRegister;
import com.youzan.sdk.http.engine.QueryError;
import com.youzan.sdk.model.goods.GoodsShareModel;
import com.youzan.sdk.web.plugin.YouzanChromeClient;
import com.youzan.sdk.web.plugin.YouzanWebClient;

import j2w.team.common.log.L;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**
 * 商城Web页
 */
@Presenter(BailumeiPresenter.class)
public class H5Activity extends J2WABActivity<BailumeiIPresenter> {

	/**
	 * Intent extra key that openWebview reads the page URL from.
	 */
	public static final String SIGN_URL = "URL";

	private WebView web;
	@InjectView(android.R.id.title)
	TextView title;

	private AnimatorSet animatorSet;
	private ImageView iv_progressbar;
	private ObjectAnimator endAnim;
	private ObjectAnimator translationX2;
	private ObjectAnimator translationX1;

	/*** progress动画TranslationX的值 ***/
	private float translationX;
	/**
	 * Screen width in pixels, used for the progress bar's start and crawl offsets.
	 */
	private int screenWidth;
	private YouzanBridge bridge;
	@InjectView(R.id.tv_close)
	TextView tv_close;
	/**
	 * Share data from the latest share event. While it is null, the share dialog buttons do
	 * nothing.
	 */
	private GoodsShareModel model;

	@Override
	public int actionBarLayoutID() {
		return R.layout.webview_title;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		getPresenter().initShare();
		// Views must exist before initBridge wraps the WebView, and the page loads only after the
		// bridge is attached.
		iniView();
		initBridge();
		openWebview();
	}

	private void registerYouzanUser() {
		YouzanLoginInfo.DataEntity dataEntity = UserConfig.getInstance().getYouzanUserInfo();
		YouzanUser youzanUser = new YouzanUser();
		// Same login check as UserEvent: a positive userId plus a cached Youzan profile.
		if (UserConfig.getInstance().userId > 0 && dataEntity != null) {
			youzanUser.setUserId(dataEntity.userId);
			youzanUser.setAvatar(dataEntity.avatar);
			try {
				// A non-numeric gender is logged and left unset.
				youzanUser.setGender(Integer.parseInt(dataEntity.gender));
			} catch (NumberFormatException e) {
				L.e("gender: " + dataEntity.gender);
			}
			youzanUser.setNickName(dataEntity.nickName);
			youzanUser.setTelephone(dataEntity.telephone);
			youzanUser.setUserName(dataEntity.userName);
		} else {
			J2WToast.show("登录失败！");
			finish();
		}
		// On success the SIGN_URL page is loaded again, so the registered user takes effect.
		YouzanSDK.asyncRegisterUser(youzanUser, new OnRegister() {
			@Override
			public void onSuccess() {

				openWebview();
			}

			@Override
			public void onFailed(QueryError queryError) {
			}
		});
	}

	private void iniView() {

		screenWidth = Utils.getScreenWidth(this);

		// The progress bar is added to a RelativeLayout after the WebView, so it draws over the
		// page's top edge.
		RelativeLayout rootView = new RelativeLayout(this);
		web = new WebView(this);

		// Caps the title width at five ems.
		title.setMaxEms(5);
		title.setText("白鹭美商城");

		rootView.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		rootView.addView(initProgressBar());

		setContentView(rootView);
	}

	private View initProgressBar() {
		// 添加进度条
		RelativeLayout.LayoutParams r = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4);
		// ---创建ProgressBar---
		iv_progressbar = new ImageView(this);
		// A full-width strip 4 pixels tall, hidden until a page starts loading.
		iv_progressbar.setLayoutParams(r);
		iv_progressbar.setBackground(getResources().getDrawable(R.drawable.progressbar_h5));
		iv_progressbar.setVisibility(View.GONE);

		return iv_progressbar;
	}

	private void openWebview() {

		// The launching intent must carry extras. If the URL is absent, nothing is loaded.
		String url = getIntent().getExtras().getString(SIGN_URL);

		if (url != null) {
			loadPage(url);
		}
	}

	private void initBridge() {
		bridge = YouzanBridge.build(this, web).setWebClient(new WebClient()).setChromeClient(new MyYouzanChromeClient()).create();

		// 添加Bridge方法
		bridge.add(new ShareEvent()).add(new UserEvent()).add(new AppPayEvent());
	}

	private class WebClient extends YouzanWebClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The Youzan client decides first. tel: and mailto: links, matched in any case such as
			// "TEL:", are then reported as handled, so the WebView does not try to load them.
			boolean isDeal = super.shouldOverrideUrlLoading(view, url);

			if (!isDeal && !TextUtils.isEmpty(url)) {
				if (url.toLowerCase().startsWith("tel:")) {
					isDeal = true;
				} else if (url.toLowerCase().startsWith("mailto:")) {
					isDeal = true;
				}
			}

			return isDeal;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Restarts the sliding animation on every page start.
			initProgressbar();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (!TextUtils.isEmpty(url)) {
				// Slides the bar from where it stopped to zero, then hides it.
				setEndTranslateAnimation(iv_progressbar);

				String t = view.getTitle();
				if (t == null) {
					t = "商城";
				}

				title.setText(t);

				WebBackForwardList backForwardList = web.copyBackForwardList();

				// Close is shown only once the history holds at least two entries. On the first
				// page the size is 1, so it stays hidden.
				if (backForwardList != null && backForwardList.getSize() >= 2) {
					tv_close.setVisibility(View.VISIBLE);
				} else {
					tv_close.setVisibility(View.GONE);
				}
			}
		}
	}

	private class MyYouzanChromeClient extends YouzanChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String t) {
			super.onReceivedTitle(view, t);
		}
	}

	private void loadPage(String url) {
		if (web != null && !TextUtils.isEmpty(url))
			web.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		// The back key behaves the same as the left action-bar button.
		goBack();
	}

	@OnClick({ R.id.actionbar_left, R.id.actionbar_right })
	public void onBackViewClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_left:
			goBack();
			break;
		case R.id.actionbar_right:
			// The bridge gathers the page's share data, which comes back through ShareEvent.
			bridge.sharePage();
			break;
		default:
			break;
		}
	}

	private void goBack() {
		// 交由有赞SDK回退页面
		if (bridge != null && bridge.pageGoBack()) {
			return;
		}
		super.onBackPressed();
		finish();
	}

	private void initProgressbar() {
		if (iv_progressbar != null) {
			iv_progressbar.clearAnimation();
			iv_progressbar.setVisibility(View.VISIBLE);
		}
		setTranslateAnimation(iv_progressbar);
	}

	private void setTranslateAnimation(final View view) {
		if (endAnim != null) {
			endAnim.cancel();
		}
		if (translationX1 == null) {
			// Both animators are created once and bound to the first view given. With a width of
			// 1080, phase one goes from -1080 to -324 over 1 s, then phase two crawls to -54 over
			// 20 s, so the bar stops short of full width until the page finishes.
			translationX1 = ObjectAnimator.ofFloat(view, "translationX", new float[] { -screenWidth, -screenWidth * 0.3f });
			translationX1.setDuration(1000);
		}
		if (translationX2 == null) {
			translationX2 = ObjectAnimator.ofFloat(view, "translationX", new float[] { -screenWidth * 0.3f, -screenWidth * 0.05f });
			translationX2.setDuration(20000);
		}
		if (animatorSet != null) {
			animatorSet.cancel();
		}
		animatorSet = new AnimatorSet();
		// The slow crawl runs only after the fast first phase.
		animatorSet.play(translationX2).after(translationX1);
		try {
			animatorSet.start();
			// When the set is cancelled, its current offset is saved in translationX, so the
			// finish animation starts from there. For example, cancelled at -200, the bar then
			// runs from -200 to 0.
			animatorSet.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationCancel(Animator animation) {
					super.onAnimationCancel(animation);
					translationX = view.getTranslationX();
				}
			});
		} catch (Exception e) {
			L.e("H5Activity--->>" + e.toString());
		}

	}

	private void setEndTranslateAnimation(final View view) {
		if (view != null) {

			// Cancelling here fires the listener above, which stores the offset before endAnim
			// reads it.
			if (animatorSet != null) {
				animatorSet.cancel();
			}

			// Created only once; each call resets its start value to the stored offset.
			if (endAnim == null) {
				endAnim = ObjectAnimator.ofFloat(view, "translationX", new float[] { translationX, 0 });
				endAnim.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						if (iv_progressbar != null) {
							iv_progressbar.setVisibility(View.GONE);
						}
					}
				});
			}
			try {
				endAnim.setFloatValues(new float[] { translationX, 0 });
				// The finish slide always takes 500 ms, whatever distance is left.
				endAnim.setDuration(500).start();
			} catch (Exception e) {
				L.e("H5Activity--->>" + e.toString());
			}
		}
	}

	@OnClick({ R.id.tv_close })
	public void onCloseClick() {
		// Closes the activity regardless of the web history.
		finish();
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		super.onPositiveButtonClicked(requestCode);
		// Only request code 44 on the positive button and 40 on the negative one trigger a share.
		// The code is passed on to the presenter unchanged.
		if (requestCode == 44) {
			postYouzanShare(44);
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		super.onNegativeButtonClicked(requestCode);
		if (requestCode == 40) {
			postYouzanShare(40);
		}
	}

	private void postYouzanShare(int requestCode) {
		if (model != null) {
			// Forwards the stored page's title, description, image and link.
			getPresenter().shareWeb(requestCode, model.getTitle(), model.getDesc(), model.getImgUrl(), model.getLink());
		}
	}

	@Override
	public boolean isOpenEventBus() {
		// Turns on bus delivery so the onEvent methods below are called.
		return true;
	}

	public void onEvent(HomeEvent.LoadYouZanLoginInfoComp loadYouZanLoginInfoComp) {
		// 有赞注册
		registerYouzanUser();
	}

	public void onEvent(WebEvent.MyShareEvent s) {
		L.i("H5Activity*****************接收到分享事件");
		// Kept so the dialog's button callbacks can build the share request.
		model = s.model;
		J2WHelper.showDialog(ShareDialog.class);
	}
}
