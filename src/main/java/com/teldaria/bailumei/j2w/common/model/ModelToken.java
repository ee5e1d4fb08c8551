/*
 * Push-token upload body. ubId is left unset when the user is not logged in.
 */
package com.teldaria.bailumei.j2w.common.model;

import j2w.team.mvp.model.J2WModel;

public class ModelToken extends J2WModel{

	public String ubId;
	public String tokenId;
	public String userType;
}
