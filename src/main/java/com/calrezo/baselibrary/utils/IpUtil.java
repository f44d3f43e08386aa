package com.calrezo.baselibrary.utils;

import java.net.InetAddress;

public class IpUtil {

    /**
     * The camera's address as the P2P calls take it: the last octet of its LAN address, or 0 when
     * the address is unknown.
     */
    public static int getIPCDeviceIp(InetAddress address) {
        if (address == null) {
            return 0;
        }
        byte[] bytes = address.getAddress();
        return bytes[bytes.length - 1] & 0xff;
    }
}
