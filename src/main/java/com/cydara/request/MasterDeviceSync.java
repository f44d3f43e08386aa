/*
 * Plain request body for syncing a master device: a guest key, a DeviceSync entity, a custom ID, a
 * MAC address and two enable passwords, each with a getter and setter and no checks. Three
 * constructors set progressively more fields and leave the rest at null or 0.
 */
package com.cydara.request;

import com.cydara.entity.DeviceSync;

/**
 * 主设备同步请求对象
 */
public class MasterDeviceSync {
    private String guestKey;
    private DeviceSync deviceSync;
    /**
     * Primitive, so it reads 0 rather than null when never set.
     */
    private int customID;
    private String macAddr;
    private String guestEnablePwd;
    private String masterEnablePwd;

    /**
     * Leaves every field at its default, null references and customID 0, to be filled through the
     * setters.
     */
    public MasterDeviceSync() {
    }

    /**
     * Both enable passwords stay null with this constructor.
     */
    public MasterDeviceSync(String guestKey, DeviceSync deviceSync, int customID, String macAddr) {
        this.guestKey = guestKey;
        this.deviceSync = deviceSync;
        this.customID = customID;
        this.macAddr = macAddr;
    }

    /**
     * Sets all six fields at once.
     */
    public MasterDeviceSync(String guestKey, DeviceSync deviceSync, int customID, String macAddr, String guestEnablePwd, String masterEnablePwd) {
        this.guestKey = guestKey;
        this.deviceSync = deviceSync;
        this.customID = customID;
        this.macAddr = macAddr;
        this.guestEnablePwd = guestEnablePwd;
        this.masterEnablePwd = masterEnablePwd;
    }

    public int getCustomID() {
        return customID;
    }

    public DeviceSync getDeviceSync() {
        return deviceSync;
    }

    /**
     * Getters hand back the stored values as they are; nothing is validated or converted.
     */
    public String getGuestEnablePwd() {
        return guestEnablePwd;
    }

    public String getGuestKey() {
        return guestKey;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getMasterEnablePwd() {
        return masterEnablePwd;
    }

    public void setCustomID(int customID) {
        this.customID = customID;
    }

    public void setDeviceSync(DeviceSync deviceSync) {
        this.deviceSync = deviceSync;
    }

    public void setGuestEnablePwd(String guestEnablePwd) {
        this.guestEnablePwd = guestEnablePwd;
    }

    public void setGuestKey(String guestKey) {
        this.guestKey = guestKey;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setMasterEnablePwd(String masterEnablePwd) {
        this.masterEnablePwd = masterEnablePwd;
    }

    @Override
    public String toString() {
        // Shows only guestKey and deviceSync, leaving out customID, macAddr and both passwords.
        // deviceSync may be unset, in which case it is shown as null.
        return "MasterDeviceSync{" +
                "guestKey='" + guestKey + '\'' +
                ", deviceSync=" + deviceSync +
                '}';
    }
}
