/*
 * Phone contact row with its pinyin, a selection flag and a first-row-of-initial marker.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

import j2w.team.mvp.model.J2WModel;

public class ModelContact extends J2WModel {

	public String name;
	public String phoneNameber;
	public String pinyin;
	/**
	 * 该联系人是否被选择设置
	 */
	public boolean isChecked;
	/**
	 * 该联系人是不是首字母所在item
	 */
	public boolean isTitle;
	
}
