package com.teldaria.bailumei.j2w.beautician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.dialog.ShowScoreDialog;
import com.teldaria.bailumei.j2w.beautician.fragment.BeauticianInfoFragment;
import com.teldaria.bailumei.j2w.beautician.fragment.BeauticianItemListFragment;
import com.teldaria.bailumei.j2w.beautician.fragment.BeautyEvaluationListFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelEvaluation;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * The beautician detail as a list row opens it: profile, info and scores, evaluations with their
 * filter, her items leading to the product detail, the favourite and the share.
 */
@RunWith(RobolectricTestRunner.class)
public class BeauticianDetailTest extends BackendTest {

	@Before
	public void hangzhouLoggedOut() {
		// The detail's clouds animate forever; frames then run only as the tests let time pass.
		ShadowChoreographer.setPaused(true);
		// As the start and the home data leave them: Hangzhou chosen, 7 bookable days.
		AppConfig.getInstance().selectCityId = 1;
		AppConfig.getInstance().selectCity = "杭州";
		AppConfig.getInstance().canBookingDays = 7;
		AppConfig.getInstance().isNotNewerBeautician = true;
	}

	@After
	public void framesRunAgain() {
		ShadowChoreographer.setPaused(false);
	}

	/** Opens the detail with the extras of home/adapter/BeautyListAdapter and waits for its three tabs. */
	static BeauticianDetailsVPActivity openDetail(long beauticianId) throws Exception {
		Bundle extras = new Bundle();
		extras.putLong("beauticianId", beauticianId);
		extras.putBoolean("fromBeautyList", true);
		final BeauticianDetailsVPActivity a = Robolectric.buildActivity(BeauticianDetailsVPActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BeauticianDetailsVPActivity.class).putExtras(extras)).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
				return pager.getAdapter() != null && pager.getAdapter().getCount() == 3
						&& fragment(a, BeauticianInfoFragment.class) != null;
			}
		});
		return a;
	}

	@Test
	public void tabsShowInfoScoresFilteredEvaluationsAndItems() throws Exception {
		final BeauticianDetailsVPActivity a = openDetail(1);
		assertEquals("王美丽", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("4年工作经验", ((TextView) a.findViewById(R.id.tv_experience)).getText().toString());
		Fragment info = fragment(a, BeauticianInfoFragment.class);
		assertTrue(text(info.getView(), R.id.tv_beautician_desc).contains("擅长补水与清洁护理"));

		// The score opens the breakdown: a header and the three score rows.
		click(info.getView().findViewById(R.id.rl_score_detail));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.getSupportFragmentManager().findFragmentByTag("ShowScoreDialog") != null;
			}
		});
		ShowScoreDialog score = (ShowScoreDialog) a.getSupportFragmentManager().findFragmentByTag("ShowScoreDialog");
		assertEquals(4, ((ListView) score.getDialog().findViewById(R.id.listView_score)).getAdapter().getCount());
		score.dismiss();

		// Evaluations: counts in the filter, all three, then only the bad one, then the good ones.
		((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
		final BeautyEvaluationListFragment evaluations = waitForFragment(a, BeautyEvaluationListFragment.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return evaluations.getData() != null && evaluations.getData().size() == 3;
			}
		});
		assertEquals("好评(2)", text(evaluations.getView(), R.id.good_num));
		assertEquals("差评(1)", text(evaluations.getView(), R.id.bad_num));
		click(evaluations.getView().findViewById(R.id.bad_num));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return evaluations.getData().size() == 1;
			}
		});
		assertEquals("迟到了半小时", ((ModelEvaluation.Datum) evaluations.getData().get(0)).comment);
		click(evaluations.getView().findViewById(R.id.good_num));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return evaluations.getData().size() == 2;
			}
		});

		// Items: one tab per category she serves; a row opens the product detail with her.
		((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(2);
		final BeauticianItemListFragment items = waitForFragment(a, BeauticianItemListFragment.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return items.getData() != null && items.getData().size() == 2;
			}
		});
		assertEquals(2, ((LinearLayout) items.getView().findViewById(R.id.ll_tabs)).getChildCount());
		ListView list = items.getListView();
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		click(row.findViewById(R.id.item_layout));
		Intent detail = nextStarted(V3ProductDetailsActivityNew.class);
		assertEquals(101, detail.getLongExtra("product_bundel_id", 0));
		assertNotNull(detail.getSerializableExtra("PRODUCT_DETAILS_BEAUTY_BUNDEL"));
	}

	@Test
	public void favouriteAsksLoginFirstThenFollowsTheReplyAndShareFindsNoWeChat() throws Exception {
		final BeauticianDetailsVPActivity a = openDetail(3);
		final TextView favorite = (TextView) a.findViewById(R.id.tv_favorite);
		assertEquals("收藏", favorite.getText().toString());

		// Share to a WeChat friend: the WeChat stand-in is not installed.
		click(a.findViewById(R.id.iv_share));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fragment(a, ShareDialog.class) != null;
			}
		});
		click(fragment(a, ShareDialog.class).getDialog().findViewById(R.id.ll_item_one));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "您还没有安装微信客户端".equals(ShadowToast.getTextOfLatestToast());
			}
		});

		// Logged out: the login screen, marked as coming from a favourite.
		click(favorite);
		Intent login = nextStarted(LoginActivity.class);
		assertTrue(login.getBooleanExtra("isFromFavorite", false));
		logIn(login);

		// Each tap toggles on the server; the star follows the reply.
		click(favorite);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "已收藏".equals(favorite.getText().toString());
			}
		});
		// The server keeps it for the user: the detail opened again shows it.
		final TextView again = (TextView) openDetail(3).findViewById(R.id.tv_favorite);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "已收藏".equals(again.getText().toString());
			}
		});
		click(favorite);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "收藏".equals(favorite.getText().toString());
			}
		});
	}

	/**
	 * A tap. ButterKnife blocks all bound clicks until a re-enable it posts to the tapped view
	 * runs, which waits while the view is not laid out in Robolectric's small window.
	 */
	public static void click(View v) throws Exception {
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.setBoolean(null, true);
		v.performClick();
	}

	/** The app's password login on the given login intent, until the login screen closes. */
	public static void logIn(Intent login) throws Exception {
		logIn(login, "13800000000");
	}

	/** The same for the seeded user of that phone. */
	public static void logIn(Intent login, String phone) throws Exception {
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, login).setup();
		final LoginActivity activity = controller.get();
		((EditText) activity.findViewById(R.id.user_number)).setText(phone);
		((EditText) activity.findViewById(R.id.user_pas)).setText("TEST_PASSWORD");
		click(activity.findViewById(R.id.login_btn));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return UserConfig.getInstance().userId > 0 && activity.isFinishing();
			}
		});
		controller.pause().stop().destroy();
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** A shown fragment of that type in the activity, also inside its fragments. */
	public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
		return fragment(a.getSupportFragmentManager().getFragments(), type);
	}

	@SuppressWarnings("unchecked")
	static <T extends Fragment> T fragment(java.util.List<Fragment> fragments, Class<T> type) {
		for (Fragment f : fragments) {
			if (type.isInstance(f) && f.getView() != null) {
				return (T) f;
			}
			T inner = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), type) : null;
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	public static <T extends Fragment> T waitForFragment(final FragmentActivity a, final Class<T> type) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fragment(a, type) != null;
			}
		});
		return fragment(a, type);
	}

	/** The next started activity of that class (others started before it are skipped). */
	public static Intent nextStarted(final Class<?> type) throws Exception {
		final Intent[] found = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Intent i;
				while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
					if (i.getComponent().getClassName().equals(type.getName())) {
						found[0] = i;
						return true;
					}
				}
				return false;
			}
		});
		return found[0];
	}

	/** Runs the main looper and lets pool threads work until the condition holds (10 s at most). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		com.teldaria.bailumei.j2w.order.Screens.waitFor(condition);
	}
}
