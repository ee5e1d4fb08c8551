/*
 * Holds the name of the user's avatar image.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

import j2w.team.mvp.model.J2WModel;

public class ModelHeader extends J2WModel {
	/** 头像的 名称 */
	public String headPic;
}
