package com.calrezo.baselibrary.smartlinkutils;

/**
 * 配网接口
 */

public interface Smartlink {
    /**
     * 释放资源
     */
    public void release();

    /**
     * 参数：ConfigCallback
     */
    public void setConfigCallback(ConfigCallback configCallback);

    /**
     * 开启配网
     * 参数：ssid，bssid，password，timeOut
     */
    public void startConfig(String ssid, String bssid, String password, int timeOut);

    /**
     * 停止配网
     */
    public void stopConfig();
}
