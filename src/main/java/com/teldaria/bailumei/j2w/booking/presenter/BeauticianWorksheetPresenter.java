/*
 * Fetches one beautician's work sheet for a date on an HTTP background thread. The result goes to
 * the fragment view, and the caller's timestamp is passed back unchanged with the model.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.booking.fragment.IBeauticianWorksheetFragment;
import com.teldaria.bailumei.j2w.booking.model.ModelWorkSheet;
import com.teldaria.bailumei.j2w.common.base.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.http.BookingHttp;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.threadpool.BackgroundType;
import j2w.team.mvp.presenter.J2WHelper;

public class BeauticianWorksheetPresenter extends
        BailumeiPresenter<IBeauticianWorksheetFragment> implements
        IBeauticianWorksheetPresenter {

    /**
     * 获取美容师工时
     */
    @Override
    @Background(BackgroundType.HTTP)
    public void requestBeauticianWorksheet(long beauticianId, String dateStr,
            long timestamp) {
        BookingHttp http = J2WHelper.initRestAdapter().create(
                BookingHttp.class);
        ModelWorkSheet model = http.getWorkSheet(beauticianId, dateStr);
        // A non-zero status shows the server message as a toast but does not stop the callback
        // below, so the view still receives the model.
        showFaileMsg(model);
        getView().requestBeauticianWorksheetCallBack(model, timestamp);
    }

}
