/*
 * Minimal holder carrying only a tokenId string.
 */
package com.teldaria.bailumei.j2w.common.model;

public class ModelUserToken {

	public String tokenId;
}
