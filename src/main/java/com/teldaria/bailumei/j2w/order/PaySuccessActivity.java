/*
 * Shows the payment success fragment, built from the intent extras, under an action bar. Going
 * back, whether by the system key or the left button, does not just close this screen. It pops
 * every activity except the home one and posts an event to load the home fragment.
 */
package com.teldaria.bailumei.j2w.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.order.fragment.PaySuccessFragment;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;

public class PaySuccessActivity extends J2WABActivity implements IPaySuccessActivity {

    @InjectView(android.R.id.title)
    TextView title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public void setActionbarTitle(Object obj, int color) {
        super.setActionbarTitle(obj, color);
        title.setText(String.valueOf(obj));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras the fragment cannot be built, so a toast is shown and the activity
        // finishes before any fragment is committed.
        if (bundle == null) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            this.activityFinish();
            return;
        }
        commitFragment(PaySuccessFragment.getInstance(bundle));
    }

    @OnClick(R.id.actionbar_left)
    public void onClick() {
        onBackPressed();
    }
    
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so returning home depends entirely on this pop and
        // the event below.
        J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
        J2WHelper.eventPost(new HomeEvent.LoadHomeFragment());
    }

}
