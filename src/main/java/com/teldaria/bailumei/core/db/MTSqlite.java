/*
 * Singleton SQLiteOpenHelper holding a user table, a per-user message-count table and an in-memory
 * copy of the logged-in user. A user counts as logged in when its row has islogin=1. insertUser
 * and updateUser write that flag, and exitLogin clears it on all rows. getUser reads the first
 * flagged row once and serves that cached copy until exitLogin or updateUser replaces it. Message
 * counts are stored per user_id: a lookup decides between update and insert.
 */
package com.teldaria.bailumei.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.teldaria.bailumei.core.MTApplication;
import com.teldaria.bailumei.core.model.MsgCount;
import com.teldaria.bailumei.core.model.UserInfo;

public class MTSqlite extends SQLiteOpenHelper {
	/** 登录和退出登录状态 */
	public static final int STATELOGIN = 1;
	public static final int STATELOGOUT = 0;
	private static MTSqlite instance;

	/**
	 * Shared by every caller and volatile, so a write from one thread is seen by others. Null
	 * means logged out or not yet loaded, and getUser then queries the table.
	 */
	private static volatile UserInfo mUser;

	/**
	 * Synchronized so that concurrent first calls create only one helper.
	 */
	public static synchronized MTSqlite getInstance() {
		if (instance == null) {
			instance = new MTSqlite(MTApplication.getInstance());
		}
		return instance;
	}

	/**
	 * Each type fragment ends with a comma, so a column name and its type can be joined straight
	 * into the CREATE statement.
	 */
	private String INTEGER = " INTEGER,";
	private String VARCHAR = " varchar(100),";
	private String DOUBLE = " DOUBLE,";
	/** 字段名 */
	private String userId = "userId";
	private String lgCode = "lgCode";
	private String userName = "userName";
	private String nickName = "nickName";
	private String headPic = "headPic";
	private String phone = "phone";
	private String ctime = "ctime";
	private String utime = "utime";
	private String status = "status";
	private String bonusScore = "bonusScore";

	public MTSqlite(Context context) {
		// Version 3: raising this number runs onUpgrade, which rebuilds both tables empty.
		super(context, MTDBCore.db_name, null, 3);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		userTable(db);
		msgCountTable(db);
	}

	private void userTable(SQLiteDatabase db) {
		String table_id = "_id INTEGER PRIMARY KEY autoincrement,";
		String islogin = "islogin INTEGER";
		// islogin has no trailing comma, so it must stay the last column in this statement.
		db.execSQL("CREATE TABLE " + MTDBCore.user_name + " (" + table_id
				+ userId + INTEGER + lgCode + VARCHAR + userName + VARCHAR
				+ nickName + VARCHAR + phone + VARCHAR + headPic + VARCHAR
				+ ctime + VARCHAR + utime + VARCHAR + bonusScore + DOUBLE
				+ status + INTEGER + islogin + " );");
	}

	private void msgCountTable(SQLiteDatabase db) {
		String id = "_id INTEGER PRIMARY KEY autoincrement,";
		String user_id = "user_id INTEGER,";
		String phonecount = "phonecount INTEGER,";
		String msgcount = "msgcount INTEGER";
		db.execSQL("CREATE TABLE " + MTDBCore.msg_count_name + " (" + id
				+ user_id + phonecount + msgcount + " );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int currentVersion) {
		// Both tables are dropped whatever oldVersion is, so the stored users and counts are lost
		// on every upgrade.
		db.execSQL("DROP TABLE IF EXISTS " + MTDBCore.user_name);
		db.execSQL("DROP TABLE IF EXISTS " + MTDBCore.msg_count_name);
		onCreate(db);
	}

	public void insertUser(UserInfo user) {
		SQLiteDatabase db = getReadableDatabase();
		// userId is passed as text. SQLite converts it to a number when comparing it against the
		// INTEGER column.
		Cursor c = db.query(MTDBCore.user_name, null, "userId=?",
				new String[] { user.getUserId() + "" }, null, null, null);
		// If a row exists, updateUser marks it logged in and also caches this user. If not, a new
		// row is inserted with islogin=STATELOGIN, and the cached user stays as it was.
		if (c.moveToNext()) {
			updateUser(user, MTSqlite.STATELOGIN);
		} else {
			db = getWritableDatabase();
			ContentValues values = getUserValues(user);
			values.put("islogin", MTSqlite.STATELOGIN);
			db.insert(MTDBCore.user_name, null, values);
		}
		c.close();
	}

	/**
	 * islogin is left out, so each caller sets the login flag itself.
	 */
	private ContentValues getUserValues(UserInfo user) {
		ContentValues values = new ContentValues();
		values.put(userId, user.getUserId());
		values.put(userName, user.getUserName());
		values.put(nickName, user.getNickName());
		values.put(phone, user.getPhone());
		values.put(headPic, user.getHeadPic());
		values.put(ctime, user.getCtime());
		values.put(utime, user.getUtime());
		values.put(status, user.getStatus());
		values.put(bonusScore, user.getBonusScore());
		values.put(lgCode, user.getLgCode());
		return values;
	}

	/**
	 * Keyed on user_id: for example, a second call for user 7 overwrites the counts in that row
	 * instead of adding another row.
	 */
	public void insertMsgCount(MsgCount msg) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.query(MTDBCore.msg_count_name, null, "user_id=?",
				new String[] { msg.getUser_id() + "" }, null, null, null);
		if (c.moveToNext()) {
			updateMsgCount(msg);
		} else {
			db = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("user_id", msg.getUser_id());
			values.put("phonecount", msg.getNew_phone_friend_count());
			values.put("msgcount", msg.getNew_msg_count());
			db.insert(MTDBCore.msg_count_name, null, values);
		}
		c.close();
	}

	/**
	 * Returns null when the user has no row, so callers must handle a missing count.
	 */
	public MsgCount getMsgCount(int user_id) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.query(MTDBCore.msg_count_name, null, "user_id=?",
				new String[] { user_id + "" }, null, null, null);
		MsgCount msg = null;
		if (c.moveToNext()) {
			msg = new MsgCount();
			msg.setUser_id(c.getInt(c.getColumnIndex("user_id")));
			msg.setNew_phone_friend_count(c.getInt(c
					.getColumnIndex("phonecount")));
			msg.setNew_msg_count(c.getInt(c.getColumnIndex("msgcount")));
		}
		c.close();
		return msg;
	}

	/**
	 * user_id is written back with its own value, so only the two counts change.
	 */
	private void updateMsgCount(MsgCount msg) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user_id", msg.getUser_id());
		values.put("phonecount", msg.getNew_phone_friend_count());
		values.put("msgcount", msg.getNew_msg_count());
		db.update(MTDBCore.msg_count_name, values, "user_id=?",
				new String[] { msg.getUser_id() + "" });
	}

	/**
	 * Writes every user field plus the given flag (STATELOGIN or STATELOGOUT), then makes the
	 * passed object the cached user whatever the flag is.
	 */
	public void updateUser(UserInfo user, final int isLogin) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = getUserValues(user);
		values.put("islogin", isLogin);
		db.update(MTDBCore.user_name, values, "userId=?",
				new String[] { user.getUserId() + "" });
		mUser = user;
	}

	/**
	 * 用户是否登录
	 */
	public boolean isLogin() {
		// Goes through getUser, so a flagged row in the table is loaded into the cache.
		mUser = getUser();
		return mUser != null;
	}

	/**
	 * 获取用户信息
	 */
	public UserInfo getUser() {
		// Once a user is cached, the table is not read again until exitLogin clears the cache.
		if (mUser != null) {
			return mUser;
		}
		SQLiteDatabase db = getReadableDatabase();
		// If several rows have islogin=1, only the first row the cursor returns is used.
		Cursor c = db.query(MTDBCore.user_name, null, "islogin=?",
				new String[] { "1" }, null, null, null);
		if (c.moveToNext()) {
			// Filled before it is shared: HTTP calls read the cached user from other threads.
			UserInfo user = new UserInfo();
			// ctime and utime are not copied here, so a user loaded from the table lacks them.
			user.setUserId(c.getInt(c.getColumnIndex(userId)));
			user.setLgCode(c.getString(c.getColumnIndex(lgCode)));
			user.setNickName(c.getString(c.getColumnIndex(nickName)));
			user.setHeadPic(c.getString(c.getColumnIndex(headPic)));
			user.setUserName(c.getString(c.getColumnIndex(userName)));
			user.setPhone(c.getString(c.getColumnIndex(phone)));
			user.setStatus(c.getInt(c.getColumnIndex(status)));
			user.setBonusScore(c.getDouble(c.getColumnIndex(bonusScore)));
			mUser = user;
			c.close();
			return mUser;
		}
		c.close();
		return null;
	}

	public void exitLogin() {
		// One statement clears the flag on every logged-in row. Dropping the cache afterwards
		// makes the next getUser query the table again and return null.
		String sql = "update " + MTDBCore.user_name
				+ " set islogin=0 where islogin =1";
		SQLiteDatabase db = getReadableDatabase();
		db.execSQL(sql);
		mUser = null;
	}

}
