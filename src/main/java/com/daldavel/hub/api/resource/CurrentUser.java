package com.daldavel.hub.api.resource;

/**
 * The signed-in user, with the friends loaded so far.
 */
public class CurrentUser extends User {

	private final FriendsManager friendsManager = new FriendsManager();

	public CurrentUser(String uid) {
		this.uid = uid;
	}

	public FriendsManager getFriendsManager() {
		return friendsManager;
	}
}
