/*
 * Drives the friend screens under Robolectric against a local friend server. Each test first
 * starts MainActivity, so CSHubInternal holds the activity that Resource.R resolves names through
 * and the signed-in user whose friends are loaded. The game and other screens are scrolled to
 * their end before their first page. The test then waits for the footer flipper to change, and
 * checks the friends gathered in FriendsManager and in the adapter. Finally it checks that a
 * footer tap opens nothing, while a row tap opens the profile with that row's nickname.
 */
package com.daldavel.hub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.inotia3.normal.freefull.google.global.android.common.MainActivity;
import com.daldavel.inotia3.normal.freefull.google.global.android.common.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.HubFriendServer;

/**
 * The friend screens, started by intent as the hub's dashboard would, against the hub server
 * stand-in serving stubs/friends.txt, where the signed-in user 1001 has twelve game friends
 * (uids 2001-2012) and three other friends (3001-3003). Robolectric's window is not in touch
 * mode, so the list keeps its selected footer in view: each page brings the footer back into view
 * and so loads the next, from the offset reached, until an empty page flips the footer.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendScreensTest {

	private static HttpServer server;
	private MainActivity main;

	@Before
	public void start() throws Exception {
		main = Robolectric.setupActivity(MainActivity.class);
		// The static server starts only once per class, on the port of the app's hub_server_url
		// string; MainActivity is set up first so the hub's activity and user exist before any
		// screen runs.
		if (server == null)
			server = HubFriendServer.start(Uri.parse(main.getString(R.string.hub_server_url)).getPort(), Paths.get("stubs/friends.txt"));
	}

	@AfterClass
	public static void stop() {
		// Stopping and nulling the server lets a later run of the class bind the port again.
		server.stop(0);
		server = null;
	}

	/**
	 * Polls up to 500 times, 10 ms apart (about five seconds), idling the main looper each round
	 * so work queued for the main thread reaches the views; fails if the condition still isn't
	 * met.
	 */
	private static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Requires exactly count friends with consecutive uids, all of one type; for example, firstUid
	 * 2001 with count 12 expects uids 2001 to 2012 in that order.
	 */
	private static void assertFriends(List<User> friends, int firstUid, int count, String type) {
		assertEquals(count, friends.size());
		for (int i = 0; i < count; i++) {
			assertEquals(String.valueOf(firstUid + i), friends.get(i).uid);
			assertEquals(type, friends.get(i).friendtype);
		}
	}

	/** The list's bottom comes into view three times before the first page is asked for. */
	private static <T extends Activity> T startScrolledToTheEndThrice(Class<T> screenClass, String listId) {
		// Only create has run, so the scroll listener is in place but no page has been requested
		// yet.
		ActivityController<T> controller = Robolectric.buildActivity(screenClass).create();
		ListView list = controller.get().findViewById(Resource.R(listId));
		// Each call reports first visible 0, one visible and one in total, meaning the list's last
		// row is on screen.
		for (int i = 0; i < 3; i++)
			shadowOf(list).getOnScrollListener().onScroll(list, 0, 1, 1);
		return controller.start().postCreate(null).resume().visible().get();
	}

	private void assertTapsOnRowAndFooter(ListView list, int position, String nickname) {
		// The footer is the last position, so tapping it must start no activity.
		list.performItemClick(null, list.getCount() - 1, 0);
		assertNull(shadowOf(main).getNextStartedActivity());
		list.performItemClick(null, position, position);
		// The intent the row tap started is used to build the profile page, proving the nickname
		// travels through the extra.
		ActivityInfoProfile profile = Robolectric.buildActivity(ActivityInfoProfile.class, shadowOf(main).getNextStartedActivity()).setup().get();
		TextView shown = profile.findViewById(Resource.R("R.id.hub_profile_nickname"));
		assertEquals(nickname, shown.getText().toString());
	}

	@Test
	public void findFriendsListsFourRowsAndATapRunsThatRow() {
		RecordingFind screen = Robolectric.setupActivity(RecordingFind.class);
		ListView list = screen.findViewById(Resource.R("R.id.hub_lv_find_friends"));
		// The fourth entry's label comes from that Entry's toString, which RecordingFind passes
		// through.
		assertEquals(4, list.getCount());
		assertEquals("친구 초대하기", list.getItemAtPosition(3).toString());
		// Tapping row 2 must run entries[2] and no other entry.
		list.performItemClick(null, 2, 2);
		assertEquals(2, screen.ran);
	}

	@Test
	public void gameFriendsLoadPageByPageUntilNoMore() throws Exception {
		ActivityFriendsGame screen = startScrolledToTheEndThrice(ActivityFriendsGame.class, "R.id.hub_friends_game_list");
		// The flipper shows child 1 only after an empty page, so once it does, all pages are in.
		waitUntil(() -> ((ViewFlipper) screen.footerView).getDisplayedChild() == 1);
		assertFriends(CSHubInternal.getInstance().getCurrentUser().getFriendsManager().getFriendsOfGame(), 2001, 12, "game_friends");
		// The adapter shows the same list as FriendsManager; twelve with consecutive uids proves
		// no page was added twice despite the three early scroll events.
		assertEquals(12, screen.hub_lv_friend_game_adapter.getCount());
		// Position 3 is the fourth friend, uid 2004.
		assertTapsOnRowAndFooter(screen.hub_friends_game_list, 3, "서연");
	}

	@Test
	public void otherFriendsLoadUntilNoMore() throws Exception {
		ActivityFriendsOther screen = startScrolledToTheEndThrice(ActivityFriendsOther.class, "R.id.hub_friends_other_list");
		waitUntil(() -> ((ViewFlipper) screen.footerView).getDisplayedChild() == 1);
		// All three other friends arrive, uids 3001 to 3003.
		assertFriends(CSHubInternal.getInstance().getCurrentUser().getFriendsManager().getFriendsOfOther(), 3001, 3, "other_friends");
		assertEquals(3, screen.hub_lv_friend_other_adapter.getCount());
		// Position 1 is the second friend, uid 3002.
		assertTapsOnRowAndFooter(screen.hub_friends_other_list, 1, "상훈");
	}

	/** Records which row's entry a tap runs. */
	public static class RecordingFind extends ActivityFriendsFind {
		/**
		 * Stays -1 until some tap runs an entry.
		 */
		int ran = -1;

		@Override
		protected Entry[] getEntries() {
			// Wraps the screen's own entries, so behaviour and labels stay the same and only the
			// index of the entry run is recorded.
			final Entry[] entries = super.getEntries();
			Entry[] recording = new Entry[entries.length];
			for (int i = 0; i < entries.length; i++) {
				// A final copy of the loop index lets the anonymous Entry capture it.
				final int index = i;
				recording[i] = new Entry() {
					public void run() {
						ran = index;
						entries[index].run();
					}
					public String toString() {
						return entries[index].toString();
					}
				};
			}
			return recording;
		}
	}
}
