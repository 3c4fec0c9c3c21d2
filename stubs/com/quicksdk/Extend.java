// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// this channel supports no extended function.
package com.quicksdk;

import android.app.Activity;

public class Extend {
	private static final Extend INSTANCE = new Extend();

	public static Extend getInstance() {
		return INSTANCE;
	}

	public boolean isFunctionSupported(int functionType) {
		return false;
	}

	public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
		callBack.onFailed("function " + functionType + " not supported");
	}
}
