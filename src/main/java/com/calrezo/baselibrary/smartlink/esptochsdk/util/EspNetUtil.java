/*
 * Converts between Android Wi-Fi address values, text and InetAddress objects. The device's own
 * Wi-Fi IP is read as an int and rendered as a dotted quad, a colon-separated BSSID is turned into
 * bytes, and raw address bytes are turned back into an InetAddress. Parse failures are logged and
 * yield null or zero bytes rather than exceptions.
 */
package com.calrezo.baselibrary.smartlink.esptochsdk.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.calrezo.baselibrary.BaseApplication;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class EspNetUtil {
    private static String formatString(int value) {
        StringBuffer sbbuffer = new StringBuffer("");
        byte[] ary = intToByteArray(value);
        for (int i = ary.length - 1; i >= 0; i--) {
            sbbuffer.append(ary[i] & 0xff);
            if (i > 0) {
                sbbuffer.append(".");
            }
        }
        return sbbuffer.toString();
    }

    private static byte[] intToByteArray(int value) {
        byte[] b = new byte[4];
        int len = b.length;
        for (int i = 0; i < len; i++) {
            int offset = (b.length - 1 - i) * 8;
            b[i] = (byte) ((value >>> offset) & 0xff);
        }

        return b;
    }

    /**
     * 获取本机ip地址
     */
    public static InetAddress getLocalInetAddress(Context context) {
        // Returns null when the dotted string cannot be resolved; since it is a numeric literal,
        // getByName does no name lookup.
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int value = wifiInfo.getIpAddress();
        String strIp = formatString(value);
        InetAddress ip = null;
        try {
            ip = InetAddress.getByName(strIp);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static byte[] parseBssid2bytes(String bssid) {
        String[] bssidSplits = bssid.split(":");
        byte[] result = new byte[bssidSplits.length];
        for (int i = 0; i < bssidSplits.length; i++) {
            try {
                // A part that is not valid hex is logged and leaves 0 in its slot, so "aa:zz"
                // gives {0xAA, 0}; the number of parts is not checked.
                result[i] = (byte) Integer.parseInt(bssidSplits[i], 16);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
        return result;
    }

    public static InetAddress parseInetAddr(byte[] data, final int offset, final int len) {
        InetAddress inetAddress = null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(Integer.toString(data[offset + i] & 0xff));
            if (i != len - 1) {
                sb.append('.');
            }
        }
        try {
            inetAddress = InetAddress.getByName(sb.toString());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return inetAddress;
    }
}
