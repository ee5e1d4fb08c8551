/*
 * Drives a favorites list fragment that shows either products (tag 0) or beauty entries (tag 1).
 * readData reads the tag and hands it to the view; loadData fetches pages. Both tags share one
 * pageIndex cursor, reset to 1 on refresh and advanced on load-more. collectProduct and
 * collectBeauty post a single id and report the server message as a toast.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.http.ProductHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.toast.CustomToast;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.fragment.IMyFavoriteListFragment;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class MyFavoriteListPresenter extends BailumeiPresenter<IMyFavoriteListFragment> implements IMyFavoriteListPresenter {

	// 页码
	private int pageIndex = 1;
	// 每页条数
	private int pageSize = 10;

	@Override
	public void readData(Bundle data) {
		// Without arguments the page cannot tell which list to show, so it closes after a toast.
		if(data == null) {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().activityFinish();
			return;
		}
		// A missing key reads as 0, the product list.
		int tag = data.getInt("tag");
		getView().isLoadStateData(tag, false);
	}
	
	@Background
	@Override
	public void loadData(boolean isLoadMore, int tag) {
		// tag 等于0的是 喜欢的产品的请求
		if(tag == 0) {
			// Load-more moves to the next page and appends; the product request sends only the
			// page index, with no page size.
			if(isLoadMore) {
				pageIndex ++;
				MyInfoHttp http = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
				ModelProduct modelProduct = http.loadFavoriteProducts(pageIndex);
				// A null response stops here with no view update.
				if (modelProduct == null) {
					return;
				}
				showFaileMsg(modelProduct);
				paging(modelProduct);
				getView().addData(modelProduct.data);
			}else {
				// Refresh restarts at page 1 and replaces the list; an empty first page switches
				// the view to its empty state.
				pageIndex = 1;
				MyInfoHttp http = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
				ModelProduct modelProduct = http.loadFavoriteProducts(pageIndex);
				if (modelProduct == null) {
					return;
				}
				showFaileMsg(modelProduct);
				paging(modelProduct);
				getView().setData(modelProduct.data);
				if (modelProduct.data.size() == 0) {
					getView().showEmpty();
					getView().setEmptyText();
				}
			}
		}else if(tag == 1) {
			// Same flow as products, but the request also sends pageSize, 10.
			if(isLoadMore) {
				pageIndex ++;
				MyInfoHttp http = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
				ModelBeauty modelBeautyList = http.loadFavoriteMeiRongShi(pageIndex, pageSize);
				if (modelBeautyList == null) {
					return;
				}
				showFaileMsg(modelBeautyList);
				paging(modelBeautyList);
				getView().addData(modelBeautyList.data);
			} else {
				pageIndex = 1;
				MyInfoHttp http = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
				ModelBeauty modelBeautyList = http.loadFavoriteMeiRongShi(pageIndex, pageSize);
				if (modelBeautyList == null) {
					return;
				}
				showFaileMsg(modelBeautyList);
				paging(modelBeautyList);
				getView().setData(modelBeautyList.data);
				if(modelBeautyList.data.size() < 1) {
					getView().showEmpty();
					getView().setEmptyText();
				}
			}
		}
	}

	@Background
	@Override
	public void collectProduct(long productId) {
		// The loading dialog closes as soon as the request returns; a null result ends with no
		// toast and the list is not reloaded here.
		getView().loading("正在处理...",false);
		// http请求去掉我喜欢的商品
		ProductHttp http = J2WHelper.initRestAdapter().create(ProductHttp.class);
		BaseModel data = http.postFavorite(productId);
		getView().loadingClose();
		if (data == null) {
			return;
		}
		// Any status other than 0 shows the server message through J2WToast instead of
		// CustomToast.
		if(data.status == 0) {
			// 成功
			CustomToast.getInstance().show(data.msg);
		}else {
			J2WToast.show(data.msg);
		}
	}

	@Background
	@Override
	public void collectBeauty(long beautyId) {
		// Same as collectProduct, but posts the id through BeautyHttp.
		getView().loading("正在处理...",false);
		// http请求去掉我喜欢的美容师
		BeautyHttp http = J2WHelper.initRestAdapter().create(BeautyHttp.class);
		BaseModel data = http.postFavorite(beautyId);
		getView().loadingClose();
		if (data == null) {
			return;
		}
		if(data.status == 0) {
			CustomToast.getInstance().show(data.msg);
		}else {
			J2WToast.show(data.msg);
		}
	}
}
