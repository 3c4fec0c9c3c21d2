// Replacement for the notch library, which no registry serves: it answers from the cutout that the
// display reports (API 29 and later).
package com.smarx.notchlib;

import android.app.Activity;
import android.os.Build;

public class NotchScreenManager {
	private static final NotchScreenManager INSTANCE = new NotchScreenManager();

	public static NotchScreenManager getInstance() {
		return INSTANCE;
	}

	public void getNotchInfo(Activity activity, INotchScreen.NotchScreenCallback callback) {
		INotchScreen.NotchScreenInfo info = new INotchScreen.NotchScreenInfo();
		info.hasNotch = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
				&& activity.getWindowManager().getDefaultDisplay().getCutout() != null;
		callback.onResult(info);
	}
}
