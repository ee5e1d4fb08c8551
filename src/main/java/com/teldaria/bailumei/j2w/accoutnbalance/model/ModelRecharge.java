/*
 * Response to the recharge-info request: each data entry pairs a balance order, which
 * RechargePresenter keeps and hands to the payment calls, with card details, notices and the names
 * of the allowed payment ways.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

public class ModelRecharge extends BaseModel {

    public List<DataEntity> data;

    public static class DataEntity {

        public BalanceOrderEntity balanceOrder;
        public BalanceRechargeCardEntity balanceRechargeCard;
        public List<String> notices;
        /**
         * Names matched against the payWay strings built in RechargePresenter.initChoicePayWay;
         * names with no match are dropped.
         */
        public List<String> payWay;

        public static class BalanceOrderEntity {

            public int productId;
            public String rechargeOrderId;
            public int userId;
        }

        public static class BalanceRechargeCardEntity {

            public String amount;
            public String explain;
            public String productName;
            public String remark;
            public String saleName;
            public int productId;
        }
    }
}
