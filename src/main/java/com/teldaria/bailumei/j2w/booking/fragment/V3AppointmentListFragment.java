/*
 * Drives the order form for one beautician: contact name, phone, service time, service address, a
 * remark, and a list of selectable service items with running totals. initData reads the
 * arguments, starts a location lookup whose coordinates go out with the order, and asks the
 * presenter to load the appointment. The presenter then calls back setHeaderData, setItemData and
 * showChooesDialog. Time, address and remark choices come back through onEvent methods. Item taps
 * toggle a check flag in mAllItems, and every toggle rebuilds the chosen and unchosen lists, the
 * list rows and the totals. onBottomPopView validates the form and hands everything to
 * postAppointment, whose error codes come back to showAppointmentErrorDialog.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.booking.ShowRemarkActivity;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU;
import com.teldaria.bailumei.j2w.booking.presenter.V3AppointmentListPresenter;
import com.teldaria.bailumei.j2w.booking.presenter.V3IAppointmentListPresenter;
import com.teldaria.bailumei.j2w.common.event.AddressEvent;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.event.TimeEvent;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.common.utils.DoubleUtils;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.product.adapter.BookingBeauticianAdapterItem;
import com.teldaria.bailumei.j2w.product.adapter.PackageFooterAdapterItem;
import com.teldaria.bailumei.j2w.product.adapter.PackageHeaderAdapterItem;
import com.teldaria.bailumei.j2w.product.fragment.ChooesServiceDialog;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;
import com.teldaria.bailumei.j2w.worksheet.WorkSheetActivity;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

import j2w.team.common.log.L;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * v3版本的预约列表的fragment
 */
@Presenter(V3AppointmentListPresenter.class)
public class V3AppointmentListFragment extends J2WListFragment<V3IAppointmentListPresenter>
        implements V3IAppointmentFragment, IBaiduCallback, ChooesServiceDialog.DialogDismissListener {

    // ---------------------------- view field -----------------------------------------

    @InjectView(R.id.beauty_name)
    TextView beauty_name;
    @InjectView(R.id.rl_mainview)
    RelativeLayout rl_mainview;
    @InjectView(R.id.time_text)
    TextView time_text; // 预约时间
    @InjectView(R.id.address_text)
    TextView mTvAddress; // 服务地址
    @InjectView(R.id.time_layout)
    RelativeLayout time_layout; // 服务时间试图
    @InjectView(R.id.address_layout)
    RelativeLayout address_layout; // 服务地址试图
    @InjectView(R.id.address_user_name)
    EditText mEtContact;// 用户名
    @InjectView(R.id.address_phone)
    EditText mEtphone; // 手机号码
    @InjectView(R.id.tv_text)
    TextView mTvNote;
    @InjectView(R.id.booking_note_layout)
    LinearLayout booking_note_layout;
    @InjectView(R.id.line_note)
    View line_note;
    @InjectView(R.id.sum_time)
    TextView sum_time;// 服务时长
    @InjectView(R.id.sum_money)
    TextView sum_money;// 金额
    @InjectView(R.id.tv_price_off_tip)
    TextView tvPriceOffTip;
    @InjectView(R.id.tv_price_off)
    TextView tvPriceOff;
    @InjectView(R.id.tv_price_off_y)
    TextView tvPriceOffY;
    @InjectView(R.id.tv_remark)
    TextView tv_remark;
    @InjectView(R.id.tv_remark_right)
    TextView tv_remark_right;

    // -----------------------------------------------------------------------------

    private Bundle mBundle = null; // mainactivity 传过来的值
    /**
     * Set in setHeaderData. Its id is used for the item load, the time and address screens and the
     * order, so these paths assume it is non-null.
     */
    private ModelBeauty.Datum mBeauty; // 美容师的信息
    private ModelBeautyWorkSheet.BeautyOneSheet mBeautyOneSheet; // 美容师的时间
    /**
     * Chosen service address. It is filled from the global selection, from the bundle's address
     * and coordinates, or from an AddressSelect event. It is sent with the order and reposted when
     * the user asks for nearby beauticians.
     */
    private BaseAddressModle mAddressInfo;

    private List<ModelProduct.Datum> mAllItems; // 所有服务项目的数据
    /**
     * Rebuilt together with mUnChoiceProjectItemList by spliteData2ChoiceAndUnChoice. Each holds
     * real items plus a marker row at index 0; this list gets its marker only when it has at least
     * one checked item.
     */
    private ArrayList<ModelProduct.Datum> mChoiceProjectItemList = new ArrayList<ModelProduct.Datum>();
    private ArrayList<ModelProduct.Datum> mUnChoiceProjectItemList = new ArrayList<ModelProduct.Datum>();
    private ModelWorkSheet.DataEntity.WorkSheet mWorkSheet;

    /**
     * Starts empty and is replaced by each remark event with emoji filtered out. It is passed back
     * to ShowRemarkActivity for editing and sent with the order.
     */
    private String remarkMessage = "";

    /**
     * Cleared just before the order is posted, so onDestroyView then skips the "back" statistic.
     */
    boolean isNotBooking = true; // 除了预约成功的页面,其他页面按返回键都要进行统计

    /**
     * Item and beauty are stored first and bundle is merged with putAll afterwards, so an "item"
     * or "beauty" key inside bundle replaces the passed objects.
     */
    public static V3AppointmentListFragment getInstance(ModelBeauty.Datum beauty,
                                                        ModelProduct.Datum item, Bundle bundle) {
        V3AppointmentListFragment fragment = new V3AppointmentListFragment();
        Bundle b = new Bundle();
        b.putSerializable("item", item);
        b.putSerializable("beauty", beauty);
        if (bundle != null) {
            b.putAll(bundle);
        }
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Writes "beauty" straight into the caller's bundle and uses that bundle as the arguments, so
     * chooessession must not be null.
     */
    public static V3AppointmentListFragment getInstance(ModelBeauty.Datum beauty, Bundle chooessession) {
        V3AppointmentListFragment fragment = new V3AppointmentListFragment();
        chooessession.putSerializable("beauty", beauty);
        fragment.setArguments(chooessession);
        return fragment;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * Device coordinates from the location callback. They stay 0.0 until onCallback runs, and
     * onBottomPopView sends whatever they hold at that moment.
     */
    private double clat, clng;

    @Override
    public int layoutId() {
        return R.layout.new_layout_appointment;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.new_layout_appointment_header;
    }

    /**
     * Read from the "appointmentKey" argument in initData. The value 12 makes setHeaderData take
     * the time and address from the globals in BailumeiApplication instead of from the bundle.
     */
    int bundleKey;

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle(getString(R.string.place_order));
    }

    @Override
    public void setHeaderData(ModelBeauty.Datum mBeauty, Bundle bundle,
                              BaseAddressModle modle, ModelBeautyWorkSheet.BeautyOneSheet beautyOneSheet) {
        // Stores the beautician and bundle that onClick and onBottomPopView read later, then
        // starts the item load, whose result arrives through setItemData.
        this.mBeauty = mBeauty;
        this.mBundle = bundle;
        getPresenter().loadProjectData(mBeauty.id);
        booking_note_layout.setVisibility(View.GONE);
        line_note.setVisibility(View.GONE);
        beauty_name.setText(mBeauty.name);

        String blueTextStr = "*云朵只为<font color=red>女士</font>服务";
        mTvNote.setText(Html.fromHtml(blueTextStr));

        // The bundle's date and hour are used only when "hour" is present and date is not empty.
        // hour indexes MTDateTimeUtil.HOURARRAY directly.
        String date = bundle == null ? "" : bundle.getString("date");
        int hour = bundle == null ? -1 : bundle.getInt("hour", -1);
        if (hour != -1 && !"".equals(date)) {
            time_text.setText(date + " " + MTDateTimeUtil.HOURARRAY[hour]);
            time_text.setTextColor(getResources().getColor(R.color.color_61c1bd));
        } else {
            // 拿全局的数据
            if (bundleKey == 12) {
                String chooesTime = BailumeiApplication.BeautyListFragment_ChooesTime;
                if (TextUtils.isEmpty(chooesTime) || " ".equals(chooesTime)) {
                    time_text.setText("请选择服务时间");
                    time_text.setTextColor(getResources().getColor(R.color.color_999999));
                } else {
                    StringBuilder buffer = new StringBuilder();
                    // Drops the last three characters of the global time, so a 19-character value
                    // is shown as its first 16 characters.
                    buffer.append(chooesTime, 0, chooesTime.length() - 3);
                    String timeStr = buffer.toString();
                    time_text.setText(timeStr);
                    time_text.setTextColor(getResources().getColor(R.color.color_61c1bd));
                }
            } else {
                time_text.setText("请选择服务时间");
                time_text.setTextColor(getResources().getColor(R.color.color_999999));
            }
        }

        String phone = bundle == null ? "" : bundle.getString("phone");

        String name = bundle == null ? "" : bundle.getString("name");

        // The name falls back from the bundle to the nickname, then to the user name. The phone
        // falls back from the bundle to orderPhone, then to the account phone.
        if (StringUtils.isEmpty(name) && StringUtils.isEmpty(UserConfig.getInstance().nickName)) {
            name = UserConfig.getInstance().userName;
        } else if (StringUtils.isEmpty(name) && !StringUtils.isEmpty(UserConfig.getInstance().nickName)) {
            name = UserConfig.getInstance().nickName;
        }

        if (StringUtils.isEmpty(phone) && StringUtils.isEmpty(UserConfig.getInstance().orderPhone)) {
            phone = UserConfig.getInstance().phone;
        } else if (StringUtils.isEmpty(phone) && !StringUtils.isEmpty(UserConfig.getInstance().orderPhone)) {
            phone = UserConfig.getInstance().orderPhone;
        }
        mEtContact.setText(name);
        mEtphone.setText(phone);

        BaseAddressModle info = BailumeiApplication.BeautyListFragment_ChooesAddess;
        String address = bundle == null ? "" : bundle.getString("address");
        String orderLat = bundle == null ? "" : bundle.getString("ulatStr");
        String orderLng = bundle == null ? "" : bundle.getString("ulngStr");
        System.out.println(bundleKey + " ======= " + orderLat + "   =======  " + orderLng + "    address:" + address);
        if (bundleKey == 12) {

            if (info != null) {
                // The placeholder is shown only when the city id differs and the city name also
                // does not contain the selected city, so a match on either keeps the stored
                // address.
                if (info.cityId != AppConfig.getInstance().selectCityId && !info.city.contains(AppConfig.getInstance().selectCity)) {
                    mTvAddress.setTextColor(getResources().getColor(R.color.color_999999));
                    mTvAddress.setText("请选择服务地址");
                } else {
                    mTvAddress.setText(info.address);
                    mTvAddress.setTextColor(getResources().getColor(R.color.color_61c1bd));
                    mAddressInfo = info;
                }
            } else {
                mTvAddress.setTextColor(getResources().getColor(R.color.color_999999));
                mTvAddress.setText("请选择服务地址");
            }
        } else {
            // An address from the bundle is used only together with both coordinates. They go
            // through Double.parseDouble, which throws NumberFormatException on non-numeric text.
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(orderLat) && !TextUtils.isEmpty(orderLng)) {
                if (!StringUtils.isEmpty(address) && !TextUtils.isEmpty(orderLat) && !TextUtils.isEmpty(orderLng)) {
                    BaseAddressModle addInfo = new BaseAddressModle();
                    addInfo.address = address;
                    addInfo.lat = Double.parseDouble(orderLat);
                    addInfo.lng = Double.parseDouble(orderLng);
                    addInfo.cityId = bundle.getInt("cityId");
                    mAddressInfo = addInfo;
                    mTvAddress.setText(address);
                    mTvAddress.setTextColor(getResources().getColor(R.color.color_61c1bd));
                } else {
                    mTvAddress.setText("请选择服务地址");
                    mTvAddress.setTextColor(getResources().getColor(R.color.color_999999));
                }
            } else {
                if (TextUtils.isEmpty(AddressConfig.getInstance().address)) {
                    mTvAddress.setText("请选择服务地址");
                    mTvAddress.setTextColor(getResources().getColor(R.color.color_999999));
                    return;
                }
                address = AddressConfig.getInstance().address;
            }
        }

        // A sheet passed in overrides any time set above and fills mWorkSheet, which
        // onBottomPopView prefers over the bundle and the global time.
        if (beautyOneSheet != null) {
            mWorkSheet = new ModelWorkSheet.DataEntity.WorkSheet();
            mWorkSheet.dateStr = beautyOneSheet.dateStr;
            mWorkSheet.hour = beautyOneSheet.hour;
            mWorkSheet.status = beautyOneSheet.status;

            time_text.setText(String.valueOf(mWorkSheet.dateStr + " "
                    + MTDateTimeUtil.HOURARRAY[mWorkSheet.hour]));
            time_text.setTextColor(getResources().getColor(R.color.color_61c1bd));
        }
    }

    @Override
    public void setBottomData(int serviceTime, double totalMoney) {
        sum_time.setText(String.valueOf("服务时间：" + serviceTime + "分钟"));
        // The regex removes ".0" only when no digit follows it: 150.0 becomes "150元", while 99.05
        // and 12.5 keep their decimals.
        String realPrice = (totalMoney + "元").replaceAll("\\.0(?!\\d)", "");
        sum_money.setText(realPrice);
    }

    @Override
    public void setItemData(List<ModelProduct.Datum> allItems) {
        mAllItems = allItems;
        preparedData();
    }

    /**
     * The split must run first, because setViewData builds the rows and totals from the two lists
     * it fills.
     */
    private void preparedData() {
        spliteData2ChoiceAndUnChoice();
        setViewData(); // 设置界面数据(listview 的数据)
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments must not be null here. bundleKey has to be set before setHeaderData runs,
        // since it chooses the time and address source there.
        bundleKey = bundle.getInt("appointmentKey");
        loadBaiduApi();
        V3IAppointmentListPresenter presenter = getPresenter();
        getPresenter().loadAppointmentItem(bundle);
    }

    // 加载百度定位,获取地址数据
    public void loadBaiduApi() {
        showLoading();
        BaiduApi api = new BaiduApi(getContext());
        api.execut(this);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return null;
    }

    @Override
    public int getJ2WViewTypeCount() {
        // Four view types match the ItemType values 0 to 3 produced by the split.
        return 4;
    }

    @Override
    public int getJ2WViewType(int position) {
        // ItemType 0 is a service row, 1 is the chosen-items header, 2 and 3 are the two
        // footer-style markers. Any other value falls back to the base class.
        ModelProduct.Datum item = (ModelProduct.Datum) getData().get(position);
        switch (item.ItemType) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return super.getJ2WViewType(position);
        }
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem(int viewtype) {
        switch (viewtype) {
            case 0:
                return new BookingBeauticianAdapterItem();
            case 1:
                return new PackageHeaderAdapterItem();
            case 2:
                return new PackageFooterAdapterItem("您还可以选择其他项目");
            case 3:
                return new PackageFooterAdapterItem("可预约项目");
            default:
                return super.getJ2WAdapterItem(viewtype);
        }
    }

    @Override
    @OnClick({R.id.time_layout, R.id.address_layout, R.id.header_layout, R.id.rl_remark})
    public void onClick(View v) {
        // Each case opens the matching screen or hides the keyboard. The time and address screens
        // answer through the TimeEvent and AddressEvent handlers below.
        switch (v.getId()) {
            case R.id.time_layout: // 预约时间
                Bundle bundle_time = new Bundle();
                bundle_time.putLong("beauticianId", mBeauty.id);
                bundle_time.putInt("keySheetType", 1);
                J2WHelper.intentTo(WorkSheetActivity.class, bundle_time);
                break;
            case R.id.address_layout: // 地址
                UmengUtils.uMengStatistics(getContext().getApplicationContext(),
                        "select_address", "选择地址");
                Bundle bundle_address = new Bundle();
                bundle_address.putBoolean("isSelectAddress", true);
                bundle_address.putInt("whereFrom", 6);
                // Passes the address text as it is currently shown, which may still be the
                // placeholder prompt.
                bundle_address.putString("address", mTvAddress.getText().toString());
                bundle_address.putLong("beauticianId", mBeauty.id);
                J2WHelper.intentTo(AddressActivity.class, bundle_address);
                break;
            case R.id.header_layout: // 列表的头部
                // 点击屏幕,把输入框的键盘收起
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Tapping the header above the list hides the soft keyboard opened by the name or
                // phone field.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.rl_remark:
                Bundle bundle = new Bundle();
                bundle.putString("remarkMessage", remarkMessage);
                // The current remark is handed over so the remark screen can edit it; the edited
                // text returns as an OrderEvent.Rmark.
                intent2Activity(ShowRemarkActivity.class, bundle);
                break;
        }
    }

    public void onEvent(TimeEvent.TimeSheet timeSheet) {
        // Replaces any earlier time. hour must be a valid index into HOURARRAY, or the label
        // cannot be built.
        mWorkSheet = timeSheet.workSheet;
        time_text.setText(mWorkSheet.dateStr + " "
                + MTDateTimeUtil.HOURARRAY[mWorkSheet.hour]);
        time_text.setTextColor(getResources().getColor(R.color.color_61c1bd));
    }

    public void onEvent(OrderEvent.Rmark rmark) {
        // When the filtered remark is empty, the label returns to "添加备注" and the right-hand arrow
        // is shown again; otherwise the arrow is hidden.
        remarkMessage = Utils.filterEmoji(rmark.remarkMessage);
        if (!TextUtils.isEmpty(remarkMessage)) {
            tv_remark.setText("备注：" + remarkMessage);
            tv_remark.setTextColor(getResources().getColor(R.color.color_61c1bd));
            tv_remark_right.setVisibility(View.GONE);
        } else {
            tv_remark.setText("添加备注");
            tv_remark.setTextColor(getResources().getColor(R.color.gray_black_color));
            tv_remark_right.setVisibility(View.VISIBLE);
        }
    }


    public void onEvent(AddressEvent.AddressSelect addressSelect) {
        // mAddressInfo is replaced before the status check, so with status 1 it holds whatever the
        // event carried while the label shows the prompt.
        mAddressInfo = addressSelect.addressInfo;

        // 获取服务地址发生错误的时候回传的数据
        if (addressSelect.addressStatus == 1) {
            mTvAddress.setText(R.string.appoint_address);
            mTvAddress.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            mTvAddress.setText(mAddressInfo.address);
            mTvAddress.setTextColor(getResources().getColor(R.color.color_61c1bd));
        }
    }

    /**
     * The row tapped last. showChooesDialog, onChooesComplete and onPositiveButtonClicked all act
     * on it, so they depend on the order in which these calls arrive.
     */
    ModelProduct.Datum datum;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Position 0 belongs to the header layout, so position - 1 gives the index into the data
        // list.
        datum = (ModelProduct.Datum) getData().get(position - 1);
        // An unchecked service row first loads its sale options, and a checked one is unchecked at
        // once. Marker rows (ItemType 1 to 3) match neither branch and do nothing.
        if (!datum.isCheck && datum.ItemType == 0) {
            getPresenter().loadServiceData(datum.detailId, datum.commodityId);
        } else if (datum.isCheck && datum.ItemType == 0) {
            changeChoice(datum.commodityId, false);
        }
    }

    @Override
    public void showChooesDialog(ModelChooesProductSPU.DataEntity dateEntity) {
        // With more than one sale option the user picks one in the dialog. With one or none the
        // row is checked directly with its current price and duration.
        if (dateEntity.sales.size() > 1) {
            J2WHelper.eventPost(new ProductEvent.OnProductServiceChooesComplete(true, 1));
            ChooesServiceDialog dialog = ChooesServiceDialog.getInstance(dateEntity, 14);
            dialog.setDialogDismissListener(this);
            J2WHelper.showDialog(dialog);
        } else {
            changeChoice(datum.commodityId, true);
        }
    }

    @Override
    public void onDialogDismiss(boolean showDefaultAnim) {
        // Pairs with the post made when the dialog opens: flag 1 on open, flag 0 on dismiss.
        J2WHelper.eventPost(new ProductEvent.OnProductServiceChooesComplete(true, 0));
    }

    @Override
    public void onChooesComplete(ModelChooesProductSPU.DataEntity.SalesEntity salesEntity) {
        // Copies the chosen sale into the tapped row, so the totals use its serviceMinutes and
        // startPrice once the row is checked.
        datum.detailId = salesEntity.detailId;
        datum.startPrice = salesEntity.startPrice;
        datum.startPriceStr = salesEntity.startPriceStr;
        datum.serviceMinutes = salesEntity.serviceMinutes;
        datum.salePropertInfo = salesEntity.salePropertInfo;
        datum.shopPrice = salesEntity.shopPrice;
        datum.shopPriceStr = salesEntity.shopPriceStr;
        changeChoice(datum.commodityId, true);
    }

    private void changeChoice(long commodityId, boolean bool) {
        // Updates the flag in mAllItems, then rebuilds both lists and the screen. mAllItems must
        // already be set by setItemData.
        resetSouceDataCheckStatus(commodityId, bool);
        spliteData2ChoiceAndUnChoice();
        setViewData(); // 设置UI
    }

    /**
     * 设置数据源中某一个条目点击与非点击状态
     *
     * @param commodityId 商品
     */
    private void resetSouceDataCheckStatus(long commodityId, boolean bool) {
        List<ModelProduct.Datum> sourceList = mAllItems;
        int size = sourceList.size();
        // Every item with the same commodityId gets the new flag, so duplicated commodities are
        // checked or unchecked together.
        for (int i = 0; i < size; i++) {
            ModelProduct.Datum serviceItem = sourceList.get(i);
            if (serviceItem.commodityId == commodityId) {
                serviceItem.isCheck = bool;
            }
        }
    }


    /**
     * 把列表的数据分成已选择和未选择两类(重点)
     */
    private void spliteData2ChoiceAndUnChoice() {
        // 把数据分成已选择和未选择两个集合
        mChoiceProjectItemList.clear();
        mUnChoiceProjectItemList.clear();
        List<ModelProduct.Datum> sourceList = mAllItems;
        for (ModelProduct.Datum item : sourceList) {
            if (item.isCheck) {
                mChoiceProjectItemList.add(item);
            } else {
                mUnChoiceProjectItemList.add(item);
            }
        }

        // Worked case: five items with two checked give chosen [type 1, a, b] and unchosen [type
        // 2, c, d, e].
        if (mChoiceProjectItemList.size() > 0) {
            // 在已选择的列表添加头部分割条目
            ModelProduct.Datum item = new ModelProduct.Datum();
            item.ItemType = 1;
            mChoiceProjectItemList.add(0, item);
        }

        // Type 2 is used only when both sides have items; otherwise a type 3 marker is added. This
        // happens with nothing checked, and also with everything checked, where unchosen holds
        // only the type 3 marker. Unchosen therefore never ends up empty.
        if (mUnChoiceProjectItemList.size() > 0 && mChoiceProjectItemList.size() > 0) {
            // 在未选择的列表添加头部分割条目
            ModelProduct.Datum item = new ModelProduct.Datum();
            item.ItemType = 2;
            mUnChoiceProjectItemList.add(0, item);
        } else {
            ModelProduct.Datum item = new ModelProduct.Datum();
            item.ItemType = 3;
            mUnChoiceProjectItemList.add(0, item);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Records a "back" statistic unless an order was posted from this screen.
        if (isNotBooking) {
            // 预约页面返回
            UmengUtils.uMengStatistics(getActivity(), "beauticionbook", "返回");
        }
    }

    /**
     * 预约
     */

    @TargetApi(21)
    @OnClick(R.id.appointment_btn)
    public void onBottomPopView() {
        L.i("点击底部预约按钮");
        String phone = mEtphone.getText().toString();
        String username = mEtContact.getText().toString();
        String address = mTvAddress.getText().toString();

        // The checks run in order, and only the first failure is shown as a toast.
        if (MTStringUtils.isEmpty(username)) {
            J2WToast.show(getResources().getString(R.string.please_appoint_name));
        } else if (Utils.isContainsEmoji(username)) {
            J2WToast.show(getResources().getString(R.string.emoj_name));
        } else if (getPresenter().getStringLength(username) > 20) {
            J2WToast.show(getString(R.string.appoint_name_more_than_20));
        } else if (MTStringUtils.isEmpty(phone)) {
            J2WToast.show(getResources().getString(R.string.please_appoint_phone));
        } else if (MTStringUtils.isEmpty(address) || getString(R.string.appoint_address).equals(address)) {
            J2WToast.show(getResources().getString(R.string.please_appoint_address));
        } else {
            if (getPresenter().getStringLength(username) > 20) {
                J2WToast.show(getString(R.string.appoint_name_more_than_20));
            } else {
                int hour;
                String date;
                if (mWorkSheet != null) {
                    date = mWorkSheet.dateStr;
                    hour = mWorkSheet.hour;
                    // A slot is expired when it is today and the current hour is past it, or the
                    // current hour equals it with minutes above 0. For a 14 o'clock slot, 14:05 is
                    // refused and 14:00 is accepted.
                    if (MTStringUtils.getDate().equals(date)
                            && Integer.parseInt(MTStringUtils.getHour()) > hour) {
                        J2WToast.show(getResources().getString(R.string.expire_time));
                        return;
                    }
                    if (MTStringUtils.getDate().equals(date)
                            && Integer.parseInt(MTStringUtils.getHour()) == hour
                            && Integer.parseInt(MTStringUtils.getMinites()) > 0) {
                        J2WToast.show(getResources().getString(R.string.expire_time));
                        return;
                    }
                } else {//如果从美容师列表点预约,那么预约的是不含时间的
                    // Without a sheet, the time comes from the bundle's date and hour, then from
                    // the global chosen time. A missing bundle stops the order.
                    if (mBundle == null) {
                        J2WToast.show(getResources().getString(R.string.please_appoint_time));
                        return;
                    }

                    date = mBundle.getString("date", "");
                    hour = mBundle.getInt("hour", -1);

                    if (hour != -1 && !date.equals("")) {
                        time_text.setText(date + " " + MTDateTimeUtil.HOURARRAY[hour]);
                    } else {
                        String chooesTime = BailumeiApplication.BeautyListFragment_ChooesTime;
                        if (TextUtils.isEmpty(chooesTime) || " ".equals(chooesTime)) {
                            time_text.setText("请选择服务时间");
                            J2WToast.show(getResources().getString(R.string.please_appoint_time));
                            return;
                        }
                        StringBuffer buffer = new StringBuffer();
                        StringBuffer bufferDate = new StringBuffer();
                        StringBuffer bufferTime = new StringBuffer();
                        // The global time must have at least 13 characters: the first ten are sent
                        // as the date and characters 11 and 12 are parsed as the hour.
                        String timeStr = buffer.append(chooesTime, 0, chooesTime.length() - 3).toString();
                        String dateStr = bufferDate.append(chooesTime, 0, 10).toString();
                        String hourStr = bufferTime.append(chooesTime, 11, 13).toString();
                        date = dateStr;
                        hour = Integer.parseInt(hourStr);
                        time_text.setText(timeStr);
                    }

                    address = mTvAddress.getText().toString();
                    // This path also compares against the literal prompt "请选择服务地址" set by
                    // setHeaderData.
                    if (address.equals("请选择服务地址")) {
                        J2WToast.show("请选择服务地址");
                        return;
                    }
                }

                long beauticianId = mBeauty.id;
                // An empty list means nothing is checked, because the header marker is added only
                // when at least one item is checked.
                if (mChoiceProjectItemList.size() == 0) {
                    J2WToast.show(getResources().getString(R.string.please_appoint_item));
                } else {
                    isNotBooking = false;
                    UmengUtils.uMengStatistics(getActivity(), "beauticionbook", "美容师预约");
                    ((V3IAppointmentListPresenter) getPresenter()).postAppointment(phone, username, address, date,
                            hour + "", beauticianId, mChoiceProjectItemList, mAddressInfo, clat, clng, remarkMessage);
                }
            }
        }
    }

    /**
     * 设置列表数据,和,设置预约实际花费和优惠的数据
     */
    private void setViewData() {
        // The rows shown are chosen then unchosen, and the totals are recomputed from the chosen
        // list on every change.
        setData(getListViewData());

        double totalTimeAndMoneyAndOffPrice[] = getTotalTimeAndMoneyAndOffPrice();
        int serviceTime = (int) totalTimeAndMoneyAndOffPrice[0];
        double totalPrice = totalTimeAndMoneyAndOffPrice[1];
        setPopText(serviceTime, totalPrice);
    }

    /**
     * 获取列表的展示数据
     */
    private List<ModelProduct.Datum> getListViewData() {
        List<ModelProduct.Datum> itemList = new ArrayList<ModelProduct.Datum>();
        if (mUnChoiceProjectItemList.size() > 0) {
            // Index 0 is always a marker row here, because the split adds one to this list every
            // time.
            ModelProduct.Datum unChoiceHeaderItem = mUnChoiceProjectItemList.get(0);
            unChoiceHeaderItem.isShowOtherChoice = true;
        }
        itemList.addAll(mChoiceProjectItemList);
        itemList.addAll(mUnChoiceProjectItemList);
        return itemList;
    }

    /**
     * @return 返回预约总时间和总花费
     */
    private double[] getTotalTimeAndMoneyAndOffPrice() {
        double resultTime[] = new double[2];
        int time_length = 0;
        double totalTrueMoney = 0;
        List<ModelProduct.Datum> items = mChoiceProjectItemList;
        for (ModelProduct.Datum item : items) {
            // Only service rows (ItemType 0) count, so the marker at index 0 adds nothing. Prices
            // are summed with DoubleUtils.add.
            if (item.ItemType == 0) {
                time_length += item.serviceMinutes;
                totalTrueMoney = DoubleUtils.add(totalTrueMoney, item.startPrice);
            }
        }
        resultTime[0] = time_length;
        resultTime[1] = totalTrueMoney;
        return resultTime;
    }

    /**
     * 设置预约时间和花费的显示字符串
     */
    private void setPopText(int serviceTime, double totalPrice) {
        sum_time.setText("服务时间：" + serviceTime + "分钟");

        // Same ".0" trimming as setBottomData, but without the "元" suffix: 150.0 is shown as
        // "150".
        String realPrice = String.valueOf(totalPrice).replaceAll("\\.0(?!\\d)", "");
        sum_money.setText(realPrice);
        // The discount views are always hidden on this screen.
        tvPriceOff.setVisibility(View.GONE);
        tvPriceOffTip.setVisibility(View.GONE);
        tvPriceOffY.setVisibility(View.GONE);
    }

    @Override
    public void onCallback(BaiduEntity entity) {
        // The latest location is stored silently; onBottomPopView reads it when the order is
        // posted.
        clat = entity.lat;
        clng = entity.lon;
    }

    @Override
    public void onError() {

    }


    @Override
    public void showAppointmentErrorDialog(int code, String msg) { // 预约的时候,返回了错误代码
        // The request codes are 14 << 10 = 14336, 12 << 10 = 12288 and 13 << 10 = 13312. Only
        // 12288 has a positive button, handled in onPositiveButtonClicked. Any other code shows no
        // dialog.
        switch (code) {
            case -5007:
                SimpleDialogFragment.createBuilder().setMessage(msg)
                        .setTargetFragment(this, 14 << 10)
                        .setNegativeButtonText("确定")
                        .showAllowingStateLoss();
                break;
            case -5006:
                SimpleDialogFragment.createBuilder().setMessage(msg)
                        .setTargetFragment(this, 12 << 10)
                        .setPositiveButtonText("查看附近美容师")
                        .setNegativeButtonText("取消")
                        .showAllowingStateLoss();
                break;
            case -5005:
                SimpleDialogFragment.createBuilder().setMessage(msg)
                        .setTargetFragment(this, 13 << 10)
                        .setNegativeButtonText("确定")
                        .showAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        switch (requestCode) {
            case 1:
                changeChoice(datum.detailId, !datum.isCheck);
                break;
            case 12 << 10:
                // For nearby beauticians it posts a home list reload, closes every activity except
                // HomeActvity, then posts a list holding the current address event and the shown
                // time plus ":00". Finally it saves the chosen items, marker included.
                AddressEvent.AddressSelect addressSelect = new AddressEvent.AddressSelect();
                addressSelect.addressInfo = mAddressInfo;
                addressSelect.addressStatus = 0;
                String beautyTime = time_text.getText().toString() + ":00";
                ArrayList<Object> arr = new ArrayList<Object>();
                arr.add(addressSelect);
                arr.add(beautyTime);
                // 拿ADDRESS找到附近的美容师
                J2WHelper.eventPost(new HomeEvent.LoadBeautyListFragment());
                J2WHelper.getScreenHelper().popAllActivityExceptMain(
                        HomeActvity.class);
                J2WHelper.eventPost(arr);
                UserConfig.getInstance().saveAppointmentProduct(mChoiceProjectItemList);
                break;
        }
    }

}
