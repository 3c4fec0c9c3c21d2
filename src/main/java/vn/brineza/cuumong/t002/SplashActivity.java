/*
 * Splash screen with a white background that opens the game activity when the splash ends.
 */
package vn.brineza.cuumong.t002;

import android.content.Intent;
import android.graphics.Color;

import com.lanreza.androidu3d.GameMainActivity;
import com.quicksdk.QuickSdkSplashActivity;

/**
 * 闪屏界面接入
 */
public class SplashActivity extends QuickSdkSplashActivity {

	/**
	 * 闪屏界面结束回调<br>
	 * 在闪屏结束后，切换游戏场景<br>
	 */
	@Override
	public void onSplashStop() {
		startActivity(new Intent(this, GameMainActivity.class));
		// Finishing removes the splash from the back stack, so pressing Back in the game does not
		// return to it.
		finish();
	}
	
	/**
	 * 获取闪屏界面背景色<br>
	 * @return  颜色值
	 */
	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}
}
