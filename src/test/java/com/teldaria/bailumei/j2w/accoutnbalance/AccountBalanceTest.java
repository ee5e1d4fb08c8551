/*
 * Exercises the balance screens reached from the mine tab, against the backend server. The user is
 * signed in before each test, and every screen is closed after it. wallet() taps the wallet row,
 * waits until MyMoneyFragment is attached under its tag and holds data, then returns it, and each
 * test starts from there. The tests check the shown balance and card list with a code redemption,
 * a recharge whose order goes to a web payment page, and paged transaction records.
 */
package com.teldaria.bailumei.j2w.accoutnbalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.fragment.MyMoneyFragment;
import com.teldaria.bailumei.j2w.accoutnbalance.fragment.RechargeFragment;
import com.teldaria.bailumei.j2w.accoutnbalance.fragment.TransactionRecordFragment;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelAccountBalance;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelTransactionRecord;
import com.teldaria.bailumei.j2w.common.http.AccountBalanceHttp;
import com.teldaria.bailumei.j2w.userinfo.Mine;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import j2w.team.mvp.presenter.J2WHelper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The balance screens from the "mine" tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountBalanceTest extends BackendTest {

    @Before
    public void login() throws Exception {
        Mine.login();
    }

    @After
    public void close() {
        Mine.closeAll();
    }

    private static MyMoneyFragment wallet() throws Exception {
        final AccountBalanceActivity activity = Mine.open(Mine.tap(R.id.mymoney_layout));
        // The fragment is added after the activity starts, so its tag lookup is polled; its data
        // then comes from the server, so that is polled too.
        Mine.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MyMoneyFragment") != null);
        final MyMoneyFragment wallet = (MyMoneyFragment) activity.getSupportFragmentManager().findFragmentByTag("MyMoneyFragment");
        Mine.waitFor(() -> wallet.getData() != null);
        return wallet;
    }

    private static String balanceText(MyMoneyFragment wallet) {
        return ((TextView) wallet.getView().findViewById(R.id.tv_number)).getText().toString();
    }

    @Test
    public void walletShowsBalanceAndCardsAndRedeemsCode() throws Exception {
        final MyMoneyFragment wallet = wallet();
        assertEquals("200.00", balanceText(wallet));
        // Two cards are expected from the server's seeded account.
        assertEquals(2, wallet.getData().size());

        // "兑换" in the action bar: a balance code adds its amount, the wallet reloads
        wallet.getActivity().findViewById(R.id.actionbar_string_right).performClick();
        // The code is entered in the exchange dialog found by its tag. It adds 100, so 200.00
        // should become 300.00 once the wallet reloads, which is polled.
        Mine.enter(Mine.dialog(wallet.getFragmentManager(), "CouponExchangeDialog"), "BAL100");
        Mine.waitFor(() -> "300.00".equals(balanceText(wallet)));
    }

    @Test
    public void rechargeThroughUnionPayOpensItsPageForTheOrderAndStaysUnpaid() throws Exception {
        MyMoneyFragment wallet = wallet();
        String before = balanceText(wallet);
        ListView list = (ListView) wallet.getView().findViewById(android.R.id.list);
        list.performItemClick(null, 1, 0); // the first card, under the header row
        final RechargeActivity recharge = Mine.open(Mine.started(RechargeActivity.class));
        Mine.waitFor(() -> recharge.getSupportFragmentManager().findFragmentByTag("RechargeFragment") != null);
        final RechargeFragment pay = (RechargeFragment) recharge.getSupportFragmentManager().findFragmentByTag("RechargeFragment");
        // The payment list is filled from the server, so the test waits for all three ways before
        // it checks the amount field.
        Mine.waitFor(() -> pay.getData() != null && pay.getData().size() == 3);
        assertEquals("500元", ((TextView) pay.getView().findViewById(R.id.tv_inputmoney)).getText().toString());

        // UnionPay (third row), then "pay": its page opens for this recharge order
        ListView ways = (ListView) pay.getView().findViewById(android.R.id.list);
        for (int i = 0; i < 3; i++) {
            ways.getAdapter().getView(i, null, ways);
        }
        ways.performItemClick(null, 2, 0);
        pay.getView().findViewById(R.id.tv_ok).performClick();
        Intent page = Mine.started(WebViewActivity.class);
        String orderId = page.getStringExtra("BUNDLE_ORDERID_KEY");
        assertTrue(orderId != null && orderId.startsWith("R"));
        // The payment page URL ends with this recharge order's id as its query value, tying the
        // page to that order.
        assertTrue(page.getStringExtra("BUNDLE_URL_KEY").endsWith("rechargeOrderId=" + orderId));
        // the billing stand-in answers unpaid: the balance stays
        ModelAccountBalance balance = J2WHelper.initRestAdapter().create(AccountBalanceHttp.class).getAccountBalance();
        assertEquals(before, balance.data.get(0).myBalance);

        // one Back press closes the screen (no blank page left behind)
        recharge.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        recharge.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Mine.idle();
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void recordsComeNewestFirstTwentyAPageAndLoadMoreAddsTheRest() throws Exception {
        MyMoneyFragment wallet = wallet();
        wallet.getView().findViewById(R.id.ll_transactionrecord).performClick();
        Mine.waitFor(() -> wallet.getActivity().getSupportFragmentManager().findFragmentByTag("TransactionRecordFragment") != null);
        final TransactionRecordFragment records = (TransactionRecordFragment) wallet.getActivity()
                .getSupportFragmentManager().findFragmentByTag("TransactionRecordFragment");
        Mine.waitFor(() -> records.getData() != null && records.getData().size() == 20);
        // The total is fetched directly as page 1 of size 20. The test holds only for 21 to 40
        // records, so one more page covers the rest; for example, with 35 records the list goes
        // from 20 to 35.
        final int total = J2WHelper.initRestAdapter().create(AccountBalanceHttp.class).getTransactionRecord(1, 20).totalCount;
        assertTrue(total > 20 && total <= 40);
        records.onLoad();
        Mine.waitFor(() -> records.getData().size() == total);
        List<ModelTransactionRecord.DataEntity.RecordsEntity> rows = records.getData();
        // newest first: the oldest seeded record ends the list
        assertEquals("2026-11-01 10:00", rows.get(total - 1).time);
        // String order works here because the times share one fixed-width format; newest first
        // means row 0 sorts after row 19.
        assertTrue(rows.get(0).time.compareTo(rows.get(19).time) > 0);
        // past the last page nothing is added
        records.onLoad();
        // Sleeping and then idling gives any request sent for a page past the last time to return
        // and be applied before the count is checked as unchanged.
        Thread.sleep(300);
        Mine.idle();
        assertEquals(total, records.getData().size());
    }
}
