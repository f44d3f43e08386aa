package com.calrezo.gas;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;

import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.smarthome.StandIns;
import com.calrezo.utils.UsefullUtill;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.sim.SimulatedDevice;
import io.xlink.wifi.sdk.sim.SimulatedDevices;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** A Wi-Fi device of the signed-in account, simulated, as the device list knows it (on line, its key read). */
public final class WifiDevices {

    private WifiDevices() {
    }

    public static SimulatedDevice add(String mac, int type, String name) throws Exception {
        StandIns.startSignedIn();
        // The product id and the second number both come from the type, so the simulated device
        // and the listed one agree; for type 1044 they are "161044" and 1944.
        SimulatedDevice simulated = SimulatedDevices.add(mac, "16" + type, 900 + type, type);
        XlinkDevice device = new XlinkDevice();
        device.setDeviceMac(mac);
        device.setDeviceType(type);
        device.setDeviceName(name);
        device.setDeviceState(2);
        // The key is the MAC with "0000" appended, so each device gets its own key without any
        // setup in the test.
        device.setAesKey(mac + "0000");
        device.setxDevice(XlinkAgent.deviceToJson(new XDevice(mac, "16" + type, 900 + type, 0, 2)).toString());
        DeviceManage.getInstance().addDevice(device);
        // lastClicks is a static SparseArray read by reflection; clearing it keeps entries left by
        // an earlier test in the same process from carrying over.
        Field clicks = UsefullUtill.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((SparseArray<?>) clicks.get(null)).clear();
        return simulated;
    }

    /**
     * The extras mark the MAC as a device rather than a sub-device. The settle of 2000 ms lets the
     * screen's first queries be answered before the caller asserts.
     */
    public static <T extends Activity> T open(Class<T> screen, String mac) throws Exception {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("isdevice", true)
                .putExtra("is-sub", false).putExtra("device-mac", mac)).setup().get();
        settle(2000);
        return activity;
    }

    /** Lets the device's answers arrive (commands of some screens leave a second apart). */
    public static void settle(long millis) throws Exception {
        StandIns.runStartedServices(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
