/*
 * Event group whose only member carries an unread message count as a public int set by its
 * constructor.
 */
package com.teldaria.bailumei.j2w.common.event;

import j2w.team.common.event.J2WEvent;

/**
 * 融云未读消息数变化的事件
 */
public class LoginEvents extends J2WEvent {

	public static class MessageCountEvent {
		public int count;

		public MessageCountEvent(int count) {
			this.count = count;
		}
	}
}
