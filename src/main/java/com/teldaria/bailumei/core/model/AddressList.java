package com.teldaria.bailumei.core.model;

import java.util.List;

/**
 * The Baidu place search reply: the places found.
 */
public class AddressList {

	private List<AddressInfo> results;

	public List<AddressInfo> getResults() {
		return results;
	}
}
