/*
 * Shows a pull-to-refresh list whose data work belongs to PackageListPresenter, which is bound
 * through the @Presenter annotation. The fragment hands its arguments to the presenter at init,
 * supplies PackageListAdapter to draw the rows, and maps onRefresh to loadData(false) and onLoad
 * to loadData(true).
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.userinfo.presenter.PackageListContract;
import com.teldaria.bailumei.j2w.userinfo.presenter.PackageListPresenter;

import com.teldaria.bailumei.j2w.userinfo.adapter.PackageListAdapter;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.Presenter;

@Presenter(PackageListPresenter.class)
public class PackageListFragment extends J2WPullListFragment<PackageListContract> implements
		MenuClickListener
{

	public static PackageListFragment newInstance()
	{
		return new PackageListFragment();
	}

	public void initData(Bundle bundle)
	{
		// newInstance() sets no arguments, so readData gets null unless a caller sets arguments
		// before the fragment is attached.
		getPresenter().readData(getArguments());
	}

	@Override
	public J2WAdapterItem getJ2WAdapterItem()
	{
		return new PackageListAdapter(getContext());
	}

	@Override
	public void onRefresh()
	{
		getPresenter().loadData(false);
	}

	@Override
	public void onLoad()
	{
		getPresenter().loadData(true);
	}
}
