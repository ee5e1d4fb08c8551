package com.teldaria.bailumei.j2w.booking.fragment;

/**
 * 
 * @Title: IBookingFragment.java
 * @Description: 选择章节接口
 * 
 */
public interface IBookingFragment {

}
