/*
 * Hosts the booking screen. It supplies the action-bar and content layouts, adds a BookingFragment
 * on first creation and shows the booking title. Pressing the left action-bar button goes back.
 */
package com.teldaria.bailumei.j2w.booking;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.fragment.BookingFragment;

import j2w.team.mvp.J2WABActivity;

public class BookingActivity extends J2WABActivity implements IBookingActivity {

    @InjectView(android.R.id.title)
    TextView title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public int layoutId() {
        return R.layout.j2w_layout_default;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only on a fresh start: after a restore the fragment manager already holds the fragment,
        // so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            commitFragment(new BookingFragment(), "bookingFragment");
        }
        setActionBarTileValue(getString(R.string.booking));
    }

    /**
     * The title field must already be bound, because this runs inside initData.
     */
    private void setActionBarTileValue(String value) {
        title.setText(value);
    }


    @OnClick(R.id.actionbar_left)
    public void onLeftClick() {
        onBackPressed();
    }
}
