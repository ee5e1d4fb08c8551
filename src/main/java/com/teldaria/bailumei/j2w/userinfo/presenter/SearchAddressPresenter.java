/*
 * Searches place names in the selected city for an address-picking view, with paging, either
 * through a Baidu place HTTP service or through the Baidu map SDK; it also checks whether a chosen
 * city is served. getAddress runs in the background with its own page counter, replacing the list
 * on a fresh query and appending on load-more. getAddressBySdk keeps a separate counter and reuses
 * one PoiSearch, whose results reach the view as the listener. destoryPoiSearch releases that
 * searcher. checkIsOpenServer compares the city against the server's city list and reports the
 * answer with the list position it came from.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.j2w.common.http.CityHttp;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.morecity.model.ModelCity;
import com.teldaria.bailumei.j2w.userinfo.fragment.ISearchAddressFragment;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAddressBaidu;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

public class SearchAddressPresenter extends BailumeiPresenter<ISearchAddressFragment> implements ISearchAddressPresenter {
	/**
	 * Page index for the HTTP search, kept across calls; 0 is the first page.
	 */
	private int pageNo = 0;
	/**
	 * Page index sent to the SDK search, independent of pageNo.
	 */
	private int pageNoSdk = 0;
	private PoiSearch mPoiSearch;
	
	@Background
	@Override
	public void getAddress( boolean isLoad, String keyword) {
		if (isLoad) {
			// The page is raised before the request and lowered again on a null or empty reply, so
			// the next load-more asks for the same page; e.g. pageNo 2 becomes 3, the reply is
			// empty, and pageNo returns to 2.
			pageNo ++;
			MyInfoHttp addAddressHttp = BailumeiApplication.initBDAddressRestAdapter().create(
					MyInfoHttp.class);
			ModelAddressBaidu modelAddressBaidu = addAddressHttp.getAddressInfo(keyword,
					AppConfig.getInstance().selectCity, "json", "YOUR_BAIDU_AK", "" + pageNo);
			//结束loading
			getView().setLoading(false);
			showFaileMsg(modelAddressBaidu);
			if (modelAddressBaidu != null && modelAddressBaidu.getResults().size() > 0) {
				getView().addData(modelAddressBaidu.getResults());
			}else {
				pageNo --;
			}
		}else {
			//首次查询
			pageNo = 0;
			MyInfoHttp addAddressHttp = BailumeiApplication.initBDAddressRestAdapter().create(
					MyInfoHttp.class);
			ModelAddressBaidu modelAddressBaidu = addAddressHttp.getAddressInfo(keyword,
					AppConfig.getInstance().selectCity, "json", "YOUR_BAIDU_AK", "" + pageNo);
			showFaileMsg(modelAddressBaidu);
			// A fresh query replaces the list even when the results are empty, clearing old rows;
			// only a null reply leaves the view unchanged.
			if (modelAddressBaidu != null) {
				getView().setData(modelAddressBaidu.getResults());
			}
		}
	}

	@Override
	public void getAddressBySdk(boolean isLoad, String keyword) {
		// Unlike getAddress, this counter is never rolled back, because results arrive later
		// through the listener.
		if (isLoad) {
			//加载更多
			pageNoSdk ++;
		}else {
			pageNoSdk = 0;
		}
		if (mPoiSearch == null) {
			mPoiSearch = PoiSearch.newInstance();
		}
        // The listener is set on every call, and the view receives the result callbacks.
        mPoiSearch.setOnGetPoiSearchResultListener(getView());
         mPoiSearch.searchInCity(
         new PoiCitySearchOption().city(AppConfig.getInstance().selectCity).keyword(keyword).pageNum(pageNoSdk));
	}

	@Override
	public void destoryPoiSearch() {
		if (mPoiSearch != null) {
			mPoiSearch.destroy();
		}
	}
	
	@Background
	@Override
	public void checkIsOpenServer(String cityName, final int position) {
		// 判断当前地址的城市是否开通服务
		boolean isOpen = false;
		CityHttp cityHttp = J2WHelper.initRestAdapter().create(
				CityHttp.class);
		getView().loading("正在验证...");
		ModelCity modelCity = cityHttp.getCitiyList();
		showFaileMsg(modelCity);
		getView().loadingClose();
		// Strips a trailing 市, so both "杭州市" and "杭州" match a list entry "杭州".
		String cityName1 = "";
		if (cityName.endsWith("市")) {
			cityName1 = cityName.substring(0, cityName.length() - 1);
		}
		if (modelCity != null) {
			for (int i = 0; i < modelCity.data.size(); i++) {
				L.d(cityName + "      " + cityName1 + "      "+ modelCity.data.get(i).cityName);
				if (cityName.equals(modelCity.data.get(i).cityName)
						|| cityName1.equals(modelCity.data.get(i).cityName)) {
					L.d("为什么出不来呢" );
					isOpen = true;
					break;
				}
			}
		}
		// isOpen stays false when the city list is null or has no matching name.
		getView().onCheckIsOpenResult(isOpen,position);
	}

}
