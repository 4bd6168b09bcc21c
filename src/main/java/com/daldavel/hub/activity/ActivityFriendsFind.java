/*
 * Shows a fixed list of find-friend options and runs the one the user taps. onCreate calls
 * getEntries once. The ArrayAdapter labels each row with its entry's toString, and the click
 * listener uses the row position to index that same array. The back key closes the activity
 * through onBackPressed.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.daldavel.hub.api.resource.Resource;

public class ActivityFriendsFind extends Activity {

	/**
	 * Subclasses can override this to supply other options; the array order is the row order, and
	 * click positions index straight into it.
	 */
	protected Entry[] getEntries() {
		return new Entry[] {
			new Entry() {
				public String toString() {
					return "컴투스허브에서 찾기";
				}
				public void run() {
					
				}
			},
			new Entry() {
				public String toString() {
					return "주소록에서 찾기";
				}
				public void run() {
					
				}
			},
			new Entry() {
				public String toString() {
					return "구글 주소록 찾기";
				}
				public void run() {
					
				}
			},
			new Entry() {
				public String toString() {
					return "친구 초대하기";
				}
				public void run() {
					
				}
			}
		};
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Resource.R("R.layout.hub_activity_find_friends"));
		
		ListView lv = (ListView) findViewById(Resource.R("R.id.hub_lv_find_friends"));
		
		// Kept in a final local so the click listener indexes the same array the adapter displays.
		final Entry[] entries = getEntries();
		lv.setAdapter(new ArrayAdapter<Entry>(this, Resource.R("R.layout.hub_item_find_friends_cell"), entries));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				entries[position].run();
			}
		} );
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    // Every key code returns true, so keys other than back are reported as handled with no
	    // action.
	    if(keyCode == KeyEvent.KEYCODE_BACK)  
	    	onBackPressed();
	    return true;  
	    // we have to return true to stop original message.  
	} // end of onKeyDown method  
	  
	public void onBackPressed() {
		finish();
	}

	/**
	 * toString is redeclared so each option supplies the label that ArrayAdapter shows for its
	 * row.
	 */
	protected interface Entry {
		public void run();
		public String toString();
	}
}
