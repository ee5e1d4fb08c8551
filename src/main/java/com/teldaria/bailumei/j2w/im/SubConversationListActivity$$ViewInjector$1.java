/*
 * Click listener that passes a click on the action bar's left view to
 * SubConversationListActivity.onItemViewClick. Its base class filters rapid repeat clicks before
 * doClick is called.
 */
package com.teldaria.bailumei.j2w.im;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubConversationListActivity$$ViewInjector$1 extends DebouncingOnClickListener

{
	final SubConversationListActivity$$ViewInjector injector;
	final SubConversationListActivity target;

	SubConversationListActivity$$ViewInjector$1(SubConversationListActivity$$ViewInjector viewinjector, SubConversationListActivity subconversationlistactivity)
	{
		super();
		injector = viewinjector;
		target = subconversationlistactivity;
	}

	@Override
	public void doClick(View view)
	{
		target.onItemViewClick(view);
	}
}
