/*
 * Shows the list of cities to choose from. initData starts a Baidu location request, and either
 * the location callback or the error callback tells the presenter to load the list, passing the
 * located city or null. Tapping a data row asks the presenter to switch to that city. Error events
 * are posted when location is unavailable or finds no match.
 */
package com.teldaria.bailumei.j2w.morecity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.CityEvent;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.morecity.adapter.CityAdapter;
import com.teldaria.bailumei.j2w.morecity.presenter.CityPersenter;
import com.teldaria.bailumei.j2w.morecity.presenter.ICityPersenter;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(CityPersenter.class)
public class CityFragment extends J2WListFragment<ICityPersenter> implements ICityFragment, IBaiduCallback {

    /**
     * Set only when a location result arrives. Because of this, locationBaidu posts its error only
     * after a successful location, and after onError only onError's own event is posted.
     */
    boolean locationBaidu;

    @Override
    public int getFooterLayout() {
        return R.layout.new_fragment_footer_city;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new CityAdapter();
    }

    @Override
    public void initData(Bundle saveInstance) {
        super.initData(saveInstance);
        // 定位
        BaiduApi baidu = new BaiduApi(getActivity());
        // Loading the list depends on this request, because only its callback or its error starts
        // the presenter's load.
        baidu.execut(this);
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("选择城市");
    }

    @Override
    public void locationBaidu(boolean gpsNoOpen) {
        if (locationBaidu) {
            J2WHelper.eventPost(new CityEvent.CityErrorEvent(gpsNoOpen, getString(R.string.city_not_open)));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Taps at positions at or past the data size, such as the footer row, are ignored.
        if (position < this.getData().size()) {
            getPresenter().changeCity(position);
        }
    }

    @Override
    public void onCallback(BaiduEntity baiduEntity) {
        // The flag is set before loading, because the presenter calls locationBaidu at the end of
        // the load.
        locationBaidu = true;
        getPresenter().loadCityList(baiduEntity);
    }

    @Override
    public void onError() {
        // Without a location the list still loads, with no row tagged as the GPS city.
        getPresenter().loadCityList(null);
        J2WHelper.eventPost(new CityEvent.CityErrorEvent(true, "请在系统设置中开启定位服务"));
    }

}
