/*
 * Drives the coupon screen against the test backend. Each test logs in through Mine and reaches
 * CouponActivity, either by tapping the mine tab's coupon row or through an intent carrying a link
 * bundle. It then waits for the pager's list tabs to load and redeems codes through the exchange
 * dialog. A successful redemption shows as one more row in the usable tab, and a refused one shows
 * as the server's toast with no new row. @After destroys every activity Mine opened, so fragments
 * from one test do not carry into the next.
 */
package com.teldaria.bailumei.j2w.userinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.userinfo.fragment.CouponListFragment;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The coupon screen from the "mine" tab: usable and used tabs, redeeming activation codes. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends BackendTest {

    @Before
    public void login() throws Exception {
        Mine.login();
    }

    @After
    public void close() {
        Mine.closeAll();
    }

    /** The tab of the given type (1 usable, 2 not usable) once it shows its coupons. */
    private static CouponListFragment tab(CouponActivity activity, final int type) throws Exception {
        // Mine.page polls the children of the pager tagged CouponVPFragment until one has
        // keyCanUseCoupon equal to type and a non-empty data list, so the returned tab already
        // holds rows.
        return Mine.page(activity, "CouponVPFragment", CouponListFragment.class, "keyCanUseCoupon", type);
    }

    private static void redeem(CouponActivity activity, CouponListFragment usable, String code) throws Exception {
        // The right action bar text opens the exchange dialog, which Mine.dialog then looks for in
        // the usable tab's fragment manager.
        activity.findViewById(R.id.actionbar_string_right).performClick();
        Mine.enter(Mine.dialog(usable.getFragmentManager(), "CouponExchangeDialog"), code);
    }

    @Test
    public void listsUsableAndUsedCouponsAndRedeemsCode() throws Exception {
        CouponActivity activity = Mine.open(Mine.tap(R.id.coupon_layout));
        final CouponListFragment usable = tab(activity, 1);
        List<ModelCoupon.Datum> used = tab(activity, 2).getData();
        assertEquals(2, used.size());
        assertEquals(2, used.get(0).status);
        assertEquals(-1, used.get(1).status); // past its expiry
        // Captured after both tabs have loaded, so the later comparison with before plus one
        // counts only the redemption.
        final int before = usable.getData().size();
        assertEquals("30", ((ModelCoupon.Datum) usable.getData().get(0)).moneyStr);

        redeem(activity, usable, "NEW50");
        Mine.waitFor(() -> usable.getData().size() == before + 1);
    }

    @Test
    public void usedOrUnknownCodeIsRefusedWithServerMessage() throws Exception {
        CouponActivity activity = Mine.open(Mine.tap(R.id.coupon_layout));
        CouponListFragment usable = tab(activity, 1);
        int before = usable.getData().size();

        redeem(activity, usable, "USED20");
        // Waiting for the exact text, rather than for any toast, ties each server message to the
        // code that caused it.
        Mine.waitFor(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        redeem(activity, usable, "NO-SUCH-CODE");
        Mine.waitFor(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused code may add a row to the usable tab.
        assertEquals(before, usable.getData().size());
    }

    @Test
    public void exchangeLinkOpensTheDialogOnceAndRedeems() throws Exception {
        // as DeepLinkUtils.intent2CouponsExchange opens the coupon screen
        Bundle link = new Bundle();
        link.putInt("deepling_flag", 4);
        CouponActivity activity = Mine.open(new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class).putExtras(link));
        final CouponListFragment usable = tab(activity, 1);
        final int before = usable.getData().size();
        // No action bar tap comes before this, so the dialog must have been shown by the link
        // extras alone.
        Mine.enter(Mine.dialog(usable.getFragmentManager(), "CouponExchangeDialog"), "GIFT30");
        Mine.waitFor(() -> usable.getData().size() == before + 1);
    }
}
