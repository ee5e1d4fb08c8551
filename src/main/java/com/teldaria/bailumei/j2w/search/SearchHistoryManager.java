/*
 * Keeps the search history as one persisted list shared through a single instance; every change is
 * written back at once with commit.
 */
package com.teldaria.bailumei.j2w.search;

import com.teldaria.bailumei.j2w.greendao.bean.UserBean;

import j2w.team.modules.appconfig.J2WProperties;
import j2w.team.modules.appconfig.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史（先加入的在前），存于本地配置
 */
public class SearchHistoryManager extends J2WProperties {

	private static SearchHistoryManager instance;

	@Property
	public ArrayList<UserBean> histories = new ArrayList<>();

	/**
	 * Synchronized, so concurrent first calls create and load only one instance.
	 */
	public static synchronized SearchHistoryManager getInstance() {
		if (instance == null) {
			instance = new SearchHistoryManager().load();
		}
		return instance;
	}

	/**
	 * 返回副本，调用方可自行倒序
	 */
	public List<UserBean> getHistory() {
		return new ArrayList<>(histories);
	}

	public void addHistory(UserBean bean) {
		// Appends to the end; duplicates are not filtered.
		histories.add(bean);
		commit();
	}

	public void removeHistory(UserBean bean) {
		// Removes only the first entry equal to bean, by equals.
		histories.remove(bean);
		commit();
	}

	public void clearHistory() {
		histories.clear();
		commit();
	}

	@Override
	public String initTag() {
		// Storage key under which the list is saved.
		return "SearchHistory";
	}

	@Override
	public int initType() {
		return 2;
	}
}
