/*
 * Keeps an in-memory registry of sub-devices in a shared static ConcurrentHashMap, keyed by device
 * MAC joined to Zigbee MAC. Add, update and remove calls change the map directly. The getDevices
 * variants rebuild one shared static list from the map and return that same list object. The
 * lookup by index searches that list, so it sees only what the latest getDevices call put there.
 */
package com.calrezo.baselibrary.manage;

import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state is static, so every instance, including the one from getInstance, works on the same
 * map and list.
 */
public class SubNewAddDeviceManage {
    private static SubNewAddDeviceManage instance;
    public static List<SubDevice> listDev = new ArrayList<>();
    /**
     * Keys are plain string joins: device MAC "A1" with Zigbee MAC "B2" gives "A1B2", and a null
     * Zigbee MAC is joined as "null".
     */
    public static ConcurrentHashMap<String, SubDevice> deviceMap = new ConcurrentHashMap<>();

    public synchronized static SubNewAddDeviceManage getInstance() {
        if (instance == null) {
            instance = new SubNewAddDeviceManage();
        }
        return instance;
    }

    public void addDevice(SubDevice dev) {
        if (dev == null)
            return;
        if (dev.getDeviceMac() == null)
            return;
        // Both branches put under the same key, so a device with an existing key replaces the
        // earlier entry.
        if (deviceMap.get(dev.getDeviceMac() + dev.getZigbeeMac()) != null) {
            deviceMap.put(dev.getDeviceMac() + dev.getZigbeeMac(), dev);
        } else {
            deviceMap.put(dev.getDeviceMac() + dev.getZigbeeMac(), dev);
        }

    }

    public synchronized void clearAllDevice() {
        deviceMap.clear();
        listDev.clear();
    }

    public synchronized void clearAllDevice(String mac) {
        listDev.clear();
        // This is the shared static list refilled with every device; removing matches from the map
        // inside the loop does not change the list being walked.
        List<SubDevice> listDev = getDevices();
        for (SubDevice subDevice : listDev) {
            if (subDevice.getDeviceMac().equals(mac)) {
                deviceMap.remove(subDevice.getDeviceMac() + subDevice.getZigbeeMac());
            }
        }
        // Refills the shared list so it no longer holds the removed devices.
        getDevices();
    }

    // Searches the list filled by the last getDevices call
    public synchronized SubDevice getDevice(String mac, int index) {
        for (SubDevice dev : listDev) {
            if (dev.getDeviceMac().equals(mac) && dev.getIndex() == index) {
                return dev;
            }
        }
        return null;
    }

    public SubDevice getDevice(String mac, String ZigbeeMac) {
        if (mac + ZigbeeMac == null)
            return null;
        SubDevice subDevice = deviceMap.get(mac + ZigbeeMac);
        return subDevice;
    }

    public synchronized List<SubDevice> getDevices() {
        // Clearing first replaces the earlier contents, so any list a caller kept from an earlier
        // call changes too.
        listDev.clear();
        Set<Map.Entry<String, SubDevice>> entrySet = deviceMap.entrySet();
        for (Map.Entry<String, SubDevice> subDevice : entrySet) {
            listDev.add(subDevice.getValue());
        }
        return listDev;
    }

    public synchronized List<SubDevice> getDevices(String roomID) {
        listDev.clear();
        Set<Map.Entry<String, SubDevice>> entrySet = deviceMap.entrySet();
        for (Map.Entry<String, SubDevice> subDevice : entrySet) {
            // Devices with an empty room ID are skipped and never match any roomID.
            if (!SmartHomeUtils.isEmptyString(subDevice.getValue().getRoomID())) {
                if (subDevice.getValue().getRoomID().equals(roomID)) {
                    listDev.add(subDevice.getValue());
                }
            }
        }
        return listDev;
    }

    public void removeDevice(String mac, String ZigbeeMac) {
        if (mac + ZigbeeMac == null) {
            return;
        }
        deviceMap.remove(mac + ZigbeeMac);
    }


    public void updateDevice(SubDevice dev) {
        if (dev == null)
            return;
        if (dev.getDeviceMac() == null)
            return;
        deviceMap.remove(dev.getDeviceMac() + dev.getZigbeeMac());
        deviceMap.put(dev.getDeviceMac() + dev.getZigbeeMac(), dev);
    }

}
