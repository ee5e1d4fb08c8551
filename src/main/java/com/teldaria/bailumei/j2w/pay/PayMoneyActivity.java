/*
 * Shows a pay screen under a custom action bar whose back behaviour depends on a mode value. The
 * presenter reads the launch intent extras, and setActionbarTitle stores both the title text and
 * that mode. The left action bar button and the hardware back key both run handleBackAction. It
 * either asks for confirmation in a dialog or goes back directly. A positive answer in the dialog
 * comes back through onPositiveButtonClicked, matched by its request code.
 */
package com.teldaria.bailumei.j2w.pay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.event.SearchEvent;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.j2w.pay.presenter.PayPresenter;
import com.teldaria.bailumei.j2w.pay.presenter.PayPresenterImpl;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(PayPresenterImpl.class)
public class PayMoneyActivity extends J2WABActivity<PayPresenter> implements PayMoneyView {

    @InjectView(android.R.id.title)
    TextView title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Hands the launch extras to the presenter named by the @Presenter annotation; getExtras
        // returns null when the intent carries none.
        getPresenter().readExtras(getIntent().getExtras());
    }

    /**
     * Stays 0 until setActionbarTitle runs, so before that call back always takes the default
     * branch.
     */
    private int backMode;

    @Override
    public void setActionbarTitle(Object title, int backMode) {
        this.backMode = backMode;
        // String.valueOf turns a null title into the text "null" instead of throwing.
        this.title.setText(String.valueOf(title));
    }

    @OnClick(R.id.actionbar_left)
    public void onItemViewClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_left:
                handleBackAction();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackAction();
            // Returning true consumes the key, so super never applies its own back handling to it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBackAction() {
        // Modes 8 and 32 show the same confirmation dialog and differ only in request code, which
        // decides what a positive answer does. Every other mode goes straight back.
        switch (backMode) {
            case 8:
                SimpleDialogFragment.createBuilder().setTitle(getString(R.string.notice))
                        .setMessage(getString(R.string.honey_donot_leave_me)).setRequestCode(1101)
                        .setPositiveButtonText(getString(R.string.leave_me))
                        .setNegativeButtonText(getString(R.string.never_leaeve_me)).setCancelable(true)
                        .showAllowingStateLoss();
                break;
            case 32:
                SimpleDialogFragment.createBuilder().setTitle(getString(R.string.notice))
                        .setMessage(getString(R.string.honey_donot_leave_me)).setRequestCode(1102)
                        .setPositiveButtonText(getString(R.string.leave_me))
                        .setNegativeButtonText(getString(R.string.never_leaeve_me)).setCancelable(true)
                        .showAllowingStateLoss();
                break;
            default:
                onBackPressed();
                break;
        }
    }


    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Code 1101 clears the stack down to HomeActvity, posts an event to it, then finishes this
        // screen. Code 1102 only finishes. Any other code is ignored.
        switch (requestCode) {
            case 1101: // 返回首页
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                J2WHelper.eventPost(new HomeEvent.LoadOrderFragment());
                finish();
                break;
            case 1102:
                finish();
                break;
        }
    }

}
