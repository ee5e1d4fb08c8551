/*
 * Order record posted when a booking is made. AppointmentList4ProductPresenter fills the booking
 * day and hour, the contact fields, both coordinate pairs, orderFrom, rmark and itemVos. It then
 * sends the object to the server.
 */
package com.teldaria.bailumei.j2w.booking.model;

import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.model.J2WModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class ModelOrder extends J2WModel {

	public String id;
	public BigDecimal money;
	public BigDecimal payMoney;
	public BigDecimal obligationMoney;
	public BigDecimal hardCost;
	public BigDecimal realMoney;
	public BigDecimal couponMoney;
	public Integer minutes;
	public Short bookingHour;
	public Long userId;
	/**
	 * Epoch milliseconds of the booking day parsed from a "yyyy-MM-dd" string in the default time
	 * zone; it stays 0 if that parse fails.
	 */
	public long bookingDate;
	public String userName;
	public String userPhone;
	public String userAddress;
	/**
	 * ulat/ulng hold the address coordinates; clat/clng are copied unchanged from the caller's
	 * arguments.
	 */
	public double ulat;
	public double ulng;
	public double clat;
	public double clng;
	public Long beauticianId;
	public String beauticianName;
	public String beauticianPhone;
	public String beauticianHpic;
	public Short status;
	public short bstatus;
	public Date btime;
	public Date ctime;
	public String rmark;
	public String payId;
	public Date utime;
	public String appointmentPhone;
	public String appointmentName;
	public String orderFrom;
	public BigDecimal blat;
	public BigDecimal blng;
	public int appraiseStatus;
	public String blocation;
	public String userHpic;
	
	/**
	 * Holds the product entries themselves, not ids; the presenter assigns the caller's list
	 * without copying it.
	 */
	public ArrayList<ModelProduct.Datum> itemVos;
}
