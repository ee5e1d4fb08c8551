/*
 * Shows a paged beautician list whose filters come from a location lookup: the lookup callback
 * adds coordinates to the fragment arguments and calls the presenter's readData, which answers
 * through setBeautyData. The stored filters go unchanged into every loadData call. The "state"
 * argument picks the mode: state 6 loads as soon as the filters arrive, state 7 waits for
 * initDelayedData or a BeautyEvent.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.adapter.BeautyListAdapter;
import com.teldaria.bailumei.j2w.beautician.presenter.BeautyListPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.IBeautyListPresenter;
import com.teldaria.bailumei.j2w.common.base.fragment.BailumeiVPPullListFragment;
import com.teldaria.bailumei.j2w.common.event.BeautyEvent;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**
 * getPresenter() returns the presenter type named in the annotation, and IBaiduCallback lets this
 * fragment receive the lookup started in initData.
 */
@Presenter(value = BeautyListPresenter.class)
public class BeautyListFragment extends BailumeiVPPullListFragment<IBeautyListPresenter> implements IBeautyListFragment, IBaiduCallback {

    /** *********************** 参数获取 ***************************************** */

    private int state;

    private double lat;

    private double lng;

    private String date = null;

    private int hour = 0;

    private long detailId = 0;

    private int tag;

    private int sort;

    private ModelProduct.Datum modelProduct;

    /** *********************** 首次加载初始化 ***************************************** */

    public static BeautyListFragment getInstance(int state, Bundle bundle) {

        // The state is written into the caller's own bundle, which then becomes the arguments, so
        // a null bundle fails here and the caller sees the added key.
        BeautyListFragment mBeautyListFragment = new BeautyListFragment();
        bundle.putInt("state", state);
        mBeautyListFragment.setArguments(bundle);
        return mBeautyListFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        BaiduApi baiduApi = new BaiduApi(getContext());
        baiduApi.execut(this);
    }

    @Override
    public void initDelayedData() {
        super.initDelayedData();
        // state stays 0 until setBeautyData reads it from the arguments, so this switch only loads
        // if the filters already arrived with state 7.
        switch (state) {
            case 6:

            break;
            case 7:
                getPresenter().loadData(false, lat, lng, sort, detailId, date, hour);
            break;
        }
    }

    /** *********************** actionbar ***************************************** */
    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("选择美容师", 0x2800);
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        getPresenter().loadData(false, lat, lng, sort, detailId, date, hour);
    }

    @Override
    public void onLoad() {
        // 上拉加载更多
        getPresenter().loadData(true, lat, lng, sort, detailId, date, hour);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new BeautyListAdapter(J2WHelper.getInstance().getApplicationContext(), this, modelProduct, getArguments());
    }

    @Override
    public void setBeautyData(double _lat, double _lng, String _date, int _hour, long _detailId,
                              ModelProduct.Datum _modelProduct, int _sort) {
        lat = _lat;
        lng = _lng;
        date = _date;
        hour = _hour;
        detailId = _detailId;
        modelProduct = _modelProduct;
        sort = _sort;
        // A missing "state" key gives 0, which matches no case below, so the filters are stored
        // but nothing loads.
        state = getArguments().getInt("state", 0);

        // The sort sent by the presenter is overwritten here, so in states 6 and 7 the value
        // passed in has no effect.
        switch (state) {
            case 6:
                sort = 1;
                getPresenter().loadData(false, lat, lng, sort, detailId, date, hour);
            break;
            case 7:
                sort = 2;
            break;
        }
    }

    /** *********************** EventBus ***************************************** */

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    public void onEvent(BeautyEvent.LoadBeautyListFragmentData loadBeautyListFragmentData) {

        switch (state) {
            case 6:

            break;
            case 7:
                // The event's sort replaces the one set in setBeautyData and the list restarts
                // from the first page; state 6 ignores the event.
                sort = loadBeautyListFragmentData.sort;
                getPresenter().loadData(false, lat, lng, sort, detailId, date, hour);
            break;
        }
    }

    /** *********************** Baidu 业务 ***************************************** */
    @Override
    public void onCallback(BaiduEntity baiduEntity) {
        // Writing the coordinates into the arguments themselves means readData sees the caller's
        // keys and the location together, under mLat and mLng.
        Bundle _bundle = getArguments();
        _bundle.putDouble("mLat", baiduEntity.lat);
        _bundle.putDouble("mLng", baiduEntity.lon);
        getPresenter().readData(_bundle);
    }

    /**
     * A failed lookup never reaches readData, so setBeautyData is not called and state keeps its
     * default of 0.
     */
    @Override
    public void onError() {

    }
}
