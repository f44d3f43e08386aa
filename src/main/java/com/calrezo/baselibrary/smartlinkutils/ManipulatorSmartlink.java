/*
 * Adapts the SmartLinkManipulator obtained at construction to the Smartlink interface: startConfig
 * hands it the SSID and password and registers connectCallBack, whose events become ConfigCallback
 * calls. A non-null module info becomes onConfigSucceed with its IP and MAC, while a timeout or
 * any exception during start becomes onErr. stopConfig forwards to StopConnection.
 */
package com.calrezo.baselibrary.smartlinkutils;

import android.content.Context;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.ModuleInfo;
import com.calrezo.baselibrary.smartlink.SmartLinkManipulator;

import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Manipulator一键配网
 */

public class ManipulatorSmartlink implements Smartlink {
    private Context context;
    private SmartLinkManipulator smartLink;
    private ConfigCallback configCallback;

    public ManipulatorSmartlink(Context context, ConfigCallback configCallback) {
        this.context = context;
        this.configCallback = configCallback;
        smartLink = SmartLinkManipulator.getInstence();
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
    public void startConfig(String ssid, String bssid, String password, int timeOut) {

        // The bssid and timeOut arguments are not used by this implementation.
        try {
            smartLink.setConnection(ssid, password, context);
            // connectCallBack is a field initializer, which runs before the constructor body, so
            // it is already set here even though it is declared further down.
            smartLink.Startconnection(connectCallBack);
        } catch (SocketException e) {
            BaseApplication.getLogger().e(e);
            if (configCallback != null)
                configCallback.onErr();
        } catch (UnknownHostException e) {
            BaseApplication.getLogger().e(e);
            if (configCallback != null)
                configCallback.onErr();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
            if (configCallback != null)
                configCallback.onErr();
        }
    }

    private SmartLinkManipulator.ConnectCallBack connectCallBack = new SmartLinkManipulator.ConnectCallBack() {
        @Override
        public void onConnect(ModuleInfo info) {
            // A null info is skipped, so neither callback fires for it.
            if (info != null) {
                BaseApplication.getLogger().e("onConnect" + "\tmac:" + info.getMac() + "\tModuleIP:" + info.getModuleIP()
                        + "\tmid:" + info.getMid());
                if (configCallback != null) {
                    configCallback.onConfigSucceed(info.getModuleIP(), info.getMac());
                }
            }
        }

        @Override
        public void onConnectOk() {
            // Only logged; success is reported from onConnect, which carries the module info.
            BaseApplication.getLogger().e("onConnectOk");
        }

        @Override
        public void onConnectTimeOut() {
            BaseApplication.getLogger().e("onConnectTimeOut");
            if (configCallback != null) {
                configCallback.onErr();
            }
        }
    };

    @Override
    public void stopConfig() {
        // configCallback is left in place here; only release clears it.
        smartLink.StopConnection();
    }
}
