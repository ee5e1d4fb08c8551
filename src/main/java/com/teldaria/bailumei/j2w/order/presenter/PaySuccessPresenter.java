/*
 * Turns a bundle of order and booking values into header text for its view, and separately fetches
 * recommended products for an order and gives them to the view paired two per row. readData has to
 * receive the extras before the header shows anything. loadingRecommendProduct is independent of
 * it and blocks on the network. Dates and times are formatted in the device's default time zone.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.OrderHttp;
import com.teldaria.bailumei.j2w.order.fragment.IPaySuccessFragment;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.V3ModelProductItem;
import com.teldaria.bailumei.j2w.worksheet.model.WorkSheetConstans;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.J2WPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PaySuccessPresenter extends J2WPresenter<IPaySuccessFragment> implements IPaySuccessPresenter {

    @Override
    public void readData(android.os.Bundle bundle) {
        // A null bundle leaves nothing to show, so the page shows a toast and pops itself off the
        // fragment back stack.
        if (bundle == null) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            getView().getFManager().popBackStack();
        } else {
            String orderId = bundle.getString("orderId");

            // 预约时间
            long bookingDate = bundle.getLong("bookingDate");
            int bookingHour = bundle.getInt("bookingHour");
            long minutes = bundle.getLong("minutes");

            String payWay = bundle.getString("payWay");
            String beauticianHeadUrl = bundle.getString("beauticianHeadUrl");
            L.e(orderId + "    ****    " + bookingDate + "    ****    " + bookingHour + "    ****    " + minutes);
            // 技师头像 如果没有则调用倒计时
            if (StringUtils.isEmpty(beauticianHeadUrl)) {
                getView().startCountDown();
            } else {
                getView().loadBeauticianHead(beauticianHeadUrl);
            }
            // bookingHour indexes HOURARRAY directly, so it must lie within that array's bounds or
            // this line throws.
            getView().setHeadData(orderId, getDate(bookingDate), WorkSheetConstans.HOURARRAY[bookingHour], getEndTime(bookingDate, bookingHour, minutes), payWay);
        }
    }

    /**
     * Builds a new formatter on each call and renders the millisecond timestamp as year-month-day.
     */
    private String getDate(long bookingDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        date.setTime(bookingDate);
        String temp = simpleDateFormat.format(date);
        return temp;
    }

    /**
     * Keeps the day and the minute fields of bookingDate, overwrites the hour with bookingHour,
     * then adds the duration. For example, a bookingDate at 00:00 with bookingHour 14 and minutes
     * 90 gives "15:30". Hour 23 plus 120 minutes rolls into the next day, but only "01:00" is
     * shown.
     */
    private String getEndTime(long bookingDate, int bookingHour, long minutes) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        date.setTime(bookingDate);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, bookingHour);
        calendar.add(Calendar.MINUTE, (int) minutes);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String temp = simpleDateFormat.format(calendar.getTime());
        return temp;
    }

    @Background
    @Override
    public void loadingRecommendProduct(String orderId) {
        OrderHttp orderHttp = J2WHelper.initRestAdapter().create(OrderHttp.class);
        // The call returns the parsed model directly, so it blocks this background thread until
        // the server answers.
        ModelProduct modelProduct = orderHttp.getRecommendProduct(orderId);
        if (modelProduct != null) {
            // A non-zero status still passes the returned data to the view, after the server
            // message is shown in a toast.
            if (modelProduct.status != 0) {
                J2WToast.show(modelProduct.msg);
            }
            getView().setData(createSoftRecommendItems(modelProduct.data));
        }
    }

    /**
     * Packs items into rows of two. An even index starts a row as its left item, and the next odd
     * index fills the right and adds the row. Five items give rows (0,1), (2,3) and (4, empty),
     * and the size check adds that last half-filled row. An empty list gives an empty result.
     */
    private ArrayList<V3ModelProductItem> createSoftRecommendItems(List<ModelProduct.Datum> list) {
        ArrayList<V3ModelProductItem> list2 = new ArrayList<>();
        V3ModelProductItem item = null;
        for (int i = 0; i < list.size(); i++) {
            ModelProduct.Datum temp = list.get(i);
            if (i % 2 == 0) {
                item = new V3ModelProductItem();
                item.datum_left = temp;
                if (list.size() % 2 == 1 && i == list.size() - 1) {
                    list2.add(item);
                }
            } else {
                if (item != null) {
                    item.datum_right = temp;
                }
                list2.add(item);
            }
        }
        return list2;
    }
}
