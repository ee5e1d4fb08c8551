/*
 * Fetches one beautician's worksheet for a date over HTTP and hands it to the fragment view. The
 * call returns the response model directly, which then goes through showFaileMsg and on to the
 * view together with the caller's timestamp.
 */
package com.teldaria.bailumei.j2w.worksheet.presenter;

import com.teldaria.bailumei.j2w.common.http.BookingHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.worksheet.fragment.IBeauticianWorksheetFragment;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.threadpool.BackgroundType;
import j2w.team.mvp.presenter.J2WHelper;

public class BeauticianWorksheetPresenter extends BailumeiPresenter<IBeauticianWorksheetFragment>
		implements IBeauticianWorksheetPresenter {

	@Background(BackgroundType.HTTP)
	@Override
	public void requestBeauticianWorksheet(long beauticianId,String dateStr,long timestamp) {
		BookingHttp workSheetHttp = J2WHelper.initRestAdapter().create(BookingHttp.class);
		ModelWorkSheet modelWorkSheet = workSheetHttp.getWorkSheet(beauticianId,dateStr);
		showFaileMsg(modelWorkSheet);
		// The timestamp is returned to the view unchanged; it is not sent in the request.
		getView().requestBeauticianWorksheetCallBack(modelWorkSheet,timestamp);
	}

}
