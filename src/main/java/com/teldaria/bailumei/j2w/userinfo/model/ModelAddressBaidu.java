/*
 * Reply model of a Baidu place search, exposing its results as a list of points of interest.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

import com.baidu.mapapi.search.core.PoiInfo;
import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

/**
 * 百度地点检索（place/v2/search）返回结果
 */
public class ModelAddressBaidu extends BaseModel {

	/**
	 * Readable from outside only through getResults; no setter is declared.
	 */
	private List<PoiInfo> results;

	public List<PoiInfo> getResults() {
		return results;
	}
}
