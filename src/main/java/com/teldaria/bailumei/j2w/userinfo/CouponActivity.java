/*
 * Coupon screen with a custom action bar that hosts CouponVPFragment built from the intent extras.
 * Setting the title also reveals the right-hand exchange action. Tapping the action posts a
 * CouponEventExchange event, and the left button goes back.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.UserEvent;
import com.teldaria.bailumei.j2w.userinfo.fragment.CouponVPFragment;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;

public class CouponActivity extends J2WABActivity implements ICouponActivity {

    @InjectView(android.R.id.title)
    TextView title;
    @InjectView(R.id.actionbar_string_right)
    TextView actionbar_string_right;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left_regist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The base initData runs first, then the fragment is committed with the raw extras, which
        // may be null.
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        commitFragment(CouponVPFragment.getInstance(bundle), "CouponVPFragment");
    }


    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        title.setText(String.valueOf(value));
        // The exchange label is shown only once a title is set, because it is made visible here.
        actionbar_string_right.setVisibility(View.VISIBLE);
        actionbar_string_right.setText("兑换");
    }

    @OnClick({R.id.actionbar_left, R.id.actionbar_string_right})
    public void onMenuItemClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_left:
                onBackPressed();
                break;
            case R.id.actionbar_string_right:
                // This posts an event instead of acting directly, so the exchange is handled
                // wherever CouponEventExchange is received.
                J2WHelper.eventPost(new UserEvent.CouponEventExchange());
                break;
        }
    }

}
