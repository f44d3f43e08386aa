/*
 * Checks on a new thread whether a process whose name equals a given package is foreground or
 * visible, and passes the answer to a callback.
 */
package com.calrezo.smarthome.utilt;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Facts about the running system.
 */
public class SystemUtils {

    public interface GetAPPAliveCallBack {
        void onCallBack(boolean isAlive);
    }

    /**
     * Tells callBack, from a background thread, whether a process of packageName is in the
     * foreground or visible to the user.
     */
    public static void isAPPALive(final Context context, final String packageName, final GetAPPAliveCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean alive = false;
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // A missing ActivityManager or process list gives false.
                List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        // Lower importance numbers rank higher, so foreground and visible pass;
                        // the name must match exactly, so a package's separately named processes
                        // do not count.
                        if (info.processName.equals(packageName)
                                && info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                            alive = true;
                            break;
                        }
                    }
                }
                // Called on the worker thread, so the callback must post any UI work to the main
                // thread.
                callBack.onCallBack(alive);
            }
        }).start();
    }
}
