package com.daldavel.hub.rosemary;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.internal.CSHubInternal;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The hub server's friend calls. The server's address is the hub_server_url setting.
 */
public class RosemaryWSFriend {

	/**
	 * Asks for at most count friends of uid of the given type, from offset on. "friends" in the
	 * result is an ArrayList of User: empty past the end, and when the server can't be reached.
	 */
	public Map<String, Object> friendList(CurrentUser currentUser, String uid, int count, int offset, String type) {
		ArrayList<User> friends = new ArrayList<User>();
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("friends", friends);

		try {
			String server = CSHubInternal.getInstance().getMainActivity().getString(Resource.R("R.string.hub_server_url"));
			String url = server + "friends?uid=" + URLEncoder.encode(uid, "UTF-8") + "&count=" + count
					+ "&offset=" + offset + "&type=" + URLEncoder.encode(type, "UTF-8");
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
			JSONArray list = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8")).getJSONArray("friends");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				User user = new User();
				user.uid = item.getString("uid");
				user.nickname = item.getString("nickname");
				user.friendtype = item.getString("friendtype");
				friends.add(user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
