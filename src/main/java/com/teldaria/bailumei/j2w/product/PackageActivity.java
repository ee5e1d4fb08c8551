/*
 * Hosts the package choice list: it reads the product, package, price, service time, city, offer
 * and beautician details from the launching intent and hands them to a new
 * PackageChoiceListFragment. PackagePresenter is bound through the @Presenter annotation. The
 * action-bar Up button and the Back key both look for a PayMentFragment registered under its
 * class's simple name. While one is present, they open its exit dialog instead of leaving.
 */
package com.teldaria.bailumei.j2w.product;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.order.fragment.PayMentFragment;
import com.teldaria.bailumei.j2w.product.fragment.PackageChoiceListFragment;
import com.teldaria.bailumei.j2w.product.model.ProductConstants;
import com.teldaria.bailumei.j2w.product.presenter.IPackagePresenter;
import com.teldaria.bailumei.j2w.product.presenter.PackagePresenter;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.Presenter;

import java.io.Serializable;

@Presenter(PackagePresenter.class)
public class PackageActivity extends J2WABActivity<IPackagePresenter> implements IPackageActivity{

	@Override
	public int actionBarLayoutID() {
		return R.layout.new_layout_title_left;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Missing extras fall back to 0 for the numbers and false for the offer flag, while
		// missing strings arrive as null.
		long id = getIntent().getLongExtra("PRODUCT_BUNDEL_ID", 0L);
		String packageId = getIntent().getStringExtra("PRODUCT_PACKAGE_ID");
		String detailName = getIntent().getStringExtra("PRODUCT_DETAILS_BUNDEL_NAME");
		String startPriceStr = getIntent().getStringExtra("PRODUCT_DETAILS_BUNDEL_MONEY");
		int serviceMinute = getIntent().getIntExtra(ProductConstants.PRODUCT_DETAILS_SERVICE_TIME, 0);
		int cityId = getIntent().getIntExtra(ProductConstants.PRODUCT_DETAILS_CITYID, 0);
		String cityName = getIntent().getStringExtra(ProductConstants.PRODUCT_DETAILS_CITYNAME);
		boolean isLimitedTimeOffer = getIntent().getBooleanExtra(ProductConstants.PRODUCT_DETAILS_ISLIMITETIMEOFFER, false);
		
		String limitedTimeOfferId = getIntent().getStringExtra(ProductConstants.PRODUCT_DETAILS_LIMITEOFFER_ID);
		String headpic = getIntent().getStringExtra(ProductConstants.PRODUCT_DETAILS_HEAD);
		Serializable obj = getIntent().getSerializableExtra("PRODUCT_DETAILS_BEAUTY_BUNDEL");
		ModelBeauty.Datum beautyDatum = null;
		// The beautician is optional; without it, the fragment receives null.
		if(obj != null){
			beautyDatum =(ModelBeauty.Datum) obj;
		}
		commitFragment(PackageChoiceListFragment.getInstance(beautyDatum, id, packageId, detailName, startPriceStr, serviceMinute, cityId, cityName, isLimitedTimeOffer, limitedTimeOfferId,headpic));
	}

	@Override
	public void initActionBar() {
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up behaves like Back: an attached payment fragment gets its exit dialog, otherwise
		// onBackPressed runs, and in either case the event is consumed.
		if (item.getItemId() == android.R.id.home) {
			PayMentFragment fragment = (PayMentFragment) getSupportFragmentManager().findFragmentByTag(PayMentFragment.class.getSimpleName());
			if (fragment != null) {
				fragment.showExitDialog();
				return true;
			}else{
				this.onBackPressed();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	

	@Override
	public void setActionbarTitle(Object value, int code) {
		// The code argument is ignored, and String.valueOf turns a null value into the text
		// "null".
		getSupportActionBar().setTitle(String.valueOf(value));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the payment fragment is attached, a Back press is consumed and opens its exit
		// dialog.
		PayMentFragment fragment = (PayMentFragment) getSupportFragmentManager().findFragmentByTag(PayMentFragment.class.getSimpleName());
		if (keyCode == KeyEvent.KEYCODE_BACK && fragment != null) {
			fragment.showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
