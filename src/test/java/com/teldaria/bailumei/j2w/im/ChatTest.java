/*
 * Drives the chat screens end to end over the backend: a store's page opens a chat, the chat list
 * opens a chat, and a pushed chat address opens one. chatFromStore gives each test a set-up
 * ConversationActivity by clicking through a loaded store page and building the chat from the
 * intent it starts. send types a message and taps send, and rows flattens a screen's list into
 * text that the waits poll. Every wait goes through login.Screens.waitFor, which idles the main
 * looper and polls for up to 10 s, failing with "timed out".
 */
package com.teldaria.bailumei.j2w.im;

import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.order.Screens;
import com.teldaria.bailumei.j2w.store.StoreDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Chat with a store from its page (names from the backend), and the list of chats. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class ChatTest extends BackendTest {

	/** The store page's chat entry, as the system resolves the address it opens. */
	static ConversationActivity chatFromStore(long storeId) throws Exception {
		Bundle extras = new Bundle();
		extras.putLong("bundle_key_store_id", storeId);
		final StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtras(extras)).setup().get();
		// Waits until the store page's pager has an adapter with exactly four pages; with any
		// other count the wait runs out after 10 s.
		waitFor(() -> {
			android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) store.findViewById(R.id.pager);
			return pager.getAdapter() != null && pager.getAdapter().getCount() == 4;
		});
		Screens.click(store.findViewById(R.id.rl_call));
		// A one-slot array carries the intent out of the lambda, which can only capture
		// effectively final locals; the poll reads the application's started activities, so an
		// intent started from any activity counts.
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// The started intent is resolved through the package manager, so the test passes only if
		// it routes that intent to ConversationActivity; that same intent then builds the chat.
		assertEquals(ConversationActivity.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started[0], 0).activityInfo.name);
		return Robolectric.buildActivity(ConversationActivity.class, started[0]).setup().get();
	}

	/**
	 * Fills the input and taps send without waiting; callers poll rows for the result.
	 */
	static void send(ConversationActivity chat, String text) {
		((EditText) chat.findViewById(android.R.id.edit)).setText(text);
		chat.findViewById(android.R.id.button1).performClick();
	}

	/**
	 * Joins the text of each child of the list with a newline after each, so rows "a" and "b" give
	 * "a\nb\n" and an empty list gives ""; every child must be a TextView or the cast fails.
	 */
	static String rows(android.app.Activity screen) {
		LinearLayout list = (LinearLayout) screen.findViewById(android.R.id.list);
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			all.append(((TextView) list.getChildAt(i)).getText()).append('\n');
		}
		return all.toString();
	}

	@Test
	public void storeChatShowsTheStoreAndSendsText() throws Exception {
		Screens.login();
		final ConversationActivity chat = chatFromStore(1);
		// The store's name comes from the backend through the chat's user info provider.
		waitFor(() -> "白鹭美西湖店".equals(((TextView) chat.findViewById(android.R.id.text1)).getText().toString()));
		// The store page hands its name to the chat's title.
		assertEquals("白鹭美西湖店", chat.title.getText().toString());
		// The sent row must be the last one: endsWith checks the tail of the joined text, the
		// sender's name and then the message.
		send(chat, "今天下午有空位吗");
		// Sent as the user, named by the backend too.
		waitFor(() -> rows(chat).endsWith("测试用户：今天下午有空位吗\n"));
	}

	@Test
	public void chatListShowsEachChatAndOpensIt() throws Exception {
		Screens.login();
		final ConversationActivity chat = chatFromStore(2);
		send(chat, "请问几点开门");
		// Runs the main-thread work the send posted before the list screen is built.
		shadowOf(Looper.getMainLooper()).idle();
		// The list is opened by address; the assertion proves the address resolves to
		// SubConversationListActivity before the screen is built from it.
		Intent list = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.teldaria.bailumei/subconversationlist?type=private"));
		assertEquals(SubConversationListActivity.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(list, 0).activityInfo.name);
		final SubConversationListActivity chats = Robolectric.buildActivity(SubConversationListActivity.class, list).setup().get();
		waitFor(() -> rows(chats).contains("白鹭美滨江自营店：请问几点开门\n"));
		LinearLayout rows = (LinearLayout) chats.findViewById(android.R.id.list);
		// Clicks every row that starts with the store's name; if several match,
		// getNextStartedActivity below pops only the first intent started.
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (((TextView) rows.getChildAt(i)).getText().toString().startsWith("白鹭美滨江自营店")) {
				rows.getChildAt(i).performClick();
			}
		}
		Intent open = shadowOf(chats).getNextStartedActivity();
		// The opened chat's targetId must be "2", the store id the chat was started from.
		assertEquals("2", open.getData().getQueryParameter("targetId"));
		assertEquals(ConversationActivity.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
	}

	@Test
	public void pushedChatAsksLoginWhenLoggedOutElseConnectsAndShowsIt() throws Exception {
		Intent pushed = new Intent(Intent.ACTION_VIEW,
				Uri.parse("rong://com.teldaria.bailumei/conversation/private?targetId=1&push=true&pushId=p1"));
		// No login has been done yet in this test, so the pushed chat starts LoginActivity and
		// finishes itself; nextStarted drops any other started intents until one for LoginActivity
		// comes.
		ConversationActivity loggedOut = Robolectric.buildActivity(ConversationActivity.class, pushed).setup().get();
		com.teldaria.bailumei.j2w.login.Screens.nextStarted(com.teldaria.bailumei.j2w.login.LoginActivity.class);
		org.junit.Assert.assertTrue(loggedOut.isFinishing());

		Screens.login();
		// The same pushed intent after login keeps the chat open and shows the store name for
		// targetId 1.
		final ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, pushed).setup().get();
		waitFor(() -> "白鹭美西湖店".equals(((TextView) chat.findViewById(android.R.id.text1)).getText().toString()));
		org.junit.Assert.assertFalse(chat.isFinishing());
	}
}
