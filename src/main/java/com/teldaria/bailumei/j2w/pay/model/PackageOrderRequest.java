/*
 * Request body for creating a package order; it carries only the product id.
 */
package com.teldaria.bailumei.j2w.pay.model;

/**
 * 购买次卡：下单请求体
 */
public class PackageOrderRequest {
	public long productId;
}
