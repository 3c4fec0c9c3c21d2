// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// what the SDK says when the player switches account in its own view.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String message, String trace);

	void onCancel();
}
