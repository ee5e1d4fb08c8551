/*
 * Response for a user-info lookup: a list of entries, each holding a display name and a picture
 * string.
 */
package com.teldaria.bailumei.j2w.im.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 融云用户信息的返回：所请求用户的名称和头像
 */
public class BackClickListener extends BaseModel {

	public ArrayList<UserData> data = new ArrayList<UserData>();

	public static class UserData {
		public String name;
		public String pic;
	}
}
