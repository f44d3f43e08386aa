package com.calrezo.devicecommon;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.StandIns;
import com.orhanobut.hawk.Hawk;

import io.xlink.wifi.sdk.sim.SimulatedDevices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a Wi-Fi device: giving it the Wi-Fi, finding it, naming it and choosing its room. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceScreensTest {

    private static final String NEW_MAC = "C8934600B002";
    private static final String PLUG_MAC = "C8934600C003";

    /** Runs the screens' clocks for the given seconds of their time, letting the devices and the cloud answer. */
    private static void waitFor(int seconds) throws Exception {
        for (int i = 0; i < seconds * 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            StandIns.runStartedServices(100);
        }
    }

    @Test
    public void aDeviceWaitingForTheWifiIsConfiguredAndThenLookedFor() throws Exception {
        Screens.start();
        // the waves it shows while configuring run for ever: frames come only as the clock runs
        ShadowChoreographer.setPaused(true);
        SimulatedDevices.powerOn(NEW_MAC, SmartHomeUtils.getPID(770), 77, 770);
        SmartlinkActivity screen = Robolectric.buildActivity(SmartlinkActivity.class,
                new Intent().putExtra("type", 770).putExtra("icon_number", 1)).setup().get();
        ((EditText) screen.findViewById(R.id.tv_ssid)).setText("HomeWifi");
        ((EditText) screen.findViewById(R.id.pwd_smartlink)).setText("wifi-pass");

        Screens.tap(screen.findViewById(R.id.btn_peizhi));
        waitFor(3);

        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanDevuceActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getStringExtra("smart-link").contains(NEW_MAC));
        assertEquals("wifi-pass", Hawk.get("HomeWifi"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWifiPlugIsGivenTheWifiByItsOwnSmartlinkAndThenLookedFor() throws Exception {
        Screens.start();
        ShadowChoreographer.setPaused(true);
        SimulatedDevices.powerOn(PLUG_MAC, SmartHomeUtils.getPID(1042), 79, 1042);
        SmartlinkActivity screen = Robolectric.buildActivity(SmartlinkActivity.class,
                new Intent().putExtra("type", 1042).putExtra("icon_number", 1)).setup().get();
        ((EditText) screen.findViewById(R.id.tv_ssid)).setText("HomeWifi");
        ((EditText) screen.findViewById(R.id.pwd_smartlink)).setText("wifi-pass");

        Screens.tap(screen.findViewById(R.id.btn_peizhi));
        waitFor(3);

        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanDevuceActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1042, scan.getIntExtra("type", 0));
        assertTrue(scan.getStringExtra("smart-link").contains(PLUG_MAC));
    }

    @Test
    public void theConfiguredDeviceIsFoundAddedAndGivenItsRoom() throws Exception {
        Screens.start();
        SimulatedDevices.add(NEW_MAC, SmartHomeUtils.getPID(770), 78, 770);
        ScanDevuceActivity scan = Robolectric.buildActivity(ScanDevuceActivity.class, new Intent().putExtra("type", 770)
                .putExtra("smart-link", "{\"device\":{\"macAddress\":\"" + NEW_MAC.toLowerCase() + "\"}}")).setup().get();
        waitFor(10);

        Intent chooseRoom = shadowOf(scan).getNextStartedActivity();
        assertEquals(ChoiceRoomActivity.class.getName(), chooseRoom.getComponent().getClassName());
        assertEquals(NEW_MAC, chooseRoom.getStringExtra("device-mac"));
        assertNotNull(DeviceManage.getInstance().getDevice(NEW_MAC));

        Room hall = new Room("Hall", "");
        hall.setObjectId("room2");
        RoomManage.getInstance().addHome(hall);
        ChoiceRoomActivity screen = Screens.open(ChoiceRoomActivity.class, chooseRoom);
        ((EditText) screen.findViewById(R.id.et_name)).setText("Hall gateway");
        Screens.tap(screen, "Hall");
        Screens.tap(screen.findViewById(R.id.btn_ok));
        waitFor(2);

        XlinkDevice added = DeviceManage.getInstance().getDevice(NEW_MAC);
        assertEquals("Hall gateway", added.getDeviceName());
        assertEquals("room2", added.getRoomID());
        assertTrue(screen.isFinishing());
    }
}
