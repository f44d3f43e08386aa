/*
 * Describes one sub-device by its parent HmDevice, MAC, numeric type code, index, name and online
 * flag, all set and read through plain accessors. toDeviceType turns the numeric code into an
 * HmDeviceType constant through a fixed table, so code that needs the kind of device reads it
 * there instead of from the raw number.
 */
package com.calrezo.hwnbiot.modle;

public class HmSubDevice {


    private HmDevice hmDevice;
    private String deviceMac;
    /**
     * Raw type code; only the values listed in toDeviceType map to their own HmDeviceType, and
     * every other value falls to the default chosen there.
     */
    private int deviceType;
    private int index;

    private String deviceName;

    /**
     * Read with isOnline and written with setOnline.
     */
    private boolean isOnline;

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public HmDevice getHmDevice() {
        return hmDevice;
    }

    public int getIndex() {
        return index;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setHmDevice(HmDevice hmDevice) {
        this.hmDevice = hmDevice;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * The result starts as DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK, so any code with no case, such as
     * 0 or 0x20, returns the same constant as 0x46; a caller cannot tell an unknown code from a
     * door lock by the result alone.
     */
    public HmDeviceType toDeviceType() {
        HmDeviceType deviceType = HmDeviceType.DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK;
        switch (this.deviceType) {
            // Codes 0x11 to 0x1C form one contiguous run with one constant each; for example 0x1A,
            // decimal 26, gives DEVICE_ZIGBEE_AIR.
            case 0x11:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_DOORS;
                break;
            case 0x12:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_WATER;
                break;
            case 0x13:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_PIR;
                break;
            case 0x14:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_SMOKE;
                break;
            case 0x15:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_THP;
                break;
            case 0x16:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_GAS;
                break;
            case 0x17:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_SOUND_AND_LIGHT_ALARM;
                break;
            case 0x18:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_CO;
                break;
            case 0x19:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_ILLUMINANCE;
                break;
            case 0x1A:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_AIR;
                break;
            case 0x1B:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_THERMOSTAT;
                break;
            case 0x1C:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_SHOCK;
                break;
            // Codes 0x01 to 0x0B form a second contiguous run; 0x0C to 0x10 have no case and so
            // give the default.
            case 0x01:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_RGB;
                break;
            case 0x02:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_ONE_ONOFF;
                break;
            case 0x03:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_TWO_ONOFF;
                break;
            case 0x04:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_THREE_ONOFF;
                break;
            case 0x05:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_RC;
                break;
            case 0x06:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_RELAY;
                break;
            case 0x07:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_DIMIMMER_SWITCH;
                break;
            case 0x08:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_LAMP_HOLDER;
                break;
            case 0x09:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_SITUATION_SWITCH;
                break;
            case 0x0A:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_FOUR_LIGHT;
                break;
            case 0x0B:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_COLOR_TEMP;
                break;
            // Codes 0x43 to 0x46; the 0x46 case assigns the same value the result already started
            // with.
            case 0x43:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_PLUGIN;
                break;
            case 0x44:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_METRTING_PLUGIN;
                break;
            case 0x45:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_CURTAIN_CONTROLLER;
                break;
            case 0x46:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK;
                break;
            // 0x31 and 0x32 are the last codes handled; supporting a new code means adding a case
            // here, since nothing else in the method reads deviceType.
            case 0x31:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_SOS;
                break;
            case 0x32:
                deviceType = HmDeviceType.DEVICE_ZIGBEE_SW;
                break;
        }
        return deviceType;
    }

    @Override
    public String toString() {
        // Includes hmDevice through string concatenation, which prints null when no parent has
        // been set.
        return "HmSubDevice{" +
                "hmDevice=" + hmDevice +
                ", deviceMac='" + deviceMac + '\'' +
                ", deviceType=" + deviceType +
                ", index=" + index +
                ", deviceName='" + deviceName + '\'' +
                ", isOnline=" + isOnline +
                '}';
    }
}
