/*
 * Holds a single user name string.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

import j2w.team.mvp.model.J2WModel;

public class ModelUserName extends J2WModel {
	/** 用户名 */
	public String userName;
}
