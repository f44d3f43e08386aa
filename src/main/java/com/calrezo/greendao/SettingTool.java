/*
 * Wraps one private SharedPreferences file named SettingTool in a lazily created singleton. Each
 * getter and setter builds its key from a fixed prefix and an id, and every write goes through
 * apply, which returns before the value reaches disk. For example, addHomeLat("7", "30.5") stores
 * the string under "home_lat:7", and getHomeLat("7") reads it back. String values and int counts
 * use separate prefixes, so each key is only ever written with one type.
 */
package com.calrezo.greendao;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's local settings, kept on the phone: the switches of the settings screen, what is kept
 * about homes and members (icon, place, name), per-device and per-user settings, the counts of
 * unread messages by kind, and a watch's step target. Each kind of value is stored under its own
 * key prefix followed by the id it belongs to. A value never stored reads as "" (or the given
 * default, or 0 for a count).
 */
public class SettingTool {

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static SettingTool instance;

    private final SharedPreferences preferences;

    private SettingTool(Context context) {
        // Taking the application context keeps the singleton from holding on to whichever activity
        // asked for it first.
        preferences = context.getApplicationContext().getSharedPreferences("SettingTool", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads calling first at the same moment still share one instance; the
     * context passed on later calls is ignored.
     */
    public static synchronized SettingTool getInstance(Context context) {
        if (instance == null) {
            instance = new SettingTool(context);
        }
        return instance;
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * getInt throws ClassCastException if the key holds a string; that does not happen here
     * because int prefixes are written only by putInt.
     */
    private int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getSettingValue(String key, String def) {
        // Unlike the other string getters, this one uses the caller's default rather than the
        // empty default of get.
        return preferences.getString("setting:" + key, def);
    }

    public void setSettingValue(String key, String value) {
        put("setting:" + key, value);
    }

    public String getHomeIconUrl(String homeId) {
        return get("home_icon_url:" + homeId);
    }

    public void addHomeIconUrl(String homeId, String url) {
        put("home_icon_url:" + homeId, url);
    }

    public String getHomeLat(String homeId) {
        return get("home_lat:" + homeId);
    }

    public void addHomeLat(String homeId, String lat) {
        put("home_lat:" + homeId, lat);
    }

    public String getHomeLon(String homeId) {
        return get("home_lon:" + homeId);
    }

    public void addHomeLon(String homeId, String lon) {
        put("home_lon:" + homeId, lon);
    }

    public String getHomeLocation(String homeId) {
        return get("home_location:" + homeId);
    }

    public void addHomeLocation(String homeId, String location) {
        put("home_location:" + homeId, location);
    }

    public String getMemberIconUrl(String userId) {
        return get("member_icon_url:" + userId);
    }

    public void addMemberIconUrl(String userId, String url) {
        put("member_icon_url:" + userId, url);
    }

    public String getMemberName(String userId) {
        return get("member_name:" + userId);
    }

    public void addMemberName(String userId, String name) {
        put("member_name:" + userId, name);
    }

    public String getNotDisturbSetting(String deviceMac) {
        return get("not_disturb:" + deviceMac);
    }

    public void addNotDisturbSetting(String deviceMac, String setting) {
        put("not_disturb:" + deviceMac, setting);
    }

    public String getNotifyControlSetting(String userId) {
        return get("notify_control:" + userId);
    }

    public void setNotifyControlSetting(String userId, String setting) {
        put("notify_control:" + userId, setting);
    }

    public int getWatchTargetSteps(String watchId, int def) {
        // The caller supplies the target to use for a watch that has never been set.
        return getInt("watch_target_steps:" + watchId, def);
    }

    public void addWatchTargetSteps(String watchId, int steps) {
        putInt("watch_target_steps:" + watchId, steps);
    }

    public int getDeviceShareTimes(String userId) {
        return getInt("device_share_times:" + userId, 0);
    }

    /**
     * Clearing writes 0 rather than removing the key, and the getter's default is also 0, so both
     * read the same.
     */
    public void clearDeviceShareTimes(String userId) {
        putInt("device_share_times:" + userId, 0);
    }

    public int getHomeShareTimes(String userId) {
        return getInt("home_share_times:" + userId, 0);
    }

    public void clearHomeShareTimes(String userId) {
        putInt("home_share_times:" + userId, 0);
    }

    /**
     * Each counter is stored as a whole value, so raising a count means reading it, adding, and
     * writing it back through the setter.
     */
    public int getAlarmTimes(String userId) {
        return getInt("alarm_times:" + userId, 0);
    }

    public void setAlarmTimes(String userId, int times) {
        putInt("alarm_times:" + userId, times);
    }

    public int getLowPowerTimes(String userId) {
        return getInt("low_power_times:" + userId, 0);
    }

    public void setLowPowerTimes(String userId, int times) {
        putInt("low_power_times:" + userId, times);
    }

    public int getDeviceStateTimes(String userId) {
        return getInt("device_state_times:" + userId, 0);
    }

    public void setDeviceStateTimes(String userId, int times) {
        putInt("device_state_times:" + userId, times);
    }

    public int getSceneTimes(String userId) {
        return getInt("scene_times:" + userId, 0);
    }

    public void setSceneTimes(String userId, int times) {
        putInt("scene_times:" + userId, times);
    }

    /**
     * Stores the linkage message count under its own prefix, like the other counters.
     */
    public void setLinkTimes(String userId, int times) {
        putInt("link_times:" + userId, times);
    }
}
