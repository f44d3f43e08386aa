/*
 * Checks the scene actions ExecListUtils builds for switching a device on or off and for a plug's
 * USB and relay switches.
 */
package com.calrezo.baselibrary.utils;

import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExecListUtilsTest {

    @Test
    public void sceneActionsAddressTheSubDeviceOrTheGatewayAndSetOnlyTheChosenSwitch() {
        // The first flag picks the target: true gives type 0 with the sub-device id, false gives
        // type 1. The last flag gives onoff 1 or 0.
        ExecListBean subDevice = ExecListUtils.deviceOnOff(true, 5, true);
        assertEquals(0, subDevice.getType());
        assertEquals(5, subDevice.getDeviceId());
        assertEquals(1, subDevice.getSE().getOnoff());

        ExecListBean gateway = ExecListUtils.deviceOnOff(false, 9, false);
        assertEquals(1, gateway.getType());
        assertEquals(0, gateway.getSE().getOnoff());

        // The switch not chosen keeps Integer.MAX_VALUE, so only usbonoff carries a value.
        ExecListBean usbOnly = ExecListUtils.setUsbPluginOffOn(3, 1, true, false);
        assertEquals(0, usbOnly.getSE().getUsbonoff());
        assertEquals(Integer.MAX_VALUE, usbOnly.getSE().getRelayonoff());
    }
}
