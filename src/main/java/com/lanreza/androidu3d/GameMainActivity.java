/*
 * Unity activity exposing public helpers for the game: the screen brightness as a fraction, a quit
 * confirmation dialog that hands the quit decision back to Unity, and a device identifier that is
 * never null.
 */
package com.lanreza.androidu3d;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.Stack;
import com.unity3d.player.UnityPlayer;
import vn.brineza.cuumong.t002.UnityPlayerActivity;

public class GameMainActivity extends UnityPlayerActivity {
	private Context mContext = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        mContext = this;
    }

	public String GetSDKTag() {
		// Always returns an empty tag.
		return "";
	}
	
	public float GetScreenBrightness() {
		float nScreenBrightness = 0.5f;
		try{
			// The system brightness is an integer from 0 to 255, so dividing by 255 gives a value
			// from 0 to 1; for example, 128 gives about 0.50. If the read throws, the 0.5 default
			// is returned.
			nScreenBrightness = Settings.System.getInt(getContentResolver(), 
					Settings.System.SCREEN_BRIGHTNESS)/255.f;
		}catch(Exception e){
		}
		return nScreenBrightness;
	}
	
	public void ShowQuitAlert() {
		// Android dialogs must be built on the UI thread, so the work is posted there and this
		// method returns at once.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(GameMainActivity.this);
				builder.setTitle("退出确认");
				builder.setMessage("确定要退出游戏吗？");
				builder.setCancelable(true);
				// This button has no action of its own, so pressing it only dismisses the dialog.
				builder.setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.setNeutralButton("退出游戏", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Quitting is left to the Unity object "_AppRoot", which receives
						// "QuitGame"; the activity does not finish itself here.
						UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "QuitGame");
					}
				});
				
				
				builder.show();
			}
		});
		
	}

	public String GetImei() {
		String imei = Stack.getDeviceId((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
		// A null identifier becomes an empty string, so callers never get null.
		return null != imei ? imei : "";
	}
	
}
