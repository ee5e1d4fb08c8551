/*
 * Declares setup events for a successfully added address, a choice of picture source, and a
 * feedback click.
 */
package com.teldaria.bailumei.j2w.common.event;

import j2w.team.common.event.J2WEvent;

public class SetupEvent extends J2WEvent {

	/**
	 * 完成
	 * */
	public static class OnAddAddressSuccess {
	}

	public static class OnClickChoicePicture {
		public static final int CHOICECAMERA = 0;
		public static final int CHOICEALUMB = 1;
		/**
		 * Holds CHOICECAMERA (0) or CHOICEALUMB (1); if nothing assigns it, it stays 0, the
		 * camera.
		 */
		public int type;
	}
	
	/**
	 * 意见反馈
	 * */
	public static class OnFeedBackClick {
	}

}
