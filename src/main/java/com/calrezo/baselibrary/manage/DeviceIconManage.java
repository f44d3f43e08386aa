/*
 * Parses a JSON payload of device icon entries and keeps them in two in-memory lookups: one entry
 * per device type and number pair, and per-type lists that hold only entries with a URL.
 * putDeviceIcons fills both maps and adds to whatever earlier calls stored. The getters read the
 * maps and return new lists, so callers can change a result without touching the maps. One shared
 * instance is handed out by getInstance.
 */
package com.calrezo.baselibrary.manage;

import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.DeviceIcon;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备图标下载链接json解析管理
 */

public class DeviceIconManage {
    private static DeviceIconManage instance;

    /**
     * Keyed by "type_number", e.g. type 3 and number 12 give "3_12"; a later entry with the same
     * pair replaces the earlier one.
     */
    private ConcurrentHashMap<String, DeviceIcon> deviceIconsMap = new ConcurrentHashMap<>();
    /**
     * Keyed by the device type as a decimal string, e.g. "3"; its lists hold only entries whose
     * URL is non-empty.
     */
    private ConcurrentHashMap<String, ArrayList<DeviceIcon>> deviceIconListMap = new ConcurrentHashMap<>();

    private DeviceIconManage() {
    }

    public static synchronized DeviceIconManage getInstance() {
        if (instance == null) {
            instance = new DeviceIconManage();
        }
        return instance;
    }

    /**
     * Builds the same "a_b" key that putDeviceIcons builds from type and number, so devModel must
     * be the device type and desc the device number; returns null when nothing matches.
     */
    public DeviceIcon getDeviceIcon(int devModel, int desc) {
        return deviceIconsMap.get(devModel + "_" + desc);
    }

    /**
     * 获取设备图标下载链接
     */
    public List<DeviceIcon> getDeviceIcons() {
        List<DeviceIcon> list = new ArrayList<>();
        list.addAll(deviceIconsMap.values());
        return list;
    }

    /**
     * 获取指定设备图标下载链接
     */
    public List<DeviceIcon> getDeviceIcons(int deviceType) {
        List<DeviceIcon> list = new ArrayList<>();
        // An unknown type gives an empty list, not null.
        if (deviceIconListMap.containsKey(deviceType + "")) {
            list.addAll(Objects.requireNonNull(deviceIconListMap.get(deviceType + "")));
        }
        return list;
    }

    /**
     * 解析JSON
     */
    public void putDeviceIcons(String deviceIconsGson) {
        try {
            // Expects an object with a "list" array whose items may each hold a "deviceIcon"
            // array; missing arrays or fields are skipped. Any parse error is logged and stops
            // processing, and entries already stored stay in place.
            JSONObject jsonObjectDeviceIcons = new JSONObject(deviceIconsGson);
            if (jsonObjectDeviceIcons.has("list")) {
                JSONArray jsonArrayList = jsonObjectDeviceIcons.getJSONArray("list");
                for (int i = 0; i < jsonArrayList.length(); i++) {
                    JSONObject jsonObjectList = jsonArrayList.getJSONObject(i);
                    if (jsonObjectList.has("deviceIcon")) {
                        JSONArray jsonArrayDeviceIcon = jsonObjectList.getJSONArray("deviceIcon");
                        for (int j = 0; j < jsonArrayDeviceIcon.length(); j++) {
                            JSONObject jsonObjectDeviceIcon = jsonArrayDeviceIcon.getJSONObject(j);
                            DeviceIcon deviceIcon = new DeviceIcon();
                            if (jsonObjectDeviceIcon.has("id")) {
                                deviceIcon.setId(jsonObjectDeviceIcon.getInt("id"));
                            }
                            if (jsonObjectDeviceIcon.has("deviceNumber")) {
                                deviceIcon.setDeviceNumber(jsonObjectDeviceIcon.getInt("deviceNumber"));
                            }
                            if (jsonObjectDeviceIcon.has("deviceType")) {
                                deviceIcon.setDeviceType(jsonObjectDeviceIcon.getInt("deviceType"));
                            }
                            if (jsonObjectDeviceIcon.has("deviceUrl")) {
                                deviceIcon.setDeviceUrl(jsonObjectDeviceIcon.getString("deviceUrl"));
                            }
                            // Stored even when the URL is missing, so getDeviceIcon can return an
                            // entry that the per-type lists leave out.
                            deviceIconsMap.put(deviceIcon.getDeviceType() + "_" + deviceIcon.getDeviceNumber(), deviceIcon);
                            ArrayList<DeviceIcon> list = deviceIconListMap.get(deviceIcon.getDeviceType() + "");
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (!list.contains(deviceIcon) && !TextUtils.isEmpty(deviceIcon.getDeviceUrl())) {
                                list.add(deviceIcon);
                            }
                            // Putting the list back is what registers a newly created list; for an
                            // existing list it stores the same list again.
                            deviceIconListMap.put(deviceIcon.getDeviceType() + "", list);
                        }
                    }
                }
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }
}
