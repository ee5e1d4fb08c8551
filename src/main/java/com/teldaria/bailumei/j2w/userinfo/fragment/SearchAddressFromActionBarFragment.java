/*
 * Runs the same POI search and city filtering as the other search fragment, but takes its query
 * from an EditText and clear icon owned by the hosting AddressActivity's action bar. initData
 * fetches those views, registers this fragment as their TextWatcher and searches once with any
 * text already present; onDestroyView unregisters it. Tapping a result builds a BaseAddressModle
 * from the POI, posts it as an AddressEvent.AddressSelect and finishes the activity. A positive
 * dialog click with request code 68 also stores that POI's city in AppConfig before posting.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.InjectView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.AddressEvent;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.adapter.SearchAddressListAdapter;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;
import com.teldaria.bailumei.j2w.userinfo.presenter.ISearchAddressPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.SearchAddressPresenter;

import j2w.team.common.log.L;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

/**
 * 百度SDK搜索地点界面
 */
@Presenter(value = SearchAddressPresenter.class)
public class SearchAddressFromActionBarFragment extends J2WPullListFragment<ISearchAddressPresenter> implements ISearchAddressFragment, TextWatcher {

    @InjectView(R.id.viewAnimator) ViewAnimator viewAnimator;

    /**
     * The last tapped POI and the model built from it; onPositiveButtonClicked reuses both.
     */
    private PoiInfo info;
    BaseAddressModle addInfo;

    private boolean isLoading = false;

    /**
     * Read from the arguments in initData, so it stays false until initData has run.
     */
    private boolean isFromBeautyList_dialog=false;
    @Override
    public int layoutId() {
        return R.layout.fragment_search_addressbyactionbar;
    }


    /**
     * 根据标题名称显示界面
     *
     * @param title
     */
    public static SearchAddressFromActionBarFragment getInstance(String title, boolean isFromBeautyList) {
        SearchAddressFromActionBarFragment fragment = new SearchAddressFromActionBarFragment();
        Bundle bundle = new Bundle();
        // The title is read back by onActionBar.
        bundle.putString("keyOfTitle", title);
        bundle.putBoolean("isFromBeautyList", isFromBeautyList);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The arguments here carry no title, so onActionBar passes null from getString to
     * setActivityTitle.
     */
    public static SearchAddressFromActionBarFragment getInstance( boolean isFromBeautyList_dialogClick) {
        SearchAddressFromActionBarFragment fragment = new SearchAddressFromActionBarFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromBeautyList_dialog", isFromBeautyList_dialogClick);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        Bundle bundle = getArguments();

        if (bundle == null) {
            setActivityTitle("添加新地址");
        } else {
            String title = bundle.getString("keyOfTitle");
            setActivityTitle(title);
        }

        // et is only assigned in initData, so the focus and keyboard step is skipped while it is
        // still null.
        if (et != null) {
            et.requestFocus(); // 获取editText焦点
            InputMethodManager m = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            // The keyboard is toggled only for the dialog entry point.
            if(isFromBeautyList_dialog){
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        showContent();
        closePullRefreshing();
        Bundle bundle = getArguments();
        if(null != bundle ){
         isFromBeautyList_dialog = bundle.getBoolean("isFromBeautyList_dialog");
        }


        // The host must be an AddressActivity, since the search field lives in its action bar.
        AddressActivity tabHostAdressActivity = (AddressActivity) getActivity();

        et = tabHostAdressActivity.getActionBarEditText();
        ivClear = tabHostAdressActivity.getActionBarIvClear();

        // The existing action-bar text seeds address, so a prefilled query is searched at once; an
        // empty one is skipped by getAddressByBDSdk.
        address = et.getText().toString();
        et.addTextChangedListener(this);

        getAddressByBDSdk(false, address);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The bounds check ignores clicks on positions beyond the loaded data.
        if (getData() != null && getData().size() > position) {

            info = (PoiInfo) getData().get(position);
            addInfo = new BaseAddressModle();

            // The address joins the POI address and name with two spaces; cityId comes from
            // AppConfig, not from the POI.
            addInfo.lat = info.location.latitude;
            addInfo.lng = info.location.longitude;
            addInfo.address = info.address + "  " + info.name;
            addInfo.city = info.city;
            addInfo.cityId = AppConfig.getInstance().selectCityId;

            selectAddress(addInfo, 0);
            activityFinish();

        }
    }

    /**
     * Wraps the model and status in an AddressSelect event and posts it through J2WHelper; both
     * callers pass status 0.
     */
    private void selectAddress(BaseAddressModle info, int delOrSelect) {
        AddressEvent.AddressSelect addressSelect = new AddressEvent.AddressSelect();
        addressSelect.addressInfo = info;
        addressSelect.addressStatus = delOrSelect;
        J2WHelper.eventPost(addressSelect);
    }

    @Override
    public void onRefresh() {



    }

    @Override
    public void onLoad() {
        // Marks the next result as a page to append, reusing the last stored query.
        isLoading = true;
        getAddressByBDSdk(true, address);

    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new SearchAddressListAdapter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private String address;

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon is toggled here, since onTextChanged does nothing; an empty field only
        // hides it.
        if (null != s && !"".equals(s.toString())) {
            address = s.toString();
            isLoading = false;
            if (ivClear != null) {
                ivClear.setVisibility(View.VISIBLE);
            }
            getAddressByBDSdk(false, address);
        } else {
            if (ivClear != null) {
                ivClear.setVisibility(View.GONE);
            }
        }


    }

    private EditText et;
    private ImageView ivClear;

    /**
     * 通过搜索框的值，搜索配送地址
     */
    public void getAddressByBDSdk(boolean bool, String address) {
        // TextUtils.isEmpty covers null and "", so an empty query never reaches the presenter.
        if (!TextUtils.isEmpty(address)) {
            getPresenter().getAddressBySdk(bool, address);
        }
    }


    @Override
    public void onDestroyView() {
        // The EditText belongs to the activity and outlives this view, so the watcher is removed
        // to stop edits calling into this fragment.
        if (et != null) {
            et.removeTextChangedListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().destoryPoiSearch();
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        setLoading(false);
        List<PoiInfo> data = poiResult.getAllPoi();

        if (null != data && data.size() > 0) {
            // Same in-place filter as the other fragment: drop POIs whose city, with or without
            // one trailing 市 or 省, does not end with selectCity.
            for (int i = 0; i < data.size(); i++) {
                String city = data.get(i).city;

                L.d("***************          " + city + "    ****    " + AppConfig.getInstance().selectCity);

                String cityTemp = "";
                if (city.endsWith("市") || city.endsWith("省")) {
                    cityTemp = city.substring(0, city.length() - 1);
                }

                if (!city.endsWith(AppConfig.getInstance().selectCity)
                        && !cityTemp.endsWith(AppConfig.getInstance().selectCity)) {
                    data.remove(i);
                    i--;
                }
            }

            // Pages are appended even if empty; a new query shows child 0 with data or child 1
            // without.
            if (isLoading) {
                addData(data);
            } else {
                if (data.size() > 0) {
                    setData(data);
                    showNoData(0);
                } else {
                    showNoData(1);
                }
            }
        } else {
            // An empty raw result shows the toast and no-results child only for a new query, not a
            // page load.
            if (!isLoading) {
                J2WToast.show("无搜索结果");
                showNoData(1);
            }

        }
    }


    public void showNoData(int index) {

        viewAnimator.setDisplayedChild(index);
    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    /**
     * Nothing is checked here, since onItemClick never asks the presenter about service.
     */
    @Override
    public void onCheckIsOpenResult(boolean isOpen, int position) {

    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        switch (requestCode) {
            // Uses info and addInfo from the last onItemClick, saves its city and id to AppConfig
            // and commits, then posts and finishes as a tap does.
            case 68:
                AppConfig.getInstance().selectCity = info.city;
                AppConfig.getInstance().selectCityId = addInfo.cityId;
                AppConfig.getInstance().commit();
                selectAddress(addInfo, 0);
                activityFinish();
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        switch (requestCode) {

        }
    }
}
