/*
 * Binds SubConversationListActivity's views. inject finds the required title TextView, casts it
 * and stores it in the activity's field, then sets the left action bar view's click listener. A
 * missing view throws.
 */
package com.teldaria.bailumei.j2w.im;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class SubConversationListActivity$$ViewInjector<T extends SubConversationListActivity>
	implements ButterKnife.Injector<T>

{

	public SubConversationListActivity$$ViewInjector()
	{
	}

	@Override
	public void inject(ButterKnife.Finder finder, T subconversationlistactivity, Object obj)
	{
		View view = finder.findRequiredView(obj, android.R.id.title, "field 'title'");
		subconversationlistactivity.title = (TextView)finder.castView(view, android.R.id.title, "field 'title'");
		((View) finder.findRequiredView(obj, R.id.actionbar_left, "method 'onItemViewClick'")).setOnClickListener(new SubConversationListActivity$$ViewInjector$1(this, subconversationlistactivity));
	}

	@Override
	public void reset(T subconversationlistactivity)
	{
		// reset drops only the title reference; the click listener stays on its view.
		subconversationlistactivity.title = null;
	}

}
