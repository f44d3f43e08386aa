package com.calrezo.baselibrary.Json;

/**
 * The sequence numbers (SN) of the commands sent to the devices. A device answers a command with
 * the same SN, which is how a screen knows the answer to its own command.
 */
public class SmartPlug {

    private static int sn;

    /** The next command's SN: 1, 2, 3... back to 1 past 0xFFFF. */
    public static synchronized int mgetSN() {
        sn = sn >= 0xFFFF ? 1 : sn + 1;
        return sn;
    }
}
