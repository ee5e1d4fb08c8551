/*
 * Shows a pull-to-refresh list of beauticians loaded through BeautyListPresenter, filtered by
 * service time, sort order, category and the user's location. On the first data load the location
 * is resolved by trying, in order, the in-memory address, an order address from the server and a
 * saved address, and only then locating the device or showing a city dialog. Each of these paths
 * ends in applyAddress, which stores the position and reloads the list. The sort and time buttons
 * exist twice, in the list and in the header, and are updated together; the disabled sort button
 * marks the active order that loadList reads. A time dialog made of two MyDatePicker wheels writes
 * the chosen time into appointTime and the shared BailumeiApplication state, and event-bus
 * messages can change the address or force a reload.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduLocationListener;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.LocationInfo;
import com.teldaria.bailumei.j2w.common.view.MyDatePicker;
import com.teldaria.bailumei.j2w.store.adapter.BeautyListAdapter;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;

import config.AppConfig;
import config.SavedLocationSettings;
import event.AddressEvents.AddressSelectedEvent;
import event.StoreEvents.AddressChangedEvent;
import event.StoreEvents.RefreshEvent;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;
import model.AddressInfo;
import popup.PopupModel;
import presenter.BeautyListPresenter;
import presenter.BeautyListPresenterView;
import response.BeautyListResponse;
import utils.AppUtils;
import utils.BookingTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The annotation attaches BeautyListPresenter; getPresenter() returns it typed as
 * BeautyListPresenterView. The fragment also receives location results as a BaiduLocationListener.
 */
@Presenter(value = BeautyListPresenter.class)
public class BeautyListFragment extends J2WPullListFragment<BeautyListPresenterView> implements BaiduLocationListener, AlphaAnimatorListener {

    @InjectView(R.id.tv_alltime)
    TextView mAllTime;
    @InjectView(R.id.tv_durationfirst)
    TextView mDurationfirst;
    @InjectView(R.id.tv_levelfirst)
    TextView mLevelFirst;
    /**
     * The Header fields mirror the three buttons above; every text, colour and enabled change
     * below is applied to both copies.
     */
    @InjectView(R.id.tv_alltime_header)
    TextView mAllTimeHeader;
    @InjectView(R.id.tv_durationfirst_header)
    TextView mDurationfirstHeader;
    @InjectView(R.id.tv_levelfirst_header)
    TextView mLevelFirstHeader;
    @InjectView(R.id.tv_error)
    @Optional
    TextView tv_error;
    @InjectView(R.id.dialog_showalltime)
    LinearLayout dialog_showalltime;
    /**
     * myTimePicker also uses MyDatePicker, but it holds hour rows instead of dates.
     */
    @InjectView(R.id.lv_chooesdate)
    MyDatePicker myDatePicker;
    @InjectView(R.id.lv_chooestime)
    MyDatePicker myTimePicker;
    /**
     * These static lists are shared by every instance of the fragment. resetLists must run before
     * the time builders, because they clear timeLabelList without a null check.
     */
    static ArrayList<String> timeLabelList;
    static ArrayList<String> timeList;
    private static ArrayList<String> dateList;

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

    /**
     * An empty string means no service time is chosen. A chosen value has the 19-character
     * "yyyy-MM-dd HH:mm:ss" shape that onEvent checks.
     */
    private String appointTime = "";

    private double lat = 0;
    private double lng = 0;
    private String address = "";
    private boolean orderPending = false;
    /**
     * Starts true and is cleared on the first bindScrollListeners call, so the picker scroll
     * listeners are attached only once.
     */
    private boolean datePickerReady = true;
    /**
     * These defaults hold until onDataLoaded copies the two sort values sent by the server;
     * loadList passes one of them.
     */
    int firstSortValue = 100;
    int secondSortValue = 200;

    HashMap<String, String> dateLabels;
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
    /**
     * Filled in onCategoriesLoaded. Until then selectCategory returns early, because categoryIds
     * is null.
     */
    private View[] indicatorViews;
    private int[] categoryIds;
    private int categoryId;
    private int cityId;
    /**
     * The first visible row index at the last change; onScroll compares against it to tell the
     * scroll direction.
     */
    private int lastFirstVisibleItem = 0;
    private boolean filterShown = true;
    @InjectView(R.id.ll_searchfilter)
    LinearLayout ll_searchfilter;
    /**
     * The timestamp from the last onTimeListsLoaded. It is compared with
     * BailumeiApplication.selectedDate to decide whether to restore the saved picker positions.
     */
    long selectedDate;
    int selectedTimeIndex;
    /**
     * -1 means no category has been chosen yet; onCategoriesLoaded then falls back to index 0.
     */
    private int selectedCategoryIndex = -1;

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

    /**
     * loadBeauties(true) is the same presenter call that the RefreshEvent handler makes.
     */
    public void loadData() {
        getPresenter().loadBeauties(true);
    }

    /**
     * The arguments are read back by restoreArguments on the first data load.
     */
    public static BeautyListFragment newInstance(Bundle args) {

        BeautyListFragment fragment = new BeautyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadData();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        // Reacts only when the first visible row index changes, so scrolling within one row does
        // nothing. When the list is at the very top, the filter bar is hidden.
        if (mListView.getChildAt(0) != null) {
            int top = mListView.getChildAt(0).getTop();

            // Item 0 with a top of 0 means the list is scrolled fully to the top.
            if (firstVisibleItem == 0 && top == 0) {
                ll_searchfilter.setVisibility(View.GONE);
            } else if (mListView.getChildCount() > 0) {
                if (firstVisibleItem != lastFirstVisibleItem) {

                    //滑动方向向上
                    if (firstVisibleItem > lastFirstVisibleItem) {
                        slideFilterBar(true);
                    }
                    //滑动方向向下
                    else if (firstVisibleItem < lastFirstVisibleItem) {
                        // A move back to row 0 is left to the top check above, so the bar is not
                        // slid there.
                        if (firstVisibleItem > 0) {
                            slideFilterBar(false);
                        }
                    }

                    lastFirstVisibleItem = firstVisibleItem;
                }
            }
        }
    }

    /**
     * Animates only when the state changes. For example, with filterShown true, a call with false
     * moves the bar to 42 dp and makes it visible, and a second false call does nothing.
     */
    private void slideFilterBar(boolean shown) {
        if (filterShown != shown) {
            filterShown = shown;
            animateTranslationY(ll_searchfilter, shown ? 0 : 42);
            if (!shown) {
                ll_searchfilter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With a single target value, ObjectAnimator starts from the view's current translationY, so
     * an interrupted slide continues from where it stopped. toPX is in dp and is converted to
     * pixels here.
     */
    private void animateTranslationY(View view, int toPX) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY",
                AppUtils.dpToPixels(getResources(), toPX));
        objectAnimator.setDuration(500).start();
    }

    /**
     * Shows loading, then asks BaiduApi for a position with this fragment as the listener. The
     * result arrives in onLocated or onLocateFailed, and both end in applyAddress and a list
     * reload.
     */
    public void locateUser() {
        showLoading();
        new BaiduApi(getContext()).locate(BeautyListFragment.this);
    }

    /**
     * Returning true enables delivery to the onEvent handlers below.
     */
    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        this.setActivityTitle(getString(R.string.beautician_title));
    }

    /**
     * Pull-to-refresh reloads from the start, while onLoad below requests more results.
     */
    @Override
    public void onRefresh() {
        loadList(false);
    }

    @Override
    public void onLoad() {
        loadList(true);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        // The adapter receives the application context and this fragment.
        return new BeautyListAdapter(J2WHelper.getInstance().getApplicationContext(), this);
    }


    /**
     * Updates the shared BailumeiApplication state. Any non-null time replaces appointTime there,
     * an empty one included. The address is stored only when both coordinates are positive and the
     * address is not empty, so calls with -1, -1 and null update the time alone.
     */
    public void saveLocation(int enroll, String time, String address, double lat, double lng) {
        if (time != null) {
            BailumeiApplication.appointTime = time;

        }

        if (lat > 0 && lng > 0 && !TextUtils.isEmpty(address)) {
            AddressInfo addressInfo = new AddressInfo();
            addressInfo.lat = lat;
            addressInfo.lng = lng;
            addressInfo.address = address;
            addressInfo.cityId = enroll;
            BailumeiApplication.addressInfo = addressInfo;
        }
    }

    @Override
    public boolean isOrderPending() {
        return orderPending;
    }

    public void loadList(boolean isLoadMore) {

        // A refresh shows the refresh indicator and scrolls to the top; loading more keeps the
        // current position.
        if (!isLoadMore) {
            setRefreshing(true);

            mListView.smoothScrollToPosition(0);
        }

        // The disabled sort button is the active one. After setSortEnabled(3), mLevelFirst is
        // disabled and secondSortValue is sent; otherwise, including before any sort click,
        // firstSortValue is sent.
        boolean secondSortBt = mLevelFirst.isEnabled();

        if (!secondSortBt) {
            getPresenter().loadBeauties(isLoadMore, appointTime, lat, lng, secondSortValue,
                    categoryId);
        } else {
            getPresenter().loadBeauties(isLoadMore, appointTime, lat, lng, firstSortValue,
                    categoryId);
        }


    }

    /**
     * An empty text leaves both labels unchanged; the footer is refreshed either way.
     */
    @Override
    public void setTimeText(String text) {
        if (!"".equals(text)) {
            mAllTime.setText(text);
            mAllTime.setTextColor(getResources()
                    .getColor(R.color.color_666666));
            mAllTimeHeader.setText(text);
            mAllTimeHeader.setTextColor(getResources()
                    .getColor(R.color.color_666666));
        }
        updateFootText();
    }

    /**
     * When a category is selected (categoryId > 0), the device is located instead of showing a
     * dialog. States 0 and 1 show dialogs with request codes 250 and 251, whose buttons are
     * handled in onPositiveButtonClicked and onNegativeButtonClicked.
     */
    public void showAddressDialog(int state) {
        //state 0 为城市列表中有当前城市  1 为城市列表中没有当前城市
        if (categoryId > 0) {
            locateUser();
            return;
        }
        switch (state) {
            case 0:
                SimpleDialogFragment.createBuilder()
                        .setMessage("输入服务地址后我们将为您推荐附近的技师哦~")
                        .setTargetFragment(this, 250)
                        .setPositiveButtonText("输入服务地址")
                        .setNegativeButtonText("查看附近美容师")
                        .setCancelable(false)
                        .showAllowingStateLoss();
                break;
            case 1:
                SimpleDialogFragment.createBuilder()
                        .setMessage("当前所选城市：" + AppConfig.getInstance().cityName)
                        .setTargetFragment(this, 251)
                        .setNegativeButtonText("确定")
                        .setCancelable(false)
                        .showAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        switch (requestCode) {
            // The positive button of dialog 250 opens AddressActivity with bundle_key set to 8.
            case 250:
                Bundle bd = new Bundle();
                bd.putInt("bundle_key", 8);
                J2WHelper.intentTo(AddressActivity.class, bd);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        switch (requestCode) {
            case 250:
                locateUser();
                break;
            // The button of dialog 251 clears the coordinates and applies the city label with zero
            // latitude and longitude. applyAddress then skips saveLocation because of the label's
            // prefix.
            case 251:
                lat = 0;
                lng = 0;
                String address = "当前所选城市：" + AppConfig.getInstance().cityName;
                applyAddress(null, AppConfig.getInstance().cityId, address, null, 0.0, 0.0, true,
                        false);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards to BailumeiApplication.storeLocation; both applyAddress and the address event call
     * it on every address change.
     */
    private void saveAddress(int enroll, String addresss, double lat, double lng) {
        BailumeiApplication.storeLocation(enroll, addresss, lat, lng);
    }


    /**
     * Expects a non-empty data list whose first item has at least two sorts; an empty list throws
     * at get(0).
     */
    @Override
    public void onDataLoaded(BeautyListResponse response, boolean isFirst) {

        List<BeautyListResponse.BeautyListItem> lists = response.data;
        if (lists != null) {
            BeautyListResponse.BeautyListItem item = lists.get(0);
            String firstSort = item.sorts.get(0).sortName;
            String secondSort = item.sorts.get(1).sortName;
            firstSortValue = item.sorts.get(0).sortValue;
            secondSortValue = item.sorts.get(1).sortValue;
            setTimeText(item.serviceNow);
            mDurationfirst.setText(firstSort);
            mDurationfirstHeader.setText(firstSort);
            mLevelFirst.setText(secondSort);
            mLevelFirstHeader.setText(secondSort);

            // Location is resolved only on the first load, and only when no arguments were
            // restored. With no lastAddress, the first such call sets
            // BailumeiApplication.locateAttempted and asks for a city, and later calls go through
            // resolveLocation without the server item.
            if (isFirst && !restoreArguments(getArguments())) {
                if (TextUtils.isEmpty(AppConfig.getInstance().lastAddress)) {
                    if (BailumeiApplication.locateAttempted) {
                        resolveLocation(null);
                    } else {
                        BailumeiApplication.locateAttempted = true;
                        selectCityFallback();
                    }
                } else {
                    resolveLocation(item);
                }
            }
        }
    }

    /**
     * Maps each booking day's "yyyy-MM-dd" key to a display label, starting from firstSeconds,
     * which holds milliseconds. Days 0 to 2 get fixed relative labels, days 3 to 6 get a weekday
     * label, and later days get "MM月dd日".
     */
    private void buildDateLabels(long firstSeconds) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf_output = new SimpleDateFormat("MM月dd日");
        String dateValue;
        String dateTime;
        long timestamp;
        String timeString;
        if (dateLabels == null) {
            dateLabels = new HashMap<String, String>();
        }
        dateLabels.clear();
        for (long i = 0; i < AppConfig.getInstance().bookingDays; i++) {
            // i is a long, so the offset is computed in long arithmetic. Day 25, for example, adds
            // 2160000000 ms, which is beyond the int range.
            timestamp = firstSeconds + i * 24 * 3600 * 1000;
            timeString = "" + timestamp;
            dateTime = sdf.format(timestamp);
            if (i == 0) {
                dateValue = "今天";
            } else if (i == 1) {
                dateValue = "明天";
            } else if (i == 2) {
                dateValue = "后天";
            } else if ((i >= 3) && (i <= 6)) {
                // Dropping the last three digits turns the millisecond string into seconds, for
                // example "1234567890123" into "1234567890".
                dateValue = BookingTimeUtils.getWeekdayLabel(timeString.substring(0,
                        timeString.length() - 3));
            } else {
                dateValue = sdf_output.format(timestamp);
            }

            dateLabels.put(dateTime, dateValue);
        }
    }

    /**
     * Every location path ends here. The position is stored in the fields, announced through
     * AddressChangedEvent, saved and then reloaded. saveLocation gets the full position only for a
     * real address: not a city-only label, a non-zero city and positive coordinates. name becomes
     * the stored address, so a null name stores nothing there. needScroll is passed as loadList's
     * isLoadMore, and every caller here passes false, so each reload starts from the top.
     */
    private void applyAddress(String time, int enroll, String address, String name,
                              double latitude, double longitude, boolean needClear, boolean needScroll) {
        cityId = enroll;
        lat = latitude;
        lng = longitude;
        this.address = address;
        J2WHelper.eventPost(new AddressChangedEvent(this.address));
        // The prefix check has no colon, so it matches both the full-width colon form from the
        // dialog path and the ASCII colon form from onLocated.
        if (!address.startsWith("当前所选城市") && enroll != 0 && lat > 0 && lng > 0) {
            saveLocation(enroll, time, name, latitude, longitude);
        }
        saveAddress(enroll, address, latitude, longitude);
        loadList(needScroll);
    }

    private void resolveLocation(BeautyListResponse.BeautyListItem serverItem) {
        // Prefer the in-memory address, then the order address from the server, else locate the user.
        double latitude = BailumeiApplication.lat;
        double longitude = BailumeiApplication.lng;
        int enroll = BailumeiApplication.cityId;
        String address = BailumeiApplication.address;
        // An in-memory address counts only when it has text, a city id and positive coordinates.
        // If its city differs from the configured one, the device is located again when the
        // configured city is in the supported list; otherwise the city dialog is shown.
        if (!TextUtils.isEmpty(address) && enroll != 0 && latitude > 0
                && longitude > 0) {
            if (enroll != AppConfig.getInstance().cityId) {
                if (AppConfig.getInstance().cityNames.contains(AppConfig.getInstance().cityName)) {
                    locateUser();
                } else {
                    showAddressDialog(1);
                }
            } else {
                // Addresses built from a located position or from a city-only label are not
                // reused; the device is located again.
                if (address.startsWith("当前位置")
                        || address.startsWith("当前所选城市")) {
                    locateUser();
                } else {
                    applyAddress(null, enroll, address, address, latitude, longitude, false, false);
                }
            }
        } else if (serverItem != null) {
            useOrderAddress(serverItem);
        } else {
            locateUser();
        }
    }

    /**
     * The server's order address is used only when the item has an order position in the
     * configured city; otherwise the saved settings are tried.
     */
    private void useOrderAddress(BeautyListResponse.BeautyListItem serverItem) {
        if (serverItem.hasOrderPosition) {
            if (AppConfig.getInstance().cityId == serverItem.cityId) {
                applyAddress(null, serverItem.cityId, serverItem.orderAddres,
                        serverItem.orderAddres, serverItem.lat, serverItem.lng, false, false);
            } else {
                useSavedLocation();
            }
        } else {
            useSavedLocation();
        }
    }

    /**
     * The saved address is used only when it has text, positive coordinates and a non-zero city
     * that matches the configured one. Any other case ends in selectCityFallback.
     */
    private void useSavedLocation() {
        Double savedLat = SavedLocationSettings.getInstance().lat;
        Double savedLng = SavedLocationSettings.getInstance().lng;
        String savedAddress = SavedLocationSettings.getInstance().address;
        int savedCityId = (int) SavedLocationSettings.getInstance().cityId;
        if (!TextUtils.isEmpty(savedAddress) && savedLat > 0 && savedLng > 0
                && savedCityId != 0) {
            if (SavedLocationSettings.getInstance().cityId == AppConfig.getInstance().cityId) {
                applyAddress(null, savedCityId, savedAddress, savedAddress, savedLat, savedLng,
                        false, false);
            } else {
                selectCityFallback();
            }
        } else {
            selectCityFallback();
        }
    }

    /**
     * Dialog 0, which offers to enter an address or view nearby beauticians, is shown when the
     * configured city is in the supported list; otherwise dialog 1 only shows the city.
     */
    private void selectCityFallback() {
        if (AppConfig.getInstance().cityNames.contains(AppConfig.getInstance().cityName)) {
            showAddressDialog(0);
        } else {
            showAddressDialog(1);
        }
    }

    /**
     * The local lat and lng shadow the fields, and applyAddress writes the fields. For example,
     * with address "A B" and street "C", the label shown is "当前位置: AB C", while "AB C" is stored
     * as the address name.
     */
    @Override
    public void onLocated(LocationInfo location) {
        // An empty city counts as no usable result and is handled like onLocateFailed.
        if (!TextUtils.isEmpty(location.city)) {
            double lat = location.lat;
            double lng = location.lon;
            if (AppConfig.getInstance().cityNames.contains(AppConfig.getInstance().cityName)) {
                String addressLabel = location.address.replaceAll(" ", "");
                String displayAddress = "当前位置: " + addressLabel + " " + location.street;
                applyAddress(null, AppConfig.getInstance().cityId, displayAddress,
                        addressLabel + " " + location.street, lat,
                        lng, true, false);
            } else {
                // When the configured city is not in the supported list, only the city label is
                // applied, with zero coordinates.
                String address = "当前所选城市: " + AppConfig.getInstance().cityName;
                applyAddress(null, AppConfig.getInstance().cityId, address,
                        null, 0.0,
                        0.0, true, false);
            }
        } else {
            lat = 0;
            lng = 0;
            applyAddress(null, AppConfig.getInstance().cityId, "输入服务地址搜索附近美容师", null, 0.0,
                    0.0, true, false);
        }
    }

    /**
     * Clears the coordinates and applies the placeholder prompt, so the list loads without a
     * position.
     */
    @Override
    public void onLocateFailed() {
        lat = 0;
        lng = 0;
        applyAddress(null, AppConfig.getInstance().cityId, "输入服务地址搜索附近美容师",
                null, 0.0, 0.0, true, false);
    }

    /**
     * Child 1 of va_content is shown for an empty result and child 0 for the list. The message
     * depends on whether the time label still reads its default "服务时间", meaning no time is chosen.
     */
    @Override
    public void showEmptyState(boolean show) {
        int elementIndex = show ? 1 : 0;
        va_content.setDisplayedChild(elementIndex);

        if (show) {
            slideFilterBar(false);
        }

        if ("服务时间".equals(mAllTime.getText().toString())) {
            tv_error_1.setText("附近暂没有可服务的技师哦~");
            tv_error_2.setText("");
        } else {
            tv_error_2.setText("暂没有可服务的技师哦~");
            tv_error_1.setText("您所在的区域在该时段");
        }

    }

    /**
     * Clears the chosen time both here and in BailumeiApplication, then refreshes. The -1
     * coordinates leave the stored address unchanged.
     */
    @OnClick(R.id.tv_3)
    public void onFootLayoutClick() {
        this.appointTime = "";
        saveLocation(-1, "", null, -1, -1);
        loadList(false);

    }

    @Override
    @OnClick({R.id.tv_alltime, R.id.tv_durationfirst, R.id.tv_levelfirst, R.id.tv_alltime_header
            , R.id.tv_durationfirst_header, R.id.tv_levelfirst_header})
    public void onClick(View v) {

        switch (v.getId()) {
            // While the time dialog is open, the time buttons are disabled and the sort buttons
            // are made unclickable; onDialogClick restores them.
            case R.id.tv_alltime:
            case R.id.tv_alltime_header:
                mAllTime.setEnabled(false);
                mLevelFirst.setClickable(false);
                mDurationfirst.setClickable(false);
                mAllTimeHeader.setEnabled(false);
                mLevelFirstHeader.setClickable(false);
                mDurationfirstHeader.setClickable(false);
                setDialogVisible(true);
                getPresenter().loadBeauties(false);
                break;
            // Disabling the duration button makes loadList send firstSortValue; the level button
            // does the same for secondSortValue.
            case R.id.tv_durationfirst:
            case R.id.tv_durationfirst_header:
                //将第二个按钮设置为可以点击
                setSortEnabled(2);
                //加载数据
                setDialogVisible(false);
                loadList(false);
                break;
            case R.id.tv_levelfirst:
            case R.id.tv_levelfirst_header:
                //效果同上
                setSortEnabled(3);
                setDialogVisible(false);
                loadList(false);

                break;
        }
    }

    /**
     * Indicators 1 to 5 map to category indexes 0 to 4.
     */
    @OnClick({R.id.indicator_1, R.id.indicator_2, R.id.indicator_3, R.id.indicator_4,
            R.id.indicator_5})
    public void onIndicatorClick(View view) {
        switch (view.getId()) {
            case R.id.indicator_1:
                selectIndicator(0);
                break;
            case R.id.indicator_2:
                selectIndicator(1);
                break;
            case R.id.indicator_3:
                selectIndicator(2);
                break;
            case R.id.indicator_4:
                selectIndicator(3);
                break;
            case R.id.indicator_5:
                selectIndicator(4);
                break;
        }

    }

    /**
     * An index beyond the loaded categories leaves categoryId unchanged, but the list is still
     * refreshed.
     */
    private void selectIndicator(int index) {

        selectCategory(index);

        loadList(false);
    }

    private void bindScrollListeners() {
        if (datePickerReady) {
            datePickerReady = false;
            myDatePicker.setOnMyScrollListener(new OrderByClickListener(this));
            myTimePicker.setOnMyScrollListener(new ErrorBackClickListener(this));
        }
    }

    /**
     * Builds 28 rows: 24 hourly entries with two blank rows at each end. timeList gets "HH:mm:ss"
     * values and timeLabelList gets "HH: mm" labels. Entry i formats (i + 16) hours after the
     * epoch in the device time zone; at UTC+8, i = 0 gives "00:00:00" and i = 23 gives "23:00:00".
     */
    final ArrayList<String> buildTimeList() {
        if (timeList == null) {
            timeList = new ArrayList<String>();
        }
        timeList.clear();
        // There is no null check on timeLabelList here, so resetLists must already have created
        // it.
        BeautyListFragment.timeLabelList.clear();

        String dateValue = "";

        String dateLabel = "";

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        SimpleDateFormat sdf_output = new SimpleDateFormat("HH: mm");
        for (long i = -2; i < 26; i++) {
            if (i == -2 || i == -1 || i == 24 || i == 25) {

                dateValue = "";
                dateLabel = "";
            } else {
                dateValue = sdf.format((i + 16) * 3600 * 1000);
                dateLabel = sdf_output.format((i + 16) * 3600 * 1000);

            }
            timeList.add(dateValue);
            timeLabelList.add(dateLabel);
        }
        return timeList;
    }

    /**
     * 创建时间按钮
     *
     * @param seconds 传入的时间戳
     * @return 时间列表
     */
    private ArrayList<String> buildTimeSlots(long seconds) {
        // Rows run from the hour of seconds, a millisecond timestamp, up to hour 23, keeping its
        // minutes and seconds, with two blank rows before and after. For example, at 21:30, i runs
        // from 19 to 25: rows 19 and 20 are blank, rows 21 to 23 give 21:30:00, 22:30:00 and
        // 23:30:00, and rows 24 and 25 are blank, seven rows in all.
        if (timeList == null) {
            timeList = new ArrayList<String>();
        }
        timeList.clear();
        BeautyListFragment.timeLabelList.clear();

        String dateValue = "";

        String dateLabel = "";
        SimpleDateFormat hour = new SimpleDateFormat("HH");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        SimpleDateFormat sdf_output = new SimpleDateFormat("HH: mm");

        long nowHour = Integer.parseInt(hour.format(seconds));
        for (long i = nowHour - 2; i < 26; i++) {
            if (i == nowHour - 2 || i == nowHour - 1 || i == 24 || i == 25) {

                dateValue = "";
                dateLabel = "";
            } else {
                dateValue = sdf.format(seconds);
                dateLabel = sdf_output.format(seconds);
                seconds += 3600 * 1000;
            }
            timeList.add(dateValue);
            timeLabelList.add(dateLabel);
        }
        return timeList;
    }

    private ArrayList<String> buildTimeSlotsAround(long seconds) {
        if (timeList == null) {
            timeList = new ArrayList<String>();
        }
        timeList.clear();
        BeautyListFragment.timeLabelList.clear();

        String dateValue = "";

        String dateLabel = "";
        SimpleDateFormat hour = new SimpleDateFormat("HH");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        SimpleDateFormat sdf_output = new SimpleDateFormat("HH: mm");


        long nowHour = Integer.parseInt(hour.format(seconds));
        for (long i = -2; i <= 2 + nowHour; i++) {
            if (i == -2 || i == -1 || i == 1 + nowHour || i == 2 + nowHour) {

                dateValue = "";
                dateLabel = "";
            } else {
                dateValue = sdf.format((i + 16) * 3600 * 1000);
                dateLabel = sdf_output.format((i + 16) * 3600 * 1000);

            }
            timeLabelList.add(dateLabel);
            timeList.add(dateValue);
        }
        return timeList;
    }


    /**
     * OK stores the picker state, builds appointTime from the two pickers, updates the labels,
     * saves the time and refreshes. Cancel only re-enables the time buttons. In both cases the
     * sort buttons become clickable again and the dialog is hidden.
     */
    @OnClick({R.id.tv_ok_dialog, R.id.tv_cancel_dialog})
    public void onDialogClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok_dialog:
                mAllTime.setEnabled(true);
                mAllTimeHeader.setEnabled(true);
                saveSelectedDate(selectedDate);

                appointTime = getSelectedDateTime();

                updateServiceTimeText();

                saveLocation(-1, appointTime, null, -1, -1);
                loadList(false);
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
        setDialogVisible(false);
    }

    /**
     * datePosition subtracts the two blank rows at the top of the date wheel, so wheel position 2
     * is stored as 0, and for that row timePosition is forced to 0.
     */
    private void saveSelectedDate(long date) {
        BailumeiApplication.selectedDate = date;
        BailumeiApplication.datePosition = myDatePicker.getCurrentPosition() - 2;
        if (BailumeiApplication.datePosition == 0) {
            BailumeiApplication.timePosition = 0;
        } else {
            BailumeiApplication.timePosition = myTimePicker.getRealPosition();
        }
    }

    /**
     * The footer offering to switch to all time slots appears only while the time label differs
     * from its default text.
     */
    public void updateFootText() {
        if (!mAllTime.getText().toString().equals("服务时间")) {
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

    //显示或隐藏时间选择对话框
    public void setDialogVisible(boolean b) {
        // INVISIBLE keeps the dialog's layout space, unlike GONE.
        if (b) {

            dialog_showalltime.setVisibility(View.VISIBLE);
        } else {
            dialog_showalltime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the values 2 and 3 change any state; other values are ignored.
     */
    public void setSortEnabled(int pressBt) {
        switch (pressBt) {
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


    /**
     * Returns true for any non-null bundle, even one without the two keys. A missing time gives
     * null, which saveLocation skips, and a missing event makes onEvent skip its address part.
     */
    private boolean restoreArguments(Bundle arguments) {
        if (arguments == null) {
            return false;
        }

        AddressSelectedEvent event = (AddressSelectedEvent) arguments
                .getSerializable("bundle_key_appoint_address");
        appointTime = arguments.getString("bundle_key_appoint_time");
        saveLocation(-1, appointTime, null, -1, -1);
        onEvent(event);
        return true;
    }

    /**
     * Both branches call loadBeauties(true); the non-reload branch shows the loading view first.
     */
    public void onEvent(RefreshEvent event) {
        if (event.reload) {
            loadData();
        } else {
            showLoading();
            getPresenter().loadBeauties(true);
        }
    }

    /**
     * The time is shown only when it has the 19-character layout of the sample string. An address
     * change is published, written to AppConfig and committed, stored in BailumeiApplication, and
     * followed by a reload.
     */
    public void onEvent(AddressSelectedEvent event) {
        if (!TextUtils.isEmpty(appointTime)
                && appointTime.length() == "2016-02-29 02:02:02".length()) {
            showAppointmentTime(appointTime);
        }

        if (event != null) {
            AddressInfo addressInfo = event.addressInfo;
            // Addresses from a location get the "当前位置: " prefix, which resolveLocation later
            // treats as needing a fresh location.
            String address = event.isLocationAddress ? "当前位置: " + event.addressInfo.address
                    : event.addressInfo.address;
            BailumeiApplication.addressInfo = addressInfo;
            J2WHelper.eventPost(new AddressChangedEvent(address));
            lat = event.addressInfo.lat;
            lng = event.addressInfo.lng;
            AppConfig.getInstance().savedAddress = address;
            AppConfig.getInstance().savedCity = event.addressInfo.city;
            AppConfig.getInstance().savedLat = lat;
            AppConfig.getInstance().savedLng = lng;
            AppConfig.getInstance().commit();
            saveAddress(event.addressInfo.cityId, address, lat, lng);
            showLoading();
            loadList(false);
        }
    }

    /**
     * Uses request code 64, which neither button handler here switches on, so its button reaches
     * only the superclass handler.
     */
    @Override
    public void showCityDialog() {
        SimpleDialogFragment.createBuilder()
                .setMessage("当前所选城市：" + AppConfig.getInstance().cityName)
                .setTargetFragment(BeautyListFragment.this, 64)
                .setNegativeButtonText("确定")
                .setCancelable(false)
                .showAllowingStateLoss();
    }

    /**
     * Creates the static lists on first use and empties them; the time builders depend on this.
     */
    public void resetLists() {
        if (timeLabelList == null) {
            timeLabelList = new ArrayList<String>();
        }

        if (BeautyListFragment.timeList == null) {
            BeautyListFragment.timeList = new ArrayList<String>();
        }
        timeLabelList.clear();
        BeautyListFragment.timeList.clear();


    }

    /**
     * The timeList parameter becomes the date wheel's values, with subDateList as its labels. The
     * static hour lists are cleared before refreshTimePickers refills them.
     */
    @Override
    public void onTimeListsLoaded(ArrayList<String> subDateList, ArrayList<String> pmStringList,
                                  ArrayList<String> timeList,
                                  ArrayList<String> amStringList, long timestamp, long realDate) {
        selectedDate = timestamp;
        resetLists();
        BeautyListFragment.dateList = timeList;
        myDatePicker.setData(subDateList, BeautyListFragment.dateList);
        refreshTimePickers();
    }

    /**
     * There are five indicator views, so more than five categories would index past the array.
     * Views beyond the category count are hidden.
     */
    @Override
    public void onCategoriesLoaded(List<PopupModel.ServiceCategory> categories) {
        indicatorViews = new View[]{
                rl_indicator_item1,
                rl_indicator_item2,
                rl_indicator_item3,
                rl_indicator_item4,
                rl_indicator_item5
        };

        int size = categories.size();
        categoryIds = new int[size];

        for (int i = 0; i < size; i++) {
            PopupModel.ServiceCategory category = categories.get(i);
            View indicatorView = indicatorViews[i];
            indicatorView.setVisibility(View.VISIBLE);
            TextView indicatorTitle = (TextView) indicatorView.findViewById(R.id.indicator_title);
            indicatorTitle.setText(category.categoryName);
            categoryIds[i] = category.categoryId;
        }

        for (int i = size; i < indicatorViews.length; i++) {
            View item = indicatorViews[i];
            item.setVisibility(View.GONE);
        }

        // Re-selects the current category by its id; for example, categoryId 7 with ids [3, 7, 9]
        // gives index 1. With no match, the previous index is used, or 0.
        if (categoryId > 0) {
            for (int i = 0; i < categoryIds.length; i++) {
                if (categoryId == categoryIds[i]) {
                    selectedCategoryIndex = i;
                }
            }
        }

        selectCategory(selectedCategoryIndex >= 0 ? selectedCategoryIndex : 0);
    }

    /**
     * The index is stored even when it is out of range, and the method then returns before
     * changing categoryId or the indicators. The chosen indicator is disabled with an accent bar,
     * and the others are enabled with a transparent bar.
     */
    private void selectCategory(int index) {
        selectedCategoryIndex = index;
        if (categoryIds == null || categoryIds.length < index + 1) {
            return;
        }
        categoryId = categoryIds[index];

        for (int i = 0; i < indicatorViews.length; i++) {
            View indicatorView = indicatorViews[i];
            TextView indicatorTitle = (TextView) indicatorView.findViewById(R.id.indicator_title);
            ImageView indicatorBar = (ImageView) indicatorView.findViewById(R.id.indicator_view);
            if (index == i) {
                indicatorTitle.setEnabled(false);
                indicatorBar.setBackgroundResource(R.color.color_accent);
                indicatorView.setEnabled(false);
            } else {
                indicatorTitle.setEnabled(true);
                indicatorView.setEnabled(true);
                indicatorBar.setBackgroundResource(R.color.transparent);
            }
        }
    }

    /**
     * If the loaded date equals the saved one, the saved wheel positions are restored. Date row 0
     * gets five blank hour rows, row 1 gets hours from selectedDate onward, and any later row gets
     * the full 24-hour list. Otherwise the hours start from selectedDate and both wheels move to
     * position 1.
     */
    private void refreshTimePickers() {
        if (selectedDate == BailumeiApplication.selectedDate) {
            if (BailumeiApplication.datePosition == 0) {
                for (int i = 5; i > 0; i--) {
                    timeLabelList.add("");
                    BeautyListFragment.timeList.add("");
                }
                myTimePicker.setData(BeautyListFragment.timeList, timeLabelList);
            } else if (BailumeiApplication.datePosition == 1) {
                myTimePicker.setData(buildTimeSlots(selectedDate), timeLabelList);
            } else {
                myTimePicker.setData(buildTimeList(), timeLabelList);
            }
            myDatePicker.setScrollToPosition(BailumeiApplication.datePosition);
            myTimePicker.scrollToValue(BailumeiApplication.timePosition);
            selectedTimeIndex = BailumeiApplication.timePosition;

        } else {
            myTimePicker.setData(buildTimeSlots(selectedDate), timeLabelList);
            myDatePicker.setScrollToPosition(1);
            myTimePicker.setScrollToPosition(1);
            selectedTimeIndex = myTimePicker.getRealPosition();
        }
        bindScrollListeners();
    }

    /**
     * An empty date yields an empty string; otherwise the date and time are joined by a space.
     */
    private String getSelectedDateTime() {

        String currentDate = myDatePicker.getString();
        String currentTime = myTimePicker.getString();
        if (TextUtils.isEmpty(currentDate)) {
            return "";
        } else {
            return currentDate + " " + currentTime;
        }
    }

    /**
     * For positions 3 to 9 only the last two characters of the date label are kept, and beyond 9
     * all but the last two. Positions below 3 give the default label.
     */
    private String formatServiceTime(int distanceFromToday) {
        StringBuffer sb = new StringBuffer();
        String currentTime = myTimePicker.getBeautyString();
        String currentDate = myDatePicker.getBeautyString();
        if (distanceFromToday >= 3 && distanceFromToday <= 9) {
            return sb.append(currentDate, currentDate.length() - 2, currentDate.length())
                    .toString() + " " + currentTime;
        } else if (distanceFromToday > 9) {
            return sb.append(currentDate, 0, currentDate.length() - 2).toString() + " " + currentTime;
        } else {
            return "服务时间";
        }

    }

    /**
     * Position 2, the row stored as datePosition 0, shows the default label in grey; any other row
     * shows the formatted time in the accent colour. Both branches refresh the footer.
     */
    private void updateServiceTimeText() {
        int currentDate = myDatePicker.getCurrentPosition();
        if (currentDate == 2) {
            mAllTime.setText("服务时间");
            mAllTime.setTextColor(getResources()
                    .getColor(R.color.color_666666));
            mAllTimeHeader.setText("服务时间");
            mAllTimeHeader.setTextColor(getResources()
                    .getColor(R.color.color_666666));
            updateFootText();
        } else {
            mAllTime.setText(formatServiceTime(currentDate));
            mAllTime.setTextColor(getResources()
                    .getColor(R.color.color_accent));
            mAllTimeHeader.setText(formatServiceTime(currentDate));
            mAllTimeHeader.setTextColor(getResources()
                    .getColor(R.color.color_accent));
            updateFootText();
        }
    }

    private void showAppointmentTime(String appointTime) {
        // Takes the HH:mm part of a "yyyy-MM-dd HH:mm:ss" string: for "2016-02-29 02:02:02",
        // characters length-8 to length-3 give "02:02". dateLabels is rebuilt from today first. When no
        // key occurs in appointTime, the labels stay unchanged.
        buildDateLabels(System.currentTimeMillis());
        String hour = new StringBuffer().append(appointTime, appointTime.length() - 8,
                appointTime.length() - 3).toString();
        // If several keys occur in appointTime, the last one iterated sets the label, and HashMap
        // iteration order is unspecified.
        for (String key : dateLabels.keySet()) {
            if (appointTime.contains(key)) {
                String dateLabel = dateLabels.get(key);
                mAllTime.setText(dateLabel + " " + hour);
                mAllTime.setTextColor(getResources()
                        .getColor(R.color.color_accent));
                mAllTimeHeader.setText(dateLabel + " " + hour);
                mAllTimeHeader.setTextColor(getResources()
                        .getColor(R.color.color_accent));
            }
        }
        updateFootText();

    }

}
