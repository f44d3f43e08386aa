/*
 * Picks a TextSpeech by platform name: "baidu" gives the shared BaiduTextSpeech, anything else
 * null.
 */
package com.calrezo.baselibrary.textSpeech;

import android.content.Context;

import com.calrezo.baselibrary.textSpeech.baiduTextSpeech.BaiduTextSpeech;

public class TextSpeechFactory {

    public static TextSpeech getTextSpeech(String platform, Context context, TextSpeechListener callback) {
        // Switching on a null String throws NullPointerException.
        switch (platform) {
            case "baidu":
                return BaiduTextSpeech.getInstance(context, callback);
            default:
                return null;
        }
    }
}
