/*
 * Shows a pull-to-refresh list of technicians, filtered by category tab, sort order, a chosen
 * service date and time, and a service address, with BeautyListPresenter doing the fetching. On
 * startup setCurrentAdress reads the sort labels, builds the day-label map, and then picks an
 * address. The address comes from, in turn, the last saved one, an order address, the common
 * address in AddressConfig, a Baidu location fix, or a dialog. Every path ends in
 * saveAddressAndLoadingBeauticianList, which records the address and calls loadingBeaucitionList.
 * The final* fields, currentCatoryId and the enabled state of the sort buttons hold the current
 * query, and every reload reads them. A hidden date/time picker panel is filled through
 * initDataFirst; confirming it stores the choice in BailumeiApplication's static fields, so a
 * later instance can restore the picker rows.
 */
package com.teldaria.bailumei.j2w.home.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelFirstIn;
import com.teldaria.bailumei.j2w.common.event.AddressEvent;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.view.picker.MyDatePicker;
import com.teldaria.bailumei.j2w.home.adapter.BeautyListAdapter;
import com.teldaria.bailumei.j2w.home.presenter.BeautyListPresenter;
import com.teldaria.bailumei.j2w.home.presenter.IBeautyListPresenter;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Presenter(BeautyListPresenter.class)
public class BeautyListFragment extends J2WPullListFragment<IBeautyListPresenter> implements IBeautyListFragment,
        IBaiduCallback {

    @InjectView(R.id.tv_alltime)
    TextView mAllTime; // 所有时间选择

    @InjectView(R.id.tv_durationfirst)
    TextView mDurationfirst; // 服务时长优先

    @InjectView(R.id.tv_levelfirst)
    TextView mLevelFirst; // 等级优先

    @InjectView(R.id.tv_alltime_header)
    TextView mAllTimeHeader; // 所有时间选择

    @InjectView(R.id.tv_durationfirst_header)
    TextView mDurationfirstHeader; // 服务时长优先

    @InjectView(R.id.tv_levelfirst_header)
    TextView mLevelFirstHeader; // 等级优先

    /**
     * The only optional view, so it stays null when the layout lacks this ID.
     */
    @InjectView(R.id.tv_error)
    @Optional
    TextView tv_error;

    @InjectView(R.id.dialog_showalltime)
    LinearLayout dialog_showalltime; // 弹框

    @InjectView(R.id.lv_chooesdate)
    MyDatePicker myDatePicker; // datepicker

    @InjectView(R.id.lv_chooestime)
    MyDatePicker myTimePicker; // datepicker

    @InjectView(R.id.tv_error_1)
    TextView tv_error_1;

    @InjectView(R.id.tv_error_2)
    TextView tv_error_2;

    @InjectView(R.id.tv_error_3)
    TextView tv_error_3;

    @InjectView(R.id.tv_error_4)
    TextView tv_error_4;

    @InjectView(R.id.tv_1)
    TextView tv_1;
    @InjectView(R.id.tv_2)
    TextView tv_2;

    @InjectView(R.id.tv_3)
    TextView tv_3;

    @InjectView(R.id.tv_4)
    TextView tv_4;

    @InjectView(R.id.ll_foot)
    LinearLayout ll_foot;

    @InjectView(R.id.va_content)
    ViewAnimator va_content;

    @InjectView(R.id.indicator_1)
    RelativeLayout rl_indicator_item1;
    @InjectView(R.id.indicator_2)
    RelativeLayout rl_indicator_item2;
    @InjectView(R.id.indicator_3)
    RelativeLayout rl_indicator_item3;
    @InjectView(R.id.indicator_4)
    RelativeLayout rl_indicator_item4;
    @InjectView(R.id.indicator_5)
    RelativeLayout rl_indicator_item5;
    @InjectView(R.id.ll_searchfilter)
    LinearLayout ll_searchfilter;

    /**
     * Maps yyyy-MM-dd keys to the label shown for each bookable day. getDateWeekMap fills it and
     * setmAllTimeString(String) reads it.
     */
    HashMap<String, String> dateWeekMap;

    private ListView mListView;

    @Override
    public int layoutId() {
        return R.layout.new_layout_beauty;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.new_beauty_footlayout;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.new_layout_beauty_list_header;
    }

    public void loadingData(int categoryId) {
        // A negative categoryId keeps the current category, which is how onEvent(LoadBeautyList)
        // reloads by passing -1.
        currentCatoryId = categoryId >= 0 ? categoryId : currentCatoryId;
        getPresenter().loadDataFirst(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mListView = getListView();
        // Hides ll_searchfilter when the list sits at its very top. Otherwise it animates the
        // filter bar by scroll direction, comparing the first visible row with tempScrollPosition.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                View firstView = mListView.getChildAt(0);
                if (firstView != null) {
                    // At row 0 with its top edge at 0, the filter is set GONE outright, with no
                    // animation and without changing isHideFilterView.
                    if (firstVisibleItem == 0 && firstView.getTop() == 0) {
                        ll_searchfilter.setVisibility(View.GONE);
                    } else if (mListView.getChildCount() > 0 && firstVisibleItem != tempScrollPosition) {
                        // Example: with tempScrollPosition 0, the first visible row becoming 3
                        // calls showAndHideSearchFilter(true); moving back to 2 calls it with
                        // false, since 2 > 0. Returning to row 0 with a scrolled top matches
                        // neither branch but still updates tempScrollPosition.
                        if (firstVisibleItem > tempScrollPosition) {
                            showAndHideSearchFilter(true);
                        } else if (firstVisibleItem < tempScrollPosition && firstVisibleItem > 0) {
                            showAndHideSearchFilter(false);
                        }
                        tempScrollPosition = firstVisibleItem;
                    }
                }

            }
        });
    }

    private void showAndHideSearchFilter(boolean isHide) {
        // Acts only on a change of state, so repeated scroll callbacks in one direction start no
        // new animations. isHideFilterView starts true, so a first call with true does nothing.
        if (isHideFilterView != isHide) {
            isHideFilterView = isHide;
            // true animates translationY to 0 dp and false to 42 dp. The view is made visible only
            // on false, because the scroll listener may have set it GONE at the top of the list.
            setTranslateAnimation(ll_searchfilter, isHide ? 0 : 42);
            if (!isHide) {
                ll_searchfilter.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setTranslateAnimation(View view, int value) {
        // Given a single value, ObjectAnimator animates translationY from its current value to the
        // target over 500 ms, so a reversed call starts from wherever the previous animation
        // reached.
        ObjectAnimator
                .ofFloat(view, "translationY", new float[] { Utils.dp2px(getResources(), value) }).setDuration(500)
                .start();

    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    public void loadBaiduApi() {
        // The loading view is shown before the location request; onCallback or onError then starts
        // the list load.
        super.showLoading();
        // 百度api重新定位
        BaiduApi baiduApi = new BaiduApi(getContext());
        baiduApi.execut(this);

    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("技师", 32);
    }

    @Override
    public void onRefresh() {
        loadingBeaucitionList(false);
    }

    @Override
    public void onLoad() {
        loadingBeaucitionList(true);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new BeautyListAdapter(J2WHelper.getInstance().getApplicationContext(), this);
    }

    private int[] categoryIdArr;

    private View indicatorArr[];

    private BaseAddressModle mAddressInfo;

    public void saveToAppointmentUse(int cityId, String dateAndTime, String address, double lat, double lng) {

        // A null time leaves the stored appointment time unchanged; an empty string, as
        // onFootLayoutClick passes, overwrites it with empty.
        if (null != dateAndTime)
            BailumeiApplication.BeautyListFragment_ChooesTime = dateAndTime;
        // The address is stored only with positive coordinates and non-empty text, so calls
        // passing -1, -1 and a null address update only the time.
        if (lat > 0 && lng > 0 && !TextUtils.isEmpty(address)) {
            BaseAddressModle address1 = new BaseAddressModle();
            address1.lat = lat;
            address1.lng = lng;
            address1.address = address;
            address1.cityId = cityId;
            BailumeiApplication.BeautyListFragment_ChooesAddess = address1;
        }

    }

    public static BeautyListFragment getInstance() {
        return new BeautyListFragment();
    }

    /**
     * Empty means no time filter; otherwise it holds the picker's date and time joined by a space.
     */
    private String finalDateAndTime = "";

    private double finalLat = 0;
    private double finalLng = 0;
    private String finalAddress = "";
    private int jobTitle = 0;
    private boolean isShowDistance = false;

    private boolean isFirstClick = true;

    @Override
    public boolean isShowDistance() {
        return isShowDistance;
    }

    public void loadingBeaucitionList(boolean isAddMore) {
        // A disabled mLevelFirst marks the level sort as selected (see setTextDisable(3)), so
        // sortValue2 is sent; in every other state sortValue1 is sent.
        if (!mLevelFirst.isEnabled()) {
            getPresenter().loadDataByTimeORLevel(isAddMore, finalDateAndTime, finalLat, finalLng, sortValue2,
                    currentCatoryId);
        } else {
            getPresenter().loadDataByTimeORLevel(isAddMore, finalDateAndTime, finalLat, finalLng, sortValue1,
                    currentCatoryId);
        }
    }

    @Override
    public void reset(String firstName) {
        // An empty name leaves the time labels as they are, but the footer is still refreshed from
        // mAllTime's text.
        if (!"".equals(firstName)) {
            mAllTime.setText(firstName);
            mAllTime.setTextColor(getResources().getColor(R.color.color_666666));
            mAllTimeHeader.setText(firstName);
            mAllTimeHeader.setTextColor(getResources().getColor(R.color.color_666666));
        }
        setFootViewText();
    }

    public void showChooesAddressDialog(int dialogType) {
        // Once a category is chosen, the dialogs are skipped and the location is requested
        // directly.
        if (currentCatoryId > 0)
            loadBaiduApi();
        else
            switch (dialogType) {

                // Request code 250 ties this dialog to onPositiveButtonClicked, which opens the
                // address page, and to onNegativeButtonClicked, which locates the device. Code 251
                // below has only a negative button, which is handled as accepting the selected
                // city.
                case 0:
                    SimpleDialogFragment
                            .createBuilder()
                            .setMessage("输入服务地址后我们将为您推荐附近的技师哦~")
                            .setTargetFragment(this, 250)
                            .setPositiveButtonText("输入服务地址")
                            .setNegativeButtonText("查看附近美容师")
                            .setCancelable(false).showAllowingStateLoss();
                    break;
                case 1:
                    SimpleDialogFragment.createBuilder().setMessage("当前所选城市："+ AppConfig.getInstance().selectCity)
                            .setTargetFragment(this, 251).setNegativeButtonText("确定")
                            .setCancelable(false).showAllowingStateLoss();
                    break;
            }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        switch (requestCode) {
            case 250:
                Bundle bundle_address = new Bundle();
                bundle_address.putBoolean("isFromBeautyList_dialogClick", true);
                J2WHelper.intentTo(AddressActivity.class, bundle_address);
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        switch (requestCode) {

            case 250:
                loadBaiduApi();
                break;
            case 251:
                // Selected-city mode carries no coordinates, so lat and lng are zeroed. The
                // placeholder label also keeps this address out of the appointment store.
                finalLat = 0;
                finalLng = 0;
                String beautyListAddress_str = "当前所选城市："+ AppConfig.getInstance().selectCity;
                int cityId = AppConfig.getInstance().selectCityId;
                saveAddressAndLoadingBeauticianList(null, cityId, beautyListAddress_str,null, 0, 0,true,false);
                break;
        }

    }

    private void saveToLastAddress(int cityId, String finalAddress, double finalLat, double finalLng) {
        BailumeiApplication.setLastAddress(cityId, finalAddress, finalLat, finalLng);
    }

    @Override
    public void setCurrentAdress(ModelFirstIn modelFirstIn, boolean loadingBeautyList) {
        // Null data ends the method without loading anything. Only the first entry and its first
        // two sorts are read: the first feeds the duration button and sortValue1, the second the
        // level button and sortValue2.
        List<ModelFirstIn.BeauticianTime> data = modelFirstIn.data;
        if (data != null) {
            ModelFirstIn.BeauticianTime beauticianTime = data.get(0);
            String sortName = beauticianTime.sorts.get(0).sortName;
            String sortName2 = beauticianTime.sorts.get(1).sortName;
            sortValue1 = beauticianTime.sorts.get(0).sortValue;
            sortValue2 = beauticianTime.sorts.get(1).sortValue;
            getDateWeekMap(beauticianTime.serviceNow);
            mDurationfirst.setText(sortName);
            mDurationfirstHeader.setText(sortName);
            mLevelFirst.setText(sortName2);
            mLevelFirstHeader.setText(sortName2);
            // With an empty user name, the first call shows the address dialog and sets the static
            // hasShowFirstDialog_beautyList flag; later calls use checkLastAddress(null), which
            // skips the order address. With a name, checkLastAddress gets the entry so it can fall
            // back to the order address.
            if (loadingBeautyList) {
                if (TextUtils.isEmpty(AppConfig.getInstance().userName)) {
                    if (BailumeiApplication.hasShowFirstDialog_beautyList) {
                        checkLastAddress(null);
                    } else {
                        BailumeiApplication.hasShowFirstDialog_beautyList = true;
                        showFirstSearchAddressDialog();
                    }
                } else {
                    checkLastAddress(beauticianTime);
                }
            }
        }
    }

    private void getDateWeekMap(long nowtime) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
        long timeNew;
        String timeStr2;
        String dateStr;
        String weekStr;
        if (null == dateWeekMap)
            dateWeekMap = new HashMap<String, String>();
        dateWeekMap.clear();
        // Builds one entry per bookable day, keyed by yyyy-MM-dd in the default time zone. Days
        // 0–2 get fixed words (today, tomorrow, the day after), days 3–6 a weekday from
        // MTDateTimeUtil.getWeek, and later days an MM月dd日 date.
        for (long i = 0; i < AppConfig.getInstance().canBookingDays; i++) {
            timeNew = (i * 24 * 60 * 60 * 1000L) + nowtime;
            timeStr2 = timeNew + "";
            dateStr = sdf1.format(timeNew);
            if (i == 0) {
                weekStr = "今天";
            } else if (i == 1) {
                weekStr = "明天";
            } else if (i == 2) {
                weekStr = "后天";
            } else if (i >= 3 && i <= 6) {
                // getWeek receives the millisecond value with its last three digits cut, that is
                // whole seconds: "86400000" becomes "86400".
                weekStr = MTDateTimeUtil.getWeek(timeStr2.substring(0, timeStr2.length() - 3));
            } else {
                weekStr = sdf2.format(timeNew);
            }
            dateWeekMap.put(dateStr, weekStr);
        }

    }

    private void saveAddressAndLoadingBeauticianList(String appointService, int cityId, String contentAddressStr,
            String appointmentAddressStr, double lat, double lng,boolean isSwitchCity,boolean isAddMore) {
        // finalLat and finalLng feed the query that loadingBeaucitionList builds, so they are set
        // before the load at the end.
        finalcityId = cityId;
        finalLat = lat;
        finalLng = lng;
        finalAddress = contentAddressStr;
        J2WHelper.eventPost(new HomeEvent.AddressChange(finalAddress));
        // Labels generated for selected-city mode start with 当前所选城市, in both the full-width and
        // the ASCII colon forms, so this prefix test skips both. The last address is saved in
        // every case.
        if (!contentAddressStr.startsWith("当前所选城市") && cityId != 0 && lat > 0 && lng > 0) // 当前所选城市,不保存
        {
            saveToAppointmentUse(cityId, appointService, appointmentAddressStr, lat, lng);
        }
        saveToLastAddress(cityId, contentAddressStr, lat, lng);
        loadingBeaucitionList(isAddMore);
    }

    /**
     * A saved last address counts only with non-empty text, a non-zero city and positive
     * coordinates. Otherwise the order address is tried when timeInfo is given, and a new location
     * fix when it is not.
     */
    private void checkLastAddress(ModelFirstIn.BeauticianTime timeInfo) {
        double mLastLat = BailumeiApplication.mLastLat;
        double mLastLng = BailumeiApplication.mLastLng;
        int mLastCityId = BailumeiApplication.mLastCityId;
        String mLastAddress = BailumeiApplication.mLastAddress;
        if (TextUtils.isEmpty(mLastAddress) || mLastCityId == 0 || mLastLat <= 0 || mLastLng <= 0) {
            if (timeInfo != null) {
                checkOrderAddress(timeInfo);
            } else {
                loadBaiduApi();
            }
        } else {
            // A last address from a city other than the selected one is not reused. If the located
            // city contains the selected city's name, the device is relocated; otherwise the
            // selected-city dialog appears.
            if (mLastCityId != AppConfig.getInstance().selectCityId) {
                if (AppConfig.getInstance().locationCity.contains(AppConfig.getInstance().selectCity)) {
                    loadBaiduApi();
                } else {
                    showChooesAddressDialog(1);
                }
            } else {
                // Labels starting with 当前位置 or 当前所选城市 were generated from a location fix or a city
                // choice, so they are refreshed by relocating instead of being reused.
                if (mLastAddress.startsWith("当前位置") || mLastAddress.startsWith("当前所选城市")) {
                    loadBaiduApi();
                } else {
                    saveAddressAndLoadingBeauticianList(null, mLastCityId, mLastAddress, mLastAddress, mLastLat,
                            mLastLng,false,false);
                }
            }
        }
    }

    private int finalcityId;

    private void checkOrderAddress(ModelFirstIn.BeauticianTime beauticianTime) {
        // The order address is used only when it belongs to the selected city; every other case
        // falls through to the common address.
        if (beauticianTime.hasOrderPosition) {
            if (AppConfig.getInstance().selectCityId == beauticianTime.cityId) {
                saveAddressAndLoadingBeauticianList(null, beauticianTime.cityId, beauticianTime.orderAddres,
                        beauticianTime.orderAddres, beauticianTime.lat, beauticianTime.lng,false,false);
            } else {
                checkCommonAddress();
            }
        } else {
            checkCommonAddress();
        }
    }

    private void checkCommonAddress() {
        // latitude and longitude are boxed Doubles, unboxed by the comparisons below. The
        // unconverted cityId from AddressConfig is the one compared with selectCityId.
        Double lat = AddressConfig.getInstance().latitude;
        Double lng = AddressConfig.getInstance().longitude;
        String address = AddressConfig.getInstance().address;
        int cityId = (int) AddressConfig.getInstance().cityId;
        // An incomplete common address, or one from another city, leads to the first-search dialog
        // instead of a load.
        if (TextUtils.isEmpty(address) || lat <= 0 || lng <= 0 || cityId == 0) {
            showFirstSearchAddressDialog();
        } else {
            if (AddressConfig.getInstance().cityId == AppConfig.getInstance().selectCityId) {
                saveAddressAndLoadingBeauticianList(null, cityId, address, address, lat, lng,false,false);
            } else {
                showFirstSearchAddressDialog();
            }
        }

    }

    private void showFirstSearchAddressDialog() {
        // Dialog 0, which offers entering an address or locating, appears only when the located
        // city contains the selected city; otherwise dialog 1 just states the selected city.
        if (AppConfig.getInstance().locationCity.contains(AppConfig.getInstance().selectCity)) {
            showChooesAddressDialog(0);
        } else {
            showChooesAddressDialog(1);
        }
    }

    @Override
    public void onCallback(BaiduEntity baiduEntity) {
        // A null result, like onError, falls back to a prompt label with zero coordinates, which
        // still loads the list for the selected city.
        if (baiduEntity != null) {
            Double lat = baiduEntity.lat;
            Double lng = baiduEntity.lon;
            // When the device is outside the selected city, the fix is ignored and selected-city
            // mode is used. This label uses an ASCII colon, unlike the full-width one used
            // elsewhere.
            if (!AppConfig.getInstance().locationCity.contains(AppConfig.getInstance().selectCity)) {
                String address_str = "当前所选城市: " + AppConfig.getInstance().selectCity ;
                saveAddressAndLoadingBeauticianList(null, AppConfig.getInstance().selectCityId, address_str, null, 0, 0,true,false);
            } else {
                // Spaces are stripped from the address before the street is appended. The 当前位置
                // prefix goes only into the display label; the appointment copy omits it. Example:
                // address "A B" and street "C" give the label "当前位置: AB C" and the appointment
                // address "AB C".
                String beautyListAddress_str = baiduEntity.address.replaceAll(" ", "");
                String address_str = "当前位置: " + beautyListAddress_str  + " " + baiduEntity.street ;
                saveAddressAndLoadingBeauticianList(null, AppConfig.getInstance().selectCityId, address_str,
                        beautyListAddress_str  + " " + baiduEntity.street, lat, lng,true,false);
            }
        } else {
            String beautyListAddress_str = "输入服务地址搜索附近美容师";
            finalLat = 0;
            finalLng = 0;
            saveAddressAndLoadingBeauticianList(null, AppConfig.getInstance().selectCityId, beautyListAddress_str,
                    null, 0, 0,true,false);
        }
    }

    @Override
    public void onError() {
        String beautyListAddress_str = "输入服务地址搜索附近美容师";
        finalLat = 0;
        finalLng = 0;
        saveAddressAndLoadingBeauticianList(null, AppConfig.getInstance().selectCityId, beautyListAddress_str,
                null, 0, 0,true,false);
    }

    @Override
    public void searchEmptyContent(boolean empty) {
        // Child 1 is shown for an empty result and child 0 otherwise; an empty result also brings
        // the filter bar back.
        va_content.setDisplayedChild(empty ? 1 : 0);
        if (empty) {
            showAndHideSearchFilter(false);
        }
        String contentStr = mAllTime.getText().toString();
        // 服务时间 is the label when no time is chosen, so the message for an all-times search differs
        // from the one for a single time slot.
        if (contentStr.equals("服务时间")) {
            tv_error_1.setText("附近暂没有可服务的技师哦~");
            tv_error_2.setText("");
        } else {
            tv_error_2.setText("暂没有可服务的技师哦~");
            tv_error_1.setText("您所在的区域在该时段");
        }

    }

    @OnClick(R.id.tv_3)
    public void onFootLayoutClick() {
        // Clearing finalDateAndTime drops the time filter from the query. The appointment store
        // gets an empty time, and its address stays untouched because of the -1 coordinates.
        finalDateAndTime = "";
        saveToAppointmentUse(-1, "", null, -1, -1);
        loadingBeaucitionList(false);
    }

    @Override
    @OnClick({ R.id.tv_alltime, R.id.tv_alltime_header, R.id.tv_durationfirst, R.id.tv_durationfirst_header,
            R.id.tv_levelfirst, R.id.tv_levelfirst_header })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_alltime:
            case R.id.tv_alltime_header:
                // While the picker panel is open, the time buttons are disabled and the sort
                // buttons lose clickability; onDialogClick restores both.
                mAllTime.setEnabled(false);
                mLevelFirst.setClickable(false);
                mDurationfirst.setClickable(false);
                mAllTimeHeader.setEnabled(false);
                mLevelFirstHeader.setClickable(false);
                mDurationfirstHeader.setClickable(false);
                showChooesDateDialog(true);
                getPresenter().loadDataFirst(false);
                break;
            case R.id.tv_durationfirst:
            case R.id.tv_durationfirst_header:
                // Disabling the pressed sort button is what marks it as selected for
                // loadingBeaucitionList. Any open picker panel is hidden.
                setTextDisable(2);
                showChooesDateDialog(false);
                loadingBeaucitionList(false);
                break;
            case R.id.tv_levelfirst:
            case R.id.tv_levelfirst_header:
                setTextDisable(3);
                showChooesDateDialog(false);
                loadingBeaucitionList(false);
                break;

        }
    }

    /**
     * Defaults that apply until setCurrentAdress copies the server's sort values.
     */
    int sortValue1 = 100;
    int sortValue2 = 200;
    private int currentCatoryId;

    @OnClick({ R.id.indicator_1, R.id.indicator_2, R.id.indicator_3, R.id.indicator_4, R.id.indicator_5 })
    public void onIndicatorClick(View view) {
        switch (view.getId()) {
            case R.id.indicator_1:
                onTabsClick(0);
                break;
            case R.id.indicator_2:
                onTabsClick(1);
                break;
            case R.id.indicator_3:
                onTabsClick(2);
                break;
            case R.id.indicator_4:
                onTabsClick(3);
                break;
            case R.id.indicator_5:
                onTabsClick(4);
                break;
        }
    }

    private void onTabsClick(int index) {
        changeIndicatorState(index);
        loadingBeaucitionList(false);
    }

    private void setOnMyScrollListener() {
        // isFirstClick limits this to one run per instance, so the listeners are installed only on
        // the first picker setup.
        if (isFirstClick) {
            isFirstClick = false;
            myDatePicker.setOnMyScrollListener(new MyDatePicker.OnMyScrollListener() {

                @Override
                public void onScroll(int currentCount) {
                    // currentCount is the date picker's raw position, which equals the stored
                    // datePickerPosition plus 2. Position 2 shows five blank time rows, 3 the
                    // hours from startTime, and any later day a full day.
                    resetTimeList();
                    if (currentCount == 2) {
                        for (int i = 5; i > 0; i--) {
                            mBeautyTimeList.add("");
                            dayTimeList.add("");
                        }
                        myTimePicker.initViewAndsetDate(dayTimeList, mBeautyTimeList);
                    } else if (currentCount == 3) {
                        myTimePicker.initViewAndsetDate(getOneDayHasHours(startTime), mBeautyTimeList);
                        // tempPosition keeps the time row across date changes: the new list is
                        // scrolled to it, then the value is re-read from the picker so it matches
                        // the row actually shown.
                        if (myTimePicker.getTotalValue() > 5) {
                            myTimePicker.scrollToRealPosition(tempPosition);
                            tempPosition = myTimePicker.getRealPosition();
                        }
                    } else {
                        myTimePicker.initViewAndsetDate(getOnedayHours(), mBeautyTimeList);
                        myTimePicker.scrollToRealPosition(tempPosition);
                        tempPosition = myTimePicker.getRealPosition();
                    }
                }
            });
            myTimePicker.setOnMyScrollListener(new MyDatePicker.OnMyScrollListener() {
                @Override
                public void onScroll(int currentCount) {
                    // Records the user's time row so the next date change can restore it.
                    tempPosition = myTimePicker.getRealPosition();
                }
            });
        }
    }

    private int tempScrollPosition = 0;
    private int tempPosition;
    private boolean isHideFilterView = true;

    private long startTime;

    private ArrayList<String> getOnedayHours() {
        if (dayTimeList == null)
            dayTimeList = new ArrayList<String>();
        dayTimeList.clear();
        mBeautyTimeList.clear();
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat format3 = new SimpleDateFormat("HH: mm");
        String time;
        String beautyTime;
        // Builds 28 rows: two blanks at each end as padding and 24 hours in between. The rows are
        // parallel value (HH:mm:ss) and display (HH: mm) strings in dayTimeList and
        // mBeautyTimeList.
        for (long k = -2; k < 26; k++) {
            if (k == -2 || k == -1 || k == 24 || k == 25) {
                time = "";
                beautyTime = "";
            } else {
                // (k + 16) hours after the epoch is formatted in the default time zone, so row k
                // reads k:00 only in a UTC+8 zone. For example, k = 0 gives 16:00 UTC, which is
                // 00:00:00 there.
                time = format2.format((k + 16) * 60 * 60 * 1000);
                beautyTime = format3.format((k + 16) * 60 * 60 * 1000);
            }
            dayTimeList.add(time);
            mBeautyTimeList.add(beautyTime);
        }

        return dayTimeList;
    }

    /**
     * These lists are static, so all instances of the fragment share them. Methods that clear
     * mBeautyTimeList rely on resetTimeList having created it first.
     */
    private static ArrayList<String> mBeautyTimeList;
    private static ArrayList<String> mBeautyDateList;
    private static ArrayList<String> dayTimeList;

    private ArrayList<String> getOneDayHasHours(long startTime) {
        if (dayTimeList == null)
            dayTimeList = new ArrayList<String>();
        dayTimeList.clear();
        mBeautyTimeList.clear();
        SimpleDateFormat format1 = new SimpleDateFormat("HH");
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat format3 = new SimpleDateFormat("HH: mm");
        String beautyTime;
        String time;
        String format = format1.format(startTime);
        long temp = Integer.parseInt(format);
        // Rows start at startTime's hour minus 2 for padding; the real rows keep startTime's
        // minutes and step one hour up to hour 23. Example: a startTime at 14:30 gives k = 12..25,
        // that is two blanks, 14:30 to 23:30 (10 rows), then two blanks.
        for (long k = temp - 2; k < 26; k++) {
            if (k == temp - 2 || k == temp - 1 || k == 24 || k == 25) {
                time = "";
                beautyTime = "";
            } else {
                time = format2.format(startTime);
                beautyTime = format3.format(startTime);
                // This startTime is the parameter, which shadows the field, so the field stays
                // unchanged.
                startTime += 60 * 60 * 1000;
            }
            dayTimeList.add(time);
            mBeautyTimeList.add(beautyTime);
        }
        return dayTimeList;
    }

    private ArrayList<String> getOneDayBeforHours(long lastTime) {
        if (dayTimeList == null)
            dayTimeList = new ArrayList<String>();
        dayTimeList.clear();
        mBeautyTimeList.clear();

        SimpleDateFormat format1 = new SimpleDateFormat("HH");
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat format3 = new SimpleDateFormat("HH: mm");
        String beautyTime;
        String time;
        String format = format1.format(lastTime);
        long temp = Integer.parseInt(format);
        // Lists the hours from 00:00 up to lastTime's hour, padded with two blank rows at each
        // end. For hour 10 that is k = -2..12, with 11 real rows from 00:00 to 10:00 under the
        // same UTC+8 offset as getOnedayHours.
        for (long k = -2; k <= temp + 2; k++) {
            if (k == -2 || k == -1 || k == temp + 1 || k == temp + 2) {
                time = "";
                beautyTime = "";
            } else {
                time = format2.format((k + 16) * 60 * 60 * 1000);
                beautyTime = format3.format((k + 16) * 60 * 60 * 1000);
            }

            mBeautyTimeList.add(beautyTime);
            dayTimeList.add(time);
        }
        return dayTimeList;
    }

    @OnClick({ R.id.tv_ok_dialog, R.id.tv_cancel_dialog })
    public void onDialogClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok_dialog:
                mAllTime.setEnabled(true);
                mAllTimeHeader.setEnabled(true);
                // OK stores the picker positions first, then builds the query string and updates
                // the time labels and the appointment time before reloading. Both branches then
                // make the sort buttons clickable again and hide the panel.
                saveDateAndTimePickerPosition2App(startTime);
                finalDateAndTime = getDateAndTimeString();
                setmAllTimeString();
                saveToAppointmentUse(-1, finalDateAndTime, null, -1, -1);
                loadingBeaucitionList(false);
                break;
            case R.id.tv_cancel_dialog:
                mAllTime.setEnabled(true);
                mAllTimeHeader.setEnabled(true);
                break;
        }
        mLevelFirst.setClickable(true);
        mLevelFirstHeader.setClickable(true);
        mDurationfirst.setClickable(true);
        mDurationfirstHeader.setClickable(true);
        showChooesDateDialog(false);
    }

    private void saveDateAndTimePickerPosition2App(long startTime) {
        BailumeiApplication.startTime = startTime;
        // The date picker's position has its two padding rows subtracted. On date row 0 the time
        // row is stored as 0, since that row holds only blank times.
        BailumeiApplication.datePickerPosition = myDatePicker.getCurrentPosition() - 2;
        if (BailumeiApplication.datePickerPosition == 0) {
            BailumeiApplication.timePickerPosition = 0;
        } else {
            BailumeiApplication.timePickerPosition = myTimePicker.getRealPosition();
        }
    }

    public void setFootViewText() {
        String text = mAllTime.getText().toString();
        // A chosen time shows the footer line offering a switch to all time slots, whose tv_3 link
        // runs onFootLayoutClick. With 服务时间 the footer is hidden and its texts cleared.
        if (!text.equals("服务时间")) {
            ll_foot.setVisibility(View.VISIBLE);
            tv_1.setText("当前显示的是" + mAllTime.getText().toString() + "的");
            tv_2.setText("技师您可以切换到");
            tv_3.setText("所有时段");
            tv_4.setText("技师");
        } else {
            ll_foot.setVisibility(View.GONE);
            tv_1.setText("");
            tv_2.setText("");
            tv_3.setText("");
            tv_4.setText("");

        }
    }

    public void showChooesDateDialog(boolean isShowDate) {
        if (isShowDate) {
            dialog_showalltime.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the panel's space in the layout.
            dialog_showalltime.setVisibility(View.INVISIBLE);
        }
    }

    public void setTextDisable(int postion) {
        switch (postion) {

            case 2:
                mDurationfirst.setEnabled(false);
                mDurationfirstHeader.setEnabled(false);
                mLevelFirst.setEnabled(true);
                mLevelFirstHeader.setEnabled(true);
                break;
            case 3:
                mDurationfirst.setEnabled(true);
                mDurationfirstHeader.setEnabled(true);
                mLevelFirst.setEnabled(false);
                mLevelFirstHeader.setEnabled(false);
                break;
        }
    }

    public void onEvent(HomeEvent.LoadBeautyList ll) {
        // Both branches end in loadDataFirst(true). The first goes through loadingData(-1) so the
        // category stays; only the second shows the loading view first.
        if (ll.reCheckAddress) {
            loadingData(-1);
        } else {
            super.showLoading();
            getPresenter().loadDataFirst(true);
        }
    }

    public void onEvent(ArrayList<Object> oblist) {
        // The list carries the AddressSelect at index 0 and the date-time string at index 1. The
        // time is stored before the address is handled, because that handler reads
        // finalDateAndTime.
        finalDateAndTime = (String) oblist.get(1);
        saveToAppointmentUse(-1, finalDateAndTime, null, -1, -1);
        onEvent((AddressEvent.AddressSelect) oblist.get(0));
    }

    public void onEvent(AddressEvent.AddressSelect addressSelect) {
        // Only a full 19-character date-time string updates the time labels.
        if (!TextUtils.isEmpty(finalDateAndTime) && finalDateAndTime.length() == 19)
            setmAllTimeString(finalDateAndTime);
        if (addressSelect != null) {
            mAddressInfo = addressSelect.addressInfo;
            String beautyListAddress_str;
            // The 当前位置 prefix marks an address that came from location. The same label goes to the
            // event bus, AppConfig and the last-address store.
            if (addressSelect.isLocationAddress) {
                beautyListAddress_str = "当前位置: " + addressSelect.addressInfo.address;
            } else {
                beautyListAddress_str = addressSelect.addressInfo.address;
            }
            BailumeiApplication.BeautyListFragment_ChooesAddess = mAddressInfo;
            J2WHelper.eventPost(new HomeEvent.AddressChange(beautyListAddress_str));
            finalLat = addressSelect.addressInfo.lat;
            finalLng = addressSelect.addressInfo.lng;
            AppConfig.getInstance().beautyListAddress = beautyListAddress_str;
            AppConfig.getInstance().beautyListCity = addressSelect.addressInfo.city;
            AppConfig.getInstance().lat = finalLat;
            AppConfig.getInstance().lng = finalLng;
            AppConfig.getInstance().commit();
            saveToLastAddress(addressSelect.addressInfo.cityId, beautyListAddress_str, finalLat, finalLng);
            super.showLoading();
            loadingBeaucitionList(false);
        }
    }

    @Override
    public void showDialog() {
        String beautyListAddress_str = "当前所选城市："+ AppConfig.getInstance().selectCity;
        // Request code 64 matches no case in the button handlers here, so this dialog only
        // informs.
        SimpleDialogFragment.createBuilder().setMessage(beautyListAddress_str)
                .setTargetFragment(this, 64).setNegativeButtonText("确定").setCancelable(false)
                .showAllowingStateLoss();
    }

    public void resetTimeList() {
        if (null == mBeautyTimeList) {
            mBeautyTimeList = new ArrayList<String>();
        }
        if (null == dayTimeList) {
            dayTimeList = new ArrayList<String>();
        }
        mBeautyTimeList.clear();
        dayTimeList.clear();
    }

    @Override
    public void initDataFirst(ArrayList<String> dateAndTimeList, ArrayList<String> recur_logArrayList,
            ArrayList<String> beautyDateList, ArrayList<String> beautyTimeList, long startTime, long endTime) {
        // startTime is stored before initTimePicker compares it with BailumeiApplication.startTime
        // to decide whether to restore the earlier picker rows.
        this.startTime = startTime;
        resetTimeList();
        mBeautyDateList = beautyDateList;
        myDatePicker.initViewAndsetDate(dateAndTimeList, mBeautyDateList);
        initTimePicker();
    }

    @Override
    public void initIndicatorView(List<ModelFirstIn.CategorysEntity> categorys) {
        // Shows one tab per category, up to the five views, and hides the rest. categoryIdArr
        // keeps the category IDs by tab index.
        indicatorArr = new View[]{rl_indicator_item1,rl_indicator_item2,rl_indicator_item3,rl_indicator_item4,rl_indicator_item5};
        int count = categorys.size();
        categoryIdArr = new int[count];
        for (int i = 0;i<count;i++) {
            ModelFirstIn.CategorysEntity entity = categorys.get(i);
            View view = indicatorArr[i];
            view.setVisibility(View.VISIBLE);
            TextView tv = (TextView) view.findViewById(R.id.indicator_title);
            tv.setText(entity.categoryName);
            categoryIdArr[i] = entity.categoryId;
        }
        for (int i = count;i < indicatorArr.length;i++) {
            indicatorArr[i].setVisibility(View.GONE);
        }
        // A positive currentCatoryId selects the tab with that ID; otherwise the previous index
        // stays, and the initial -1 falls back to tab 0.
        if (currentCatoryId > 0 ){
            for (int i = 0; i < categoryIdArr.length; i++) {
                if (currentCatoryId == categoryIdArr[i]) {
                    indicatorPositon = i;
                }
            }
        }
        changeIndicatorState(indicatorPositon >= 0 ?indicatorPositon :0);
    }

    private int indicatorPositon = -1;

    private void changeIndicatorState(int position) {
        indicatorPositon = position;
        // An index past the known categories changes only indicatorPositon. Otherwise
        // currentCatoryId follows the tab, which is disabled and underlined while the others are
        // enabled with a transparent underline.
        if (categoryIdArr != null && categoryIdArr.length >= position + 1) {
            currentCatoryId = categoryIdArr[position];
            for (int i = 0; i < indicatorArr.length; i++) {
                View itemView = indicatorArr[i];
                TextView titleView = (TextView) itemView.findViewById(R.id.indicator_title);
                ImageView bottomView = (ImageView) itemView.findViewById(R.id.indicator_view);
                if (position == i) {
                    titleView.setEnabled(false);
                    bottomView.setBackgroundResource(R.color.color_61c1bd);
                    itemView.setEnabled(false);
                } else {
                    titleView.setEnabled(true);
                    itemView.setEnabled(true);
                    bottomView.setBackgroundResource(R.color.transparent);
                }
            }
        }
    }

    private void initTimePicker() {
        // A startTime equal to the saved one means the saved rows still refer to the same lists,
        // so they are restored. A new startTime resets both pickers to row 1, with the hours from
        // startTime.
        if (startTime == BailumeiApplication.startTime) {
            if (BailumeiApplication.datePickerPosition == 0) {
                for (int i = 5; i > 0; i--) {
                    mBeautyTimeList.add("");
                    dayTimeList.add("");
                }
                myTimePicker.initViewAndsetDate(dayTimeList, mBeautyTimeList);
            } else if (BailumeiApplication.datePickerPosition == 1) {
                myTimePicker.initViewAndsetDate(getOneDayHasHours(startTime), mBeautyTimeList);
            } else {
                myTimePicker.initViewAndsetDate(getOnedayHours(), mBeautyTimeList);
            }
            myDatePicker.setScrollToPosition(BailumeiApplication.datePickerPosition);
            myTimePicker.scrollToRealPosition(BailumeiApplication.timePickerPosition);
            tempPosition = BailumeiApplication.timePickerPosition;
        } else {
            myTimePicker.initViewAndsetDate(getOneDayHasHours(startTime), mBeautyTimeList);
            myDatePicker.setScrollToPosition(1);
            myTimePicker.setScrollToPosition(1);
            tempPosition =myTimePicker.getRealPosition();
        }
        setOnMyScrollListener();
    }

    private String getDateAndTimeString() {
        String date = myDatePicker.getString();
        String time = myTimePicker.getString();
        // An empty date means no time filter, so the result is "" rather than a space followed by
        // the time.
        String dateAndTime = TextUtils.isEmpty(date) ? "" : date + " " + time;
        return dateAndTime;
    }

    private String getmAllTimeString(int count) {
        StringBuffer sb = new StringBuffer();
        String beautyTime = myTimePicker.getBeautyString();
        String beautyDate = myDatePicker.getBeautyString();
        String alltime = "服务时间";
        // count is the raw date position. Below 3 it gives 服务时间, from 3 to 9 the last two
        // characters of the date label, and above 9 all but the last two. Example: an 8-character
        // label at count 4 yields characters 6 and 7, then a space and the time.
        if (count < 3 || count > 9) {
        } else {
            alltime = sb.append(beautyDate, beautyDate.length() - 2, beautyDate.length()).toString() + " " + beautyTime;
        }
        if (count > 9) {
            alltime = sb.append(beautyDate, 0, beautyDate.length() - 2).toString() + " " + beautyTime;
        }
        return alltime;
    }

    private void setmAllTimeString() {
        int count = myDatePicker.getCurrentPosition();
        // Position 2 is the first real row, which stands for no particular time, so the grey 服务时间
        // label is shown; any other row gets the highlight colour.
        if (count == 2) {
            mAllTime.setText("服务时间");
            mAllTime.setTextColor(getResources().getColor(R.color.color_666666));
            mAllTimeHeader.setText("服务时间");
            mAllTimeHeader.setTextColor(getResources().getColor(R.color.color_666666));
            setFootViewText();
        } else {
            mAllTime.setText(getmAllTimeString(count));
            mAllTime.setTextColor(getResources().getColor(R.color.color_61c1bd));
            mAllTimeHeader.setText(getmAllTimeString(count));
            mAllTimeHeader.setTextColor(getResources().getColor(R.color.color_61c1bd));
            setFootViewText();
        }
    }

    private void setmAllTimeString(String finalDateAndTime) {
        StringBuffer sb = new StringBuffer();
        // finalDateAndTime: yyyy-MM-dd HH:mm:ss
        String date = "";
        String time = "";

        // For a yyyy-MM-dd HH:mm:ss string, the slice from length-8 to length-3 is HH:mm; for
        // example, a string ending in 09:30:00 gives 09:30.
        time = sb.append(finalDateAndTime, finalDateAndTime.length() - 8, finalDateAndTime.length() - 3).toString();
        // The date part comes from the dateWeekMap key the string contains; with no match, the
        // labels keep their old text. dateWeekMap must already have been built by
        // setCurrentAdress.
        Iterator<String> iterator = dateWeekMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (finalDateAndTime.contains(key)) {
                date = dateWeekMap.get(key);
                mAllTime.setText(date + " " + time);
                mAllTime.setTextColor(getResources().getColor(R.color.color_61c1bd));
                mAllTimeHeader.setText(date + " " + time);
                mAllTimeHeader.setTextColor(getResources().getColor(R.color.color_61c1bd));
            }
        }
        setFootViewText();
    }
}
