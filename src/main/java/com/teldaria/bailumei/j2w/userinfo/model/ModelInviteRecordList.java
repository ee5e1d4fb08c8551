/*
 * Invite history response with one ModelInviteRecord per invitation, giving inviter and invitee
 * ids, the invitation channel, the coupon type and amount, the time and a remark.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;

public class ModelInviteRecordList extends BaseModel {

	public ArrayList<ModelInviteRecord> data = new ArrayList<>();

	public class ModelInviteRecord extends J2WModel {
		/** 被邀请人电话 */
		public String inviteePhone;
		/** 邀请记录id */
		public long id;
		/** 优惠券种类，type */
		public int type;
		/** 邀请人 */
		public long inviter;
		/** 被邀请人id */
		public long invitee;
		/** 分享方式，1 - 邀请链接，2-通讯录 */
		public int inviteWay;
		/** 优惠券金额 */
		public int couponCount;
		/** 邀请时间 */
		public long ctime;
		/** 说明 */
		public String remark;
	}
}
