/*
 * Shows short messages to the user through XlinkUtils.shortTips, always using the application
 * context from BaseApplication rather than the context passed in. Every show, showLong and
 * showShort overload ignores its context and duration and sends the same fixed arguments, so long
 * and short messages look the same. The static toast field is only read by hideToast and set to
 * null by deInit. Failures are logged through the application logger, except in showShort with a
 * CharSequence, which drops them silently.
 */
package com.landalia.utils;

import android.content.Context;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;

public class T {

    private static Toast toast;

    public static void deInit() {
        toast = null;
    }

    public static void hideToast() {
        try {
            // Does nothing when no toast is held, for example after deInit.
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public static void show(Context context, int resId, int duration) {
        try {
            // The string resource is resolved against the application's resources; an unknown
            // resId throws, and the exception is logged rather than passed to the caller.
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),BaseApplication.getMyApplication().getResources().getString(resId),3, null  );

        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public static void show(Context context, CharSequence message, int duration) {
        try {
            // A null message makes toString throw, which is caught and logged, so nothing is
            // shown.
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),message.toString(),3, null  );
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public static void showLong(Context context, int resId) {
        try {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),BaseApplication.getMyApplication().getResources().getString(resId),3, null  );

        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public static void showLong(Context context, CharSequence message) {
        try {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),message.toString(),3, null  );

        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public static void showShort(Context context, int resId) {
        try {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),BaseApplication.getMyApplication().getResources().getString(resId),3, null  );

        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public static void showShort(Context context, CharSequence message) {
        try{
            // Unlike the other overloads, a failure here, such as a null message, is caught and
            // not logged.
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),message.toString(),3, null  );
        }catch (Exception e){
        }


    }




}
