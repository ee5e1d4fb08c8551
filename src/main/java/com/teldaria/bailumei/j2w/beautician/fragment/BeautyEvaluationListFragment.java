/*
 * Lists the reviews of one beautician, with filter buttons for all, good and bad reviews plus
 * pull-to-refresh and load-more. getInstance stores the id and the two counts as arguments, and
 * initData passes them to the presenter. The presenter calls back setHeaderData, which labels the
 * buttons and loads the first page. The filter code in isOk is shared by the buttons, refresh,
 * load-more and the empty message, so each request uses the last chosen filter. Touches on the
 * list are reported as drag events.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.adapter.BeautyEvaluationListAdapter;
import com.teldaria.bailumei.j2w.beautician.presenter.BeautyEvaluationListPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.IBeautyEvaluationListPresenter;
import com.teldaria.bailumei.j2w.common.event.BeautyEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;

import j2w.team.common.widget.dragtoplayout.AttachUtil;
import j2w.team.common.widget.swipeRefresh.SwipeRefreshLayout;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(value = { BeautyEvaluationListPresenter.class })
public class BeautyEvaluationListFragment extends J2WPullListFragment<IBeautyEvaluationListPresenter> implements IBeautyEvaluationListFragment {

	@InjectView(R.id.tv_error)
	TextView tvError;
	@InjectView(R.id.tv_empty)
	@Optional
	TextView tv_empty;
	@InjectView(android.R.id.list)
	ListView listView;
	@InjectView(R.id.reload)
	ImageView reload;
	@InjectView(R.id.swipe_container)
	SwipeRefreshLayout swipeContainer;

	// Filter code: 0 for all reviews (the default), 1 for good and -1 for bad. onClick sets it
	// before it loads.
	private int isOk;

	@InjectView(R.id.all_num)
	RadioButton all_num;

	@InjectView(R.id.good_num)
	RadioButton good_num;

	@InjectView(R.id.bad_num)
	RadioButton bad_num;

	/**
	 * 初始化自己
	 * 
	 * @param id
	 * @param goodNum
	 * @param badNum
	 * @return
	 */
	public static BeautyEvaluationListFragment getInstance(long id, String goodNum, String badNum) {
		BeautyEvaluationListFragment beautyCommentListFragment = new BeautyEvaluationListFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("beautyId", id);
		bundle.putString("goodNum", goodNum);
		bundle.putString("badNum", badNum);
		beautyCommentListFragment.setArguments(bundle);
		return beautyCommentListFragment;
	}

	@Override
	public int layoutId() {
		return R.layout.fragment_evaluation_list;
	}

	@Override
	public int getHeaderLayout() {
		return R.layout.new_evaluation_list_header;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		focusDispatch();
		getPresenter().readData(getArguments());
	}

	// Posts a DragTopTouchEvent with AttachUtil.isAdapterViewAttach(listView) on every touch. It
	// returns false so the list still handles scrolling.
	private void focusDispatch() {
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				J2WHelper.eventPost(new BeautyEvent.DragTopTouchEvent(AttachUtil.isAdapterViewAttach(listView)));
				return false;
			}
		});
	}

	// The labels become, for example, "好评(12)" and "差评(3)". The first load always uses filter 0,
	// whatever isOk holds.
	@Override
	public void setHeaderData(String goodNum, String badNum) {
		good_num.setText("好评(" + goodNum + ")");
		bad_num.setText("差评(" + badNum + ")");
		getPresenter().loadEvaluationData(false, 0);
	}

	@Override
	public void showAndHideEmpty(boolean isShow) {
		if (isShow) {
			tv_empty.setVisibility(View.VISIBLE);
			if (isOk == -1) {
				tv_empty.setText("技师非常优秀没有差评哦");
			} else {
				tv_empty.setText("暂无数据");
			}
		} else {
			tv_empty.setVisibility(View.GONE);
		}
	}

	@Override
	public int fragmentErrorLayout() {
		return R.layout.new_layout_error_for_evaluation;
	}

	@Override
	public int fragmentEmptyLayout() {
		return R.layout.layout_beauty_empty;
	}

	// A refresh passes false and a load-more passes true; both reuse the current isOk, so paging
	// stays within the chosen filter.
	@Override
	public void onRefresh() {
		getPresenter().loadEvaluationData(false, isOk);

	}

	@Override
	public void onLoad() {
		getPresenter().loadEvaluationData(true, isOk);

	}

	@Override
	public J2WAdapterItem getJ2WAdapterItem() {
		return new BeautyEvaluationListAdapter(getContext());
	}

	// Each filter button stores its code in isOk first, so the load and any later empty message
	// see the new filter. It then shows loading and requests a fresh list with false. It sets all
	// three checked states itself so that exactly one button is checked.
	@Override
	@OnClick({ R.id.all_num, R.id.good_num, R.id.bad_num, R.id.reload })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_num:
			UmengUtils.uMengStatistics(getActivity(), "beautician_item", "评价全部");
			isOk = 0;
			showLoading();
			getPresenter().loadEvaluationData(false, isOk);
			all_num.setChecked(true);
			good_num.setChecked(false);
			bad_num.setChecked(false);
			break;
		case R.id.good_num:
			UmengUtils.uMengStatistics(getActivity(), "beautician_item", "评价好评");
			isOk = 1;
			showLoading();
			getPresenter().loadEvaluationData(false, isOk);
			all_num.setChecked(false);
			good_num.setChecked(true);
			bad_num.setChecked(false);
			break;
		case R.id.bad_num:
			UmengUtils.uMengStatistics(getActivity(), "beautician_item", "差评");
			isOk = -1;
			showLoading();
			getPresenter().loadEvaluationData(false, isOk);
			all_num.setChecked(false);
			good_num.setChecked(false);
			bad_num.setChecked(true);
			break;
		// Reload keeps the current filter and only repeats the fresh load.
		case R.id.reload:
			showLoading();
			getPresenter().loadEvaluationData(false, isOk);
			break;
		}
	}
}
