/*
 * Stand-in for the JLog logging library (com.jiongbull:jlog, not served by the registry):
 * the members the app calls, writing to android.util.Log under the logger's tag.
 */
package com.jiongbull.jlog;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void v(String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public void v(String subTag, String msg) {
        Log.v(tag, subTag + ": " + msg);
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void d(String subTag, String msg) {
        Log.d(tag, subTag + ": " + msg);
    }

    public void i(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void i(String subTag, String msg) {
        Log.i(tag, subTag + ": " + msg);
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void e(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public void e(String subTag, String msg) {
        Log.e(tag, subTag + ": " + msg);
    }

    /** Logs a JSON text indented; other text as it is. */
    public void json(String json) {
        String text = String.valueOf(json).trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException ignored) {
            // not JSON: logged as it is
        }
        Log.d(tag, text);
    }
}
