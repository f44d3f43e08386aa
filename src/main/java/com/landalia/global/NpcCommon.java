package com.landalia.global;

/** What the camera screens share: the account's camera user id and the phone's network type. */
public class NpcCommon {

    public enum NETWORK_TYPE {
        NETWORK_WIFI, NETWORK_2GOR3G
    }

    /** The id of the signed-in account, under which its cameras are kept (set by P2PConnect). */
    public static String mThreeNum = "0";

    public static NETWORK_TYPE mNetWorkType = NETWORK_TYPE.NETWORK_WIFI;
}
