/*
 * Stores a device string in one private preference file and per-user "first add" flags in another,
 * each through static getters and savers that reopen the file by name on every call.
 */
package com.calrezo.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrezo.baselibrary.BaseApplication;

public class SharedPreferencesDevice {
    public static String get(Context mContext) {
        SharedPreferences preferences= mContext.getSharedPreferences("Choice_gwDevice", Context.MODE_PRIVATE);
        return preferences.getString("device", "");
    }

    public static void save(Context mContext, String mDevice) {
        SharedPreferences preferences= mContext.getSharedPreferences("Choice_gwDevice", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("device", mDevice);
        // apply() commits to memory at once and writes to disk in the background, so a get right
        // after sees the new value.
        editor.apply();
    }

    /**
     * The key is built from the user ID, for example 42 becomes 42_isFirstAdd; it reads false
     * until saveFirstAdd has run for that ID.
     */
    public static boolean getFirstAdd(Context mContext, int userID) {
        BaseApplication.getLogger().e("userID:" + userID);
        SharedPreferences preferences= mContext.getSharedPreferences("FirstAdd", Context.MODE_PRIVATE);
        return preferences.getBoolean(userID + "_isFirstAdd", false);
    }

    public static void saveFirstAdd(Context mContext, int userID) {
        BaseApplication.getLogger().e("userID:" + userID);
        SharedPreferences preferences= mContext.getSharedPreferences("FirstAdd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putBoolean(userID + "_isFirstAdd", true);
        editor.apply();
    }
}
