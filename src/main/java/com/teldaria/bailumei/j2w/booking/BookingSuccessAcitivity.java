/*
 * Activity that passes its launching intent's extras to its presenter during setup and also copies
 * any action bar title into its own injected title view. Every back action, from the toolbar left
 * button or the system key, posts a home order-load event and then pops the activity stack down to
 * HomeActvity.
 */
package com.teldaria.bailumei.j2w.booking;

import android.os.Bundle;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.booking.presenter.BookingSuccessPresenter2;
import com.teldaria.bailumei.j2w.booking.presenter.IAppointmentSuccessActivityPresenter;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.home.HomeActvity;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(BookingSuccessPresenter2.class)
public class BookingSuccessAcitivity extends J2WABActivity<IAppointmentSuccessActivityPresenter> implements IAppointmentSuccessActivity {

	@Override
	public int actionBarLayoutID() {
		return R.layout.new_layout_title_left;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		getPresenter().readData(getIntent().getExtras());
	}

	@Override
	public void setActionbarTitle(Object title, int titleResId) {
		super.setActionbarTitle(title, titleResId);
		// String.valueOf turns a null title into the visible text "null".
		this.title.setText(String.valueOf(title));
	}

	@InjectView(android.R.id.title)
	TextView title;

	@OnClick(R.id.actionbar_left)
	public void onClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		J2WHelper.eventPost(new HomeEvent.LoadOrderFragment());
		J2WHelper.getScreenHelper().popAllActivityExceptMain(
				HomeActvity.class);
	}
}
