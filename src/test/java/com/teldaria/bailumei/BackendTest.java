package com.teldaria.bailumei;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.util.Map;

import stub.server.BackendServer;

/** A test class run against the backend stand-in: one server for the class, the app's server setting pointed at it. */
public abstract class BackendTest {

	protected static BackendServer server;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.start(0);
		System.setProperty("bailumei.server", server.url());
	}

	/** The stand-in's own handler of a route, for a test that changes its answer. */
	@SuppressWarnings("unchecked")
	protected static BackendServer.Handler served(String method, String path) throws Exception {
		Field exact = BackendServer.class.getDeclaredField("exact");
		exact.setAccessible(true);
		return ((Map<String, BackendServer.Handler>) exact.get(server)).get(method + " " + path);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}
}
