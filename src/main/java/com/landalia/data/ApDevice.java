package com.landalia.data;

/** A camera in AP mode that the account has used: the AP network's name and the camera's id. */
public class ApDevice {
    private int id;
    private String activeUser;
    private String deviceId;
    private String name;

    public ApDevice(String activeUser, String deviceId, String name) {
        this.activeUser = activeUser;
        this.deviceId = deviceId;
        this.name = name;
    }

    public ApDevice(int id, String activeUser, String deviceId, String name) {
        this(activeUser, deviceId, name);
        this.id = id;
    }

    public String getActiveUser() {
        return activeUser;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }
}
