/*
 * Base list adapter backed by mList: addList appends and ignores null, clearList empties the list,
 * and the count, items and ids all come from mList. Neither method calls notifyDataSetChanged, so
 * callers must call it after changing the list.
 */
package com.teldaria.bailumei.core;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mList; subclasses make the rows.
 */
public abstract class MTBaseAdapter<T> extends BaseAdapter {

	protected List<T> mList = new ArrayList<T>();

	public void addList(List<T> list) {
		if (list != null) {
			mList.addAll(list);
		}
	}

	public void clearList() {
		mList.clear();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the row position, so it is not stable across changes to the list.
		return position;
	}
}
