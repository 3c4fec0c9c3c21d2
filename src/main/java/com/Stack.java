/*
 * Wraps TelephonyManager.getDeviceId so that a SecurityException from a missing phone-state
 * permission comes back as null.
 */
package com;

import android.telephony.TelephonyManager;

public class Stack {
	// The device id, or null where the device has none or the app may not read it.
	public static String getDeviceId(TelephonyManager telephonyManager) {
		try {
			return telephonyManager.getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}
}
