/*
 * Application subclass that loads the native library once when the class is first initialised and
 * installs MultiDex before onCreate. onCreate keeps a static reference to itself and starts
 * OneSignal, so foreground notifications are shown as system notifications and the device
 * unsubscribes when the user disables notifications.
 */
package com.evvavan.videossongs;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.onesignal.OneSignal;

public class AppController extends MultiDexApplication {

    public static final String TAG = AppController.class.getSimpleName();
    private static AppController mInstance;

    static {
        // Runs once at class initialisation, before onCreate, so native methods declared in other
        // classes can bind afterwards.
        System.loadLibrary("native-lib");
    }

    public AppController() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        OneSignal.startInit(mInstance).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true).init();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
