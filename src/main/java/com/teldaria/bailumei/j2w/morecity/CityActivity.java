/*
 * City-switch screen. It hosts CityFragment under the action bar and, through the event bus, shows
 * or hides an error text and a title row when city events arrive.
 */
package com.teldaria.bailumei.j2w.morecity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.CityEvent;
import com.teldaria.bailumei.j2w.morecity.fragment.CityFragment;

import j2w.team.mvp.J2WABActivity;

/**
 * 城市切换列表界面
 */
public class CityActivity extends J2WABActivity implements ICityAcitvity {
	@InjectView(R.id.tv_open_city_error)
	TextView tvOpenCityError;
	@InjectView(R.id.tv_title)
	TextView tv_title;
	@InjectView(android.R.id.title)
	TextView title;
    @InjectView(R.id.view_line_top)
    View view_line_top;

	/**
	 * Must stay true, or the two onEvent handlers below never receive CityEvent posts.
	 */
	@Override
	public boolean isOpenEventBus() {
		return true;
	}
	
	@Override
	public int layoutId() {
		return R.layout.new_activity_city;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// A fresh start adds the fragment. After recreation the fragment manager restores it, so
		// adding it again would stack a second copy.
		if (null == savedInstanceState) {
			CityFragment fragment = new CityFragment();
			// Tagged with the fragment's simple class name; losing state on commit is allowed.
			getSupportFragmentManager().beginTransaction().add(R.id.frahome, new CityFragment(), fragment.getClass().getSimpleName()).commitAllowingStateLoss();
		}
	}
	
	@Override
	public void initActionBar() {	
		super.initActionBar();
	}
	

	
	@Override
	public int actionBarLayoutID() {
		return R.layout.new_layout_title_left;
	}
	
	@OnClick({ R.id.actionbar_left })
	public void onActionBarItemClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_left:
			onBackPressed();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void setActionbarTitle(Object title, int fromCase) {
		super.setActionbarTitle(title, fromCase);
		// Because of String.valueOf, a null title shows as the text "null".
		this.title.setText(String.valueOf(title));
	}
	
	public void onEvent(CityEvent.CityErrorEvent event){
		tvOpenCityError.setText(event.errorText);
		// The error text is set even when the event hides the view.
		tvOpenCityError.setVisibility(event.isShowAndHide ? View.VISIBLE : View.GONE);
	}
	
	public void onEvent(CityEvent.CityTitleShowAndHideEvent event){
        // The line and the title always share one visibility.
        view_line_top.setVisibility(event.isShowAndHide ? View.VISIBLE : View.GONE);
		tv_title.setVisibility(event.isShowAndHide ? View.VISIBLE : View.GONE);
	}
}
