/*
 * Plain holder for one search-history string, with a getter and a setter.
 */
package com.teldaria.bailumei.j2w.greendao.bean;

/**
 * 一条搜索历史
 */
public class UserBean {
	private String search_history;

	public String getSearch_history() {
		return search_history;
	}

	public void setSearch_history(String search_history) {
		this.search_history = search_history;
	}
}
