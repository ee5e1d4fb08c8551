/*
 * Response to an exchange-code redemption; data is an untyped list that MyMoneyPresenter never
 * reads.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

public class ModelExchangeCode extends BaseModel {

    public List data;
}
