/*
 * Hosts the coupon tabs in a view pager and styles its tab strip. The pages come from
 * ICouponVPPresenter, which receives the argument bundle in initData after showContent.
 * initModelPagers here returns null. The yq_btn button opens InvitationFrendsWayActivity.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.userinfo.InvitationFrendsWayActivity;
import com.teldaria.bailumei.j2w.userinfo.presenter.CouponVPPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.ICouponVPPresenter;

import j2w.team.mvp.fragment.J2WViewPagerFragment;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(CouponVPPresenter.class)
public class CouponVPFragment extends J2WViewPagerFragment<ICouponVPPresenter> implements ICouponVPFragment {

    /**
     * A null bundle leaves the arguments unset, so getArguments() in initData returns null and the
     * presenter receives null.
     */
    public static CouponVPFragment getInstance(Bundle bundle) {
        CouponVPFragment couponVPFragment = new CouponVPFragment();
        if (bundle != null) {
            couponVPFragment.setArguments(bundle);
        }
        return couponVPFragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        showContent();
        Bundle b = getArguments();
        getPresenter().initModelPagers(b);
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("优惠劵");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_coupon_vp;
    }

    @Override
    public ModelPager[] initModelPagers() {
        return null;
    }

    /**
     * These colors are ARGB. Selected titles and the indicator are opaque white, while unselected
     * titles (getTabsTitleColor) use alpha 0x80, about half opacity.
     */
    @Override
    public int getTabsSelectedTitleColor() {
        return Color.parseColor("#ffffffff");
    }

    @Override
    public int getTabsIndicatorColor() {
        return Color.parseColor("#ffffffff");
    }

    @Override
    public boolean getTabsShouldExpand() {
        return false;
    }

    @Override
    public int getTabsTitleSize() {
        return 13;
    }

    @Override
    public boolean getTabsCurrentItemAnimation() {
        return true;
    }

    @Override
    public boolean fragmentState() {
        return true;
    }


    @Override
    public int getTabsTitleColor() {
        return Color.parseColor("#80ffffff");
    }

    @Override
    public int getTabMargins() {
        return 10;
    }

    @Override
    public int getTabPaddingLeftRight() {
        return 10;
    }


    @OnClick(R.id.yq_btn)
    public void onClick() {
        J2WHelper.intentTo(InvitationFrendsWayActivity.class);
    }


}
