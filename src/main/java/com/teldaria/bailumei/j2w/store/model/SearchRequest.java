/*
 * Request body of the store and project search conditions, kept as public fields; toString joins
 * every field into one line of name=value pairs separated by spaces.
 */
package com.teldaria.bailumei.j2w.store.model;

/**
 * 门店/项目搜索条件（请求体），0 表示未选
 */
public class SearchRequest {
	public int categoryId;
	public int distanceId;
	public int cityId;
	public long districtLv1Id;
	public long districtLv2Id;
	public int priceId;
	public int serviceTypeId;
	public int sortId;
	public String keyword;
	public double lat;
	public double lng;

	@Override
	public String toString() {
		// A keyword left unset prints as the text null, because Java string concatenation turns a
		// null reference into that word.
		return "categoryId=" + categoryId + " distanceId=" + distanceId + " cityId=" + cityId + " districtLv1Id=" + districtLv1Id + " districtLv2Id=" + districtLv2Id + " priceId=" + priceId + " serviceTypeId=" + serviceTypeId + " sortId=" + sortId + " keyword=" + keyword + " lat=" + lat + " lng=" + lng;
	}
}
