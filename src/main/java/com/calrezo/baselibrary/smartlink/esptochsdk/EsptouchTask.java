package com.calrezo.baselibrary.smartlink.esptochsdk;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Hands the Wi-Fi name and password to a device waiting to be configured: sends them as one UDP
 * datagram "ssid\npassword" to the configuration address (settings calrezo.wificonfig.host and
 * calrezo.wificonfig.port), again each second, until a device answers "BSSID,IP" or the time is up.
 */
public class EsptouchTask {
    private final String ssid;
    private final String password;
    private final int timeOut;
    private IEsptouchListener listener;
    private volatile boolean interrupted;

    public EsptouchTask(String ssid, String bssid, String password, boolean isSsidHidden, int timeOut, Context context) {
        this.ssid = ssid;
        this.password = password;
        this.timeOut = timeOut;
    }

    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    public void interrupt() {
        interrupted = true;
    }

    /** Whether interrupt() stopped the task. */
    public boolean isCancelled() {
        return interrupted;
    }

    /** Blocks until a device answers (a successful result) or the time is up (a failed one). */
    public IEsptouchResult executeForResult() {
        long end = System.currentTimeMillis() + timeOut;
        byte[] request = (ssid + "\n" + password).getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(1000);
            InetAddress host = InetAddress.getByName(System.getProperty("calrezo.wificonfig.host", "127.0.0.1"));
            int port = Integer.getInteger("calrezo.wificonfig.port", 7001);
            while (!interrupted && System.currentTimeMillis() < end) {
                socket.send(new DatagramPacket(request, request.length, host, port));
                DatagramPacket answer = new DatagramPacket(new byte[256], 256);
                try {
                    socket.receive(answer);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                String[] parts = new String(answer.getData(), 0, answer.getLength(), StandardCharsets.UTF_8).split(",");
                if (parts.length == 2) {
                    IEsptouchResult result = new Result(true, parts[0], InetAddress.getByName(parts[1]));
                    if (listener != null) {
                        listener.onEsptouchResultAdded(result);
                    }
                    return result;
                }
            }
        } catch (Exception e) {
            // no network: the configuration fails
        }
        return new Result(false, null, null);
    }

    private static class Result implements IEsptouchResult {
        private final boolean suc;
        private final String bssid;
        private final InetAddress address;

        Result(boolean suc, String bssid, InetAddress address) {
            this.suc = suc;
            this.bssid = bssid;
            this.address = address;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }

        @Override
        public String toString() {
            return "suc:" + suc + " bssid:" + bssid + " address:" + address;
        }
    }
}
