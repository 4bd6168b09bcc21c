/*
 * Shows one user's nickname: onCreate inflates the profile layout, looked up by name through
 * Resource.R, and writes the intent's nickname extra into that layout's nickname text view.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;

/**
 * The hub's profile page of one user, opened by Dashboard.startInfoProfilePage.
 */
public class ActivityInfoProfile extends Activity {

	/**
	 * Intent extra key; Dashboard.startInfoProfilePage fills it with the user's nickname.
	 */
	public static final String EXTRA_NICKNAME = "nickname";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Resource.R("R.layout.hub_activity_info_profile"));

		TextView nickname = (TextView) findViewById(Resource.R("R.id.hub_profile_nickname"));
		nickname.setText(getIntent().getStringExtra(EXTRA_NICKNAME));
	}
}
