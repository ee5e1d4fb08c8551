/*
 * Presenter contract for changing a booking: it loads one beautician by id and submits the changed
 * product choice together with a remark.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import java.util.List;

public interface IBookingChangePresenter extends BailumeiIPresenter {
	/**加载美甲师信息
	 * @param beauticianId **/
	void requestBeauticianItem(long beauticianId);
	void postBookchange(List<ModelProduct.Datum> chioceList, String remarkMessage);
}
