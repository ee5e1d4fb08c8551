/*
 * Result callback for a discussion lookup. On success it refreshes RongIM's discussion cache with
 * the returned discussion and logs its name under RongCloudEvent.TAG.
 */
package com.teldaria.bailumei.j2w.im.model;

import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

class RongCloudEvent$1 extends RongIMClient.ResultCallback<Discussion>

{
	final RongCloudEvent event;

	RongCloudEvent$1(RongCloudEvent rongcloudevent)
	{
		super();
		event = rongcloudevent;
	}

	/**
	 * Errors are ignored, leaving the cache unchanged.
	 */
	@Override
	public void onError(RongIMClient.ErrorCode errorcode)
	{
	}

	@Override
	public void onSuccess(Discussion discussion)
	{
		RongIM.getInstance().refreshDiscussionCache(discussion);
		Log.i(RongCloudEvent.TAG, (new StringBuilder()).append("------discussion.getName---").append(discussion.getName()).toString());
	}
}
