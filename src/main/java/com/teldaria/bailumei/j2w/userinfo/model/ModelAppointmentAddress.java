/*
 * Appointment address response; AddressListPresenter reads only the first DataEntity and takes its
 * in-store and at-home address lists from it.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ModelAppointmentAddress extends BaseModel implements Serializable {
	
	public List<DataEntity> data;
	
	public static class DataEntity implements Serializable {
		/**
		 * 到店地址
		 */
		public List<BaseAddressModle> toShopAddress;
		
		/**
		 * 上门地址
		 */
		public List<BaseAddressModle> toDoorAddress;
		
		public int canToDoor;
		public int canToShop;
	}
	
}
