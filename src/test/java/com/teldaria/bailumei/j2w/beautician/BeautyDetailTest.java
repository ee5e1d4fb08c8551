/*
 * Opens the older tab-host detail with only a beautician id, waits for its three pages and the
 * info page's view, then checks the info description and the labels of the second and third tabs.
 * The setup pins the same chosen city and bookable days as the newer detail test and pauses
 * frames, and the teardown resumes them. The helpers come from BeauticianDetailTest, so waiting,
 * fragment lookup and text reading behave the same in both tests.
 */
package com.teldaria.bailumei.j2w.beautician;

import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.fragment;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.fragment.BeauticianInfoFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.Callable;

/** The older tab-host beautician detail, started with her id: her info, evaluations and items as tabs. */
@RunWith(RobolectricTestRunner.class)
public class BeautyDetailTest extends BackendTest {

	@Before
	public void hangzhouLoggedOut() {
		// Frames then run only when the helpers advance the main looper, so an endlessly repeating
		// animation cannot keep the looper from going idle.
		ShadowChoreographer.setPaused(true);
		AppConfig.getInstance().selectCityId = 1;
		AppConfig.getInstance().selectCity = "杭州";
		AppConfig.getInstance().canBookingDays = 7;
	}

	@After
	public void framesRunAgain() {
		// The choreographer pause is global to the test process, so each test must resume it or
		// later tests would run without frames.
		ShadowChoreographer.setPaused(false);
	}

	@Test
	public void herTabsShowInfoEvaluationsAndItems() throws Exception {
		Bundle extras = new Bundle();
		extras.putLong("beauticianId", 1);
		final BeautyDetailActivity a = Robolectric.buildActivity(BeautyDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BeautyDetailActivity.class).putExtras(extras)).setup().get();
		// fragment() only returns fragments whose view exists, so once this holds the description
		// lookup below cannot hit a null view.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
				return pager.getAdapter() != null && pager.getAdapter().getCount() == 3
						&& fragment(a, BeauticianInfoFragment.class) != null;
			}
		});
		assertTrue(BeauticianDetailTest.text(fragment(a, BeauticianInfoFragment.class).getView(), R.id.tv_beautician_desc)
				.contains("擅长补水与清洁护理"));
		// The second tab's label carries the evaluation count, 3 for beautician 1, the same three
		// evaluations the newer detail's list loads.
		assertEquals("评价(3)", ((TextView) a.getTabsView(1).findViewById(R.id.tab_tv)).getText().toString());
		// Compared against the string resource rather than a literal, so the check follows
		// whatever the resource holds.
		assertEquals(a.getString(R.string.b_item), ((TextView) a.getTabsView(2).findViewById(R.id.tab_tv)).getText().toString());
	}
}
