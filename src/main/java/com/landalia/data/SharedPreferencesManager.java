package com.landalia.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The camera screens' settings: saved Wi-Fi passwords, the last AP started, and how alarms are shown. */
public class SharedPreferencesManager {
    private static final String SP_NAME = "landalia_ipc";
    private static final SharedPreferencesManager instance = new SharedPreferencesManager();

    public static SharedPreferencesManager getInstance() {
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void putWifiPwd(Context context, String ssid, String pwd) {
        sp(context).edit().putString("wifi_pwd_" + ssid, pwd).apply();
    }

    /** The AP last started and when, as "name|millis"; "" when none. */
    public String getApNameAndStartTime(Context context) {
        return sp(context).getString("ap_name_start_time", "");
    }

    /** Until when alarms are ignored (millis); 0 when they are not. */
    public long getIgnoreAlarmTime(Context context) {
        return sp(context).getLong("ignore_alarm_time", 0);
    }

    /** How many minutes alarms are ignored for after the user chose to. */
    public int getAlarmTimeInterval(Context context) {
        return sp(context).getInt("alarm_time_interval", 1);
    }
}
