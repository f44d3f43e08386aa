/*
 * Chooses the recognizer implementation for a platform name.
 */
package com.calrezo.baselibrary.voiceRecognize;

import android.content.Context;

import com.calrezo.baselibrary.voiceRecognize.baiduVoiceRecognize.BaiduVoiceRecognize;

public class VoiceRecognizeFactory {
    public final static String PLATFORM_BAIDU = "baidu";

    public static VoiceRecognize getVoiceRecognize(String paltfrom, Context context, VoiceRecognizeListener listener) {
        switch (paltfrom) {
            case PLATFORM_BAIDU:
            // Unknown names also fall through to Baidu. A null name throws NullPointerException,
            // as switching on a null String does.
            default:
                return BaiduVoiceRecognize.getInstance(listener, context);
        }
    }
}
