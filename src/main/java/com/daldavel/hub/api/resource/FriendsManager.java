package com.daldavel.hub.api.resource;

import java.util.ArrayList;

/**
 * The current user's friends, one list a type; the friend screens page into them.
 */
public class FriendsManager {

	private final ArrayList<User> friendsOfGame = new ArrayList<User>();
	private final ArrayList<User> friendsOfOther = new ArrayList<User>();

	public ArrayList<User> getFriendsOfGame() {
		return friendsOfGame;
	}

	public ArrayList<User> getFriendsOfOther() {
		return friendsOfOther;
	}
}
