package com.landalia.utils;

/** Cameras in AP mode offer a Wi-Fi network named "GW_IPC_" (or "GW_AP_") + their id. */
public class ApUtils {

    public static boolean isApWifi(String wifiName) {
        return com.calrezo.baselibrary.utils.WifiUtils.isApWifi(wifiName == null ? null : wifiName.replace("\"", ""));
    }

    /** The camera's id in its AP network's name. */
    public static String wifiNameSubToContactID(String wifiName) {
        String name = wifiName.replace("\"", "");
        return name.substring(name.indexOf('_', name.indexOf('_') + 1) + 1);
    }
}
