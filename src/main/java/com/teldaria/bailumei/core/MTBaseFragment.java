/*
 * Builds the fragment's view once and returns the same View on every later onCreateView, first
 * detaching it from any old parent. onResume reloads the current user from MTSqlite, and when
 * getPageName is non-empty, onResume and onPause send page start and end events to MobclickAgent.
 */
package com.teldaria.bailumei.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.core.model.UserInfo;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.util.MTViewUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class MTBaseFragment extends Fragment {
	/**
	 * Cached root view, so createLoadedView runs once per fragment instance.
	 */
	private View mView;
	public UserInfo mUser;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mView == null) {
			mView = createLoadedView();
		}
		// The reused View may still be attached to the container it was given before, and a view
		// can have only one parent.
		MTViewUtils.removeSelfFromParent(mView);
		return mView;
	}

	/***
	 * @category create fragment view
	 */
	protected abstract View createLoadedView();

	public abstract String getPageName();

	@Override
	public void onResume() {
		super.onResume();
		mUser = MTSqlite.getInstance().getUser();
		if (!MTStringUtils.isEmpty(getPageName())) {
			MobclickAgent.onPageStart(getPageName());
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		if (!MTStringUtils.isEmpty(getPageName())) {
			MobclickAgent.onPageEnd(getPageName());
		}
	}

}
