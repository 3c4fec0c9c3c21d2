// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// the answer to Payment.pay.
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);

	void onFailed(String cpOrderId, String message, String trace);

	void onCancel(String cpOrderId);
}
