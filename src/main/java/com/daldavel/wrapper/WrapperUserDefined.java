/*
 * Gives static access to one shared activity for opening browser links, fetching text over HTTP,
 * showing alert and progress dialogs, reading strings from packaged XML resources, and reporting
 * device and memory figures. Every method reads the static activity, so setActivity must run
 * first. Text results are turned into byte arrays with the activity's TextEncodingType and
 * returned as Object, or null when a step fails. Dialog work is posted with runOnUiThread, so the
 * two progress-dialog fields are only touched on the UI thread.
 */
package com.daldavel.wrapper;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;

import com.daldavel.inotia3.normal.freefull.google.global.android.common.MainActivity;
import com.daldavel.inotia3.normal.freefull.google.global.android.common.R;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;

public class WrapperUserDefined {

	/**
	 * Set through setActivity on the singleton; each static method dereferences it.
	 */
	static MainActivity activity = null;
	private static ProgressDialog progressDialog = null;
	private static ProgressDialog checkingProgressDialog = null;
	
	
	/**
	 * Volatile so a write on one thread is seen by others; OpenMarketSelectDialog resets it to 0
	 * before posting the selection dialog.
	 */
	static volatile int selectedType  = 0;
	
	private static WrapperUserDefined wrapperUserDefined = new WrapperUserDefined();
	
	private static int ret = -10;
	public static native void MarketSelectCallback(int type );
	
	public static WrapperUserDefined getInstance() {
		return wrapperUserDefined;
	}

	public void setActivity(MainActivity _activity) {
		this.activity = _activity;
	}
    
	public static void GotoCharge(String email) {
		// The email is URI-encoded so characters such as @ or & cannot break the query string.
		String LB_CHARGE_URI = "https://billing.example:447/cn/login/BillLogin.jsp?eml=" + Uri.encode(email);
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(LB_CHARGE_URI));
		activity.startActivity(browserIntent);
	}
	
	public static void GotoMoreGames() {
		String DALDAVEL_URI = activity.getResources().getString(R.string.DaldaVel_URL);
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(DALDAVEL_URI));
		activity.startActivity(browserIntent);
	}
	
	public static void GotoURL(String url) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		activity.startActivity(browserIntent);
	}
	
	/**
	 * Runs a blocking GET on the calling thread and returns the body, decoded with the entity's
	 * charset and re-encoded with TextEncodingType. Any exception is printed and yields null, as
	 * does a response with no entity.
	 */
	public static Object GetNoticeHttp(String request) {

		HttpClient client;
		HttpEntity resEntityGet;
		byte[] returnString = null;

		try {
			client = new DefaultHttpClient();
			HttpGet get = new HttpGet(request);
			HttpResponse responseGet = client.execute(get);  
			resEntityGet = responseGet.getEntity();
			
			if (resEntityGet != null) {  
				try {
					String str = EntityUtils.toString(resEntityGet);
					returnString = str.getBytes(activity.TextEncodingType);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return returnString;
	}
	
	public static void alertPopup(final byte[] title, final byte[] message) {
		try {
			final String titleStr = new String(title, activity.TextEncodingType);
			final String messageStr = new String(message, activity.TextEncodingType);
			// Both strings are decoded before posting, so an unsupported encoding is caught below
			// and no dialog appears.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					new AlertDialog.Builder(activity)
						.setTitle(titleStr)
						.setMessage(messageStr)
						.setCancelable(false)
						.setPositiveButton("OK",
							new DialogInterface.OnClickListener()
							{
								// Empty; AlertDialog dismisses itself after a button click, and
								// since setCancelable(false) blocks the back key, this button is
								// the only way to close it.
								public void onClick(DialogInterface dialog, int which)
								{
								}
							}
						)
						.show();
				}
			});
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	public static void OpenMarketSelectDialog() {
		
		final String[] items = {"Google Play", "Vendor Billing"};
		
		selectedType = 0;
		
		activity.runOnUiThread(new MarketSelectRunnable(items));
		
	}
	
	public static void AndroidPopupOpen( String title, String message, int type ) {
		activity.runOnUiThread(new PopupRunnable(type, title, message));
		
	}
	
	
	public static void ActivityIndicatorOpen() {
		// activity indicator open
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// This runs on the UI thread, where runOnUiThread executes its action at once, so
				// any earlier indicator is dismissed before the field is replaced.
				ActivityIndicatorClose();
				progressDialog = new ProgressDialog(activity);
				progressDialog.setMessage("Connecting..");
				progressDialog.setIndeterminate(true);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.show();
			}
		});
	}
	
	/**
	 * Does nothing when no indicator is shown, and clears the field so a second close is harmless.
	 * It runs on the UI thread, after an open posted before it.
	 */
	public static void ActivityIndicatorClose() {
		// activity indicator close
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			}
		});
	}
	
	public static void ShowCheckingProgressDialog() {
		
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// The hide runs immediately here too, so a repeated show never leaves an older
				// dialog on screen with no reference to it.
				HideCheckingProgressDialog();
				
				checkingProgressDialog = new ProgressDialog(activity);
				checkingProgressDialog.setMessage("Connecting..");
				checkingProgressDialog.setIndeterminate(true);
				// Unlike the activity indicator, this one ignores the back key; only
				// HideCheckingProgressDialog removes it.
				checkingProgressDialog.setCancelable(false);
				checkingProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				checkingProgressDialog.show();
			}
		});
	}
	
	public static void HideCheckingProgressDialog() {
		
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if ( checkingProgressDialog != null) {
					checkingProgressDialog.dismiss();
					checkingProgressDialog = null;
				}
			}
		});
		
	}	
										
	public static void YOUR_CUSTOM_FUNCTION ()	{
		System.out.println("THIS IS YOUR_CUSTOM_FUNCTION()!!!!!!");
	}

    public static Object GetPackageName() throws Exception {
		String name = activity.getPackageName();
		return name.getBytes(activity.TextEncodingType);
    }
    
	public static Object GetStringFromXml(final String fileName, final String key) {

		boolean loop = true;
		boolean tag = false;
		byte[] returnString = null;

		// Builds a full resource name such as com.example.app:xml/notice; an unknown name gives
		// identifier 0.
		String makeFilename = activity.getPackageName() + ":xml/" + fileName;
		int xmlId = activity.getResources().getIdentifier(makeFilename, null, null);
		XmlPullParser xpp = activity.getResources().getXml(xmlId);

		while(loop) {
			try {
				// Looks for a key element whose text equals key, then returns the text of the
				// first string start tag after it: <key>title</key><string>Hello</string> gives
				// Hello. Returns null if the document ends first or parsing throws.
				switch (xpp.getEventType()) {
				case XmlPullParser.START_TAG:
					// nextText is reached only for key tags because of the short-circuit; it
					// leaves the parser on the key's end tag, so the else branch cannot fire for
					// that element.
					if( xpp.getName().equals("key") && xpp.nextText().equals(key) ) {
						tag = true;
					}
					else if( tag == true && xpp.getName().equals("string")) {
						returnString = xpp.nextText().getBytes(activity.TextEncodingType);
						loop = false;
					}
					break;
				case XmlPullParser.END_DOCUMENT:
					loop = false;
					break;
				}
				xpp.next();
				
			} catch (Throwable e) {
				System.out.println("fail to parse xml");
				break;
			}
		}
		return returnString;
	}
	
	
	public static Object GetStringFromXmlEx(final String fileName, final String key, int index) {

		boolean loop = true;
		boolean tag = false;
		byte[] returnString = null;
		int currentIdx = 0;

		String makeFilename = activity.getPackageName() + ":xml/" + fileName;
		int xmlId = activity.getResources().getIdentifier(makeFilename, null, null);
		XmlPullParser xpp = activity.getResources().getXml(xmlId);

		while(loop) {
			try {
				// Like GetStringFromXml, but after the matching key it counts string elements from
				// zero and returns the one at index. For
				// <key>k</key><array><string>a</string><string>b</string></array> and index 1, a
				// raises currentIdx to 1 and b is returned.
				switch (xpp.getEventType()) {
				case XmlPullParser.START_TAG:
					if( xpp.getName().equals("key") && xpp.nextText().equals(key) ) {
						tag = true;
					}
					else if( tag == true && xpp.getName().equals("array")) {
						// A new array under the matched key restarts the count.
						currentIdx = 0;
					}
					else if( tag == true && xpp.getName().equals("string")) {
						if( currentIdx == index )
						{
							returnString = xpp.nextText().getBytes(activity.TextEncodingType);
							loop = false;
						}
						else
						{
							// Skipped strings are not read with nextText, so the parser steps
							// through their text and end tag normally.
							currentIdx += 1;
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// Closing the array clears the flag, so an index past the array's end stops
					// counting and the scan goes on for another matching key, else returns null.
					if( tag == true && xpp.getName().equals("array") )
					{
						tag = false;
					}
					break;
				case XmlPullParser.END_DOCUMENT:
					loop = false;
					break;
				}
				xpp.next();
				
			} catch (Throwable e) {
				System.out.println("fail to parse xml");
				break;
			}
		}
		return returnString;
	}		
	
	public static Object GetSerialno() {
		byte[] returnString = null;
		// Build.SERIAL holds the ro.serialno property, or "unknown" when it is not set.
		String serialno = Build.SERIAL;
		// A null serial is replaced by a fixed marker, so the caller gets bytes unless encoding
		// fails.
		if (serialno == null) {
			serialno = "SERIALNOERROR";
		}

		try
		{
			// An encoding failure is printed and leaves the result null.
			returnString = serialno.getBytes(activity.TextEncodingType);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return returnString;
	}
	
	// Memory Usage
	public static long getMaxMemory() {
		// All values here are in bytes; this is the heap limit the runtime will try to use.
		return Runtime.getRuntime().maxMemory();
	}

	public static long getTotalMemory() {
		return Runtime.getRuntime().totalMemory();
	}
	
	public static long getFreeMemory() {
		return Runtime.getRuntime().freeMemory();
	}

	public static long getAllocMemory() {
		// Heap in use: with a 64 MB total and 16 MB free this returns 48 MB.
		return getTotalMemory()-getFreeMemory();
	}

	public static long getNativeMaxMemory() {
		// Returns the system-wide available memory from ActivityManager.MemoryInfo, not a
		// per-process limit.
		ActivityManager am = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return mi.availMem;
	}

	public static long getNativeTotalMemory() {
		// Native heap figures come from Debug and are in bytes.
		return Debug.getNativeHeapSize();
	}
	
	public static long getNativeAllocMemory() {
		return Debug.getNativeHeapAllocatedSize();
	}
	
	public static long getNativeFreeMemory() {
		return Debug.getNativeHeapFreeSize();
	}
}
