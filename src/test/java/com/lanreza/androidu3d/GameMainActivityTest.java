/*
 * Drives GameMainActivity under Robolectric and judges it only by the log lines the SDK and engine
 * classes write: QuickSDK calls under the QuickSDK tag and Unity messages under the UnityPlayer
 * tag. Each test starts from AppStartTest.launchGame, so the splash has already handed over and
 * the activity is set up before any assertion. Time moves only when idle advances the main looper,
 * which is how the init retries and delayed toasts are observed. Network state is switched through
 * the ConnectivityManager shadow, and Sdk.init reads it at every call, so it decides whether each
 * init succeeds or fails.
 */
package com.lanreza.androidu3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.brineza.cuumong.t002.AppStartTest.launchGame;
import static vn.brineza.cuumong.t002.AppStartTest.logs;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.DisplayCutout;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
	/**
	 * Prefix of each log line for a message sent to the _AppRoot game object's OnNativeMessage;
	 * sentToUnity strips it and keeps only the payload, such as AuthSuccess followed by a # and
	 * JSON.
	 */
	private static final String TO_UNITY = "UnitySendMessage _AppRoot OnNativeMessage ";
	/**
	 * The line Sdk.init logs for the product code the activity passes, so counting it counts init
	 * calls.
	 */
	private static final String INIT = "init YOUR_QUICKSDK_PRODUCT_CODE";
	private final Context app = RuntimeEnvironment.getApplication();
	private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);

	/**
	 * Advances the main looper's clock by the given seconds and runs every task that falls due;
	 * idle(0) runs only what is already due.
	 */
	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Counts exact matches only, so a message with any extra text is not counted.
	 */
	private static int count(String tag, String message) {
		return Collections.frequency(logs(tag), message);
	}

	/**
	 * Payloads in the order sent; log lines for other game objects or methods are skipped.
	 */
	private static List<String> sentToUnity() {
		return logs("UnityPlayer").stream().filter(m -> m.startsWith(TO_UNITY))
				.map(m -> m.substring(TO_UNITY.length())).collect(Collectors.toList());
	}

	/**
	 * getButton gives null for a button the dialog does not have, which fails the test; idle(0)
	 * then runs whatever the click posted.
	 */
	private static AlertDialog clickLatestDialog(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle(0);
		return dialog;
	}

	@Test
	public void initWithoutNetworkRetriesThreeTimesThenToasts() {
		// With no active network, Sdk.init answers every call with onFailed, so every retry fails.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		launchGame();
		// Six seconds after launch the first init and three retries have run and no toast has
		// shown; two seconds later no fourth retry has run and the give-up toast is up.
		idle(6);
		assertEquals(4, count("QuickSDK", INIT));
		assertNull(ShadowToast.getLatestToast());
		idle(2);
		assertEquals(4, count("QuickSDK", INIT));
		assertEquals("网络异常 请退出重试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginBeforeInitWaitsForARetryThatSucceeds() throws Exception {
		// The connected network is kept so it can be restored later in the test.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		GameMainActivity game = launchGame().get();
		// Unity calls in on its own thread, which has no looper.
		FutureTask<Void> unity = new FutureTask<>(game::CallSDKLogin, null);
		new Thread(unity).start();
		// get waits for the thread and rethrows as ExecutionException anything CallSDKLogin threw
		// there, so a call that needs a looper on that thread fails the test.
		unity.get();
		// The toast is checked only after idle(0) runs what the Unity thread left on the main
		// looper.
		idle(0);
		assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
		idle(4);
		// The network returns four seconds in, before the retries run out.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		idle(10);
		// No init runs after the one that succeeds, the give-up toast never appears, and the login
		// held from before completes with exactly one AuthSuccess message.
		assertEquals(4, count("QuickSDK", INIT));
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(1, sentToUnity().size());
		assertTrue(sentToUnity().get(0).startsWith("AuthSuccess#"));
	}

	@Test
	public void loginAfterInitSendsTokenAndUid() throws Exception {
		// Robolectric's default network is connected, so init succeeds during launch and login
		// runs at once.
		GameMainActivity game = launchGame().get();
		game.CallSDKLogin();
		idle(0);
		// The payload is AuthSuccess, a #, and a JSON object; User.login makes a fresh token on
		// each login and keeps one uid for the install, which GetUserId must return.
		String[] sent = sentToUnity().get(0).split("#");
		assertEquals("AuthSuccess", sent[0]);
		JSONObject json = new JSONObject(sent[1]);
		assertFalse(json.getString("token").isEmpty());
		assertFalse(game.GetUserId().isEmpty());
		assertEquals(game.GetUserId(), json.getString("uid"));
	}

	@Test
	public void logoutTellsUnity() {
		// No idle is needed, so the logout answer reaches Unity during the call itself, and
		// List.of equality demands exactly one message.
		launchGame().get().CallSDKLogout();
		assertEquals(List.of("LogoutSuccess"), sentToUnity());
	}

	@Test
	public void accountSwitchTellsUnityAndFailuresToast() {
		launchGame();
		// The SDK here has no switch-account screen, so the test calls the notifier the activity
		// registered; a switch is reported to Unity as a logout, not as a new login.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
		assertEquals(List.of("LogoutSuccess"), sentToUnity());
		// Failure and cancel each show their own fixed toast text.
		QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("failed", "");
		assertEquals("--setSwitchAccountNotifier-onFailed-", ShadowToast.getTextOfLatestToast());
		QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		assertEquals("--setSwitchAccountNotifier-onCancel-", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Role JSON as the game sends it: every value a string, with type choosing which report is
	 * made.
	 */
	private static String role(String type) throws Exception {
		return new JSONObject().put("type", type).put("server_id", "s1").put("server_name", "S One")
				.put("role_id", "r1").put("role_name", "Hero").put("role_lv", "12").put("vip_lv", "3")
				.put("role_create_time", "1700000000").put("gold", "100").put("power", "999").toString();
	}

	@Test
	public void roleDataReportsCreateAndLevelUpOnly() throws Exception {
		GameMainActivity game = launchGame().get();
		// Map.toString of GameRoleInfo in the order the activity calls its setters, with each
		// field the JSON lacks set to 无; reordering those setters changes this text and fails the
		// test.
		String fields = "{serverID=s1, serverName=S One, gameRoleName=Hero, gameRoleID=r1, gameBalance=100,"
				+ " gameRolePower=999, vipLevel=3, gameUserLevel=12, roleCreateTime=1700000000, partyName=无,"
				+ " partyId=无, gameRoleGender=无, partyRoleId=无, partyRoleName=无, professionId=无, profession=无,"
				+ " friendlist=无}";
		// Type 2 reports a role creation and type 3 an update; type 4 gives no line with these
		// fields.
		game.CallSDKSendData(role("2"));
		game.CallSDKSendData(role("3"));
		game.CallSDKSendData(role("4"));
		// The same create call with the level under level instead of role_lv gives no line
		// matching these fields, so exactly two matching lines are logged in all.
		game.CallSDKSendData(role("2").replace("\"role_lv\"", "\"level\""));
		assertEquals(1, count("QuickSDK", "create role " + fields));
		assertEquals(1, count("QuickSDK", "update role " + fields));
		assertEquals(2, logs("QuickSDK").stream().filter(m -> m.endsWith(" role " + fields)).count());
	}

	@Test
	public void payHandsTheOrderAndRoleToTheSdk() {
		// Payment.pay logs the order and role as one line and then answers onFailed, which this
		// test does not check; amount and price print as 6.0 because OrderInfo stores them as
		// double, and the field order is the order of the activity's setter calls.
		launchGame().get().CallSDKPay("ext", "p1", "Gems", "60 gems", 6, 10, 0, 0, "s1", "S One", "r1",
				"Hero", 12, "3", "", "cp1", "");
		assertEquals(1, count("QuickSDK", "pay {cpOrderID=cp1, goodsName=Gems, count=60, amount=6.0,"
				+ " goodsID=p1, goodsDesc=60 gems, price=6.0, extrasParams=ext} role {serverID=s1,"
				+ " serverName=S One, gameRoleName=Hero, gameRoleID=r1, gameUserLevel=12, vipLevel=3,"
				+ " gameBalance=0, roleCreateTime=0, partyName=xx}"));
	}

	@Test
	public void backAsksBeforeExiting() {
		GameMainActivity game = launchGame().get();
		// Back opens the activity's own confirm dialog, and its negative button leaves the game
		// running; the title and message are read from the shadow after the dialog is gone.
		game.onBackPressed();
		AlertDialog dialog = clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("退出", shadowOf(dialog).getTitle());
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
		assertFalse(game.isFinishing());
		game.onBackPressed();
		// The positive label is read before the click; clicking calls Sdk.exit, which answers the
		// exit notifier, and the activity finishes.
		assertEquals("确定", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, count("QuickSDK", "exit"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void quitAlertTellsUnityOnlyOnQuit() {
		GameMainActivity game = launchGame().get();
		game.ShowQuitAlert();
		// The positive button keeps playing and sends nothing, since after both clicks Unity has
		// only QuitGame; the neutral button sends QuitGame and leaves finishing to the game.
		AlertDialog dialog = clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("退出确认", shadowOf(dialog).getTitle());
		assertEquals("继续游戏", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		game.ShowQuitAlert();
		clickLatestDialog(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(List.of("QuitGame"), sentToUnity());
		assertFalse(game.isFinishing());
	}

	@Test
	public void brightnessIsTheSettingOver255Else05() {
		GameMainActivity game = launchGame().get();
		// With no brightness setting stored the result is 0.5; a stored 128 gives 128/255, about
		// 0.502.
		assertEquals(0.5f, game.GetScreenBrightness(), 0f);
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
		assertEquals(128 / 255f, game.GetScreenBrightness(), 1e-6f);
	}

	@Test
	public void notchOnlyWithACutout() {
		assertFalse(launchGame().get().IsNotchScreen());
		// The cutout is set on the default display and a fresh activity is launched, so the answer
		// holds whether the activity reads the cutout when created or when asked.
		shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayCutout(
				new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(500, 0, 580, 80), null, null));
		assertTrue(launchGame().get().IsNotchScreen());
	}

	@Test
	public void imeiIsTheDeviceIdElseEmpty() {
		GameMainActivity game = launchGame().get();
		TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
		shadowOf(telephony).setDeviceId("860000000000001");
		assertEquals("860000000000001", game.GetImei());
		// Without READ_PHONE_STATE the TelephonyManager shadow throws SecurityException from
		// getDeviceId, and GetImei must still give an empty string.
		shadowOf(telephony).setReadPhoneStatePermission(false);
		assertEquals("", game.GetImei());
		// The permission is restored first so that the next check covers only the null id.
		shadowOf(telephony).setReadPhoneStatePermission(true);
		shadowOf(telephony).setDeviceId(null);
		assertEquals("", game.GetImei());
	}

	@Test
	public void buglyGetsChannelAndVersion() {
		launchGame().get().SetBuglyAppInfo("chan", "1.2");
		// The Bugly app id is the one set during launch, while channel and version come from this
		// call.
		assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
		assertEquals("chan", CrashReport.getAppChannel());
		assertEquals("1.2", CrashReport.getAppVer());
	}

	@Test
	public void lifecycleReachesUnityAndSdk() {
		ActivityController<GameMainActivity> controller = launchGame();
		GameMainActivity game = controller.get();
		// setup already resumed once, so this pause and resume give one pause and two resumes in
		// the counts below.
		controller.pause().resume();
		Intent intent = new Intent("open").putExtra("unity", "-x");
		controller.newIntent(intent);
		// The activity must call setIntent in onNewIntent, since Android leaves getIntent on the
		// first intent otherwise.
		assertEquals(intent, game.getIntent());
		Configuration config = new Configuration(game.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		// Robolectric calls onConfigurationChanged only when the manifest declares that the
		// activity handles the change, and recreates it otherwise, which would leave no
		// configurationChanged line.
		controller.configurationChange(config);
		// RUNNING_LOW must not reach Unity's lowMemory, while RUNNING_CRITICAL must.
		game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertEquals(0, count("UnityPlayer", "lowMemory"));
		game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		assertEquals(1, count("UnityPlayer", "lowMemory"));
		assertEquals(2, count("UnityPlayer", "resume"));
		assertEquals(1, count("UnityPlayer", "pause"));
		assertEquals(1, count("UnityPlayer", "newIntent " + intent));
		assertEquals(1, count("QuickSDK", "onNewIntent " + intent));
		assertEquals(1, logs("UnityPlayer").stream().filter(m -> m.startsWith("configurationChanged")).count());
		// When the Unity player quits, the activity finishes.
		game.onUnityPlayerQuitted();
		assertTrue(game.isFinishing());
	}

	@Test
	public void permissionResultInitsSdkOnlyForItsRequestCode() {
		GameMainActivity game = launchGame().get();
		String[] permissions = {"android.permission.READ_PHONE_STATE"};
		// Request code 98756 runs init whether granted or denied, while code 1 does not; with the
		// launch init that makes three.
		game.onRequestPermissionsResult(98756, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
		game.onRequestPermissionsResult(98756, permissions, new int[] {PackageManager.PERMISSION_DENIED});
		game.onRequestPermissionsResult(1, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(3, count("QuickSDK", INIT));
	}
}
