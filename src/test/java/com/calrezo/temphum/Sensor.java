/*
 * Puts one sub-device on the simulated gateway and waits until the app has synced it. start signs
 * in, adds a sub of the given type and name, has the gateway answer with the state under "SS",
 * starts CalrezoServer, and then polls SubDeviceManage. open builds a device screen with the
 * extras the device screens read, including the returned SubDevice's zigbee mac. start must
 * therefore come first.
 */
package com.calrezo.temphum;

import android.app.Activity;
import android.content.Intent;

import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.smarthome.CalrezoServer;
import com.calrezo.smarthome.StandIns;

import io.xlink.wifi.sdk.sim.SimulatedDevices;
import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A sub-device of the account's gateway reporting the given state, synced into the app as the service does. */
public final class Sensor {

    private Sensor() {
    }

    public static SubDevice start(int type, String name, JSONObject state) throws Exception {
        StandIns.startSignedIn();
        SimulatedGateway gateway = (SimulatedGateway) SimulatedDevices.get(StandIns.GATEWAY_MAC);
        // addSub answers with the new sub's JSON, and its "ZX" value is the index the app stores
        // the device under.
        int index = gateway.addSub(type, name).getInt("ZX");
        // The state goes into the gateway wrapped as {"SS": state}, keyed by type and index.
        gateway.answer(CalrezoCom.setSubData(1, 1, type, index + "", new JSONObject().put("SS", state).toString()));
        CalrezoServer.start(RuntimeEnvironment.getApplication());
        // Polls for at most 20 rounds of 300 ms. If the device never syncs, the loop ends quietly
        // and the lookup below may return null or an older device.
        for (int i = 0; i < 20 && !synced(index, type, name); i++) {
            StandIns.runStartedServices(300);
        }
        return SubDeviceManage.getInstance().getDevice(StandIns.GATEWAY_MAC, index);
    }

    /** Whether the app's copy of the sub-device at index is this one (not one an earlier test left there). */
    private static boolean synced(int index, int type, String name) {
        SubDevice sub = SubDeviceManage.getInstance().getDevice(StandIns.GATEWAY_MAC, index);
        // Type and name are both compared, because the same index can already hold a device left
        // by an earlier test.
        return sub != null && sub.getDeviceType() == type && name.equals(sub.getDeviceName());
    }

    public static <T extends Activity> T open(Class<T> screen, SubDevice sub) throws Exception {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("isdevice", true).putExtra("is-sub", true)
                .putExtra("device-mac", StandIns.GATEWAY_MAC).putExtra("zigbee-mac", sub.getZigbeeMac())).setup().get();
        // The screen's started services get 500 ms, so the device's data is there before a test
        // reads it.
        StandIns.runStartedServices(500);
        return activity;
    }
}
