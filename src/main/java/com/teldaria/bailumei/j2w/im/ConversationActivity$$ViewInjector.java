/*
 * Binds ConversationActivity's views. inject looks up the title TextView and stores it in the
 * activity's field, then attaches a click listener to the action bar's left view. reset clears the
 * field again.
 */
package com.teldaria.bailumei.j2w.im;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class ConversationActivity$$ViewInjector<T extends ConversationActivity>
	implements ButterKnife.Injector<T>

{

	public ConversationActivity$$ViewInjector()
	{
	}

	@Override
	public void inject(ButterKnife.Finder finder, T conversationactivity, Object obj)
	{
		// Both lookups are required views, so a missing view throws instead of leaving the field
		// null.
		View view = finder.findRequiredView(obj, android.R.id.title, "field 'title'");
		conversationactivity.title = (TextView)finder.castView(view, android.R.id.title, "field 'title'");
		((View) finder.findRequiredView(obj, R.id.actionbar_left, "method 'onItemViewClick'")).setOnClickListener(new ConversationActivity$$ViewInjector$1(this, conversationactivity));
	}

	@Override
	public void reset(T conversationactivity)
	{
		// Only the title field is cleared; the click listener stays attached to its view.
		conversationactivity.title = null;
	}

}
