/*
 * Holds the current user's push-notification settings as a list of NotifyControlSetting, loaded
 * from SettingTool storage under the user's id when the instance is first created. Each change,
 * whether a load, reset or delete, updates the list in memory, queues a write of the list as a
 * JSON array on SingleThreadUtils, and broadcasts BROADCAST_ACTION_NOTIFY_CONTROL_SETTING_CHANGE.
 * Deletions, for one device MAC or for devices DeviceManage no longer returns, also send the new
 * JSON to the server as the "notice" property through HttpManage.
 */
package com.calrezo.baselibrary.manage;

import android.content.Intent;
import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.NotifyControlSetting;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.utils.UsefullUtill;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class NotifyControlSettingManage {
    
    private static NotifyControlSettingManage instance;
    
    private List<NotifyControlSetting> settings;
    
    private NotifyControlSettingManage(){
        settings = new ArrayList<NotifyControlSetting>();
    }
    
    public synchronized static NotifyControlSettingManage getInstance(){
        if(instance == null){
            instance = new NotifyControlSettingManage();
            // Loading runs inside the synchronized getInstance, so the first caller pays for the
            // storage read, and user info must already be set since its id is read.
            instance.initSettings();
        }
        
        return instance;
    }
    
    public List<NotifyControlSetting> getSettings(){
        // A fresh list, so callers can add or remove entries without touching the manager's list;
        // the setting objects inside are shared.
        List<NotifyControlSetting> mSettings = new ArrayList<NotifyControlSetting>();
        mSettings.addAll(settings);
        return mSettings;
    }
    
    public void initSettings(){
        // The storage key is the user id as a string, e.g. id 42 gives "42"; every save in this
        // class uses the same key.
        String jsonString = SettingTool.getInstance(BaseApplication.getMyApplication()).getNotifyControlSetting("" + BaseApplication.getMyApplication().getUserInfo().getId());
        initSettings(jsonString);
    }
    
    public void initSettings(String jsonString){
        settings.clear();
        
        
        // Null or empty JSON leaves the list empty, writes "[]" back to storage, and still
        // broadcasts a change.
        if(TextUtils.isEmpty(jsonString)){
            saveSettings(settingsToJsonString(settings));
            BaseApplication.getMyApplication().sendBroadcast(new Intent(Constant.BROADCAST_ACTION_NOTIFY_CONTROL_SETTING_CHANGE));
            return;
        }
        
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            // 遍历JSONArray
            for (int i = 0; i < jsonArray.length(); i++) {
                // Entries that parse to null are skipped; one that throws ends the loop, and the
                // settings parsed before it are still saved and broadcast below.
                NotifyControlSetting setting = UsefullUtill.getModelFromJSONStr(jsonArray.getString(i), NotifyControlSetting.class);
                if(setting != null){
                    // The name is refreshed from DeviceManage when the device is known; otherwise
                    // the name from the JSON stays.
                    XlinkDevice device = DeviceManage.getInstance().getDevice(setting.getDeviceMac());
                    if(device != null){
                        setting.setDeviceName(device.getDeviceName());
                    }
                    settings.add(setting);
                }
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        
        // The save is queued after parsing, with the parsed settings serialized on this thread.
        saveSettings(settingsToJsonString(settings));
        
        BaseApplication.getMyApplication().sendBroadcast(new Intent(Constant.BROADCAST_ACTION_NOTIFY_CONTROL_SETTING_CHANGE));
    }
    
    private void saveSettings(final String jsonString){
        SingleThreadUtils.getIntance().execute(new Runnable() {
            
            @Override
            public void run() {
                SettingTool.getInstance(BaseApplication.getMyApplication()).setNotifyControlSetting("" + BaseApplication.getMyApplication().getUserInfo().getId(), jsonString);
            }
        });
    }
    
    /**
     * 删除某智能设备中的所有报警推送设置
     * @param deviceMac
     */
    public void removeSettings(String deviceMac){
        if (TextUtils.isEmpty(deviceMac)) {
            return;
        }
        
        List<NotifyControlSetting> deleteList = new ArrayList<NotifyControlSetting>();
        for (int i = 0; i < settings.size(); i++) {
            if(deviceMac.equals(settings.get(i).getDeviceMac())){
                deleteList.add(settings.get(i));
            }
        }
        
        deleteNotifySettings(deleteList);
    }
    
    /**
     * 重新设置报警推送设置
     * @param settings 报警推送设置列表
     */
    public void resetNotifyControlSettings(List<NotifyControlSetting> settings){
        if (settings == null) {
            return;
        }
        
        // If the argument is this manager's own list, clearing first would empty it before addAll
        // copies from it.
        if (this.settings != settings) {
            this.settings.clear();
            this.settings.addAll(settings);
        }
        
        SingleThreadUtils.getIntance().execute(new Runnable() {
            
            @Override
            public void run() {
                // Unlike the other saves, the JSON is built on the worker thread from the live
                // list when the task runs, so changes made before it runs are included.
                SettingTool.getInstance(BaseApplication.getMyApplication()).setNotifyControlSetting(
                        "" + BaseApplication.getMyApplication().getUserInfo().getId(), settingsToJsonString(NotifyControlSettingManage.this.settings));
            }
        });
        
        BaseApplication.getMyApplication().sendBroadcast(new Intent(Constant.BROADCAST_ACTION_NOTIFY_CONTROL_SETTING_CHANGE));
    }
    
    private void deleteNotifySettings(List<NotifyControlSetting> deleteList){
        if(deleteList == null){
            return;
        }
        
        // An empty delete list does nothing: no save, broadcast or server call.
        if(deleteList.size() > 0){
            settings.removeAll(deleteList);
            final String jsonString = settingsToJsonString(settings);
            SingleThreadUtils.getIntance().execute(new Runnable() {
                
                @Override
                public void run() {
                    SettingTool.getInstance(BaseApplication.getMyApplication()).setNotifyControlSetting(""
                            + BaseApplication.getMyApplication().getUserInfo().getId(), jsonString);
                }
            });
            BaseApplication.getMyApplication().sendBroadcast(new Intent(Constant.BROADCAST_ACTION_NOTIFY_CONTROL_SETTING_CHANGE));
            
            // The server gets the same JSON that was queued for local storage; a failure only
            // shows a short error tip, and the local deletion stands.
            HttpManage.getInstance().setProperty(BaseApplication.getMyApplication(), "notice", jsonString, new HttpManage.ResultCallback<String>() {
                
                @Override
                public void onSuccess(int arg0, String response) {
                    BaseApplication.getLogger().i("code:" + arg0 + "\tresponse:" + response);
                }
                
                @Override
                public void onError(Header[] arg0, HttpManage.Error error) {
                    if(null != error) {
                        XlinkUtils.shortErrTips("errCode:" + error.getCode() + "errMsg:" + SmartHomeUtils.showHttpCode(error.getCode()));
                    }
                }
                
            });
        }
        
    }
    
    public String settingsToJsonString(List<NotifyControlSetting> settings){
        // Stays "" rather than "[]" if building the array throws; null entries are left out, so
        // the array can be shorter than the list.
        String result = "";
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray();
            // 遍历设置列表
            for (int i = 0; i < settings.size(); i++) {
                    NotifyControlSetting setting = settings.get(i);
                    if(setting != null){
                        jsonArray.put(UsefullUtill.getJSONStr(setting));
                    }
            }
            result = jsonArray.toString();
            BaseApplication.getLogger().i(result);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        return result;
    }

    /**
     * Removes, locally and on the server, every setting whose device MAC DeviceManage no longer
     * returns a device for.
     */
    public void sycnNotityControlSetting() {
        List<NotifyControlSetting> deleteList = new ArrayList<NotifyControlSetting>();
        for (int i = 0; i < settings.size(); i++) {
            XlinkDevice device = DeviceManage.getInstance().getDevice(
                    settings.get(i).getDeviceMac());
            if (device == null) {
                deleteList.add(settings.get(i));
            }
        }

        deleteNotifySettings(deleteList);
    }
}
