/*
 * Drives the order detail, pay, evaluation and refund screens under Robolectric against the
 * backend server inherited from BackendTest. Actions go through the Screens click and dialog
 * helpers, and every check waits with Screens.waitFor, since answers arrive on pool threads and
 * land on the main looper. State is checked twice: on screen through text() and the nested
 * fragment lookup, and on the server through order(), which asks the REST adapter directly.
 * changeAnswer() rewrites one route's answer for a single test.
 */
package com.teldaria.bailumei.j2w.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.common.http.HomeHttp;
import com.teldaria.bailumei.j2w.common.http.OrderHttp;
import com.teldaria.bailumei.j2w.common.thirdparty.accbalancepay.AccBalancePay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.AlipayApi;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.fragment.CouponFragment;
import com.teldaria.bailumei.j2w.order.fragment.PayFragment;
import com.teldaria.bailumei.j2w.order.fragment.PayMentFragment;
import com.teldaria.bailumei.j2w.order.fragment.PaySuccessFragment;
import com.teldaria.bailumei.j2w.order.fragment.RefundFragment;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.order.model.ModelPay;
import com.teldaria.bailumei.j2w.splash.guide.PromptActivity;
import com.teldaria.bailumei.j2w.userinfo.ShareActivity;
import com.teldaria.bailumei.j2w.web.WebViewActivity;
import com.teldaria.bailumei.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import j2w.team.mvp.presenter.J2WHelper;
import stub.server.BackendServer;

/**
 * An order from the list: its detail by status, cancel, pay (balance, coupon, the third-party
 * channels), the WeChat pay result, pay success, evaluation and refund, against the stand-in.
 * A tall screen keeps the list's header and footer laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderDetailTest extends BackendTest {

    /** Each test starts from the seeded orders: a new server on the same port (the app's setting). */
    @Before
    public void restartServerAndLogIn() throws Exception {
        // The port is read before stop(), and the new server replaces the inherited field, so
        // order() and changeAnswer() reach the new instance.
        int port = server.port();
        server.stop();
        server = BackendServer.start(port);
        // Logging in after the restart gives each test user 1's session on the fresh server.
        Screens.login();
    }

    /**
     * ids and texts are paired by index, so both arrays must keep the same length and order: 1001
     * maps to confirm_no and 1008 to refunded.
     */
    @Test
    public void detailShowsEachStatusAndCancelsAnOrderAwaitingConfirmation() throws Exception {
        String[] ids = {"1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008"};
        int[] texts = {R.string.confirm_no, R.string.unpayed, R.string.confirmed, R.string.serviced_comment_no,
                R.string.went, R.string.serviced_comment_yes, R.string.canceled, R.string.refunded};
        // Marking the user as new makes the 1004 detail start the prompt screen; the flag is then
        // set so the rest of the loop runs as a returning user.
        UserConfig.getInstance().setNotNewer(false);
        for (int i = 0; i < ids.length; i++) {
            ActivityController<OrderDetailActivity> detail = open(ids[i]);
            assertEquals(ids[i], detail.get().getString(texts[i]), text(detail, R.id.tv_status));
            // A paid order has a red packet to share; the first time, the coupon hint opens.
            if ("1004".equals(ids[i])) {
                assertEquals(View.VISIBLE, detail.get().findViewById(R.id.actionbar_string_right).getVisibility());
                Screens.waitForStart(PromptActivity.class);
                UserConfig.getInstance().setNotNewer(true);
            }
            detail.destroy();
        }

        ActivityController<OrderDetailActivity> detail = open("1001");
        // Cancel goes through the footer and a confirmation dialog; the screen and then the
        // backend must agree, the backend answering status -1.
        Screens.click(detail.get().findViewById(R.id.footer_tv_cancel_order));
        Screens.clickDialog(true);
        waitForStatus(detail, R.string.canceled);
        assertEquals(-1, order("1001").status);
    }

    @Test
    public void anOrderWithoutABookingDateStillShowsItsNumber() throws Exception {
        // bookingDate of the first order in the find_by_id answer becomes 0 for this test only.
        changeAnswer("/blm/order/v3/user/order/find_by_id", "bookingDate", 0);
        final ActivityController<OrderDetailActivity> detail = open("1002");
        // Waiting on the number rather than the status shows that the answer was bound despite the
        // zero date.
        Screens.waitFor(() -> text(detail, R.id.tv_orderId).length() > 0);
        assertEquals("1002", text(detail, R.id.tv_orderId));
        assertEquals(View.GONE, detail.get().findViewById(R.id.ll_item_three).getVisibility());
    }

    @Test
    public void balancePaysTheOrderAndPaySuccessCountsDownWithRecommendations() throws Exception {
        ActivityController<OrderDetailActivity> detail = open("1002");
        // The balance (200) covers 168: its channel is chosen first.
        assertEquals("blmBalancePay", payWay(detail).payWay);
        assertEquals("168元 支付", text(detail, R.id.footer_tv_pay));
        Screens.click(detail.get().findViewById(R.id.footer_tv_pay));
        // Balance pay needs the positive button of a confirmation dialog before anything is paid.
        Screens.clickDialog(true);
        Intent success = Screens.waitForStart(PaySuccessActivity.class);
        assertEquals(3, order("1002").status);
        // 200 less 168 leaves 32.00, read back through the first item of the unread message route.
        assertEquals("32.00", J2WHelper.initRestAdapter().create(HomeHttp.class).getUnreadMessage().data.get(0).balance);
        detail.destroy();

        // No beautician yet: the success page counts down and recommends items of the same kind.
        ActivityController<PaySuccessActivity> paid = Robolectric.buildActivity(PaySuccessActivity.class, success).setup();
        // The success fragment may sit inside another fragment, so the recursive lookup is used;
        // the wait ends once its recommendation list holds items.
        final PaySuccessFragment fragment = (PaySuccessFragment) fragment(paid.get(), PaySuccessFragment.class);
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.getData() != null && !fragment.getData().isEmpty();
            }
        });
        assertEquals(View.VISIBLE, paid.get().findViewById(R.id.count_down_timer).getVisibility());
        assertTrue(text(paid, R.id.time).startsWith("服务时间："));
        paid.destroy();

        // The paid order without a beautician shows the 15-minute wait in its detail.
        detail = open("1002");
        assertEquals(detail.get().getString(R.string.payed), text(detail, R.id.tv_status));
        assertEquals(View.VISIBLE, detail.get().findViewById(R.id.rl_count_down_timer).getVisibility());
    }

    @Test
    public void couponCoveringTheOrderPaysItAndIsUsedOnce() throws Exception {
        ActivityController<OrderDetailActivity> detail = open("1009");
        // The Alipay channel is chosen, yet once the coupon covers everything the test waits
        // straight for pay success, with no confirmation dialog as on the balance path.
        choosePayWay(detail, "mobileAliPay");
        chooseCoupon(detail, "C1002");
        assertEquals("0元 支付", text(detail, R.id.footer_tv_pay));
        Screens.click(detail.get().findViewById(R.id.footer_tv_pay));
        Screens.waitForStart(PaySuccessActivity.class);
        ModelOrderList.Order paid = order("1009");
        assertEquals(3, paid.status);
        // couponMoney of 168 with a zero delta ties the paid status to the coupon taking the full
        // amount.
        assertEquals(168, paid.couponMoney, 0);
        // The coupon is used: another order can't have it.
        assertFalse(AlipayApi.pay("1010", "C1002", ""));
        assertEquals("优惠券不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order("1010").status);
    }

    @Test
    public void thirdPartyChannelsLeaveTheOrderUnpaid() throws Exception {
        ActivityController<OrderDetailActivity> detail = open("1003");
        // 398 less the 30 coupon.
        choosePayWay(detail, "mobileAliPay");
        chooseCoupon(detail, "C1001");
        assertEquals("368元 支付", text(detail, R.id.footer_tv_pay));
        Screens.click(detail.get().findViewById(R.id.footer_tv_pay));
        // The Alipay attempt is expected to end with this toast rather than with pay success.
        Screens.waitFor(toast("支付未完成"));

        choosePayWay(detail, "wechatPayApp");
        Screens.click(detail.get().findViewById(R.id.footer_tv_pay));
        Screens.waitFor(toast("您还没有安装微信客户端"));

        choosePayWay(detail, "unionPay");
        Screens.click(detail.get().findViewById(R.id.footer_tv_pay));
        // Union pay opens a web page whose BUNDLE_URL_KEY ends with the order's union route.
        Intent union = Screens.waitForStart(WebViewActivity.class);
        assertTrue(union.getExtras().getString("BUNDLE_URL_KEY").endsWith("/pay/union/1003"));
        // Pausing and resuming acts as the return from that page; nothing more may be started, and
        // the order stays at status 2 with the confirmed text.
        detail.pause().resume();
        assertNull(Screens.nextStarted());
        assertEquals(2, order("1003").status);
        assertEquals(detail.get().getString(R.string.confirmed), text(detail, R.id.tv_status));
    }

    @Test
    public void balanceTooLowIsRefused() throws Exception {
        ActivityController<OrderDetailActivity> detail = open("1003");
        // get(1) expects the balance to be the second channel for 1003; the balance of 200 is
        // below 398, so canUse is "0".
        PayFragment pay = (PayFragment) fragment(detail.get(), PayFragment.class);
        ModelPay balance = (ModelPay) pay.getData().get(1);
        assertEquals("blmBalancePay", balance.payWay);
        assertEquals("0", balance.canUse);
        assertEquals("余额不足", balance.business);
        // Calling the balance channel directly still refuses: null comes back with the same
        // message as a toast, and the order is untouched.
        assertNull(AccBalancePay.pay("1003", "", ""));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order("1003").status);
    }

    @Test
    public void weChatPayResultOpensPaySuccess() throws Exception {
        ActivityController<OrderDetailActivity> detail = open("1003");
        // The channel must be chosen before the callback: the payWay extra of the success intent
        // is expected to carry this key.
        choosePayWay(detail, "wechatPayApp");
        // WeChat answers the pay request through its callback activity; only a test can say paid.
        ActivityController<WXPayEntryActivity> callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        // An empty anonymous response is passed straight into the callback activity, which must
        // finish and start pay success.
        callback.get().onResp(new BaseResp() {
        });
        assertTrue(callback.get().isFinishing());
        Intent success = Screens.waitForStart(PaySuccessActivity.class);
        assertEquals("wechatPayApp", success.getExtras().getString("payWay"));
    }

    @Test
    public void evaluationNeedsTextThenFinishesTheOrderAndOffersTheShare() throws Exception {
        ActivityController<OrderDetailActivity> detail = open("1004");
        // The evaluate footer starts EvaluationActivity; its intent is captured and built by hand,
        // since Robolectric only records started activities.
        Screens.click(detail.get().findViewById(R.id.footer_tv_evaluate));
        Intent intent = Screens.waitForStart(EvaluationActivity.class);
        ActivityController<EvaluationActivity> evaluation = Robolectric.buildActivity(EvaluationActivity.class, intent).setup();
        // Submitting before tapping any choice or typing text fails with a toast and leaves the
        // screen open.
        Screens.click(evaluation.get().findViewById(R.id.evaluation_btn));
        Screens.waitFor(toast("评价失败，请稍后重试"));
        assertFalse(evaluation.get().isFinishing());

        // Tapping bad_layout and filling content is enough for the second submit to go through.
        Screens.click(evaluation.get().findViewById(R.id.bad_layout));
        ((EditText) evaluation.get().findViewById(R.id.content)).setText("来得有点晚");
        Screens.click(evaluation.get().findViewById(R.id.evaluation_btn));
        Intent share = Screens.waitForStart(ShareActivity.class);
        // Success starts the share screen for this order, the backend then reports status 4 and
        // appraiseStatus -1, and the open detail moves to serviced_comment_yes.
        assertTrue(share.getExtras().getString("share_url").endsWith("/share/order/1004"));
        assertTrue(evaluation.get().isFinishing());
        ModelOrderList.Order done = order("1004");
        assertEquals(4, done.status);
        assertEquals(-1, done.appraiseStatus);
        waitForStatus(detail, R.string.serviced_comment_yes);
    }

    @Test
    public void refundWithAReasonMakesTheOrderRefunding() throws Exception {
        ActivityController<OrderDetailActivity> detail = open("1005");
        Screens.click(detail.get().findViewById(R.id.footer_tv_refund));
        final OrderDetailActivity activity = detail.get();
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The refund form is a fragment of the detail; waiting on its view means it is
                // inflated before its buttons are tapped.
                Fragment f = fragment(activity, RefundFragment.class);
                return f != null && f.getView() != null;
            }
        });
        // ok_btn without a reason only toasts; tapping two_layout supplies one, and the backend
        // then reports -7, shown as refunded.
        Screens.click(activity.findViewById(R.id.ok_btn));
        assertEquals("给点原因吧~", ShadowToast.getTextOfLatestToast());
        Screens.click(activity.findViewById(R.id.two_layout));
        Screens.click(activity.findViewById(R.id.ok_btn));
        waitForStatus(detail, R.string.refunded);
        assertEquals(-7, order("1005").status);
    }

    @Test
    public void aRefundOnceTheBeauticianSetOutAsksFirstThenGoesOnToTheForm() throws Exception {
        // A refundType of 200 in the refund-type answer puts a dialog, found by its
        // tv_call_confirm, in front of the form; tv_refund in that dialog goes on to it.
        changeAnswer("/base/open/v2/user/itemdetail/get_order_refund_type", "refundType", 200);
        ActivityController<OrderDetailActivity> detail = open("1005");
        Screens.click(detail.get().findViewById(R.id.footer_tv_refund));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_confirm) != null);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_refund));
        final OrderDetailActivity activity = detail.get();
        Screens.waitFor(() -> fragment(activity, RefundFragment.class) != null && fragment(activity, RefundFragment.class).getView() != null);
    }

    @Test
    public void newBookingPaysOnThePayScreenAfterTheUnusedCouponWarning() throws Exception {
        // A booking without a beautician has made order 1010; its presenter shows the pay screen.
        Bundle extras = new Bundle();
        // The booking screen only hosts the pay fragment here; PayMentFragment for 1010 is pushed
        // onto its back stack by hand.
        extras.putInt("appointmentKey", 4);
        ActivityController<AppointmentActivity> booking = Robolectric.buildActivity(AppointmentActivity.class,
                new Intent().putExtras(extras)).setup();
        booking.get().commitBackStackFragment(android.R.id.content, PayMentFragment.getInstance("1010"),
                PayMentFragment.class.getSimpleName());
        // The balance covers 168 and is chosen first; Alipay instead, and no coupon: the warning.
        assertEquals("blmBalancePay", payWay(booking).payWay);
        choosePayWay(booking, "mobileAliPay");
        final Button pay = (Button) booking.get().findViewById(R.id.btn_pay);
        // The pay button's label puts two spaces before the verb, unlike the detail footer's one.
        assertEquals("168元  支付", pay.getText().toString());
        Screens.click(pay);
        // Alipay without a coupon brings up a warning dialog, recognised by its tv_refund view.
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.tv_refund) != null;
            }
        });
        // "Use a coupon" opens the order's coupons.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_refund));
        pickCoupon("C1001");
        // 168 less C1001's 30 gives 138, and that Alipay attempt also ends unpaid.
        assertEquals("138元  支付", pay.getText().toString());
        Screens.click(pay);
        Screens.waitFor(toast("支付未完成"));
        assertEquals(2, order("1010").status);

        // Back on the balance the label shows 168 again, not 138, and this time a confirmation
        // leads to success and status 3.
        choosePayWay(booking, "blmBalancePay");
        assertEquals("168元  支付", pay.getText().toString());
        Screens.click(pay);
        Screens.clickDialog(true);
        Screens.waitForStart(PaySuccessActivity.class);
        assertEquals(3, order("1010").status);
    }

    // ------------------------------------------------------------------ helpers

    /** The detail as the list opens it, once the order is shown. */
    static ActivityController<OrderDetailActivity> open(String orderId) throws Exception {
        // The id goes in the orderId extra; the wait on tv_status is what tells a test the detail
        // answer has been bound, and it fails after the ten seconds of Screens.waitFor.
        Bundle extras = new Bundle();
        extras.putString("orderId", orderId);
        final ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtras(extras)).setup();
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(detail, R.id.tv_status).length() > 0;
            }
        });
        return detail;
    }

    /** The stand-in's answer to the route from now on, with one field of its first item changed. */
    static void changeAnswer(String path, final String field, final long value) throws Exception {
        // The handler in place is kept so the new one wraps it: the answer is built as before,
        // then the field of data[0] is overwritten. Two calls on one route stack, and an answer
        // without a non-empty data array throws.
        final BackendServer.Handler served = served("GET", path);
        server.on("GET", path, r -> {
            JsonObject answer = (JsonObject) served.handle(r);
            answer.getAsJsonArray("data").get(0).getAsJsonObject().addProperty(field, value);
            return answer;
        });
    }

    static ModelOrderList.Order order(String id) {
        // Reads the order through the app's own REST adapter, not the screen, so the status
        // checked is the backend's; only the first data item is used.
        return J2WHelper.initRestAdapter().create(OrderHttp.class).getOrderDetail(id).data.get(0);
    }

    /** The text of the view, "" while it is not shown. */
    static String text(ActivityController<?> c, int id) {
        // The view must be a TextView or a subclass, else the cast throws.
        TextView view = (TextView) ((android.app.Activity) c.get()).findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The fragment of the type, in the activity or nested in its fragments. */
    static Fragment fragment(FragmentActivity activity, Class<?> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth first in each manager's order: a fragment is tested before its children, the first
     * instance found wins, null entries are skipped, and null means none anywhere.
     */
    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            Fragment found = f == null ? null : type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void waitForStatus(final ActivityController<OrderDetailActivity> detail, final int text) throws Exception {
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Compares the resource text with tv_status on every poll, so the wait ends as
                // soon as the screen shows that status.
                return detail.get().getString(text).equals(text(detail, R.id.tv_status));
            }
        });
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Only the latest toast is compared, so one already showing the text satisfies the
                // wait at once.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /** The chosen pay channel, once the channel list is drawn. */
    public static ModelPay payWay(final ActivityController<? extends FragmentActivity> detail) throws Exception {
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                PayFragment pay = (PayFragment) fragment(detail.get(), PayFragment.class);
                // A drawn PayFragment with a chosen channel ends the wait; the fragment is then
                // looked up again for the return value.
                return pay != null && pay.getModelPay() != null;
            }
        });
        return ((PayFragment) fragment(detail.get(), PayFragment.class)).getModelPay();
    }

    /** Taps the pay channel's row. */
    static void choosePayWay(ActivityController<? extends FragmentActivity> detail, String key) throws Exception {
        // Waits for the channel list first; then every row whose payWay matches the key is
        // clicked.
        payWay(detail);
        PayFragment pay = (PayFragment) fragment(detail.get(), PayFragment.class);
        ListView list = pay.getListView();
        for (int i = 0; i < pay.getData().size(); i++) {
            if (key.equals(((ModelPay) pay.getData().get(i)).payWay)) {
                // getChildAt(i) is the row of position i only while the list starts at position 0
                // with every row laid out.
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(key, pay.getModelPay().payWay);
    }

    /** Opens the coupon list and taps the coupon. */
    static void chooseCoupon(ActivityController<? extends FragmentActivity> detail, final String code) throws Exception {
        CouponFragment coupons = (CouponFragment) fragment(detail.get(), CouponFragment.class);
        // The CouponFragment must already be attached with a view; its rel_layout_coupon row opens
        // the coupon dialog.
        Screens.click(coupons.getView().findViewById(R.id.rel_layout_coupon));
        pickCoupon(code);
    }

    /** Taps the coupon in the coupon list being shown. */
    static void pickCoupon(final String code) throws Exception {
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null;
            }
        });
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Idling lets pending main-thread work in the dialog run before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item is read as a ModelCoupon.Datum and matched on code; the click is idled
            // afterwards so the choice reaches the pay label.
            if (code.equals(((com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon.Datum) list.getAdapter().getItem(i)).code)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
