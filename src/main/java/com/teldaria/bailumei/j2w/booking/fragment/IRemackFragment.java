package com.teldaria.bailumei.j2w.booking.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

/**
 * 
 * @Title: IRemackFragment.java
 * @Description: 添加备注接口
 * 
 */
public interface IRemackFragment extends J2WIViewListFragment {
     
}
