// Replacement for the notch library, which no registry serves: the answer it hands back.
package com.smarx.notchlib;

public interface INotchScreen {
	interface NotchScreenCallback {
		void onResult(NotchScreenInfo notchScreenInfo);
	}

	class NotchScreenInfo {
		public boolean hasNotch;
	}
}
