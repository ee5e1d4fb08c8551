/*
 * Shows a booking form for one or more products (contact name and phone, service address, service
 * time, an optional remark and a list of the products) and submits the booking through its
 * presenter. initData starts a location request and asks the presenter to read the arguments, and
 * setHeaderData fills the form from the product list and bundle. The address, time and remark
 * picker screens report back as onEvent calls that update the shared fields mAddressInfo,
 * mWorkSheet and remarkMessage. The no-argument onClick checks the form in a fixed order and
 * passes every collected value, plus the coordinates from onCallback, to postAppointment.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.ShowRemarkActivity;
import com.teldaria.bailumei.j2w.booking.presenter.AppointmentList4ProductPresenter;
import com.teldaria.bailumei.j2w.booking.presenter.IAppointmentList4ProductPresenter;
import com.teldaria.bailumei.j2w.common.event.AddressEvent;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.event.TimeEvent;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;
import com.teldaria.bailumei.j2w.worksheet.WorkSheetActivity;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

import j2w.team.common.log.L;
import j2w.team.common.widget.J2WNoScrollListView;
import j2w.team.common.widget.materialWidget.LRelativeLayout;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The annotation names the presenter class paired with this fragment, and getPresenter() is typed
 * by the interface given as the generic parameter.
 */
@Presenter(AppointmentList4ProductPresenter.class)
public class AppointmentListFragment4Product extends J2WFragment<IAppointmentList4ProductPresenter> implements IAppointmentFragment4Product,IBaiduCallback{
	/**
	 * Products being booked. Both the address row and the time row loop over this list, so
	 * setHeaderData must have run before either row is tapped.
	 */
	private ArrayList<ModelProduct.Datum> datums;
	/**
	 * Bundle handed in through setHeaderData. Besides the prefilled contact and address, the
	 * submit path reads date, hour and address from it when no time slot came through the time
	 * event.
	 */
	private Bundle mBundle = null;
	/**
	 * Stays true until a booking is posted; onDestroyView uses it to log the back-out statistic
	 * only when the user left without booking.
	 */
	boolean isNotBooking = true;
	/**
	 * Address sent with the booking, with coordinates when known. It is set from the arguments,
	 * from the address chosen elsewhere in the app, or from the address event.
	 */
	private BaseAddressModle mAddressInfo;
	/**
	 * Time slot chosen in the time picker; while it is null, submit falls back to the date and
	 * hour in mBundle.
	 */
	private ModelWorkSheet.DataEntity.WorkSheet mWorkSheet;

    @InjectView(R.id.time_text)TextView time_text;
	@InjectView(R.id.address_text) TextView mTvAddress;
    @InjectView(R.id.time_layout)RelativeLayout time_layout;
    @InjectView(R.id.address_layout)RelativeLayout address_layout;
	@InjectView(R.id.address_user_name)EditText mEtContact;
	@InjectView(R.id.address_phone)EditText mEtphone;
	@InjectView(R.id.save_order_btn)TextView mAppointmentBtn;
	@InjectView(R.id.tv_text)TextView mTvNote;
	@InjectView(R.id.booking_note_cancel)TextView mNoteCancel;
	@InjectView(R.id.booking_note_layout)LinearLayout mNoteLayout;
    @InjectView(R.id.listview)J2WNoScrollListView listView;

	private ModelProduct.Datum selecteddatum;


	
	@Override
	public void onActionBar() {
		super.onActionBar();
		setActivityTitle("预约", 11264);
	}
	
	/**
	 * Packs the product list under "items" and the chosen product under "item". The cast to
	 * Serializable needs a list implementation such as ArrayList, or it throws ClassCastException.
	 */
	public static AppointmentListFragment4Product getInstance(List<ModelProduct.Datum> datum,ModelProduct.Datum mDatum){
		AppointmentListFragment4Product appointmentListFragment=new AppointmentListFragment4Product();
		Bundle mBundle=new Bundle();
		mBundle.putSerializable("items",(Serializable)datum);
		mBundle.putSerializable("item",mDatum);
		appointmentListFragment.setArguments(mBundle);
		return appointmentListFragment;
	}

	/**
	 * Carries a known contact, an address and its coordinates as strings; setHeaderData parses the
	 * coordinates only when appointmentKey is 8.
	 */
	public static AppointmentListFragment4Product getInstance(ModelProduct.Datum datum, int appointmentKey, String address, String lat, String lng, String orderName, String orderPhone){
		AppointmentListFragment4Product appointmentListFragment=new AppointmentListFragment4Product();
		Bundle mBundle=new Bundle();
		mBundle.putInt("appointmentKey",appointmentKey);
		mBundle.putSerializable("item",datum);
		mBundle.putString("ulatStr", lat);
		mBundle.putString("ulngStr", lng);
		mBundle.putString("address", address);
		mBundle.putString("name", orderName);
		mBundle.putString("phone", orderPhone);

		appointmentListFragment.setArguments(mBundle);
		return appointmentListFragment;
	}
	@Override
	public boolean isOpenEventBus() {
		return true;
	}

	@Override
	public int layoutId() {
		return R.layout.new_layout_appointment4product;
	}

	/**
	 * Fills the form. Name and phone fall back to the user profile, the address follows a fixed
	 * order of sources, and the time always starts as the gray placeholder until a time event or
	 * the bundle supplies it.
	 */
	@Override
	public void setHeaderData(ArrayList<ModelProduct.Datum> datums, ModelProduct.Datum datum,Bundle bundle){
		this.selecteddatum = datum;
		this.datums = datums;
		this.mBundle=bundle;
		// With no bundle, both values start empty; a null from getString also counts as empty in
		// StringUtils.isEmpty.
		String orderPhone = mBundle==null ? "" :mBundle. getString("phone");
		String orderName = mBundle==null ? "" : mBundle.getString("name");
		// An empty name takes the nickname, or the user name when the nickname is empty as well;
		// for example, an empty name with nickname "N" becomes "N".
		if (StringUtils.isEmpty(orderName) && StringUtils.isEmpty(UserConfig.getInstance().nickName)){
			orderName = UserConfig.getInstance().userName;
		}else if (StringUtils.isEmpty(orderName) && !StringUtils.isEmpty(UserConfig.getInstance().nickName)){
			orderName = UserConfig.getInstance().nickName;
		}
		// Phone follows the same rule, trying the saved order phone before the account phone.
		if (StringUtils.isEmpty(orderPhone) && StringUtils.isEmpty(UserConfig.getInstance().orderPhone)){
			orderPhone = UserConfig.getInstance().phone;
		}else if (StringUtils.isEmpty(orderPhone) && !StringUtils.isEmpty(UserConfig.getInstance().orderPhone)){
			orderPhone = UserConfig.getInstance().orderPhone;
		}
		mEtContact.setText(orderName);
		mEtphone.setText(orderPhone);

		// A missing key reads as -1. Only key 8 takes the address straight from the arguments and
		// skips the city check that the other sources must pass.
		int appointmentKey = mBundle == null ? -1 : mBundle.getInt("appointmentKey", -1);
		// After key 8, the order is: the address chosen elsewhere in the app, used only when its
		// cityId matches the selected service city; then the saved address config under the same
		// city rule; otherwise the placeholder in gray.
		BaseAddressModle addressInfo = BailumeiApplication.BeautyListFragment_ChooesAddess;
		if (appointmentKey == 8) {
			mAddressInfo = new BaseAddressModle();
			mAddressInfo.address = mBundle.getString("address");

			String uplat = mBundle.getString("ulatStr");
			String ulng = mBundle.getString("ulngStr");

			// Coordinates are parsed only when both strings are non-empty; a non-numeric string
			// throws NumberFormatException.
			if (!TextUtils.isEmpty(uplat) && !TextUtils.isEmpty(ulng)) {

				mAddressInfo.lat = Double.parseDouble(uplat);
				mAddressInfo.lng = Double.parseDouble(ulng);

			}
			mTvAddress.setText(mAddressInfo.address);
			mTvAddress.setTextColor(getResources().getColor(R.color.color_61c1bd));

		}else if (addressInfo!= null) {
			//服务城市一致可以选择
			if (addressInfo.cityId == AppConfig.getInstance().selectCityId) {
				mAddressInfo = addressInfo;
				mTvAddress.setText(addressInfo.address);
				mTvAddress.setTextColor(getResources().getColor(R.color.color_61c1bd));
			}

		}else if(!TextUtils.isEmpty(AddressConfig.getInstance().address)&&AppConfig.getInstance().selectCityId==AddressConfig.getInstance().cityId){
			//使用首页或者暂存的地址, 服务城市一致可以选择
			mTvAddress.setText(AddressConfig.getInstance().address);
			mTvAddress.setTextColor(getResources().getColor(R.color.color_61c1bd));
		}else{
			mTvAddress.setTextColor(getResources().getColor(R.color.color_999999));
			mTvAddress.setText("请选择服务地址");
		}
		time_text.setText("请选择服务时间");
		time_text.setTextColor(getResources().getColor(R.color.color_999999));
		// Html.fromHtml renders the font tag, so one word of the note shows in red.
		mTvNote.setText(Html.fromHtml("*白鹭美只为<font color=red>女士</font>服务"));

        //初始化listview
        Adapter adapter =new Adapter(datums);
        // The adapter copies the list when it is built, so later changes to datums do not show
        // until a new adapter is set.
        listView.setAdapter(adapter);

	}
	/**
	 * 备注
	 */
	private String remarkMessage;
	@InjectView(R.id.rl_remark)
	LRelativeLayout rl_remark;
	@InjectView(R.id.tv_remark_right)
	TextView tv_remark_right;
	@InjectView(R.id.tv_remark)
	TextView tv_remark;

	/**
	 * Emoji are stripped before the remark is stored, so the booking sends the filtered text. An
	 * empty result restores the add-remark prompt and shows the right-side view again.
	 */
	public void onEvent(OrderEvent.Rmark event) {
		remarkMessage=Utils.filterEmoji(event.remarkMessage);
		if (!TextUtils.isEmpty(remarkMessage)){
			tv_remark.setText("备注："+remarkMessage);
			tv_remark.setTextColor(getResources().getColor(R.color.color_61c1bd));
			tv_remark_right.setVisibility(View.GONE);
		}else {
			tv_remark.setText("添加备注");
			tv_remark.setTextColor(getResources().getColor(R.color.gray_black_color));
			tv_remark_right.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		loadBaiduApi(); //获取经纬度
		if (!AppConfig.getInstance().appointmentTopToast) {
			mNoteLayout.setVisibility(View.VISIBLE);
		}

		getPresenter().readData(getArguments());
		showContent();
	}

	/**
	 * Opens the picker for the tapped row; the results come back as events, not as return values.
	 */
	@OnClick({R.id.address_layout,R.id.time_layout,R.id.booking_note_cancel,R.id.rl_remark})
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.address_layout:
				UmengUtils.uMengStatistics(getContext().getApplicationContext(), "select_address", "选择地址");
				Bundle mBundle=new Bundle();
				mBundle.putBoolean("isSelectAddress", true);
				// The address screen gets whereFrom 8, the current address text and every
				// product's detailId as strings; for example, ids 12 and 40 become {"12","40"}.
				mBundle.putInt("whereFrom", 8);
				mBundle.putString("address", mTvAddress.getText().toString());

				String[] datum = new String[datums.size()];
				for (int i = 0; i < datums.size(); i++) {
					datum[i] = datums.get(i).detailId + "";
				}
				mBundle.putStringArray("detailId", datum);
				J2WHelper.intentTo(AddressActivity.class, mBundle);
			break;
			case R.id.time_layout:
				Bundle bundle=new Bundle();
				// 获取 item ID;
				long[] itemIdArray = new long[datums.size()];
				for (int i = 0; i < datums.size(); i++) {
					itemIdArray[i] =datums.get(i).detailId;
				}

				bundle.putLongArray("itemId", itemIdArray);
				bundle.putInt("keySheetType", 2);// 工单类型
				J2WHelper.intentTo(WorkSheetActivity.class, bundle);
				break;
			case R.id.booking_note_cancel:
				mNoteLayout.setVisibility(View.GONE);
				// Committing the flag keeps the note hidden on later visits, which initData
				// checks.
				AppConfig.getInstance().appointmentTopToast = true;
				AppConfig.getInstance().commit();
				break;

			case R.id.rl_remark:
				Bundle bundle00 = new Bundle();
				// Passing the current remark lets the remark screen start from it; the edited text
				// returns through the remark event.
				bundle00.putString("remarkMessage",remarkMessage);
				intent2Activity(ShowRemarkActivity.class,bundle00);
				break;
		}

	}
	/**
	 * 接收时间事件
	 * @param event
	 */
	public void onEvent(TimeEvent.TimeSheet event) {
		mWorkSheet = event.workSheet;
		// hour indexes MTDateTimeUtil.HOURARRAY directly, so it must be a valid index; hour 9
		// shows the date, two spaces, then HOURARRAY[9].
		time_text.setText(mWorkSheet.dateStr + "  " + MTDateTimeUtil.HOURARRAY[mWorkSheet.hour]);
		time_text.setTextColor(getResources().getColor(R.color.color_61c1bd));
	}

	public void onEvent(AddressEvent.AddressSelect addressSelect) {
		mAddressInfo = addressSelect.addressInfo;
		// Status 1 resets the text to the appoint_address placeholder, which submit rejects, but
		// the event's address info is stored either way.
		if(addressSelect.addressStatus==1){
			mTvAddress.setText(R.string.appoint_address);
			mTvAddress.setTextColor(getResources().getColor(R.color.color_999999));
		}else{
			mTvAddress.setText(mAddressInfo.address);
			mTvAddress.setTextColor(getResources().getColor(R.color.color_61c1bd));
		}

	}

	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(isNotBooking){
			UmengUtils.uMengStatistics(getActivity(), "itembook", "返回");
		}
		
	}
	@TargetApi(21)
	@OnClick(R.id.save_order_btn)
	public void onClick() {
		L.i("点击底部预约按钮");
		String mPhone = mEtphone.getText().toString();
		String mAddress = mTvAddress.getText().toString();
		String name = mEtContact.getText().toString();
		if(MTStringUtils.isEmpty(name)){
            J2WToast.show(getResources().getString(R.string.please_appoint_name));
			return;
		}
        if(Utils.isContainsEmoji(name)){
            J2WToast.show(getResources().getString(R.string.emoj_name));
            return;
        }
		if(MTStringUtils.isEmpty(mPhone)){
            J2WToast.show(getResources().getString(R.string.please_appoint_phone));
			return;
		}
		// The address fails when it is empty or still equals the appoint_address string.
		if(MTStringUtils.isEmpty(mAddress)||getString(R.string.appoint_address).equals(mAddress)){
            J2WToast.show(getResources().getString(R.string.please_appoint_address));
			return;
		}
		int hour;
		String date;

		// A picked slot on today's date is rejected when its hour has passed, or when it is the
		// current hour and the minute is above zero. At 14:05 a 14 slot fails and a 15 slot
		// passes; at 14:00 the 14 slot passes.
		if(mWorkSheet!=null){
			date = mWorkSheet.dateStr;
			hour = mWorkSheet.hour;
			//选择今天已超时
			if (MTStringUtils.getDate().equals(date)
				&& Integer.parseInt(MTStringUtils.getHour()) > hour) {
                J2WToast.show(getResources().getString(R.string.expire_time));
				return;
			}
			//选择今天的当前小时，已过整点则超时
			if (MTStringUtils.getDate().equals(date) && Integer.parseInt(MTStringUtils.getHour()) == hour) {
                if (Integer.parseInt(MTStringUtils.getMinites())>0) {
                    J2WToast.show(getResources().getString(R.string.expire_time));
                    return;
                }
			}
		}else{
			//未选择时间
			if(mBundle==null){
                J2WToast.show(getResources().getString(R.string.please_appoint_time));
				return;
			}else{
				date = mBundle.getString("date");
				hour = mBundle.getInt("hour", -1);
				if (hour == -1 || TextUtils.isEmpty(date)) {
					time_text.setText("请选择服务时间");
                    J2WToast.show(getResources().getString(R.string.please_appoint_time));
					return;
				}else {
					time_text.setText(date + "  " + MTDateTimeUtil.HOURARRAY[hour]);
				}
				// On this path the address sent is the bundle's, not the text on screen. A missing
				// address defaults to the placeholder, which is then rejected.
				mAddress=mBundle.getString("address", "请选择服务地址");
				if(mAddress.equals("请选择服务地址")){
					J2WToast.show("请选择服务地址");
					return;
				}else
					mTvAddress.setText(mAddress);
			}

		}

		// Cleared before posting so that onDestroyView skips the back-out statistic.
		isNotBooking = false;
		UmengUtils.uMengStatistics(getActivity(), "itembook", "预约");
		// clat and clng come from the location callback, and remarkMessage is still null if no
		// remark event arrived.
		getPresenter().postAppointment(mPhone, name, mAddress, date, String.valueOf(hour), datums,mAddressInfo,clat,clng,remarkMessage);

	}

	/**
	 * Request code 1 links the positive button to onPositiveButtonClicked, which returns the user
	 * to the home screen.
	 */
	@Override
	public void showDialog(boolean isShow){
		if(isShow){
			SimpleDialogFragment.createBuilder().setTitle("提示").setMessage(R.string.appointment_dialog_text).setTargetFragment(this, 1)
					.setPositiveButtonText("预约美容师").setNegativeButtonText("取消").showAllowingStateLoss();
		}
	}
	
	/**
	 * Uses a request code that onPositiveButtonClicked does not handle and shows only a negative
	 * button, so the dialog only informs.
	 */
	@Override
	public void showDialog(boolean isShow, String msg) {
		if(isShow){
			SimpleDialogFragment.createBuilder().setTitle("提示").setMessage(msg).setTargetFragment(this, 13 * 1024).setNegativeButtonText("确定").showAllowingStateLoss();
		}
	}
	
	/**
	 * For code 1, posts the event that loads the list fragment, then pops every activity except
	 * the home one.
	 */
	@Override
	public void onPositiveButtonClicked(int requestCode) {
		super.onPositiveButtonClicked(requestCode);
		switch (requestCode) {
		case 1:
			J2WHelper.eventPost(new HomeEvent.LoadBeautyListFragment());
			J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
			break;

		default:
			break;
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		super.onNegativeButtonClicked(requestCode);
		
	}

	/**
	 * Shows loading and starts the location request with this fragment as its callback; the result
	 * arrives in onCallback or onError.
	 */
	public void loadBaiduApi(){
		showLoading();
		BaiduApi api = new BaiduApi(getContext());
		api.execut(this);
	}

	@Override
	public void onCallback(BaiduEntity entity) {
		clat = entity.lat;
		clng = entity.lon;

	}

	@Override
	public void onError() {

	}


	/**
	 * Current coordinates; only onCallback writes them, and they are read when the booking is
	 * posted.
	 */
	private double clat, clng;
    /**
     * Read-only list of the products being booked; each row hides its selection button because the
     * set of items is fixed here.
     */
    class Adapter extends BaseAdapter {
        ArrayList<ModelProduct.Datum> listProduct = new ArrayList<ModelProduct.Datum>();
        public Adapter(ArrayList<ModelProduct.Datum> products) {

            if (products != null) {
                listProduct.addAll(products);
            }
        }

        @Override
        public int getCount() {
            return listProduct.size();
        }

        @Override
        public Object getItem(int position) {
            return listProduct.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ModelProduct.Datum mdata = listProduct.get(position);

            if (convertView == null) {
                // Rows are inflated once and then reused through convertView. Every field is set
                // on each call, including the sale text's visibility, so a reused row never keeps
                // the previous product's state.
                convertView = LayoutInflater.from(J2WHelper.getScreenHelper().currentActivity()).inflate(R.layout.item_package_product, null);
            }
            (convertView.findViewById(R.id.item_check_btn)).setVisibility(View.GONE);
            ImageView img = (ImageView) convertView.findViewById(R.id.iv_item_pic);
            // If the image fails to load, the row shows the fallback drawable instead.
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(mdata.headPic)).error(R.drawable.tx).into(img);
            ((TextView) convertView.findViewById(R.id.item_name)).setText(mdata.detailName);
            TextView saleTextView = (TextView) convertView.findViewById(R.id.tv_sale);
            // An isFirstSingle value above zero shows the first-order offer text.
            if (mdata.isFirstSingle > 0) {
                saleTextView.setVisibility(View.VISIBLE);
                saleTextView.setText(mdata.firstSingleInfo);
            } else {
                saleTextView.setVisibility(View.GONE);
            }
            ((TextView) convertView.findViewById(R.id.item_servicetime)).setText("服务时间:" + mdata.serviceMinutes+"分钟");
            ((TextView) convertView.findViewById(R.id.itemprice)).setText("￥" + mdata.startPriceStr);

            return convertView;
        }
    }


}
