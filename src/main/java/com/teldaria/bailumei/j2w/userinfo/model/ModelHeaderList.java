/*
 * Reply model of an avatar upload, holding its returned strings, readable through getData.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

/**
 * 头像上传返回：data 第一项为保存后的图片路径
 */
public class ModelHeaderList extends BaseModel {

	private List<String> data;

	public List<String> getData() {
		return data;
	}
}
