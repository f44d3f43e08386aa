/*
 * Holds one device-type entry as a plain bean of five string fields, each with a getter and a
 * setter. None of the setters checks, trims or limits its value, so anything, including null, is
 * stored as given.
 */
package com.calrezo.remotecontroller.modle;

/** A device type the IR code server knows in a region (key: its type number), with its names. */
public class SupportedDevice {
    private String key;
    /**
     * The two numbered name fields are separate values, and nothing here ties them to each other.
     */
    private String deviceName15;
    private String deviceName30;
    private String deviceNameCN;
    private String comment;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDeviceName15() {
        return deviceName15;
    }

    public void setDeviceName15(String deviceName15) {
        this.deviceName15 = deviceName15;
    }

    public String getDeviceName30() {
        return deviceName30;
    }

    public void setDeviceName30(String deviceName30) {
        this.deviceName30 = deviceName30;
    }

    public String getDeviceNameCN() {
        return deviceNameCN;
    }

    public void setDeviceNameCN(String deviceNameCN) {
        this.deviceNameCN = deviceNameCN;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
