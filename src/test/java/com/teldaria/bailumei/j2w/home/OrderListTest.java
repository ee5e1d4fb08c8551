package com.teldaria.bailumei.j2w.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.common.http.OrderHttp;
import com.teldaria.bailumei.j2w.home.fragment.OrderFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.order.EvaluationActivity;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.order.Screens;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import j2w.team.mvp.presenter.J2WHelper;
/** Tab 3, the order list: the user's orders from the backend, and what each row's buttons do. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends BackendTest {

    @Test
    public void orderTabListsOrdersAndRowsCancelPayEvaluateAndRebook() throws Exception {
        Screens.login();
        AppConfig.getInstance().saveAppState(true);
        // A later start keeps the city the first one chose (the located one).
        AppConfig.getInstance().selectCity = AppConfig.getInstance().locationCity;
        ActivityController<HomeActvity> home = Robolectric.buildActivity(HomeActvity.class).setup();
        home.get().getTabsView(3).performClick();
        final OrderFragment orders = (OrderFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag(OrderFragment.class.getSimpleName() + 3);
        assertNotNull(orders);
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return orders.getData() != null && orders.getData().size() == 10;
            }
        });
        // Newest first; a tap on a row opens its detail.
        assertEquals("1001", order(orders, 0).id);
        ListView list = orders.getListView();
        Screens.clearStarted();
        list.performItemClick(null, 1, 0);
        Intent detail = Screens.waitForStart(OrderDetailActivity.class);
        assertEquals("1002", detail.getExtras().getString("orderId"));

        // Awaiting confirmation: cancel, confirmed in the dialog; the row and the backend agree.
        View row = row(list, 0);
        TextView fun = (TextView) row.findViewById(R.id.order_fun);
        assertEquals(View.VISIBLE, fun.getVisibility());
        assertEquals(home.get().getString(R.string.cancel_order), fun.getText().toString());
        Screens.click(fun);
        Screens.clickDialog(true);
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return order(orders, 0).status == -1;
            }
        });
        assertEquals(-1, J2WHelper.initRestAdapter().create(OrderHttp.class).getOrderDetail("1001").data.get(0).status);
        assertEquals(home.get().getString(R.string.canceled),
                ((TextView) row(list, 0).findViewById(R.id.order_beauty_tip)).getText().toString());

        // Awaiting payment: pay opens the detail.
        Screens.click(row(list, 2).findViewById(R.id.order_fun));
        assertEquals("1003", Screens.waitForStart(OrderDetailActivity.class).getExtras().getString("orderId"));

        // Served, not yet evaluated: the comment button opens the evaluation for this order.
        Screens.click(row(list, 3).findViewById(R.id.order_conmmen));
        Intent evaluation = Screens.waitForStart(EvaluationActivity.class);
        assertEquals("1004", evaluation.getExtras().getString("share_order"));
        assertTrue(evaluation.getExtras().getBoolean("isNot"));

        // Cancelled earlier: rebook checks the order and opens the booking with its beautician.
        AppConfig.getInstance().selectCityId = 1;
        View rebook = row(list, 6).findViewById(R.id.order_rebooking);
        assertEquals(View.VISIBLE, rebook.getVisibility());
        Screens.click(rebook);
        Intent booking = Screens.waitForStart(AppointmentActivity.class);
        assertEquals(8, booking.getExtras().getInt("appointmentKey"));
        assertEquals(1, ((ModelBeauty.Datum) booking.getExtras().getSerializable("beauty")).id);

        // An amount with cents keeps its decimal point.
        order(orders, 0).money = 100.05;
        order(orders, 0).realMoney = 100.05;
        list.invalidateViews();
        String total = ((TextView) row(list, 0).findViewById(R.id.total_price)).getText().toString();
        assertTrue(total, total.contains("100.05"));
        home.destroy();
    }

    private static ModelOrderList.Order order(OrderFragment f, int position) {
        return (ModelOrderList.Order) f.getData().get(position);
    }

    /** The row the list shows for the position, scrolled into view. */
    private static View row(ListView list, int position) {
        int index = position + list.getHeaderViewsCount();
        list.setSelection(index);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(index - list.getFirstVisiblePosition());
    }
}
