package com.teldaria.bailumei;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stub.server.BackendServer;

/** A test class run against the backend stand-in: one server for the class, the app's server setting pointed at it. */
public abstract class BackendTest {

	protected static BackendServer server;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.start(0);
		System.setProperty("bailumei.server", server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}
}
