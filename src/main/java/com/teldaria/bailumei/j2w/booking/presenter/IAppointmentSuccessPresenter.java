package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

/**
 * 预约成功(包含推荐相似美甲师)
 */
public interface IAppointmentSuccessPresenter extends BailumeiIPresenter {
	/**加载成功item**/
	void loadItem(Bundle bundle);
	/**请求推荐项目**/
	void lodRecommendProduct();	
}
