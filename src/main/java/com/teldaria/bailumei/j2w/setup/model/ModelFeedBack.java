/*
 * Feedback submission holding a phone number and a message, filled through setters only.
 */
package com.teldaria.bailumei.j2w.setup.model;

import j2w.team.mvp.model.J2WModel;

/**
 * 意见反馈提交内容
 */
public class ModelFeedBack extends J2WModel {

	/** 联系电话 */
	private String phone;
	/** 反馈内容 */
	private String message;

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
