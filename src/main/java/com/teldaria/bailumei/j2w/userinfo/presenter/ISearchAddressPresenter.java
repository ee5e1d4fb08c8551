/*
 * Declares two address lookups, each taking a needLocate flag and address text, plus
 * checkIsOpenServer for a poi_id and int keyWord, and destoryPoiSearch.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface ISearchAddressPresenter extends BailumeiIPresenter {
	public void getAddress(boolean needLocate, String address);
	public void getAddressBySdk(boolean needLocate, String address);
	public void checkIsOpenServer(String poi_id, int keyWord);
	public void destoryPoiSearch();
}
