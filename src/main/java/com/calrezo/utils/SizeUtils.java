/*
 * Converts density-independent pixels to pixels by passing the call to UsefullUtill.dp2px.
 */
package com.calrezo.utils;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, float dpValue) {
        return UsefullUtill.dp2px(context, dpValue);
    }
}
