// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// the answer to User.logout.
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
