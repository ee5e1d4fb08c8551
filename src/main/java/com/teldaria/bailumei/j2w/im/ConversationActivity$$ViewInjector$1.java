/*
 * Click listener that forwards a click on the action bar's left view to
 * ConversationActivity.onItemViewClick. Its debouncing base class drops rapid repeat clicks before
 * doClick runs.
 */
package com.teldaria.bailumei.j2w.im;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConversationActivity$$ViewInjector$1 extends DebouncingOnClickListener

{
	final ConversationActivity$$ViewInjector injector;
	final ConversationActivity target;

	ConversationActivity$$ViewInjector$1(ConversationActivity$$ViewInjector viewinjector, ConversationActivity conversationactivity)
	{
		super();
		injector = viewinjector;
		target = conversationactivity;
	}

	@Override
	public void doClick(View view)
	{
		target.onItemViewClick(view);
	}
}
