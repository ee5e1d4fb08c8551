/*
 * Lists the user's orders in a pull-to-refresh list, loading through the presenter: the first
 * load, pull-down refresh, resume and tab restart call loadData(false), and paging calls
 * loadData(true). Tapping a row opens that order's detail screen by id. Cancelling is a two-step
 * flow: the adapter reports an order, cancelOrder stores its id and position and shows a
 * confirmation dialog, and the positive button sends them to the presenter, whose callback
 * orderCanceled marks the row. The presenter can also ask this fragment to show a rebooking or
 * city-switch dialog, or to open the appointment screen with a bundle it has prepared.
 */
package com.teldaria.bailumei.j2w.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.home.adapter.OrderAdapter;
import com.teldaria.bailumei.j2w.home.presenter.IOrderPresenter;
import com.teldaria.bailumei.j2w.home.presenter.OrderPresenter;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Presenter(OrderPresenter.class)
public class OrderFragment extends J2WPullListFragment<IOrderPresenter> implements
        IOrderFragment {
    /**
     * Request code that routes the cancel-order dialog's buttons back to onPositiveButtonClicked;
     * showDialog reuses the same code.
     */
    public static final int SIMPLE_DIALOG_REQUEST_CODE_CANCEL_ORDER = 1;
    /**
     * mOrderId and mPosition hold the order waiting for confirmation between cancelOrder and the
     * positive-button callback. A second cancel request made before confirming overwrites them.
     */
    private String mOrderId = "";
    private int mPosition;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().setDividerHeight(10);
        showLoading();
        getPresenter().loadData(false);
    }

    @Override
    public int getFooterLayout() {
        return R.layout.new_layout_bottom_nomore;
    }

    @Override
    public boolean isAddDelayedData() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_order_listview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the start on resume only when getDelayeDateState returns true, and shows
        // the loading view first.
        if (getDelayeDateState()) {
            showLoading();
            getPresenter().loadData(false);
        }
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("订单", 16);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);
        UmengUtils.uMengStatistics(J2WHelper.getScreenHelper().currentActivity(), "booked_orderDetail", "查看订单详情");
        // The position indexes getData() directly, and the item is cast to ModelOrderList.Order.
        // Only its id is passed on, under the key orderId.
        ModelOrderList.Order modelOrder = (ModelOrderList.Order) getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", modelOrder.id);
        J2WHelper.intentTo(OrderDetailActivity.class, bundle);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        // The adapter receives the presenter, a listener that routes cancel taps into cancelOrder,
        // and this fragment.
        return new OrderAdapter(getPresenter(),
                new OrderCancelListenerImplement(), this);
    }

    private class OrderCancelListenerImplement implements OrderAdapter.OrderCancelListener {

        @Override
        public void onOrderCancel(String orderId, int mPosition) {
            cancelOrder(orderId, mPosition);
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Dismissing with the negative button leaves the stored order untouched, and nothing is
        // sent to the presenter.
        switch (requestCode) {
            default:
                break;
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        switch (requestCode) {
            case SIMPLE_DIALOG_REQUEST_CODE_CANCEL_ORDER:
                getPresenter().cancelOrder(mOrderId, mPosition);
                break;
            default:
                break;
        }
    }

    /**
     * The order is stored before the dialog opens because the button callbacks carry only the
     * request code. showAllowingStateLoss lets the dialog appear even after the fragment's state
     * has been saved.
     */
    private void cancelOrder(String orderId, int position) {
        mOrderId = orderId;
        mPosition = position;
        SimpleDialogFragment.createBuilder()
                .setTargetFragment(this, SIMPLE_DIALOG_REQUEST_CODE_CANCEL_ORDER)
                .setMessage(R.string.dialog_cancel_order_text)
                .setNegativeButtonText(R.string.cancel)
                .setPositiveButtonText(R.string.confirm).showAllowingStateLoss();
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh reloads with false; onLoad below asks for more with true.
        getPresenter().loadData(false);
    }

    @Override
    public void onLoad() {
        getPresenter().loadData(true);
    }

    /**
     * 订单已取消
     *
     * @param position
     */
    @Override
    public void orderCanceled(int position) {
        ((ModelOrderList.Order) getData().get(position)).status = -1;
        // The order at that position has already been set to status -1 in place, so redrawing the
        // adapter shows the cancellation without a reload.
        updateAdapter();
        J2WToast.show("已取消");
    }

    @Override
    public void showDialog(boolean bool) {
        if (bool) {
            // Only true shows the rebooking dialog. It uses the cancel-order request code and sets
            // only a negative button text.
            SimpleDialogFragment.createBuilder()
                    .setTargetFragment(this, SIMPLE_DIALOG_REQUEST_CODE_CANCEL_ORDER)
                    .setMessage(R.string.dialog_cancel_rebooking_text)
                    .setNegativeButtonText(R.string.cancel_rebooking).showAllowingStateLoss();
        }

    }

    @Override
    public void intentAppointment(List<ModelProduct.Datum> avaliableServiceItems,
                                  ModelBeauty.Datum mBeauty, ArrayList<String> itemChoice, String uname, String address, String date, int hour, String phone, String ulat, String ulng) {
        // Builds the extras AppointmentActivity starts with: mode 8, the beautician, the contact
        // and location fields, and a city id taken from the beautician. The service list is cast
        // to Serializable, which throws ClassCastException if the list's runtime class does not
        // implement it.
        Bundle mBundle = new Bundle();
        mBundle.putInt("appointmentKey", 8);
        mBundle.putSerializable("beauty", mBeauty); // 获取美容师信息
        mBundle.putString("phone", phone); // 用户phone
        mBundle.putString("address", address); // 用户地址
        mBundle.putString("name", uname); // 用户名字
        mBundle.putString("date", ""); // 预约时间
        mBundle.putInt("hour", hour);
        mBundle.putString("ulatStr", ulat);
        mBundle.putString("ulngStr", ulng);
        mBundle.putInt("cityId", mBeauty.cityId);
        mBundle.putSerializable("chooesProduct", (Serializable) avaliableServiceItems);
        J2WHelper.intentTo(AppointmentActivity.class, mBundle);
    }

    @Override
    public void onFragmentRestart(int index) {
        super.onFragmentRestart(index);
        // Restarting this tab reloads the list from the start.
        getPresenter().loadData(false);
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.new_layout_orderfragment_empty;
    }

    @OnClick(android.R.id.button1)
    public void intentOrder() {
        // Posts a LoadHomeFragment event on the event bus instead of starting an activity.
        J2WHelper.eventPost(new HomeEvent.LoadHomeFragment());
    }

    @Override
    public void showExitDialog(String city) {
        // Request code 3 matches no case in either button callback.
        SimpleDialogFragment.createBuilder().setTitle("提示").
                setMessage("请切换到" + city + "后，再预约该订单").setTargetFragment(OrderFragment.this, 3).
                setNegativeButtonText("我知道了").showAllowingStateLoss();
    }

}
