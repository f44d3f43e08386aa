/*
 * Mutable holder for a module's IP address, MAC and mid strings; values are stored and returned
 * exactly as given, with no format check.
 */
package com.calrezo.baselibrary;

/**
 * 设备信息 实体类
 */
public class ModuleInfo {

    private String ModuleIP;
    private String mac;
    private String mid;

    public String getMac() {
        return mac;
    }

    public String getMid() {
        return mid;
    }

    public String getModuleIP() {
        return ModuleIP;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setModuleIP(String ModuleIP) {
        this.ModuleIP = ModuleIP;
    }
}
