/*
 * Keeps an in-memory cache of sub-devices, keyed by gateway mac plus zigbeeMac, and mirrors
 * changes into the LitePal SubDevice table. Writers update deviceMap at once and hand database
 * work to a single-thread executor, so queued inserts, updates and deletes run one at a time in
 * the order they were submitted. addDeviceSync can park devices in listSycn; deviceSync later
 * drains that queue and writes it as one batch through addDevices. Readers filter deviceMap by
 * gateway, room or type code into the shared listDev, which each getter clears and refills, so a
 * list returned earlier changes on the next call.
 */
package com.calrezo.baselibrary.manage;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.TryRunnable;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * Reached through getInstance; deviceMap, listDev and listSycn are static, so every caller sees
 * the same cache and queue.
 */
public class SubDeviceManage {

    /**
     * SubDevice管理单例
     */
    private static SubDeviceManage instance;

    /**
     * ConcurrentHashMap统一管理各个设备
     */
    public static ConcurrentHashMap<String, SubDevice> deviceMap = new ConcurrentHashMap<>();

    /**
     * 根据 类型，状态排序
     */
    public static List<SubDevice> listDev = new ArrayList<>();

    /**
     * 等待同步到数据库的设备
     */
    public static List<SubDevice> listSycn = new ArrayList<>();

    /**
     * 单线程执行器，防止多线程同时访问数据库（插入、更新、删除记录）
     */
    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    /**
     * 获取SubDeviceManage 的 单例
     * @return
     */
    public synchronized static SubDeviceManage getInstance() {
        // getInstance is static synchronized, so concurrent first calls still create only one
        // instance and one executor.
        if (instance == null) {
            instance = new SubDeviceManage();
        }
        return instance;
    }

    /**
     * 通知deviceMap增加设备，并通知数据库添加设备记录
     * @param dev
     */
    public void addDevice(final SubDevice dev) {

        // A null device, a null deviceMac, or either mac equal to the virtual-device string
        // resource is dropped without touching the cache or the database.
        if (dev == null || dev.getDeviceMac() == null
                || BaseApplication.getMyApplication().obtainString(R.string.txt_virtual_device).equals(dev.getZigbeeMac())
                || BaseApplication.getMyApplication().obtainString(R.string.txt_virtual_device).equals(dev.getDeviceMac())) {
            return;
        }

        // The key is plain concatenation, e.g. deviceMac "AA" and zigbeeMac "01" give "AA01"; a
        // null zigbeeMac is appended as the text "null".
        SubDevice subDev = deviceMap.get(dev.getDeviceMac()+dev.getZigbeeMac());
        // When the key is already cached, the new object replaces it and the row is written with
        // saveOrUpdate on both macs; when it is not cached, the database is queried first.
        if (subDev != null) {
            deviceMap.put(dev.getDeviceMac()+dev.getZigbeeMac(), dev);
            mExecutor.execute(new TryRunnable() {
                @Override
                public void exec() {
                    // LitePal's saveOrUpdate with a condition updates the matching rows, or
                    // inserts one when no row matches.
                    boolean saveOrUpdate = dev.saveOrUpdate("deviceMac = ? and zigbeeMac = ?", dev.getDeviceMac(), dev.getZigbeeMac());
                    BaseApplication.getLogger().i("更新设备：" + saveOrUpdate + "\t" + dev.getDeviceMac() + "\n" + dev.getZigbeeMac()
                            + "\n" + dev.getDeviceName() + "\n" + dev.isNews());
                }
            });
        } else {
            // The map is written before the task is queued, so readers see the device at once
            // while the database write is still pending.
            deviceMap.put(dev.getDeviceMac()+dev.getZigbeeMac(), dev);
            mExecutor.execute(new TryRunnable() {
                @Override
                public void exec() {
                    try {
                        // The ""+ prefix turns a null zigbeeMac into the text "null", so no query
                        // argument is null; the result decides between update and insert.
                        List<SubDevice> list = DataSupport.where("deviceMac = ? and zigbeeMac = ?", dev.getDeviceMac(),
                                ""+dev.getZigbeeMac()).find(SubDevice.class);
                        if (!SmartHomeUtils.isEmptyList(list)) {
                            // updateAll rewrites every row that matches both macs and returns how
                            // many rows changed.
                            int i = dev.updateAll("deviceMac = ? and zigbeeMac = ?", dev.getDeviceMac(), ""+dev.getZigbeeMac());
                            BaseApplication.getLogger().i("更新设备：" + i + "\t" + dev.getDeviceMac() + "\n" + dev.getZigbeeMac()
                                    + "\n" + dev.getDeviceName());
                        } else {
                            boolean saved = dev.save();
                            BaseApplication.getLogger().i("添加设备：" + saved + "\n" + dev.getDeviceMac() + "\n" + dev.getZigbeeMac());
                        }
                    } catch (Exception e) {
                        // If the lookup or the update throws, the device is inserted as a new row
                        // instead.
                        boolean saved = dev.save();
                        BaseApplication.getLogger().i("添加设备：" + saved + "\n" + dev.getDeviceMac() + "\n" + dev.getZigbeeMac());
                    }
                }
            });
        }
    }

    /**
     * 通知deviceMap增加设备，没有同步数据库
     * @param subDev
     */
    public void addDeviceNoSycn(SubDevice subDev) {

        // This uses the same filter as addDevice but only changes the cache, so the device reaches
        // the database only if another path writes it later.
        if (subDev == null || subDev.getDeviceMac() == null
                || BaseApplication.getMyApplication().obtainString(R.string.txt_virtual_device).equals(subDev.getZigbeeMac())
                || BaseApplication.getMyApplication().obtainString(R.string.txt_virtual_device).equals(subDev.getDeviceMac())) {
            return;
        }

        deviceMap.put(subDev.getDeviceMac()+subDev.getZigbeeMac(), subDev);
    }

    /**
     * 添加到同步队列
     * @param dev
     */
    public synchronized void addDeviceSync(SubDevice dev) {
        if (dev == null) {
            return;
        }
        // Virtual devices are neither cached nor queued.
        if (BaseApplication.getMyApplication().obtainString(R.string.txt_virtual_device).equals(dev.getZigbeeMac())
                || BaseApplication.getMyApplication().obtainString(R.string.txt_virtual_device).equals(dev.getDeviceMac())) {
            return;
        }

        // The cache is updated at once; the queue only holds the pending database write.
        addDeviceNoSycn(dev);
        // Null entries are pruned, with i decremented so the element shifted into slot i is not
        // skipped; a queued entry with the same pair is removed and dev appended, so a re-queued
        // pair is kept once, at the end, as the newest object.
        for (int i = 0; i < listSycn.size(); i++) {
            try {
                if (listSycn.get(i) == null) {
                    listSycn.remove(i);
                    i --;
                    continue;
                }
                // A queued entry with a null mac throws here; the catch logs it and the loop goes
                // on with the next index.
                if (listSycn.get(i).getDeviceMac().equals(dev.getDeviceMac())
                        && listSycn.get(i).getZigbeeMac().equals(dev.getZigbeeMac())) {
                    listSycn.remove(i);
                    listSycn.add(dev);
                    return ;
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e("listSycn size:" + listSycn.size() + "\ti:" + i + "\t"+e.getMessage());
            }

        }

        // No queued entry had this pair, so dev is appended.
        listSycn.add(dev);
    }

    /**
     * 批量增加设备，并替换数据库中的对应记录
     * @param subDevices
     */
    public void addDevices(final List<SubDevice> subDevices) {
        // A null or empty batch is only logged; neither the map nor the database changes.
        if (subDevices == null || subDevices.size() <= 0) { //数据为空
            BaseApplication.getLogger().e("subDevices is empty!");
            return;
        }

        // Cache step: each valid device goes into deviceMap right away, with the same null and
        // virtual filter as addDevice.
        for (SubDevice dev : subDevices) {
            if (dev == null) {
                continue;
            }
            try {
                if (dev.getDeviceMac() == null
                        || BaseApplication.getMyApplication().obtainString(R.string.txt_virtual_device).equals(dev.getZigbeeMac())
                        || BaseApplication.getMyApplication().obtainString(R.string.txt_virtual_device).equals(dev.getDeviceMac())) {
                    continue;
                }
                deviceMap.put(dev.getDeviceMac()+dev.getZigbeeMac(), dev);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        // Database step, run on the executor: delete the stored rows for this batch's zigbeeMacs,
        // then insert the whole batch.
        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                // Builds one placeholder per non-null device, e.g. three devices give "(?, ?, ?)",
                // with the matching zigbeeMacs collected in the same order.
                StringBuffer sb = new StringBuffer("(");
                List<String> zigbeeMacs = new ArrayList<>();
                int j = 0;
                for (SubDevice dev : subDevices) {
                    if (dev == null) {
                        continue;
                    }
                    try {
                        // String.valueOf writes a null zigbeeMac as "null", the same text the ""+
                        // form in addDevice stores as a query argument.
                        String zigbeeMac = String.valueOf(dev.getZigbeeMac());
                        sb.append(j > 0 ? ", ?" : "?");
                        zigbeeMacs.add(zigbeeMac);
                        j ++;
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
                sb.append(")");
                // The gateway mac of the first element is used for the whole delete, so the batch
                // is expected to come from one gateway.
                SubDevice dev = subDevices.get(0);
                // 条件语句、网关mac，之后依次为各个zigbeeMac占位参数
                String[] conditions = new String[zigbeeMacs.size() + 2];
                // For gateway G and zigbeeMacs z1, z2, z3 the array becomes {"deviceMac = ? and
                // zigbeeMac in (?, ?, ?)", G, z1, z2, z3}, as LitePal takes the clause first and
                // its arguments after it.
                conditions[0] = "deviceMac = ? and zigbeeMac in " + sb.toString();
                conditions[1] = dev.getDeviceMac();
                for (int k = 0; k < zigbeeMacs.size(); k ++) {
                    conditions[k + 2] = zigbeeMacs.get(k);
                }
                // Deleting first makes saveAll replace the stored rows instead of adding a second
                // row for each pair.
                int rowsAffected = DataSupport.deleteAll(SubDevice.class, conditions);
                BaseApplication.getLogger().e("rowsAffected:" + rowsAffected + "\tsubDevices size:" + subDevices.size());
                // clearSavedState makes LitePal treat each object as unsaved, so saveAll inserts
                // fresh rows rather than updating by an id whose row was just deleted.
                for (int i = 0; i < subDevices.size(); i ++) {
                    try {
                        subDevices.get(i).clearSavedState();
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
                DataSupport.saveAll(subDevices);
            }
        });
    }

    /**
     * 清除所有设备缓存及数据库记录
     */
    synchronized public void clearAllDevice() {
        // The delete is queued while the caches are cleared at once; a write queued earlier runs
        // before the delete, one queued later runs after it.
        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                int i = DataSupport.deleteAll(SubDevice.class);
                BaseApplication.getLogger().i("删除设备：" + i);
            }
        });
        deviceMap.clear();
        listDev.clear();
        listSycn.clear();
    }

    /**
     * 清除某个网关下的设备缓存及数据库记录
     */
    synchronized public void clearAllDevice(final String mac) {
        // Only rows of the given gateway are deleted, on the executor like the other writes.
        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                int i = DataSupport.deleteAll(SubDevice.class, "deviceMac = ?", mac);
                BaseApplication.getLogger().i("删除设备：" + i);
            }
        });

        // ConcurrentHashMap iterators are weakly consistent, so removing entries inside this loop
        // does not throw ConcurrentModificationException.
        for (SubDevice sd : deviceMap.values()) {
            if (sd.getDeviceMac().equals(mac)) {
                deviceMap.remove(sd.getDeviceMac()+sd.getZigbeeMac());
            }
        }

        // After a removal i is decremented so the next element, now shifted into slot i, is still
        // checked.
        for (int i = 0; i < listSycn.size(); i++) {
            try {
                if (listSycn.get(i).getDeviceMac().equals(mac)) {
                    listSycn.remove(i);
                    i --;
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

    }

    /**
     * 异步删除数据库中的所有设备记录
     */
    synchronized public void clearAllDeviceData() {
        // This uses LitePal's own async delete rather than mExecutor and leaves deviceMap, listDev
        // and listSycn untouched; the callback only logs the count.
        DataSupport.deleteAllAsync(SubDevice.class).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int i) {
                BaseApplication.getLogger().i("删除设备：" + i);
            }
        });
    }

    /**
     * 将同步队列中的设备写入数据库
     */
    public void deviceSync() {
        // Copying and clearing under the same lock that addDeviceSync holds means no device can be
        // queued between the copy and the clear; the batch is then written outside the lock.
        List<SubDevice> list = new ArrayList<>();
        synchronized (this) {
            list.addAll(listSycn);
            listSycn.clear();
        }
        // An empty queue writes nothing, which also keeps addDevices from logging its empty-batch
        // error.
        if (list.size() <= 0) {
            return;
        }
        addDevices(list);
    }

    /**
     * 根据mac+zigbeeMac，去更新设备
     * @param dev
     */
    public void updateDevice(final SubDevice dev) {
        // Unlike addDevice there is no virtual-device filter here.
        if (dev == null || dev.getDeviceMac() == null) {
            return;
        }
        // Removing and then putting under the same key leaves one entry holding the new object.
        deviceMap.remove(dev.getDeviceMac()+dev.getZigbeeMac());
        deviceMap.put(dev.getDeviceMac()+dev.getZigbeeMac(), dev);

        // updateAllAsync only changes existing rows and inserts none; it runs on LitePal's async
        // path, not mExecutor, so its order against queued executor tasks is not fixed by this
        // class.
        dev.updateAllAsync("deviceMac = ? and zigbeeMac = ?", dev.getDeviceMac(), dev.getZigbeeMac())
                .listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int i) {
                        BaseApplication.getLogger().i("更新设备：" + i + "\t" + dev.getDeviceMac() + "\n" + dev.getZigbeeMac()
                                + "\n" + dev.getDeviceName());
                    }
                });
    }

    /**
     * 移除该子设备，且数据库记录会删除
     * @param mac
     * @param zigbeeMac
     */
    public void removeDevice(final String mac, final String zigbeeMac) {
        if (mac + zigbeeMac == null) {
            return;
        }

        // The cached entry is read before removal because it decides below whether the database
        // row is deleted.
        final SubDevice subDevice = deviceMap.get(mac + zigbeeMac);
        deviceMap.remove(mac + zigbeeMac);

        // A device still waiting in the sync queue is taken out of the queue. Its database row is
        // then deleted below.
        for (int i = 0; i < listSycn.size(); i++) {
            try {
                if (listSycn.get(i).getDeviceMac().equals(mac)
                        && listSycn.get(i).getZigbeeMac().equals(zigbeeMac)) {
                    listSycn.remove(i);
                    // Only the first match is removed; addDeviceSync keeps each pair queued once.
                    break;
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        // A pair missing from the cache returns here, so its database row, if any, is not deleted
        // by this overload.
        if (subDevice == null) {
            BaseApplication.getLogger().e("subDevice is null");
            return;
        }

        // The row delete is queued behind any pending writes for the same pair, so an earlier
        // queued insert cannot bring it back.
        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                int i = DataSupport.deleteAll(SubDevice.class, "deviceMac = ? and zigbeeMac = ?", mac, zigbeeMac);
                BaseApplication.getLogger().i("删除设备：" + i);
            }
        });
    }

    /**
     * 移除该子设备，且数据库记录会删除
     * @param dev
     */
    public void removeDevice(final SubDevice dev) {
        if (dev == null || (dev.getDeviceMac() + dev.getZigbeeMac()) == null) {
            BaseApplication.getLogger().e("subDevice is null");
            return;
        }

        // The pair is captured in final locals because the queued task reads it later.
        final String mac = dev.getDeviceMac();
        final String zigbeeMac = dev.getZigbeeMac();

        BaseApplication.getLogger().e("delete subDevice mac:" + mac + "\tzigbeeMac:" + zigbeeMac);

        // A match in the sync queue is taken out of the queue. The cache entry and the database row
        // are then removed below.
        for (int i = 0; i < listSycn.size(); i++) {
            try {
                if (listSycn.get(i).getDeviceMac().equals(mac)
                        && listSycn.get(i).getZigbeeMac().equals(zigbeeMac)) {
                    listSycn.remove(i);
                    break;
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        // The cache key is the same concatenation that the add methods use.
        deviceMap.remove(mac + zigbeeMac);

        // This overload queues the row delete whether or not the cache held the device.
        mExecutor.execute(new TryRunnable() {
            @Override
            public void exec() {
                int i = DataSupport.deleteAll(SubDevice.class, "deviceMac = ? and zigbeeMac = ?", mac, zigbeeMac);
                BaseApplication.getLogger().i("删除设备：" + i);
            }
        });
    }

    /**
     * 获取某一个设备
     * @param gwMac
     * @param index
     * @return
     */
    public SubDevice getDevice(String gwMac, int index) {
        // Linear scan that returns the first match; ConcurrentHashMap has no fixed iteration
        // order, so when two devices under one gateway share an index either one may come back.
        for (Map.Entry<String, SubDevice> entry: deviceMap.entrySet()) {
            if (entry.getValue().getDeviceMac().equals(gwMac)
                    && entry.getValue().getIndex() == index) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * 获取某一个设备
     * @param gwMac
     * @param zigbeeMac
     * @return
     */
    public SubDevice getDevice(String gwMac, String zigbeeMac) {
        if (gwMac + zigbeeMac == null) {
            return null;
        }
        // Direct lookup by the same deviceMac+zigbeeMac key the add methods build; a missing pair
        // gives null.
        SubDevice subDevice = deviceMap.get(gwMac + zigbeeMac);
        return subDevice;
    }

    /**
     * 获取所有子设备
     * @return
     */
    public synchronized List<SubDevice> getDevices() {
        // listDev is the one list every getter returns, so this clears the result of any earlier
        // call.
        listDev.clear();

        for (Map.Entry<String, SubDevice> entry: deviceMap.entrySet()) {
            listDev.add(entry.getValue());
        }

        return listDev;
    }

    /**
     * 查找所有房间设备
     * @param roomId
     * @return
     */
    public synchronized List<SubDevice> getDevices(String roomId) {
        listDev.clear();

        for (Map.Entry<String, SubDevice> entry: deviceMap.entrySet()) {
            // roomId must not be null, since a switch on a null String throws
            // NullPointerException.
            switch (roomId) {

                // "0" selects every device, "1" those whose room id is empty, and any other value
                // those whose room id equals it.
                case "0":
                    listDev.add(entry.getValue());
                    break;

                case "1":
                    if (SmartHomeUtils.isEmptyString(entry.getValue().getRoomID())) {
                        listDev.add(entry.getValue());
                    }
                    break;

                default:
                    if (!SmartHomeUtils.isEmptyString(entry.getValue().getRoomID())
                            && entry.getValue().getRoomID().equals(roomId)) {
                        listDev.add(entry.getValue());
                    }
                    break;
            }
        }

        return listDev;
    }

    /**
     * 查找一个网关下所有设备
     * @param mac
     * @return
     */
    public synchronized List<SubDevice> getGwDevices(String mac) {
        // Result is rebuilt in the shared listDev.
        listDev.clear();

        for (Map.Entry<String, SubDevice> entry: deviceMap.entrySet()) {
            // Each put into deviceMap checks for a null deviceMac first, so this equals call
            // always has a value to run on.
            if (entry.getValue().getDeviceMac().equals(mac)) {
                listDev.add(entry.getValue());
            }
        }

        return listDev;
    }

    /**
     * 查找一个网关下所有房间设备
     * @param mac
     * @param roomId
     * @return
     */
    public synchronized List<SubDevice> getGwDevices(String mac, String roomId) {
        // Same gateway filter as getGwDevices, then the same room rules as getDevices(roomId).
        listDev.clear();

        for (Map.Entry<String, SubDevice> entry: deviceMap.entrySet()) {
            if (entry.getValue().getDeviceMac().equals(mac)) {
                switch (roomId) {

                    case "0":
                        listDev.add(entry.getValue());
                        break;

                    case "1":
                        if (SmartHomeUtils.isEmptyString(entry.getValue().getRoomID())) {
                            listDev.add(entry.getValue());
                        }
                        break;

                    default:
                        if (!SmartHomeUtils.isEmptyString(entry.getValue().getRoomID())
                                && entry.getValue().getRoomID().equals(roomId)) {
                            listDev.add(entry.getValue());
                        }
                        break;
                }
            }
        }

        return listDev;
    }

    /**
     * 获取执行设备
     * @param mac
     * @return
     */
    public synchronized List<SubDevice> getExecDevices(String mac) {
        listDev.clear();
        // A device is kept when its type code is in this list; the inner loop stops at the first
        // hit so it is added once.
        int[] devTypes = {1, 12, 32, 27, 23, 2, 3, 4, 68, 67, 6, 69, 5, 10, 11, 71};
        // The local name refers to deviceMap itself, not to a copy.
        Map<String, SubDevice> subDevicesMap = deviceMap;
        for (Map.Entry<String, SubDevice> entry: subDevicesMap.entrySet()) {
            if (entry.getValue().getDeviceMac().equals(mac)) {
                for (int i = 0; i < devTypes.length; i ++) {
                    if (entry.getValue().getDeviceType() == devTypes[i]) {
                        listDev.add(entry.getValue());
                        break; //一个子设备只会对应一个类型
                    }
                }
            }
        }

        //排序
        Collections.sort(listDev, new Comparator<SubDevice>() {
            @Override
            public int compare(SubDevice device, SubDevice t1) {
                // A null pair compares as equal; otherwise SmartHomeUtils.deviceCompare orders by
                // type, online status and zigbeeMac.
                if (device == null || t1 == null) {
                    return 0;
                }
                return SmartHomeUtils.deviceCompare(device.getDeviceType(), t1.getDeviceType(),
                        device.isOnlineStatus(), t1.isOnlineStatus(), device.getZigbeeMac(), t1.getZigbeeMac());
            }
        });

        return listDev;
    }

    /**
     * 获取调光开关设备
     * @param mac
     * @return
     */
    public synchronized List<SubDevice> getDimimmerSwitchDevices(String mac) {
        listDev.clear();
        // Same steps as getExecDevices with a four-code list, all four also in the occupancy list.
        int[] devTypes = {1, 11, 32, 12};
        Map<String, SubDevice> subDevicesMap = deviceMap;
        for (Map.Entry<String, SubDevice> entry: subDevicesMap.entrySet()) {
            if (entry.getValue().getDeviceMac().equals(mac)) {
                for (int i = 0; i < devTypes.length; i ++) {
                    if (entry.getValue().getDeviceType() == devTypes[i]) {
                        listDev.add(entry.getValue());
                        break; //一个子设备只会对应一个类型
                    }
                }
            }
        }

        //排序
        Collections.sort(listDev, new Comparator<SubDevice>() {
            @Override
            public int compare(SubDevice device, SubDevice t1) {
                if (device == null || t1 == null) {
                    return 0;
                }
                return SmartHomeUtils.deviceCompare(device.getDeviceType(), t1.getDeviceType(),
                        device.isOnlineStatus(), t1.isOnlineStatus(), device.getZigbeeMac(), t1.getZigbeeMac());
            }
        });

        return listDev;
    }

    /**
     * 获取色温设备
     * @param mac
     * @return
     */
    public synchronized List<SubDevice> getColorTemp(String mac) {
        listDev.clear();
        // Only code 11 passes; the sort still runs, so devices of that type come back in
        // deviceCompare order.
        int[] devTypes = {11};
        Map<String, SubDevice> subDevicesMap = deviceMap;
        for (Map.Entry<String, SubDevice> entry: subDevicesMap.entrySet()) {
            if (entry.getValue().getDeviceMac().equals(mac)) {
                for (int i = 0; i < devTypes.length; i ++) {
                    if (entry.getValue().getDeviceType() == devTypes[i]) {
                        listDev.add(entry.getValue());
                        break; //一个子设备只会对应一个类型
                    }
                }
            }
        }

        //排序
        Collections.sort(listDev, new Comparator<SubDevice>() {
            @Override
            public int compare(SubDevice device, SubDevice t1) {
                if (device == null || t1 == null) {
                    return 0;
                }
                return SmartHomeUtils.deviceCompare(device.getDeviceType(), t1.getDeviceType(),
                        device.isOnlineStatus(), t1.isOnlineStatus(), device.getZigbeeMac(), t1.getZigbeeMac());
            }
        });

        return listDev;
    }

    /**
     * 获取窗帘控制器设备
     * @param mac
     * @return
     */
    public synchronized List<SubDevice> getCurtainControllr(String mac) {
        listDev.clear();
        // Only code 69 passes, with the same gateway filter and sort.
        int[] devTypes = {69};
        Map<String, SubDevice> subDevicesMap = deviceMap;
        for (Map.Entry<String, SubDevice> entry: subDevicesMap.entrySet()) {
            if (entry.getValue().getDeviceMac().equals(mac)) {
                for (int i = 0; i < devTypes.length; i ++) {
                    if (entry.getValue().getDeviceType() == devTypes[i]) {
                        listDev.add(entry.getValue());
                        break; //一个子设备只会对应一个类型
                    }
                }
            }
        }

        //排序
        Collections.sort(listDev, new Comparator<SubDevice>() {
            @Override
            public int compare(SubDevice device, SubDevice t1) {
                if (device == null || t1 == null) {
                    return 0;
                }
                return SmartHomeUtils.deviceCompare(device.getDeviceType(), t1.getDeviceType(),
                        device.isOnlineStatus(), t1.isOnlineStatus(), device.getZigbeeMac(), t1.getZigbeeMac());
            }
        });

        return listDev;
    }

    /**
     * 获取感应开关设备
     * @param mac
     * @return
     */
    public synchronized List<SubDevice> getOccupancyDevices(String mac) {
        listDev.clear();
        // The type set here is the same as in getWirelessSwitchDevices, only listed in another
        // order, which has no effect since the result is sorted.
        int[] devTypes = {1, 11, 32, 12, 2, 3, 4};
        Map<String, SubDevice> subDevicesMap = deviceMap;
        for (Map.Entry<String, SubDevice> entry: subDevicesMap.entrySet()) {
            if (entry.getValue().getDeviceMac().equals(mac)) {
                for (int i = 0; i < devTypes.length; i ++) {
                    if (entry.getValue().getDeviceType() == devTypes[i]) {
                        listDev.add(entry.getValue());
                        break; //一个子设备只会对应一个类型
                    }
                }
            }
        }

        //排序
        Collections.sort(listDev, new Comparator<SubDevice>() {
            @Override
            public int compare(SubDevice device, SubDevice t1) {
                if (device == null || t1 == null) {
                    return 0;
                }
                return SmartHomeUtils.deviceCompare(device.getDeviceType(), t1.getDeviceType(),
                        device.isOnlineStatus(), t1.isOnlineStatus(), device.getZigbeeMac(), t1.getZigbeeMac());
            }
        });

        return listDev;
    }

    /**
     * 查找一个网关下可作为条件的设备
     * @param mac
     * @return
     */
    public synchronized List<SubDevice> getConditionDevices(String mac) {
        listDev.clear();
        // Type list for this gateway's condition devices; getCheckConditionDevices uses a subset
        // of it.
        int[] devTypes = {2, 3, 4, 21, 49, 67, 26, 68, 17, 19, 50, 20, 18, 24, 22, 25, 28, 70, 71, 14, 29};

        for (Map.Entry<String, SubDevice> entry: deviceMap.entrySet()) {

            if (entry.getValue().getDeviceMac().equals(mac)) {

                for (int i = 0; i < devTypes.length; i ++) {
                    if (entry.getValue().getDeviceType() == devTypes[i]) {
                        listDev.add(entry.getValue());
                        break; //一个子设备只会对应一个类型
                    }
                }

            }
        }

        //排序
        Collections.sort(listDev, new Comparator<SubDevice>() {
            @Override
            public int compare(SubDevice device, SubDevice t1) {
                if (device == null || t1 == null) {
                    return 0;
                }
                return SmartHomeUtils.deviceCompare(device.getDeviceType(), t1.getDeviceType(),
                        device.isOnlineStatus(), t1.isOnlineStatus(), device.getZigbeeMac(), t1.getZigbeeMac());
            }
        });
        return listDev;
    }

    /**
     * 获取无线开关可控制的设备
     * @param mac
     * @return
     */
    public synchronized List<SubDevice> getWirelessSwitchDevices(String mac) {
        listDev.clear();
        // Array order does not affect the result, because listDev is sorted with deviceCompare
        // after filtering.
        int[] devTypes = {2, 3, 4, 1, 12, 11, 32};
        Map<String, SubDevice> subDevicesMap = deviceMap;
        for (Map.Entry<String, SubDevice> entry: subDevicesMap.entrySet()) {
            if (entry.getValue().getDeviceMac().equals(mac)) {
                for (int i = 0; i < devTypes.length; i ++) {
                    if (entry.getValue().getDeviceType() == devTypes[i]) {
                        listDev.add(entry.getValue());
                        break; //一个子设备只会对应一个类型
                    }
                }
            }
        }

        //排序
        Collections.sort(listDev, new Comparator<SubDevice>() {
            @Override
            public int compare(SubDevice device, SubDevice t1) {
                if (device == null || t1 == null) {
                    return 0;
                }
                return SmartHomeUtils.deviceCompare(device.getDeviceType(), t1.getDeviceType(),
                        device.isOnlineStatus(), t1.isOnlineStatus(), device.getZigbeeMac(), t1.getZigbeeMac());
            }
        });

        return listDev;
    }

    /**
     * 查找一个网关下可作为条件的设备（包含灯类设备）
     * @param mac
     * @return
     */
    public synchronized List<SubDevice> getGeliJiaConditionDevices(String mac) {
        listDev.clear();
        // Same codes as getConditionDevices without 14 and 29, plus 1, 12 and 32.
        int[] devTypes = {2, 3, 4, 21, 49, 67, 26, 68, 17, 19, 50, 20, 18, 24, 22, 25, 28, 70, 71, 1, 12, 32};

        for (Map.Entry<String, SubDevice> entry: deviceMap.entrySet()) {
            if (entry.getValue().getDeviceMac().equals(mac)) {
                for (int i = 0; i < devTypes.length; i ++) {
                    if (entry.getValue().getDeviceType() == devTypes[i]) {
                        listDev.add(entry.getValue());
                        break; //一个子设备只会对应一个类型
                    }
                }
            }
        }

        //排序
        Collections.sort(listDev, new Comparator<SubDevice>() {
            @Override
            public int compare(SubDevice device, SubDevice t1) {
                if (device == null || t1 == null) {
                    return 0;
                }
                return SmartHomeUtils.deviceCompare(device.getDeviceType(), t1.getDeviceType(),
                        device.isOnlineStatus(), t1.isOnlineStatus(), device.getZigbeeMac(), t1.getZigbeeMac());
            }
        });
        return listDev;
    }

    /**
     * 获取检查条件设备
     * @param mac
     * @return
     */
    public synchronized List<SubDevice> getCheckConditionDevices(String mac) {
        listDev.clear();
        // Every code here also appears in the getConditionDevices list, so the result is a subset
        // of that method's result for the same gateway.
        int[] devTypes = {17, 19, 25, 68, 26, 71, 29};

        Map<String, SubDevice> subDevicesMap = deviceMap;
        for (Map.Entry<String, SubDevice> entry: subDevicesMap.entrySet()) {
            if (entry.getValue().getDeviceMac().equals(mac)) {
                for (int i = 0; i < devTypes.length; i ++) {
                    if (entry.getValue().getDeviceType() == devTypes[i]) {
                        listDev.add(entry.getValue());
                        break; //一个子设备只会对应一个类型
                    }
                }
            }
        }

        //排序
        Collections.sort(listDev, new Comparator<SubDevice>() {
            @Override
            public int compare(SubDevice device, SubDevice t1) {
                if (device == null || t1 == null) {
                    return 0;
                }
                return SmartHomeUtils.deviceCompare(device.getDeviceType(), t1.getDeviceType(),
                        device.isOnlineStatus(), t1.isOnlineStatus(), device.getZigbeeMac(), t1.getZigbeeMac());
            }
        });
        // The returned list is the shared listDev, so the next getter call on this manager clears
        // and refills it.
        return listDev;
    }
}
