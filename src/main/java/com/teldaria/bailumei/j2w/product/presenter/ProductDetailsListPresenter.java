/*
 * Loads one project's detail by the id in the arguments bundle and feeds it to the view. The view
 * receives the favorite state as an event, the header data, the operation steps split into two
 * columns, and the products grouped in pairs. readData stores detailId and datum, so shareProduct
 * depends on an earlier successful readData. collectProduct reuses detailId to toggle the favorite
 * and reports the new state through the same event codes.
 */
package com.teldaria.bailumei.j2w.product.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.http.ProductHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.toast.CustomToast;
import com.teldaria.bailumei.j2w.product.fragment.IProductDetailsListFragment;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;
import com.teldaria.bailumei.j2w.product.model.ModelProjectTemp;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsListPresenter extends BailumeiPresenter<IProductDetailsListFragment> implements IProductDetailsListPresenter {

	ProductHttp productHttp;

	/**
	 * Read from the bundle in readData; getLong yields 0 when the key is absent.
	 */
	private long detailId;

	/**
	 * Detail of the first data entry; stays null until readData succeeds, and shareProduct needs
	 * it set.
	 */
	ModelProduct.Datum datum;

	@Background
	@Override
	public void readData(Bundle bundle) {
		super.readData(bundle);
		// Without arguments there is no id to request, so the page is popped.
		if (bundle == null) {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().getFManager().popBackStack();
			return;
		}

		double temp = 0;
		detailId = bundle.getLong("PRODUCT_DETAILS_BUNDEL_DETAILID");
		productHttp = J2WHelper.initRestAdapter().create(ProductHttp.class);

		ModelProductNew model = productHttp.requestProjectDetailNew(detailId, 0);
		// Success needs status 0 and at least one entry; only the first entry is used.
		if (model.status == 0 && model.data.size() >= 1) {

			String isFavorite = model.data.get(0).alreadyCollected;
			// Only the exact string "1" maps to state 1, and every other value maps to state 2,
			// the same codes collectProduct posts.
			if (isFavorite.equals("1")) {
				J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(1));
			} else {
				J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(2));
			}

			datum = model.data.get(0).detail;
			temp = bundle.getDouble("PRODUCT_DETAILS_BUNDEL_MONEY");
			ModelBeauty.Datum beautyDatum = (ModelBeauty.Datum) bundle.getSerializable("PRODUCT_DETAILS_BEAUTY_BUNDEL");
			// The passed money replaces the detail's price only when a beauty datum is present; a
			// missing money key gives 0.
			if (beautyDatum != null) {
				datum.money = temp;
			}
			getView().setHeaderData(datum, beautyDatum);

			// 制定项目中的操作步骤
			String[] str = datum.ops.split("##");
			String strA = "";
			String strB = "";
			// Pieces alternate between two columns, each followed by a newline: "a##b##c" gives
			// strA "a\nc\n" and strB "b\n".
			for (int i = 0; i < str.length; i++) {

				if (i % 2 == 0) {
					strA += str[i] + "\n";
				} else {
					strB += str[i] + "\n";
				}

			}
			getView().setHeaderControlStep(strA, strB);

			// 两两一组放入列表
			if (model.data.get(0).products.size() >= 1) {
				List<ModelProjectTemp> listTemp = new ArrayList<>();
				ModelProjectTemp tempProject = new ModelProjectTemp();
				// Fills left, then right; a filled pair is added and replaced by a fresh holder.
				// Five products p1..p5 give (p1,p2), (p3,p4) and a pending (p5,null).
				for (ModelProductNew.ProductsEntity datum_ : model.data.get(0).products) {
					if (tempProject.datumLeft == null) {
						tempProject.datumLeft = datum_;
						continue;
					}
					if (tempProject.datumRight == null) {
						tempProject.datumRight = datum_;
						listTemp.add(tempProject);
						tempProject = new ModelProjectTemp();
					}
				}
				// Adds the trailing unpaired product as a row with an empty right side.
				if (tempProject.datumLeft != null && tempProject.datumRight == null) {
					listTemp.add(tempProject);
				}

				// Called only when there is at least one product, so an empty product list leaves
				// the view's list untouched.
				getView().setData(listTemp);

			}

		} else {
			J2WToast.show(model.msg);
			getView().showEmpty();
		}

	}

	@Override
	public void shareProduct(int platform) {

		// Uses the datum stored by readData.
		shareWeb(platform, datum.shareTitle, datum.shareSubTitle, datum.shareIcon, datum.shareUrl);

	}

	@Background
	@Override
	public void collectProduct() {
		getView().loading("正在处理...", false);
		ProductHttp productHttp = J2WHelper.initRestAdapter().create(ProductHttp.class);
		BaseModel baseModel = productHttp.postFavorite(detailId);
		// Loading closes before the status check, so it ends on both status outcomes.
		getView().loadingClose();
		if (baseModel.status == 0) {

			// The new state is taken from the reply text: only this message maps to 1, and any
			// other success message maps to 2.
			if (baseModel.msg.equals("收藏成功")) {
				J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(1));
			} else {
				J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(2));
			}

			CustomToast.getInstance().show(baseModel.msg);
		} else {
			J2WToast.show(baseModel.msg);
		}
	}

}
