/*
 * Reads and writes values in one private preferences file through a single shared instance,
 * opening that file from the given context on each call. A missing string reads as empty and a
 * missing flag reads as false.
 */
package com.cydara.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The camera cloud's saved values: the session (AppID, tokens, user) and the debug host settings. */
public class SharedPrefreUtils {
    private static final SharedPrefreUtils instance = new SharedPrefreUtils();

    public static SharedPrefreUtils getInstance() {
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences("cydara_http", Context.MODE_PRIVATE);
    }

    public String getStringData(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public boolean getBooleanData(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    /**
     * Mode values are stored under the key with a "mode_" prefix, so key "x" is kept as "mode_x"
     * and is separate from what getStringData reads for "x".
     */
    public String getHttpMode(Context context, String key) {
        return sp(context).getString("mode_" + key, "");
    }

    public void putHttpMode(Context context, String key, String value) {
        sp(context).edit().putString("mode_" + key, value).apply();
    }
}
