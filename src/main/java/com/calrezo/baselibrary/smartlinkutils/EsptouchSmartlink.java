/*
 * Runs an Esptouch provisioning task on a new thread and reports the first successful device
 * answer to a ConfigCallback. Results can arrive twice: through the listener as each device
 * answers, and through the final value of executeForResult. The shared configSucceed flag lets
 * only the first success reach onConfigSucceed. stopConfig interrupts the task held in smartLink,
 * and onErr is sent only when the task ends without success and was not cancelled.
 */
package com.calrezo.baselibrary.smartlinkutils;

import android.content.Context;
import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.smartlink.esptochsdk.EsptouchTask;
import com.calrezo.baselibrary.smartlink.esptochsdk.IEsptouchListener;
import com.calrezo.baselibrary.smartlink.esptochsdk.IEsptouchResult;

/**
 * Esptouch一键配置
 */

public class EsptouchSmartlink implements Smartlink {
    private Context context;
    private EsptouchTask smartLink;
    private ConfigCallback configCallback;
    /**
     * Set on the first success and never cleared here, so any later result from this instance is
     * dropped.
     */
    private boolean configSucceed;
    
    private IEsptouchListener iEsptouchListener = new IEsptouchListener() {
        @Override
        public void onEsptouchResultAdded(final IEsptouchResult esptouchResult) {
            BaseApplication.getLogger().e("result:" + (esptouchResult == null ? "" : esptouchResult.toString()));

            if (configSucceed) {
                return;
            }
            // A result counts only if it is marked successful and carries a non-empty BSSID, which
            // is reported as the device's MAC alongside its host address.
            if (esptouchResult != null && esptouchResult.isSuc() && !TextUtils.isEmpty(esptouchResult.getBssid())) {
                String bssid = esptouchResult.getBssid();
                String moduleIP = esptouchResult.getInetAddress().getHostAddress();
                configSucceed = true;
                if (configCallback != null) {
                    configCallback.onConfigSucceed(moduleIP, bssid);
                }
            }
        }
    };

    public EsptouchSmartlink(Context context, ConfigCallback configCallback) {
        this.context = context;
        this.configCallback = configCallback;
    }

    @Override
    public void release() {
        configCallback = null;
        context = null;
    }

    @Override
    public void setConfigCallback(final ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public void startConfig(final String ssid, final String bssid, final String password, final int timeOut) {
        // Each call starts its own thread, because executeForResult blocks until the task finishes
        // or times out.
        new Thread(new LinkRunnable(ssid, bssid, password, timeOut)).start();
    }

    @Override
    public void stopConfig() {
        // Until the worker thread has created its task, smartLink is still null and this call does
        // nothing.
        if (smartLink != null) {
            smartLink.interrupt();
        }
    }

    private class LinkRunnable implements Runnable {
        private String ssid;
        private String bssid;
        private String pwd;
        private int timeOut;

        public LinkRunnable(String ssid, String bssid, String pwd, int timeOut) {
            this.ssid = ssid;
            this.bssid = bssid;
            this.pwd = pwd;
            this.timeOut = timeOut;
        }

        @Override
        public void run() {
            final EsptouchTask task = new EsptouchTask(ssid, this.bssid, pwd, false, timeOut, BaseApplication.getMyApplication());
            // Published in the field so that stopConfig, running on another thread, can interrupt
            // this task.
            smartLink = task;
            smartLink.setEsptouchListener(iEsptouchListener);
            final IEsptouchResult esptouchResult = smartLink.executeForResult();
            BaseApplication.getLogger().e("esptouchResult:" + (esptouchResult == null ? "" : esptouchResult.toString()));
            // If the listener has already reported success, the final result is ignored.
            if (configSucceed) {
                return;
            }
            if (esptouchResult != null && esptouchResult.isSuc() && !TextUtils.isEmpty(esptouchResult.getBssid())) {
                String bssid = esptouchResult.getBssid();
                String moduleIP = esptouchResult.getInetAddress().getHostAddress();
                configSucceed = true;
                if (configCallback != null) {
                    configCallback.onConfigSucceed(moduleIP, bssid);
                }
            } else if (!task.isCancelled() && configCallback != null) {
                // Ended without a device's answer, not stopped by stopConfig: the configuration failed.
                configCallback.onErr();
            }
        }
    }
}
