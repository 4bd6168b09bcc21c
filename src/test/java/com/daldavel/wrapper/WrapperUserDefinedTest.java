/*
 * Calls WrapperUserDefined's static entry points after setupActivity has handed the bridge its
 * MainActivity. Effects are read back through Robolectric's shadows: started intents, the latest
 * dialog, and the main looper. The tests cover browser intents, a notice fetched from a local HTTP
 * server, alert, market and popup dialogs, progress dialogs (including calls from another thread),
 * device and memory figures, and strings looked up by name. Text crosses the bridge as UTF-8 byte
 * arrays returned as Object, so results are cast to byte[] and compared with encoded strings.
 */
package com.daldavel.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.daldavel.inotia3.normal.freefull.google.global.android.common.MainActivity;
import com.daldavel.inotia3.normal.freefull.google.global.android.common.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The test plays the engine, calling the bridge's statics once MainActivity has started.
 */
@RunWith(RobolectricTestRunner.class)
public class WrapperUserDefinedTest {

	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * Takes the next activity MainActivity started and requires a view intent; with nothing
	 * started the intent is null and getAction throws.
	 */
	private String nextBrowserAddress() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	/**
	 * Clicks a dialog button, then idles the main looper so the work the click queued, such as
	 * dismissing, is done before the asserts.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void browserIntents() {
		WrapperUserDefined.GotoCharge("a&b@c.d");
		// The e-mail is URL-encoded into the query: & becomes %26 and @ becomes %40.
		assertEquals("https://billing.example:447/cn/login/BillLogin.jsp?eml=a%26b%40c.d", nextBrowserAddress());
		WrapperUserDefined.GotoMoreGames();
		// More-games opens the address held in the DaldaVel_URL string.
		assertEquals(activity.getString(R.string.DaldaVel_URL), nextBrowserAddress());
		WrapperUserDefined.GotoURL("http://games.example/x");
		assertEquals("http://games.example/x", nextBrowserAddress());
	}

	@Test
	public void noticeIsTheBodyOrNullWhenNothingAnswers() throws Exception {
		byte[] notice = "점검 안내".getBytes("UTF-8");
		// Port 0 lets the system pick a free port, and the handler answers every path with the
		// notice's UTF-8 bytes.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			exchange.sendResponseHeaders(200, notice.length);
			exchange.getResponseBody().write(notice);
			exchange.close();
		});
		server.start();
		String url = "http://localhost:" + server.getAddress().getPort() + "/notice";
		try {
			// The body must come back byte for byte, undecoded.
			assertArrayEquals(notice, (byte[]) WrapperUserDefined.GetNoticeHttp(url));
		} finally {
			server.stop(0);
		}
		// Once the server is stopped nothing answers, and the fetch gives null instead of
		// throwing.
		assertNull(WrapperUserDefined.GetNoticeHttp(url));
	}

	@Test
	public void alertPopupHasOneOkAndIgnoresBack() throws Exception {
		// Title and message go in as UTF-8 bytes, and the dialog must show the message decoded
		// back to the same text.
		WrapperUserDefined.alertPopup("공지".getBytes("UTF-8"), "점검 중입니다".getBytes("UTF-8"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("점검 중입니다", shadowOf(dialog).getMessage().toString());
		// The negative button exists but is GONE, leaving one OK.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		// Back is ignored, so only OK can close the alert.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void marketSelectSendsTheTappedRowOrZero() {
		WrapperUserDefined.OpenMarketSelectDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, dialog.getListView().getCount());
		// Choosing row 1 then OK stores 1 in selectedType and closes the dialog.
		shadowOf(dialog).clickOnItem(1);
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, WrapperUserDefined.selectedType);
		assertFalse(dialog.isShowing());

		WrapperUserDefined.OpenMarketSelectDialog();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// OK without choosing a row stores 0.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, WrapperUserDefined.selectedType);

		WrapperUserDefined.OpenMarketSelectDialog();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button just closes the dialog; selectedType is not checked afterwards.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void popupTypeZeroOffersTheRedirectAndCancelOthersOneOk() {
		WrapperUserDefined.AndroidPopupOpen("이벤트", "참여하시겠습니까?", 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Type 0 keeps a visible cancel button, and OK opens the redirect address in the browser.
		assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://bridge.example/redirect/r.c2s?g=404", nextBrowserAddress());

		WrapperUserDefined.AndroidPopupOpen("이벤트", "종료되었습니다", 1);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Any other type, here 1, has only OK, which closes the popup and starts no activity.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void progressDialogsAreReplacedWhenReopenedAndGoneWhenClosed() throws Exception {
		WrapperUserDefined.ActivityIndicatorOpen();
		Dialog first = ShadowDialog.getLatestDialog();
		// Opening the indicator again hides the first dialog and shows a new one, and close hides
		// the latest.
		WrapperUserDefined.ActivityIndicatorOpen();
		Dialog indicator = ShadowDialog.getLatestDialog();
		assertFalse(first.isShowing());
		assertTrue(indicator.isShowing());
		WrapperUserDefined.ActivityIndicatorClose();
		assertFalse(indicator.isShowing());

		WrapperUserDefined.ShowCheckingProgressDialog();
		first = ShadowDialog.getLatestDialog();
		WrapperUserDefined.ShowCheckingProgressDialog();
		Dialog checking = ShadowDialog.getLatestDialog();
		assertFalse(first.isShowing());
		// The checking dialog ignores back, like the alert.
		checking.onBackPressed();
		assertTrue(checking.isShowing());
		WrapperUserDefined.HideCheckingProgressDialog();
		assertFalse(checking.isShowing());

		// The engine shows and hides it at once from its own thread.
		Thread engine = new Thread(() -> {
			WrapperUserDefined.ShowCheckingProgressDialog();
			WrapperUserDefined.HideCheckingProgressDialog();
		});
		engine.start();
		engine.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void customFunctionSerialAndMemoryFigures() throws Exception {
		// Only checks that the call doesn't throw.
		WrapperUserDefined.YOUR_CUSTOM_FUNCTION();
		// Build.SERIAL is a static final field, so it is set through reflection; GetSerialno
		// returns it as UTF-8 bytes.
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "R58M41ABCDE");
		assertArrayEquals("R58M41ABCDE".getBytes("UTF-8"), (byte[]) WrapperUserDefined.GetSerialno());
		// The Java heap figures must be consistent, with max at least total, and total above alloc
		// above zero.
		assertTrue(WrapperUserDefined.getMaxMemory() >= WrapperUserDefined.getTotalMemory());
		long alloc = WrapperUserDefined.getAllocMemory();
		assertTrue(alloc > 0 && alloc < WrapperUserDefined.getTotalMemory());
		// The native heap figures are only checked to be non-negative.
		assertTrue(WrapperUserDefined.getNativeMaxMemory() >= 0);
		assertTrue(WrapperUserDefined.getNativeTotalMemory() >= 0);
		assertTrue(WrapperUserDefined.getNativeAllocMemory() >= 0);
		assertTrue(WrapperUserDefined.getNativeFreeMemory() >= 0);
	}

	@Test
	public void stringsFromXmlOrNull() throws Exception {
		assertArrayEquals("1.0".getBytes("UTF-8"), (byte[]) WrapperUserDefined.GetStringFromXml("game_settings", "version"));
		// A missing entry gives null, not an empty array.
		assertNull(WrapperUserDefined.GetStringFromXml("game_settings", "region"));
		// The Ex form indexes into the markets array: index 1 is Vendor Billing, and index 2 gives
		// null.
		assertArrayEquals("Vendor Billing".getBytes("UTF-8"), (byte[]) WrapperUserDefined.GetStringFromXmlEx("game_settings", "markets", 1));
		assertNull(WrapperUserDefined.GetStringFromXmlEx("game_settings", "markets", 2));
	}
}
