/*
 * Builds and shows the market-choice dialog on whatever thread runs it; OpenMarketSelectDialog
 * posts it to the UI thread.
 */
package com.daldavel.wrapper;

import android.app.AlertDialog;

class MarketSelectRunnable implements Runnable {
	
	    private final String[] items;
	    MarketSelectRunnable(String[] items) { 
	        this.items = items; 
	    }

	    public void run() {
	        AlertDialog.Builder ab = new AlertDialog.Builder(WrapperUserDefined.activity);
	        ab.setTitle("Select Playment Type");
	        // Row 0 is preselected to match selectedType, which OpenMarketSelectDialog resets to 0
	        // before posting, so pressing OK without tapping reports 0.
	        ab.setSingleChoiceItems(items, 0, new MarketSelectItemListener(this))
	                  .setPositiveButton("Ok", new MarketSelectOkListener(this))
	                  .setNegativeButton("Cancel", new MarketSelectCancelListener(this));
	        ab.show();
	    }
}
