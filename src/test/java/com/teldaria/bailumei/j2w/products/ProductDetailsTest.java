/*
 * Drives the product detail screens, reached by product id, against the test backend. One test
 * covers the header, both pages, favouriting through a login, and booking the 90-minute service.
 * Another recreates the screen from its saved state with the chooser open. A third reads the steps
 * and the products used on the two pages and opens one of them. Every screen is opened through
 * open, which records its controller so that the After method destroys them all. This keeps
 * screens from reacting to the product events of the next test.
 */
package com.teldaria.bailumei.j2w.products;

import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.click;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.fragment;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.logIn;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.nextStarted;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.text;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.waitFor;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.waitForFragment;
import static com.teldaria.bailumei.j2w.product.ProductTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.product.fragment.ChooesServiceDialog;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.products.fragment.ProductDetailsFragmentLeft;
import com.teldaria.bailumei.j2w.products.fragment.ProductDetailsFragmentRight;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The other version's product detail: the product and its two pages, the favourite, the service chosen and booked. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest extends BackendTest {

	@Before
	public void hangzhouLoggedOut() {
		// Shares the logged-out Hangzhou state that the beautician tests start from.
		new BeauticianDetailTest().hangzhouLoggedOut();
	}

	/** Screens opened here, closed after each test so that none keeps taking the product events of the next. */
	final List<ActivityController<?>> opened = new ArrayList<>();

	@After
	public void closeScreens() {
		for (ActivityController<?> c : opened) {
			// Destroying each controller runs the screens' own teardown, which is how they stop
			// receiving events.
			c.destroy();
		}
		// Called after the screens are gone, the same helper that the beautician tests use after
		// their own teardown.
		new BeauticianDetailTest().framesRunAgain();
	}

	<T extends Activity> T open(Class<T> screen, long detailId) {
		// Both ids get the same value, as in ProductTest. setup runs the screen through create,
		// start and resume, and the controller is recorded before it is returned.
		ActivityController<T> c = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("product_bundel_id", detailId).putExtra("product_bundel_commodityid_id", detailId)).setup();
		opened.add(c);
		return c.get();
	}

	@Test
	public void detailShowsTheProductFavouritesAfterLoginAndBooksTheChosenService() throws Exception {
		final ProductDetailsActivity detail = open(ProductDetailsActivity.class, 101);
		final View specRow = detail.findViewById(R.id.rl_serverdesign_layout);
		// The spec row only becomes clickable once the detail has loaded, and the left page
		// fragment must exist before its text is read.
		waitFor(() -> specRow.isClickable() && fragment(detail, ProductDetailsFragmentLeft.class) != null);
		assertEquals("深层补水护理", text(detail.getWindow().getDecorView(), R.id.service_name));
		assertEquals("¥198", text(detail.getWindow().getDecorView(), R.id.tv_startPrice_up));
		assertEquals("专业美容师上门", text(detail.getWindow().getDecorView(), R.id.tv_tips_1));
		// With these product details the third tip row is hidden while the first shows its text.
		assertEquals(View.GONE, detail.findViewById(R.id.ll_tips_3).getVisibility());
		assertEquals("干性肌肤", text(fragment(detail, ProductDetailsFragmentLeft.class).getView(), R.id.tv_fitpeople));
		// Products used with it: the second page.
		waitForFragment(detail, ProductDetailsFragmentRight.class);
		// The "used with" section shows once the right page exists.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_product_use).getVisibility());

		// Favourite: logged out it asks for the login, after which the favourite is saved; a second tap removes it.
		click(detail.findViewById(R.id.rl_favorate));
		Intent login = nextStarted(LoginActivity.class);
		assertEquals("from_favorate", login.getStringExtra("whereFrom"));
		// Logs in as a user with no favourites yet, so the first tap saves rather than removes the
		// favourite.
		logIn(login, "15800000000");
		final ImageView star = (ImageView) detail.findViewById(R.id.iv_favorite_actionbar);
		waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.icon_favorite_yellow);
		click(detail.findViewById(R.id.rl_favorate));
		waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() != R.drawable.icon_favorite_yellow);

		// The 90-minute service costs more; booking it takes it to the appointment.
		click(specRow);
		ChooesServiceDialog chooser = waitForFragment(detail, ChooesServiceDialog.class);
		View dialog = chooser.getDialog().findViewById(R.id.ll_mainlayout).getRootView();
		click(withText((ViewGroup) dialog.findViewById(R.id.ll_mainlayout), "90分钟"));
		click(dialog.findViewById(R.id.appointment));
		Intent booking = nextStarted(AppointmentActivity.class);
		// This screen marks the booking with an appointmentKey of 4.
		assertEquals(4, booking.getIntExtra("appointmentKey", 0));
		ModelProduct.Datum item = (ModelProduct.Datum) booking.getSerializableExtra("item");
		// As in ProductTest, the 90-minute service books detail id 1012 at 268, and the header
		// price follows it.
		assertEquals(1012, item.detailId);
		assertEquals(268, item.price, 0);
		assertEquals("¥268", text(detail.getWindow().getDecorView(), R.id.tv_startPrice_up));
	}

	@Test
	public void theServiceChooserShowsItsChoicesAgainAfterTheScreenIsRecreated() throws Exception {
		final ProductDetailsActivity detail = open(ProductDetailsActivity.class, 101);
		final View specRow = detail.findViewById(R.id.rl_serverdesign_layout);
		waitFor(() -> specRow.isClickable() && fragment(detail, ProductDetailsFragmentLeft.class) != null);
		// The row opens the chooser once the product's choices have arrived.
		waitFor(() -> {
			click(specRow);
			return fragment(detail, ChooesServiceDialog.class) != null;
		});
		// The screen as the system brings it back: its saved state handed to a new one.
		Bundle saved = new Bundle();
		// opened.get(0) is the controller of the screen opened above, because open recorded it
		// first.
		opened.get(0).saveInstanceState(saved);
		// The same intent plus the saved bundle gives the new screen what the system would hand
		// it, so the fragment manager restores the chooser dialog.
		ActivityController<ProductDetailsActivity> again = Robolectric.buildActivity(ProductDetailsActivity.class, detail.getIntent()).setup(saved);
		// Recorded so that the recreated screen is destroyed after the test as well.
		opened.add(again);
		ChooesServiceDialog restored = waitForFragment(again.get(), ChooesServiceDialog.class);
		View dialog = restored.getDialog().findViewById(R.id.ll_mainlayout).getRootView();
		// The restored dialog must list its durations again, not only its frame, which needs the
		// choices the first screen had loaded.
		assertNotNull(withText((ViewGroup) dialog.findViewById(R.id.ll_mainlayout), "90分钟"));
		assertEquals("立即预约", text(dialog, R.id.appointment));
	}

	@Test
	public void pagesUnderTheHeaderShowTheStepsAndOpenAProductUsed() throws Exception {
		ProductDetailActivity_New detail = open(ProductDetailActivity_New.class, 101);
		ListView steps = waitForFragment(detail, ProductDetailsFragmentLeft.class).getListView();
		// Two step rows plus any header and footer rows, since adapter counts include them.
		waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getCount() == 2 + steps.getHeaderViewsCount() + steps.getFooterViewsCount());
		// Position headerCount is the first step row.
		assertEquals("清洁", text(steps.getAdapter().getView(steps.getHeaderViewsCount(), null, steps), R.id.tv_title));
		// The header stands above the tabs and the pages.
		ViewGroup column = (ViewGroup) detail.findViewById(R.id.pager).getParent();
		// The pager's parent holds the tabs as its second child, under the header at the top.
		assertEquals(android.R.id.tabs, column.getChildAt(1).getId());

		ListView used = waitForFragment(detail, ProductDetailsFragmentRight.class).getListView();
		// At least one row past the headers means the products used have arrived.
		waitFor(() -> used.getAdapter() != null && used.getAdapter().getCount() > used.getHeaderViewsCount());
		View row = used.getAdapter().getView(used.getHeaderViewsCount(), null, used);
		assertEquals("玻尿酸补水精华", text(row, R.id.tv_left));
		// The product's image opens its web page, titled with the product's name.
		click(row.findViewById(R.id.iv_top_left_img));
		Intent page = nextStarted(WebViewActivity.class);
		assertEquals("玻尿酸补水精华", page.getStringExtra("BUNDLE_TITLE_KEY"));
	}
}
