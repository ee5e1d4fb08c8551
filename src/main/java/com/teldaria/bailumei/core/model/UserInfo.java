/*
 * Accessor layer over the login User: each getter and setter reads or writes the inherited field
 * of the same name directly, with no checks or conversion. ctime and utime can only be read here,
 * while the other fields can be both read and set.
 */
package com.teldaria.bailumei.core.model;

import com.teldaria.bailumei.j2w.login.model.User;

/**
 * The signed-in user as the MT classes keep it (MTSqlite): the login reply's User, read and set
 * through accessors.
 */
public class UserInfo extends User {

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getLgCode() {
		return lgCode;
	}

	public void setLgCode(String lgCode) {
		this.lgCode = lgCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public long getCtime() {
		return ctime;
	}

	public long getUtime() {
		return utime;
	}

	/**
	 * status and bonusScore are stored exactly as given, and no range is enforced on either value.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public double getBonusScore() {
		return bonusScore;
	}

	public void setBonusScore(double bonusScore) {
		this.bonusScore = bonusScore;
	}
}
