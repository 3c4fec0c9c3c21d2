// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// the application base that the SDK asks for.
package com.quicksdk;

import android.app.Application;
import android.util.Log;

public class QuickSdkApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("QuickSDK", "application onCreate " + getClass().getName());
	}
}
