/*
 * Shows the coupon list screen. onCreate builds a list with a header row, a back button and a
 * loading page laid over the container, then runs one fetch. The fetch callback requests the
 * coupon list endpoint and parses the JSON into ModelCouponList. On success, the finish step
 * removes the loading page and hands the coupons to the adapter; on an MTException, the loading
 * page is set to state 3, but only if the list is still empty. The loading page's own loadData
 * runs the same fetch again.
 */
package com.teldaria.bailumei.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;
import com.teldaria.bailumei.core.MTAsyncTask;
import com.teldaria.bailumei.core.MTCallBack;
import com.teldaria.bailumei.core.exception.MTException;
import com.teldaria.bailumei.core.http.MTHttpClient;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.j2w.order.model.ModelCouponList;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;
import com.teldaria.bailumei.util.MTViewUtils;
import com.teldaria.bailumei.widget.MTLoadingPage;

public class MTCouponListActivity extends MTActivity implements View.OnClickListener {

	private MTLoadingPage mPage;
	private RelativeLayout mContainer;
	private MTCouponListAdapter mAdapter;
	private ImageView mBack;
	private ListView mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mt_coupon_list);

		mPage = new MTLoadingPage(this) {
			@Override
			public void loadData() {
				super.loadData();
				MTAsyncTask task = new MTAsyncTask(new OrderListModel());
				task.run();
			}
		};
		mBack = (ImageView) findViewById(R.id.back);
		mContainer = (RelativeLayout) findViewById(R.id.container);
		mAdapter = new MTCouponListAdapter();
		mList = (ListView) findViewById(R.id.list);
		// The header is added before setAdapter because older ListView versions reject
		// addHeaderView once an adapter is set.
		initHeader();
		mList.setAdapter(mAdapter);
		mBack.setOnClickListener(this);
		// -1 for both width and height is MATCH_PARENT, so the loading page covers the whole
		// container until it is removed.
		mContainer.addView(mPage, -1, -1);
		MTAsyncTask task = new MTAsyncTask(new OrderListModel());
		task.run();

	}

	private void initHeader() {
		View view = MTUIUtils.inflate(R.layout.coupon_header);
		mList.addHeaderView(view);
	}

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	class OrderListModel implements MTCallBack {
		private Gson gson = new Gson();

		public OrderListModel() {
		}

		@Override
		public Object onCallBackStart(Object... params) {
			try {
				String info = MTHttpClient.getinfo("get",
						String.format(MTHttpUrl.COUPON_LIST, 1));
				ModelCouponList couponList = gson.fromJson(info, ModelCouponList.class);
				return couponList;
			} catch (MTException e) {
				MTUIUtils.runInMainThread(new Runnable() {

					@Override
					public void run() {
						if (mAdapter.getCount() == 0) {
							mPage.setState(3);
						}
					}
				});
			}
			// Returning null after a failure makes onCallBackFinish do nothing, so the loading
			// page stays in place.
			return null;
		}

		@Override
		public void onCallBackFinish(Object object) {

			if (object != null) {
				MTViewUtils.removeSelfFromParent(mPage);
				ModelCouponList list = (ModelCouponList) object;
				mAdapter.addList(list.data);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

}
