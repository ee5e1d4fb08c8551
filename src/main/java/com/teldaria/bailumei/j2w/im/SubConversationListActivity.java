/*
 * Activity for the sub aggregated conversation list. Its layout and action bar are chosen by
 * resource id, initData sets a fixed title, and the left action bar button closes the activity.
 */
package com.teldaria.bailumei.j2w.im;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.J2WIViewABActivity;

/**
 * @Description: 子聚合会话列表
 */
public class SubConversationListActivity extends J2WABActivity implements J2WIViewABActivity{
	
	@InjectView(android.R.id.title) TextView    title;
	
	@Override
	public int layoutId() {
		return R.layout.layout_conversation_sublist;
	}

	@Override
	public int actionBarLayoutID() {
		return R.layout.new_layout_title_left;
	}

	@Override
	public void initData(Bundle arg0) {
		super.initData(arg0);
		// The injected title view must already be bound when this runs.
		title.setText("聚合会话列表");
	}

	@OnClick(R.id.actionbar_left)
	public void onItemViewClick(View view){
		// Only the left action bar id closes the screen.
		switch (view.getId()) {
		case R.id.actionbar_left:
			activityFinish();
			break;
		}
	}
}
