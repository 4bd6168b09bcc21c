/*
 * Records the row the user taps in the market-choice list into the shared
 * WrapperUserDefined.selectedType without closing the dialog, so the OK listener can report it
 * later.
 */
package com.daldavel.wrapper;

import android.content.DialogInterface;

class MarketSelectItemListener implements DialogInterface.OnClickListener {

		final MarketSelectRunnable outer;

		MarketSelectItemListener( MarketSelectRunnable obj )
		{
			outer = obj;
		}
		
	     public void onClick (DialogInterface dialog, int whichButton ) {
             /* User picked a market in the list */
	             WrapperUserDefined.selectedType = whichButton;
	     }
}
