// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// billing is not available here, so every order is logged and answered unpaid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment INSTANCE = new Payment();

	public static Payment getInstance() {
		return INSTANCE;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.i("QuickSDK", "pay " + orderInfo + " role " + roleInfo);
		QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "");
	}
}
