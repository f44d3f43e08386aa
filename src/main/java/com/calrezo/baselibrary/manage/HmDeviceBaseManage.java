/*
 * Holds the app's base device records in a concurrent map keyed by MAC address, with add, update,
 * remove and lookup by MAC. getDevices and getHmDeviceBase() copy the records into a fresh list,
 * and getDevices also filters by room. The list order follows the map's iteration order, which is
 * not fixed. Records with a null MAC are ignored by every method that takes a record. deInit drops
 * the shared instance, so the next getInstance starts with an empty map.
 */
package com.calrezo.baselibrary.manage;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 系统中的所有基本信息的设备
 */

public class HmDeviceBaseManage {

    /**
     * 系统中的所有基本信息的设备的管理器
     */
    private static HmDeviceBaseManage instance;
    /**
     * 系统中的所有基本信息的设备
     */
    private ConcurrentHashMap<String, HmDeviceBase> hmDeviceBaseMap;
    /**
     * Last list returned by getDevices and getHmDeviceBase(). Each call replaces it with a new list,
     * so a list returned earlier does not change on the next call. Both methods are synchronized so that
     * fills do not interleave.
     */
    private ArrayList<HmDeviceBase> listHmDeviceBase;

    private HmDeviceBaseManage() {
        hmDeviceBaseMap = new ConcurrentHashMap<>();
        listHmDeviceBase = new ArrayList<>();
    }

    public static void deInit() {
        instance = null;
    }

    public static synchronized HmDeviceBaseManage getInstance() {
        if (instance == null) {
            instance = new HmDeviceBaseManage();
        }
        return instance;
    }

    /**
     * 添加一个基本信息的设备
     */
    public void addHmDeviceBase(HmDeviceBase hmDeviceBase) {
        if (hmDeviceBase == null || hmDeviceBase.getMac() == null) {
            return;
        }
        // When the MAC is already present, the new record replaces the old one without logging;
        // only a first-time add is logged.
        HmDeviceBase hmDeviceBase2 = hmDeviceBaseMap.get(hmDeviceBase.getMac());
        if (hmDeviceBase2 != null) {
            hmDeviceBaseMap.put(hmDeviceBase.getMac(), hmDeviceBase);
            return;
        }
        hmDeviceBaseMap.put(hmDeviceBase.getMac(), hmDeviceBase);
        BaseApplication.getLogger().e("添加一个设备：" + hmDeviceBase.toString());
    }

    /**
     * 系统中的所有基本信息的设备清空
     */
    public void clearHmDeviceBase() {
        // Does not empty listHmDeviceBase; that list is replaced on the next getDevices or
        // getHmDeviceBase() call.
        hmDeviceBaseMap.clear();
    }

    /**
     * 获取所有设备、未添加到房间的设备、某一房间内的设备
     *
     * @param roomId 0:全部设备，1:未添加到房间的设备 other:某一房间中的设备
     */
    public synchronized List<HmDeviceBase> getDevices(String roomId) {
        listHmDeviceBase = new ArrayList<>();
        // A null room ID gives an empty list rather than reaching the switch on strings below,
        // which would throw on null.
        if (roomId == null) {
            return listHmDeviceBase;
        }
        Iterator iterator = hmDeviceBaseMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Worked case: with records in room "5", with no room, and again in room "5", roomId
            // "0" returns all three, "1" returns the one with no room, and "5" returns the two in
            // room 5.
            switch (roomId) {
                case "0": {
                    listHmDeviceBase.add((HmDeviceBase) entry.getValue());
                }
                break;
                case "1": {
                    if (SmartHomeUtils.isEmptyString(((HmDeviceBase) entry.getValue()).getRoomID())) {
                        listHmDeviceBase.add((HmDeviceBase) entry.getValue());
                    }
                }
                break;
                default: {
                    // Records without a room ID are skipped before equals is called, so a null
                    // room ID never reaches equals.
                    if (!SmartHomeUtils.isEmptyString(((HmDeviceBase) entry.getValue()).getRoomID())) {
                        if (((HmDeviceBase) entry.getValue()).getRoomID().equals(roomId)) {
                            listHmDeviceBase.add((HmDeviceBase) entry.getValue());
                        }
                    }
                }
            }
        }
        return listHmDeviceBase;
    }

    /**
     * 获取一个基本信息的设备
     */
    public HmDeviceBase getHmDeviceBase(String mac) {
        // A MAC that SmartHomeUtils reports as empty returns null without a map lookup.
        if (SmartHomeUtils.isEmptyString(mac)) {
            return null;
        }
        HmDeviceBase hmDeviceBase = hmDeviceBaseMap.get(mac);
        return hmDeviceBase;
    }

    /**
     * 获取所有基本信息的设备
     */
    public synchronized ArrayList<HmDeviceBase> getHmDeviceBase() {
        listHmDeviceBase = new ArrayList<>();
        Iterator iterator = hmDeviceBaseMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            listHmDeviceBase.add((HmDeviceBase) entry.getValue());
        }
        return listHmDeviceBase;
    }

    /**
     * 删除一个基本信息的设备
     */
    public void removeHmDeviceBase(HmDeviceBase hmDeviceBase) {
        if (hmDeviceBase == null || hmDeviceBase.getMac() == null) {
            return;
        }
        hmDeviceBaseMap.remove(hmDeviceBase.getMac());
    }

    /**
     * 删除一个基本信息的设备
     */
    public void removeHmDeviceBase(String mac) {
        // The null check matters because ConcurrentHashMap rejects a null key with a
        // NullPointerException.
        if (mac == null) {
            return;
        }
        hmDeviceBaseMap.remove(mac);
    }

    /**
     * 更新一个设备
     */
    public void updateHmDeviceBase(HmDeviceBase hmDeviceBase) {
        if (hmDeviceBase == null || hmDeviceBase.getMac() == null) {
            return;
        }
        // The end state matches addHmDeviceBase with a known MAC: the new record is stored under
        // its MAC, and nothing is logged.
        hmDeviceBaseMap.remove(hmDeviceBase.getMac());
        hmDeviceBaseMap.put(hmDeviceBase.getMac(), hmDeviceBase);
    }

}
