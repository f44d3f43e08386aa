// Stand-in for the XLink Wi-Fi SDK's XlinkAgent (the SDK is not served). It reaches the simulated
// devices of io.xlink.wifi.sdk.sim instead of a LAN and a cloud: scans find the simulated devices
// of a product, connects and subscribes succeed for a device that is on line and given its access
// key, and pipe data goes to the device, whose answers and reports come back to the listeners.
// Every callback runs on the main thread.
package io.xlink.wifi.sdk;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.xlink.wifi.sdk.listener.ConnectDeviceListener;
import io.xlink.wifi.sdk.listener.ScanDeviceListener;
import io.xlink.wifi.sdk.listener.SendPipeListener;
import io.xlink.wifi.sdk.listener.SetDeviceAccessKeyListener;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;
import io.xlink.wifi.sdk.listener.XlinkNetListener;
import io.xlink.wifi.sdk.sim.SimulatedDevice;
import io.xlink.wifi.sdk.sim.SimulatedDevices;

import org.json.JSONException;
import org.json.JSONObject;

public class XlinkAgent {
    public static final int CODE_OK = 0;
    public static final int CODE_CLOUD = 1;
    public static final int CODE_OFFLINE = 10;
    public static final int CODE_AUTH_FAIL = 102;
    public static final int CODE_NOT_ONLINE = 110;
    public static final int CODE_NOT_STARTED = -1;

    private static final XlinkAgent instance = new XlinkAgent();

    private final List<XlinkNetListener> listeners = new CopyOnWriteArrayList<>();
    private int messageId;
    private boolean started;
    private String authKey;

    private XlinkAgent() {
        SimulatedDevices.setSink((device, data) -> post(() -> {
            XDevice x = handle(device);
            for (XlinkNetListener l : listeners) {
                if (data == null) {
                    l.onDeviceStateChanged(x, device.isOnline());
                } else {
                    l.onRecvPipeData(x, data.getBytes(StandardCharsets.UTF_8));
                }
            }
        }));
    }

    public static XlinkAgent getInstance() {
        return instance;
    }

    public synchronized int start() {
        started = true;
        return CODE_OK;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    /** Signs in to the (simulated) device cloud with the app's id and key. */
    public synchronized int login(int appId, String authKey) {
        if (!started) {
            return CODE_NOT_STARTED;
        }
        this.authKey = authKey;
        return CODE_OK;
    }

    public synchronized boolean isLogin() {
        return authKey != null;
    }

    public void addXlinkListener(XlinkNetListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(XlinkNetListener listener) {
        listeners.remove(listener);
    }

    public static JSONObject deviceToJson(XDevice device) {
        try {
            return new JSONObject().put("macAddress", device.getMacAddress()).put("productId", device.getProductId())
                    .put("deviceId", device.getDeviceId()).put("accessKey", device.getAccessKey())
                    .put("version", device.getVersion());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device deviceToJson wrote, or null for anything else. */
    public static XDevice JsonToDevice(JSONObject json) {
        if (json == null || !json.has("macAddress")) {
            return null;
        }
        return new XDevice(json.optString("macAddress"), json.optString("productId"), json.optInt("deviceId"),
                json.optInt("accessKey"), json.optInt("version", 2));
    }

    public int initDevice(XDevice device) {
        return device == null ? CODE_NOT_ONLINE : CODE_OK;
    }

    /** Each simulated device of the product that is on line answers the scan. */
    public int scanDeviceByProductId(String productId, ScanDeviceListener listener) {
        for (SimulatedDevice d : SimulatedDevices.all()) {
            if (d.productId != null && d.productId.equals(productId) && d.isOnline()) {
                XDevice x = handle(d);
                post(() -> listener.onGotDeviceByScan(x));
            }
        }
        return CODE_OK;
    }

    /** Sets the key a device asks for; a device that already has one keeps it unless given it. */
    public int setDeviceAccessKey(XDevice device, int key, SetDeviceAccessKeyListener listener) {
        SimulatedDevice d = SimulatedDevices.get(device.getMacAddress());
        int id = nextId();
        int code;
        if (d == null || !d.isOnline()) {
            code = CODE_NOT_ONLINE;
        } else if (d.getAccessKey() != 0 && d.getAccessKey() != device.getAccessKey() && d.getAccessKey() != key) {
            code = CODE_AUTH_FAIL;
        } else {
            d.setAccessKey(key);
            device.setAccessKey(key);
            code = CODE_OK;
        }
        post(() -> listener.onSetLocalDeviceAccessKey(device, code, id));
        return id;
    }

    public int connectDevice(XDevice device, int accessKey, ConnectDeviceListener listener) {
        int code = check(device, accessKey);
        post(() -> listener.onConnectDevice(device, code == CODE_OK ? CODE_CLOUD : code));
        return CODE_OK;
    }

    public int subscribeDevice(XDevice device, int accessKey, SubscribeDeviceListener listener) {
        int code = check(device, accessKey);
        post(() -> listener.onSubscribeDevice(device, code));
        return CODE_OK;
    }

    public int sendProbe(XDevice device) {
        SimulatedDevice d = SimulatedDevices.get(device.getMacAddress());
        return d != null && d.isOnline() ? CODE_OK : CODE_NOT_ONLINE;
    }

    /**
     * Sends data to the device and returns the message id, or -1 when the device is off line. The
     * listener hears whether it was delivered (0, or 10 when the device is off line); the net
     * listeners hear the device's answer.
     */
    public int sendPipeData(XDevice device, byte[] data, SendPipeListener listener) {
        int id = nextId();
        SimulatedDevice d = device == null ? null : SimulatedDevices.get(device.getMacAddress());
        if (d == null || !d.isOnline()) {
            if (listener != null) {
                post(() -> listener.onSendLocalPipeData(device, CODE_OFFLINE, id));
            }
            return -1;
        }
        List<String> answers = d.answer(new String(data, StandardCharsets.UTF_8));
        post(() -> {
            if (listener != null) {
                listener.onSendLocalPipeData(device, CODE_OK, id);
            }
            for (String answer : answers) {
                for (XlinkNetListener l : listeners) {
                    l.onRecvPipeData(device, answer.getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        return id;
    }

    private int check(XDevice device, int accessKey) {
        SimulatedDevice d = device == null ? null : SimulatedDevices.get(device.getMacAddress());
        if (d == null || !d.isOnline()) {
            return CODE_NOT_ONLINE;
        }
        return d.getAccessKey() == 0 || d.getAccessKey() == accessKey ? CODE_OK : CODE_AUTH_FAIL;
    }

    private static XDevice handle(SimulatedDevice d) {
        return new XDevice(d.mac, d.productId, d.deviceId, d.getAccessKey(), 2);
    }

    private synchronized int nextId() {
        return ++messageId;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
