/*
 * Shows a recharge screen. The presenter loads data for the product id kept in the arguments and
 * calls back into initHeaderAndFooter to fill the amount, explanation, pay button and notices,
 * while the list rows are payment methods. The chosen method sits in chooesModelPay: the adapter
 * item first supplies it through setPosition, and row taps then change it. Tapping the pay view
 * asks the presenter to recharge with that method's payWay. A WeChat payment event, or the
 * presenter calling intent2AccountBalanceActivity, ends a RechargeActivity host and posts an event
 * to open the account balance screen.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.RechargeActivity;
import com.teldaria.bailumei.j2w.accoutnbalance.adapter.RechargeAdapterItem;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelRecharge;
import com.teldaria.bailumei.j2w.accoutnbalance.presenter.IRechargePresenter;
import com.teldaria.bailumei.j2w.accoutnbalance.presenter.RechargePresenter;
import com.teldaria.bailumei.j2w.common.event.IntentToEvent;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.model.ModelPay;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

@Presenter(RechargePresenter.class)
public class RechargeFragment extends J2WListFragment<IRechargePresenter> implements IRechargeFragment,RechargeAdapterItem.IMyInterface {

    @InjectView(R.id.tv_inputmoney)
    TextView tv_inputmoney;

    @InjectView(R.id.tv_desc)
    TextView tv_desc;

    @InjectView(R.id.tv_ok)
    TextView tv_ok;

    @InjectView(R.id.tv_foot)
    TextView tv_foot;


    /**
     * Currently selected payment method, with isCheck true. It must be set through setPosition
     * before onItemClick or clickView run, since both dereference it.
     */
    ModelPay chooesModelPay;
    @Override
    public int layoutId() {
        return R.layout.layout_rechargefragment;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.item_text;
    }
    /**
     * The product id travels in the arguments bundle under "productId", so it survives fragment
     * re-creation; initData hands the whole bundle to the presenter.
     */
    public static RechargeFragment getInstance(int productId){
        Bundle mBundle = new Bundle();
        mBundle.putInt("productId",productId);
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getPresenter().loadingData(getArguments());
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("充值",1);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new RechargeAdapterItem(this);
    }

    /**
     * Called by RechargeAdapterItem through IMyInterface, which is how the initial selection
     * reaches this fragment.
     */
    @Override
    public void setPosition(ModelPay modelPay) {
        chooesModelPay = modelPay;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        List<ModelPay> data = getData();
        // Only positions from 0 to size-1 pass this check. Footer or out-of-range taps and a null
        // list are ignored.
        if(data!=null&&data.size()>=position&&position>=0&&position<=data.size()-1){
            ModelPay modelPay = data.get(position);
            // Tapping the row that is already selected, with an equal payWay, changes nothing.
            // Otherwise the old row is unchecked, the new one is checked, and its state is saved
            // as the preferred pay way before the list redraws.
            if(!chooesModelPay.payWay.equals(modelPay.payWay)){
                chooesModelPay.isCheck = false;
                chooesModelPay = modelPay;
                chooesModelPay.isCheck = true;
                UserConfig.getInstance().setPayWay(chooesModelPay.state);
                updateAdapter();
            }
        }
    }

    @OnClick({R.id.tv_ok})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.tv_ok:
                // Only the current payWay is sent; the amount is not passed from here.
                getPresenter().rechargeMoney(chooesModelPay.payWay);
                break;
        }
    }


    @Override
    public void initHeaderAndFooter(ModelRecharge.DataEntity dataEntity) {
        ModelRecharge.DataEntity.BalanceRechargeCardEntity balanceRechargeCard = dataEntity.balanceRechargeCard;
        List<String> notices = dataEntity.notices;
        initHeader(balanceRechargeCard);
        initFooter(notices);
    }

    /**
     * Joins the notices with newlines and no trailing break: ["a","b","c"] becomes "a\nb\nc". An
     * empty list leaves the footer text empty.
     */
    private void initFooter(List<String> notices) {
        String desc = "";
        for (int x = 0;x<notices.size();x++){
            if(x==notices.size()-1){
                desc += notices.get(x);
            }else {
                desc += notices.get(x)+"\n";
            }
        }
        tv_foot.setText(desc);
    }

    private void initHeader(ModelRecharge.DataEntity.BalanceRechargeCardEntity balanceRechargeCard) {
        // The header and the pay button both show the card amount followed by the yuan unit; the
        // button adds the word for pay.
        tv_inputmoney.setText(balanceRechargeCard.amount+"元");
        tv_desc.setText(balanceRechargeCard.explain);
        tv_ok.setText(balanceRechargeCard.amount+"元  "+"支付");
    }


    /**
     * 	微信支付成功后返回的的消息
     */
    public void onEvent(OrderEvent.WxPay wxPay) {
        System.out.println("接收到微信支付成功的消息------------");
        intent2AccountBalanceActivity();
    }

    /**
     * Returns true to opt this fragment into the event bus, which the onEvent handler for WeChat
     * payment relies on.
     */
    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void intent2AccountBalanceActivity() {
        // The host is finished only when it is a RechargeActivity. The account balance event below
        // is posted in every case.
        if(getActivity() instanceof RechargeActivity){
            activityFinish();
        }
        J2WHelper.eventPost(new IntentToEvent.intent2AccoutBalance());
    }
}
