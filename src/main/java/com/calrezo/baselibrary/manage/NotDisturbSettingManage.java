/*
 * Keeps per-device do-not-disturb settings as JSON strings keyed by device MAC, in a memory cache
 * in front of SettingTool storage. Reads fill the cache from storage on a miss. Writes update the
 * cache at once and queue a storage write on SingleThreadUtils only when the value differs from
 * the cached one.
 */
package com.calrezo.baselibrary.manage;

import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.greendao.SettingTool;

import java.util.concurrent.ConcurrentHashMap;

public class NotDisturbSettingManage {
    private ConcurrentHashMap<String, String> settingMap;
    
    public static synchronized NotDisturbSettingManage getInstance(){
        if(instance == null){
            instance = new NotDisturbSettingManage();
        }
        
        return instance;
    }
    
    public void addNotDisturbSetting(final String deivceMac ,final String jsonNotDisturbSetting){
        if(deivceMac != null && jsonNotDisturbSetting != null){
            
            String setting = settingMap.get(deivceMac);
            // Equal JSON skips the storage write; the test is exact string equality, so equivalent
            // JSON with different key order still counts as a change.
            if(TextUtils.isEmpty(setting) || !jsonNotDisturbSetting.equals(setting)){
                SingleThreadUtils.getIntance().execute(new Runnable() {
                    @Override
                    public void run() {
                        SettingTool.getInstance(BaseApplication.getMyApplication()).addNotDisturbSetting(deivceMac, jsonNotDisturbSetting);
                    }
                });
            }
            
            // The cache is updated whether or not a write was queued.
            settingMap.put(deivceMac, jsonNotDisturbSetting);
        }
    }
    
    public String getNotDisturbSetting(String deviceMac){
        String string = settingMap.get(deviceMac);
        if(string == null){
            // A miss reads storage on the calling thread, and the result is cached so later calls
            // skip storage.
            string = SettingTool.getInstance(BaseApplication.getMyApplication()).getNotDisturbSetting(deviceMac);
            settingMap.put(deviceMac, string);
        }
        
        return string;
    }
    
    
    private static NotDisturbSettingManage instance = null;
    
    private NotDisturbSettingManage(){
        this.settingMap = new ConcurrentHashMap<>();
    }
}
