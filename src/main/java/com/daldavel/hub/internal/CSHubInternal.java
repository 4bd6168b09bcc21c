package com.daldavel.hub.internal;

import android.app.Activity;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;

/**
 * The hub's state: the activity that MainActivity hands it at start, and the signed-in user.
 */
public class CSHubInternal {

	private static final CSHubInternal instance = new CSHubInternal();

	private Activity mainActivity;
	private CurrentUser currentUser;

	public static CSHubInternal getInstance() {
		return instance;
	}

	/**
	 * Also signs the user in. The hub's sign-in is not rebuilt: the uid is the hub_uid setting.
	 */
	public void setMainActivity(Activity activity) {
		mainActivity = activity;
		currentUser = new CurrentUser(activity.getString(Resource.R("R.string.hub_uid")));
	}

	public Activity getMainActivity() {
		return mainActivity;
	}

	public CurrentUser getCurrentUser() {
		return currentUser;
	}
}
