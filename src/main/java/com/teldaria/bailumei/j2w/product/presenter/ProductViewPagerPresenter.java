/*
 * Resolves a service location for the product pager and then builds one tabbed product-list page
 * per category tag. Location is tried in order: the address cached in the application, then (if
 * the user is logged in) the order address from the server, then the saved common address, and
 * finally Baidu location. Every branch ends in onAddressLoadingComplete, which stores the final*
 * fields, writes them back to the application cache and tells the view. roadingProductData passes
 * finalLat and finalLng into each list fragment when it creates it, so fragments built before a
 * location is resolved get 0 coordinates.
 */
package com.teldaria.bailumei.j2w.product.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.j2w.beautician.model.ModelFirstIn;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.http.ProductHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.product.fragment.IProductViewPagerFragment;
import com.teldaria.bailumei.j2w.product.fragment.ProductListFragment;
import com.teldaria.bailumei.j2w.product.model.ModelTags;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.List;

public class ProductViewPagerPresenter extends BailumeiPresenter<IProductViewPagerFragment> implements IProductViewPagerPresenter,IBaiduCallback{

	/**
	 * One pager per tag, built by roadingProductData; null until then, which getPageTitle guards
	 * against.
	 */
	private ModelPager[] mModelPagers;
	
	ModelTags modelTags;
	int state;
	/**
	 * The resolved location, 0 or empty until onAddressLoadingComplete runs; the coordinates are
	 * copied into each product list fragment.
	 */
	private double finalLat = 0;
	private double finalLng = 0;
	private String finalAddress ="";
	private int finalCityId;
	
	
	/**
	 * Starts the location chain on a background thread, so the blocking HTTP calls further down do
	 * not run on the UI thread.
	 */
	@Override
	@Background
	public  void loadingDataFirst() {
		checkLastAddress();
	}
	
	/**检查是否登录，再决定是否去获取百度地址*/
	private void checkIsLogin(){
		// A userId of 0 means no login, so the server order address is skipped and the device is
		// located directly.
		if(UserConfig.getInstance().userId!=0){
			checkOrderAddress();
		}else{
			loadBaiduApi();
		}
	}
	
	/**检查上次地址*/
	private void checkLastAddress(){
		String mLastAddress = BailumeiApplication.mLastAddress;
		int mLastCityId = BailumeiApplication.mLastCityId;
		double mLastLat = BailumeiApplication.mLastLat;
		double mLastLng = BailumeiApplication.mLastLng;
		
		// The cached address is reused only if its text is non-empty, both coordinates are
		// positive and the city id is non-zero; for example a cached label saved with lat 0 by
		// onError fails here and the chain restarts.
		if(TextUtils.isEmpty(mLastAddress)||mLastLat<=0||mLastLng<=0||mLastCityId==0){
			checkIsLogin();
		}else{
			// The cached city no longer matches the selected city; relocate only if the located
			// city name contains the selected one, otherwise show just the selected city with no
			// coordinates.
			if(mLastCityId!=AppConfig.getInstance().selectCityId){/**上次地址城市和当前配置不符*/
				if(AppConfig.getInstance().locationCity.contains(AppConfig.getInstance().selectCity)){
					loadBaiduApi();
				}else{
					int id = AppConfig.getInstance().selectCityId;
					String msg = "当前所选城市："+AppConfig.getInstance().selectCity;
					onAddressLoadingComplete(id, msg,null,0d,0d);
				}
			}else{
				// Labels starting with these prefixes are the ones written by onCallback and by
				// the city-only branch above, so they are refreshed through Baidu; only other
				// cached addresses are reused as they are.
				if(mLastAddress.startsWith("当前位置")||mLastAddress.startsWith("当前所选城市")){
					loadBaiduApi();
				}else{
					onAddressLoadingComplete(mLastCityId, mLastAddress, mLastAddress,mLastLat, mLastLng);
				}
			}
		}
	}
	
	
	/**
	 * 检查订单地址
	 * 
	 * */
	private void checkOrderAddress() {
		// Synchronous request, which is acceptable because this is reached only from the
		// background loadingDataFirst chain.
		ModelFirstIn modelFirstIn = J2WHelper.initRestAdapter().create(BeautyHttp.class).getFirstInData(1);
		if(modelFirstIn!=null){
			// A non-zero status shows the server message and falls back to the saved common
			// address.
			if(modelFirstIn.status!=0){
				J2WToast.show(modelFirstIn.msg);
				checkCommonAddress();
				return;
			}
			ModelFirstIn.BeauticianTime beauticianTime = modelFirstIn.data.get(0);
			double orderLat = beauticianTime.lat;
			double orderLng = beauticianTime.lng;
			boolean hasOrderPosition = beauticianTime.hasOrderPosition;
			int orderCityId = beauticianTime.cityId;
			String orderAddres = beauticianTime.orderAddres;
			// The order address is used only when the server marks it as having a position.
			if(hasOrderPosition){/***订单地址直接刷新*/
				onAddressLoadingComplete(orderCityId, orderAddres, orderAddres,orderLat, orderLng);
			}else{
				checkCommonAddress();
			}
		}
	}
	
	/**检查常用地址*/
	private void checkCommonAddress() {
		String address = AddressConfig.getInstance().address;
		double latitude = AddressConfig.getInstance().latitude;
		double longitude = AddressConfig.getInstance().longitude;
		long cityId = AddressConfig.getInstance().cityId;
		// Zero coordinates are treated as "no saved address".
		if(TextUtils.isEmpty(address)||latitude ==0||longitude==0){
			loadBaiduApi();
		}else{
			// The stored city id is a long and is narrowed to int here.
			onAddressLoadingComplete((int)cityId, address, address, latitude, longitude);
		}
	}
	
	
	
	
	/**定位完成*/
	@Override
	public void onAddressLoadingComplete(int cidyId,String address,String appointmentAddress,double lat,double lng){
		// Every path ends here. The appointment address is published only with a non-empty text
		// and positive coordinates; for example onError passes null, 0 and 0, so only the label is
		// cached and shown.
		finalAddress = address;
		finalCityId = cidyId;
		finalLat = lat;
		finalLng = lng;
		BailumeiApplication.setLastAddress(cidyId,address,lat,lng);
		if(!TextUtils.isEmpty(appointmentAddress)&&lat>0&&lng>0){
			BaseAddressModle modle = new BaseAddressModle();
			modle.cityId = cidyId;
			modle.lat = lat;
			modle.lng = lng;
			modle.address = appointmentAddress;
			BailumeiApplication.BeautyListFragment_ChooesAddess = modle;
		}
		getView().onLoadingDataFirstComplete(finalAddress);
	}
	
	//产品列表数据加载
	@Override
	@Background
	public void roadingProductData(Bundle bundle) {
		// The category key is read from the bundle and is used both for the tag request and for
		// every list fragment.
		super.readData(bundle);
		if(bundle == null) {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().activityFinish();
			return ;
		}
		state = bundle.getInt("PRODUCT_BUNDEL");
		ProductHttp productHttp = J2WHelper.initRestAdapter().create(ProductHttp.class);
		modelTags = productHttp.getProductTags(state);
		// On a non-zero status the error view is shown and mModelPagers keeps its previous value.
		if(modelTags.status != 0) {
			getView().showError();
			return ;
		}
		List<ModelTags.TagsEntity> tags = modelTags.data.get(0).tags;
		mModelPagers = new ModelPager[tags.size()];
		// Each tag becomes one page titled with the tag name; for example 3 tags give an array of
		// 3 pagers.
		for(int i = 0; i < tags.size(); i ++) {
			ModelPager modelPager = new ModelPager();
			modelPager.title = tags.get(i).name;
			modelPager.fragment = ProductListFragment.getInstance(state, tags.get(i).tagId,finalLat,finalLng);
			mModelPagers[i] = modelPager;
		}
		// With a single tag the tag strip is hidden.
		if(tags.size() == 1) {
			getView().hideTags();
		}
		//初始化viewPager配置信息
		getView().initViewPager(mModelPagers, 1);
		//自定义TabLayout
		((IProductViewPagerFragment)getView()).initCustomTab(tags);
		getView().setCurrentActivityTitle(modelTags.data.get(0).category.categoryName);
		getView().resetViewPager();
		getView().showContent();
	}

	@Override
	public String getPageTitle(int position) {
		// Returns an empty string before the pagers exist or when position is past the end.
		if(mModelPagers != null && position < mModelPagers.length) {
			return mModelPagers[position].title;
		}
		return "";
	}

	@Override
	public String getTitle() {
		// Requires a successful roadingProductData, because modelTags is set only there.
		return modelTags.data.get(0).category.categoryName;
	}

	
	/**加载百度经纬度信息*/
	public void loadBaiduApi() {
		// Posts to the main looper, because the chain reaches here from background methods but
		// showLoading and the Baidu request are issued on the UI thread.
		J2WHelper.getMainLooper().execute(new Runnable() {
			@Override
			public void run() {
				getView().showLoading();
				BaiduApi baiduApi = new BaiduApi(getView().getContext());
				// This presenter receives the result through onCallback or onError.
				baiduApi.execut(ProductViewPagerPresenter.this);
			}
		});
	}
	
	
	@Override
	public void onCallback(BaiduEntity baiduEntity) {
		if(baiduEntity != null) {
			double lat = baiduEntity.lat;
			double lng = baiduEntity.lon;
			String city = baiduEntity.city;
			
			// The label is the position text plus the address with spaces removed and the street;
			// for example "A B" and street "C" give the appointment address "AB C".
			if(AppConfig.getInstance().locationCity.contains(AppConfig.getInstance().selectCity)){
				String address = baiduEntity.address.replaceAll(" ", "");
				String beautyAddress="当前位置: "+address+" "+baiduEntity.street;
				onAddressLoadingComplete(AppConfig.getInstance().selectCityId, beautyAddress,address + " " + baiduEntity.street, lat, lng);
			}else{
				String msg = "当前所选城市: "+AppConfig.getInstance().selectCity;
				int id = AppConfig.getInstance().selectCityId;
				onAddressLoadingComplete(id, msg,null,0,0);
			}
		} else {
			// A null result is handled like onError: a prompt text for the selected city, with no
			// coordinates.
			onAddressLoadingComplete(AppConfig.getInstance().selectCityId,
					"输入服务地址搜索附近服务项目",null,0,0);
		}
	}

	@Override
	public void onError() {
		onAddressLoadingComplete(AppConfig.getInstance().selectCityId,
				"输入服务地址搜索附近服务项目",null,0,0);
	}
	
}
