/*
 * One page of the transaction list: the first data entry carries the header balance values and the
 * records, each with balance, name and time as strings.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

public class ModelTransactionRecord extends BaseModel {

    public List<DataEntity> data;

    public static class DataEntity {

        public String isCold;
        public String coldInfo;
        public String myBalance;

        public List<RecordsEntity> records;

        public static class RecordsEntity {
            public String balance;
            public String name;
            public String time;
        }
    }
}
