// Stands in for the P2P camera SDK's AP-mode sender (com.p2p.core.utils.UDPApHander, not served): it
// hands the AP-mode Wi-Fi packet to the simulated camera with that id that offers its AP network, and
// gives the handler the camera's answers while it listens: result 0 (received), then 100 (accepted;
// the camera then joins the network, after camera.sim.joinDelay ms, 1500) or 255 (a packet it can't read).
package com.p2p.core.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.p2p.core.sim.SimulatedCamera;
import com.p2p.core.sim.SimulatedCameras;

public class UDPApHander {
    private static UDPApHander instance;
    private Handler handler;
    private boolean listening;
    private boolean sending;

    public static synchronized UDPApHander getInstance(Context context) {
        if (instance == null) {
            instance = new UDPApHander();
        }
        return instance;
    }

    public void startListner(int port) {
        listening = true;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void send(byte[] data, int port, String deviceId) {
        sending = true;
        final SimulatedCamera camera = SimulatedCameras.get(deviceId);
        if (camera == null || !camera.apMode) {
            return;
        }
        final String[] wifi = MyUtils.readApSendWifi(data);
        answer(deviceId, 0);
        if (wifi == null) {
            answer(deviceId, 255);
            return;
        }
        answer(deviceId, 100);
        final long delay = Long.getLong("camera.sim.joinDelay", 1500L);
        new Thread(() -> {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                return;
            }
            SimulatedCameras.joinWifi(camera, wifi[0], wifi[1], wifi[2]);
        }, "sim-camera-join").start();
    }

    private void answer(String deviceId, int result) {
        Handler h = handler;
        if (!listening || !sending || h == null) {
            return;
        }
        Message msg = h.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putInt("result", result);
        bundle.putString("deviceId", deviceId);
        msg.setData(bundle);
        h.sendMessage(msg);
    }

    public void stopSend() {
        sending = false;
    }

    public void StopListen() {
        listening = false;
    }
}
