/*
 * Lists the account's transaction records with pull-to-refresh and load-more, above a balance
 * header. initData and onRefresh call the presenter's loadingData with false, and onLoad calls it
 * with true. The presenter answers through initTitleView, which colours the balance by the isCold
 * flag and shows the balance. It then runs initFootView, which compares the list's full height
 * with the screen space below the action bar and status bar. It shows the separate foot layout
 * when the list fits, and uses a list footer item when it does not.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.AccountBalanceActivity;
import com.teldaria.bailumei.j2w.accoutnbalance.adapter.TransactionRecordAdapterItem;
import com.teldaria.bailumei.j2w.accoutnbalance.presenter.ITransactionRecordPresenter;
import com.teldaria.bailumei.j2w.accoutnbalance.presenter.TransactionRecordPresenter;
import com.teldaria.bailumei.j2w.common.utils.Utils;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.Presenter;

@Presenter(TransactionRecordPresenter.class)
public class TransactionRecordFragment extends J2WPullListFragment<ITransactionRecordPresenter> implements ITransactionRecordFragment {

    @InjectView(R.id.tv_accoutmoney)
    TextView tv_accoutmoney;

    @InjectView(R.id.tv_unit)
    TextView tv_unit;

    @InjectView(R.id.tv_coldinfo)
    TextView tv_coldinfo;

    @InjectView(android.R.id.list)
    ListView mList;

    @InjectView(R.id.ll_footview)
    LinearLayout ll_footview;


    @Override
    public int layoutId() {
        return R.layout.fragment_transactionrecord;
    }
    @Override
    public int getHeaderLayout() {
        return R.layout.item_text_left;
    }

    public static TransactionRecordFragment getInstance() {
        TransactionRecordFragment transactionRecordFragment = new TransactionRecordFragment();
        return transactionRecordFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first load passes false, the same value onRefresh uses. Only onLoad passes true.
        getPresenter().loadingData(false);
    }

    @Override
    public void onRefresh() {
        getPresenter().loadingData(false);
    }

    @Override
    public void onLoad() {
        getPresenter().loadingData(true);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new TransactionRecordAdapterItem();
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("交易记录", 1);
    }

    @Override
    public void initTitleView(String coldInfo,String isCold,String myBalance) {

            // Switching on a String throws if isCold is null. Values other than "0" or "1" leave
            // the colours and the frozen-info text unchanged, but the balance is still set below.
            switch (isCold){
                case "0":
                    tv_accoutmoney.setTextColor(getResources().getColor(R.color.color_61c1bd));
                    tv_unit.setTextColor(getResources().getColor(R.color.color_61c1bd));
                    tv_coldinfo.setText(coldInfo);
                    break;
                case "1":
                    tv_accoutmoney.setTextColor(getResources().getColor(R.color.color_aaaaaa));
                    tv_unit.setTextColor(getResources().getColor(R.color.color_aaaaaa));
                    tv_coldinfo.setText(coldInfo);
                    break;
            }

        // The balance is set after the colour choice, and initFootView is called last so it
        // measures the list in its current state.
        tv_accoutmoney.setText(myBalance);
        initFootView();
    }
    /**
     * Casts the host to AccountBalanceActivity, so this fragment must run inside that activity.
     * Example: a 1920 px screen with 200 px of bars leaves 1720. A list totalling 1500 px shows
     * ll_footview and removes the footer item. A 1800 px list hides ll_footview and adds the
     * footer item instead.
     */
    public void initFootView(){
        AccountBalanceActivity accoutBalanceActivity = (AccountBalanceActivity) getActivity();
        int totalListViewHeight = Utils.getTotalHeightofListView(mList);
        int totalHeight = Utils.getScreenHeight(getActivity())-((AccountBalanceActivity) accoutBalanceActivity).getActionbarAndStatusHeight();
        // If the two heights are equal, the else branch runs, so the footer item is added.
        if(totalHeight>totalListViewHeight){
            ll_footview.setVisibility(View.VISIBLE);
            removeFooterItem();
        }else {
            ll_footview.setVisibility(View.GONE);
            addFooterItem();
        }
    }


}
