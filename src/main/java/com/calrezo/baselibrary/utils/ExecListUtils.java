package com.calrezo.baselibrary.utils;

import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;

/**
 * Scene actions: the same actions that ExecBeanUtil builds for a linkage, as a scene's ExecListBean.
 */
public class ExecListUtils {

    /** Relay and USB switches of a USB plug; channel 0 relay, 1 USB, 2 both. */
    public static ExecListBean setUsbPluginOffOn(int deviceId, int channel, boolean plugOnoff, boolean usbOnOff) {
        return toExecList(ExecBeanUtil.setUsbPluginOffOn(deviceId, channel, plugOnoff, usbOnOff));
    }

    /** Switches a device on or off: type 0 for a gateway sub-device, 1 for the gateway itself. */
    public static ExecListBean deviceOnOff(boolean isSubDevice, int index, boolean onOff) {
        ExecListBean execListBean = toExecList(ExecBeanUtil.setRGBOnOff(index, onOff));
        execListBean.setType(isSubDevice ? 0 : 1);
        return execListBean;
    }

    private static ExecListBean toExecList(ExecBean execBean) {
        ExecListBean execListBean = new ExecListBean();
        execListBean.setType(execBean.getType());
        execListBean.setDeviceId(execBean.getDeviceId());
        execListBean.setSE(execBean.getSE());
        return execListBean;
    }
}
