/*
 * Drives a package payment screen whose list rows are payment channels, under a header that shows
 * the store name and price. initData hides the payment-method container and passes the fragment
 * arguments to the presenter. showPayInfo stores the bill it is given and fills the header and the
 * bottom button. Tapping a row makes that channel the checked one. Tapping ll_pay reads the
 * checked key, requires WeChat for the wechatPayApp channel, and asks the presenter to pay.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.pay.adapter.PayMoneyListAdapter;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import com.teldaria.bailumei.j2w.common.event.OrderEvent;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.Presenter;

import com.teldaria.bailumei.j2w.pay.model.PayInfo.PayBill;
import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.pay.presenter.IPay4PackagePresenter;
import com.teldaria.bailumei.j2w.pay.presenter.Pay4PackagePresenter;

import com.teldaria.bailumei.j2w.common.utils.UmengUtils;

import java.util.List;

@Presenter(Pay4PackagePresenter.class)
public class Pay4PackageFragment extends J2WListFragment<IPay4PackagePresenter> implements Pay4PackageView {
    @InjectView(R.id.tv_storename)
    TextView tv_storename;// 店铺名字
    @InjectView(R.id.tv_price)
    TextView tv_price;// 店铺价格
    @InjectView(R.id.tv_buttom_text)
    TextView tv_buttom_text;// 底部按钮文字
    @InjectView(R.id.ll_pay4appointment_container)
    LinearLayout ll_pay4appointment_container;// 隐藏掉支付方式
    /**
     * Set by showPayInfo. showPayDialog reads payMoneyStr from it, so the dialog needs showPayInfo
     * to have run first or it throws NullPointerException.
     */
    private PayBill payInfo;

    public static Pay4PackageFragment newInstance(Bundle bundle) {
        Pay4PackageFragment fragment = new Pay4PackageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.layout_list_buttom_fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ll_pay4appointment_container.setVisibility(View.GONE);
        getPresenter().readData(getArguments());
    }

    @Override
    public void onActionBar() {
        setActivityTitle(getString(R.string.pay_title), 32);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new PayMoneyListAdapter(getContext());
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.header_package_paylist;
    }

    @Override
    public void showPayInfo(PayBill payInfo) {
        this.payInfo = payInfo;
        tv_price.setText(getString(R.string.beauty_price, payInfo.payMoneyStr));
        tv_storename.setText(payInfo.merchantName);
        tv_buttom_text.setText(getString(R.string.pay_buttom_text, payInfo.payMoneyStr));

        UmengUtils.onEvent("packageConfirm", "packageConfirm", payInfo.merchantName);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List position 0 is the header row from getHeaderLayout, so channel i sits at position i
        // + 1. With three channels, position 1 picks data[0] and position 3 picks data[2], while
        // position 4 or the header is ignored.
        List<PayChannel> data = getData();
        if (data == null || position == 0 || position > data.size())
            return;
        PayChannel check = data.get(position - 1);
        // Checks every channel whose key equals the tapped one and unchecks the rest, so one key
        // stays selected. updateAdapter then redraws the rows.
        for (PayChannel item : data) {
            item.isCheck = check.key.equals(item.key);
        }
        updateAdapter();
    }

    @OnClick(R.id.ll_pay)
    public void onItemViewClick(View v) {
        switch (v.getId()) {
        case R.id.ll_pay:
            // getCheckedPayKey is read anew for each check. If nothing is checked, the user is
            // asked to choose and pay is not called.
            if (TextUtils.isEmpty(getCheckedPayKey())) {
                J2WToast.show(getString(R.string.please_chooes_pay_way));
                return;
            }
            // WeChat app pay stops here, before reaching the presenter, when isWeChatInstalled
            // returns false.
            if ("wechatPayApp".equals(getCheckedPayKey()) && !isWeChatInstalled()) {
                J2WToast.show(getString(R.string.you_have_not_installed_WeChat));
                return;
            }
            getPresenter().pay(getCheckedPayKey());
            break;
        }
    }

    /**
     * Returns the key of the first checked channel, or null when none is checked. A null or empty
     * list also shows a data-error toast and returns null.
     */
    private String getCheckedPayKey() {
        List<PayChannel> data = getData();
        if (data == null || data.size() < 1) {
            J2WToast.show(getString(R.string.data_error_try_again));
            return null;
        }
        for (PayChannel item : data) {
            if (item.isCheck) {
                return item.key;
            }
        }
        return null;
    }

    public boolean isWeChatInstalled() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        // getWXAppSupportAPI reports the API level the installed WeChat supports. The result is
        // true only when that level is at least the constant below.
        int wxSdkVersion = msgApi.getWXAppSupportAPI();
        if (wxSdkVersion >= 0x22000001) {
            return true;
        }
        return false;
    }

    /**
     * An OrderEvent.WxPay selects the wechatPayApp channel through the presenter. This is the same
     * key that onItemViewClick checks against isWeChatInstalled.
     */
    public void onEvent(OrderEvent.WxPay event) {
        getPresenter().selectChannel("wechatPayApp");
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void showPayDialog() {

        // The request code 111 set here must match the case in onPositiveButtonClicked, or the
        // positive button will not reach confirmPay.
        SimpleDialogFragment.createBuilder().setTitle(getString(R.string.pay_notice))
                .setMessage(getString(R.string.pay_by_card, payInfo.payMoneyStr))
                .setNegativeButtonText(getString(R.string.cancel))
                .setPositiveButtonText(getString(R.string.pay_title)).setCancelable(false)
                .setTargetFragment(this, 111).showAllowingStateLoss();

    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        switch (requestCode) {
        case 111:
            getPresenter().confirmPay();
            break;
        }
    }
}
