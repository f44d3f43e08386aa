/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): the SDK's start-up. The stand-in needs no set-up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
