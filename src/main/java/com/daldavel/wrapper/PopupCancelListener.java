/*
 * Closes the two-button popup from PopupRunnable when Cancel is pressed, reporting nothing back
 * and opening no link.
 */
package com.daldavel.wrapper;

import android.content.DialogInterface;

class PopupCancelListener implements DialogInterface.OnClickListener {

	final PopupRunnable outer;

	PopupCancelListener( PopupRunnable obj )
	{
		outer = obj;
	}
	
     public void onClick(DialogInterface dialog, int which) {
             dialog.dismiss();
	}
}
