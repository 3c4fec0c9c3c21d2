// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// the answer to Sdk.exit.
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
