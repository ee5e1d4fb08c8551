/*
 * Abstract base for presenter-backed view-pager fragments; every subclass inflates the shared
 * new_layout_viewpager layout unless it overrides layoutId.
 */
package com.teldaria.bailumei.j2w.common.iview;

import com.teldaria.bailumei.R;

import j2w.team.mvp.fragment.J2WIViewViewpagerFragment;
import j2w.team.mvp.fragment.J2WViewPagerFragment;
import j2w.team.mvp.presenter.J2WIPresenter;

public abstract class BailumeiViewPagerFragment2WorkSheet<T extends J2WIPresenter> extends J2WViewPagerFragment<T>
		implements J2WIViewViewpagerFragment {

	@Override
	public int layoutId() {
		return R.layout.new_layout_viewpager;
	}

}
