/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): finds the address of a point. There is no address server here: the stand-in hands back
 * the point it was given, as the address text "latitude, longitude" with no street, on the main
 * thread as the SDK answers.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(String.format(Locale.US, "%.6f, %.6f",
                option.location.latitude, option.location.longitude));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Answers no more requests. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
