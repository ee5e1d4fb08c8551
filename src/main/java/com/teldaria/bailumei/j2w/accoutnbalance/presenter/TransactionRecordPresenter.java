/*
 * Loads the transaction list on a background thread in two modes sharing the page field: a refresh
 * resets to page 1 and replaces the list, while a load-more asks for page + 1 and appends. Both
 * modes also refresh the title with the balance values from the first data entry, and a failed
 * status goes to showFaileMsg.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.presenter;

import com.teldaria.bailumei.j2w.accoutnbalance.fragment.ITransactionRecordFragment;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelTransactionRecord;
import com.teldaria.bailumei.j2w.common.http.AccountBalanceHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.List;

/**
 * Transaction list paged 20 at a time; page holds the last page loaded.
 */
public class TransactionRecordPresenter extends BailumeiPresenter<ITransactionRecordFragment> implements ITransactionRecordPresenter {

    private int page = 1;
    private int pageSize = 20;

    @Background
    @Override
    public void loadingData(boolean isLoadingMore) {

        AccountBalanceHttp http = J2WHelper.initRestAdapter().create(AccountBalanceHttp.class);

        if (isLoadingMore) {
            // page advances only once the next page has been loaded.
            ModelTransactionRecord modelTransactionRecord = http.getTransactionRecord(page + 1, pageSize);
            if (modelTransactionRecord != null) {
                if (modelTransactionRecord.status == 0) {
                    ModelTransactionRecord.DataEntity dataEntity = modelTransactionRecord.data.get(0);
                    List<ModelTransactionRecord.DataEntity.RecordsEntity> list = dataEntity.records;
                    // 分页
                    page += 1;
                    paging(modelTransactionRecord);
                    getView().addData(list);
                    getView().initTitleView(dataEntity.coldInfo, dataEntity.isCold, dataEntity.myBalance);
                } else {
                    showFaileMsg(modelTransactionRecord);
                }
            }
        } else {
            // Reset before the request, so a failed refresh still leaves page at 1.
            page = 1;
            ModelTransactionRecord modelTransactionRecord = http.getTransactionRecord(page, pageSize);
            if (modelTransactionRecord != null) {
                if (modelTransactionRecord.status == 0) {
                    ModelTransactionRecord.DataEntity dataEntity = modelTransactionRecord.data.get(0);
                    List<ModelTransactionRecord.DataEntity.RecordsEntity> list = dataEntity.records;
                    // 分页
                    pagingFootViewBottom(modelTransactionRecord);
                    // With no records setData is skipped, so content is shown and the refresh
                    // indicator stopped here directly.
                    if(list.size() < 1){
                        getView().showContent();
                        getView().setRefreshing(false);
                    }else{
                        getView().setData(list);
                    }
                    getView().initTitleView(dataEntity.coldInfo, dataEntity.isCold, dataEntity.myBalance);
                } else {
                    showFaileMsg(modelTransactionRecord);
                }
            }
        }
    }
}
