/*
 * Describes a device icon by device number, type and URL, plus an id that equals and hashCode
 * ignore.
 */
package com.calrezo.baselibrary.mode;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.Objects;

public class DeviceIcon {
    private int id;
    private int deviceNumber;
    private int deviceType;
    private String deviceUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(int deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceUrl() {
        return deviceUrl;
    }

    public void setDeviceUrl(String deviceUrl) {
        this.deviceUrl = deviceUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (null == o) {
            return false;
        }
        if (!(o instanceof DeviceIcon)) {
            return false;
        }
        DeviceIcon deviceIcon = (DeviceIcon) o;
        // Two distinct icons match only when both URLs are non-null and number, type and URL are
        // all equal; if either URL is null the result is false, so such an icon equals only
        // itself.
        if (null != deviceUrl && null != deviceIcon.deviceUrl) {
            return this.deviceNumber == deviceIcon.deviceNumber
                    && this.deviceType == deviceIcon.deviceType
                    && this.deviceUrl.equals(deviceIcon.deviceUrl);
        }else {
            return false;
        }
    }

    /**
     * java.util.Objects exists from API level 19, which the KITKAT annotation declares; the hash
     * covers the same three fields equals compares, leaving id out so icons differing only in id
     * hash alike.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(deviceNumber, deviceType, deviceUrl);
    }
}
