/*
 * Keeps an in-memory cache of remote-control devices keyed by device mac joined with objectId, and
 * mirrors adds and removals into a LitePal database through asynchronous calls whose callbacks log
 * the outcome. The map and the result list are static, so every caller sees the same data, and
 * getInstance lazily creates one shared manager. Lookups read only the cache, never the database,
 * so the cache must be filled through addRcDevice or addRcDeviceNoSync first. chageVdataRCCommand
 * stands apart, sending data over HTTP to the RemoteDevices resource.
 */
package com.calrezo.remotecontroller.manage;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.modle.RcDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * 识码设备管理类   缓存
 */
public class RcDeviceManage {
    private static RcDeviceManage instance;
    /**
     * Keys are deviceMac + objectId joined with no separator, so mac "AB" with id "C" and mac "A"
     * with id "BC" both give key "ABC".
     */
    public static ConcurrentHashMap<String, RcDevice> rcDeviceHashMap
            = new ConcurrentHashMap<String, RcDevice>();

    /**
     * One buffer shared by all the list lookups: each call clears and refills this same object and
     * returns it, so a list kept from an earlier call changes on the next call.
     */
    public static ArrayList<RcDevice> rcDeviceList = new ArrayList<RcDevice>();

    /**
     * Synchronized so two threads calling at once cannot each create a manager.
     */
    public static synchronized RcDeviceManage getInstance() {
        if (instance == null) {
            instance = new RcDeviceManage();
        }
        return instance;
    }

    /**
     * 添加识码设备
     */
    public void addRcDevice(final RcDevice rcDevice) {
        // An entry already in the cache is replaced and its row updated at once. A new one is cached first,
        // then the database is checked for a matching row on the single worker thread.
        RcDevice dev = rcDeviceHashMap.get(rcDevice.getDeviceMac() + rcDevice.getObjectId());
        if (dev != null) {
            rcDeviceHashMap.put(rcDevice.getDeviceMac() + rcDevice.getObjectId(), rcDevice);
            // The update matches both columns; if no row is affected because none was stored yet,
            // the callback falls back to saveAsync so the device still reaches the database.
            rcDevice.updateAllAsync("deviceMac = ? and objectId = ?", rcDevice.getDeviceMac()
                    , rcDevice.getObjectId()).listen(new UpdateOrDeleteCallback() {
                @Override
                public void onFinish(int rowsAffected) {
                    if (rowsAffected > 0) {
                        BaseApplication.getLogger().i("更新设备：" + rcDevice.getDeviceMac() + "\nobjId:" + rcDevice.getObjectId());
                        return;
                    }
                    rcDevice.saveAsync().listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            BaseApplication.getLogger().i("添加设备：" + success + "\n" + rcDevice.getDeviceMac() + "\nobjId:" + rcDevice.getObjectId());
                        }
                    });
                }
            });
            return;
        }
        rcDeviceHashMap.put(rcDevice.getDeviceMac() + rcDevice.getObjectId(), rcDevice);
        // The existence check runs on the single worker thread, and the query is itself
        // asynchronous, so the update or insert happens later, in its callback.
        SingleThreadUtils.getIntance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DataSupport.where("deviceMac = ? and objectId = ?", rcDevice.getDeviceMac()
                                    , rcDevice.getObjectId())
                            .findAsync(RcDevice.class).listen(new FindMultiCallback() {
                        @Override
                        public <T> void onFinish(List<T> list) {
                            // A non-empty result means a row already exists, so it is updated
                            // instead of a second row being inserted.
                            if (!SmartHomeUtils.isEmptyList(list)) {
                                rcDevice.updateAllAsync("deviceMac = ? and objectId = ?",
                                        rcDevice.getDeviceMac()
                                        , rcDevice.getObjectId()).listen(new UpdateOrDeleteCallback() {
                                    @Override
                                    public void onFinish(int rowsAffected) {
                                        BaseApplication.getLogger().i("更新设备：" + rcDevice.getDeviceMac() + "\nobjId:" + rcDevice.getObjectId());
                                    }
                                });
                            } else {
                                rcDevice.saveAsync().listen(new SaveCallback() {
                                    @Override
                                    public void onFinish(boolean success) {
                                        BaseApplication.getLogger().i("添加设备：" + success + "\n" + rcDevice.getDeviceMac() + "\nobjId:" + rcDevice.getObjectId());
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    // If building or starting the query throws, the device is saved directly,
                    // without the existence check.
                    rcDevice.saveAsync().listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            BaseApplication.getLogger().i("添加设备：" + success + "\n" + rcDevice.getDeviceMac() + "\nobjId:" + rcDevice.getObjectId());

                        }
                    });
                }
            }
        });
    }

    /**
     * An empty objId selects postData, which creates a record; any other value selects putData
     * addressed to that objId.
     */
    public void chageVdataRCCommand(String data, String objId, HttpManage.ResultCallback resultCallback) {
        if (SmartHomeUtils.isEmptyString(objId)) {
            HttpManage.getInstance().postData(BaseApplication.getMyApplication(), data, "RemoteDevices", resultCallback);
        } else {
            HttpManage.getInstance().putData(BaseApplication.getMyApplication(), data, "RemoteDevices", objId, resultCallback);
        }
    }

    /**
     * 添加识码设备
     */
    public void addRcDeviceNoSync(final RcDevice rcDevice) {
        if (rcDevice == null) {
            return;
        }
        // Null is ignored, and only the cache changes; no database call is made.
        rcDeviceHashMap.put(rcDevice.getDeviceMac() + rcDevice.getObjectId(), rcDevice);
    }


    /**
     * 删除识码设备
     */
    public void removeRcDevice(final RcDevice rcDevice) {
        if (rcDevice == null) {
            BaseApplication.getLogger().e("rcDevice is null");
            return;
        }
        // The cache entry is dropped before the asynchronous delete starts, so lookups miss it at
        // once, even before the database row is gone.
        rcDeviceHashMap.remove(rcDevice.getDeviceMac() + rcDevice.getObjectId());
        DataSupport.deleteAllAsync(RcDevice.class,
                "deviceMac = ? and objectId = ?"
                , rcDevice.getDeviceMac(), rcDevice.getObjectId())
                .listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        BaseApplication.getLogger().i("删除设备：" + rowsAffected);
                    }
                });
    }

    /**
     * 删除识码设备
     */
    public void removeRcDevice(String id) {
        // Cache entries and database rows both match objectId alone, across every mac.
        for (Map.Entry<String, RcDevice> entry : rcDeviceHashMap.entrySet()) {
            // id must be non-null because equals is called on it; removing entries while iterating
            // is allowed because ConcurrentHashMap iterators do not throw
            // ConcurrentModificationException.
            if (id.equals(entry.getValue().getObjectId())) {
                rcDeviceHashMap.remove(entry.getKey());
            }
        }
        DataSupport.deleteAllAsync(RcDevice.class,
                "objectId = ?", id)
                .listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        BaseApplication.getLogger().i("删除设备：" + rowsAffected);
                    }
                });
    }

    /**
     * 更新识码设备
     */
    public void updateRcDevice(RcDevice rcDevice) {
        if (rcDevice == null) {
            BaseApplication.getLogger().e("rcDevice is null");
            return;
        }
        // The key comes from the device's current mac and objectId, so only the entry under those
        // values is replaced, and an entry stored under other values is left in place.
        rcDeviceHashMap.remove(rcDevice.getDeviceMac() + rcDevice.getObjectId());
        rcDeviceHashMap.put(rcDevice.getDeviceMac() + rcDevice.getObjectId(), rcDevice);
    }

    /**
     * 清除所有设备
     */
    public void clearRcDevice() {
        rcDeviceHashMap.clear();
    }

    /**
     * 根据mac地址和objectId查找识码设备
     */
    public RcDevice getRcDevice(String deviceMac, String objectId) {
        // The check runs on the joined string, so it fires only when both parts are empty, and
        // then a blank RcDevice is returned; two nulls join to "nullnull", which is not empty, so
        // they miss the map and null is returned.
        if (SmartHomeUtils.isEmptyString(deviceMac + objectId)) {
            return new RcDevice();
        }
        return rcDeviceHashMap.get(deviceMac + objectId);
    }

    /**
     * 查找所有RcDevices设备
     */
    public synchronized ArrayList<RcDevice> getRcDevice() {
        // Clearing first makes the result hold only the current cache contents, never leftovers
        // from an earlier call.
        rcDeviceList.clear();
        for (Map.Entry<String, RcDevice> entry : rcDeviceHashMap.entrySet()) {
            rcDeviceList.add(entry.getValue());
        }
        return rcDeviceList;
    }

    /**
     * 查找该主机所有RcDevices设备
     */
    public synchronized ArrayList<RcDevice> getRcDevices(String deviceMac) {
        rcDeviceList.clear();
        for (Map.Entry<String, RcDevice> entry : rcDeviceHashMap.entrySet()) {
            // getDeviceMac() is called on each cached value, so every cached device needs a
            // non-null mac, while a null argument simply matches nothing.
            if (entry.getValue().getDeviceMac().equals(deviceMac)) {
                rcDeviceList.add(entry.getValue());
            }
        }
        return rcDeviceList;
    }

    /**
     * 查找该主机所有RcDevices设备(不要自定义遥控)
     */
    public synchronized ArrayList<RcDevice> getRcDevicesNoCustom(String deviceMac) {
        rcDeviceList.clear();
        for (Map.Entry<String, RcDevice> entry : rcDeviceHashMap.entrySet()) {
            // Devices of type 99 are left out; every other type for this mac is kept.
            if (entry.getValue().getDeviceMac().equals(deviceMac) && entry.getValue().getType() != 99) {
                rcDeviceList.add(entry.getValue());
            }
        }
        return rcDeviceList;
    }
}
