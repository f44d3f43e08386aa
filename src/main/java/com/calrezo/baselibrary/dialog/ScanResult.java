/*
 * Holds one scanned network's SSID, BSSID, frequency and signal level, which ChooseWifiDialog
 * filters and sorts.
 */
package com.calrezo.baselibrary.dialog;

/**
 * @ClassName ScanResult
 * @Description  扫描的wifi结果
 */

public class ScanResult {
    /**
     * wifi的名称
     */
    public String SSID;
    /**
     * 网卡物理地址
     */
    public String BSSID;

    /**
     * wifi的频率
     */
    public int frequency;

    /**
     * 信号的强度
     */
    public int level;

    public ScanResult() {
    }

    /**
     * Copies only these four fields from the platform scan result.
     */
    public ScanResult(android.net.wifi.ScanResult scanResult){
        this.BSSID = scanResult.BSSID;
        this.SSID = scanResult.SSID;
        this.frequency = scanResult.frequency;
        this.level = scanResult.level;
    }

}
