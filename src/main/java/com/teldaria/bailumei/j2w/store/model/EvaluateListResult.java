/*
 * Response model for one page of store reviews; data starts as an empty list, so code reading it
 * before it is filled sees no items.
 */
package com.teldaria.bailumei.j2w.store.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店评价（分页）
 */
public class EvaluateListResult extends BaseModel {
	public List<EvaluateItem> data = new ArrayList<>();

	public static class EvaluateItem {
		public String userPhone;
		public String userPic;
		public float score;
		public String comment;
		public String serviceName;
		public String appraiseDateTime;
	}
}
