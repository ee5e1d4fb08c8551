/*
 * Crash record that can only be filled, through one setter per field, because it has no getters.
 * user_id is a long, while time and every other field are strings, so the time arrives already
 * formatted as text.
 */
package com.teldaria.bailumei.core.model;

/**
 * A crash as MTExceptionHandler writes it to its log file.
 */
public class MTExceptionModel {

	private String client;
	private String device;
	private String message;
	private String os;
	private String time;
	private long user_id;
	private String version;

	public void setClient(String client) {
		this.client = client;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
