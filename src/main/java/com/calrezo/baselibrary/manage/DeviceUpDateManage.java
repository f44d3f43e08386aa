/*
 * Tracks which devices are being upgraded, keyed by ID and stamped with the start time, and
 * broadcasts a refresh intent whenever that set changes. The first getInstance call also starts a
 * background loop that sends the same broadcast again every 5 seconds while any upgrade is
 * tracked, so listeners can refresh elapsed times. exit stops the loop and drops the shared
 * instance.
 */
package com.calrezo.baselibrary.manage;

import android.content.Intent;
import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeviceUpDateManage {
    /**
     * 设备升级管理器
     */
    private static DeviceUpDateManage instance;
    
    //设备升级，正在升级中的设备
    private ConcurrentHashMap<String, Date> updateMap = new ConcurrentHashMap<>();
    private ExecutorService mExecutorService;

    private DeviceUpDateManage() {
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    public static synchronized void clearInstance() {
        instance = null;
    }

    public static synchronized DeviceUpDateManage getInstance() {
        if (instance == null) {
            instance = new DeviceUpDateManage();
            // The loop runs on the instance's single-thread executor. It ends when the static
            // instance has been cleared, or when the sleep is interrupted, which shutdownNow in
            // exit causes.
            instance.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.currentThread().sleep(1000 * 5);
                            if (instance == null) {
                                break;
                            }
                            if (instance.updateMap.isEmpty()) {
                                continue;
                            }
                            //发送广播通知刷新列表
                            BaseApplication.getMyApplication().sendBroadcast(new Intent(Constant.BROADCAST_ACTION_UPDATE_PROGRESS_DEVICE));
                        } catch (InterruptedException e) {
                            BaseApplication.getLogger().e(e);
                            break;
                        } catch (Exception e) {
                            // Other errors, such as one from sending the broadcast, are logged and
                            // the loop keeps running.
                            BaseApplication.getLogger().e(e);
                        }
                    }
                }
            });
        }
        return instance;
    }

    /**
     * 将设备加入到升级中的列表，并发送广播通知刷新列表。
     */
    public void addUpdate(String pkID) {
        if (TextUtils.isEmpty(pkID)) {
            return;
        }
        // Adding an ID that is already present restarts its clock at the current time.
        updateMap.put(pkID, Calendar.getInstance().getTime());
        //发送广播通知刷新列表
        BaseApplication.getMyApplication().sendBroadcast(new Intent(Constant.BROADCAST_ACTION_UPDATE_PROGRESS_DEVICE));
    }

    public boolean checkUpdate(String pkID) {
        if (TextUtils.isEmpty(pkID)) {
            return false;
        }
        if (updateMap.containsKey(pkID)) {
            return true;
        }
        return false;
    }

    public void exit() {
        try {
            mExecutorService.shutdownNow();
            clearInstance();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e.getMessage());
        }
    }

    /**
     * 获取某设备正在升级的时长（秒）
     */
    public int getUpdateUseTime(String pkID) {
        if (TextUtils.isEmpty(pkID)) {
            return 0;
        }
        Date date = updateMap.get(pkID);
        if (date == null) {
            return 0;
        } else {
            // Elapsed milliseconds are divided by 1000 and truncated: an upgrade added 12,700 ms
            // ago gives 12.
            return (int) ((Calendar.getInstance().getTime().getTime() - date.getTime()) / 1000);
        }
    }

    public void removeUpdate(String pkID) {
        if (TextUtils.isEmpty(pkID)) {
            return;
        }
        // Removing an ID that is not tracked still sends the broadcast.
        updateMap.remove(pkID);
        //发送广播通知刷新列表
        BaseApplication.getMyApplication().sendBroadcast(new Intent(Constant.BROADCAST_ACTION_UPDATE_PROGRESS_DEVICE));
    }
}
