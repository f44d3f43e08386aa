/*
 * Walks the Wi-Fi add flow through its screens, with SimulatedDevices answering. SmartlinkActivity
 * sends the SSID and password and, once a device answers, starts ScanDevuceActivity with a
 * "smart-link" extra naming the device's mac. The scan screen finds the device, adds it to
 * DeviceManage and opens ChoiceRoomActivity, which stores the chosen name and room. Time only
 * moves when waitFor idles the main looper and runs the started services, so each step is followed
 * by a wait long enough for the next screen to start.
 */
package com.calrezo.devicecommon;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.smartlinkutils.ConfigCallback;
import com.calrezo.baselibrary.smartlinkutils.Smartlink;
import com.calrezo.baselibrary.smartlinkutils.SmartlinkFactory;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.StandIns;
import com.orhanobut.hawk.Hawk;

import io.xlink.wifi.sdk.sim.SimulatedDevices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
        // Each round moves the main looper on by 500 ms and then runs the started services, so
        // waitFor(3) is 6 rounds and 3 s of screen time.
        for (int i = 0; i < seconds * 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            StandIns.runStartedServices(100);
        }
    }

    /** Gives a switched-on device of the type the Wi-Fi through SmartlinkActivity; answers the screen it opens. */
    private static Intent smartlink(String mac, int deviceId, int type, SmartlinkActivity[] screen) throws Exception {
        Screens.start();
        // the waves it shows while configuring run for ever: frames come only as the clock runs
        ShadowChoreographer.setPaused(true);
        // The device is powered on with its type's product id before the screen exists, so it is
        // there to answer the configuration.
        SimulatedDevices.powerOn(mac, SmartHomeUtils.getPID(type), deviceId, type);
        // The screen is handed back through screen[0], so the caller can check it after the scan
        // intent is returned.
        screen[0] = Robolectric.buildActivity(SmartlinkActivity.class,
                new Intent().putExtra("type", type).putExtra("icon_number", 1)).setup().get();
        ((EditText) screen[0].findViewById(R.id.tv_ssid)).setText("HomeWifi");
        ((EditText) screen[0].findViewById(R.id.pwd_smartlink)).setText("wifi-pass");

        // Tapping the configure button starts the configuration. After 3 s, the screen must have
        // started the scan screen with the device's mac in "smart-link".
        Screens.tap(screen[0].findViewById(R.id.btn_peizhi));
        waitFor(3);

        Intent scan = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(ScanDevuceActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getStringExtra("smart-link").contains(mac));
        return scan;
    }

    @Test
    public void aDeviceWaitingForTheWifiIsConfiguredAndThenLookedFor() throws Exception {
        SmartlinkActivity[] screen = new SmartlinkActivity[1];
        smartlink(NEW_MAC, 77, 770, screen);
        // The password is saved in Hawk with the SSID as its key, and the screen finishes once it
        // has started the scan.
        assertEquals("wifi-pass", Hawk.get("HomeWifi"));
        assertTrue(screen[0].isFinishing());
    }

    @Test
    public void aConfigurationStoppedAndStartedAgainAtOnceStillHearsTheDevice() throws Exception {
        Screens.start();
        ShadowChoreographer.setPaused(true);
        // The Wi-Fi, network and location permissions are granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        SmartlinkActivity screen = Robolectric.buildActivity(SmartlinkActivity.class,
                new Intent().putExtra("type", 770).putExtra("icon_number", 1)).setup().get();
        ((EditText) screen.findViewById(R.id.tv_ssid)).setText("HomeWifi");
        // The tap starts the configuration, the next click stops it and the one after starts it
        // again at once. No password is entered in this test.
        Screens.tap(screen.findViewById(R.id.btn_peizhi));
        screen.findViewById(R.id.btn_peizhi).performClick();
        screen.findViewById(R.id.btn_peizhi).performClick();
        // the device is switched on only after the first start's listening has run out
        StandIns.runStartedServices(1500);
        SimulatedDevices.powerOn(NEW_MAC, SmartHomeUtils.getPID(770), 77, 770);
        waitFor(3);

        // After the restart, the device's answer must still reach the screen and start the scan
        // with its mac.
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the device's answer was not heard", scan);
        assertTrue(scan.getStringExtra("smart-link").contains(NEW_MAC));
    }

    @Test
    public void aWifiPlugIsGivenTheWifiByItsOwnSmartlinkAndThenLookedFor() throws Exception {
        // The plug's type, 1042, must be carried through to the scan screen's "type" extra.
        assertEquals(1042, smartlink(PLUG_MAC, 79, 1042, new SmartlinkActivity[1]).getIntExtra("type", 0));
    }

    @Test
    public void aConfigurationByEsptouchThatNoDeviceAnswersFails() throws Exception {
        Screens.start();
        // Only onErr counts the latch down, and onConfigSucceed does nothing, so only a reported
        // failure ends the wait within the 10 s limit.
        CountDownLatch failed = new CountDownLatch(1);
        // an IR remote controller (type 100) is given the Wi-Fi by Esptouch; no device waits for it
        Smartlink smartlink = SmartlinkFactory.getSmartlink(RuntimeEnvironment.getApplication(), 100, new ConfigCallback() {
            public void onConfigSucceed(String moduleIP, String mac) {
            }

            public void onErr() {
                failed.countDown();
            }
        }, false);
        smartlink.startConfig("HomeWifi", "", "wifi-pass", 1500);
        assertTrue("the failure was not told", failed.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void theConfiguredDeviceIsFoundAddedAndGivenItsRoom() throws Exception {
        Screens.start();
        // The device is added to SimulatedDevices, and the scan screen is given smart-link JSON
        // that names its mac in lower case.
        SimulatedDevices.add(NEW_MAC, SmartHomeUtils.getPID(770), 78, 770);
        ScanDevuceActivity scan = Robolectric.buildActivity(ScanDevuceActivity.class, new Intent().putExtra("type", 770)
                .putExtra("smart-link", "{\"device\":{\"macAddress\":\"" + NEW_MAC.toLowerCase() + "\"}}")).setup().get();
        waitFor(10);

        // After 10 s, the scan screen must have opened ChoiceRoomActivity with the mac back in
        // upper case under "device-mac", and DeviceManage must already hold the device.
        Intent chooseRoom = shadowOf(scan).getNextStartedActivity();
        assertEquals(ChoiceRoomActivity.class.getName(), chooseRoom.getComponent().getClassName());
        assertEquals(NEW_MAC, chooseRoom.getStringExtra("device-mac"));
        assertNotNull(DeviceManage.getInstance().getDevice(NEW_MAC));

        // A room with objectId "room2" is added before the screen opens. Tapping "Hall" must then
        // store that id on the device.
        Room hall = new Room("Hall", "");
        hall.setObjectId("room2");
        RoomManage.getInstance().addHome(hall);
        ChoiceRoomActivity screen = Screens.open(ChoiceRoomActivity.class, chooseRoom);
        ((EditText) screen.findViewById(R.id.et_name)).setText("Hall gateway");
        Screens.tap(screen, "Hall");
        Screens.tap(screen.findViewById(R.id.btn_ok));
        waitFor(2);

        // The typed name and the chosen room must reach the device kept by DeviceManage, and the
        // screen must finish.
        XlinkDevice added = DeviceManage.getInstance().getDevice(NEW_MAC);
        assertEquals("Hall gateway", added.getDeviceName());
        assertEquals("room2", added.getRoomID());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachDeviceFoundIsGivenAnAccessKeyOfItsOwn() throws Exception {
        Screens.start();
        String[] macs = {"C8934600D004", "C8934600D005"};
        // Each device gets its own device id, 80 or 81, and its own scan screen, with 10 s of
        // waiting for each.
        for (int i = 0; i < macs.length; i++) {
            SimulatedDevices.add(macs[i], SmartHomeUtils.getPID(770), 80 + i, 770);
            Robolectric.buildActivity(ScanDevuceActivity.class, new Intent().putExtra("type", 770)
                    .putExtra("smart-link", "{\"device\":{\"macAddress\":\"" + macs[i].toLowerCase() + "\"}}")).setup();
            waitFor(10);
        }
        // Both access keys are strings; the first must parse as a positive number, and the two
        // devices' keys must differ.
        String first = DeviceManage.getInstance().getDevice(macs[0]).getAccessKey();
        assertTrue(Integer.parseInt(first) > 0);
        assertNotEquals(first, DeviceManage.getInstance().getDevice(macs[1]).getAccessKey());
    }
}
