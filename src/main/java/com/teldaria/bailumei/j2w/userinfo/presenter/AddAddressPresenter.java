/*
 * Presenter for the add-address screen. loadArguments decodes a Baidu PoiInfo from the JSON stored
 * under ON_CHOICE_BAIDU_ADDRESS_RESULT and hands it to the view to prefill. submitData runs on a
 * background thread, sends the address and coordinates, and reports the outcome.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.teldaria.bailumei.j2w.common.event.SetupEvent;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.fragment.IAddAddressFragment;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAddress;
import com.teldaria.bailumei.j2w.userinfo.model.UserinfoConstants;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class AddAddressPresenter extends BailumeiPresenter<IAddAddressFragment> implements IAddAddressPresenter {

	@Override
	@Background
	public void submitData(String address, double lat, double lon) {
		System.out.println("执行添加地址接口  userId:" + UserConfig.getInstance().userId + "  lat:" + lat + "  lon:" + lon);
		MyInfoHttp addAddressHttp = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
		getView().loading("添加中...");
		// This is a blocking call, so the loading dialog opened before it covers only the request.
		ModelAddress modelAddress = addAddressHttp.addAddress(address, lat, lon);
		getView().loadingClose();
		// Only status 0 counts as success; any other status shows the server message and posts no
		// event.
		if (modelAddress.status == 0) {
			J2WHelper.eventPost(new SetupEvent.OnAddAddressSuccess());
		} else {
			J2WToast.show(modelAddress.msg);
		}
	}

	@Override
	public void loadArguments(Bundle bundle) {
		if (bundle != null) {
			String baiduAddressStr = bundle.getString(UserinfoConstants.ON_CHOICE_BAIDU_ADDRESS_RESULT);
			Gson gson = new Gson();
			// If the key is absent, Gson gets a null string and returns null, so the view can
			// receive null.
			PoiInfo baiduAddress = gson.fromJson(baiduAddressStr, PoiInfo.class);
			getView().setAddressInfo(baiduAddress);
		}
	}

}
