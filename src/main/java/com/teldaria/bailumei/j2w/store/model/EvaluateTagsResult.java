/*
 * Response model listing a store's review tags, each an id with display name; data starts empty.
 */
package com.teldaria.bailumei.j2w.store.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店评价标签
 */
public class EvaluateTagsResult extends BaseModel {
	public List<AppraiseTag> data = new ArrayList<>();

	public static class AppraiseTag {
		public int appraiseTagId;
		public String appraiseTagName;
	}
}
