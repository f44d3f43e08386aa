package com.calrezo.baselibrary.utils;

import android.content.Context;

import com.calrezo.baselibrary.R;

/**
 * The colour theme of the title bars. The app has one theme, blue.
 */
public class ThemeUtils {

    public enum Theme {
        BLUE
    }

    public static Theme getCurrentTheme(Context context) {
        return Theme.BLUE;
    }

    /** The colour resource of a theme. */
    public static int changeTheme(Theme theme) {
        return R.color.blue;
    }
}
