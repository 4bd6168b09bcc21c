/*
 * Handles OK on the two-button popup from PopupRunnable by opening a fixed web address through
 * WrapperUserDefined.GotoURL, which starts a view intent.
 */
package com.daldavel.wrapper;

import android.content.DialogInterface;

class PopupOkListener implements DialogInterface.OnClickListener {

	final PopupRunnable outer;

	PopupOkListener( PopupRunnable obj )
	{
		outer = obj;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		String url = "http://bridge.example/redirect/r.c2s?g=404";
		WrapperUserDefined.GotoURL(url);
	 }
}
