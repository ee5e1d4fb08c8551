/*
 * Hosts the feedback fragment under an action bar that has a back control and a visible submit
 * text. Submitting does not call the fragment directly. Instead it posts a
 * SetupEvent.OnFeedBackClick through J2WHelper's event bus, so the submit work is done by
 * whichever subscriber handles that event.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.SetupEvent;
import com.teldaria.bailumei.j2w.setup.fragment.FeedBackFragment;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;

public class FeedBackActivity extends J2WABActivity implements IFeedBackActivity{
	@InjectView(android.R.id.title)
	TextView title;
	@InjectView(R.id.actionbar_right_text)
	TextView actionbar_right_text;

	@Override
	public int actionBarLayoutID() {
		return R.layout.new_layout_title_left;
	}
	
	@Override
	public void setActionbarTitle(Object value, int code) {
		super.setActionbarTitle(value, code);
		title.setText(String.valueOf(value));
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		actionbar_right_text.setVisibility(View.VISIBLE);
		actionbar_right_text.setText("提交");
		// The fragment is committed under the tag "FeedBackFragment", which is the string to use
		// for finding it later.
		commitFragment(FeedBackFragment.getInstance(), "FeedBackFragment");
	}
	@OnClick({ R.id.actionbar_left, R.id.actionbar_right_text })
	public void onActionBarClick(View v) {
		// Both bound ids share this handler; any other id matches no case and does nothing.
		switch (v.getId()) {
		case R.id.actionbar_left:
			onBackPressed();
			break;
		case R.id.actionbar_right_text :
			SetupEvent.OnFeedBackClick feedBackClick = new SetupEvent.OnFeedBackClick();
			J2WHelper.eventPost(feedBackClick);
			break;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
	}
	
	
	

}
