package com.calrezo.remotecontroller.manage;

import com.calrezo.remotecontroller.modle.SupportedDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device types the IR code server lists for a region by key, in the order they arrived. Like RcDeviceManage, getSupportedDevice() refills and
 * returns one shared list, which the screens' adapters hold.
 */
public class SupportedDeviceManage {
    private static SupportedDeviceManage instance;
    private static final Map<String, SupportedDevice> map = new LinkedHashMap<>();
    private static final ArrayList<SupportedDevice> list = new ArrayList<>();

    public static synchronized SupportedDeviceManage getInstance() {
        if (instance == null) {
            instance = new SupportedDeviceManage();
        }
        return instance;
    }

    public synchronized void addSupportedDevice(SupportedDevice item) {
        if (item != null) {
            map.put(item.getKey(), item);
        }
    }

    public synchronized void clearSupportedDevice() {
        map.clear();
    }

    public synchronized ArrayList<SupportedDevice> getSupportedDevice() {
        list.clear();
        list.addAll(map.values());
        return list;
    }

    /** The entry of this key, or null. */
    public synchronized SupportedDevice getSupportedDevice(String key) {
        return map.get(key);
    }
}
