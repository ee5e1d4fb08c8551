/*
 * Action bar activity for the balance screen, whose AccountBalancePresenter loads data from the
 * intent extras. It opens with a recharge title and the exchange text visible. Left taps go back,
 * and right taps go to the MyMoneyFragment found by its simple class name tag.
 * getActionbarAndStatusHeight measures the space above the content.
 */
package com.teldaria.bailumei.j2w.accoutnbalance;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.fragment.MyMoneyFragment;
import com.teldaria.bailumei.j2w.accoutnbalance.presenter.AccountBalancePresenter;
import com.teldaria.bailumei.j2w.accoutnbalance.presenter.IAccountBalancePresenter;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.Presenter;

@Presenter(value = {AccountBalancePresenter.class})
public class AccountBalanceActivity extends J2WABActivity<IAccountBalancePresenter> implements IAccountBalanceActivity {
    @InjectView(android.R.id.title)
    TextView title;
    @InjectView(R.id.actionbar_string_right)
    TextView actionbar_string_right;
    Bundle extras;

    MyMoneyFragment myMoneyFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        extras = getIntent().getExtras();
        setActionbarTitle("充值", 0);
        getPresenter().loadingData(getIntent().getExtras());
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left_regist;
    }

    @OnClick(R.id.actionbar_left)
    public void onclickMenu(View v) {
        if (v.getId() == R.id.actionbar_left) {
            this.onBackPressed();
        }
    }

    @Override
    public void setActionbarTitle(Object title, int from) {
        super.setActionbarTitle(title, from);
        this.title.setText(String.valueOf(title));
        actionbar_string_right.setVisibility(View.VISIBLE);
        actionbar_string_right.setText("兑换");
        // Mode 0 leaves the exchange text visible and mode 1 hides it; any other mode keeps the
        // visible default set just above.
        switch (from) {
            case 0:
                // 充值
                actionbar_string_right.setVisibility(View.VISIBLE);
                break;
            case 1:
                actionbar_string_right.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean activityState() {
        return true;
    }

    @OnClick(R.id.actionbar_string_right)
    public void onClickMenu(View v) {
        // The fragment is looked up on every tap by its simple class name tag, so it must have
        // been added under that tag.
        myMoneyFragment = (MyMoneyFragment) getSupportFragmentManager().findFragmentByTag(MyMoneyFragment.class.getSimpleName());
        if (v.getId() == R.id.actionbar_string_right) {
            myMoneyFragment.showExchangeDialog();
        }
    }

    /**
     * 状态栏与标题栏的高度之和（像素）
     */
    public int getActionbarAndStatusHeight() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is the status bar height taken from the visible display frame; for example 75
        // plus a 168 pixel action bar gives 243.
        return frame.top + getSupportActionBar().getHeight();
    }
}
