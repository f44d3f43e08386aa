/*
 * Checks that a gateway's pipe data reaches the sub-device cache and is broadcast to screens. A
 * simulated gateway is registered with the SDK and in the device manager, the CalrezoServer
 * service is created, and a pipe message is sent as if from the gateway. After the main looper
 * runs its queued work, the gateway's sub-device 1 has the expected type and relay state. The last
 * broadcast carries that sub-device's zigbee MAC and type.
 */
package com.calrezo.smarthome;

import android.content.Intent;
import android.os.Looper;

import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.sim.SimulatedDevices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalrezoServerTest {

    @Test
    public void whatAGatewayAnswersBecomesTheSubDeviceStateTheScreensAreToldOf() {
        SimulatedDevices.add("0A0B0C0D0E0F", "302", 5, 770);
        XDevice handle = new XDevice("0A0B0C0D0E0F", "302", 5, 0, 2);
        XlinkDevice gateway = new XlinkDevice();
        gateway.setDeviceMac("0A0B0C0D0E0F");
        // The cached gateway record holds the SDK's JSON form of the same handle the message is
        // sent on.
        gateway.setxDevice(XlinkAgent.deviceToJson(handle).toString());
        DeviceManage.getInstance().addDevice(gateway);
        // The service is created before the message is sent, so it is running when the answer
        // arrives.
        Robolectric.buildService(CalrezoServer.class).create();

        XlinkAgent.getInstance().sendPipeData(handle,
                "{\"SN\":3,\"CID\":30011,\"PL\":{\"2.1.1.0.3.1.1.32\":{\"RO\":1}}}".getBytes(StandardCharsets.UTF_8), null);
        // Runs the work queued on the main looper, so the state and the broadcast exist before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        SubDevice plug = SubDeviceManage.getInstance().getDevice("0A0B0C0D0E0F", 1);
        assertEquals(67, plug.getDeviceType());
        assertEquals(1, plug.getRelayOnoff());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast is checked.
        Intent told = sent.get(sent.size() - 1);
        assertEquals("data-subdevice", told.getAction());
        assertEquals(plug.getZigbeeMac(), told.getStringExtra("zigbee-mac"));
        assertEquals("data_subdevice_type_ss", told.getStringExtra("data_subdevice_type"));
    }
}
