/*
 * Request body carrying phone and password for the login call.
 */
package com.teldaria.bailumei.j2w.common.model;

/**
 * 
 * @description 登录参数
 */
public class ModelLogin extends BaseModel {

	public String phone;
	public String password;
	
}
