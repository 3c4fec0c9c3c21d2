// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// a guest login, with one uid kept for the install and a new token each time.
package com.quicksdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final String TAG = "QuickSDK";
	private static final User INSTANCE = new User();

	public static User getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("quicksdk", Activity.MODE_PRIVATE);
		String uid = prefs.getString("uid", null);
		if (uid == null) {
			uid = UUID.randomUUID().toString();
			prefs.edit().putString("uid", uid).apply();
		}
		Log.i(TAG, "login " + uid);
		QuickSDK.getInstance().getLoginNotifier().onSuccess(new UserInfo(uid, UUID.randomUUID().toString()));
	}

	public void logout(Activity activity) {
		Log.i(TAG, "logout");
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
		Log.i(TAG, (createRole ? "create role " : "update role ") + roleInfo);
	}
}
