/*
 * Renders one row of the city list. init binds the views and caches two text colours, and bindData
 * then runs for each row. It marks the row whose name contains the saved selected city, labels the
 * GPS-located city, and hides the divider under the last row. It reads the shared AppConfig
 * selection, which the presenter changes when the user picks a city.
 */
package com.teldaria.bailumei.j2w.morecity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.morecity.model.ModelCity;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import org.apache.commons.lang.StringUtils;

public class CityAdapter extends J2WAdapterItem<ModelCity.Datum> {

    @InjectView(R.id.tv_item_city)
    TextView tvItemCity;
    @InjectView(R.id.iv_item_city_select)
    ImageView ivItemCitySelect;
    @InjectView(R.id.tv_item_city_show)
    TextView  tvItemCityShow;
    @InjectView(R.id.iv_line)
    View iv_line;

    /**
     * Resolved once in init so bindData does no resource lookups on each bind, which means
     * bindData relies on init having run first.
     */
    private int colorSelected;
    private int colorNormal;

    @Override
    public int getItemLayout() {
        return R.layout.new_item_city;
    }

    @Override
    public void init(View v) {
        ButterKnife.inject(this, v);
        colorSelected = J2WHelper.getInstance().getApplicationContext().getResources().getColor(R.color.color_333333);
        colorNormal = J2WHelper.getInstance().getApplicationContext().getResources().getColor(R.color.color_999999);
    }

    @Override
    public void bindData(ModelCity.Datum instance, int position, int count) {
        tvItemCity.setText(instance.cityName);
        // With no saved city this whole block is skipped, and the icon and text colour are left as
        // they were.
        if (StringUtils.isNotEmpty(AppConfig.getInstance().selectCity)) {
            // The match is by substring, so a saved "Nan" would mark both "Nanjing" and "Nanning"
            // as selected.
            if (instance.cityName.indexOf(AppConfig.getInstance().selectCity) != -1) {
                ivItemCitySelect.setImageResource(R.drawable.gxcp_yy);
                tvItemCity.setTextColor(colorSelected);
            } else {
                ivItemCitySelect.setImageResource(0);
                tvItemCity.setTextColor(colorNormal);
            }
        }

        if (instance.isGps) {
            tvItemCityShow.setText("(GPS定位城市)");
            // The GPS label takes the selected colour only when the GPS row is also the selected
            // row, using the same substring test as above.
            if (StringUtils.isNotEmpty(AppConfig.getInstance().selectCity) && instance.cityName.indexOf(AppConfig.getInstance().selectCity) != -1) {
                tvItemCityShow.setTextColor(colorSelected);
            } else {
                tvItemCityShow.setTextColor(colorNormal);
            }
        } else {
            tvItemCityShow.setText("");
        }
        // With count 5, only position 4 hides its divider.
        if (position == count - 1) {
            iv_line.setVisibility(View.GONE);
        } else {
            iv_line.setVisibility(View.VISIBLE);
        }
    }

}
