/*
 * Handles the OK button of the market-choice dialog by passing the last recorded row in
 * WrapperUserDefined.selectedType (0 unless another row was tapped) to native code, then closing
 * the dialog.
 */
package com.daldavel.wrapper;

import android.content.DialogInterface;

class MarketSelectOkListener implements DialogInterface.OnClickListener {

		final MarketSelectRunnable outer;

		MarketSelectOkListener( MarketSelectRunnable obj )
		{
			outer = obj;
		}
		
	     public void onClick(DialogInterface dialog, int whichButton) {
             /* User confirmed the selected market */
             WrapperUserDefined.MarketSelectCallback(WrapperUserDefined.selectedType);
             dialog.dismiss();
	     }
}
