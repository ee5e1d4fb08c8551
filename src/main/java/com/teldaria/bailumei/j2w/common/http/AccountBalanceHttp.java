/*
 * Declares the balance requests: reading the current balance, paging through its transaction
 * records, redeeming a code for money and starting a recharge, all under /open/balance paths.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelAccountBalance;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelExchangeCode;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelRecharge;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelTransactionRecord;
import com.teldaria.bailumei.j2w.accoutnbalance.model.RechargeParam;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

/**
 * @Description 余额网络请求
 */
public interface AccountBalanceHttp {

    /**
     * Takes no arguments, so the request carries no user id.
     */
    @GET("/open/balance/getMyBalance")
    public ModelAccountBalance getAccountBalance();

    /**
     * page and pageSize select one slice of the record list.
     */
    @GET("/open/balance/getMyBalanceRecord")
    public ModelTransactionRecord getTransactionRecord(@Query("page") int page,
                                                       @Query("pageSize") int pageSize);

    /**
     * The coupon argument is sent under the query name code.
     */
    @GET("/open/balance/exchange")
    public ModelExchangeCode ExchangeCode2Money(@Query("code") String coupon);

    /**
     * Sends RechargeParam as the request body.
     */
    @POST("/open/balance/recharge")
    public ModelRecharge getRechargeInfo(@Body RechargeParam param);
}
