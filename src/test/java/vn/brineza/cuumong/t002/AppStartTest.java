/*
 * Checks that the app starts as the launcher would start it: MyApplication, then SplashActivity,
 * which after a delay starts GameMainActivity. launchGame and logs are shared with
 * GameMainActivityTest, which builds every test on the started game and reads outcomes from log
 * lines.
 */
package vn.brineza.cuumong.t002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garrelio.jmxy_cn.BuildConfig;
import com.lanreza.androidu3d.GameMainActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/** Starts the app as the launcher does and runs the splash until it hands over to the game. */
	public static ActivityController<GameMainActivity> launchGame() {
		return handOver(startFromLauncher());
	}

	private static SplashActivity startFromLauncher() {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher intent comes from the manifest's main launcher activity; if there is none
		// it is null and the next line throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		// setup takes the splash through create, start and resume, as a real launch would.
		return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
	}

	private static ActivityController<GameMainActivity> handOver(SplashActivity splash) {
		// Two seconds must cover the splash's delayed hand-over, which in QuickSdkSplashActivity
		// is 1500 ms; a longer delay fails the finishing check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
		// Robolectric records the started intent without launching it, and this call takes it off
		// the queue, so the game activity is built here from that same intent.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(GameMainActivity.class, next).setup();
	}

	/** The messages logged under a tag, in order. */
	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launcherShowsSplashThenStartsGame() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof MyApplication);
		assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
		// This line is logged with the runtime class name, so it shows that MyApplication ran the
		// QuickSdkApplication onCreate.
		assertTrue(logs("QuickSDK").contains("application onCreate " + MyApplication.class.getName()));

		SplashActivity splash = startFromLauncher();
		View background = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		// The splash content is a single view whose colour comes from getBackgroundColor, here
		// white.
		assertEquals(Color.WHITE, ((ColorDrawable) background.getBackground()).getColor());

		GameMainActivity game = handOver(splash).get();
		assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
				game.getWindow().getAttributes().layoutInDisplayCutoutMode);
		// Nonzero means the fullscreen flag is among the decor view's system UI flags.
		assertNotEquals(0, game.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
		View content = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content instanceof UnityPlayer);
		// The Unity player must be the content's first child and hold focus after setup.
		assertTrue(content.isFocused());
		assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
		// Sdk.onCreate must be logged immediately before the first init; if init was never logged,
		// indexOf gives -1 and get(-2) throws.
		assertEquals("onCreate", logs("QuickSDK").get(logs("QuickSDK").indexOf("init YOUR_QUICKSDK_PRODUCT_CODE") - 1));
	}
}
