/*
 * Body of the suggestion-word request: the category to search in and the typed keyword.
 */
package com.teldaria.bailumei.j2w.store.model;

/**
 * 联想词请求体
 */
public class SuggestRequest {
	public int categoryId;
	public String keyword;
}
