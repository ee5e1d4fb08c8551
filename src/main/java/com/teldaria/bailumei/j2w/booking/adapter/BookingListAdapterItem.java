/*
 * Adapter row for one ModelProduct.Datum. init binds the row's views once. Each bindData call then
 * repaints them from the item: the head picture, name, service minutes, sale badge, check icon and
 * price.
 */
package com.teldaria.bailumei.j2w.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class BookingListAdapterItem extends J2WAdapterItem {

	@InjectView(R.id.item_check_btn)
	ImageView item_check_btn;

	@InjectView(R.id.item_name)
	TextView item_name;

	@InjectView(R.id.itemprice)
	TextView item_price;

	@InjectView(R.id.item_servicetime)
	TextView item_time;

	@InjectView(R.id.tv_sale)
	TextView tvSale;

	@InjectView(R.id.iv_item_pic)
	ImageView mIvItemPic;

	/**
	 * Any item that is not a ModelProduct.Datum fails here with a ClassCastException.
	 */
	@Override
	public void bindData(Object item, int parentPosition, int position) {
		fillItem((ModelProduct.Datum) item, parentPosition, position);
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_package_product;
	}

	@Override
	public void init(View view) {
		ButterKnife.inject(this, view);
	}

	public void fillItem(ModelProduct.Datum item, int parentPosition,
			int position) {
		// Picasso loads the URL built from headPic and shows drawable tx if the load fails.
		J2WHelper.getPicassoHelper()
				.load(Utils.getSuperImageUrl(item.headPic))
				.error(R.drawable.tx).into(mIvItemPic);

		boolean isCheck = item.isCheck;

		item_name.setText(item.detailName);
		int serviceMinutes = item.serviceMinutes;
		// Example: a serviceMinutes of 45 is shown as 服务时间： 45分钟.
		item_time.setText(String.valueOf("服务时间： " + serviceMinutes + "分钟"));
		// The badge shows only when isFirstSingle is exactly 1, and its text is set even while it
		// is hidden.
		tvSale.setVisibility(item.isFirstSingle == 1 ? View.VISIBLE
				: View.GONE);
		tvSale.setText(item.firstSingleInfo);
		item_check_btn.setImageResource(isCheck ? R.drawable.gxcp_yy
				: R.drawable.gxcp_dx_yy);
		// Example: a startPriceStr of "128" becomes 128元, and a null startPriceStr shows as null元.
		item_price.setText(String.valueOf(item.startPriceStr + "元"));
	}
}
