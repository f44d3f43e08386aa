package com.calrezo.smarthome.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.StandIns;
import com.calrezo.widget.dialog.MLAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceChooseActivityTest {

    @Test
    public void aSubDeviceKindLeadsToItsWizardForTheSelectedGateway() throws Exception {
        StandIns.startSignedIn();
        // Opening the main screen and letting its services run first makes the account's gateway
        // the one the add screen uses, and this is what fills "device-mac" below.
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIns.runStartedServices(1500);
        AddDeviceChooseActivity choose = Robolectric.buildActivity(AddDeviceChooseActivity.class).setup().get();
        // A RecyclerView has child views only after layout, so the screen is laid out before any
        // row is clicked.
        SettingActivityTest.layout(choose);
        RecyclerView subs = choose.findViewById(R.id.recycler_sub_device);
        // the first row is the grid's heading
        subs.getChildAt(1).performClick();

        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(ConfigurationWizardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is-sub", false));
        // The first sub-device row, right after the heading, leads to the wizard with type 1.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(StandIns.GATEWAY_MAC, next.getStringExtra("device-mac"));
        assertTrue(choose.isFinishing());
    }

    @Test
    public void searchShowsTheKindsNamedSoAndAGatewayLeadsToItsNetworkMode() throws Exception {
        StandIns.startSignedIn();
        AddDeviceActivity search = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        RecyclerView kinds = search.findViewById(R.id.recycler_device);
        int all = kinds.getAdapter().getItemCount();
        ((EditText) search.findViewById(R.id.edit_search)).setText(search.getString(R.string.gw_voice_control_device_key_gateway));
        // The search narrows the list without emptying it: at least one kind matches, but fewer
        // than the full list.
        assertTrue(kinds.getAdapter().getItemCount() >= 1 && kinds.getAdapter().getItemCount() < all);

        SettingActivityTest.layout(search);
        kinds.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(GatewayNetworkModeActivity.class.getName(), next.getComponent().getClassName());
        // The first match leads to the network-mode screen with type 770, the same value as
        // StandIns.GATEWAY_TYPE.
        assertEquals(770, next.getIntExtra("type", 0));
    }

    @Test
    public void aGatewayThroughItsHotspotLeadsFromTheWizardToTheHotspotScreen() throws Exception {
        StandIns.startSignedIn();
        Intent start = new Intent().putExtra("type", 770).putExtra("icon_number", 1).putExtra("is-sub", false);
        GatewayNetworkModeActivity mode = Robolectric.buildActivity(GatewayNetworkModeActivity.class, start).setup().get();
        // Choosing the hotspot way marks the wizard's intent with "ap_smart-link" true, and the
        // wizard is then built from that same intent.
        mode.findViewById(R.id.txt_ap_connect).performClick();
        Intent wizardIntent = shadowOf(mode).getNextStartedActivity();
        assertTrue(wizardIntent.getBooleanExtra("ap_smart-link", false));

        ConfigurationWizardActivity wizard = Robolectric.buildActivity(ConfigurationWizardActivity.class, wizardIntent).setup().get();
        // Next stays disabled until the checkbox is tapped, so the flow cannot move on
        // unconfirmed.
        assertTrue(!wizard.findViewById(R.id.btn_next).isEnabled());
        wizard.findViewById(R.id.tv_checkbox).performClick();
        wizard.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(wizard).getNextStartedActivity();
        assertEquals(GatewayAPConnectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(770, next.getIntExtra("type", 0));
    }

    @Test
    public void theHotspotScreenListsAGatewaysHotspotFoundAfterScansThatFoundNothing() throws Exception {
        StandIns.startSignedIn();
        GatewayAPConnectActivity screen = Robolectric.buildActivity(GatewayAPConnectActivity.class,
                new Intent().putExtra("type", 770).putExtra("ap_smart-link", true)).setup().get();
        ShadowWifiManager wifi = shadowOf((WifiManager) screen.getSystemService(Context.WIFI_SERVICE));
        // the screen scans every 5 s; the first two scans have no results
        wifi.setScanResults(null);
        // The scans are paced by real sleeps, not by looper time: 10.5 s covers the scans at 5 s
        // and 10 s, both of which see no results.
        Thread.sleep(10500);
        wifi.setScanResults(Collections.singletonList(ShadowScanResult.newInstance("HM_A1B2C3", "a1:b2:c3:00:00:01", "", -40, 2412)));
        // Another 5.5 s, 16 s in all, covers the third scan at 15 s, which sees the single
        // hotspot; the idle then delivers its result to the list.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one row shows, for the one result the last scan returned.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_room_device)).getAdapter().getItemCount());
    }

    @Test
    public void theHotspotScreenAsksOnceForTheWifiSettingsAfterItsReconnectsAreUsedUp() throws Exception {
        StandIns.startSignedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        // the phone stays on the home Wi-Fi, not on a gateway's hotspot
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The phone is shown as connected to Wi-Fi, and the SSID is set below, so every scan finds
        // it on a network other than a hotspot.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeWifi");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        GatewayAPConnectActivity screen = Robolectric.buildActivity(GatewayAPConnectActivity.class,
                new Intent().putExtra("type", 770).putExtra("ap_smart-link", true)).setup().get();

        // five scans use up the reconnects; the three after them each find the phone still elsewhere
        for (int i = 0; i < 8; i++) {
            // Each broadcast stands for one finished scan and the idle lets the screen handle it,
            // giving eight scans in all.
            screen.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Only MLAlertDialogs still showing are counted, so the three scans after the reconnects
        // run out must together leave exactly one such dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MLAlertDialog && d.isShowing()).count());
    }

    @Test
    public void theHotspotScreenWaitsOnAScanWhileThePhoneIsOnNoNetwork() throws Exception {
        StandIns.startSignedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network at all, a scan result must neither finish the screen nor move it
        // on.
        shadowOf(cm).setActiveNetworkInfo(null);
        GatewayAPConnectActivity screen = Robolectric.buildActivity(GatewayAPConnectActivity.class,
                new Intent().putExtra("type", 770).putExtra("ap_smart-link", true)).setup().get();

        screen.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!screen.isFinishing());
    }
}
