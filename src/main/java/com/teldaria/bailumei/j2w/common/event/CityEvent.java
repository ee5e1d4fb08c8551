/*
 * Defines events that show or hide a city title and a city error notice; the error event also
 * carries message text.
 */
package com.teldaria.bailumei.j2w.common.event;

import j2w.team.common.event.J2WEvent;

public class CityEvent extends J2WEvent{

	/**
	 * 是否显示城市标题
	 * */
	public static class CityTitleShowAndHideEvent {
		public boolean isShowAndHide;
		public CityTitleShowAndHideEvent(boolean isShowAndHide) {
			super();
			this.isShowAndHide = isShowAndHide;
		}
		
	}
	
	/**
	 * 是否显示城市错误提示
	 * */
	public static class CityErrorEvent {
		public boolean isShowAndHide;
		public String errorText;
		public CityErrorEvent(boolean isShowAndHide) {
			// The one-argument form passes an empty message rather than leaving errorText null.
			this(isShowAndHide, "");
		}
		public CityErrorEvent(boolean isShowAndHide, String errorText) {
			super();
			this.isShowAndHide = isShowAndHide;
			this.errorText = errorText;
		}
	}

}
