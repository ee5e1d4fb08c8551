package com.teldaria.bailumei.core.model;

/**
 * One place of a Baidu place search: name, address and position.
 */
public class AddressInfo {

	private String name;
	private String address;
	private Location location;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public Location getLocation() {
		return location;
	}

	public static class Location {
		private double lat;
		private double lng;

		public double getLat() {
			return lat;
		}

		public double getLng() {
			return lng;
		}
	}
}
