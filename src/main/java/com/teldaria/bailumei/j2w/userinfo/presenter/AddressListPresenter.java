/*
 * Builds the rows for the address list screen, either from JSON passed in the arguments or from
 * the server. checkArguments records whereFrom, beauticianId and detailIds, and loadData later
 * uses them to pick the request, so checkArguments has to run first. Results are flattened into
 * one list in which inserted title rows come before their addresses, with type_item set from
 * AddressConstans. The first address becomes the saved default when none is stored yet. Null or
 * empty server results show the empty state.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.userinfo.fragment.IAddressListFragment;
import com.teldaria.bailumei.j2w.userinfo.model.AddressConstans;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAddress;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAppointmentAddress;
import com.teldaria.bailumei.j2w.userinfo.model.UserinfoConstants;
import com.ta.utdid2.android.utils.StringUtils;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表的逻辑操作
 */

public class AddressListPresenter extends BailumeiPresenter<IAddressListFragment> implements IAddressListPresenter {

	/**
	 * Never changed in this class, so every request asks for page 0.
	 */
	private int page = 0;

	/**
	 * The screen's origin; 6 and 8 switch to the appointment requests and the appointment parsing.
	 */
	private int whereFrom;
	private long beauticianId;
	/**
	 * Item ids sent with the whereFrom 8 request.
	 */
	String[] detailIds;

	public boolean isSele = false;

	/**
	 * Prefers address JSON passed under ADDRESS_LIST_DATA_KEY, so the list shows without a
	 * request; when that string is missing or empty, it asks the view to load instead.
	 */
	@Override
	public void checkArguments(Bundle bundle) {

		whereFrom = bundle.getInt("whereFrom");
		beauticianId = bundle.getLong("beauticianId");
		detailIds = bundle.getStringArray("detailIds");

		// 6：美容师预约地址，8：单品预约地址，其他：普通地址列表
		if (whereFrom == 6 || whereFrom == 8) {
			if (bundle != null) {
				String addressStr = bundle.getString(UserinfoConstants.ADDRESS_LIST_DATA_KEY);
				if (!TextUtils.isEmpty(addressStr)) {
					Gson gson = new Gson();
					ModelAppointmentAddress modelAppointmentAddress = gson.fromJson(addressStr, ModelAppointmentAddress.class);
					if (modelAppointmentAddress != null) {
						// The parsed response must hold at least one DataEntity, and only the
						// first one is read.
						ModelAppointmentAddress.DataEntity dataEntity = modelAppointmentAddress.data.get(0);
						List<BaseAddressModle> Otomodellist = dataEntity.toDoorAddress;
						List<BaseAddressModle> DotoShopmodellist = dataEntity.toShopAddress;
						// When both lists are empty, the plain content state is shown rather than
						// the empty state.
						if (Otomodellist.size() <= 0 && DotoShopmodellist.size() <= 0) {
							getView().showContent();
						} else {
							getView().setData(getAppointmentModelWithTypeWithTitle(modelAppointmentAddress));
						}
					}
				} else {
					getView().loadData();
				}
			} else {// 请求接口
				getView().loadData();
			}
		} else {
			if (bundle != null) {
				String addressStr = bundle.getString(UserinfoConstants.ADDRESS_LIST_DATA_KEY);
				if (!TextUtils.isEmpty(addressStr)) {
					Gson gson = new Gson();
					ModelAddress modelAddress = gson.fromJson(addressStr, ModelAddress.class);
					// The raw list goes to setDefaultAddress before any title row is added, so its
					// first entry is a real address.
					if (modelAddress.data.size() > 0) {
						setDefaultAddress(modelAddress.data);
						getView().setData(getModelWithTypeWithTitle(modelAddress));
					} else {
						getView().showContent();
					}
				} else {
					getView().loadData();
				}
			} else {// 请求接口
				getView().loadData();
			}
		}

	}

	/**
	 * 非订单
	 */
	private List<BaseAddressModle> getModelWithTypeWithTitle(ModelAddress modelAddress) {
		// Example: addresses A and B give three rows, a title row with ADDRESSTYPE_THREE followed
		// by A and B retyped to ADDRESSTYPE_FOUR. The input objects themselves are changed.
		List<BaseAddressModle> allItem = new ArrayList<BaseAddressModle>();
		List<BaseAddressModle> mylist = modelAddress.data;
		// 我的地址 title
		if (mylist.size() > 0) {
			BaseAddressModle mytileModel = new BaseAddressModle();
			mytileModel.title = "我的地址";
			mytileModel.type_item = AddressConstans.ADDRESSTYPE_THREE; // 我的地址的title
			allItem.add(mytileModel);
		}
		for (int i = 0; i < mylist.size(); i++) {
			mylist.get(i).type_item = AddressConstans.ADDRESSTYPE_FOUR;// 我的地址的内容
		}
		allItem.addAll(mylist);
		return allItem;
	}

	/**
	 * 订单
	 */
	private List<BaseAddressModle> getAppointmentModelWithTypeWithTitle(ModelAppointmentAddress modelAppointmentAddress) {
		// Row order is in-store title, in-store addresses (TWO), at-home title, then at-home
		// addresses (FIVE); each title appears only when its list is non-empty. Example: one shop
		// and two door addresses give five rows.
		List<BaseAddressModle> allItem = new ArrayList<BaseAddressModle>();
		ModelAppointmentAddress.DataEntity dataEntity = modelAppointmentAddress.data.get(0);
		List<BaseAddressModle> Otomodellist = dataEntity.toDoorAddress;
		List<BaseAddressModle> DotoShopmodellist = dataEntity.toShopAddress;
		if (DotoShopmodellist.size() > 0) {
			// 到店地址 title
			BaseAddressModle dotoShoptileModel = new BaseAddressModle();
			dotoShoptileModel.title = "到店地址";
			dotoShoptileModel.title_subtitle = "该项目可以在以下美容院店内服务";
			dotoShoptileModel.type_item = AddressConstans.ADDRESSTYPE_ONE;
			allItem.add(dotoShoptileModel);
		}
		for (int i = 0; i < DotoShopmodellist.size(); i++) {
			DotoShopmodellist.get(i).type_item = AddressConstans.ADDRESSTYPE_TWO; // 到店地址
		}
		allItem.addAll(DotoShopmodellist);
		if (Otomodellist.size() > 0) {
			// 我的地址 titile
			BaseAddressModle mytileModel = new BaseAddressModle();
			mytileModel.title = "我的地址";
			// Both title rows use ADDRESSTYPE_ONE; only the in-store title sets title_subtitle.
			mytileModel.type_item = AddressConstans.ADDRESSTYPE_ONE;
			allItem.add(mytileModel);
		}
		for (int i = 0; i < Otomodellist.size(); i++) {
			Otomodellist.get(i).type_item = AddressConstans.ADDRESSTYPE_FIVE;// 我的地址的内容
		}
		allItem.addAll(Otomodellist);
		return allItem;
	}

	/**
	 * Runs on a background thread and blocks on the request. In selection mode, whereFrom picks
	 * the request: the beautician id for 6, the item ids for 8, and the selected city otherwise.
	 * Outside selection mode, getAddressAll is used.
	 */
	@Override
	@Background
	public void loadData() {
		getView().showLoading();
		MyInfoHttp addressListHttp = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
		ModelAddress modelAddress;
		if (getView().isSelectAddress()) {
			if (whereFrom == 6) {// 根据美容师信息获取地址
				ModelAppointmentAddress modelAppointmentAddress = addressListHttp.getBeauticianAppointmentAddress(page, beauticianId);
				checkModelAppointmentAddressData(modelAppointmentAddress);
			} else if (whereFrom == 8) {// 根据项目进行改变地址
				ModelAppointmentAddress modelAppointmentAddress = addressListHttp.getProductAppointmentAddress(page, detailIds);
				checkModelAppointmentAddressData(modelAppointmentAddress);
			} else {// 根据城市id获取地址
					// 根据切换城市，选择地址界面获取该城市的所有地址
				modelAddress = addressListHttp.getAddressByCurrentCity(AppConfig.getInstance().selectCity, page);
				checkData(modelAddress);
			}
		} else {
			modelAddress = addressListHttp.getAddressAll(page);
			if (modelAddress == null || modelAddress.data.size() < 1) {
				getView().showEmpty();
				// Stores an empty address in AddressConfig when there is nothing to show.
				AddressConfig.getInstance().setAddress("");
			} else {
				if (modelAddress.data.size() > 0) {
					setDefaultAddress(modelAddress.data);
					getView().setData(getModelWithTypeWithTitle(modelAddress));
				} else {
					getView().showContent();
				}

			}
		}
	}

	/**
	 * 检测返回的模型数据
	 */
	private void checkModelAppointmentAddressData(ModelAppointmentAddress modelAppointmentAddress) {
		if (modelAppointmentAddress == null) {
			getView().showEmpty();
			AddressConfig.getInstance().setAddress("");
		} else {
			ModelAppointmentAddress.DataEntity dataEntity = modelAppointmentAddress.data.get(0);
			List<BaseAddressModle> Otomodellist = dataEntity.toDoorAddress;
			List<BaseAddressModle> DotoShopmodellist = dataEntity.toShopAddress;
			if (Otomodellist.size() <= 0 && DotoShopmodellist.size() <= 0) {
				getView().showContent();
			} else {
				getView().setData(getAppointmentModelWithTypeWithTitle(modelAppointmentAddress));
			}
			showFaileMsg(modelAppointmentAddress);

		}
	}

	/**
	 * 检测返回的数据
	 */
	private void checkData(ModelAddress modelAddress) {
		// Handles empty results the same way as the getAddressAll branch of loadData.
		if (modelAddress == null || modelAddress.data.size() < 1) {
			getView().showEmpty();
			AddressConfig.getInstance().setAddress("");
		} else {
			showFaileMsg(modelAddress);
			if (modelAddress.data.size() > 0) {
				setDefaultAddress(modelAddress.data);
				getView().setData(getModelWithTypeWithTitle(modelAddress));
			} else {
				getView().showContent();
			}

		}
	}

	/**
	 * 删除
	 */
	@Override
	@Background
	public void delData(int id, int position) {
		// Runs in the background. id identifies the address to the server, and on success position
		// is handed back unchanged so the view removes that row.
		L.d("删除地址     " + id);
		MyInfoHttp deleteAddressHttp = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
		getView().loading("正在删除...");
		ModelAddress delAddressModel = deleteAddressHttp.deleteAddress(id);
		getView().loadingClose();
		L.i("删除成功后，返回的：" + delAddressModel.msg);
		L.i("要删除的是哪条:" + position);
		// Status 0 is success; any other status shows the server message.
		if (delAddressModel.status == 0) {
			// 删除成功
			getView().delAddressCallBack(position);
		} else {
			// 删除失败
			J2WToast.show(delAddressModel.msg);
		}
	}

	/**
	 * Sets a default only when AddressConfig holds no address yet, and then saves the first list
	 * entry. Example: with nothing saved, the list [A, B] saves A; a saved address, an empty list
	 * or a null list leaves everything unchanged.
	 */
	@Override
	public void setDefaultAddress(List<BaseAddressModle> addressList) {
		if (addressList != null) {
			if (StringUtils.isEmpty(AddressConfig.getInstance().address)) {
				if (addressList.size() != 0) {
					AddressConfig.getInstance().saveAddress(addressList.get(0));
				}
			}
		}
	}

}
