/*
 * Renders each coupon as a row with its expiry date, its amount to one decimal place, a divider
 * and a selection mark. setCode stores the code of the chosen coupon, and each row whose code
 * equals it shows the mark. Rows are reused through a Holder kept in the view tag.
 */
package com.teldaria.bailumei.coupon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTBaseAdapter;
import com.teldaria.bailumei.j2w.order.model.ModelCouponList.CouponInfo;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;

public class MTCouponListAdapter extends MTBaseAdapter<CouponInfo> {
	class Holder {
		TextView date;
		TextView money;
		ImageView line;
		ImageView iv_select;
	}

	private String code;

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = MTUIUtils.inflate(R.layout.coupon_item);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.money = (TextView) convertView.findViewById(R.id.money);
			holder.line = (ImageView) convertView.findViewById(R.id.line);
			holder.iv_select = (ImageView) convertView
					.findViewById(R.id.iv_select);
			convertView.setTag(holder);
		}

		// Read back from the tag on both paths, so a freshly inflated row and a recycled one are
		// filled the same way.
		holder = (Holder) convertView.getTag();

		CouponInfo couponInfo = mList.get(position);
		holder.date.setText(MTDateTimeUtil.getInstance()
				.getDateText(couponInfo.expireTime,
						MTUIUtils.getString(R.string.date_day)));
		// One decimal digit, so 20 shows as "20.0" and 9.5 as "9.5".
		holder.money.setText(String.format("%.1f", couponInfo.money));
		// no divider below the last item
		if (position == getCount() - 1) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}
		// With no code set, equals(null) is false and no row shows the mark. setCode does not
		// redraw rows by itself, so rows already on screen keep their old mark until the list is
		// refreshed.
		if (couponInfo.code.equals(code)) {
			holder.iv_select.setVisibility(View.VISIBLE);
		} else {
			holder.iv_select.setVisibility(View.GONE);
		}
		return convertView;
	}

}
