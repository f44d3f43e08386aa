// Stands in for the P2P camera SDK's byte helpers (com.p2p.core.utils.MyUtils, not served): numbers in
// and out of the SDK's little-endian packets, the AP-mode Wi-Fi packet, and which cameras are 180° panoramas.
package com.p2p.core.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class MyUtils {
    /** The command of the packet that hands a camera in AP mode the Wi-Fi network to join. */
    public static final int CMD_AP_SET_WIFI = 0x1101;

    public static int bytesToInt(byte[] data, int offset) {
        return ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static int bytes2ToInt(byte[] data, int offset) {
        return ByteBuffer.wrap(data, offset, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
    }

    public static short byte2ToShort(byte[] data, int offset) {
        return ByteBuffer.wrap(data, offset, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    public static long byteArrayTolong(byte[] data, int offset) {
        return ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }

    public static byte[] longToByteArray(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array();
    }

    /** Sub types 7 to 9 are the 180° panorama cameras. */
    public static boolean is180Pano(int subType) {
        return subType >= 7 && subType <= 9;
    }

    /**
     * The AP-mode packet: command, camera id, Wi-Fi type, then the network name, its password and
     * the camera's new password, each as a length and UTF-8 bytes.
     */
    public static byte[] getApSendWifi(String deviceId, String ssid, String pwd, int type, String devicePwd) {
        byte[][] texts = {bytes(ssid), bytes(pwd), bytes(devicePwd)};
        int size = 12;
        for (byte[] t : texts) {
            size += 4 + t.length;
        }
        ByteBuffer buf = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(CMD_AP_SET_WIFI).putInt(toInt(deviceId)).putInt(type);
        for (byte[] t : texts) {
            buf.putInt(t.length).put(t);
        }
        return buf.array();
    }

    /** The texts of an AP-mode packet (name, password, camera password), or null when it is not one. */
    public static String[] readApSendWifi(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (data.length < 12 || buf.getInt() != CMD_AP_SET_WIFI) {
            return null;
        }
        buf.getInt();
        buf.getInt();
        String[] texts = new String[3];
        for (int i = 0; i < 3; i++) {
            byte[] t = new byte[buf.getInt()];
            buf.get(t);
            texts[i] = new String(t, StandardCharsets.UTF_8);
        }
        return texts;
    }

    private static byte[] bytes(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    private static int toInt(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
