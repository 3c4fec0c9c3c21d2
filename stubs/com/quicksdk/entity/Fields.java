// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// the named values that an entity carries, in the order they were set, as the SDK logs them.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

abstract class Fields {
	private final Map<String, Object> values = new LinkedHashMap<>();

	void put(String name, Object value) {
		values.put(name, value);
	}

	Object get(String name) {
		return values.get(name);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
