package com.teldaria.bailumei.j2w.userinfo.model;

import com.teldaria.bailumei.j2w.login.model.AppConfig;

import j2w.team.modules.appconfig.J2WProperties;
import j2w.team.modules.appconfig.Property;

public class InvitationConfig extends J2WProperties {

	/** 邀请获得的优惠券价值 */
	@Property
	public int countInvitationCounponValue;

	/** 邀请的用户数 */
	@Property
	public int countInvitationUser;

	/**
	 * volatile so that the double-checked creation in getInstance never hands out a half-built
	 * instance.
	 */
	private static volatile InvitationConfig INVITATION_CONFIG;

	public static InvitationConfig getInstance() {
		if (INVITATION_CONFIG == null) {
			synchronized (InvitationConfig.class) {
				if (INVITATION_CONFIG == null) {
					// The store name is built from the user name at the first call, and later
					// calls reuse this instance until logout.
					INVITATION_CONFIG = new InvitationConfig("InvitationConfig" + AppConfig.getInstance().userName).load();
				}
			}
		}
		return INVITATION_CONFIG;
	}

	private InvitationConfig() {
	}

	public InvitationConfig(String configName) {
		super(configName);
	}

	@Override
	public String initTag() {
		return "InvitationConfig";
	}

	@Override
	public int initType() {
		// Values returned by initTag and initType must stay fixed, or stored counts will not be
		// read back.
		return 2;
	}

	public void saveInvitationCount(int countInvitationUser, int countInvitationCounponValue) {
		this.countInvitationUser = countInvitationUser;
		this.countInvitationCounponValue = countInvitationCounponValue;
		commit();
	}

	/**
	 * Zeroes both counts and commits them, then drops the cached instance.
	 */
	public void logout() {
		this.countInvitationUser = 0;
		this.countInvitationCounponValue = 0;
		commit();
		INVITATION_CONFIG = null;
	}

}
