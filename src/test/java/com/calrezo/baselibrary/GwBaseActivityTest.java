/*
 * Robolectric tests of GwBaseActivity.sendData through a minimal subclass that records each string
 * passed to deviceData. One test adds a SimulatedGateway and a matching XlinkDevice to
 * DeviceManage, sends a write, and checks both the gateway's sub-device state and the answer the
 * screen heard. The other opens the screen for a MAC that was never added and expects sendData to
 * return false.
 */
package com.calrezo.baselibrary;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.sim.SimulatedDevices;
import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GwBaseActivityTest {

    public static class DeviceScreen extends GwBaseActivity {
        /**
         * Answers are kept as raw strings in the order they arrive; the test parses them as JSON.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void deviceData(String data) {
            heard.add(data);
        }

        /**
         * Left empty because the tests click no views.
         */
        @Override
        public void onClickListener(View v) {
        }
    }

    @Test
    public void aCommandChangesTheDeviceAndTheScreenHearsItsAnswer() throws Exception {
        // The gateway and the XDevice below share the MAC, "302" and 7, so the account's device
        // matches the gateway.
        SimulatedGateway gateway = (SimulatedGateway) SimulatedDevices.add("A1B2C3D4E5F6", "302", 7, 770);
        XlinkDevice device = new XlinkDevice();
        device.setDeviceMac("A1B2C3D4E5F6");
        device.setxDevice(XlinkAgent.deviceToJson(new XDevice("A1B2C3D4E5F6", "302", 7, 0, 2)).toString());
        // The device is added before the screen is built, so it already exists when the screen
        // reads device-mac.
        DeviceManage.getInstance().addDevice(device);
        DeviceScreen screen = Robolectric.buildActivity(DeviceScreen.class,
                new Intent().putExtra("device-mac", "A1B2C3D4E5F6")).setup().get();

        // the plug (index 1) turns its relay on
        boolean sent = screen.sendData("{\"SN\":9,\"CID\":30011,\"PL\":{\"2.1.1.0.3.1.1.32\":{\"RO\":1}}}");
        // The answer comes back through the main looper; draining it fills heard.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, gateway.sub(1).getJSONObject("SS").getInt("RO"));
        JSONObject answer = new JSONObject(screen.heard.get(0));
        // The answer's CID is the request's 30011 plus one, and it echoes SN 9, which ties the
        // answer to its request.
        assertEquals(30012, answer.getInt("CID"));
        assertEquals(9, answer.getInt("SN"));
        // The answer carries the new state under SS, keyed by the same OID the command wrote.
        assertEquals(1, answer.getJSONObject("PL").getJSONObject("2.1.1.0.3.1.1.32").getJSONObject("SS").getInt("RO"));
        assertTrue(sent);
    }

    @Test
    public void nothingIsSentToADeviceTheAccountDoesNotHave() {
        DeviceScreen screen = Robolectric.buildActivity(DeviceScreen.class,
                new Intent().putExtra("device-mac", "000000000000")).setup().get();

        // With no device matching the MAC, sendData returns false rather than throwing.
        assertFalse(screen.sendData("{\"SN\":1,\"CID\":30021,\"PL\":{\"OID\":[\"2.1.1.0\"]}}"));
    }
}
