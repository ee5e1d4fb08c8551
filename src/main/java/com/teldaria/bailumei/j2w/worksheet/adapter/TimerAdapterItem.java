/*
 * Renders one hourly slot of a work sheet as a text label. The slot's hour index picks the label
 * from a shared array, and the text turns grey when the status, rNum or isPay values match set
 * markers.
 */
package com.teldaria.bailumei.j2w.worksheet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;
import com.teldaria.bailumei.j2w.worksheet.model.WorkSheetConstans;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class TimerAdapterItem extends J2WAdapterItem<ModelWorkSheet.DataEntity.WorkSheet> {

    @InjectView(R.id.hour)
    TextView hour;

    @Override
    public int getItemLayout() {
        return R.layout.new_item_worksheet_hour;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(ModelWorkSheet.DataEntity.WorkSheet data, int position, int viewtype) {
        // data.hour must be a valid index into HOURARRAY, or the lookup throws.
        hour.setText(WorkSheetConstans.HOURARRAY[data.hour]);
        Context context = J2WHelper.getInstance().getApplicationContext();
        // One match is enough: status 1, rNum exactly 5 or isPay 1 gives c6c6c6. For example,
        // status 0, rNum 4 and isPay 0 give 333333.
        if (data.status == 1 || data.rNum == 5 || data.isPay == 1) {
            hour.setTextColor(context.getResources().getColor(R.color.color_c6c6c6));
        } else {
            hour.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }
}
