/*
 * Holds two album photos for one grid row; both slots start as non-null empty objects.
 */
package com.teldaria.bailumei.j2w.store.model;

/**
 * 相册一行两张图
 */
public class PhotoRow {
	public PhotoSlot photoLeft = new PhotoSlot();
	public PhotoSlot photoRight = new PhotoSlot();

	public static class PhotoSlot {
		public String imageUrl;
		public int currentConut;
		public int totalCount;
	}
}
