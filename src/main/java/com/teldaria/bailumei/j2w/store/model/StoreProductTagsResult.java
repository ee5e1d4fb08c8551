/*
 * Reply holding a store's project tags, each a tag id with a name.
 */
package com.teldaria.bailumei.j2w.store.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店项目标签
 */
public class StoreProductTagsResult extends BaseModel {
	/**
	 * StoreProjectPagePresenter hands this whole list to its view and treats an empty list as a
	 * store with nothing to show.
	 */
	public List<ProjectGroup.ProjectCategory> data = new ArrayList<>();

	/**
	 * Holds no fields of its own and only encloses ProjectCategory.
	 */
	public static class ProjectGroup {
		public static class ProjectCategory {
			public int tagId;
			public String name;
		}
	}
}
