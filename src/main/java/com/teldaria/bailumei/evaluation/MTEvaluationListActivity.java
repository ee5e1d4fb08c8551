/*
 * Shows a paged list of evaluations for one beautician. intentActivity stores the beautician in a
 * static field and also as a JSON extra, and onCreate rebuilds it from the JSON only when the
 * static field is null. onCreate then shows the good and bad counts, overlays a loading page and
 * starts the first load. Pull-to-refresh creates a fresh EvaluationListModel, while load-more
 * reuses the current one, so its page counter and end flag carry over between requests. A
 * successful reply removes the loading page and adds the returned rows to the adapter.
 */
package com.teldaria.bailumei.evaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;
import com.teldaria.bailumei.core.MTAsyncTask;
import com.teldaria.bailumei.core.MTCallBack;
import com.teldaria.bailumei.core.exception.MTException;
import com.teldaria.bailumei.core.http.MTHttpClient;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.core.model.EvaluationList;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;
import com.teldaria.bailumei.util.MTViewUtils;
import com.teldaria.bailumei.util.view.MTListView;
import com.teldaria.bailumei.util.view.MTListViewListener;
import com.teldaria.bailumei.widget.MTLoadingPage;

public class MTEvaluationListActivity extends MTActivity implements View.OnClickListener, MTListViewListener {

	// 返回
	private ImageView mBack;
	// 好评数
	private TextView mGoodNum;
	// 差评数
	private TextView mBadNum;
	// 内容布局
	private RelativeLayout mContainer;
	// 列表
	private MTListView mList;
	// 列表适配器
	private MTEvaluationListAdapter mAdapter;
	private MTLoadingPage mPage;
	// 接口参数
	private static ModelBeauty.Datum mBeauty;
	// 接口模型接口
	private EvaluationListModel mCall;

	public static void intentActivity(Activity activity, ModelBeauty.Datum beauty) {
		Intent intent = new Intent(activity, MTEvaluationListActivity.class);
		mBeauty = beauty;
		intent.putExtra("beauty", new Gson().toJson(beauty));
		MTUIUtils.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mBeauty == null) {
			mBeauty = new Gson().fromJson(getIntent().getStringExtra("beauty"), ModelBeauty.Datum.class);
		}
		setContentView(R.layout.mt_evaluation_list);
		mBack = (ImageView) findViewById(R.id.back);
		mContainer = (RelativeLayout) findViewById(R.id.container);
		mGoodNum = (TextView) findViewById(R.id.good_num);
		mBadNum = (TextView) findViewById(R.id.bad_num);
		mList = (MTListView) findViewById(R.id.evaluation_list);
		mAdapter = new MTEvaluationListAdapter(this);

		mList.setPullLoadEnable(true);
		mList.setPullRefreshEnable(true);
		mList.setXListViewListener(this);
		mList.setAdapter(mAdapter);

		mGoodNum.setText(getString(R.string.evaluation_good_text, mBeauty.favorScore));
		mBadNum.setText(getString(R.string.evaluation_bad_text, mBeauty.badScore));

		// The loading page's loadData retries by running a full refresh, and the page covers the
		// container until the first successful reply.
		mPage = new MTLoadingPage(this) {
			public void loadData() {
				super.loadData();
				onDTListRefresh();
			}
		};

		mContainer.addView(mPage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mBack.setOnClickListener(this);
		// Always runs before any load-more, so mCall is set by the time onDTListLoadMore reuses
		// it.
		onDTListRefresh();
	}

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onDTListRefresh() {
		// A new model starts at page 1 with isLast false and isFirst true, so its first reply
		// replaces the rows already shown.
		mCall = new EvaluationListModel();
		new MTAsyncTask(mCall).run();
	}

	@Override
	public void onDTListLoadMore() {
		new MTAsyncTask(mCall).run();
	}

	class EvaluationListModel implements MTCallBack {

		/**
		 * Next page to request, 1-based. It is advanced only when the request returns without
		 * MTException.
		 */
		private int page = 1;
		private Gson gson = new Gson();
		/**
		 * Set once a page comes back empty. After that, onCallBackStart returns null without
		 * making any request.
		 */
		private boolean isLast = false;
		public boolean isFirst = true;

		public EvaluationListModel() {

		}

		@Override
		public Object onCallBackStart(Object... args) {
			Object mObj = null;
			if (!isLast) {
				try {

					String jsonStr = (String) MTHttpClient.getinfo("get", String.format(MTHttpUrl.EVALUATION_LIST, mBeauty.id),
							new String[] { "page" }, new String[] { page + "" });
					page++;
					mObj = (EvaluationList) gson.fromJson(jsonStr, EvaluationList.class);
				} catch (MTException e) {
					// On failure, the loading page switches to state 3 only if no rows are shown
					// yet. The switch is posted to the main thread.
					MTUIUtils.runInMainThread(new Runnable() {
						@Override
						public void run() {
							if (mAdapter.getCount() == 0) {
								mPage.setState(3);
							}
						}
					});
				}
			}
			return mObj;
		}

		@Override
		public void onCallBackFinish(Object obj) {
			// Both spinners are stopped on every finish, including failures.
			mList.stopLoadMore();
			mList.stopRefresh();
			if (obj != null) {
				// isFirst is cleared even when obj is null, so only this model's first callback
				// can clear the list.
				if (isFirst) {
					mAdapter.clearList();
				}
				MTViewUtils.removeSelfFromParent(mPage);
				EvaluationList list = (EvaluationList) obj;
				mAdapter.addList(list.getData());
				mAdapter.notifyDataSetChanged();
				// An empty page marks the end. For example, if pages 1 and 2 hold rows and page 3
				// is empty, later load-more calls make no request.
				if (list.getData().size() == 0) {
					isLast = true;
				}
			}
			isFirst = false;
		}
	}
}
