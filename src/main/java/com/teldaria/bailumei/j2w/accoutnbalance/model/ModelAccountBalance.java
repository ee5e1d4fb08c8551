/*
 * Response shape for the wallet balance request: a status-carrying base model whose data list
 * holds balance figures, notices and rechargeable cards, of which the presenters read only the
 * first entry.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ModelAccountBalance extends BaseModel {

    public List<DataEntity> data;

    /**
     * Serializable, as are its card entries, so AccountBalancePresenter can pass the whole entity
     * with its card list through a Bundle.
     */
    public static class DataEntity implements Serializable {

        public String isCold;
        public String myBalance;
        public String coldInfo;
        public String myBalanceExpire;
        public String faqUrl;
        public List<String> notices;

        public List<BalanceRechargeCardsEntity> balanceRechargeCards;

        public static class BalanceRechargeCardsEntity implements Serializable {
            public int productId;
            public String productName;
            public String title;
            public String remark;
            public String saleName;
        }
    }
}
