/*
 * Runs the QuickSdk application startup unchanged and adds no work of its own.
 */
package vn.brineza.cuumong.t002;

import com.quicksdk.QuickSdkApplication;

public class MyApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    	}
}
