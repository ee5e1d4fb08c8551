/*
 * Opens a screen for changing an order's service items. It reads beauticianId, orderId and
 * choiceItems from the intent extras and commits an AppointmentChangeListFragment built from them,
 * then sets a fixed title. The left action-bar button acts as back.
 */
package com.teldaria.bailumei.j2w.booking;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.fragment.AppointmentChangeListFragment;

import j2w.team.mvp.J2WABActivity;

import java.util.ArrayList;

public class BookingChangeActivity extends J2WABActivity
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
        // getExtras is dereferenced at once, so this activity needs extras to start.
        Bundle mBundle = getIntent().getExtras();
        // A missing beauticianId becomes 0 and is passed to the fragment as its store id argument.
        long storeId = mBundle.getLong("beauticianId", 0);
        String orderId = mBundle.getString("orderId");
        ArrayList<String> choiceItems = mBundle.getStringArrayList("choiceItems");
        commitFragment(AppointmentChangeListFragment.getInstance(storeId, choiceItems, orderId));
        setActionbarTitle();
    }

    @Override
    public int fragmentLoadingLayout()
    {
        return R.layout.new_layout_loading;
    }

    private void setActionbarTitle()
    {
        this.title.setText("修改服务项目");
    }

    @OnClick(R.id.actionbar_left)
    public void onFinish()
    {
        onBackPressed();
    }

}
