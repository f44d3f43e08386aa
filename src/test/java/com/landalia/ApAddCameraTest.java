/*
 * Robolectric tests of adding a camera over its own AP network. A SimulatedCamera with apMode set
 * reaches the phone through the scan results that Cameras.onWifi installs, and ApModeListActivity
 * lists it in FList's AP list. Tapping its row leads to WaitApConnectWifiActivity, which ends with
 * the camera on the home network and its contact kept in FList. The start intent's ssidName,
 * ssidPwd, ssidType and devicePwd extras are what the camera and contact end up with. When the row
 * is tapped the phone may already be on the camera's network, and then the next screen starts at
 * once; if it is still on Home, the screen waits for a connectivity broadcast.
 */
package com.landalia;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.ipc.R;
import com.landalia.activity.ApModeListActivity;
import com.landalia.activity.WaitApConnectWifiActivity;
import com.landalia.data.Contact;
import com.landalia.global.FList;
import com.p2p.core.P2PHandler;
import com.p2p.core.sim.SimulatedCamera;
import com.p2p.core.sim.SimulatedCameras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a camera over its own AP network: it is found, given the home network, and kept once it is there. */
@RunWith(RobolectricTestRunner.class)
public class ApAddCameraTest {

    @Before
    public void setUp() throws Exception {
        Cameras.reset();
    }

    @Test
    public void aCameraOfferingItsApNetworkJoinsTheHomeNetworkAndIsKept() throws Exception {
        SimulatedCamera camera = SimulatedCameras.add("1234567", "");
        camera.apMode = true;
        // The phone is already on the camera's own network, so a later tap on the row can move
        // straight on to the waiting screen.
        Cameras.onWifi(camera.apWifiName());
        Intent start = new Intent().putExtra("ssidName", "Home").putExtra("ssidPwd", "home-pass")
                .putExtra("ssidType", 3).putExtra("devicePwd", "Cam3ra!pw");
        // The Intent was built without a component, so setClass fills one in before the activity
        // is built from it.
        ApModeListActivity list = Robolectric.buildActivity(ApModeListActivity.class,
                start.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ApModeListActivity.class)).setup().get();
        // Polls for up to a second until the scan has put at least one camera into FList's AP
        // list.
        Cameras.runUntil(() -> FList.getInstance().getAp868DeviceListSize() > 0, 1000);
        RecyclerView rows = list.findViewById(R.id.list_ap);
        // With a camera found, the list is shown rather than hidden (compare
        // withNoCameraNearTheListStaysHiddenAndTheRefreshShows).
        assertEquals(View.VISIBLE, rows.getVisibility());
        // Measuring and laying out at a fixed 480 by 800 makes the RecyclerView create its row
        // views, so that getChildAt(0) exists to be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        Cameras.runUntil(() -> false, 100);

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WaitApConnectWifiActivity.class.getName(), next.getComponent().getClassName());
        // The tapped camera's id travels to the waiting screen as the deviceId extra.
        assertEquals("1234567", next.getStringExtra("deviceId"));
        WaitApConnectWifiActivity waiting = Robolectric.buildActivity(WaitApConnectWifiActivity.class, next).setup().get();

        // Waits up to 5000 ms because Cameras.reset sets the simulated join delay to 1000 ms. A
        // true result means the contact was saved.
        assertTrue(Cameras.runUntil(() -> FList.getInstance().isContact("1234567") != null, 5000));
        Contact kept = FList.getInstance().isContact("1234567");
        // The kept contact holds the devicePwd from the start intent, in its EntryPassword form.
        assertEquals(P2PHandler.getInstance().EntryPassword("Cam3ra!pw"), kept.contactPassword);
        // The camera took the ssidName from the start intent and has left AP mode.
        assertEquals("Home", camera.wifiName);
        assertFalse(camera.apMode);
        // The waiting screen closes once the camera has been kept.
        assertTrue(waiting.isFinishing());
    }

    /** Opens the camera list for start and taps the first camera listed. */
    private static ApModeListActivity tapTheFirstCamera(Intent start) throws Exception {
        // Does the same steps as the first test, up to and including the tap, and returns the list
        // screen so each caller can check what it started.
        ApModeListActivity list = Robolectric.buildActivity(ApModeListActivity.class, start).setup().get();
        Cameras.runUntil(() -> FList.getInstance().getAp868DeviceListSize() > 0, 1000);
        RecyclerView rows = list.findViewById(R.id.list_ap);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        Cameras.runUntil(() -> false, 100);
        return list;
    }

    @Test
    public void afterTheCameraTakesAnOpenHomeNetworkThePhoneRejoinsIt() throws Exception {
        SimulatedCamera camera = SimulatedCameras.add("1234569", "");
        camera.apMode = true;
        Cameras.onWifi(camera.apWifiName());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ApModeListActivity.class)
                .putExtra("ssidName", "Home").putExtra("ssidPwd", "").putExtra("ssidType", 0).putExtra("devicePwd", "Cam3ra!pw");
        ApModeListActivity list = tapTheFirstCamera(start);
        assertEquals(WaitApConnectWifiActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        boolean homeKnown = false;
        // Android stores a WifiConfiguration SSID inside double quotes, so the saved entry for
        // Home reads "\"Home\"".
        for (WifiConfiguration network : wifi.getConfiguredNetworks()) {
            // The |= keeps the flag true once any configured network matches.
            homeKnown |= "\"Home\"".equals(network.SSID);
        }
        assertTrue(homeKnown);
    }

    @Test
    public void fromTheHomeNetworkTheCameraIsSentItAsSoonAsThePhoneHasJoinedTheCamerasNetwork() throws Exception {
        SimulatedCamera camera = SimulatedCameras.add("1234568", "");
        camera.apMode = true;
        // The phone is on Home and only sees the camera's network in its scan, so the tap cannot
        // move on yet.
        Cameras.onWifi("Home", camera.apWifiName());
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApModeListActivity.class)
                .putExtra("ssidName", "Home").putExtra("ssidPwd", "home-pass").putExtra("ssidType", 3).putExtra("devicePwd", "Cam3ra!pw");
        ApModeListActivity list = tapTheFirstCamera(start);
        // No screen is started while the phone is still on Home.
        assertNull(shadowOf(list).getNextStartedActivity());

        // Android joins the camera's network and says so
        Cameras.onWifi(camera.apWifiName(), "Home");
        // Changing the shadows above sends no broadcast, so the CONNECTIVITY_ACTION the screen
        // waits for is sent by hand.
        list.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Cameras.runUntil(() -> false, 100);

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WaitApConnectWifiActivity.class.getName(), next.getComponent().getClassName());
        // After the broadcast the waiting screen starts for the tapped camera, 1234568.
        assertEquals("1234568", next.getStringExtra("deviceId"));
    }

    @Test
    public void withNoCameraNearTheListStaysHiddenAndTheRefreshShows() throws Exception {
        Cameras.onWifi("Home");
        // No extras are given and no simulated camera exists, so the scan finds no camera.
        ApModeListActivity list = Robolectric.buildActivity(ApModeListActivity.class).setup().get();
        Cameras.runUntil(() -> false, 100);
        assertEquals(0, FList.getInstance().getAp868DeviceListSize());
        // An empty AP list hides the RecyclerView and leaves the refresh control visible.
        assertEquals(View.GONE, list.findViewById(R.id.list_ap).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_refresh).getVisibility());
    }
}
