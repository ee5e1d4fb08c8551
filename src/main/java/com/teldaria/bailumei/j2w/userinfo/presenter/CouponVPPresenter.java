package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.userinfo.fragment.CouponListFragment;
import com.teldaria.bailumei.j2w.userinfo.fragment.ICouponVPFragment;

import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WPresenter;

public class CouponVPPresenter extends  J2WPresenter<ICouponVPFragment>
		implements ICouponVPPresenter {

	/**
	 * Tab 0 lists type 1, tab 1 lists type 2. The deep-link flag (0 for a null bundle) goes to the
	 * type-1 tab only, which opens the exchange dialog. Passes 0 to initViewPager.
	 */
	@Override
	public void initModelPagers(Bundle bundle) {
        int  deep_link_flag = 0;
        if (bundle != null){
            deep_link_flag = bundle.getInt("deepling_flag");
        }
		ModelPager mcd1 = createViewPagerModel(0);
		mcd1.fragment = CouponListFragment.getInstance(1,deep_link_flag);
		mcd1.title = "可用";
		
		ModelPager mcd2 = createViewPagerModel(1);
		mcd2.fragment = CouponListFragment.getInstance(2,0);
		mcd2.title = "不可用";
		
		getView().initViewPager(new ModelPager[]{mcd1, mcd2}, 0);
	}


	public ModelPager createViewPagerModel(int pos) {
		ModelPager pager = new ModelPager();
		pager.position = pos;
		return pager;
	}
}
