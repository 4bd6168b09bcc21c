/*
 * Shows a popup dialog on the UI thread with the given title and message, choosing its buttons by
 * type, and passes itself to each button listener. It reads the activity from WrapperUserDefined,
 * so that activity must be set before run() is called.
 */
package com.daldavel.wrapper;

import android.app.AlertDialog;

import com.daldavel.DaldaVelAndroid.R;

class PopupRunnable implements Runnable {
	
	    private final int type;
	    private final String title;
	    private final String message;
	    PopupRunnable(int type, String title, String message) { 
	        this.type = type;
	        this.title = title;
	        this.message = message;
	    }

	    public void run() {
            // Type 0 gives an OK and Cancel pair; any other value gives a single OK button.
            if( type == 0 )
            {
                    new AlertDialog.Builder(WrapperUserDefined.activity)
                    .setIcon(R.drawable.alert_dialog_icon)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", new PopupOkListener(this))
            	    .setNegativeButton("Cancel", new PopupCancelListener(this))
                    .show();
            }
            else
            {
                    new AlertDialog.Builder(WrapperUserDefined.activity)
                    .setIcon(R.drawable.alert_dialog_icon)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", new PopupSingleOkListener(this))
                    .show();
            }
	    }
}
