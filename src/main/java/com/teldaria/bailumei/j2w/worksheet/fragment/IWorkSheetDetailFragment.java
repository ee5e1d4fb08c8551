/*
 * Declares two callbacks for a grid view that deliver one day's schedule. One takes a
 * ModelWorkSheet and the other a list of BeautyOneSheet entries; both also carry the timestamp, a
 * first-day flag and the date string.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

import j2w.team.mvp.fragment.J2WIViewGridFragment;

import java.util.List;

public interface IWorkSheetDetailFragment extends J2WIViewGridFragment {
    void requestBeauticianWorksheetCallBack(ModelWorkSheet arg, long date, boolean isFirstDay, String dateStr);

    /**
     * 查看美容师预约的接口回调
     *
     * @param isFirstDay {@code true} 表示第一天
     */
    void requestBeauticianWorksheetCallBack(List<ModelBeautyWorkSheet.BeautyOneSheet> arg, long date, boolean isFirstDay, String dateStr);
}
