/*
 * Presenter for the booking-success fragment. loadItem keeps the beautician and order-id reply
 * from the Bundle and fills the header. lodRecommendProduct runs in the background and fetches
 * recommended products for the first order id. It groups them into two-per-row items for the view.
 * loadItem has to run first, because lodRecommendProduct does nothing while orderId is null.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.fragment.IAppointmentSuccessFragment;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId;
import com.teldaria.bailumei.j2w.common.http.OrderHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.V3ModelProductItem;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;
import java.util.List;

public class AppointmentSuccessPresenter extends BailumeiPresenter<IAppointmentSuccessFragment> implements IAppointmentSuccessPresenter {

	private ModelBeauty.Datum mBeauty;
	private ModelOrderId orderId;

	@Override
	public void loadItem(Bundle bundle) {
		if (bundle == null) {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().getFManager().popBackStack();
		} else {
			mBeauty = (ModelBeauty.Datum) bundle.getSerializable("beauty");
			orderId = (ModelOrderId) bundle.getSerializable("orderId");
			getView().setHeaderData(mBeauty, orderId);
		}
	}

	@Background
	@Override
	public void lodRecommendProduct() {
		// orderId is set only by loadItem, so nothing is fetched until that has run with a Bundle
		// holding "orderId".
		if (orderId == null) {
			return;
		}
		OrderHttp orderHttp = J2WHelper.initRestAdapter().create(OrderHttp.class);
		// The order id is the first string in the reply's data list.
		ModelProduct recommendProduct = orderHttp.getRecommendProduct(orderId.data.get(0));
		if (recommendProduct != null) {
			// A non-zero status only shows the server's message as a toast; whatever data came
			// back is still passed to the view.
			if (recommendProduct.status != 0) {
				J2WToast.show(recommendProduct.msg);
			}
			getView().setData(createSoftRecommendItems(recommendProduct.data));
		}
	}

	/**
	 * Packs the list into rows of two. An even index starts a new row in datum_left, and the next
	 * odd index fills datum_right and adds that row. With 5 items the rows are [0,1], [2,3],
	 * [4,-]; with 4 items they are [0,1] and [2,3]; an empty list gives no rows.
	 */
	private ArrayList<V3ModelProductItem> createSoftRecommendItems(List<ModelProduct.Datum> recommendItems) {
		ArrayList<V3ModelProductItem> softItems = new ArrayList<V3ModelProductItem>();
		V3ModelProductItem item = null;
		for (int i = 0; i < recommendItems.size(); i++) {
			ModelProduct.Datum datum = recommendItems.get(i);
			if (i % 2 == 0) {
				item = new V3ModelProductItem();
				item.datum_left = datum;
				// Only for an odd-sized list: its last item sits at an even index and has no
				// partner, so its half-filled row must be added here or it would be lost.
				if (recommendItems.size() % 2 == 1) { // 单独处理最后一个
					if (i == recommendItems.size() - 1) {
						softItems.add(item);
					}
				}
			} else {
				if (item != null) {
					item.datum_right = datum;
				}
				softItems.add(item);
			}
		}
		return softItems;
	}
}
