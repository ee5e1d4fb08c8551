package com.teldaria.bailumei.core.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

/**
 * The file upload reply: data[0] is the stored file's name.
 */
public class AvatarList extends BaseModel {

	private List<String> data;

	public List<String> getData() {
		return data;
	}
}
