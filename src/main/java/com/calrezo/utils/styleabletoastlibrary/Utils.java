/*
 * Forwards to UsefullUtill.dp2px, so dp sizes here round the same way.
 */
package com.calrezo.utils.styleabletoastlibrary;

import android.content.Context;

import com.calrezo.utils.UsefullUtill;

public class Utils {

    public static int dip2px(Context context, float dpValue) {
        return UsefullUtill.dp2px(context, dpValue);
    }
}
