/*
 * Walks the invite flow reached through the coupon screen's invite button. A test content provider
 * registered under the contacts authority answers every phone-book query with two fixed rows. The
 * test checks, in turn, the invite activity's count and rules text, the WeChat share row, the
 * contact picker and the record list. The picker's send button must produce an SMSTO intent
 * addressed only to the picked number, with the logged-in user's inviter id in the body. The
 * records fragment must then load two entries from the backend.
 */
package com.teldaria.bailumei.j2w.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.userinfo.fragment.ContactListFragment;
import com.teldaria.bailumei.j2w.userinfo.fragment.InviteRecordFragment;
import com.teldaria.bailumei.j2w.userinfo.model.ModelContact;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Inviting friends, from the coupon screen's invite button: counts and rules, WeChat share (the
 * WeChat stand-in is not installed), SMS to picked phone contacts, the invite records.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest extends BackendTest {

    /** The device's phone book: two contacts. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the write methods below return null
            // or 0 because the test only reads.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, so each row's four values must line up
            // with the four columns the contact query asks for; MatrixCursor.addRow throws if the
            // counts differ. Uri, selection and sort order are ignored, so any ordering seen on
            // screen comes from the app.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1, 1, "张三", "13900000001"});
            c.addRow(new Object[]{2, 2, "李四", "13900000002"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void login() throws Exception {
        Mine.login();
    }

    @After
    public void close() {
        Mine.closeAll();
    }

    @Test
    public void showsCountsSharesInvitesContactsBySmsAndListsRecords() throws Exception {
        // Registered before any screen opens, so that the contact picker's query is answered by
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        final CouponActivity coupons = Mine.open(Mine.tap(R.id.coupon_layout));
        Mine.waitFor(() -> coupons.findViewById(R.id.yq_btn) != null);
        // Drops the starts recorded while opening the coupon screen, so the next lookup finds the
        // invite activity.
        Mine.started(null);
        coupons.findViewById(R.id.yq_btn).performClick();
        final InvitationFrendsWayActivity invite = Mine.open(Mine.started(InvitationFrendsWayActivity.class));
        final TextView count = (TextView) invite.findViewById(R.id.coupon_count);
        // The counts arrive from the backend asynchronously, so the test waits on the people count
        // and then checks the amount in the same text.
        Mine.waitFor(() -> count.getText().toString().contains("2人"));
        assertTrue(count.getText().toString().contains("40元"));
        assertTrue(((TextView) invite.findViewById(R.id.tv_gz)).getText().toString().startsWith("好友通过邀请注册"));

        invite.findViewById(R.id.invitation_frends_layout).performClick();
        // No WeChat client is installed under Robolectric, so the share row must answer with this
        // toast instead of sharing.
        Mine.waitFor(() -> "您还没有安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        // SMS: pick 李四 from the phone book, send
        Mine.idle();
        invite.findViewById(R.id.invitation_contact_layout).performClick();
        Mine.waitFor(() -> invite.getSupportFragmentManager().findFragmentByTag("ContactListFragment") != null);
        final ContactListFragment contacts = (ContactListFragment) invite.getSupportFragmentManager().findFragmentByTag("ContactListFragment");
        Mine.waitFor(() -> contacts.getData() != null && contacts.getData().size() > 2);
        List<ModelContact> rows = contacts.getData();
        int li = -1;
        int zhang = -1;
        for (int i = 0; i < rows.size(); i++) {
            li = "李四".equals(rows.get(i).name) ? i : li;
            zhang = "张三".equals(rows.get(i).name) ? i : zhang;
        }
        // The provider returns the first contact before the second, so this order proves the app
        // re-sorts the list itself.
        assertTrue(li >= 0 && li < zhang); // by pinyin: li before zhang
        ((ListView) contacts.getView().findViewById(android.R.id.list)).performItemClick(null, li, 0);
        Mine.idle();
        contacts.getView().findViewById(R.id.tv_contact_send).performClick();
        Intent sms = Mine.started(android.app.Activity.class);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Only the picked number appears before the trailing separator, so the other contact was
        // not selected.
        assertEquals("smsto:13900000002;", sms.getData().toString());
        // The inviter id matches user 1, whom Mine.login saved.
        assertTrue(sms.getStringExtra("sms_body").contains("inviter=1"));

        // records
        invite.getSupportFragmentManager().popBackStackImmediate();
        Mine.idle();
        invite.findViewById(R.id.invitation_way_bottom_click).performClick();
        Mine.waitFor(() -> invite.getSupportFragmentManager().findFragmentByTag("InviteRecordFragment") != null);
        final InviteRecordFragment records = (InviteRecordFragment) invite.getSupportFragmentManager().findFragmentByTag("InviteRecordFragment");
        Mine.waitFor(() -> records.getData() != null && records.getData().size() == 2);
    }
}
