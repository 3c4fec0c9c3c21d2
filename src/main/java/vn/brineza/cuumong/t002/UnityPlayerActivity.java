package vn.brineza.cuumong.t002;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.gcloudsdk.gcloud.voice.GCloudVoiceEngine;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{
	/**
	 * Set to this in onCreate right after setContentView, and stays null before that. The SDK
	 * callbacks and the Unity-facing methods all use it as their context, so none of them may run
	 * before onCreate reaches that assignment.
	 */
	private Activity activity;
    protected UnityPlayer mUnityPlayer;
	private String TAG = "Tag";
	/**
	 * Only the init success notifier sets this to true. CallSDKLogin reads it, and both sides
	 * touch it while holding this activity's monitor.
	 */
	private boolean initSuc = false;
	private boolean loginRequested = false;
	/**
	 * Empty until a login success stores the UID. The logout and switch-account callbacks never
	 * reset it, so it keeps the last UID that logged in.
	 */
	private String userId = "";
	/**
	 * Written later by the notch callback, so it reads false until the result arrives.
	 */
	private boolean notchScreen = false;
	/**
	 * Counts init retries. With values 0, 1 and 2 a retry runs, so at most three retries happen
	 * before the failure toast is shown.
	 */
	private int initTimes = 0;
	/**
	 * onRequestPermissionsResult compares against this value and ignores any other request code.
	 */
	private int REQUESTCODE = 98756;
	
	//产品信息
	private String Product_Code = "YOUR_QUICKSDK_PRODUCT_CODE";
	/**
	 * The code and key are passed to every Sdk init call: the first one in initSdk, the retries,
	 * and the permission-result path.
	 */
	private String Product_Key = "YOUR_QUICKSDK_PRODUCT_KEY";

	// Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        // A window feature must be requested before any content is set, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

		// On API 28 and above the window may draw into the display cutout and hides the system
		// bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			openFullScreenModel(this);
		}

        // The "unity" extra is rewritten with the hook's result before the UnityPlayer is built,
        // so the player created next sees the updated arguments.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
		// Assigned before screenInfo and initSdk, because their callbacks read activity.
		activity=this;
        mUnityPlayer.requestFocus();

		// Setup Bugly
		String appCode = "YOUR_BUGLY_APP_ID";

		// The last argument turns off Bugly debug mode. Channel and version are set later by Unity
		// through SetBuglyAppInfo.
		CrashReport.initCrashReport(getApplicationContext(), appCode, false);
		
		
		GCloudVoiceEngine.getInstance().init(getApplicationContext(), this);

		
		// The notch result arrives through a callback, so IsNotchScreen can still return false for
		// a short time after onCreate.
		screenInfo();

		//sdk onCreate初始化
        Sdk.getInstance().onCreate(this);
		
		
		
		// Runs last, so the SDK's own onCreate has already been called when the notifiers are
		// registered and init starts.
		initSdk();
    }

	
		/**
		 * Sets the short-edges cutout mode, then ORs the hide-navigation and fullscreen flags into
		 * the current system UI visibility, so any flags already set stay in place.
		 */
		public void openFullScreenModel(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		activity.getWindow().setAttributes(params);
		int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
		visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
			View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
	}
	
	private void screenInfo(){

		// Only a true result changes notchScreen, so a screen without a notch leaves it at its
		// default of false.
		NotchScreenManager.getInstance().getNotchInfo(activity, new INotchScreen.NotchScreenCallback() {
			@Override
			public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
				Log.i(TAG, "Is this screen notch? " + notchScreenInfo.hasNotch);
				if (notchScreenInfo.hasNotch){
					notchScreen = true;
				}
			}
		});
	}

	/**
	 * Registers every notifier before calling init at the end, so no init, login or exit result
	 * can arrive before its handler exists.
	 */
	private void initSdk() {

        Log.i(TAG, "initSdk...");
        // 设置初始化回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
				// If Unity asked to log in before init finished, loginRequested is already true, so the
				// deferred login runs now. The lock pairs with CallSDKLogin, so exactly one side
				// starts the login.
				synchronized (UnityPlayerActivity.this) {
					initSuc = true;
					if(loginRequested){
						CallSDKLogin();
					}
				}
                Log.e(TAG, "--InitNotifier onSuccess");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "--InitNotifier onFailed--" + message);

				// 初始化失败重试

				new Handler().postDelayed( new Runnable() {
					public void run() {
						if (initTimes<3) {
							Sdk.getInstance().init(UnityPlayerActivity.this, Product_Code, Product_Key);
							initTimes++;
						}else{
							Toast.makeText(activity, "网络异常 请退出重试", Toast.LENGTH_LONG).show();
						}
					}
				}, 2000);

            }
        });


        // A login success builds {"token":..., "uid":...}, remembers the UID for GetUserId and
        // sends "AuthSuccess#" plus the JSON to Unity. If a put throws, the message is still sent
        // with whatever fields were added. Failure and cancel send nothing to Unity.
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {

                JSONObject json = new JSONObject();
				try {
					json.put("token", userInfo.getToken());
					json.put("uid", userInfo.getUID());
					userId = userInfo.getUID();
				} catch (JSONException e) {
					e.printStackTrace();
				}

				UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "AuthSuccess#" + json.toString());

            }

            @Override
            public void onFailed(String message, String trace) {
            }

            @Override
            public void onCancel() {
            }
        });

        // Payment outcomes are not forwarded to Unity from here, so the game has to confirm orders
        // some other way.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
            }

            @Override
            public void onFailed(String cpOrderId, String message, String trace) {
            }

            @Override
            public void onCancel(String cpOrderId) {
            }
        });

        // A successful account switch sends the same "LogoutSuccess" message as a logout, so Unity
        // handles both through one path.
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
            	//回调游戏的切换账号方法
            	UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "LogoutSuccess");
            }

            @Override
            public void onFailed(String message, String trace) {
                Toast.makeText(UnityPlayerActivity.this, "--setSwitchAccountNotifier-onFailed-", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(UnityPlayerActivity.this, "--setSwitchAccountNotifier-onCancel-", Toast.LENGTH_LONG).show();
            }
        });


        // The activity finishes only when the SDK reports exit success. A failure leaves the game
        // running.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                activity.finish();
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });

        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
				//回调游戏的切换账号方法
				UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "LogoutSuccess");
            }

            @Override
            public void onFailed(String message, String trace) {
                Toast.makeText(UnityPlayerActivity.this, "--setLogoutNotifier-onFailed-", Toast.LENGTH_LONG).show();
            }
        });

		// Starts the asynchronous init. Its outcome comes back only through the InitNotifier
		// registered above.
		Sdk.getInstance().init(this, Product_Code, Product_Key);
    }

	/**
	 * Lets Unity tag crash reports with its channel and version after Bugly has been initialised
	 * in onCreate.
	 */
	public void SetBuglyAppInfo(String channel, String version){
		CrashReport.setAppChannel(getApplicationContext(),channel);
		CrashReport.setAppVersion(getApplicationContext(),version);
	}
	
	

    @Override protected void onNewIntent(Intent intent)
    {
    	// Keep the latest intent available to Unity and the SDK.
    	setIntent(intent);
    	mUnityPlayer.newIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
    }

    // When Unity player unloaded move task to background
    @Override public void onUnityPlayerUnloaded() {
        // The argument true moves the whole task to the background even when this activity is not
        // the task root.
        moveTaskToBack(true);
    }

    // Callback before Unity player process is killed
    @Override public void onUnityPlayerQuitted() {
        finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the SDK so that its login and payment screens can finish
        // their flows.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override public void onBackPressed() {
        Log.e(TAG, "--onBackPressed");
        // When the SDK shows its own exit dialog, the ExitNotifier finishes the activity on
        // success. Otherwise a local confirm dialog appears: its positive button calls SDK exit
        // and finishes at once, and its negative button only closes the dialog.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(activity);
        } else {
            new AlertDialog.Builder(this).setTitle("退出").setMessage("是否退出游戏?").
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Sdk.getInstance().exit(UnityPlayerActivity.this);
                        activity.finish();
                    }
                }).setNegativeButton("取消", null).show();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes go only to Unity. The SDK is not told about them.
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override protected void onStart()
    {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override protected void onPause()
    {
        super.onPause();
        // The player is paused before the SDK, and onResume resumes them in the same order.
        mUnityPlayer.pause();
		Sdk.getInstance().onPause(this);
    }

    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
		Sdk.getInstance().onResume(this);
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Results for other request codes are logged and ignored, so the SDK is not re-initialised
		// for them.
		if (requestCode!=REQUESTCODE) {
			Log.i(TAG, "onRequestPermissionsResult   requestCode!= REQUESTCODE...");
			return;
		}

		// Both branches call Sdk init again, so init is retried whether or not the permission was
		// granted.
		if (grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
			Log.i(TAG, "onRequestPermissionsResult   requestCode!= REQUESTCODE...");
			Sdk.getInstance().init(UnityPlayerActivity.this, Product_Code, Product_Key);
		}else{
			Log.i(TAG, "onRequestPermissionsResult   requestCode!= REQUESTCODE...");
			
			Log.i(TAG, "onRequestPermissionsResult   Sdk.getInstance().init...");
			Sdk.getInstance().init(this, Product_Code, Product_Key);
		}
	}

	@Override protected void onStop()
    {
		// The SDK is stopped before super.onStop. In onDestroy the SDK is torn down first, then
		// the player is destroyed, then super runs.
		Sdk.getInstance().onStop(this);
        super.onStop();
    }

    @Override protected void onDestroy ()
    {
		Sdk.getInstance().onDestroy(this);
        mUnityPlayer.destroy();
        super.onDestroy();
    }

	@Override protected void onRestart()
	{
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical level reaches Unity as a low-memory signal. Other levels only
        // go to super.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        // The player's return value becomes the "handled" result, so events the player doesn't
        // consume go on to the default handling.
        return mUnityPlayer.injectEvent(event);
    }

	// Screen brightness in the range 0..1, 0.5 when it cannot be read
	public float GetScreenBrightness() {
		float brightness = 0.5f;
		try {
			// The system setting runs from 0 to 255, so dividing by 255f maps it to 0..1. For
			// example, 128 gives about 0.502, and 255 gives 1.0.
			brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255.0f;
		} catch (Exception e) {
		}
		return brightness;
	}

	/**
	 * Reads the flag the asynchronous notch callback sets, so it gives false until that callback
	 * has run with a notch.
	 */
	public boolean IsNotchScreen() {
		return notchScreen;
	}

	// Logs in now if the SDK is ready, otherwise the init callback logs in later
	public synchronized void CallSDKLogin() {
		// loginRequested stays true once set. It is what lets the init success callback start a login
		// requested earlier.
		loginRequested = true;
		// When init is already done, login is posted to the UI thread. The same method is entered
		// from the init success callback, which already holds this monitor, so the reentrant lock
		// does not block.
		if (initSuc) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					User.getInstance().login(activity);
				}
			});
		} else {
			// The login request stays pending. The toast appears on the UI thread, and login
			// starts once init succeeds.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, "初始化失败", Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * The result comes back through the LogoutNotifier, which sends "LogoutSuccess" to Unity.
	 */
	public void CallSDKLogout() {
		User.getInstance().logout(activity);
	}

	// type 2: role created, type 3: role level up
	public void CallSDKSendData(String data) {
		Log.i(TAG, "CallSDKSendData:" + data);
		try {
			JSONObject json = new JSONObject(data);
			// Every field is read as a string and parsed. A missing key throws a JSONException,
			// which is printed, and nothing is reported. A non-numeric type, role_lv or vip_lv
			// throws a NumberFormatException, which this catch does not handle.
			int type = Integer.parseInt(json.getString("type"));
			String serverId = json.getString("server_id");
			String serverName = json.getString("server_name");
			String roleId = json.getString("role_id");
			String roleName = json.getString("role_name");
			int roleLevel = Integer.parseInt(json.getString("role_lv"));
			int vipLevel = Integer.parseInt(json.getString("vip_lv"));
			String roleCreateTime = json.getString("role_create_time");
			String gold = json.getString("gold");
			String power = json.getString("power");

			GameRoleInfo roleInfo = new GameRoleInfo();
			roleInfo.setServerID(serverId);
			roleInfo.setServerName(serverName);
			roleInfo.setGameRoleName(roleName);
			roleInfo.setGameRoleID(roleId);
			roleInfo.setGameBalance(gold);
			roleInfo.setGameRolePower(power);
			roleInfo.setVipLevel("" + vipLevel);
			roleInfo.setGameUserLevel("" + roleLevel);
			roleInfo.setRoleCreateTime(roleCreateTime);
			// The party, gender, profession and friend fields are filled with a fixed "无"
			// placeholder, because the input JSON does not carry them.
			roleInfo.setPartyName("无");
			roleInfo.setPartyId("无");
			roleInfo.setGameRoleGender("无");
			roleInfo.setPartyRoleId("无");
			roleInfo.setPartyRoleName("无");
			roleInfo.setProfessionId("无");
			roleInfo.setProfession("无");
			roleInfo.setFriendlist("无");

			// For example, {"type":"2",...} reports a created role (flag true), and "3" reports a
			// level-up (flag false). Any other type builds roleInfo but sends nothing.
			if (type == 2) {
				User.getInstance().setGameRoleInfo(activity, roleInfo, true);
			} else if (type == 3) {
				User.getInstance().setGameRoleInfo(activity, roleInfo, false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void CallSDKPay(String extrasParams, String productId, String productName, String productDesc,
			int price, int ratio, int reserved1, int reserved2, String serverId, String serverName,
			String roleId, String roleName, int roleLevel, String vipLevel, String reserved3,
			String cpOrderId, String reserved4) {
		Log.i("Andorid:", "CallSDKPay --- productID:" + productId);

		// The balance and create time are fixed at "0", because the pay call carries no values for
		// them.
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(serverId);
		roleInfo.setServerName(serverName);
		roleInfo.setGameRoleName(roleName);
		roleInfo.setGameRoleID(roleId);
		roleInfo.setGameUserLevel("" + roleLevel);
		roleInfo.setVipLevel(vipLevel);
		roleInfo.setGameBalance("0");
		roleInfo.setRoleCreateTime("0");
		roleInfo.setPartyName("xx");

		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(cpOrderId);
		orderInfo.setGoodsName(productName);
		// The count is price times ratio. For example, price 30 and ratio 10 give a count of 300,
		// while the amount and price stay 30.
		orderInfo.setCount(price * ratio);
		orderInfo.setAmount(price);
		orderInfo.setGoodsID(productId);
		orderInfo.setGoodsDesc(productDesc);
		orderInfo.setPrice(price);
		orderInfo.setExtrasParams(extrasParams);

		// The outcome comes back through the PayNotifier registered in initSdk.
		Payment.getInstance().pay(activity, orderInfo, roleInfo);
	}

	public void CallSDKExit() {
		Log.e(TAG, "--CallSDKExit");
	}

	// Queries the real-name verification info from the channel SDK
	private void getRealnameInfo() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (Extend.getInstance().isFunctionSupported(105)) {
					Extend.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {
						@Override
						public void onSuccess(Object... args) {
							if (args != null && args.length > 0) {
								JSONObject json = (JSONObject) args[0];
								Log.d("json", "==========" + json.toString());
								try {
									json.getString("uid");
									json.getInt("age");
									json.getBoolean("realName");
									json.getBoolean("resumeGame");
									json.getString("other");
								} catch (JSONException e) {
								}
							}
						}

						@Override
						public void onFailed(Object... args) {
						}
					});
				}
			}
		});
	}

	/**
	 * Returns "" until the first login success, and afterwards the UID from the most recent login.
	 */
	public String GetUserId() {
		return userId;
	}

	public void CallGameLog(int type) {
	}

	public void CallSDKHideMenu() {
	}

	public void CallSDKShowMenu() {
	}

	public void CallSetRoleInfo(String data) {
	}

	public String GetSDKTag() {
		return "";
	}

	public void ShowQuitAlert() {
	}

	public void SwitchUser() {
	}

	// Override this in your custom UnityPlayerActivity to tweak the command line arguments passed to the Unity Android Player
	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		// Returns the intent's "unity" extra unchanged. It is null when the launching intent has
		// no such extra.
		return cmdLine;
	}
}
