/*
 * Holds one device's identity, version strings, keys, time zone, state and IP as a mutable bean,
 * with one getter and one setter per field and no validation. Nothing is computed or checked here.
 * Callers fill the object field by field and read it back. Any field never set keeps its default:
 * null for strings, 0 or false for primitives, or the two starting values given below.
 */
package com.calrezo.hwnbiot.modle;

public class HmDevice {
    
    private String deviceMac;
    private String deviceName;
    private int deviceID;
    private int pid;
    private int type;
    /**
     * Read through isSub() and written through setSub(boolean); it starts false.
     */
    private boolean isSub;


    /**
     * Starts at 0x02 unless setVersion replaces it. As a byte it holds only -128 to 127, so a
     * larger int must be cast by the caller and wraps; for example, (byte) 0x102 becomes 0x02.
     */
    private byte version = 0x02;
    private String hardwareVer;
    private String softwareVer;
    private String zSoftwareVer;
    
    
    private String timeZone;
    /**
     * Starts at 0x03E8, which is 1000 in decimal, and keeps that value until setFactoryID is
     * called.
     */
    private int factoryID = 0x03E8;
    /**
     * Both key strings are stored and returned exactly as passed, with no format or length check.
     */
    private String acckey;
    private String aeskey;
    private int deviceStates;

    /**
     * Starts false; read with isInit() and written with setInit(boolean).
     */
    private boolean isInit;

    private String deviceIP;

    public String getAcckey() {
        return acckey;
    }

    public String getAeskey() {
        return aeskey;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceStates() {
        return deviceStates;
    }

    public int getFactoryID() {
        return factoryID;
    }

    public String getHardwareVer() {
        return hardwareVer;
    }

    public int getPid() {
        return pid;
    }

    public String getSoftwareVer() {
        return softwareVer;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getType() {
        return type;
    }

    public byte getVersion() {
        return version;
    }

    public String getzSoftwareVer() {
        return zSoftwareVer;
    }

    public boolean isInit() {
        return isInit;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setAcckey(String acckey) {
        this.acckey = acckey;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceStates(int deviceStates) {
        this.deviceStates = deviceStates;
    }

    public void setFactoryID(int factoryID) {
        this.factoryID = factoryID;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSoftwareVer(String softwareVer) {
        this.softwareVer = softwareVer;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public void setzSoftwareVer(String zSoftwareVer) {
        this.zSoftwareVer = zSoftwareVer;
    }

    /**
     * Builds the text from every field in declaration order, including both key strings in full. A
     * null string shows as null between the quotes, and the byte version prints as a signed
     * decimal.
     */
    @Override
    public String toString() {
        return "HmDevice{" +
                "deviceMac='" + deviceMac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceID=" + deviceID +
                ", pid=" + pid +
                ", type=" + type +
                ", isSub=" + isSub +
                ", version=" + version +
                ", hardwareVer='" + hardwareVer + '\'' +
                ", softwareVer='" + softwareVer + '\'' +
                ", zSoftwareVer='" + zSoftwareVer + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", factoryID=" + factoryID +
                ", acckey='" + acckey + '\'' +
                ", aeskey='" + aeskey + '\'' +
                ", deviceStates=" + deviceStates +
                ", isInit=" + isInit +
                ", deviceIP='" + deviceIP + '\'' +
                '}';
    }
}
