package com.teldaria.bailumei.core.exception;

import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;

/**
 * A failed MT request: a code and a message, both string resources.
 */
public class MTException extends Exception {

	private final int msgRes;

	public MTException(int codeRes, int msgRes) {
		super(MTUIUtils.getString(msgRes));
		this.msgRes = msgRes;
	}

	public String getMsg() {
		return MTUIUtils.getString(msgRes);
	}
}
