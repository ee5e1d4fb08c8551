/*
 * Renders one row of two side-by-side products, each an image over a title, and opens the tapped
 * product's detail page in a web view. bindData stores the row model in productsEntity, and onLeft
 * and onRight later read it to build the page URL and title, so a click acts on the most recently
 * bound row. The left product is always read, while the right one may be null. The last row in the
 * list also shows two extra footer views. Both click handlers share one timestamp, so a tap on
 * either side blocks the other side for a second.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;
import com.teldaria.bailumei.j2w.product.model.V3ModelProduct4ListView;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.Calendar;

public class V3ProductDetailItemTwo extends J2WAdapterItem<V3ModelProduct4ListView> {

	@InjectView(R.id.tv_left)
	TextView tv_left;
	@InjectView(R.id.tv_right)
	TextView tv_right;
	@InjectView(R.id.iv_left_img)
	ImageView iv_left_img;
	@InjectView(R.id.iv_right_img)
	ImageView iv_right_img;

	@InjectView(R.id.view_listdown)
	View view_listdown;
	@InjectView(R.id.view_listwhite)
	View view_listwhite;

	/**
	 * Row model from the latest bindData; it is null until the first bind, and both click handlers
	 * read it.
	 */
	V3ModelProduct4ListView productsEntity;

	@Override
	public int getItemLayout() {
		return R.layout.v3_item_productbrief_three_item;
	}

	@Override
	public void init(View contentView) {

		ButterKnife.inject(this, contentView);
	}

	@Override
	public void bindData(V3ModelProduct4ListView productsEntity_, int position,
			int count) {

		this.productsEntity = productsEntity_;

		ModelProductNew.ProductsEntity productLeft = productsEntity_.productLeft;

		ModelProductNew.ProductsEntity productright = productsEntity_.productright;

		if (!TextUtils.isEmpty(productLeft.imagesList)) {
			J2WHelper.getPicassoHelper()
					.load(Utils.getSuperImageUrl(productLeft.imagesList))
					.placeholder(R.drawable.product_detail_default_header)
					.error(R.drawable.product_detail_default_header)
					.into(iv_left_img);
		} else {
			// Loading a null path makes Picasso cancel any pending load and show the placeholder,
			// so a recycled row does not keep the previous product's picture.
			J2WHelper.getPicassoHelper().load((String) null)
					.placeholder(R.drawable.product_detail_default_header)
					.into(iv_left_img);
		}

		tv_left.setText(productLeft.title);

		// Only the right slot is optional; its title and image are set when a right product
		// exists and cleared otherwise.
		if (productright != null) {
			tv_right.setText(productright.title);

			if (!TextUtils.isEmpty(productright.imagesList)) {
				J2WHelper.getPicassoHelper()
						.load(Utils.getSuperImageUrl(productright.imagesList))
						.placeholder(R.drawable.product_detail_default_header)
						.error(R.drawable.product_detail_default_header)
						.into(iv_right_img);
			}
		} else {
			tv_right.setText("");
			J2WHelper.getPicassoHelper().load((String) null).into(iv_right_img);
		}

		// The footer views show only on the final row: with count 5, position 4 shows them and
		// positions 0 to 3 hide them.
		if (position == count - 1) {
			view_listdown.setVisibility(View.VISIBLE);
			view_listwhite.setVisibility(View.VISIBLE);
		} else {
			view_listwhite.setVisibility(View.GONE);
			view_listdown.setVisibility(View.GONE);
		}
	}

	/**
	 * Shared by onLeft and onRight: a click counts only if more than MIN_CLICK_DELAY_TIME
	 * milliseconds have passed since the last accepted one. Example: after a click accepted at
	 * 5000, clicks at 5600 and 6000 are ignored and one at 6001 is accepted.
	 */
	private long lastClickTime = 0;
	public static final int MIN_CLICK_DELAY_TIME = 1000;

	@OnClick(R.id.iv_left_img)
	public void onLeft() {
		long currentTime = Calendar.getInstance().getTimeInMillis();
		if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;

			UmengUtils.uMengStatistics(J2WHelper.getInstance(), "productInfo",
					"产品详情");

			// The %s takes the left product's id, so id 42 yields a URL ending in
			// productDetail?productId=42.
			String url = String.format(
					UrlUtils.getCurrentUrl()
							+ "blm/open/all/products/productDetail?productId=%s",
					productsEntity.productLeft.id);

			Bundle bundle = new Bundle();
			bundle.putString("BUNDLE_TITLE_KEY", productsEntity.productLeft.title);
			bundle.putString("BUNDLE_URL_KEY", url);
			bundle.putInt("BUNDLE_STATE", 8);

			J2WHelper.intentTo(WebViewActivity.class, bundle);
		}
	}

	@OnClick(R.id.iv_right_img)
	public void onRight() {
		// With no right product there is nothing to open, and returning before the time check
		// leaves lastClickTime untouched, so a following left tap is not blocked.
		if (productsEntity.productright == null) {
			return;
		}

		long currentTime = Calendar.getInstance().getTimeInMillis();
		if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;

			UmengUtils.uMengStatistics(J2WHelper.getInstance(), "productInfo",
					"产品详情");

			String url = String.format(
					UrlUtils.getCurrentUrl()
							+ "blm/open/all/products/productDetail?productId=%s",
					productsEntity.productright.id);

			Bundle bundle = new Bundle();
			bundle.putString("BUNDLE_TITLE_KEY", productsEntity.productright.title);
			bundle.putString("BUNDLE_URL_KEY", url);
			bundle.putInt("BUNDLE_STATE", 8);

			J2WHelper.intentTo(WebViewActivity.class, bundle);
		}
	}
}
