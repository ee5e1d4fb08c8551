/*
 * Declares web-page events: an action-bar right-button event that holds a code, link, title and
 * share details, and a share event that wraps a goods share model from the web SDK.
 */
package com.teldaria.bailumei.j2w.common.event;

import com.youzan.sdk.model.goods.GoodsShareModel;

import j2w.team.common.event.J2WEvent;

public class WebEvent extends J2WEvent{

	public static class ActionBarRightEvent {
		public int code;
		public String url;
		public String title;
		public String shareIconUrl;
		public String shareSubTitle;
	}
	
	/**
	 * 页面分享
	 * */
	public static class MyShareEvent {

		public GoodsShareModel model;

		public MyShareEvent(GoodsShareModel model) {
			super();
			this.model = model;
		}
	}

}
