// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// the account that a login answers with.
package com.quicksdk.entity;

public class UserInfo {
	private final String uid;
	private final String token;

	public UserInfo(String uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public String getUID() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}
