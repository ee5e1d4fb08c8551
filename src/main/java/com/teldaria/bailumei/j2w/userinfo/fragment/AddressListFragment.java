/*
 * Shows the user's saved addresses, grouped under title rows, above a row that holds the current
 * device location from the Baidu callback. It lets the user pick, delete or set an address as the
 * common one. The getInstance factories store the mode flags and the serialized address in the
 * arguments. initData reads them back and hands the whole bundle to the presenter. Click handlers
 * save the pending item or the location model in fields, and then open dialogs.
 * onPositiveButtonClicked later acts on those fields, matched by request code, so a click must
 * always come before its dialog answer. Any edit in the action bar search field swaps this list
 * for a search screen.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.AddressEvent;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.adapter.AddressListAdapter;
import com.teldaria.bailumei.j2w.userinfo.adapter.AddressListAdapterNew;
import com.teldaria.bailumei.j2w.userinfo.adapter.AddressTitleAdapter;
import com.teldaria.bailumei.j2w.userinfo.adapter.BusinessAddressListAdapter;
import com.teldaria.bailumei.j2w.userinfo.adapter.BusinessAddressTitleAdapter;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAddress;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAppointmentAddress;
import com.teldaria.bailumei.j2w.userinfo.presenter.AddressListPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.IAddressListPresenter;

import j2w.team.common.log.L;
import j2w.team.modules.dialog.iface.IDialogListener;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.Random;

import org.apache.commons.lang.StringUtils;

@Presenter(AddressListPresenter.class)
public class AddressListFragment extends J2WListFragment<IAddressListPresenter> implements
		IAddressListFragment, IDialogListener, IBaiduCallback, TextWatcher {

	/**
	 * Request code of the delete confirmation dialog, matched in onPositiveButtonClicked.
	 */
	private static final int DIALOG_CODE = 0xFF01;
	
	private AddressActivity addressActivity;
	private EditText et;
	private ImageView ivClear;
	
	/**
	 * These flags are overwritten from the arguments in initData; a key that no factory set reads
	 * back as false or 0.
	 */
	public boolean isSelectAddress = false;
	public boolean isFromBeautyList = false;
	public boolean isFromBeautyList_dialogClick = false;
	public int whereFrom = 0;
	
	@InjectView(R.id.message)
	TextView message;
	
	@InjectView(R.id.current_address_progress)
	@Optional
	ProgressBar currentAddressProgress;
	
	@InjectView(R.id.ll_addresslist_footview)
	@Optional
	LinearLayout footLayout;
	
	/**
	 * The address is stored as Gson JSON under "keyOfAddressList". The booking address is stored
	 * only when it is not empty, so reading "address" later may give null.
	 */
	public static AddressListFragment getInstance(ModelAddress address, String bookingAddress, boolean isSelectAddress) {
		AddressListFragment addressListFragment = new AddressListFragment();
		Bundle bundle = new Bundle();
		if (StringUtils.isNotEmpty(bookingAddress)) {
			bundle.putString("address", bookingAddress);
		}
		if (address != null) {
			Gson gson = new Gson();
			String modelAddressStr = gson.toJson(address);
			bundle.putString("keyOfAddressList", modelAddressStr);
		}	
		bundle.putBoolean("isSelectAddress", isSelectAddress);
		addressListFragment.setArguments(bundle);
		return addressListFragment;
	}
	
	/**
	 * Of the extra keys, only whereFrom is read back here. beauticianId and detailIds reach the
	 * presenter inside the bundle passed to checkArguments.
	 */
	public static AddressListFragment getInstance(ModelAppointmentAddress address, String bookingAddress, boolean isSelectAddress, int whereFrom, long beauticianId, String[] detailIds) {
		AddressListFragment addressListFragment = new AddressListFragment();
		Bundle bundle = new Bundle();
		if (StringUtils.isNotEmpty(bookingAddress)) {
			bundle.putString("address", bookingAddress);
		}
		if (address != null) {
			Gson gson = new Gson();
			String modelAddressStr = gson.toJson(address);
			bundle.putString("keyOfAddressList", modelAddressStr);
		}	
		bundle.putBoolean("isSelectAddress", isSelectAddress);
		bundle.putInt("whereFrom", whereFrom);
		bundle.putLong("beauticianId", beauticianId);
		bundle.putStringArray("detailIds",detailIds);
		addressListFragment.setArguments(bundle);
		return addressListFragment;
	}
	
	/**
	 * No isSelectAddress key is written, so this instance always runs with isSelectAddress false.
	 */
	public static AddressListFragment getInstance(ModelAddress address, boolean isFromBeautyList) {
		AddressListFragment addressListFragment = new AddressListFragment();
		Bundle bundle = new Bundle();
		if (address != null) {
			Gson gson = new Gson();
			String modelAddressStr = gson.toJson(address);
			bundle.putString("keyOfAddressList", modelAddressStr);
		}	
		bundle.putBoolean("isFromBeautyList", isFromBeautyList);
		addressListFragment.setArguments(bundle);
		return addressListFragment;
	}
	
	public static AddressListFragment getInstance(boolean isFromBeautyList_dialogClick) {
		AddressListFragment addressListFragment = new AddressListFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isFromBeautyList_dialogClick", isFromBeautyList_dialogClick);
		addressListFragment.setArguments(bundle);
		return addressListFragment;
	}
	
	@Override
	public int layoutId() {
		return R.layout.new_fragment_address_list;
	}

	@Override
	public void onActionBar() {
		super.onActionBar();
		// The cast requires the host activity to be an AddressActivity, which owns the action bar
		// search field.
		addressActivity = (AddressActivity) getActivity();
		et = addressActivity.getActionBarEditText();
		ivClear = addressActivity.getActionBarIvClear();
		// Removing before adding keeps repeated calls from registering this watcher twice.
		et.removeTextChangedListener(this);
		et.addTextChangedListener(this);
	}

	@Override
	public void onDestroyView() {
		// Detaching stops edits made after the view is gone from starting a fragment transaction
		// in afterTextChanged.
		if (et != null) {
			et.removeTextChangedListener(this);
		}
		super.onDestroyView();
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// Location lookup starts before the arguments are read, so the current-address row shows
		// its loading state in every mode.
		loadBaiduApi();
		Bundle bundle = getArguments();
		if (bundle != null) {
			isSelectAddress = bundle.getBoolean("isSelectAddress");
			isFromBeautyList = bundle.getBoolean("isFromBeautyList");
			isFromBeautyList_dialogClick = bundle.getBoolean("isFromBeautyList_dialogClick");
			whereFrom = bundle.getInt("whereFrom");
		}
		if (isSelectAddress()) {
			String messgeText = getString(R.string.address_message, AppConfig.getInstance().selectCity);
			SpannableStringBuilder ssb = new SpannableStringBuilder(messgeText);
			ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.edit_input));
			// The colored span starts at index 7 and covers the city name. For example, a city of
			// 3 characters colors indexes 7 to 9, so the formatted string must place the city at
			// that offset.
			ssb.setSpan(redForegroundColorSpan, 7, 7 + AppConfig.getInstance().selectCity.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			message.setText(ssb);
			message.setVisibility(View.VISIBLE);
		}
		// In beauty-list mode the location row is shown and the add footer is dropped; otherwise
		// the location row is hidden and the foot layout is shown.
		if (isFromBeautyList) {
			current_address_layout.setVisibility(View.VISIBLE);
			removeFooterItem();
		} else {
			current_address_layout.setVisibility(View.GONE);
			footLayout.setVisibility(View.VISIBLE);
		}
		
		getPresenter().checkArguments(bundle);
	}
	
	@Override
	public int getFooterLayout() {
		return R.layout.new_address_add_text;
	}

	@Override
	public boolean isSelectAddress() {
		
		return isSelectAddress;
	}
	
	/**
	 * These three fields are captured on long click and used later, when the delete dialog returns
	 * in onPositiveButtonClicked and delAddressCallBack.
	 */
	private boolean isLastOne;
	private int address_id;
	private int removePosition;
	
	/**
	 * Returns true for every valid position, so the long press is consumed. Items with type_item 1
	 * cannot be deleted and only show a toast. isLastOne is true when the list holds exactly one
	 * item at the time of the press.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (getData() == null || position >= getData().size()) {
			return false;
		}
		BaseAddressModle modelAddress = (BaseAddressModle) getData().get(position);
		if(modelAddress.type_item == 1){
			J2WToast.show("到店地址不可删除哦~");
		}else{
			address_id = modelAddress.id;
			removePosition = position;
			if (getData().size() > 1) {
				isLastOne = false;
			}else {
				isLastOne = true;
			}
			SimpleDialogFragment.createBuilder().setMessage("确定要删除吗?").setTargetFragment(AddressListFragment.this, DIALOG_CODE).
			setPositiveButtonText("确定").setNegativeButtonText("取消").show();
		}
		return true;
	}
	
	@Override
	public void onNeutralButtonClicked(int requestCode) {
	}
		
	@Override
	public J2WAdapterItem getJ2WAdapterItem() {
		return null;
	}
	
	/**
	 * Must match the range of type_item values, 0 to 4, that getJ2WViewType returns and
	 * getJ2WAdapterItem maps.
	 */
	@Override
	public int getJ2WViewTypeCount() {
		return 5;
	}

	@Override
	public int getJ2WViewType(int position) {
		// Each row's type_item doubles as its adapter view type.
		BaseAddressModle info = (BaseAddressModle) getData().get(position);
		return info.type_item;
	}
	
	@Override
	public J2WAdapterItem getJ2WAdapterItem(int viewType) {
		J2WAdapterItem adapterItem = null;
		// Types 0 and 2 are title rows and 1, 3 and 4 are address rows; the row adapters get the
		// current mode flags. Any other type falls back to the base class.
		switch (viewType) {
		case 0:
			adapterItem = new BusinessAddressTitleAdapter();
			break;
		case 1:
			adapterItem = new BusinessAddressListAdapter(isSelectAddress, isFromBeautyList);
			break;
		case 2:
			adapterItem = new AddressTitleAdapter();
			break;
		case 3:
			adapterItem = new AddressListAdapter(isSelectAddress, isFromBeautyList);
			break;
		case 4:
			adapterItem = new AddressListAdapterNew(isSelectAddress, isFromBeautyList);
			break;
		default:
			adapterItem = super.getJ2WAdapterItem(viewType);
			break;
		}	
		return adapterItem;
	}

	@Override
	public void onAddAddressSuccess() {
		
	}
	
	/**
	 * The item is read before delete(position), because the list shifts afterwards. When the
	 * removed address was the current common address, a replacement is chosen from what remains: a
	 * random one when more than one is left, the single one when one is left, and an empty address
	 * when none is left.
	 */
	@Override
	public void delAddressCallBack(int position) {
		BaseAddressModle info = (BaseAddressModle) getData().get(position);
		boolean isCurrent = AddressConfig.getInstance().address.equals(info.address);
		L.d(AddressConfig.getInstance().address + "******" + info.address);
		delete(position);
		if (isCurrent) {
			if (getData() == null) {
				AddressConfig.getInstance().setAddress("");
			}else if(getData().size() > 1){
				Random random = new Random();
				// nextInt(size) yields 0 to size - 1, so any remaining item can be chosen.
				int radumIndex = random.nextInt(getData().size());
				AddressConfig.getInstance().saveAddress((BaseAddressModle) getData().get(radumIndex));
			}else if(getData().size() == 1){
				AddressConfig.getInstance().saveAddress((BaseAddressModle) getData().get(0));
			}else{
				AddressConfig.getInstance().setAddress("");
			}
		}
		// When the removed address equals the booking address from the arguments, an event with
		// status 1 is posted.
		String arrougument = getArguments().getString("address");
		if (arrougument != null && arrougument.equals(info.address)) {
			selectAddress(info, 1, false);
		}
		// When the removed item was the only one, the list is replaced by the add-address search
		// screen.
		if (isLastOne) {
			getFManager().beginTransaction().replace(R.id.frameLayout, SearchAddressFragment.getInstance("添加新地址"), "SearchAddressFragment").commitAllowingStateLoss();
		}
	}
	
	/**
	 * Has three modes: in select mode the choice is posted and the screen closes; in beauty-list
	 * mode the city is checked first; otherwise the tapped item becomes the common address and the
	 * list is redrawn.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		if(getData() != null && getData().size() > position){
			// Kept in a field so the DIALOG_SWITCH_SELECT answer can use the same item.
			info = (BaseAddressModle) getData().get(position);
			//若为选择地址的跳转，则点击后返回至预约界面
			if (isSelectAddress) {
				selectAddress(info, 0, false);
				activityFinish();
			}else if(isFromBeautyList){
				//若city不一致，需展示弹窗
				if(!AppConfig.getInstance().selectCity.contains(info.city)){
					showChoseDialog(AppConfig.getInstance().selectCity, info.city, 1);
				}else{
					selectAddress(info, 0, false);
					activityFinish();
				}
			}
			// 否则点击后改变当前常用地址，界面不关闭
			else{
				saveCommonAddress(info);
				updateAdapter();
			}
		}
	}
	
	private void saveCommonAddress(BaseAddressModle info){
		AddressConfig.getInstance().saveAddress(info);
	}
	
	/**
	 * Callers pass status 0 for a chosen list item, and 1 for a removed booking address or for the
	 * location-based address.
	 */
	private void selectAddress(BaseAddressModle info, int delOrSelect, boolean isLocationAddress){
		AddressEvent.AddressSelect event = new AddressEvent.AddressSelect();
		event.addressInfo = info;
		event.addressStatus = delOrSelect;
		event.isLocationAddress = isLocationAddress;
		J2WHelper.eventPost(event);
	}
	
	@OnClick({R.id.add_address, R.id.current_address_layout, R.id.message})
	public void onClickFooter(View v){
		switch (v.getId()) {
		case R.id.add_address:
			J2WHelper.commitBackStackFragment(R.id.frameLayout, SearchAddressFragment.getInstance("添加新地址"), "SearchAddressFragment");
			break;
		case R.id.current_address_layout:
			if (isFromBeautyList) {
				// Does nothing until onCallback has stored at least one location result.
				if (baiduEntity != null) {
					currentInfo = new BaseAddressModle();
					currentInfo.address = current_address.getText().toString();
					String cityStr = AppConfig.getInstance().serviceCity;
					String cityIdsStr = AppConfig.getInstance().serviceCityIds;
					// serviceCity and serviceCityIds are parallel comma-separated lists. For
					// example, "A,B" with "1,2" and a located city containing "B" gives cityId 2.
					// The last match wins, and with no match cityId keeps its default.
					String[] city = cityStr.split(",");
					String[] cityIds = cityIdsStr.split(",");
					for (int i = 0; i < city.length; i++) {
						if(baiduEntity.city.contains(city[i])){
							currentInfo.cityId = Integer.parseInt(cityIds[i]);
						}
					}
					currentInfo.id = 0;
					currentInfo.lat = baiduEntity.lat;
					currentInfo.lng = baiduEntity.lon;
					currentInfo.userId = (int) UserConfig.getInstance().userId;
					// A city mismatch keeps currentInfo for the dialog answer; otherwise the
					// location address is posted and the screen closes.
					if(!AppConfig.getInstance().selectCity.contains(baiduEntity.city)){
						showChoseDialog(AppConfig.getInstance().selectCity, baiduEntity.city, 0);
					}else{
						selectAddress(currentInfo, 1, true);
						activityFinish();
					}
				}
								
			} else {
				loadBaiduApi();
			}
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public void loadData() {
		getPresenter().loadData();
	}
	
	@InjectView(R.id.current_address)
	@Optional
	TextView current_address;
	@InjectView(R.id.current_address_layout)
	@Optional
	RelativeLayout current_address_layout;
	
	/**
	 * The label shows a loading text and the row becomes unclickable. The result comes back
	 * through onCallback, which makes the row clickable again, or through onError, which leaves it
	 * unclickable.
	 */
	public void loadBaiduApi(){
		BaiduApi api = new BaiduApi(getContext());
		api.execut(this);
		current_address.setText("定位中...");
		currentAddressProgress.setVisibility(View.VISIBLE);
		current_address_layout.setClickable(false);
	}
	
	private String currentCity;
	private BaseAddressModle currentInfo;
	
	private boolean isBaiDuLocationSuccess = false;

	/**
	 * View fields are null-checked because the result may arrive after the views are released.
	 * currentCity and baiduEntity are kept for the location row click and the city-switch dialog.
	 * The shown text is the address without spaces followed by the street; "X Y" with street "Z"
	 * gives "XYZ".
	 */
	@Override
	public void onCallback(BaiduEntity entity) {
		if (current_address_layout != null) {
			current_address_layout.setClickable(true);
		}
		isBaiDuLocationSuccess = true;
		baiduEntity = entity;
		if (currentAddressProgress != null) {
			currentAddressProgress.setVisibility(View.GONE);
		}
		currentCity = entity.city;
		AddressActivity.setBaiduEntity(entity);
		// 去除空格
		String address = entity.address.replaceAll(" ", "");
		address += entity.street;
		if (current_address != null) {
			current_address.setText(address);
		}
	}
	
	private BaiduEntity baiduEntity;

	/**
	 * baiduEntity is not cleared here, so an earlier result stays in the field while the row is
	 * unclickable.
	 */
	@Override
	public void onError() {
		if (current_address_layout != null) {
			current_address_layout.setClickable(false);
		}
		isBaiDuLocationSuccess = false;
		if (currentAddressProgress != null) {
			currentAddressProgress.setVisibility(View.GONE);
		}
		if (current_address != null) {
			current_address.setText("定位失败，请检查GPS是否开启");
		}
	}

	/**
	 * Request codes that tell the location-based city dialog apart from the list-item one.
	 */
	private static final int DIALOG_SWITCH_CURRENT = 0x000040;
	private static final int DIALOG_SWITCH_SELECT = 0x000044;
	@Override
	public void showChoseDialog(String selectedCity, String currentCity, int type) {
		switch (type) {
		case 0:
			SimpleDialogFragment.createBuilder().setMessage("当前所选城市为"+selectedCity+", 与您当前定位的地址不在同一城市, 是否切换至"+currentCity).
			setTargetFragment(this, DIALOG_SWITCH_CURRENT).setPositiveButtonText("切换").setNegativeButtonText("取消").showAllowingStateLoss();
			break;

		case 1:
			SimpleDialogFragment.createBuilder().setMessage("当前所选城市为"+selectedCity+", 与您所选的地址不在同一城市, 是否切换至"+currentCity).
			setTargetFragment(this, DIALOG_SWITCH_SELECT).setPositiveButtonText("切换").setNegativeButtonText("取消").showAllowingStateLoss();
			break;
		}
	}
	
	// dialog的确定回调
	@Override
	public void onPositiveButtonClicked(int requestCode) {
		super.onPositiveButtonClicked(requestCode);
		switch (requestCode) {
		// Switches to the located city, including the beauty-list city, and persists it with
		// commit. It then posts the location address and closes the screen. currentInfo must have
		// been set by a location row click first.
		case DIALOG_SWITCH_CURRENT:
			AppConfig.getInstance().selectCity = currentCity;
			AppConfig.getInstance().beautyListCity = currentCity;
			AppConfig.getInstance().selectCityId = currentInfo.cityId;
			AppConfig.getInstance().commit();
			selectAddress(currentInfo, 1, true);
			activityFinish();
			break;

		// Switches the selected city to that of the item saved in onItemClick, persists it, posts
		// the item and closes the screen.
		case DIALOG_SWITCH_SELECT:
			AppConfig.getInstance().selectCity = info.city;
			AppConfig.getInstance().selectCityId = info.cityId;
			AppConfig.getInstance().commit();
			selectAddress(info, 0, false);
			activityFinish();
			break;
		case DIALOG_CODE:
			// Uses the id and position saved by the last long click.
			getPresenter().delData(address_id, removePosition);
			break;
		default:
			break;
		}
	}
	
	// 待选择的地址信息
	private BaseAddressModle info;
	
	@Override
	public void onNegativeButtonClicked(int requestCode) {
		super.onNegativeButtonClicked(requestCode);
		switch (requestCode) {
		case DIALOG_SWITCH_CURRENT:
			break;
			
		case DIALOG_SWITCH_SELECT:
			break;

		default:
			break;
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The clear icon is shown only for non-empty text, but any change, including clearing the
		// text, leads to the replacement below.
		if (!TextUtils.isEmpty(s.toString())) {
			if (ivClear != null) {
				ivClear.setVisibility(View.VISIBLE);
			}
		}
		// The watcher is removed before the switch, so further typing during the transaction
		// cannot queue a second replacement; onActionBar adds it back when this fragment sets up
		// the action bar again.
		et.removeTextChangedListener(this);
		getFManager().beginTransaction().replace(R.id.frameLayout, SearchAddressFromActionBarFragment.getInstance("添加新地址", true), "SearchAddressFromActionBarFragment").commitAllowingStateLoss();
	}
}
