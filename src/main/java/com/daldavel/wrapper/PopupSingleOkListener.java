/*
 * Supplies the OK-button listener for the single-button popup that PopupRunnable shows when its
 * type is not 0.
 */
package com.daldavel.wrapper;

import android.content.DialogInterface;

class PopupSingleOkListener implements DialogInterface.OnClickListener {

	final PopupRunnable outer;

	PopupSingleOkListener( PopupRunnable obj )
	{
		outer = obj;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		
	 }
}
