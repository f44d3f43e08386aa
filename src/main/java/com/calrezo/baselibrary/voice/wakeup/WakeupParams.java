/*
 * Builds the parameter map that points the wake-up engine at its keyword model file.
 */
package com.calrezo.baselibrary.voice.wakeup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class WakeupParams {
    private final static String TAG = "WakeupParams";

    public WakeupParams(Context context) {
    }

    public Map<String, Object> fetch() {
        Map<String, Object> params = new HashMap<>();
        String kwsMode;
        kwsMode = "WakeUp.bin"; // 唤醒模型名称
        params.put("kws-file", "assets:///" + kwsMode); // 设置唤醒资源

        return params;
    }
}
