/*
 * Plain mutable holder for an admin id and name, a device id and a sub value, each read and
 * written through its own getter and setter with no checks.
 */
package com.calrezo.baselibrary.mode;

/**
 * 用于Xlink平台的子设备信息
 */

public class XlinkSubDevice {

    private int admin_id;
    private String admin_name;
    private int device_id;
    /**
     * Stays Integer.MAX_VALUE until setSub is called, while the other int fields start at 0.
     */
    private int sub= Integer.MAX_VALUE;

    public int getAdmin_id() {
        return admin_id;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public int getDevice_id() {
        return device_id;
    }

    public int getSub() {
        return sub;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }
}
