// Part of the stand-in for the P2P camera SDK (not served): one simulated camera. It keeps its id, the
// password it takes, whether it offers its own AP network, the Wi-Fi network it was told to join, its
// firmware (and a newer one it can be updated to) and its NPC settings; P2PHandler hands it the app's
// commands and it answers through the SDK's callbacks.
package com.p2p.core.sim;

import java.util.HashMap;
import java.util.Map;

public class SimulatedCamera {
    public final String id;
    /** The password as the app's user typed it; commands carry P2PHandler.EntryPassword of it. */
    public String userPassword;
    public int type = 7;
    public int subType = -1;
    /** True while it offers its AP network (named "GW_IPC_" + id) and waits for a Wi-Fi network. */
    public boolean apMode;
    public String wifiName;
    public String wifiPassword;
    public String firmware = "13.0.1.10";
    /** A newer firmware it can be updated to, or null. */
    public String newFirmware;
    public boolean speaking;
    public final Map<Integer, Integer> npcSettings = new HashMap<>();

    SimulatedCamera(String id, String userPassword) {
        this.id = id;
        this.userPassword = userPassword;
    }

    public String apWifiName() {
        return "GW_IPC_" + id;
    }
}
