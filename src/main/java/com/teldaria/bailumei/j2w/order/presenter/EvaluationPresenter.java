/*
 * Drives the evaluation screen. readArgs stores the share texts, the order id and the isNot flag
 * from the screen arguments. postEvaluation then sends the scores and comment, with the user's
 * coordinates, on a background thread. On success it posts an order-finished event unless isNot is
 * set, opens ShareActivity when the first returned coupon is active, and closes the screen.
 * readArgs has to run first, because postEvaluation reads the fields it sets.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.http.OrderHttp;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.order.fragment.IEvaluationFragment;
import com.teldaria.bailumei.j2w.order.model.ModelCouponList;
import com.teldaria.bailumei.j2w.order.model.ModelEvaluationPost;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.userinfo.ShareActivity;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.J2WPresenter;

public class EvaluationPresenter extends J2WPresenter<IEvaluationFragment>
		implements IEvaluationPresenter {
	private String shareSubTitle;
	private String shareIconUrl;
	private String shareTitle;
	private String shareTip;
	private String shareUrl;
	private boolean isNot;
	private String orderId;

	@Override
	public String getOrderId() {
		return orderId;
	}

	@Override
	public void readArgs(Bundle args) {
		// Null arguments close the screen at once with a toast, leaving every field unset.
		if (args != null) {
			this.isNot = args.getBoolean("isNot");
			 this.shareTip=args.getString("share_prompt");
			// The order id comes from the same share_order key that is later written into the
			// share bundle.
			this.orderId=args.getString("share_order");
			this.shareIconUrl=args.getString("share_iconUrl");
			this.shareTitle=args.getString("share_title");
			this.shareSubTitle=args.getString("share_subtitle");
			this.shareUrl=args.getString("share_url");
		} else {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().activityFinish();
		}
	}

	@Override
	@Background
	public void postEvaluation(String orderId, int isOk, String comment,
			int proScore, int ktimeScore, int attiScore) {

		OrderHttp orderHttp = J2WHelper.initRestAdapter().create(
				OrderHttp.class);

		ModelEvaluationPost evaluationPost = new ModelEvaluationPost();
		evaluationPost.orderId = orderId;
		evaluationPost.isOk = isOk;
		evaluationPost.comment = comment;
		evaluationPost.proScore = proScore;
		evaluationPost.ktimeScore = ktimeScore;
		evaluationPost.attiScore = attiScore;
		evaluationPost.clat =  AppConfig.getInstance().user_latitude;
		evaluationPost.clng =  AppConfig.getInstance().user_longitude;

		// The loading state covers only the blocking HTTP call and is closed before the response
		// is checked.
		getView().loading();
		ModelCouponList couponListResponse = orderHttp
				.postEvaluation(evaluationPost);
		getView().loadingClose();

		if (couponListResponse != null) {
			if (couponListResponse.status == 0) {

				if (!isNot) {
					OrderEvent.OrderStatu orderStatu = new OrderEvent.OrderStatu();
					orderStatu.status = ModelOrderList.Order.BSTATUS_FINISH;
					J2WHelper.eventPost(orderStatu);
				}

				if (couponListResponse.data.size() < 1) {
					getView().activityFinish();
				} else {

					// Only the first coupon is examined, and status 1 means active per
					// ModelCouponList. For example, a single coupon with status 0 skips
					// ShareActivity and only finishes the screen.
					ModelCouponList.CouponInfo couponInfo = couponListResponse.data
							.get(0);
					if (couponInfo != null) {
						if (couponInfo.status == 1) {
							String url = couponInfo.uri;
							Bundle bundle = new Bundle();
							// The orderId argument goes into the bundle, and the coupon's uri
							// serves as the share URL.
							bundle.putString("share_order", orderId);
							bundle.putString("share_url", url);
							bundle.putString("share_prompt", this.shareTip);
							bundle.putString("share_iconUrl", this.shareIconUrl);
							bundle.putString("share_title", this.shareTitle);
							bundle.putString("share_subtitle", this.shareSubTitle);
							
							J2WHelper.intentTo(ShareActivity.class, bundle);
						}
					}
					getView().activityFinish();
				}
			} else {
				// On a non-zero status or a null response the screen stays open, so the user can
				// retry.
				J2WToast.show("评价失败，请稍后重试");
			}
		} else {
			J2WToast.show("评价失败，请稍后重试");
		}
	}
}
