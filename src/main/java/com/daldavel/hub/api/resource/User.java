package com.daldavel.hub.api.resource;

/**
 * A hub user; friendtype is "game_friends" or "other_friends" for a friend.
 */
public class User {
	public String uid;
	public String nickname;
	public String friendtype;
}
