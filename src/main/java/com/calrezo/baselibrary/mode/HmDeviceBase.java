/*
 * A Gson model of one device in the cloud's device list. The @Expose marks select which fields a
 * Gson that requires them will read or write. Every field has a getter and a setter, so a copy can
 * be edited locally. toString gives a one-line summary for logging.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;

/**
 * A device of the NB-IoT (CJSON) cloud as its device list gives it: id, mac, name, product id,
 * room, online state and the contact settings (a JSON text).
 */
public class HmDeviceBase {

    @Expose
    private int id;
    @Expose
    private String mac;
    @Expose
    private String name;
    @Expose
    private int productId;
    /**
     * The room is kept as a string while the device id is an int, so the two are not
     * interchangeable keys.
     */
    @Expose
    private String roomID;
    @Expose
    private boolean online;
    /**
     * Kept as the raw JSON text; reading the contact settings needs a separate parse of this
     * string.
     */
    @Expose
    private String contact;

    /**
     * The summary leaves out contact, so the JSON text does not appear in logs.
     */
    @Override
    public String toString() {
        return "HmDeviceBase{id=" + id + ", mac=" + mac + ", name=" + name + ", productId=" + productId
                + ", roomID=" + roomID + ", online=" + online + "}";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    /**
     * A device whose list entry has no online key reads as offline (false).
     */
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
