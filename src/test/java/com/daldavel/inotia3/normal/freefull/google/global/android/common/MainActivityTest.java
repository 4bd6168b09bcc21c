/*
 * Starts MainActivity and checks that onCreate hands itself to WrapperUserDefined and
 * CSHubInternal. It also checks that the hub signs in the hub_uid user, 1001 here, and that a
 * bridge callback can be made afterwards without throwing.
 */
package com.daldavel.inotia3.normal.freefull.google.global.android.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.wrapper.WrapperUserDefined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startHandsItselfToTheBridgeAndTheHubAndLoadsTheEngine() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		// The bridge returns the package name as UTF-8 bytes typed as Object, hence the cast.
		assertArrayEquals(activity.getPackageName().getBytes("UTF-8"), (byte[]) WrapperUserDefined.GetPackageName());
		assertSame(activity, CSHubInternal.getInstance().getMainActivity());
		assertEquals("1001", CSHubInternal.getInstance().getCurrentUser().uid);
		WrapperUserDefined.MarketSelectCallback(1);
	}
}
