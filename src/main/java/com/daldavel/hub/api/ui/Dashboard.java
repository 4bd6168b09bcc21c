/*
 * Starts ActivityInfoProfile from the given activity and passes only the user's nickname as an
 * extra, so the page never receives the uid or friend type.
 */
package com.daldavel.hub.api.ui;

import android.app.Activity;
import android.content.Intent;

import com.daldavel.hub.activity.ActivityInfoProfile;
import com.daldavel.hub.api.resource.User;

/**
 * Opens the hub's pages.
 */
public class Dashboard {

	public static void startInfoProfilePage(Activity activity, User user) {
		Intent intent = new Intent(activity, ActivityInfoProfile.class);
		intent.putExtra(ActivityInfoProfile.EXTRA_NICKNAME, user.nickname);
		activity.startActivity(intent);
	}
}
