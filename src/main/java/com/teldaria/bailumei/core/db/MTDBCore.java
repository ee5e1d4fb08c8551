/*
 * Names of the SQLite database file and its two tables.
 */
package com.teldaria.bailumei.core.db;

public interface MTDBCore {

	public static final String db_name = "mt.db";
	public static final String user_name = "mtuser";
	public static final String msg_count_name = "dtmsgcount";

}
