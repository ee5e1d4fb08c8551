/*
 * Server reply that carries a list of search words as plain strings.
 */
package com.teldaria.bailumei.j2w.store.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 热词/联想词
 */
public class SearchWordsResult extends BaseModel {
	/**
	 * Starts empty, so a freshly built result holds no words instead of null.
	 */
	public List<String> data = new ArrayList<>();
}
