/*
 * Shows three swipeable pages of images before the app proper and blends the background color as
 * the user swipes. initData builds the three ItemFragments, then wires the pager, adapter, page
 * indicator and color view together. Scroll events reach the color view through the indicator's
 * page-change listener. A page closes the activity only when it was given a non-empty gotoUrl, and
 * here only the third page gets one. Back is consumed, so tapping that page is the only exit
 * shown.
 */
package com.teldaria.bailumei.j2w.splash;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;

import j2w.team.common.widget.J2WVPColorAnimation;
import j2w.team.common.widget.infiniteviewpager.iconindicator.IconPageIndicator;
import j2w.team.common.widget.infiniteviewpager.iconindicator.IconPagerAdapter;
import j2w.team.mvp.J2WActivity;
import j2w.team.mvp.J2WIViewActivity;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class TrainingActivity extends J2WActivity implements J2WIViewActivity {

	@InjectView(R.id.infiniteCirclePageIndicator)
	IconPageIndicator mPageIndicator;
	@InjectView(R.id.autoScrollViewPager)
	ViewPager mViewPager;
	@InjectView(R.id.j2w_vp_color)
	J2WVPColorAnimation j2w_vp_color;

	List<Fragment> fragmentList;
	TrainingAdapter trainingAdapter;

	@Override
	public int layoutId() {
		return R.layout.new_activity_training;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		fragmentList = new ArrayList<Fragment>();
		trainingAdapter = new TrainingAdapter(getSupportFragmentManager());
		// Each page is backed by a drawable resource, so ITEM_STATE_RES is used and the Object url
		// must be an Integer.
		fragmentList.add(ItemFragment.getInstance(ItemFragment.ITEM_STATE_RES, R.drawable.new_img_training1, StringUtils.EMPTY, this));
		fragmentList.add(ItemFragment.getInstance(ItemFragment.ITEM_STATE_RES, R.drawable.new_img_training2, StringUtils.EMPTY, this));
		fragmentList.add(ItemFragment.getInstance(ItemFragment.ITEM_STATE_RES, R.drawable.new_img_training3, "goHome", this));

		// With three pages, a limit of 2 keeps every page alive from any position; from page 0,
		// pages 1 and 2 are both retained.
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.setAdapter(trainingAdapter);
		// Receives the page count and three colors, so the number of colors equals the number of
		// pages.
		j2w_vp_color.setmViewPager(mViewPager, fragmentList.size(), Color.parseColor("#ff6767"),
				Color.parseColor("#b675c0"), Color.parseColor("#d0915e"));
		mPageIndicator.setViewPager(mViewPager);
		// The listener is set on the indicator, which is attached to the pager and forwards its
		// page events.
		mPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// For example, halfway between the first and second page this passes position 0
				// and offset 0.5.
				j2w_vp_color.onAnimationScrolled(fragmentList.size(), position, positionOffset);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

	}

	/**
	 * A single pager page that shows one image and may close the owning activity when tapped.
	 */
	public static class ItemFragment extends J2WFragment {
		// 图片是网络图片
		public static final int ITEM_STATE_NET = 0;

		public static final int ITEM_STATE_FILE = 1;

		public static final int ITEM_STATE_RES = 2;

		public static final String ITEM_STATE = "ItemFragment_state";

		public static final String ITEM_URL = "ItemFragment_url";

		public static final String ITEM_WEBVIEW_URL = "ItemFragment_web_view";

		@InjectView(R.id.img_item)
		ImageView imgItem;

		String gotoUrl;

		/**
		 * Static and overwritten by each getInstance call, so the most recent caller is the
		 * activity that gets closed; onDestroy clears it.
		 */
		static TrainingActivity mTrainingActivity;

		public static ItemFragment getInstance(int state, Object url, String gotoUrl, TrainingActivity trainingActivity) {
			mTrainingActivity = trainingActivity;
			ItemFragment fragment = new ItemFragment();
			Bundle bundle = new Bundle();

			// File and network sources are stored as strings. A resource id is unboxed from
			// Integer, so a null or non-Integer url throws. An unknown state stores no image.
			switch (state) {
			case ITEM_STATE_FILE:
			case ITEM_STATE_NET:
				bundle.putString(ITEM_URL, String.valueOf(url));
				break;
			case ITEM_STATE_RES:
				bundle.putInt(ITEM_URL, (Integer) url);
				break;
			}
			bundle.putInt(ITEM_STATE, state);
			bundle.putString(ITEM_WEBVIEW_URL, gotoUrl);
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public int layoutId() {
			return R.layout.new_item_autoviewpager;
		}

		@Override
		public void initData(Bundle savedInstanceState) {
			super.initData(savedInstanceState);
			String uri;
			int uri_res;
			// Picks the loader that matches how getInstance stored ITEM_URL. An unknown state
			// loads nothing and leaves the image empty.
			int state = getArguments().getInt(ITEM_STATE);
			gotoUrl = getArguments().getString(ITEM_WEBVIEW_URL);
			switch (state) {
			case ITEM_STATE_FILE:
				uri = getArguments().getString(ITEM_URL);
				J2WHelper.getPicassoHelper().load(new File(uri)).fit().into(imgItem);
				break;
			case ITEM_STATE_NET:
				uri = getArguments().getString(ITEM_URL);
				J2WHelper.getPicassoHelper().load(uri).fit().into(imgItem);
				break;
			case ITEM_STATE_RES:
				uri_res = getArguments().getInt(ITEM_URL);
				J2WHelper.getPicassoHelper().load(uri_res).fit().into(imgItem);
				break;
			}
		}

		@Override
		public boolean isFragmentBackground() {
			return true;
		};

		@OnClick(R.id.img_item)
		public void onIntentWebView() {
			// Pages created with an empty gotoUrl ignore taps; any non-empty value closes the
			// activity with a fade.
			if (StringUtils.isNotEmpty(gotoUrl)) {
				mTrainingActivity.finish();
				mTrainingActivity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
			}
		}

		@Override
		public boolean fragmentState() {
			return false;
		}
	}

	/**
	 * Serves the prebuilt fragments in list order. The indicator uses one icon for every page and
	 * a separate default icon.
	 */
	public class TrainingAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {

		public TrainingAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return (Fragment) fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public int getIconResId(int index) {
			return R.drawable.xin;
		}

		@Override
		public int getIconResIdDefault() {
			return R.drawable.yuan;
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the static reference only if it still points at this instance, so a newer
		// activity's reference is not wiped.
		if (ItemFragment.mTrainingActivity == this) {
			ItemFragment.mTrainingActivity = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
