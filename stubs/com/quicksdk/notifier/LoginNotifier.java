// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// the answer to User.login.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String message, String trace);

	void onCancel();
}
