package com.teldaria.bailumei.core.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

/**
 * The login and registration reply (as login/model/ModelUser): data[0] holds the session code and
 * the user.
 */
public class LoginModel extends BaseModel {

	private List<Login> data;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public List<Login> getData() {
		return data;
	}

	public static class Login {
		private String lgCode;
		private UserInfo user;

		public String getLgCode() {
			return lgCode;
		}

		public UserInfo getUser() {
			return user;
		}
	}
}
