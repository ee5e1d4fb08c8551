package com.teldaria.bailumei.j2w.pay;

import j2w.team.mvp.J2WIViewABActivity;

/**
 * 支付页 View 接口
 */
public interface PayMoneyView extends J2WIViewABActivity {
}
