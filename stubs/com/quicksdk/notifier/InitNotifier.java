// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// the answer to Sdk.init.
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
