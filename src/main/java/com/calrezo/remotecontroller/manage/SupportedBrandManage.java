package com.calrezo.remotecontroller.manage;

import com.calrezo.remotecontroller.modle.SupportedBrand;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The brands the IR code server lists for a device type by key, in the order they arrived. Like RcDeviceManage, getSupportedDevice() refills and
 * returns one shared list, which the screens' adapters hold.
 */
public class SupportedBrandManage {
    private static SupportedBrandManage instance;
    private static final Map<String, SupportedBrand> map = new LinkedHashMap<>();
    private static final ArrayList<SupportedBrand> list = new ArrayList<>();

    public static synchronized SupportedBrandManage getInstance() {
        if (instance == null) {
            instance = new SupportedBrandManage();
        }
        return instance;
    }

    public synchronized void addSupportedDevice(SupportedBrand item) {
        if (item != null) {
            map.put(item.getKey(), item);
        }
    }

    public synchronized void clearSupportedDevice() {
        map.clear();
    }

    public synchronized ArrayList<SupportedBrand> getSupportedDevice() {
        list.clear();
        list.addAll(map.values());
        return list;
    }

    /** The entry of this key, or null. */
    public synchronized SupportedBrand getSupportedDevice(String key) {
        return map.get(key);
    }
}
