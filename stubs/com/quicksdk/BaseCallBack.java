// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// the answer to an extended function call.
package com.quicksdk;

public interface BaseCallBack {
	void onSuccess(Object... args);

	void onFailed(Object... args);
}
