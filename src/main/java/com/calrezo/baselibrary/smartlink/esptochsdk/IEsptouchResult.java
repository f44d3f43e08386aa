package com.calrezo.baselibrary.smartlink.esptochsdk;

import java.net.InetAddress;

/**
 * What a device answered to a Wi-Fi configuration: whether it joined, its BSSID (MAC) and address.
 */
public interface IEsptouchResult {
    boolean isSuc();

    String getBssid();

    InetAddress getInetAddress();
}
