/*
 * Shows the appointment-success screen: it forwards the intent extras to its presenter and copies
 * each action-bar title into the injected title view. Leaving through the left action-bar button
 * or back never just finishes this screen. It posts a HomeEvent.LoadOrderFragment event and pops
 * every activity except HomeActvity.
 */
package com.teldaria.bailumei.j2w.booking;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.presenter.AppointmentSuccessActivityPresenter;
import com.teldaria.bailumei.j2w.booking.presenter.IAppointmentSuccessActivityPresenter;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.home.HomeActvity;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(value = AppointmentSuccessActivityPresenter.class)
public class AppointmentSuccessAcitivity extends J2WABActivity<IAppointmentSuccessActivityPresenter> implements IAppointmentSuccessActivity
{

    @InjectView(android.R.id.title)
    TextView title;


    @Override
    public int actionBarLayoutID()
    {
        return R.layout.new_layout_title_left;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        getPresenter().readData(getIntent().getExtras());
    }

    @Override
    public void setActionbarTitle(Object title, int resourceId)
    {
        super.setActionbarTitle(title, resourceId);
        this.title.setText(String.valueOf(title));
    }

    @OnClick(R.id.actionbar_left)
    public void onClick()
    {
        // Delegates to the overridden onBackPressed, so the button and the back key behave the
        // same.
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        J2WHelper.eventPost(new HomeEvent.LoadOrderFragment());
        J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
    }

}
