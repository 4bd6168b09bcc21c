package com.daldavel.hub.api.resource;

import android.content.Context;

import com.daldavel.hub.internal.CSHubInternal;

/**
 * Finds the app's resources by name, since the hub can't see the app's R.
 */
public class Resource {

	/**
	 * "R.layout.x" gives the id of layout x in the app's package, 0 when there is none.
	 */
	public static int R(String name) {
		String[] parts = name.split("\\.");
		Context context = CSHubInternal.getInstance().getMainActivity();
		return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
	}
}
