// Part of the stand-in for the P2P camera SDK (not served): the simulated cameras the SDK stand-in talks
// to, by id. The start and the tests add theirs. A camera that joins a Wi-Fi network tells the phone on
// UDP (port camera.announce.port, 9988, on camera.lan.host, 127.0.0.1), five times half a second apart,
// as the app's UDPHelper expects:
// little-endian ints, command 1, its id, type, sub type, flag.
package com.p2p.core.sim;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SimulatedCameras {
    private static final Map<String, SimulatedCamera> byId = new ConcurrentHashMap<>();

    private SimulatedCameras() {
    }

    public static SimulatedCamera add(String id, String userPassword) {
        SimulatedCamera camera = new SimulatedCamera(id, userPassword);
        byId.put(id, camera);
        return camera;
    }

    public static SimulatedCamera get(String id) {
        return id == null ? null : byId.get(id);
    }

    public static List<SimulatedCamera> all() {
        return new ArrayList<>(byId.values());
    }

    public static void clear() {
        byId.clear();
    }

    /** The camera leaves AP mode for the given network and tells the phone it is there. */
    public static void joinWifi(SimulatedCamera camera, String ssid, String pwd, String devicePwd) {
        camera.wifiName = ssid;
        camera.wifiPassword = pwd;
        if (devicePwd != null && !devicePwd.isEmpty()) {
            camera.userPassword = devicePwd;
        }
        camera.apMode = false;
        new Thread(() -> {
            for (int i = 0; i < 5 && !camera.apMode; i++) {
                announce(camera);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "sim-camera-announce").start();
    }

    public static void announce(SimulatedCamera camera) {
        int id;
        try {
            id = Integer.parseInt(camera.id);
        } catch (NumberFormatException e) {
            return;
        }
        byte[] data = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(1).putInt(id).putInt(camera.type).putInt(camera.subType).putInt(0).array();
        try (DatagramSocket socket = new DatagramSocket()) {
            InetAddress host = InetAddress.getByName(System.getProperty("camera.lan.host", "127.0.0.1"));
            socket.send(new DatagramPacket(data, data.length, host, Integer.getInteger("camera.announce.port", 9988)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
