/*
 * Builds the beautician list activity with a location and a bundle extra, pushes beautician 1's
 * profile over it, and checks her profile fields and which item categories show. It then renders
 * her first item row through the adapter and taps it to reach the item detail, whose booking
 * button leads to the appointment list. That last step checks that the appointment list was handed
 * both her and the item. The activity controller is kept in a field so the teardown can destroy it
 * after the test.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.click;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.fragment;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.text;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.waitFor;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.waitForFragment;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianActivty;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.fragment.V3AppointmentListFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.product.fragment.ProductDetailsListFragment;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.presenter.J2WHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The older beautician profile over the beautician list: her profile and her items by group, an item's detail
 * (price for her, steps, products used) and its booking with her.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyDetailListTest extends BackendTest {

	/**
	 * Held so close() can destroy the activity after the test.
	 */
	ActivityController<BeauticianActivty> list;

	@Before
	public void hangzhouLoggedIn() {
		// Reuses the shared city setup, then adds a user name and a located city.
		new BeauticianDetailTest().hangzhouLoggedOut();
		AppConfig.getInstance().userName = "13800000000";
		AppConfig.getInstance().locationCity = "杭州";
	}

	@After
	public void close() {
		// Destroyed before frames resume, so no frame runs for the dead activity.
		list.destroy();
		new BeauticianDetailTest().framesRunAgain();
	}

	@Test
	public void profileShowsHerItemsByGroupAndAnItemLeadsToItsDetailAndBooking() throws Exception {
		// The beautician list as the older booking form opens it; a beautician's profile goes over it.
		list = Robolectric.buildActivity(BeauticianActivty.class, new Intent(J2WHelper.getInstance(), BeauticianActivty.class)
				.putExtra("BEAUTY_BUNDEL", 3).putExtra("lat", 30.28).putExtra("lng", 120.16)).setup();
		// Placed in android.R.id.content and onto the back stack, so the profile covers the list
		// rather than replacing it.
		list.get().commitBackStackFragment(android.R.id.content, BeautyDetailListFragment.getInstance(1), "BeautyDetailListFragment");
		BeautyDetailListFragment profile = waitForFragment(list.get(), BeautyDetailListFragment.class);
		View page = profile.getView();
		// The profile loads asynchronously; her name appearing marks the load as done.
		waitFor(() -> "王美丽".equals(text(page, R.id.name)));
		assertEquals("320次", text(page, R.id.service_times));
		assertEquals("专业 5.0", text(page, R.id.major));
		// She offers face (category 1) and body (2) items, no massage.
		assertEquals(View.VISIBLE, page.findViewById(R.id.face).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.body).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.massage).getVisibility());
		ListView items = profile.getListView();
		// Built straight from the adapter at the first index after the headers, so the row exists
		// even if the ListView has laid out no children.
		View first = items.getAdapter().getView(items.getHeaderViewsCount(), null, items);
		assertEquals("深层补水护理", text(first, R.id.name));
		assertEquals("服务时间：60分钟", text(first, R.id.service_time));

		click(first.findViewById(R.id.item_layout));
		ProductDetailsListFragment detail = waitForFragment(list.get(), ProductDetailsListFragment.class);
		waitFor(() -> "深层补水护理".equals(text(detail.getView(), R.id.service_name)));
		// The item's price as it applies to her.
		assertEquals("¥198", text(detail.getView(), R.id.startPrice));
		// Each step text ends with a newline.
		assertEquals("清洁\n", text(detail.getView(), R.id.ops_one));
		assertEquals("护理\n", text(detail.getView(), R.id.ops_two));

		click(detail.getView().findViewById(R.id.appointment));
		V3AppointmentListFragment booking = waitForFragment(list.get(), V3AppointmentListFragment.class);
		// The booking receives beautician 1 and item detail 101, the same id the newer detail
		// passes on to the product screen.
		assertEquals(1, ((ModelBeauty.Datum) booking.getArguments().getSerializable("beauty")).id);
		assertEquals(101, ((ModelProduct.Datum) booking.getArguments().getSerializable("item")).detailId);
	}
}
