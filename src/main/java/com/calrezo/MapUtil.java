package com.calrezo;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

/**
 * The map SDK's set-up, which must run before a screen inflates a MapView.
 */
public class MapUtil {

    public static void initSDK(Context context) {
        SDKInitializer.initialize(context);
    }
}
