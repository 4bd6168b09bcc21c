package com.daldavel.hub.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldavel.hub.api.resource.User;

import java.util.ArrayList;

/**
 * Shows a friend list a nickname a row. It keeps the very list it is given, so the screens append
 * to it and call notifyDataSetChanged.
 */
public class FriendListViewAdapter extends BaseAdapter {

	private final Activity activity;
	private ArrayList<User> list = new ArrayList<User>();

	public FriendListViewAdapter(Activity activity) {
		this.activity = activity;
	}

	public void set(ArrayList<User> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public User getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null)
			row = (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
		row.setText(getItem(position).nickname);
		return row;
	}
}
