/*
 * Declares two empty marker events that ask for navigation to the balance screen or the detail
 * screen.
 */
package com.teldaria.bailumei.j2w.common.event;

import j2w.team.common.event.J2WEvent;

public class IntentToEvent extends J2WEvent{

	/**
	 * 跳转到余额
	 * */
	public static class intent2AccoutBalance {

	}
	
	/**
	 * 跳转到详情
	 * */
	public static class intentToDetail {

	}

}
