/*
 * Covers the address screens of a logged-in user: the list opened from the mine tab, choosing the
 * common address, adding an address from a place search, deleting with a long press, and picking
 * an address for a booking. Setup logs in and teardown closes the screens through the Mine
 * helpers. Row counts on screen are checked against the server's own answer from addressCount. The
 * booking case listens on the EventBus for the AddressSelect event the screen posts when a row is
 * chosen.
 */
package com.teldaria.bailumei.j2w.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.AddressEvent;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.userinfo.fragment.AddAddressFragment;
import com.teldaria.bailumei.j2w.userinfo.fragment.AddressListFragment;
import com.teldaria.bailumei.j2w.userinfo.fragment.SearchAddressFragment;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import de.greenrobot.event.EventBus;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Addresses from the "mine" tab and from a booking's address row, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends BackendTest {

    @Before
    public void login() throws Exception {
        Mine.login();
    }

    @After
    public void close() {
        Mine.closeAll();
    }

    /**
     * Waits for the fragment to be attached and for its data to load, so callers can read getData
     * at once.
     */
    public static AddressListFragment list(final AddressActivity activity) throws Exception {
        Mine.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("AddressListFragment") != null
                && ((AddressListFragment) activity.getSupportFragmentManager().findFragmentByTag("AddressListFragment")).getData() != null);
        return (AddressListFragment) activity.getSupportFragmentManager().findFragmentByTag("AddressListFragment");
    }

    /**
     * Calls the app's address endpoint directly, outside any screen, so the count is what the
     * server holds.
     */
    private static int addressCount() {
        return J2WHelper.initRestAdapter().create(MyInfoHttp.class).getAddressAll(0).data.size();
    }

    @Test
    public void listsSetsCommonAddsFromPlaceSearchAndDeletes() throws Exception {
        final AddressActivity activity = Mine.open(Mine.tap(R.id.address_layout));
        final AddressListFragment list = list(activity);
        final int rows = list.getData().size(); // "我的地址" + the addresses
        // The list has one header row above the addresses, so a server count of 2 gives 3 rows.
        assertEquals(addressCount() + 1, rows);

        // a tap makes the address the common one, the screen stays
        BaseAddressModle second = (BaseAddressModle) list.getData().get(2);
        ((ListView) list.getView().findViewById(android.R.id.list)).performItemClick(null, 2, 0);
        // The tap stores the address in AddressConfig by the time performItemClick returns,
        // because the check follows without a wait.
        assertEquals(second.address, AddressConfig.getInstance().address);

        // add: search a place in the city, pick it, give the house number
        list.getView().findViewById(R.id.add_address).performClick();
        Mine.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SearchAddressFragment") != null);
        final SearchAddressFragment search = (SearchAddressFragment) activity.getSupportFragmentManager().findFragmentByTag("SearchAddressFragment");
        // Lets pending main-thread work finish so the search screen is ready before text is
        // entered.
        Mine.idle();
        ((EditText) search.getView().findViewById(R.id.input_search_address)).setText("湖滨");
        Mine.waitFor(() -> search.getData() != null && search.getData().size() == 1);
        ((ListView) search.getView().findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        Mine.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("AddAddressFragment") != null);
        AddAddressFragment add = (AddAddressFragment) activity.getSupportFragmentManager().findFragmentByTag("AddAddressFragment");
        Mine.idle();
        String street = ((TextView) add.getView().findViewById(R.id.street)).getText().toString();
        // The street field is filled from the place picked in the search.
        assertTrue(street.endsWith("湖滨银泰"));
        ((EditText) add.getView().findViewById(R.id.address)).setText("3楼");
        add.getView().findViewById(R.id.ok_btn).performClick();
        // The new address is added after the existing rows, so its index equals the old row count:
        // with 3 rows before, it sits at index 3.
        Mine.waitFor(() -> list.getData().size() == rows + 1);
        BaseAddressModle added = (BaseAddressModle) list.getData().get(rows);
        // The saved address is the street and the house number joined by one space.
        assertEquals(street + " 3楼", added.address);
        assertEquals("杭州", added.cityName);

        // a long press and "确定" deletes it
        list.onItemLongClick(null, null, rows, 0);
        Mine.dialog(list.getFragmentManager(), "SimpleDialogFragment").getDialog()
                .findViewById(j2w.team.R.id.j2w_dialog_positive).performClick();
        Mine.waitFor(() -> list.getData().size() == rows);
        // The server count drops back to rows - 1, because the header row is not an address.
        assertEquals(rows - 1, addressCount());
    }

    /**
     * Set by onEvent when the screen posts its selection; null until then.
     */
    private AddressEvent.AddressSelect selected;

    /**
     * The default bus delivers AddressSelect events to this method by its onEvent name and
     * parameter type.
     */
    public void onEvent(AddressEvent.AddressSelect event) {
        selected = event;
    }

    @Test
    public void addressChosenForBookingIsReturned() throws Exception {
        // as the booking screen with a beautician (V3AppointmentListFragment) opens it
        Bundle booking = new Bundle();
        booking.putBoolean("isSelectAddress", true);
        booking.putInt("whereFrom", 6);
        booking.putString("address", "");
        booking.putLong("beauticianId", 1);
        AddressActivity activity = Mine.open(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtras(booking));
        AddressListFragment list = list(activity);
        // her shop, then the user's addresses in her city (Hangzhou) only
        List<BaseAddressModle> rows = list.getData();
        // Four rows: the shop at index 1 and an address in Hangzhou at index 3.
        assertEquals(4, rows.size());
        assertEquals("延安路店", rows.get(1).addressName);
        assertEquals("杭州", rows.get(3).cityName);

        // Registered only around the click and unregistered in finally, so a failed wait does not
        // leave this test object on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            ((ListView) list.getView().findViewById(android.R.id.list)).performItemClick(null, 3, 0);
            Mine.waitFor(() -> selected != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The chosen row's id comes back with status 0, and the screen finishes after the choice.
        assertEquals(rows.get(3).id, selected.addressInfo.id);
        assertEquals(0, selected.addressStatus);
        assertTrue(activity.isFinishing());
    }
}
