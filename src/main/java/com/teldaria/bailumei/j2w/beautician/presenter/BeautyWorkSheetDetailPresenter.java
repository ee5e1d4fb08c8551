/*
 * Loads one day of a beautician's schedule for a single work-sheet page. readData keeps the
 * arguments for getArgs, reads the state flag and fetches the schedule for the day of the given
 * timestamp, formatted as yyyy-MM-dd. The first schedule entry is passed to the view with a
 * boolean that is true only when state is 0.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.fragment.IBeautyWorkSheetDetailFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.common.http.WorkSheetHttp;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.J2WPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BeautyWorkSheetDetailPresenter extends J2WPresenter<IBeautyWorkSheetDetailFragment> implements IBeautyWorkSheetDetailPresenter {

	private Bundle args;
	/**
	 * WORKSHEETSTATE from the arguments; 0 and every other value differ only in the boolean handed
	 * to the view.
	 */
	private int state;

	@Override
	@Background
	public void readData(Bundle arguments) {
		super.readData(arguments);
		if (arguments != null) {
			args = arguments;
			// state is set before the request because getBeauticianWorkSheet switches on it.
			state = arguments.getInt("WORKSHEETSTATE");

			long timestamp = arguments.getLong("timestamp");
			long beautionId = arguments.getLong("beauticianId");
			getBeauticianWorkSheet(beautionId, timestamp);
			L.e("****************         " + beautionId + "    " + timestamp + "     " + state);
		}
	}

	private void getBeauticianWorkSheet(long beauticianId, long timestamp) {

		// 构建请求
		WorkSheetHttp workSheetHttp = J2WHelper.initRestAdapter().create(WorkSheetHttp.class);
		// 请求
		ModelBeautyWorkSheet beautyWorkSheet;
		// The day is formatted in the device's default time zone, so the same timestamp can name a
		// different day on a device in another zone.
		String date = parseDate(timestamp);
		beautyWorkSheet = workSheetHttp.getWorkSheetBeauticianNew(beauticianId, date);

		L.e("******************     " + date);
		switch (state) {
		case 0:
			// A null response or an empty data list leaves the view without a callback.
			if (beautyWorkSheet != null) {
				if (beautyWorkSheet.data.size() > 0) {
					ModelBeautyWorkSheet.BeautyWorkSheet workSheet = beautyWorkSheet.data.get(0);
					getView().requestBeauticianWorksheetCallBack(date, workSheet.scheduls, timestamp, true, workSheet.fullyBookingMsg);
				}
			}
			break;
		default:
			if (beautyWorkSheet != null) {
				if (beautyWorkSheet.data.size() > 0) {
					ModelBeautyWorkSheet.BeautyWorkSheet workSheet = beautyWorkSheet.data.get(0);
					getView().requestBeauticianWorksheetCallBack(date, workSheet.scheduls, timestamp, false, workSheet.fullyBookingMsg);
				}
			}
			break;
		}

	}

	private String parseDate(long timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdf.format(new Date(timestamp));
		return date;
	}

	@Override
	public Bundle getArgs() {
		return args;
	}

}
