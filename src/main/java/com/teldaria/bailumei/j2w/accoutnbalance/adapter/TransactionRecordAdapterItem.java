/*
 * Displays one transaction record row. init binds the three TextViews through ButterKnife, and
 * bindData copies the record's name, time and balance into them.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelTransactionRecord;

import j2w.team.mvp.adapter.J2WAdapterItem;

/**
 * 交易记录adapter
 */
public class TransactionRecordAdapterItem extends J2WAdapterItem<ModelTransactionRecord.DataEntity.RecordsEntity> {
  @InjectView(R.id.tv_name)
  TextView tv_name;

  @InjectView(R.id.tv_time)
  TextView tv_time;

  @InjectView(R.id.tv_balance)
  TextView tv_balance;


  @Override
  public int getItemLayout() {
    return R.layout.item_transactionrecord;
  }

  @Override
  public void init(View contentView) {
    ButterKnife.inject(this, contentView);
  }

  @Override
  public void bindData(ModelTransactionRecord.DataEntity.RecordsEntity recordsEntity, int position, int size) {
    // A null record, or a position outside 0..size-1, leaves the row's views untouched. For
    // example, position 5 with size 5 returns early, so a reused row keeps its old text.
    if (null == recordsEntity || position > size - 1 || position < 0) {
      return;
    }

    tv_name.setText(recordsEntity.name);
    tv_time.setText(recordsEntity.time);
    tv_balance.setText(recordsEntity.balance);

  }
}
