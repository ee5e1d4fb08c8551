/*
 * Payload uploaded by BailumeiPresenter.methodCodingError describing an exception caught in the
 * client.
 */
package com.teldaria.bailumei.j2w.common.model;

import j2w.team.mvp.model.J2WModel;

/**
 * 
 * @description 客户端捕获的异常
 */
public class ModelError extends J2WModel {

	public long userId;
	public String exceptionType;
	public String exceptionMethodName;
	public String exceptionMsg;

}
