/*
 * Payment screen that shows a RechargeFragment built from the productId intent extra. Leaving
 * through the left action bar button first asks for confirmation in a dialog targeted at that
 * fragment with request code 11. The dialog's negative button, which gives up the payment,
 * finishes the activity.
 */
package com.teldaria.bailumei.j2w.accoutnbalance;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.fragment.RechargeFragment;
import com.teldaria.bailumei.j2w.accoutnbalance.presenter.IAccountBalancePresenter;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.J2WABActivity;

public class RechargeActivity extends J2WABActivity<IAccountBalancePresenter> implements IAccountBalanceActivity {

    @InjectView(android.R.id.title)
    TextView title;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getExtras is used directly, so the intent must carry extras; a missing productId reads
        // as 0.
        int productId = getIntent().getExtras().getInt("productId");
        commitBackStackFragment(RechargeFragment.getInstance(productId));
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @OnClick(R.id.actionbar_left)
    public void onclickMenu(View v) {
        if (v.getId() == R.id.actionbar_left) {
            RechargeFragment paymentFragment = (RechargeFragment) getFManager().findFragmentByTag(RechargeFragment.class.getSimpleName());
            // The dialog cannot be cancelled, so the user has to pick a button;
            // showAllowingStateLoss lets it show even after state has been saved.
            SimpleDialogFragment
                    .createBuilder().setTitle("提示").setMessage("哈尼，您真的要放弃付款吗？").setNegativeButtonText("放弃付款").setPositiveButtonText("继续付款")
                    .setCancelable(false).setTargetFragment(paymentFragment, 11).showAllowingStateLoss();
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        // Only request code 11, the one used by the leave dialog, finishes the activity here.
        if (requestCode == 11) {
            this.activityFinish();
        }

    }

    @Override
    public void setActionbarTitle(Object title, int from) {
        super.setActionbarTitle(title, from);
        this.title.setText(String.valueOf(title));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
