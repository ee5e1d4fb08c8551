/*
 * Shows a booking form for one practitioner: a header with name, job title, time slot, contact and
 * address; a list of selectable service items; and a footer with total minutes, price and any
 * discount. initData starts a location request and asks the presenter to load the appointment data
 * from the arguments, and the view methods setHeaderData, setItemData and setBottomData fill the
 * screen. Each item tap flips its isCheck flag in the source lists, regroups all items into
 * chosen, unchosen add-on and unchosen lists with header rows, and rebuilds the list and totals.
 * Event-bus handlers replace the slot and address, and the book button validates the form before
 * posting the order with the last known coordinates.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.booking.presenter.AppointmentListPresenter;
import com.teldaria.bailumei.j2w.booking.presenter.IAppointmentListPresenter;
import com.teldaria.bailumei.j2w.common.event.AddressEvent;
import com.teldaria.bailumei.j2w.common.event.TimeEvent;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.product.adapter.BookingBeauticianAdapterItem;
import com.teldaria.bailumei.j2w.product.adapter.PackageFooterAdapterItem;
import com.teldaria.bailumei.j2w.product.adapter.PackageHeaderAdapterItem;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAddress;
import com.teldaria.bailumei.j2w.worksheet.WorkSheetActivity;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

import j2w.team.common.log.L;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

@Presenter(AppointmentListPresenter.class)
public class AppointmentListFragment extends J2WListFragment<IAppointmentListPresenter>
        implements IAppointmentFragment, IBaiduCallback {
    /** 头部 */
    @InjectView(R.id.beauty_name)
    TextView beauty_name;
    @InjectView(R.id.beauty_category)
    TextView beauty_category;
    @InjectView(R.id.time_text)
    TextView time_text;
    // 头部 mTvAddress
    @InjectView(R.id.address_text)
    TextView mTvAddress;

    @InjectView(R.id.time_layout)
    RelativeLayout time_layout;
    @InjectView(R.id.address_layout)
    RelativeLayout address_layout;

    @InjectView(R.id.address_user_name)
    EditText mEtContact;
    @InjectView(R.id.address_phone)
    EditText mEtphone;

    @InjectView(R.id.tv_text)
    TextView mTvNote;
    @InjectView(R.id.booking_note_layout)
    LinearLayout booking_note_layout;
    @InjectView(R.id.line_note)
    View line_note;

    @InjectView(R.id.sum_time)
    TextView sum_time;
    @InjectView(R.id.sum_money)
    TextView sum_money;
    @InjectView(R.id.tv_price_off_tip)
    TextView tvPriceOffTip;
    @InjectView(R.id.tv_price_off)
    TextView tvPriceOff;
    @InjectView(R.id.tv_price_off_y)
    TextView tvPriceOffY;

    @InjectView(R.id.appointment_btn)
    TextView appointment_btn;
    @InjectView(R.id.header_layout)
    LinearLayout header_layout;

    /**
     * Launch bundle given to setHeaderData; it may be null, so every read of it checks for null
     * first.
     */
    private Bundle mBundle = null;
    private ModelBeauty.Datum mBeauty;
    /**
     * Slot taken from setHeaderData or a TimeEvent; while it is null, booking falls back to the
     * "date" and "hour" in mBundle.
     */
    private ModelWorkSheet.WorkSheet mWorkSheet;
    /**
     * Set only by an AddressEvent; when non-null, booking sends the address text shown on screen
     * instead of the bundle's "address".
     */
    private ModelAddress.AddressInfo mAddressInfo;
    private int serviceTime;
    private double totalMoney;

    /**
     * Source lists from setItemData; the isCheck flags on their elements are the selection state,
     * changed in place by resetSouceDataCheckStatus and read on every regroup.
     */
    private List<ModelProduct.Datum> mAllItems;
    private List<ModelProduct.Datum> mSubmaster;

    /**
     * Rebuilt by spliteData2ChoiceAndUnChoice on each regroup. The chosen list loses its header
     * row again inside orderData, so between regroups it holds only real chosen items.
     */
    private ArrayList<ModelProduct.Datum> mChoiceProjectItemList = new ArrayList<>();
    private ArrayList<ModelProduct.Datum> mUnChoiceProjectItemList = new ArrayList<>();
    private ArrayList<ModelProduct.Datum> mUnChoiceSubMasterItemList = new ArrayList<>();
    /****************** 原始数据 ********************************/
    private List<ModelProduct.Datum> mMasterItems;
    private List<ModelProduct.Datum> mSubItems;
    /**
     * Cleared just before an order is posted, so onDestroyView records the "back" statistics event
     * only when no order was sent.
     */
    boolean isNotBooking = true;

    /**
     * Writes "beauty" into the caller's bundle and uses that same bundle as the arguments, so the
     * bundle must be non-null here.
     */
    public static AppointmentListFragment getInstance(ModelBeauty.Datum beauty, Bundle bundle) {
        AppointmentListFragment fragment = new AppointmentListFragment();
        bundle.putSerializable("beauty", beauty);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a new bundle. putAll runs after the two puts, so a caller key named "item" or
     * "beauty" replaces the objects passed in.
     */
    public static AppointmentListFragment getInstance(ModelBeauty.Datum beauty, ModelProduct.Datum item, Bundle bundle) {
        AppointmentListFragment fragment = new AppointmentListFragment();
        Bundle bd = new Bundle();
        bd.putSerializable("item", item);
        bd.putSerializable("beauty", beauty);
        if (bundle != null) {
            bd.putAll(bundle);
        }
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.new_layout_appointment;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.new_layout_appointment_header;
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle(getString(R.string.place_order));

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setHeaderData(ModelBeauty.Datum beauty, ModelProduct.Datum item, Bundle bundle,
                              ModelAddress.AddressInfo address, ModelBeautyWorkSheet.BeautyOneSheet beautyOneSheet) {
        mBeauty = beauty;
        mBundle = bundle;
        // Asks the presenter for this practitioner's projects; the resulting item lists reach the
        // fragment through setItemData.
        getPresenter().loadProjectData(mBeauty.id);

        booking_note_layout.setVisibility(View.GONE);
        line_note.setVisibility(View.GONE);

        // jobTitle 0 and 1 select the two labels; any other value leaves the category text empty.
        String jobTitle = "";
        if (mBeauty.jobTitle == 0) {
            jobTitle = "美容师" + "  ";
        } else if (mBeauty.jobTitle == 1) {
            jobTitle = "养生师" + "  ";
        }
        beauty_category.setText(jobTitle);
        beauty_name.setText(mBeauty.name);
        mTvNote.setText(Html.fromHtml("*示例品牌只为<font color=red>女士</font>服务"));

        // Both keys must be present. A missing "date" gives "" and a missing "hour" gives -1, and
        // either shows the placeholder. Otherwise the hour indexes MTDateTimeUtil.HOURARRAY, e.g.
        // hour 9 shows the date followed by HOURARRAY[9].
        String date = mBundle == null ? "" : mBundle.getString("date", "");
        int hour = mBundle == null ? -1 : mBundle.getInt("hour", -1);
        if (hour == -1 || date.equals("")) {
            time_text.setText("请选择服务时间");
            time_text.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            time_text.setText(date + "  " + MTDateTimeUtil.HOURARRAY[hour]);
            time_text.setTextColor(getResources().getColor(R.color.color_7d6ce1));
        }

        // Each value falls back in turn. The name is the bundle "name", else nickName, else
        // userName; the phone is the bundle "phone", else orderPhone, else phone.
        String dealPhone = mBundle == null ? "" : mBundle.getString("phone");
        String dealName = mBundle == null ? "" : mBundle.getString("name");

        if (StringUtils.isEmpty(dealName) && StringUtils.isEmpty(UserConfig.getInstance().nickName)) {
            dealName = UserConfig.getInstance().userName;
        } else if (StringUtils.isEmpty(dealName) && !StringUtils.isEmpty(UserConfig.getInstance().nickName)) {
            dealName = UserConfig.getInstance().nickName;
        }

        if (StringUtils.isEmpty(dealPhone) && StringUtils.isEmpty(UserConfig.getInstance().orderPhone)) {
            dealPhone = UserConfig.getInstance().phone;
        } else if (StringUtils.isEmpty(dealPhone) && !StringUtils.isEmpty(UserConfig.getInstance().orderPhone)) {
            dealPhone = UserConfig.getInstance().orderPhone;
        }
        mEtContact.setText(dealName);
        mEtphone.setText(dealPhone);

        String address1 = mBundle == null ? "" : mBundle.getString("address");

        // Stored addresses are used only when the app's selected city equals the address config's
        // city; otherwise the placeholder is shown even if the bundle has an address. Within the
        // same city the order is bundle "address", then orderAddress, then address, then the
        // placeholder.
        if (AppConfig.getInstance().selectCityId == AddressConfig.getInstance().cityId) {
            if (StringUtils.isEmpty(address1) && StringUtils.isEmpty(AddressConfig.getInstance().orderAddress)) {
                if (AddressConfig.getInstance().address != null
                        && !StringUtils.isEmpty(AddressConfig.getInstance().address)) {
                    address1 = AddressConfig.getInstance().address;
                } else {
                    mTvAddress.setText("请选择服务地址");
                    mTvAddress.setTextColor(getResources().getColor(R.color.color_999999));
                }
            } else if (StringUtils.isEmpty(address1) && !StringUtils.isEmpty(AddressConfig
                    .getInstance().orderAddress)) {
                address1 = AddressConfig.getInstance().orderAddress;
            }
            // address1 is empty only when no stored address was found above.
            if (!StringUtils.isEmpty(address1)) {
                mTvAddress.setText(address1);
                mTvAddress.setTextColor(getResources().getColor(R.color.color_7d6ce1));
            }
        } else {
            mTvAddress.setTextColor(getResources().getColor(R.color.color_999999));
            mTvAddress.setText("请选择服务地址");
        }

        // A slot passed in overrides the bundle date and hour shown above and becomes mWorkSheet,
        // so booking uses it rather than the bundle.
        if (beautyOneSheet != null) {
            mWorkSheet = new ModelWorkSheet.WorkSheet();
            mWorkSheet.dateStr = beautyOneSheet.dateStr;
            mWorkSheet.hour = beautyOneSheet.hour;
            mWorkSheet.status = beautyOneSheet.status;
            time_text.setText(mWorkSheet.dateStr + "  " + MTDateTimeUtil.HOURARRAY[mWorkSheet.hour]);
            time_text.setTextColor(getResources().getColor(R.color.color_7d6ce1));
        }

    }

    /**
     * These footer texts are overwritten by setPopText whenever the selection is regrouped and
     * redrawn.
     */
    @Override
    public void setBottomData(int serviceTime, double totalServiceMoney) {
        this.serviceTime = serviceTime;
        this.totalMoney = totalServiceMoney;
        sum_time.setText("服务时间：" + serviceTime + "分钟");

        String realPrice1 = formatMoney(totalServiceMoney) + "元";
        sum_money.setText(realPrice1);
    }

    /**
     * Drops a trailing ".0" from Double.toString. For example, 120.0 gives "120" and 99.5 stays
     * "99.5"; exponent forms such as "1.0E7" do not end in ".0" and are kept as they are.
     */
    private String formatMoney(double money) {
        String s = Double.toString(money);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    /**
     * Only allItems and subMaster are stored; they are grouped and drawn straight away.
     */
    @Override
    public void setItemData(List<ModelProduct.Datum> mProductList, List<ModelProduct.Datum> allItems,
                            List<ModelProduct.Datum> master, List<ModelProduct.Datum> subMaster) {
        mAllItems = allItems;
        mSubmaster = subMaster;
        preparedData();
    }

    private void preparedData() {
        // 将原始数据分组成独立数组
        spliteData2ChoiceAndUnChoice();
        // 向 mAdapter 中 设值
        setViewData();
    }

    /**
     * The location request starts before the appointment data is loaded from the arguments, which
     * hold "beauty" and possibly "item".
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadBaiduApi();
        getPresenter().loadAppointmentItem(getArguments()
        );
    }

    /**
     * onCallback fills clat and clng when the result arrives; until then both stay 0.0, which is
     * what postAppointment receives.
     */
    public void loadBaiduApi() {
        showLoading();
        BaiduApi baiduApi = new BaiduApi(getContext());
        baiduApi.execut(this);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return null;
    }

    /**
     * Five adapter view types, 0 to 4, matching the cases in getJ2WAdapterItem.
     */
    @Override
    public int getJ2WViewTypeCount() {
        return 5;
    }

    /**
     * Maps a row's ItemType to an adapter view type. Real items (ItemType 0) use view 3; header
     * rows 1, 2 and 3 use views 0, 1 and 2; and 4 stays 4.
     */
    @Override
    public int getJ2WViewType(int position) {
        ModelProduct.Datum item = (ModelProduct.Datum) getData().get(position);
        int viewType = item.ItemType;

        switch (viewType) {
            case 0:
                return 3;
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 4;
            default:
                viewType = super.getJ2WViewType(position);
                break;
        }
        return viewType;
    }

    /**
     * View 3 draws a selectable item, view 0 the chosen-list header, and the other three are
     * titled header rows for the add-on, other and remaining sections.
     */
    @Override
    public J2WAdapterItem getJ2WAdapterItem(int viewType) {
        J2WAdapterItem item = null;
        switch (viewType) {
            case 0:
                // 产品标题
                item = new PackageHeaderAdapterItem();
                break;
            case 1:
                // 与...搭配..
                item = new PackageFooterAdapterItem("与以下项目搭配可立享优惠");
                break;
            case 2:
                item = new PackageFooterAdapterItem("其他项目");
                break;
            case 3:
                // 产品项
                item = new BookingBeauticianAdapterItem();
                break;
            case 4:
                item = new PackageFooterAdapterItem("您还可以选择其他项目");
                break;
            default:
                item = super.getJ2WAdapterItem(viewType);
                break;
        }
        return item;
    }

    /**
     * Address opens the address screen with the current address text; time opens the schedule
     * screen for this practitioner with keySheetType 1; and a tap on the header only hides the
     * soft keyboard.
     */
    @Override
    @OnClick({R.id.address_layout, R.id.time_layout,R.id.header_layout })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_layout:
                // 服务地址
                UmengUtils.uMengStatistics(getContext().getApplicationContext(), "select_address", "选择地址");
                Bundle bundle_address = new Bundle();
                bundle_address.putBoolean("isSelectAddress", true);
                bundle_address.putString("address", mTvAddress.getText().toString());
                J2WHelper.intentTo(AddressActivity.class, bundle_address);
                break;
            case R.id.time_layout:
                // 服务时间
                Bundle bundle_time = new Bundle();
                bundle_time.putLong("beauticianId", mBeauty.id);
                bundle_time.putInt("keySheetType", 1);
                J2WHelper.intentTo(WorkSheetActivity.class, bundle_time);
                break;
            case R.id.header_layout:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                break;
        }
    }

    /**
     * Replaces mWorkSheet, so booking uses this slot and applies its same-day expiry checks.
     */
    public void onEvent(TimeEvent.TimeSheet ts) {
        mWorkSheet = ts.workSheet;
        time_text.setText(mWorkSheet.dateStr + "  " + MTDateTimeUtil.HOURARRAY[mWorkSheet.hour]);
        time_text.setTextColor(getResources().getColor(R.color.color_7d6ce1));
    }

    /**
     * mAddressInfo is stored in both cases. Status 1 shows the appoint_address placeholder, which
     * onBottomPopView rejects as no address.
     */
    public void onEvent(AddressEvent.AddressSelect addr) {
        mAddressInfo = addr.addressInfo;
        if (addr.addressStatus == 1) {
            mTvAddress.setText(R.string.appoint_address);
            mTvAddress.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            mTvAddress.setText(mAddressInfo.address);
            mTvAddress.setTextColor(getResources().getColor(R.color.color_7d6ce1));
        }

    }

    /**
     * pos is shifted by one for the header layout row. The tapped item is kept in the datum field
     * so that a confirm from the dialog can apply the same toggle later.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        super.onItemClick(parent, view, pos, id);

        datum = (ModelProduct.Datum) getData().get(pos - 1);
        // The chosen list holds no header row here, so with six items chosen its size is 6, and a
        // seventh unchecked item is refused; unchecking is always allowed.
        if (mChoiceProjectItemList.size() > 5 && !datum.isCheck) {
            J2WToast.show("订单一次只能选择6项");
            return;
        }
        // A row counts as a package's main item when packageId is set and packagePrice parses to
        // 0. For example, "0" marks the main item, while "30" marks an add-on that
        // isSubWithoutMaster looks for.
        boolean isMaster = StringUtils.isNotEmpty(datum.packageId) &&
                datum.packagePrice != null && 0 == Double.parseDouble(datum.packagePrice) ?
                true : false;

        // Unchecking a main item while a chosen add-on shares its packageId asks for confirmation
        // first; the toggle then runs from onPositiveButtonClicked.
        if (isMaster && isSubWithoutMaster(datum.packageId) && datum.isCheck) {
            showWaringDialog();
            return;
        }
        changeChoice(datum.id, !datum.isCheck);
    }

    ModelProduct.Datum datum;

    private void showWaringDialog() {
        SimpleDialogFragment.createBuilder().setTargetFragment(this, 1)
                .setMessage(
                        "取消该项目后，部分项目会只能以原价进行预约，确认取消吗？")
                .setPositiveButtonText("确认")
                .setNegativeButtonText("取消").showAllowingStateLoss();
    }

    /**
     * Request code 1 is the one set in showWaringDialog; confirming flips the datum stored by
     * onItemClick.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        switch (requestCode) {
            case 1:
                changeChoice(datum.id, !datum.isCheck);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true if any chosen item has this packageId and a non-zero packagePrice; a null
     * packagePrice does not count as an add-on.
     */
    private boolean isSubWithoutMaster(String id) {

        for (ModelProduct.Datum d : mChoiceProjectItemList) {
            boolean isSubItem = StringUtils.isNotEmpty(d.packageId) &&
                    d.packagePrice != null && 0 != Double.parseDouble(d.packagePrice) ? true : false;

            if (id.equals(d.packageId) && isSubItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order matters: flags are set first, the regroup reads them, and the redraw uses the
     * regrouped lists.
     */
    private void changeChoice(long choiceId, boolean isCheck) {
        resetSouceDataCheckStatus(choiceId, isCheck);
        // 分组数据
        spliteData2ChoiceAndUnChoice();

        // 设值
        setViewData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isNotBooking) {
            UmengUtils.uMengStatistics(getActivity(), "beauticionbook", "返回");
        }
    }

    /**
     * Checks run in this order: empty name, name longer than 20 by the presenter's
     * getStringLength, empty phone, then an empty or placeholder address. The first failure shows
     * a toast and stops.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @OnClick(R.id.appointment_btn)
    public void onBottomPopView() {
        L.i("点击底部预约按钮");

        String phone = mEtphone.getText().toString();
        String name = mEtContact.getText().toString();
        String address = mTvAddress.getText().toString();

        if (MTStringUtils.isEmpty(name)) {
            J2WToast.show(getResources().getString(R.string.please_appoint_name));
        } else if (getPresenter().getStringLength(name) > 20) {
            J2WToast.show(getString(R.string.appoint_name_more_than_20));
        } else if (MTStringUtils.isEmpty(phone)) {
            J2WToast.show(getResources().getString(R.string.please_appoint_phone));
        } else if (MTStringUtils.isEmpty(address) || getString(R.string.appoint_address).equals(address)) {
            J2WToast.show(getResources().getString(R.string.please_appoint_address));
        } else if (getPresenter().getStringLength(name) > 20) {
            J2WToast.show(getString(R.string.appoint_name_more_than_20));
        } else {
            int hour;
            String date;
            // With no slot picked here, the time and the address come from the launch bundle. The
            // bundle "address" then replaces the text read above, unless an address was selected here.
            if (mWorkSheet == null) {
                if (mBundle == null) {
                    J2WToast.show(getResources().getString(R.string.please_appoint_time));
                    return;
                }
                date = mBundle.getString("date", "");
                hour = mBundle.getInt("hour", -1);
                if (hour == -1 || date.equals("")) {
                    time_text.setText("请选择服务时间");
                    J2WToast.show(getResources().getString(R.string.please_appoint_time));
                    return;
                } else {
                    time_text.setText(date + "  " + MTDateTimeUtil.HOURARRAY[hour]);
                }
                // The default text doubles as the no-address marker, so a bundle without "address"
                // stops the booking here.
                address = mAddressInfo != null ? address : mBundle.getString("address", "选择服务地址");
                if (address.equals("选择服务地址")) {
                    J2WToast.show("请选择服务地址");
                    return;
                } else {
                    mTvAddress.setText(address);
                }
            } else {
                date = mWorkSheet.dateStr;
                hour = mWorkSheet.hour;
                // Only a slot for today is checked. An hour before the current one is rejected,
                // and the current hour is rejected once any minute has passed, e.g. slot 14 is
                // accepted at 14:00 but not at 14:01.
                if (MTStringUtils.getDate().equals(date) && Integer.parseInt(MTStringUtils.getHour()) > hour) {
                    J2WToast.show(getResources().getString(R.string.expire_time));
                    return;
                }
                if (MTStringUtils.getDate().equals(date) && Integer.parseInt(MTStringUtils.getHour()) == hour && Integer.parseInt(MTStringUtils.getMinites()) > 0) {
                    J2WToast.show(getResources().getString(R.string.expire_time));
                    return;
                }
            }

            long id = mBeauty.id;
            // Size 0 here means nothing is chosen, because orderData has already removed the
            // header row.
            if (mChoiceProjectItemList.size() == 0) {
                J2WToast.show(getResources().getString(R.string.please_appoint_item));
            } else {
                isNotBooking = false;
                UmengUtils.uMengStatistics(getActivity(), "beauticionbook", "美容师预约");
                getPresenter().postAppointment(phone, name, address, date, "" + hour, id, mChoiceProjectItemList, mAddressInfo, clat, clng);
            }
        }
    }

    /**
     * Sets the flag on every element with this id in both lists, so an item that appears as a
     * plain item and as an add-on changes in both.
     */
    private void resetSouceDataCheckStatus(long choiceId, boolean isCheck) {

        for (int i = 0; i < mAllItems.size(); i++) {
            ModelProduct.Datum d = mAllItems.get(i);
            if (d.id == choiceId) {
                d.isCheck = isCheck;
            }
        }

        for (int i = 0; i < mSubmaster.size(); i++) {
            ModelProduct.Datum d = mSubmaster.get(i);
            if (d.id == choiceId) {
                d.isCheck = isCheck;
            }
        }
    }

    /**
     * Walks mAllItems in order, so each checked item only sees the chosen items and add-ons
     * collected before it. The chosen list, add-on list and unchosen list are rebuilt from
     * scratch, and header rows are inserted at the end.
     */
    private void spliteData2ChoiceAndUnChoice() {

        mChoiceProjectItemList.clear();
        mUnChoiceProjectItemList.clear();
        mUnChoiceSubMasterItemList.clear();

        StringBuilder masterIds = new StringBuilder();
        // 遍历大集合
        List<ModelProduct.Datum> mDataList = mAllItems;
        for (ModelProduct.Datum item : mDataList) {
            // 分组 为选中的项目集合
            if (item.isCheck) {
                // masterIds collects chosen package ids as "id," pieces, e.g. "12,3,", for the
                // lookup after the walk.
                if (item.isPackage) {
                    masterIds.append(item.packageId).append(",");
                }

                // If an earlier chosen package has an add-on entry with this item's id, the item
                // is replaced by that mSubmaster entry and marked checked, so it is priced as the
                // add-on.
                for (ModelProduct.Datum choiceItem : mChoiceProjectItemList) {
                    if (choiceItem.isPackage) {
                        for (ModelProduct.Datum subItem : mSubmaster) {
                            if (item.id == subItem.id && choiceItem.packageId.equals(subItem.packageId)) {
                                if (item.isCheck) {
                                    item = subItem;
                                    item.isCheck = true;
                                    break;
                                }
                                item = subItem;
                                break;
                            }
                        }
                    }
                }
                // 将大集合选中的项目 添加到 选中集合
                mChoiceProjectItemList.add(item);
                // 如果包月项目 那么 需要从 mSubmaster 中选取加钟项 到 mUnChoiceSubMasterItemList
                if (item.isPackage) {
                    // Unchecked add-ons of a chosen package are offered once each; the id check
                    // skips an entry that is already listed.
                    for (ModelProduct.Datum i : mSubmaster) {
                        if (i.packageId.equals(item.packageId) && !i.isCheck) {
                            boolean is = true;
                            for (ModelProduct.Datum t : mUnChoiceSubMasterItemList) {
                                if (t.id == i.id) {
                                    is = false;
                                }
                            }
                            if (is) {
                                mUnChoiceSubMasterItemList.add(i);
                            }
                        }
                    }
                }
            } else {
                // 分组 为未选中的项目集合
                mUnChoiceProjectItemList.add(item);
                // 选中的主项不能isShow 所以 遍历 mUnChoiceSubMasterItemList 中不能显示的去掉
                for (ModelProduct.Datum u : mUnChoiceSubMasterItemList) {
                    // A plain unchosen item is hidden when the same id is already offered as an
                    // add-on.
                    Iterator<ModelProduct.Datum> it = mUnChoiceProjectItemList.iterator();
                    while (it.hasNext()) {
                        if (u.id == it.next().id) {
                            it.remove();
                        }
                    }
                }
            }
        }

        // 减项不应出现
        for (ModelProduct.Datum i : mChoiceProjectItemList) {
            // An add-on offer is withdrawn when the same id is already chosen as a plain item.
            if (!i.isPackage) {
                for (int p = 0; p < mUnChoiceSubMasterItemList.size(); p++) {
                    ModelProduct.Datum n = mUnChoiceSubMasterItemList.get(p);
                    if (i.id == n.id) {
                        mUnChoiceSubMasterItemList.remove(p);
                    }
                }
            }
        }

        // 主项库 先添加到 choice 然后删除的是 choice 中的加钟项
        for (int ip = 0; ip < mChoiceProjectItemList.size(); ip++) {
            ModelProduct.Datum i = mChoiceProjectItemList.get(ip);
            if (!StringUtils.isEmpty(i.packageId)) {
                boolean isSubItem = StringUtils.isNotEmpty(i.packageId)
                        && 0 != Double.parseDouble(i.packagePrice) ? true : false;
                // The leading comma makes whole ids match: in ",12,3," the search for ",2," fails,
                // so package 2 is not mistaken for 12. A chosen add-on whose package is not chosen
                // is swapped back for its mAllItems entry.
                boolean isNotExsitIds = ("," + masterIds.toString()).indexOf("," + i.packageId + ",") == -1 ? true : false;

                if (isSubItem && isNotExsitIds) {
                    for (ModelProduct.Datum item : mAllItems) {
                        if (i.id == item.id) {
                            mChoiceProjectItemList.remove(ip);
                            mChoiceProjectItemList.add(ip, item);
                        }
                    }
                }
            }
        }

        // Header rows go in after grouping so each sits at index 0. The chosen and add-on lists
        // get one only when they are non-empty.
        if (mUnChoiceSubMasterItemList.size() > 0) {
            ModelProduct.Datum d = new ModelProduct.Datum();
            d.ItemType = 2;
            mUnChoiceSubMasterItemList.add(0, d);
        }

        if (mChoiceProjectItemList.size() > 0) {
            ModelProduct.Datum d = new ModelProduct.Datum();
            d.ItemType = 1;
            mChoiceProjectItemList.add(0, d);
        }

        // The chosen list's size already includes its header here. ItemType 3 is used when both
        // lists hold rows; otherwise ItemType 4 is used, even when the unchosen list is just this
        // header.
        if (mUnChoiceProjectItemList.size() > 0 && mChoiceProjectItemList.size() > 0) {
            ModelProduct.Datum d = new ModelProduct.Datum();
            d.ItemType = 3;
            mUnChoiceProjectItemList.add(0, d);
        } else {
            ModelProduct.Datum d = new ModelProduct.Datum();
            d.ItemType = 4;
            mUnChoiceProjectItemList.add(0, d);
        }
    }

    /**
     * Totals are computed after getListViewData, so they read the chosen list after orderData has
     * removed its header.
     */
    private void setViewData() {
        setData(getListViewData());
        double[] data = getTotalTimeAndMoneyAndOffPrice();
        int totalTime = (int) data[0];
        double totalMoney = data[1];
        double totalOffPrice = data[2];
        setPopText(totalTime, totalMoney, totalOffPrice);
    }

    // 按 选中项、未选加钟项、未选项 的顺序合并
    private List<ModelProduct.Datum> getListViewData() {
        List<ModelProduct.Datum> list = new ArrayList<>();
        if (mUnChoiceProjectItemList.size() > 0) {
            // Index 0 is always the unchosen list's header row, since a header is added to it in
            // either branch.
            ModelProduct.Datum d = mUnChoiceProjectItemList.get(0);
            d.isShowOtherChoice = true;
        }

        list.addAll(orderData(mChoiceProjectItemList));
        list.addAll(mUnChoiceSubMasterItemList);
        list.addAll(mUnChoiceProjectItemList);
        return list;
    }

    /**
     * Removes the first element, the header row, from the list passed in, then returns a new list
     * with that header, packages, add-ons (isSub) and the rest. An empty list is returned
     * unchanged.
     */
    private ArrayList<ModelProduct.Datum> orderData(ArrayList<ModelProduct.Datum> dataList) {

        ArrayList<ModelProduct.Datum> tempList = new ArrayList<>();
        ArrayList<ModelProduct.Datum> master = new ArrayList<>();
        ArrayList<ModelProduct.Datum> sub = new ArrayList<>();
        ArrayList<ModelProduct.Datum> act = new ArrayList<>();

        if (dataList.size() == 0) return dataList;
        ModelProduct.Datum d = dataList.get(0);
        dataList.remove(0);

        for (ModelProduct.Datum item : dataList) {
            if (item.isPackage) {
                master.add(item);
            } else if (item.isSub()) {
                sub.add(item);
            } else {
                act.add(item);
            }
        }
        tempList.add(d);
        tempList.addAll(master);
        tempList.addAll(sub);
        tempList.addAll(act);
        dataList = tempList;
        return dataList;
    }

    /**
     * Adds up minutes and prices for rows with ItemType 0, using BigDecimal built from strings so
     * decimal prices add exactly. It returns {minutes, price, discount}.
     */
    private double[] getTotalTimeAndMoneyAndOffPrice(){
        double[] toalTimeAndTotleMoneyAndTotalOffPrice = new double[3];
        int totalTime = 0;
        double totalMoney = 0;

        // totalMoney is the local 0 above, so both sums start at zero.
        BigDecimal oneMory = new BigDecimal(Double.toString(totalMoney));
        BigDecimal towMory = new BigDecimal(Double.toString(totalMoney));
        for(ModelProduct.Datum d: mChoiceProjectItemList){
            if(d.ItemType == 0){
                totalTime += d.minutes;
                boolean isSubItem = StringUtils.isNotEmpty(d.packageId)
                        && 0 != Double.parseDouble(d.packagePrice) ? true : false;
                BigDecimal money;
                // An add-on is charged its packagePrice and adds packageOffPrice to the discount;
                // other items use moneyStr. For example, a plain "100" plus an add-on "60" with
                // off price "40" gives price 160 and discount 40.
                if (isSubItem) {
                    money = new BigDecimal(d.packagePrice);
                    BigDecimal money1 = new BigDecimal(d.packageOffPrice);
                    towMory = towMory.add(money1);
                }else{
                    money = d.moneyStr.equals("") ? BigDecimal.ZERO : new BigDecimal(d.moneyStr);
                }
                // An item with an empty moneyStr adds nothing to the price, even when it is an
                // add-on.
                if(!d.moneyStr.equals("")){
                    oneMory = oneMory.add(money);
                }
            }
        }

        toalTimeAndTotleMoneyAndTotalOffPrice[0] = totalTime;
        toalTimeAndTotleMoneyAndTotalOffPrice[1] = oneMory.doubleValue();
        toalTimeAndTotleMoneyAndTotalOffPrice[2] = towMory.doubleValue();
        return toalTimeAndTotleMoneyAndTotalOffPrice;
    }

    private void setPopText(int totalTime, double totalMoney, double totalOffPrice) {

        sum_time.setText("服务时间：" + totalTime + "分钟");

        String realPrice = formatMoney(totalMoney);
        sum_money.setText(realPrice);

        // The three discount views are shown together only when the discount is above zero.
        if(totalOffPrice > 0){
            String offPrice = formatMoney(totalOffPrice);
            tvPriceOff.setVisibility(View.VISIBLE);
            tvPriceOffTip.setVisibility(View.VISIBLE);
            tvPriceOff.setText(offPrice);
            tvPriceOffY.setVisibility(View.VISIBLE);
        }else{
            tvPriceOff.setVisibility(View.GONE);
            tvPriceOffTip.setVisibility(View.GONE);
            tvPriceOffY.setVisibility(View.GONE);
        }
    }

    /**
     * Latitude and longitude from the location callback, sent with each order.
     */
    private double clat, clng;
    @Override
    public void onCallback(BaiduEntity entity) {
        clat = entity.lat;
        clng = entity.lon;
    }

    @Override
    public void onError() {

    }
}
