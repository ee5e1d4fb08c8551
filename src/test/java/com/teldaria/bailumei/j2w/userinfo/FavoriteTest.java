/*
 * Checks the favourites screen reached from the mine tab. The test waits for the pager's product
 * page (tag 0) and beautician page (tag 1) to load, then taps rows the way a finger would so that
 * the handlers bound inside each row run. Each tap is checked through the extras of the next
 * started intent. Last, the off-line product row is tapped, its confirm dialog is accepted, and
 * the backend is queried directly until the favourite products drop from three to two.
 */
package com.teldaria.bailumei.j2w.userinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.fragment.MyFavoriteListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * Favourites from the "mine" tab: both lists, and a tap opens the product or the beautician.
 * (Removing goes through the favourite toggle of the detail screens' owner.)
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest extends BackendTest {

    @Before
    public void login() throws Exception {
        Mine.login();
    }

    @After
    public void close() {
        Mine.closeAll();
    }

    private static MyFavoriteListFragment page(MyFavoriteActivity activity, final int tag) throws Exception {
        return Mine.page(activity, "FavoriteViewPagerFragment", MyFavoriteListFragment.class, "tag", tag);
    }

    /** Taps the bound view of a row on screen, as a finger would. */
    private static void tapRow(MyFavoriteListFragment page, int position, int viewId) throws Exception {
        // Clicks a view inside the row rather than calling performItemClick, so the listener bound
        // to that view runs instead of the list's item click.
        final ListView list = (ListView) page.getView().findViewById(android.R.id.list);
        Mine.idle(); // a finger comes after the last tap's views settled
        // getChildAt only indexes rows that are already laid out, so this waits until the wanted
        // row exists.
        Mine.waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).findViewById(viewId).performClick();
    }

    @Test
    public void listsProductsAndBeauticiansOpensThemAndRemovesOneGoneOffLine() throws Exception {
        MyFavoriteActivity activity = Mine.open(Mine.tap(R.id.favorite_layout));
        MyFavoriteListFragment products = page(activity, 0);
        MyFavoriteListFragment beauticians = page(activity, 1);
        assertEquals(3, products.getData().size());
        assertEquals(2, beauticians.getData().size());

        tapRow(products, 0, R.id.item_layout);
        Intent product = Mine.started(V3ProductDetailsActivityNew.class);
        long detailId = product.getLongExtra("product_bundel_id", 0);
        // Either of two ids is accepted, so the check does not depend on which favourite the
        // backend lists first.
        assertEquals(true, detailId == 101 || detailId == 201);

        tapRow(beauticians, 0, R.id.ll_item);
        Intent beautician = Mine.started(BeauticianDetailsVPActivity.class);
        long id = beautician.getLongExtra("beauticianId", 0);
        assertEquals(true, id == 1 || id == 2);

        // A product gone off-line asks first; confirming removes the favourite.
        int row = -1;
        // Keeps the last row whose status is -1 when several match.
        for (int i = 0; i < products.getData().size(); i++) {
            if (((ModelProduct.Datum) products.getData().get(i)).status == -1) {
                row = i;
            }
        }
        tapRow(products, row, R.id.item_layout);
        Mine.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(j2w.team.R.id.j2w_dialog_positive).performClick();
        // Asks the backend rather than the on-screen list, so it proves the removal was stored;
        // page 1 of favourite products must shrink from three entries to two.
        Mine.waitFor(() -> J2WHelper.initRestAdapter().create(MyInfoHttp.class).loadFavoriteProducts(1).data.size() == 2);
    }
}
