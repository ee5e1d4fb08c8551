/*
 * Lists the package cards for an order and passes the pick to a registered PackageChosenListener.
 * The presenter reads the arguments that newInstance packs. The adapter calls onItemChecked, and
 * only a checked item is forwarded. The footer's bottom text reports null, meaning pay without a
 * package. Both paths close the screen with onBackPressed.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.pay.adapter.PackageChooesAdapter;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.Presenter;

import com.teldaria.bailumei.j2w.pay.model.PackageData.PackageItem;

@Presenter(com.teldaria.bailumei.j2w.pay.presenter.PackageChoosePresenter.class)
public class PackageChooesFragment extends J2WListFragment<com.teldaria.bailumei.j2w.pay.presenter.AddProductPresenter> implements
		PackageChooesAdapter.PackageSelectListener, PackageChooesView {

	@InjectView(R.id.tv_buttom_text)
	TextView tv_buttom_text;

	@Override
	public int layoutId() {
		return R.layout.fragment_package_chooose;
	}

	@Override
	public int getFooterLayout() {
		return R.layout.footer_package_choose;
	}

	@Override
	public J2WAdapterItem getJ2WAdapterItem() {
		// Passing this as the adapter's PackageSelectListener is how onItemChecked gets called.
		return new PackageChooesAdapter(getContext(), this);
	}

	private PackageChosenListener listener;

	private String choosedPackageCode;

	public static PackageChooesFragment newInstance(String packageCode, String orderId) {
		PackageChooesFragment fragment = new PackageChooesFragment();
		Bundle args = new Bundle();
		// The package code comes first and the order id second, the reverse of
		// CouponChooesFragment.newInstance; the pay screen passes an empty string, not null, when
		// no package is selected.
		args.putString("bundle_key_choosed_package_code", packageCode);
		args.putString("bundle_key_orderid", orderId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		getPresenter().readData(getArguments());
	}

	@Override
	public void setPackageCode(String packageCode) {
		this.choosedPackageCode = packageCode;
	}

	@Override
	public void onActionBar() {
		super.onActionBar();
		setActivityTitle(getString(R.string.chooes_package), 24);
	}

	@OnClick({ R.id.tv_buttom_text })
	public void onItemViewClick(View v) {
		switch (v.getId()) {
		case R.id.tv_buttom_text:
			// The listener hears null before the screen closes, so the pay screen restores its pay
			// channels and refreshes its rows.
			if (listener != null) {
				listener.onPackageChosen(null);
			}
			getActivity().onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemChecked(PackageItem item) {
		// An item that becomes unchecked is ignored, and the screen stays open.
		if (item.isCheck) {
			if (listener != null) {
				listener.onPackageChosen(item);
			}
			getActivity().onBackPressed();
		}

	}

	public interface PackageChosenListener {
		public void onPackageChosen(PackageItem packageItem);
	}

	public void setListener(PackageChosenListener listener) {
		this.listener = listener;
	}

}
