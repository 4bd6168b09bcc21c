/*
 * Lists the current user's other friends, pulling further pages from the friend web service
 * whenever the list is scrolled to its last row. A worker thread does each fetch, passing the
 * number of other friends already held as the offset. It then posts two things to the UI thread in
 * order: the append to the friends manager's other-friend list, then the adapter notify.
 * loadingMore allows one fetch at a time. A page with no entries switches the footer and keeps
 * loadingMore raised, so loading stops for good.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.api.ui.Dashboard;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.rosemary.RosemaryWSFriend;

import java.util.ArrayList;
import java.util.Map;

public class ActivityFriendsOther extends Activity {
	/**
	 * Number of friends asked for per request. The offset beside it is getFriendsOfOther().size(),
	 * so with 20 held the next request starts at 20.
	 */
	public static int numOfLoad = 10;

	public FriendListViewAdapter hub_lv_friend_other_adapter;
	ListView hub_friends_other_list;
	View footerView;
	boolean loadingMore = false;

	private Runnable loadMoreListItems = new Runnable() {
		@Override
		public void run() {
			CurrentUser currentUser = CSHubInternal.getInstance().getCurrentUser();

			RosemaryWSFriend friend = new RosemaryWSFriend();
			Map<String, Object> result = friend.friendList(currentUser, currentUser.uid, numOfLoad, currentUser.getFriendsManager().getFriendsOfOther().size(), "other_friends");

			@SuppressWarnings("unchecked")
			ArrayList<User> userlist = (ArrayList<User>) result.get("friends");

			// The adapter's list is changed on the UI thread only, ahead of the posted notify.
			runOnUiThread(new Runnable() {
				public void run() {
					// Only the other_friends type is appended here; game_friends entries and
					// unknown types fall through unchanged.
					for (int i=0;i<userlist.size();i++){
						if (userlist.get(i).friendtype.equals("game_friends")) {
						}
						else if (userlist.get(i).friendtype.equals("other_friends")) {
							currentUser.getFriendsManager().getFriendsOfOther().add(userlist.get(i));
						}
					}
				}
			});
			// Zero entries ends paging: the footer flips to child 1 and returnRes never runs, so
			// loadingMore is left true and the scroll listener starts nothing more.
			if(userlist.size() == 0)
			{
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						((ViewFlipper)footerView).setDisplayedChild(1);
					}
				});

			}
			else
				runOnUiThread(returnRes);
		}
	};

	/**
	 * Runs after the append on the UI thread. Resetting loadingMore lets the next scroll to the
	 * bottom of the list fetch again.
	 */
	private Runnable returnRes = new Runnable(){
		public void run(){
			hub_lv_friend_other_adapter.notifyDataSetChanged();
			loadingMore = false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Resource.R("R.layout.hub_activity_friends_other"));

		TextView tv_title = (TextView)findViewById(Resource.R("R.id.navigationTitle"));
		hub_friends_other_list = (ListView) findViewById(Resource.R("R.id.hub_friends_other_list"));

		LayoutInflater inflater  = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Parent is null and attachToRoot is false, so the view stands alone until addFooterView.
		// Its root must be a ViewFlipper for the cast used when paging ends.
		footerView = inflater.inflate(Resource.R("R.layout.hub_item_list_more_data"), null, false);

		hub_friends_other_list.addFooterView(footerView);
		hub_lv_friend_other_adapter = new FriendListViewAdapter(this);
		hub_lv_friend_other_adapter.set(CSHubInternal.getInstance().getCurrentUser().getFriendsManager().getFriendsOfOther());
		hub_friends_other_list.setAdapter(hub_lv_friend_other_adapter);
		hub_friends_other_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The loading footer's row comes after the friends and opens no profile.
				if (position >= hub_lv_friend_other_adapter.getCount())
					return;
				User user = hub_lv_friend_other_adapter.getItem(position);
				// Opens the profile from the hub's main activity, not from this activity.
				Dashboard.startInfoProfilePage(CSHubInternal.getInstance().getMainActivity(), user);
			}
		} );

		hub_friends_other_list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				// Example: 3 friends plus the footer give a totalItemCount of 4. With
				// firstVisibleItem 0 and 4 visible the sum is 4, so the footer is showing, and a
				// fetch begins if none is running.
				int lastInScreen = firstVisibleItem + visibleItemCount;
				if((lastInScreen == totalItemCount) && !(loadingMore))
				{
					// Set before the thread starts, so further scroll events start no second load
					// while this one runs.
					loadingMore = true;
					// Only thread creation is under this lock; overlapping fetches are held off by
					// loadingMore alone.
					synchronized (loadMoreListItems) {
						Thread thread =  new Thread(null, loadMoreListItems);
						thread.start();
					}
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		runOnUiThread(new Runnable() {public void run() {}});
	}

	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		// Every key is reported as handled; only Back does anything, finishing the activity.
		if(keyCode == KeyEvent.KEYCODE_BACK)  
			onBackPressed();
		return true;  
		// we have to return true to stop original message.  
	} // end of onKeyDown method  

	public void onBackPressed() {
		finish();
	}

	/**
	 * Appends the next page the same way as loadMoreListItems, but always notifies the adapter and
	 * leaves loadingMore and the footer as they are.
	 */
	private void refreshFriendList() {
		runOnUiThread(new Runnable() {
			public void run() { }
		});

		new Thread(new Runnable() {
			public void run() {
				CurrentUser currentUser = CSHubInternal.getInstance().getCurrentUser();

				RosemaryWSFriend friend = new RosemaryWSFriend();
				Map<String, Object> result = friend.friendList(currentUser, currentUser.uid, numOfLoad, currentUser.getFriendsManager().getFriendsOfOther().size(), "other_friends");

				@SuppressWarnings("unchecked")
				ArrayList<User> userlist = (ArrayList<User>) result.get("friends");

				// The adapter's list is changed on the UI thread only, ahead of the posted notify.
				runOnUiThread(new Runnable() {
					public void run() {
						for (int i=0;i<userlist.size();i++){
							if (userlist.get(i).friendtype.equals("game_friends")) {

							}
							else if (userlist.get(i).friendtype.equals("other_friends")) {
								currentUser.getFriendsManager().getFriendsOfOther().add(userlist.get(i));
							}
						}
					}
				});

				runOnUiThread(new Runnable() {
					public void run() {
						hub_lv_friend_other_adapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

}
