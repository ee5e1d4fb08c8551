/*
 * Hosts the package card list. initData sets the action bar title and commits a
 * PackageListFragment as the content, and the left action bar button finishes the activity.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.userinfo.fragment.PackageListFragment;

import j2w.team.mvp.J2WABActivity;

public class MyPackageActivity extends J2WABActivity implements MyPackageView {

	@InjectView(android.R.id.title)
	TextView title;

	@Override
	public int actionBarLayoutID() {
		return R.layout.new_layout_title_left;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		title.setText(getString(R.string.mine_packagecard));
		commitFragment(PackageListFragment.newInstance());
	}

	@OnClick(R.id.actionbar_left)
	public void onViewClick() {
		finish();
	}

}
