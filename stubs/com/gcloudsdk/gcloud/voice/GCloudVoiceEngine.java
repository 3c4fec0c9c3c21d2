// Stand-in for Tencent's GCloud voice engine, which needs its own servers: init only logs.
package com.gcloudsdk.gcloud.voice;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GCloudVoiceEngine {
	private static final GCloudVoiceEngine INSTANCE = new GCloudVoiceEngine();

	public static GCloudVoiceEngine getInstance() {
		return INSTANCE;
	}

	public int init(Context context, Activity activity) {
		Log.i("GCloudVoice", "init " + activity);
		return 0;
	}
}
