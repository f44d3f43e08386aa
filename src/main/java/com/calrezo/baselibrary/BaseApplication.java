package com.calrezo.baselibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.calrezo.baselibrary.mode.UserInfo;
import com.jiongbull.jlog.Logger;
import com.orhanobut.hawk.Hawk;

import org.litepal.LitePal;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * The application: holds the signed-in user, the logger and the activity in front, and sends the
 * broadcasts that ask the main screen to sync its device lists again.
 */
public class BaseApplication extends Application {

    /** Sent when a screen finds that the device it was opened for is no longer in the device list. */
    public static final String BROADCAST_DEVICE_SYNC_ERR = "com.calrezo.smarthome.DEVICE_SYNC_ERR";
    /** Sent when a screen finds that the sub-device it was opened for is no longer in the list. */
    public static final String BROADCAST_SUBDEVICE_SYNC_ERR = "com.calrezo.smarthome.SUBDEVICE_SYNC_ERR";

    /** Set once the camera (gw) account has signed in; camera contacts are added only then. */
    public static boolean GW_ACCOUNT_LOGIN_SUCCEED = false;

    private static BaseApplication myApplication;
    private static Logger logger;

    private UserInfo userInfo;
    private Locale defaultLocale;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static BaseApplication getMyApplication() {
        return myApplication;
    }

    public static Logger getLogger() {
        if (logger == null) {
            logger = new Logger("SmartHome");
        }
        return logger;
    }

    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void sendDeviceSyncErrBroadcast() {
        myApplication.sendBroadcast(new Intent(BROADCAST_DEVICE_SYNC_ERR));
    }

    public static void sendSubdeviceSyncErrBroadcast() {
        myApplication.sendBroadcast(new Intent(BROADCAST_SUBDEVICE_SYNC_ERR));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        // The system locale before the app applies its own language setting.
        defaultLocale = Locale.getDefault();
        Hawk.init(this).build();
        LitePal.initialize(this);
        userInfo = Hawk.get("UserInfo");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public String obtainString(int resId) {
        Activity activity = getCurrentActivity();
        // The activity in front carries the language the user picked.
        return activity != null ? activity.getString(resId) : getString(resId);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public Locale getDefaultLocale() {
        return defaultLocale;
    }

    public void sendBroad(String action, int state) {
        sendBroadcast(new Intent(action).putExtra("state", state));
    }
}
