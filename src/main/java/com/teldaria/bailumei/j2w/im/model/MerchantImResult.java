/*
 * Holds a merchant conversation target, the merchant's IM id and display name, both set once by
 * the constructor.
 */
package com.teldaria.bailumei.j2w.im.model;

/**
 * 与商户的会话对象
 */
public class MerchantImResult {

	public static class ImChatInfo {
		public String imMerchantId;
		public String merchantName;

		public ImChatInfo(String imMerchantId, String merchantName) {
			this.imMerchantId = imMerchantId;
			this.merchantName = merchantName;
		}
	}
}
