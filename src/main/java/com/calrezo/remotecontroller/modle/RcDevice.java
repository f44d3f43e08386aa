package com.calrezo.remotecontroller.modle;

import com.google.gson.annotations.Expose;

import org.litepal.crud.DataSupport;

/**
 * An IR remote kept under a gateway (deviceMac): its type, code set (codeNum) and region on the IR
 * code server, and its keys as a JSON array of SupportedKey in irData. Stored in the cloud class
 * "RemoteDevices" (objectId) and locally with LitePal. The fields marked @Expose are the server's
 * own or kept only on this phone, so the screens leave them out of what they upload.
 */
public class RcDevice extends DataSupport {
    @Expose
    private String objectId;
    private String deviceMac;
    private String name;
    private int type;
    private String codeNum;
    private String region;
    private String irData;
    private int zip;
    @Expose
    private String temp;
    @Expose
    private String isPower;
    @Expose
    private String roomID;
    @Expose
    private String roomDeviceId;
    @Expose
    private int template;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getIrData() {
        return irData;
    }

    public void setIrData(String irData) {
        this.irData = irData;
    }

    public int getZip() {
        return zip;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getIsPower() {
        return isPower;
    }

    public void setIsPower(String isPower) {
        this.isPower = isPower;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getRoomDeviceId() {
        return roomDeviceId;
    }

    public void setRoomDeviceId(String roomDeviceId) {
        this.roomDeviceId = roomDeviceId;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    /** The same remote: the same gateway and the same cloud object. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RcDevice)) {
            return false;
        }
        RcDevice other = (RcDevice) o;
        return String.valueOf(deviceMac).equals(String.valueOf(other.deviceMac))
                && String.valueOf(objectId).equals(String.valueOf(other.objectId));
    }

    @Override
    public int hashCode() {
        return (deviceMac + objectId).hashCode();
    }
}
