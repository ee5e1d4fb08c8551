/*
 * Presenter contract for the appointment item list: it reads the screen's arguments, loads the
 * beautician's service items and their specs, measures input width, and submits the order.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import java.util.List;

/**
 * 预约项目列表
 */
public interface V3IAppointmentListPresenter extends BailumeiIPresenter {
	
	/**
	 * Reads the screen's arguments into the presenter; call it before loadProjectData, which uses
	 * them.
	 */
	public void loadAppointmentItem(Bundle bundle);

	/** 加载项目数据 */
	public void loadProjectData(long beautyId);

	/** 提交订单 **/
	void postAppointment(String phone, String username, String address, String date, String hour, long beautyId, List<ModelProduct.Datum> chioceList, BaseAddressModle addressInfo,double clat, double clng, String remarkMessage);
	
	/** 显示规格**/
	void loadServiceData(long detailId,long commodityId);
	/**
	 *获取中英文混合时长度
	 * @param str
	 * @return
	 */
	int getStringLength(String str);
}
