package com.daldavel.inotia3.normal.freefull.google.global.android.common;

import android.app.Activity;
import android.os.Bundle;

import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.wrapper.WrapperUserDefined;

/**
 * The launcher. The game's engine, loaded here, draws the game and calls WrapperUserDefined, which
 * reads this activity's TextEncodingType.
 */
public class MainActivity extends Activity {

	public String TextEncodingType = "UTF-8";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WrapperUserDefined.getInstance().setActivity(this);
		CSHubInternal.getInstance().setMainActivity(this);
		System.loadLibrary("engine");
	}
}
