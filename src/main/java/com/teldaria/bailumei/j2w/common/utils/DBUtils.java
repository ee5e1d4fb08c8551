/*
 * Wraps the greenDAO UserBeanDao for user records behind a lazily created singleton. getInstance
 * builds it on the first call from the application's DaoSession. The query, save and delete
 * methods then pass straight to the DAO, and saveLists batches many writes in one transaction.
 */
package com.teldaria.bailumei.j2w.common.utils;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.greendao.bean.UserBean;
import com.teldaria.bailumei.greendao.dao.DaoSession;
import com.teldaria.bailumei.greendao.dao.UserBeanDao;

import j2w.team.common.log.L;

import java.util.List;

public class DBUtils {
	private static final String TAG = DBUtils.class.getSimpleName();
	private DaoSession mDaoSession;
	private static DBUtils instance = null;

	private UserBeanDao userBeanDao;

	private DBUtils() {

	}
	/**
	 * The DaoSession is read only on the first call, so it must be ready by then or getUserBeanDao
	 * throws.
	 */
	public static DBUtils getInstance(){
		if (instance == null) {
			instance = new DBUtils();
			instance.mDaoSession = BailumeiApplication.getDaoSession();
			instance.userBeanDao = instance.mDaoSession.getUserBeanDao();
		}
		return instance;
	}
	public UserBeanDao getUserBeanDao(){
		return userBeanDao;
	}

	public UserBean queryById(long key) {
		return userBeanDao.load(Long.valueOf(key));
	}

	public List<UserBean> queryAll() {
		return userBeanDao.loadAll();
	}

	public List<UserBean> queryRaw(String where, String... params) {
		return userBeanDao.queryRaw(where, params);
	}

	/**
	 * insertOrReplace overwrites a row with the same key, so saving twice does not duplicate;
	 * returns the row id.
	 */
	public long save(UserBean note) {
		return userBeanDao.insertOrReplace(note);
	}

	public void saveLists(final List<UserBean> list) {
		if (list == null || list.isEmpty()) {
			return;
		}

		// runInTx wraps the loop in one transaction, so the writes commit together.
		userBeanDao.getSession().runInTx(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < list.size(); i++) {
					UserBean note = list.get(i);
					userBeanDao.insertOrReplace(note);
				}
			}
		});
	}
	public void deleteAll(){
		userBeanDao.deleteAll();
	}

	public void deleteById(long key){
		userBeanDao.deleteByKey(Long.valueOf(key));
		L.i(TAG, "delete");
	}

	public void delete(UserBean note){
		userBeanDao.delete(note);
	}

}
