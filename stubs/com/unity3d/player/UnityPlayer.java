// Stand-in for the Unity engine's player, which is not part of this build: a plain view that logs
// every call the activity forwards to it, and every message the game would be sent.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	private static final String TAG = "UnityPlayer";

	public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/**
	 * Unity's version calls the method on the named game object; this one only logs it, which is
	 * how the tests read what was sent.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, "UnitySendMessage " + gameObject + " " + method + " " + message);
	}

	public void newIntent(Intent intent) {
		Log.i(TAG, "newIntent " + intent);
	}

	public void configurationChanged(Configuration newConfig) {
		Log.i(TAG, "configurationChanged " + newConfig);
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	public void lowMemory() {
		Log.i(TAG, "lowMemory");
	}

	public boolean injectEvent(InputEvent event) {
		Log.i(TAG, "injectEvent " + event);
		return true;
	}
}
