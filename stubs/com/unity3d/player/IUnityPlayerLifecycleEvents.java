// Stand-in for the Unity engine, which is not part of this build: the lifecycle callbacks that the
// engine makes on the activity that holds its player.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
	void onUnityPlayerUnloaded();

	void onUnityPlayerQuitted();
}
