/*
 * View contract for the beautician screen, adding a setter for its address text.
 */
package com.teldaria.bailumei.j2w.beautician;

import j2w.team.mvp.J2WIViewABActivity;

/**
 * Description: 美容师
 * 
 */
public interface IBeauticianActivity extends J2WIViewABActivity {

    public void setTitleAddress(String value);
}
