/*
 * Gathers the event types for the home flow: address changes, data-load completion, requests to
 * load each main fragment, login and logout, and popup display. Most are empty markers whose type
 * alone is the message. The rest carry a value that is set in the constructor or assigned
 * directly.
 */
package com.teldaria.bailumei.j2w.common.event;

import com.teldaria.bailumei.j2w.home.model.ModelHome;

import j2w.team.common.event.J2WEvent;

import java.io.File;

public class HomeEvent extends J2WEvent {

	
	/**
	 * 地址改变
	 * */
	public static class AddressChange{
		public String addresss;

		public AddressChange(String addresss) {
			super();
			this.addresss = addresss;
		}
	}

	/**
	 * 获取数据成功
	 * */
	public static class MainDataLoadingComplete {

	}

	/**
	 * 接到美容列表的通知
	 * */
	public static class LoadBeautyList {

		public boolean reCheckAddress = false;

		/**
		 * Only reCheckAddress is kept on the event.
		 */
		public LoadBeautyList(int categoryId, boolean reCheckAddress) {
			super();
			this.reCheckAddress = reCheckAddress;
		}

	}

	/**
	 * 接到首页的通知
	 * */
	public static class LoadHomeFragment {

	}

	/**
	 * 接到我的信息列表的通知
	 * */
	public static class LoadMyInfoFragment {

	}

	/**
	 * 接到订单列表的通知
	 * */
	public static class LoadOrderFragment {

	}

	/**
	 * 接到美容列表的通知
	 * */
	public static class LoadBeautyListFragment {
		/**
		 * No constructor sets categoryId, so a sender assigns it after creating the event;
		 * otherwise it stays 0.
		 */
		public int categoryId;
	}

	/**
	 * 接到商街列表的通知
	 * */
	public static class LoadBusinessFragment {

	}

	/**
	 * 有赞登陆成功——加载商街列表
	 * */
	public static class LoadYouZanLoginInfoComp {

	}

	/**
	 * 登陆
	 * */
	public static class LoginEvent {

	}

	/**
	 * 注销
	 * */
	public static class LogoutEvent {

	}

	/**
	 * 控制主页弹出信息显示
	 * */
	public static class ShowPopwindowEvent {
		public File file;
		public ModelHome.AtUpShowVoEntity atUpShowVoEntity;
		
		public ShowPopwindowEvent(File file , ModelHome.AtUpShowVoEntity atUpShowVoEntity) {
			super();
			this.file = file;
			this.atUpShowVoEntity = atUpShowVoEntity;
		}
	}
	
	/**
	 * 控制主页弹出信息显示
	 * */
	public static class AtUpShowVo {
	}

}
