/*
 * Store album model: photo groups, each with a type name and its photos as full and thumbnail
 * picture addresses.
 */
package com.teldaria.bailumei.j2w.store.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店相册，按分类分组
 */
public class StorePhotoData extends BaseModel {
	public List<PhotoGroup> data = new ArrayList<>();

	public static class PhotoGroup {
		public String typeName;
		/**
		 * Declared as ArrayList, which is Serializable, so the whole list can travel in a Bundle;
		 * StorePhotoListPresenter reads it back in that form.
		 */
		public ArrayList<StorePhoto> pics = new ArrayList<>();
	}

	public static class StorePhoto implements Serializable {
		public String pic;
		public String thumbnail;
	}
}
