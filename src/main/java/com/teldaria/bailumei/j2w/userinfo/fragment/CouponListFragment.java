/*
 * Lists the coupons of one type, given by the presenter's getType(), and lets the user redeem a
 * coupon code through a dialog. initData passes the arguments to the presenter.
 * onReadDataComplete, when called, starts the load. showCouponList and showRemind switch
 * viewAnimator between the list and an empty message. An exchange event opens the dialog when the
 * type is 1, and the dialog's positive button sends its text to ExchangeCoupon.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.UserEvent;
import com.teldaria.bailumei.j2w.userinfo.adapter.CouponListAdapterItem;
import com.teldaria.bailumei.j2w.userinfo.dialog.CouponExchangeDialog;
import com.teldaria.bailumei.j2w.userinfo.presenter.CouponListPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.ICouponListPresenter;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(CouponListPresenter.class)
public class CouponListFragment extends J2WListFragment<ICouponListPresenter> implements ICouponListFragment {

    /**
     * Created on the first exchange event with type 1 and reused after that.
     */
    private CouponExchangeDialog couponExchangeDialog;

    /**
     * flag is stored under keyCanUseCoupon and deeplingFlag under deepling_flag. initData hands
     * both to the presenter's readData.
     */
    public static CouponListFragment getInstance(int flag, int deeplingFlag) {
        CouponListFragment couponListFragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("keyCanUseCoupon", flag);
        bundle.putInt("deepling_flag", deeplingFlag);
        couponListFragment.setArguments(bundle);
        return couponListFragment;
    }

    @InjectView(R.id.empty_text)
    TextView emptyText;

    @InjectView(R.id.viewAnimator)
    ViewAnimator viewAnimator;

    @Override
    public int layoutId() {
        return R.layout.new_layout_yhq;
    }

    /**
     * Returning true opts the fragment into the event bus, which is how onEvent receives coupon
     * exchange events.
     */
    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * Ignored unless the presenter's type is 1. setTargetFragment with request code 0 points the
     * dialog back at this fragment.
     */
    public void onEvent(UserEvent.CouponEventExchange cE) {
        if (getPresenter().getType() == 1) {
            if (couponExchangeDialog == null) {
                couponExchangeDialog = CouponExchangeDialog.getInstance();
                couponExchangeDialog.setTargetFragment(this, 0);
            }
            J2WHelper.commitDialogFragment(couponExchangeDialog);
        }
    }

    /**
     * couponExchangeDialog is set in onEvent(); a recreated fragment finds the restored dialog by
     * the tag it was added under.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        if (couponExchangeDialog == null) {
            couponExchangeDialog = (CouponExchangeDialog) getFragmentManager().findFragmentByTag(CouponExchangeDialog.class.getSimpleName());
        }
        getPresenter().ExchangeCoupon(couponExchangeDialog.getEditTextValue());
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        getPresenter().readData(getArguments());
    }

    /**
     * Width in pixels of the activity's default display, passed to each row builder.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        return width;
    }

    @Override
    public void onReadDataComplete() {
        getPresenter().loadData();
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {

        // Each new row builder gets the context, the screen width and the coupon type as they are
        // at that moment.
        return new CouponListAdapterItem(getContext(), getScreenWidth(), getPresenter().getType());
    }

    @Override
    public void showRemind() {
        // showContent runs first, and then the empty message is chosen: type 1 gets one text and
        // any other type gets the other.
        showContent();

        if (getPresenter().getType() == 1) {
            emptyText.setText("暂无可用优惠劵");
        } else {
            emptyText.setText("暂无历史优惠劵");
        }
        viewAnimator.setDisplayedChild(1);
    }

    @Override
    public void showCouponList() {
        // Child 0 holds the list, and showRemind switches to child 1.
        viewAnimator.setDisplayedChild(0);
    }
}
