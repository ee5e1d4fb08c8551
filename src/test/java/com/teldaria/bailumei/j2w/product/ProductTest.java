/*
 * Drives the product screens against the test backend: the category browser, the product link that
 * forwards to the detail, and the detail itself. Every test starts logged out in Hangzhou through
 * BeauticianDetailTest's setup and shared helpers. Those helpers wait on conditions, click views
 * and read the next started activity. The detail test chains favouriting through a login, the
 * service chooser's price change and the booking intent. Each step checks what the previous one
 * left behind: the star's drawable, the dialog texts and the extras of the next started screen.
 */
package com.teldaria.bailumei.j2w.product;

import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.click;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.fragment;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.logIn;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.nextStarted;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.text;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.waitFor;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.product.fragment.ChooesServiceDialog;
import com.teldaria.bailumei.j2w.product.fragment.ProductListFragment;
import com.teldaria.bailumei.j2w.product.fragment.ProductViewPagerFragment;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.V3ModelProductItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** The product category browser and the product detail with its service chooser. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest extends BackendTest {

	@Before
	public void hangzhouLoggedOut() {
		// Reuses another test's setup so that the login and city state is the same for both test
		// classes.
		new BeauticianDetailTest().hangzhouLoggedOut();
		// Set after the shared setup, so this location name wins over whatever that setup left.
		AppConfig.getInstance().locationCity = "杭州市";
	}

	/**
	 * Builds an explicit intent for the given screen on the application context and copies every
	 * extra from the bundle into it.
	 */
	static Intent intent(Class<?> screen, Bundle extras) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
	}

	@Test
	public void categoryShowsATabPerTagAndPagesOfProductsLeadingToTheDetail() throws Exception {
		// As the home's category entry opens it: PRODUCT_BUNDEL = the category.
		Bundle extras = new Bundle();
		// PRODUCT_BUNDEL of 1 with no product id makes the screen act as a category browser
		// instead of forwarding to a detail.
		extras.putInt("PRODUCT_BUNDEL", 1);
		final ProductActivity activity = Robolectric.buildActivity(ProductActivity.class, intent(ProductActivity.class, extras)).setup().get();
		final ProductListFragment page = waitForFragment(activity, ProductListFragment.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// One row is expected on the first page; in that row the left item carries detail
				// id 101.
				return page.getData() != null && page.getData().size() == 1;
			}
		});
		assertEquals("面部护理", text(activity.getWindow().getDecorView(), android.R.id.title));
		assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_current_address).startsWith("当前位置"));
		// The tab strip is read from the pager fragment's own view, so one tab per tag shows as
		// one child of ll_tab: 2 here.
		LinearLayout tabs = (LinearLayout) fragment(activity, ProductViewPagerFragment.class).getView().findViewById(R.id.ll_tab);
		assertEquals(2, tabs.getChildCount());
		assertEquals("补水", text(tabs.getChildAt(0), R.id.tv_item));
		assertEquals(101, ((V3ModelProductItem) page.getData().get(0)).datum_left.detailId);

		ListView list = page.getListView();
		// getView takes an adapter position that includes headers, so adding the header count
		// selects the first data row. The click goes to that row's left half, which holds product
		// 101.
		click(list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.ll_left));
		Intent detail = nextStarted(V3ProductDetailsActivityNew.class);
		assertEquals(101, detail.getLongExtra("product_bundel_id", 0));
		// The detail gets the same value, 101, both as the product id and as the commodity id.
		assertEquals(101, detail.getLongExtra("product_bundel_commodityid_id", 0));
	}

	@Test
	public void productLinkOpensTheDetailWithItsFlag() throws Exception {
		// As a favourite product or a deep link opens it: PRODUCT_BUNDEL with the product's id.
		Bundle extras = new Bundle();
		// A PRODUCT_BUNDEL of 5 together with a product id makes the screen forward straight to
		// the detail.
		extras.putInt("PRODUCT_BUNDEL", 5);
		extras.putLong("product_bundel_id", 401);
		final ProductActivity activity = Robolectric.buildActivity(ProductActivity.class, intent(ProductActivity.class, extras)).setup().get();
		Intent detail = nextStarted(V3ProductDetailsActivityNew.class);
		assertEquals(401, detail.getLongExtra("product_bundel_id", 0));
		// The flag travels on to the detail unchanged.
		assertEquals(5, detail.getIntExtra("PRODUCT_BUNDEL", 0));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The forwarding screen closes itself after starting the detail; the wait fails if
				// it stays open.
				return activity.isFinishing();
			}
		});
	}

	@Test
	public void detailFavouriteAfterLoginAndServiceChoiceChangesPriceAndBooks() throws Exception {
		Bundle extras = new Bundle();
		extras.putLong("product_bundel_id", 101);
		extras.putLong("product_bundel_commodityid_id", 101);
		// The flag 4 is passed the way the caller of this screen would pass it; the test asserts
		// nothing that depends on it.
		extras.putInt("PRODUCT_BUNDEL", 4);
		final V3ProductDetailsActivityNew detail = Robolectric.buildActivity(V3ProductDetailsActivityNew.class,
				intent(V3ProductDetailsActivityNew.class, extras)).setup().get();
		final TextView price = (TextView) detail.findViewById(R.id.tv_startPrice_up);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Both conditions are needed: the price shows first, but the chooser row only
				// becomes visible once the service choices have loaded.
				return "¥198".equals(price.getText().toString())
						&& detail.findViewById(R.id.tv_chooesservice).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("深层补水护理", text(detail.getWindow().getDecorView(), R.id.service_name));

		// Favourite: logged out it asks for the login, after which the favourite is saved.
		click(detail.findViewById(R.id.rl_favorate));
		Intent login = nextStarted(LoginActivity.class);
		// The whereFrom extra tells the login screen which action to resume afterwards; here it
		// resumes the favourite.
		assertEquals("from_favorate", login.getStringExtra("whereFrom"));
		// A user with no favourites yet (the seeded user 1 has this product among hers).
		logIn(login, "15800000000");
		final ImageView star = (ImageView) detail.findViewById(R.id.iv_favorite_actionbar);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Robolectric records the resource a drawable came from, so the yellow icon marks
				// the saved favourite.
				return shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.icon_favorite_yellow;
			}
		});
		// A second tap on the favourite removes it, and the star leaves the yellow icon.
		click(detail.findViewById(R.id.rl_favorate));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(star.getDrawable()).getCreatedFromResId() != R.drawable.icon_favorite_yellow;
			}
		});

		// The chooser starts at the default 60 minutes; 90 minutes costs more.
		click(detail.findViewById(R.id.tv_chooesservice));
		final ChooesServiceDialog chooser = waitForFragment(detail, ChooesServiceDialog.class);
		View dialog = chooser.getDialog().findViewById(R.id.ll_mainlayout).getRootView();
		// The dialog prints one decimal place, "¥198.0", while the detail header below prints
		// none, "¥198".
		assertEquals("¥198.0", text(dialog, R.id.shopPrice));
		// withText searches the whole dialog layout, so the test does not depend on where the
		// duration buttons sit.
		click(withText((ViewGroup) dialog.findViewById(R.id.ll_mainlayout), "90分钟"));
		// Choosing the 90-minute service raises the dialog price from 198.0 to 268.0, 70 more, and
		// the total time reads 90 minutes.
		assertEquals("¥268.0", text(dialog, R.id.shopPrice));
		assertEquals("总时间：90分钟", text(dialog, R.id.service_minutes));

		// Booking it takes the chosen service on to the appointment.
		click(dialog.findViewById(R.id.appointment));
		Intent booking = nextStarted(AppointmentActivity.class);
		ModelProduct.Datum item = (ModelProduct.Datum) booking.getSerializableExtra("item");
		// The booked item is the 90-minute service, with its own detail id of 1012, not the
		// product id 101.
		assertEquals(1012, item.detailId);
		assertEquals(268, item.price, 0);
		assertEquals(90, item.serviceMinutes);
		// Choosing the service also rewrites the detail's header price, in the whole-number
		// format.
		assertEquals("¥268", price.getText().toString());
	}

	/**
	 * Depth-first search in child order, returning the first TextView whose text equals the given
	 * string exactly. Each child is checked itself before its subtree is searched. The result is
	 * null when nothing under root matches, so a click on it then fails at the caller.
	 * ProductDetailsTest also uses this method.
	 */
	public static View withText(ViewGroup root, String text) {
		for (int i = 0; i < root.getChildCount(); i++) {
			View v = root.getChildAt(i);
			if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
				return v;
			}
			View inner = v instanceof ViewGroup ? withText((ViewGroup) v, text) : null;
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}
}
