/*
 * Request body for the recharge-info call, filled from the Bundle's product id and the userId held
 * by UserConfig.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.model;

public class RechargeParam {

    public Long userId;
    public int productId;
}
