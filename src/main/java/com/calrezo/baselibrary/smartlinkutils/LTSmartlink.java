/*
 * Starts LTLink provisioning for a password and listens on UDP port 8001 for the device's report,
 * passing the first one to a ConfigCallback. startConfig replaces any earlier RecvThread, clears
 * isSmartLink, and opens the socket before calling startLink; stopConfig stops both the link and
 * the receiver. Only the first parsable report per start is passed on, and a report whose JSON
 * does not parse triggers onErr.
 */
package com.calrezo.baselibrary.smartlinkutils;

import android.content.Context;

import com.calrezo.baselibrary.BaseApplication;
import com.longthink.api.LTLink;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LTLink智能配网
 */

public class LTSmartlink implements Smartlink {
    private RecvThread mReceiver;
    /**
     * Cleared on each startConfig and set on the first good report, so later packets in that run
     * are read but ignored.
     */
    private boolean isSmartLink = false;
    private static int RECV_PORT = 8001;
    private Context context;
    private ConfigCallback configCallback;

    public LTSmartlink(Context context, ConfigCallback configCallback) {
        this.context = context;
        this.configCallback = configCallback;
    }

    @Override
    public void release() {
        configCallback = null;
        context = null;
    }

    @Override
    public void setConfigCallback(ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public void startConfig(String ssid, String bssid, String password, int timeOut) {
        if (mReceiver != null) {
            // Stopping the old receiver closes its socket and releases port 8001 for the new one.
            mReceiver.runStop();
        }
        isSmartLink = false;
        mReceiver = new RecvThread();
        mReceiver.start();
        // The ssid and bssid are not passed on; startLink receives only the password and the
        // context.
        LTLink.getInstance().startLink(null, password, null, context);
    }


    @Override
    public void stopConfig() {
        LTLink.getInstance().stopLink();
        if (mReceiver != null) {
            mReceiver.runStop();
        }
    }

    //接收设备通过UDP上报的配网结果
    private class RecvThread extends Thread {
        private DatagramSocket mSocket;
        /**
         * 状态标签*
         */
        private volatile boolean threadFlag;

        public RecvThread() {
        }

        public void run() {
            byte[] recvBuff = new byte[1024];
            DatagramPacket recvPacket;
            // The one-second socket timeout makes receive return regularly, so a cleared
            // threadFlag is seen even when no packet arrives.
            while (threadFlag) {
                try {
                    recvPacket = new DatagramPacket(recvBuff, recvBuff.length);
                    mSocket.receive(recvPacket);
                    if (!isSmartLink) {
                        String macAddress = "";
                        String result = new String(recvPacket.getData(), 0, recvPacket.getLength(), "UTF-8");
                        // The JSON is taken from after the first character up to the first "&";
                        // without an "&", indexOf gives -1, substring throws, and the packet is
                        // only logged by the outer catch.
                        String jsonResult = result.substring(1,
                                result.indexOf("&"));
                        try {
                            JSONObject jsonObject = new JSONObject(jsonResult);
                            if (jsonObject.has("device")) {
                                JSONObject device = jsonObject
                                        .getJSONObject("device");
                                if (device.has("macAddress")) {
                                    // macAddress stays "" when the report lacks device or
                                    // macAddress, and success is still reported.
                                    macAddress = device.getString("macAddress");
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed report counts as a failure, but the loop keeps listening
                            // for another packet.
                            if (configCallback != null) {
                                configCallback.onErr();
                            }
                            continue;
                        }

                        // InetAddress.toString gives the host name, a slash, then the address, so
                        // without a known name the reported IP starts with "/".
                        String moduleIP = recvPacket.getAddress().toString();
                        isSmartLink = true;
                        if (configCallback != null) {
                            configCallback.onConfigSucceed(moduleIP, macAddress);
                        }
                    }
                } catch (SocketTimeoutException e) {
                    BaseApplication.getLogger().e(e);
                } catch (IOException e) {
                    BaseApplication.getLogger().e(e);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }

            // 线程结束，关闭接收端口
            if (mSocket != null) {
                mSocket.close();
                mSocket = null;
            }
        }

        /**
         * 设置状态标签值*
         */
        public void runStop() {
            threadFlag = false;
            // Closing the socket makes a blocked receive throw at once, so the thread sees
            // threadFlag as false without waiting for the timeout.
            DatagramSocket socket = mSocket;
            if (socket != null) {
                socket.close();
            }
        }

        /**
         * Overrides Thread.start to bind the socket first; if binding fails, onErr is sent and the
         * thread never runs. threadFlag is set before super.start so that the loop in run begins.
         */
        public void start() {
            threadFlag = true;
            if (mSocket == null) {
                try {
                    mSocket = new DatagramSocket(LTSmartlink.RECV_PORT);
                    mSocket.setSoTimeout(1000);
                } catch (SocketException e) {
                    BaseApplication.getLogger().d("TEST", e.getMessage());
                    e.printStackTrace();
                    if (configCallback != null) {
                        configCallback.onErr();
                    }
                    return;
                }
            }
            super.start();
        }

    }

}
