/*
 * Binds the training screen's pager, its icon page indicator and the color animation view into the
 * activity. Each lookup fails with the quoted field name if the id is missing from the layout.
 * reset later sets all three fields to null.
 */
package com.teldaria.bailumei.j2w.splash;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class TrainingActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.splash.TrainingActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.autoScrollViewPager, "field 'mViewPager'");
		target.mViewPager = finder.castView(view, R.id.autoScrollViewPager, "field 'mViewPager'");
		view = finder.findRequiredView(source, R.id.infiniteCirclePageIndicator, "field 'mPageIndicator'");
		target.mPageIndicator = finder.castView(view, R.id.infiniteCirclePageIndicator, "field 'mPageIndicator'");
		view = finder.findRequiredView(source, R.id.j2w_vp_color, "field 'j2w_vp_color'");
		target.j2w_vp_color = finder.castView(view, R.id.j2w_vp_color, "field 'j2w_vp_color'");
	}
	@Override
	public void reset(T target) {
		target.mViewPager = null;
		target.mPageIndicator = null;
		target.j2w_vp_color = null;
	}
}
