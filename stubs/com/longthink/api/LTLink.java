// Stand-in for the LTLink smart-configuration library (com.longthink.api, not served): it hands
// the Wi-Fi password to the simulated device waiting for a Wi-Fi (io.xlink.wifi.sdk.sim), which
// then tells the app its MAC on UDP port 8001 of 127.0.0.1, as "#{"device":{"macAddress":MAC}}&".
package com.longthink.api;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import io.xlink.wifi.sdk.sim.SimulatedDevice;
import io.xlink.wifi.sdk.sim.SimulatedDevices;

public class LTLink {
    private static final LTLink instance = new LTLink();
    private volatile boolean linking;

    public static LTLink getInstance() {
        return instance;
    }

    public void startLink(String ssid, String password, String key, Context context) {
        linking = true;
        Thread t = new Thread(() -> {
            SimulatedDevice d = null;
            while (linking && (d = SimulatedDevices.configure()) == null) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (d == null) {
                return;
            }
            byte[] report = ("#{\"device\":{\"macAddress\":\"" + d.mac + "\"}}&").getBytes(StandardCharsets.UTF_8);
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.send(new DatagramPacket(report, report.length, InetAddress.getByName("127.0.0.1"), 8001));
            } catch (Exception e) {
                // the app hears nothing and times out
            }
        });
        t.setDaemon(true);
        t.start();
    }

    public void stopLink() {
        linking = false;
    }
}
