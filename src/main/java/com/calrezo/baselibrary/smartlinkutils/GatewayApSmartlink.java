/*
 * Sends Wi-Fi credentials to a gateway over a plain TCP connection and reads its text replies to
 * decide success or failure. startConfig chains jobs on a cached thread pool: one opens the socket
 * and starts a reader, waits until the reader has begun, then starts a writer that resends the
 * credentials every six seconds. The volatile config flag keeps both loops running; stopConfig
 * clears it and closes the shared socket so a blocked read or write ends. No module IP is ever
 * reported, only an optional MAC.
 */
package com.calrezo.baselibrary.smartlinkutils;

import android.content.Context;

import com.calrezo.baselibrary.BaseApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网关AP配网
 */

public class GatewayApSmartlink implements Smartlink {
    private Socket socket;
    /**
     * Volatile because the reader and writer threads poll it while stopConfig writes it from the
     * caller's thread.
     */
    private volatile boolean config;
    private ExecutorService executorService = Executors.newCachedThreadPool();
    private WeakReference<Context> context;
    private ConfigCallback configCallback;

    public GatewayApSmartlink(Context context, ConfigCallback configCallback) {
        this.context = new WeakReference<>(context);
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
    public void startConfig(final String ssid, final String bssid, final String password, final int timeOut) {
        config = true;
        executorService.execute(new Runnable() {
            // Set by the reader just before each read, or when getting the input stream fails, so
            // the wait below cannot outlast a failed reader.
            public volatile boolean startRec;

            @Override
            public void run() {
                try {
                    socket = new Socket(System.getProperty("calrezo.gateway.ap.host", "192.168.1.1"), Integer.getInteger("calrezo.gateway.ap.port", 8848));
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                InputStream inputStream = socket.getInputStream();
                                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                                while (config) {
                                    try {
                                        char[] chars = new char[1024];
                                        startRec = true;
                                        int readLength = in.read(chars);
                                        // A negative count means the gateway closed its end, so
                                        // the reader stops even while config is still true.
                                        if (readLength < 0) {
                                            break;
                                        }
                                        if (readLength >= 0) {
                                            BaseApplication.getLogger().d("readLength:" + readLength);
                                            String recStr = new String(chars, 0, readLength);
                                            BaseApplication.getLogger().d("recStr:" + recStr);
                                            if (recStr.contains("#wificonfig,succeed!")) {//配网成功
                                                // The MAC is taken as the last comma-separated field
                                                // with every "!" removed; for example, a reply
                                                // ending ",ab12!" reports "ab12".
                                                if (recStr.contains("wifimac")) {
                                                    String[] recArray = recStr.split(",");
                                                    String wifimac = recArray[recArray.length - 1].replace("!", "");
                                                    configCallback.onConfigSucceed(null, wifimac);
                                                } else {
                                                    configCallback.onConfigSucceed(null, null);
                                                }
                                            } else if (recStr.contains("#wificonfig,failed!")) {
                                                configCallback.onErr();
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A failing read is logged and retried while config stays
                                        // true; once stopConfig has cleared the flag and closed
                                        // the socket, the loop exits.
                                        BaseApplication.getLogger().e(e);
                                    }
                                }
                            } catch (Exception e) {
                                startRec = true;
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                    // Polled once a second so the credentials are not sent before the reader is
                    // listening; clearing config through stopConfig also ends the wait.
                    while (!this.startRec && config) {
                        BaseApplication.getLogger().d("还没有开始接收数据");
                        Thread.sleep(1000);
                    }

                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                OutputStream outputStream = socket.getOutputStream();
                                PrintWriter out = new PrintWriter(outputStream);
                                while (config) {
                                    try {
                                        // The same message goes out every six seconds until config
                                        // turns false.
                                        String sendString = "#wificonfig,ssid:" + ssid + ",pwd:" + password + "!";
                                        BaseApplication.getLogger().d("sendString ssid:" + ssid);
                                        out.write(sendString);
                                        out.flush();
                                        Thread.sleep(6000L);
                                    } catch (Exception e) {
                                        BaseApplication.getLogger().e(e);
                                    }
                                }
                                // Reached only after the send loop ends, which requires config to
                                // be false.
                                out.close();
                                outputStream.close();
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }

            }
        });
    }

    @Override
    public void stopConfig() {
        // Clearing the flag before closing means the exceptions raised by the closed socket end
        // both loops instead of being retried. If this runs before the socket exists, socket is
        // null and the resulting exception is logged.
        config = false;
        try {
            socket.close();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }
}
