/*
 * Loads a product detail on a background thread from the ids in the bundle. It publishes the
 * favourite state as an event, fills the header and pager and then loads SKU data. shareProduct
 * relies on datum and v3collectProduct on commodityId, and both fields are set by readData.
 * createModelPager builds one or two tabs depending on the related products and brands.
 */
package com.teldaria.bailumei.j2w.product.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.http.ProductHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.toast.CustomToast;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.product.V3IProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.product.fragment.V3ProductDetailListFragmentOne;
import com.teldaria.bailumei.j2w.product.fragment.V3ProductDetailListFragmentTwo;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;

/**商品新服务项目（新Model）*/
public class V3ProductDetailsPresenterNew  extends BailumeiPresenter<V3IProductDetailsActivityNew> implements V3IProductDetailsPresenterNew {
	/**
	 * Both ids come from the bundle and are used for the detail, SKU and favourite requests.
	 */
	private long detailId;
	private long commodityId;
	ProductHttp productHttp;
	
	/**
	 * Detail part of the response; shareProduct reads its share fields, so it must be set first.
	 */
	ModelProduct.Datum datum;
	
	@Override
	@Background
	public void readData(Bundle bundle) {
		super.readData(bundle);
		// With no bundle there are no ids to request, so the page is popped.
		if(bundle == null) {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().getFManager().popBackStack();
			return ;
		}
		detailId = bundle.getLong("product_bundel_id");
		commodityId = bundle.getLong("product_bundel_commodityid_id");
		int Flag = bundle.getInt("PRODUCT_BUNDEL");
		productHttp = J2WHelper.initRestAdapter().create(ProductHttp.class);
		ModelProductNew modelProject = productHttp.requestProjectDetailNew(detailId,commodityId);
		// A non-zero status or an empty data list shows the empty view and stops before any header
		// or pager setup.
		if(modelProject.status != 0 || modelProject.data.size() < 1) {
			J2WToast.show(modelProject.msg);
			getView().showEmpty();
			return ;
		}
		// Event 1 is posted when the collected flag is "1" and event 2 otherwise, matching the
		// codes that v3collectProduct posts.
		if (modelProject.data.get(0).alreadyCollected.equals("1")) {
			J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(1));
		}else{
			J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(2));
		}
		ModelProductNew.Datum datumNew = modelProject.data.get(0);
		datum = datumNew.detail;
		// This value is optional and is passed to the header whether or not it is present.
		ModelBeauty.Datum beautyDatum = (ModelBeauty.Datum) bundle.getSerializable("PRODUCT_DETAILS_BEAUTY_BUNDEL");
		int productsSize = modelProject.data.get(0).products.size();
		getView().setHeaderData(datum, beautyDatum,productsSize);
		//设置ViewPager
		getView().initVp(datumNew);
		loadServiceData();
		// A flag value of 5 from the bundle triggers the deep link after loading.
		if(Flag==5){
			getView().runDeepLink();
		}

	}
	
	/**创建Pager*/
	@Override
	@Background
	public void createModelPager(ModelProductNew.Datum datumNew) {
		ModelPager modelPagerOne = new ModelPager();
		modelPagerOne.fragment = V3ProductDetailListFragmentOne.getInstance(datumNew);
		modelPagerOne.title = "项目简介";
		
		// The second tab is added only when there are products or brands, and the indicator count
		// always matches the number of pages.
		if(datumNew.products.size()>0||datumNew.brands.size()>0){
			ModelPager modelPagerTwo = new ModelPager();
			modelPagerTwo.fragment = V3ProductDetailListFragmentTwo.getInstance(datumNew);
			modelPagerTwo.title = "使用产品";
			//初始化viewPager配置信息
			getView().initViewPager(new ModelPager[]{modelPagerOne,modelPagerTwo}, 1);
			//自定义TabLayout
			getView().setActionBarIndicator(2);
		}else{
			//初始化viewPager配置信息
			getView().initViewPager(new ModelPager[]{modelPagerOne}, 1);
			//自定义TabLayout
			getView().setActionBarIndicator(1);
		}
	}
	
	//加载sku数据
	private void loadServiceData() {
		BeautyHttp beautyHttp = J2WHelper.initRestAdapter().create(BeautyHttp.class);
		ModelChooesProductSPU porductProperties = beautyHttp.getPorductProperties(detailId,commodityId);
		// A null response leaves the content hidden; a failure status shows the message but still
		// shows the content.
		if(porductProperties != null) {
			if(porductProperties.status != 0) {
				showFaileMsg(porductProperties);
			} else {
				getView().initSKUData(porductProperties.data.get(0));
			}
			getView().showContent();
		}
	}
	
	@Override
	public void shareProduct(int platform) {
		shareWeb(platform, datum.shareTitle, datum.shareSubTitle, datum.shareIcon, datum.shareUrl);
	}
	
	@Override
	@Background
	public void v3collectProduct() {
		// A non-positive userId sends the user to login with a marker of where they came from, and
		// no request is made.
		if(UserConfig.getInstance().userId<=0){
			Bundle bundles=new Bundle();
			bundles.putString("whereFrom","from_favorate");
			J2WHelper.intentTo(LoginActivity.class, bundles);
		}else{
			getView().loading("正在处理...", false);
			ProductHttp productHttp = J2WHelper.initRestAdapter().create(ProductHttp.class);
			BaseModel baseModel = productHttp.postFavorite(commodityId);
			// The loading dialog is closed before the status is checked, so it closes on failure
			// as well.
			getView().loadingClose();
			if(baseModel.status==0){
				// The server message decides the new state: the success text posts event 1, and
				// any other message posts event 2.
				if (baseModel.msg.equals("收藏成功")) {
					J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(1));
				}else{
					J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(2));
				}
				CustomToast.getInstance().show(baseModel.msg);
			}else{
				J2WToast.show(baseModel.msg);
			}
		}
	}
	
}
