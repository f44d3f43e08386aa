/*
 * Keeps one shared configurator that remembers the last Wi-Fi name, password and context and, on
 * each start, runs an EsptouchTask on a new thread. Calls go setConnection, then Startconnection;
 * StopConnection interrupts the task of the latest start.
 */
package com.calrezo.baselibrary.smartlink;

import android.content.Context;

import com.calrezo.baselibrary.ModuleInfo;
import com.calrezo.baselibrary.smartlink.esptochsdk.EsptouchTask;
import com.calrezo.baselibrary.smartlink.esptochsdk.IEsptouchResult;

import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * One-key Wi-Fi configuration of the plug and air modules: hands the Wi-Fi name and password to
 * the module waiting for them (the same exchange as EsptouchTask) and reports the module that
 * joined, or a time-out after a minute.
 */
public class SmartLinkManipulator {

    public interface ConnectCallBack {
        void onConnect(ModuleInfo info);

        void onConnectOk();

        void onConnectTimeOut();
    }

    /**
     * Sixty thousand milliseconds, handed to EsptouchTask as its time-out.
     */
    private static final int TIME_OUT = 60 * 1000;
    private static SmartLinkManipulator instance;

    private String ssid;
    private String password;
    private Context context;
    private EsptouchTask task;

    /**
     * synchronized, so two threads calling at the same time get the same instance.
     */
    public static synchronized SmartLinkManipulator getInstence() {
        if (instance == null) {
            instance = new SmartLinkManipulator();
        }
        return instance;
    }

    public void setConnection(String ssid, String password, Context context) {
        this.ssid = ssid;
        this.password = password;
        this.context = context;
    }

    public void Startconnection(final ConnectCallBack callBack) throws SocketException, UnknownHostException {
        // Without an earlier setConnection, ssid is null and the start fails at once with this
        // exception, with no task run.
        if (ssid == null) {
            throw new SocketException("no Wi-Fi to configure");
        }
        final EsptouchTask current = new EsptouchTask(ssid, null, password, false, TIME_OUT, context);
        task = current;
        // The callback runs on this background thread, not the caller's: on success onConnect and
        // then onConnectOk, and on any other result only onConnectTimeOut.
        new Thread(new Runnable() {
            @Override
            public void run() {
                IEsptouchResult result = current.executeForResult();
                if (result.isSuc()) {
                    ModuleInfo info = new ModuleInfo();
                    info.setMac(result.getBssid());
                    info.setModuleIP(result.getInetAddress().getHostAddress());
                    callBack.onConnect(info);
                    callBack.onConnectOk();
                } else {
                    callBack.onConnectTimeOut();
                }
            }
        }).start();
    }

    /**
     * Interrupts only the task of the latest start; before the first start it does nothing.
     */
    public void StopConnection() {
        if (task != null) {
            task.interrupt();
        }
    }
}
