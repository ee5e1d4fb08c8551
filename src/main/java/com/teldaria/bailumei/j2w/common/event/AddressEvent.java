/*
 * Declares an event that carries a selected address, whether it came from location, and an
 * operation status; the only status constant defined marks a deletion.
 */
package com.teldaria.bailumei.j2w.common.event;

import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import j2w.team.common.event.J2WEvent;

public class AddressEvent extends J2WEvent {

	/**
	 * 关于选择负责点的event类(选择完成后可直接添加该地址)
	 */
	public static class AddressSelect {
		/**负责点数据*/
		public BaseAddressModle addressInfo;
		/**是否是定位地址*/
		public boolean isLocationAddress;
		/**负责点状态(操作)*/
		public int addressStatus;
		/**删除某个负责点*/
		public static final int ADDRESS_SELECT_STATUS_DEL = 1;
	}
}
