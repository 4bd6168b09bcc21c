/*
 * Handles the Cancel button of the market-choice dialog built by MarketSelectRunnable, sending
 * native code 2, a value apart from the list rows 0 and 1, then closing the dialog.
 */
package com.daldavel.wrapper;

import android.content.DialogInterface;

class MarketSelectCancelListener implements DialogInterface.OnClickListener {

		final MarketSelectRunnable outer;

		MarketSelectCancelListener( MarketSelectRunnable obj )
		{
			outer = obj;
		}
		
		public void onClick(DialogInterface dialog, int whichButton) {
             /* User cancelled; 2 reports the cancel to native code */
			 WrapperUserDefined.MarketSelectCallback(2);
             dialog.dismiss();
	     }
}
