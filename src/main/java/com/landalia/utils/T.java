package com.landalia.utils;

import android.content.Context;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;

/**
 * Every show variant routes through XlinkUtils.shortTips with the application context. The passed
 * Context and duration arguments are ignored, and the last length argument is always 3.
 */
public class T {

    private static Toast toast;

    /**
     * Only drops the held reference; it does not cancel a visible toast.
     */
    public static void deInit() {
        toast = null;
    }

    public static void hideToast() {
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public static void show(Context paramAppContext, int paramInt1, int paramInt2) {
        try {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),BaseApplication.getMyApplication().getResources().getString(paramInt1),3, null  );

        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public static void show(Context paramAppContext, CharSequence paramCharSequence, int paramInt) {
        try {
            // A null message throws here; the exception is caught and logged, and nothing is
            // shown.
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),paramCharSequence.toString(),3, null  );
        } catch (Exception localException) {
            BaseApplication.getLogger().e(localException);
        }
    }

    /**
     * Despite the name, this shows the same short tip as showShort.
     */
    public static void showLong(Context paramAppContext, int paramInt) {
        try {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),BaseApplication.getMyApplication().getResources().getString(paramInt),3, null  );

        } catch (Exception localException) {
            BaseApplication.getLogger().e(localException);
        }
    }

    public static void showLong(Context paramAppContext, CharSequence paramCharSequence) {
        try {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),paramCharSequence.toString(),3, null  );

        } catch (Exception localException) {
            BaseApplication.getLogger().e(localException);
        }
    }

    public static void showShort(Context paramAppContext, int paramInt) {
        try {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),BaseApplication.getMyApplication().getResources().getString(paramInt),3, null  );

        } catch (Exception localException) {
            BaseApplication.getLogger().e(localException);
        }
    }

    /**
     * Unlike the other variants, failures here are swallowed without logging.
     */
    public static void showShort(Context paramAppContext, CharSequence paramCharSequence) {
        try{
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),paramCharSequence.toString(),3, null  );
        }catch (Exception e){
        }


    }




}
