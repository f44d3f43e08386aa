/*
 * Robolectric tests of the screens that act on one saved camera. In setUp, Cameras.reset runs and
 * a SimulatedCamera is added with id 7654321 and password 123456. Each test opens a screen with a
 * Contact from Cameras.contact as its "contact" extra, then polls with Cameras.runUntil until the
 * camera's answer shows on the screen. Results are checked both on the screen and on the
 * SimulatedCamera's own fields (firmware, wifiName), so the test confirms the camera was really
 * changed. The static ApMonitorActivity.userCanClick is true after a good connection and false
 * after a wrong password in these tests.
 */
package com.landalia;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.ipc.R;
import com.calrezo.ipc.UpdateDeviceActivity;
import com.landalia.activity.ApMonitorActivity;
import com.landalia.activity.ApToSettingWifiActivity;
import com.landalia.data.Contact;
import com.calrezo.utils.UsefullUtill;
import com.landalia.global.AppConfig;
import com.p2p.core.sim.SimulatedCamera;
import com.p2p.core.sim.SimulatedCameras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the user does with a camera: watch it, update its firmware, give it a Wi-Fi network. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlTest {
    private SimulatedCamera camera;

    @Before
    public void setUp() throws Exception {
        Cameras.reset();
        camera = SimulatedCameras.add("7654321", "123456");
    }

    private static <T extends Activity> T open(Class<T> screen, Contact contact) {
        // The Contact is put on the intent under the "contact" key; each screen under test is
        // built from that intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("contact", contact);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aCameraRowOpensTheMonitorThatPlaysItAndSavesAScreenshot() throws Exception {
        // The screenshot is written to storage, so both storage permissions are granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        XlinkDevice row = new XlinkDevice();
        row.setDeviceType(2049);
        // The row carries the contact as JSON text in its deviceMac field.
        row.setDeviceMac(UsefullUtill.getJSONStr(Cameras.contact("7654321", "123456")));
        // A bare Activity is the caller, so the intent that onClickDevice starts can be read from
        // its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SmartHomeUtils.onClickDevice(home, row);
        Intent opened = shadowOf(home).getNextStartedActivity();
        ApMonitorActivity monitor = Robolectric.buildActivity(ApMonitorActivity.class, opened).setup().get();
        View state = monitor.findViewById(R.id.monitor_state);
        // The monitor hides monitor_state within a second once the camera's video is playing.
        assertTrue(Cameras.runUntil(() -> state.getVisibility() == View.GONE, 1000));
        assertTrue(ApMonitorActivity.userCanClick);

        monitor.findViewById(R.id.iv_screenshot).performClick();
        Cameras.runUntil(() -> false, 100);
        // The screenshot folder is expected to hold exactly one file, named with an ending of "_",
        // then the camera id, then ".jpg".
        File[] shots = new File(AppConfig.Relese.SCREENSHORT).listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith("_7654321.jpg"));
    }

    @Test
    public void aWrongPasswordIsToldOnTheMonitor() throws Exception {
        // Password 999999 does not match the camera's 123456, so the camera refuses the
        // connection.
        ApMonitorActivity monitor = open(ApMonitorActivity.class, Cameras.contact("7654321", "999999"));
        TextView state = monitor.findViewById(R.id.monitor_state);
        assertTrue(Cameras.runUntil(() -> state.getText().toString().equals(monitor.getString(R.string.password_error)), 1000));
        assertEquals(false, ApMonitorActivity.userCanClick);
    }

    @Test
    public void aNewerFirmwareIsOfferedAndTaken() throws Exception {
        camera.newFirmware = "13.0.2.0";
        UpdateDeviceActivity update = open(UpdateDeviceActivity.class, Cameras.contact("7654321", "123456"));
        View updateNow = update.findViewById(R.id.btn_update_now);
        // The update button only turns visible after the version check has answered.
        assertTrue(Cameras.runUntil(() -> updateNow.getVisibility() == View.VISIBLE, 1000));
        assertTrue(((TextView) update.findViewById(R.id.txt_firmware)).getText().toString().endsWith("13.0.1.10->13.0.2.0"));

        updateNow.performClick();
        // The camera's firmware field changing proves the update reached it. The screen is then
        // given up to 5 s more to close.
        assertTrue(Cameras.runUntil(() -> "13.0.2.0".equals(camera.firmware), 2000));
        assertTrue(Cameras.runUntil(update::isFinishing, 5000));
    }

    @Test
    public void aCameraOnItsApNetworkIsGivenTheHomeNetwork() throws Exception {
        camera.apMode = true;
        Contact onAp = Cameras.contact("7654321", "123456");
        // A camera on its AP network is reached through this address on the contact, which is set
        // here by hand.
        onAp.ipadressAddress = InetAddress.getByName("127.0.0.1");
        ApToSettingWifiActivity screen = open(ApToSettingWifiActivity.class, onAp);
        ((EditText) screen.findViewById(R.id.edt_wifi)).setText("Home");
        ((EditText) screen.findViewById(R.id.edt_wifi_pwd)).setText("home-pass");
        screen.findViewById(R.id.bt_setting).performClick();

        assertTrue(Cameras.runUntil(screen::isFinishing, 1000));
        // The screen finishes with RESULT_OK once the camera has taken the network.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Home", camera.wifiName);
    }
}
