/*
 * Lets the user change the project items of an existing order with one beautician. initData reads
 * the beautician id, order id and previously chosen item ids from the arguments, then asks the
 * presenter for that beautician's items. The callback marks the earlier choices, splits the items
 * into chosen and unchosen, and refreshes the list and the time and money totals. A tap toggles
 * isCheck on the shared ModelProduct data, with at most six items chosen, then splits and redraws
 * again. The book button posts the chosen items with the order id; on success it posts an
 * OrderEdit event with those items and their total, then closes the activity.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.adapter.AppointmentChangeListAdapterItem;
import com.teldaria.bailumei.j2w.booking.presenter.BookingChangePresenter;
import com.teldaria.bailumei.j2w.booking.presenter.IBookingChangePresenter;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.product.model.ModelItemList.Item;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProduct.Datum;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Presenter(BookingChangePresenter.class)
public class AppointmentChangeListFragment extends J2WListFragment<IBookingChangePresenter> implements
        IAppointmentChangeListFragment {

    @InjectView(R.id.sum_time)
    TextView mTVSumTime;

    @InjectView(R.id.sum_money)
    TextView mTVsumMoney;

    @InjectView(R.id.appointment_btn)
    TextView mTVBook;

    /**
     * Defaults to 0 when the argument is absent, and that 0 is still passed to
     * requestBeauticianItem.
     */
    long mBeauticianId;// 美容师id

    /**
     * Holds item ids as strings; parsePreData parses each with Long.parseLong, so a non-numeric id
     * throws NumberFormatException.
     */
    private ArrayList<String> mPreItemIds = new ArrayList<String>();

    /**
     * Both lists are rebuilt from mModelProduct.data by spliteData2ChoiceAndUnChoice and hold the
     * same Datum objects, so isCheck changes show through them.
     */
    private List<Datum> mChoiceProjectItemList = new ArrayList<Datum>();
    private List<Datum> mUnChoiceProjectItemList = new ArrayList<Datum>();

    private ModelProduct mModelProduct;

    private String mOrderId;

    /**
     * The argument keys here must match the keys that initData reads.
     */
    public static AppointmentChangeListFragment getInstance(long beauticianId, ArrayList<String> choiceList,
            String orderId) {
        AppointmentChangeListFragment fragment = new AppointmentChangeListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("beauticianId", beauticianId);
        bundle.putStringArrayList("choiceItems", choiceList);
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.new_layout_appointment;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new AppointmentChangeListAdapterItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mBeauticianId = arguments.getLong("beauticianId", 0);
            mOrderId = arguments.getString("orderId");
            ArrayList<String> list = arguments.getStringArrayList("choiceItems");
            if (list != null) {
                mPreItemIds.addAll(list);
            }
        }
        // The result arrives in RequestBeauticianItemsCallBack, which sets mModelProduct; the
        // other methods read that field.
        getPresenter().requestBeauticianItem(mBeauticianId);
    }

    @Override
    public void RequestBeauticianItemsCallBack(ModelProduct modelProduct) {
        mModelProduct = modelProduct;
        // 解析前面选中的项目数据
        parsePreData();
        // 区分数据
        spliteData2ChoiceAndUnChoice();

        // 设置界面数据
        setViewData();
    }

    /**
     * 解析前面页面传来选中的项目
     */
    private void parsePreData() {
        List<Datum> arr = mModelProduct.data;

        // Each earlier id marks only the first Datum with the same detailId; ids with no match are
        // ignored.
        for (String itemId : mPreItemIds) {
            long id = Long.parseLong(itemId);
            for (int i = 0, size = arr.size(); i < size; i++) {
                Datum model = arr.get(i);
                if (model.detailId == id) {
                    model.isCheck = true;
                    break;
                }
            }
        }
    }

    /**
     * 设置列表数据及合计文案
     */
    private void setViewData() {
        // getListViewData sets the header flag on the first unchosen item before the adapter
        // binds, so the rows see that flag.
        setData(getListViewData());

        // double[0] 总耗时，double[1]合计费用
        double[] d = getTotalTimeAndMoney();
        int totalTime = (int) d[0];
        double totalPrice = d[1];
        // 设置popview文案
        setPopText(totalTime, totalPrice);
    }

    /**
     * 设置popview文案
     */
    private void setPopText(int totalTime, double totalPrice) {
        mTVSumTime.setText("服务时间：" + totalTime + "分钟");
        String priceStr = String.valueOf(totalPrice);
        // 去掉整数金额末尾的".0"
        if (priceStr.endsWith(".0")) {
            priceStr = priceStr.substring(0, priceStr.length() - 2);
        }
        mTVsumMoney.setText(priceStr);
    }

    @OnClick(R.id.appointment_btn)
    public void onBottomPopView() {
        // With nothing chosen, a tap only shows a toast and sends no request.
        if (mChoiceProjectItemList.size() == 0) {
            // 还没有选择项目
            J2WToast.show(getResources().getString(R.string.please_appoint_item));
            return;
        }
        getPresenter().postBookchange(mChoiceProjectItemList, mOrderId);
    }

    @Override
    public void postBookingEditCallBack() {
        // 保存当前修改的单子
        OrderEvent.OrderEdit event = new OrderEvent.OrderEdit();
        // Builds one Item per chosen Datum with editStatus 0, copying its price, minutes,
        // beautician id, name and id. The event's money is recomputed by getTotalTimeAndMoney.
        List<Item> items = new ArrayList<Item>();
        for (int i = 0, size = mChoiceProjectItemList.size(); i < size; i++) {
            Datum datum = mChoiceProjectItemList.get(i);
            Item item = new Item();
            item.editStatus = 0;
            item.money = datum.startPrice;
            item.minutes = datum.serviceMinutes;
            item.beauticianId = datum.beauticianId;
            item.itemName = datum.detailName;
            item.itemId = datum.detailId;
            items.add(item);
        }
        event.items = items;
        event.money = getTotalTimeAndMoney()[1];
        J2WHelper.eventPost(event);
        loadingClose();
        activityFinish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Datum model = (Datum) getData().get(position);
        // The cap applies only when adding an item. With six chosen (size > 5), tapping an
        // unchecked item shows the toast, while tapping a checked item still unchecks it. With
        // five chosen, one more tap makes six, which is allowed.
        if (mChoiceProjectItemList.size() > 5 && !model.isCheck) {
            J2WToast.show("订单一次只能选择6项");
        } else {
            // 更新选中状态
            resetSouceDataCheckStatus(model.detailId, !model.isCheck);
            spliteData2ChoiceAndUnChoice();

            // 设置界面数据
            setViewData();
        }
    }

    /**
     * 更新选中状态
     */
    private void resetSouceDataCheckStatus(long id, boolean isCheck) {
        List<Datum> arr = mModelProduct.data;
        // Stops at the first match, so items that repeat a detailId keep their old state.
        for (int i = 0, size = arr.size(); i < size; i++) {
            Datum model = arr.get(i);
            if (model.detailId == id) {
                model.isCheck = isCheck;
                break;
            }
        }
    }

    /**
     * 选择不选择数据区别对待
     */
    private void spliteData2ChoiceAndUnChoice() {
        mChoiceProjectItemList.clear();
        mUnChoiceProjectItemList.clear();
        List<Datum> arr = mModelProduct.data;
        for (Datum model : arr) {
            // 更新项目展示状态
            model.isShowOtherChoice = false;
            if (model.isCheck) {
                mChoiceProjectItemList.add(model);
            } else {
                mUnChoiceProjectItemList.add(model);
            }
        }
    }

    /**
     * adapter数据绑定
     */
    private List<Datum> getListViewData() {
        List<Datum> arr = new ArrayList<Datum>();
        // Only the first unchosen item gets the header flag, which marks where the unchosen rows
        // begin; when every item is chosen, no flag is set.
        if (!mUnChoiceProjectItemList.isEmpty()) {
            mUnChoiceProjectItemList.get(0).isShowOtherChoice = true;
        }
        arr.addAll(mChoiceProjectItemList);
        arr.addAll(mUnChoiceProjectItemList);
        return arr;
    }

    /**
     * 计算选中的项目的总耗时、合计费用
     */
    private double[] getTotalTimeAndMoney() {
        double[] d = new double[2];
        int totalTime = 0;
        double totalPrice = 0d;
        // Prices are summed as BigDecimal built from the price strings. For example, "0.1" plus
        // "0.2" gives exactly 0.3 before the final doubleValue.
        BigDecimal b1 = new BigDecimal(Double.toString(totalPrice));
        List<Datum> arr = mChoiceProjectItemList;
        for (Datum model : arr) {
            totalTime += model.serviceMinutes;
            // An empty price string adds nothing; a non-numeric string makes new BigDecimal throw
            // NumberFormatException. Minutes are summed as ints for every chosen item.
            if (!model.startPriceStr.equals("")) {
                BigDecimal b2 = new BigDecimal(model.startPriceStr);
                b1 = b1.add(b2);
            }
        }
        d[0] = totalTime;
        d[1] = b1.doubleValue();
        return d;
    }
}
