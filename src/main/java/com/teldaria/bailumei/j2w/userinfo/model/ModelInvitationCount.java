/*
 * Invitation summary response. Each InvitationCount gives how many friends were invited, the
 * coupon value earned, the invite rules and the share channels on offer. Each ShareContent
 * describes one channel, and its invitationType is compared against the INVITATE_TYPE constants: 1
 * for the address book, 2 for a WeChat friend and 3 for moments.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;
import java.util.List;

public class ModelInvitationCount extends BaseModel {

	public ArrayList<InvitationCount> data = new ArrayList<>();

	public class InvitationCount extends J2WModel {
		/** 分享几个好友 */
		public int countInvitationUser;
		/** 分享成功后的金额 */
		public int countInvitationCounponValue;
		public ArrayList<ShareContent> invitationFashionVos = new ArrayList<>();
		/** 分享人 规则 */
		public List<String> inviteRules = new ArrayList<>();
	}

	public static class ShareContent extends J2WModel {
		/** 分享渠道 (类型) */
		public static int INVITATE_TYPE_ADDRESS_BOOK = 1;
		public static int INVITATE_TYPE_WEBCHAT = 2;
		public static int INVITATE_TYPE_WEBCHAT_MOMENT = 3;
		public static String ICON = "webChatIcon";
		/** 分享内容 */
		public String backup;
		/** 分享描述 */
		public String message;
		/** 分享链接地址 */
		public String url;
		/** 分享链接图标 */
		public String iconUrl;
		/** 分享渠道 (1、通讯录，2、微信好友，3、朋友圈) */
		public int invitationType;
	}
}
