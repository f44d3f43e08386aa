/*
 * Robolectric tests of ConfigureDeviceWiFiActivity and UnableConnectWifiActivity. setUp grants the
 * Wi-Fi, network and location permissions and puts the phone on "Home"; the screen shows that name
 * as the network. The connectType extra selects the path. With 1, a strong camera password leads
 * to ApModeListActivity. With 2, plus the camera's AP name and id, the screen waits until the
 * phone has joined that network. With no extras, the screen leads to DeviceReadyActivity and then
 * to a second ConfigureDeviceWiFiActivity. fill types the home and camera passwords, taps next,
 * and leaves the screen for the caller to check.
 */
package com.landalia;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.ipc.ConfigureDeviceWiFiActivity;
import com.calrezo.ipc.DeviceReadyActivity;
import com.calrezo.ipc.R;
import com.landalia.activity.ApModeListActivity;
import com.landalia.activity.UnableConnectWifiActivity;
import com.landalia.activity.WaitApConnectWifiActivity;
import com.landalia.fragment.ManualConnectWifiFrag;
import com.p2p.core.sim.SimulatedCamera;
import com.p2p.core.sim.SimulatedCameras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Giving the network a camera is to join, and the way back when the camera's network can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class ConfigureWifiTest {

    @Before
    public void setUp() throws Exception {
        Cameras.reset();
        // Location is among the grants because Android hides the connected network's name from
        // apps without location permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        Cameras.onWifi("Home");
    }

    private ConfigureDeviceWiFiActivity fill(String devicePwd) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigureDeviceWiFiActivity.class).putExtra("connectType", 1);
        ConfigureDeviceWiFiActivity screen = Robolectric.buildActivity(ConfigureDeviceWiFiActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edit_wifi_pwd)).setText("home-pass");
        ((EditText) screen.findViewById(R.id.edit_create_pwd)).setText(devicePwd);
        screen.findViewById(R.id.btn_next).performClick();
        return screen;
    }

    @Test
    public void theHomeNetworkAndAStrongCameraPasswordGoToTheCameraSearch() {
        ConfigureDeviceWiFiActivity screen = fill("Cam3ra!pw");
        // The network name comes from the connection that Cameras.onWifi("Home") set, not from
        // typing.
        assertEquals("Home", ((TextView) screen.findViewById(R.id.txt_wifi_name)).getText().toString());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApModeListActivity.class.getName(), next.getComponent().getClassName());
        // Both the network and the camera password typed into fill are handed on to the camera
        // search as extras.
        assertEquals("Home", next.getStringExtra("ssidName"));
        assertEquals("home-pass", next.getStringExtra("ssidPwd"));
        assertEquals("Cam3ra!pw", next.getStringExtra("devicePwd"));
    }

    @Test
    public void theSmartWayAsksTheCamerasPasswordOnceTheCameraIsReadyWithTheNetworkGivenBefore() {
        ConfigureDeviceWiFiActivity network = Robolectric.buildActivity(ConfigureDeviceWiFiActivity.class).setup().get();
        ((EditText) network.findViewById(R.id.edit_wifi_pwd)).setText("home-pass");
        network.findViewById(R.id.btn_next).performClick();
        // Each screen is built from the intent the one before it started, so the typed values
        // travel along this chain.
        DeviceReadyActivity ready = Robolectric.buildActivity(DeviceReadyActivity.class, shadowOf(network).getNextStartedActivity()).setup().get();
        ready.findViewById(R.id.btn_next).performClick();

        ConfigureDeviceWiFiActivity camera = Robolectric.buildActivity(ConfigureDeviceWiFiActivity.class,
                shadowOf(ready).getNextStartedActivity()).setup().get();
        // The second screen asks for the camera password and keeps the home password typed on the
        // first screen.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.edit_create_pwd).getVisibility());
        assertEquals("home-pass", ((EditText) camera.findViewById(R.id.edit_wifi_pwd)).getText().toString());
    }

    @Test
    public void aCameraOnItsApNetworkIsSentTheNetworkOnceThePhoneHasJoinedIt() throws Exception {
        SimulatedCamera camera = SimulatedCameras.add("1234569", "");
        camera.apMode = true;
        // The phone is on Home and only sees the camera's network in its scan.
        Cameras.onWifi("Home", camera.apWifiName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigureDeviceWiFiActivity.class).putExtra("connectType", 2)
                .putExtra("apWifiName", camera.apWifiName()).putExtra("apDeciceid", "1234569");
        ConfigureDeviceWiFiActivity screen = Robolectric.buildActivity(ConfigureDeviceWiFiActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edit_wifi_pwd)).setText("home-pass");
        ((EditText) screen.findViewById(R.id.edit_create_pwd)).setText("Cam3ra!pw");
        screen.findViewById(R.id.btn_next).performClick();
        // Nothing starts yet because the phone has not joined the camera's network.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Android joins the camera's network and says so
        Cameras.onWifi(camera.apWifiName(), "Home");
        // The shadows send no broadcast of their own, so the connectivity change the screen waits
        // for is sent here.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Cameras.runUntil(() -> false, 100);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WaitApConnectWifiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1234569", next.getStringExtra("deviceId"));
    }

    @Test
    public void aWeakCameraPasswordIsRefused() {
        ConfigureDeviceWiFiActivity screen = fill("123456");
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The weak password "123456" starts no screen and raises the simple_password toast
        // instead.
        assertEquals(screen.getString(R.string.simple_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manualConnectingReplacesTheFailureNotice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnableConnectWifiActivity.class)
                .putExtra("apWifiName", "GW_IPC_1234567").putExtra("apDeciceid", "1234567");
        UnableConnectWifiActivity screen = Robolectric.buildActivity(UnableConnectWifiActivity.class, intent).setup().get();
        screen.findViewById(R.id.bt_try_manual_connect).performClick();
        // Fragment transactions are committed on the main looper, so this idling lets the
        // replacement fragment arrive before the checks.
        Cameras.runUntil(() -> false, 50);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragContainer) instanceof ManualConnectWifiFrag);
        // The title switches to the text for choosing the camera's Wi-Fi along with the fragment.
        assertEquals(screen.getString(R.string.choosee_device_wifi), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
