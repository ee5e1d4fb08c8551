/*
 * Shows a FavoriteViewPagerFragment, built from the launching Intent's extras, under an action bar
 * with a back control and two tab texts. Tab clicks and page scrolls both go through
 * switchViewPager. That method restyles the two texts and posts a FavoriteEvent.ViewPagerChange
 * with the page index, so tabs and pages stay matched whichever one the user touches. The activity
 * registers itself as the fragment's scroll callback right after committing the fragment.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.FavoriteEvent;
import com.teldaria.bailumei.j2w.userinfo.fragment.FavoriteViewPagerFragment;
import com.teldaria.bailumei.j2w.userinfo.presenter.IMyFavoritePresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.MyFavoritePresenter;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**
 * 我的收藏
 */
@Presenter(MyFavoritePresenter.class)
public class MyFavoriteActivity extends J2WABActivity<IMyFavoritePresenter>
		implements IMyFavoriteActivity, FavoriteViewPagerFragment.OnPagerScrollTo {
	@InjectView(R.id.tv_choose_left) TextView tv_choose_left;
	@InjectView(R.id.tv_choose_right) TextView tv_choose_right;

	@Override
	public int actionBarLayoutID() {
		return R.layout.v3_layout_actionbar_favorite;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		FavoriteViewPagerFragment viewPagerFragment = FavoriteViewPagerFragment.getInstance(getIntent().getExtras());
		commitFragment(viewPagerFragment, FavoriteViewPagerFragment.class.getSimpleName());
		// Registering this activity lets swipes reach onScrollTo; the registration is made on the
		// same instance that was just committed.
		viewPagerFragment.setOnPagerScrollTo(this);
	}

	@Override
	public void setActionbarTitle(Object value, int code) {
		super.setActionbarTitle(value, code);
	}

	@OnClick({ R.id.actionbar_left, R.id.tv_choose_left, R.id.tv_choose_right })
	public void onActionBarClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_left:
			onBackPressed();
			break;
		case R.id.tv_choose_left:
			// The left tab maps to page index 0 and the right tab to index 1.
			switchViewPager(0);
			break;
		case R.id.tv_choose_right:
			switchViewPager(1);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 改变viewPager的item 同步
	 * @param typeId
	 */
	private void switchViewPager(int typeId) {
		// Only 0 and 1 are handled; any other index changes nothing and posts no event. For 0 the
		// left text turns white on the left shape and the right text turns colored on a
		// transparent background; case 1 mirrors this.
		switch(typeId) {
		case 0 :
			tv_choose_left.setTextColor(getResources().getColor(R.color.white));
			tv_choose_left.setBackgroundResource(R.drawable.new_shape_beauty_switch_left);
			
			tv_choose_right.setTextColor(getResources().getColor(R.color.color_61c1bd));
			tv_choose_right.setBackgroundColor(getResources().getColor(R.color.transparent));
			
			FavoriteEvent.ViewPagerChange pagerChange= new FavoriteEvent.ViewPagerChange(0);
			// The event carries the index so the pager side can move to the page that matches the
			// highlighted tab.
			J2WHelper.eventPost(pagerChange);
			break;
		case 1 :
			tv_choose_left.setTextColor(getResources().getColor(R.color.color_61c1bd));
			tv_choose_left.setBackgroundColor(getResources().getColor(R.color.transparent));
			
			tv_choose_right.setTextColor(getResources().getColor(R.color.white));
			tv_choose_right.setBackgroundResource(R.drawable.new_shape_beauty_switch_right);
			
			// pagerChange reuses the variable declared in case 0, because all switch cases share
			// one scope; here it is only assigned.
			pagerChange= new FavoriteEvent.ViewPagerChange(1);
			J2WHelper.eventPost(pagerChange);
			break;
		}
	}
	
	
	@Override
	public int fragmentEmptyLayout() {
		return R.layout.layout_beauty_empty;
	}
	
	@Override
	public void onScrollTo(int pos) {
		// Passes the pager position straight through, so a swipe gets the same restyle and event
		// as a tab click, and only positions 0 and 1 have any effect.
		switchViewPager(pos);
	}
	
}
