/*
 * Holds one evaluation record as a plain serializable bean: the ids that tie it to a user, a
 * beautician and an order, three separate scores, a free-text comment, a creation time, and the
 * reviewer's phone and head picture. No method checks or derives a value. Each getter returns
 * exactly what its setter last stored, and unset fields keep Java defaults (0, 0.0 or null).
 */
package com.teldaria.bailumei.core.model;

import java.io.Serializable;

public class EvaluationInfo implements Serializable{
	
	/**
	 * One of three independent scores; the class keeps no average or total of attiScore,
	 * ktimeScore and proScore.
	 */
	private double attiScore;
	
	private int beauticianId;
	private String comment;
	private long ctime;
	private int id;
	/**
	 * Kept as an int rather than a boolean, so the setter accepts any value.
	 */
	private int isOk;
	private double ktimeScore;
	private String orderId;
	private double proScore;
	private int userId;
	private String userHeadPic;
    private String userPhone;
    
	public String getuserHeadPic() {
		return userHeadPic;
	}
	public void setuserHeadPic(String userHeadPic) {
		this.userHeadPic = userHeadPic;
	}
	
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public double getAttiScore() {
		return attiScore;
	}
	public void setAttiScore(double attiScore) {
		this.attiScore = attiScore;
	}
	public int getBeauticianId() {
		return beauticianId;
	}
	public void setBeauticianId(int beauticianId) {
		this.beauticianId = beauticianId;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public long getCtime() {
		return ctime;
	}
	public void setCtime(long ctime) {
		this.ctime = ctime;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIsOk() {
		return isOk;
	}
	public void setIsOk(int isOk) {
		this.isOk = isOk;
	}
	public double getKtimeScore() {
		return ktimeScore;
	}
	public void setKtimeScore(double ktimeScore) {
		this.ktimeScore = ktimeScore;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public double getProScore() {
		return proScore;
	}
	public void setProScore(double proScore) {
		this.proScore = proScore;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
