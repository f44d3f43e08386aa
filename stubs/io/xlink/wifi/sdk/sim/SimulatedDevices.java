// Part of the stand-in for the XLink Wi-Fi SDK (not served): the simulated devices the SDK
// stand-in talks to, by MAC. The cloud stand-in adds a device here when it keeps one for an
// account; the start and the tests may add their own.
package io.xlink.wifi.sdk.sim;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SimulatedDevices {

    /** Where a device's own reports go (set by the SDK stand-in): data null tells it went on or off line. */
    public interface Sink {
        void report(SimulatedDevice device, String data);
    }

    private static final Map<String, SimulatedDevice> byMac = new ConcurrentHashMap<>();
    private static final Queue<SimulatedDevice> waiting = new ConcurrentLinkedQueue<>();
    static volatile Sink sink;
    /** Where a device's own reports also go: the cloud it is connected to (set by the cloud stand-in). */
    static volatile Sink cloud;

    private SimulatedDevices() {
    }

    public static void setSink(Sink s) {
        sink = s;
    }

    public static void setCloud(Sink s) {
        cloud = s;
    }

    /**
     * Adds (or returns the one already kept for mac) a device: types 769-771 are gateways with
     * their sub-devices, 100 an IR remote controller, any other type a Wi-Fi device that keeps
     * what it is sent (1041-1044, the metering plugs and the air and gas detectors, start with their
     * readings: SimulatedWifiSensor).
     */
    public static SimulatedDevice add(String mac, String productId, int deviceId, int type) {
        return byMac.computeIfAbsent(mac, m -> type >= 769 && type <= 771
                ? new SimulatedGateway(m, productId, deviceId, type)
                : type == 100 ? new SimulatedIrRemote(m, productId, deviceId, type)
                : type >= 1041 && type <= 1044 ? new SimulatedWifiSensor(m, productId, deviceId, type)
                : new SimulatedDevice(m, productId, deviceId, type));
    }

    /** Adds a device that, just switched on, waits to be given a Wi-Fi (see SimulatedWifiConfig, started here). */
    public static SimulatedDevice powerOn(String mac, String productId, int deviceId, int type) {
        try {
            SimulatedWifiConfig.start(0, 0);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        SimulatedDevice d = add(mac, productId, deviceId, type);
        waiting.add(d);
        return d;
    }

    /** The next device waiting for a Wi-Fi, which now has it; null when none waits. */
    public static SimulatedDevice configure() {
        return waiting.poll();
    }

    public static SimulatedDevice get(String mac) {
        return mac == null ? null : byMac.get(mac);
    }

    public static List<SimulatedDevice> all() {
        return new ArrayList<>(byMac.values());
    }

    public static void remove(String mac) {
        byMac.remove(mac);
    }

    public static void clear() {
        byMac.clear();
        waiting.clear();
    }
}
