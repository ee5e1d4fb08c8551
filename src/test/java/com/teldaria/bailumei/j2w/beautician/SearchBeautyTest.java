package com.teldaria.bailumei.j2w.beautician;

import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.click;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.nextStarted;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.waitFor;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ViewAnimator;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.fragment.SearchBeautyListFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.login.model.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Beautician search as the home's search button opens it: by name around the located place. */
@RunWith(RobolectricTestRunner.class)
public class SearchBeautyTest extends BackendTest {

	@Before
	public void located() {
		new BeauticianDetailTest().hangzhouLoggedOut();
		AppConfig.getInstance().locationCity = "杭州市";
	}

	@Test
	public void nameFindsHerNearbyAndNoMatchShowsEmptyView() throws Exception {
		SearchBeautyActivity activity = Robolectric.buildActivity(SearchBeautyActivity.class).setup().get();
		final SearchBeautyListFragment search = waitForFragment(activity, SearchBeautyListFragment.class);
		final ViewAnimator content = (ViewAnimator) search.getView().findViewById(R.id.va_content);

		search("王", search);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return search.getData() != null && search.getData().size() == 1;
			}
		});
		ModelBeauty.Datum found = (ModelBeauty.Datum) search.getData().get(0);
		assertEquals("王美丽", found.name);
		// Measured from the located place (the location stand-in's fix in Hangzhou).
		assertTrue(found.distance > 0 && found.distance < 20);
		ListView list = search.getListView();
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		// Located in the chosen city, so the row shows how far she is.
		assertEquals(View.VISIBLE, row.findViewById(R.id.distance).getVisibility());
		click(row.findViewById(R.id.ll_item));
		assertEquals(1, nextStarted(BeauticianDetailsVPActivity.class).getLongExtra("beauticianId", 0));

		search("无此人", search);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return content.getDisplayedChild() == 1;
			}
		});
	}

	/** Types the words and presses the keyboard's search key. */
	private static void search(String words, SearchBeautyListFragment search) {
		EditText box = (EditText) search.getView().findViewById(R.id.search_edit);
		// The box has the focus (Robolectric keeps the activity's focus apart).
		shadowOf(search.getActivity()).setCurrentFocus(box);
		box.setText(words);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}
}
