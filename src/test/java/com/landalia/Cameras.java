/*
 * Shared setting for the camera tests. reset clears the simulated cameras and static state that
 * would otherwise carry over from one test to the next. onWifi sets Robolectric's connectivity and
 * Wi-Fi shadows so the phone appears connected to one network and sees others in a scan. contact
 * builds a Contact whose password has been passed through P2PHandler.EntryPassword. runUntil
 * advances the main looper while also waiting in real time. Tests call reset in their @Before,
 * ahead of any onWifi.
 */
package com.landalia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.landalia.data.Contact;
import com.p2p.core.P2PHandler;
import com.p2p.core.sim.SimulatedCameras;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The camera tests' setting: no simulated camera left from another test, the phone on a Wi-Fi network. */
final class Cameras {
    private Cameras() {
    }

    static void reset() throws Exception {
        SimulatedCameras.clear();
        // The private static wifiutils field is set to null through reflection, so a test never
        // gets the WifiUtils instance made during an earlier test.
        java.lang.reflect.Field f = com.landalia.utils.WifiUtils.class.getDeclaredField("wifiutils");
        f.setAccessible(true);
        f.set(null, null);
        // Tests that wait for a camera to join give runUntil up to 5000 ms against this delay of
        // 1000.
        System.setProperty("camera.sim.joinDelay", "1000");
        // the click throttle keeps its times across tests, while each test's clock starts anew
        java.lang.reflect.Field clicks = com.calrezo.utils.UsefullUtill.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((android.util.SparseArray<?>) clicks.get(null)).clear();
    }

    /** The phone is on the network ssid, and sees it (and the networks alsoSeen) in its scan results. */
    static void onWifi(String ssid, String... alsoSeen) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Wi-Fi network is reported as connected and available, which is what the screens read
        // when they decide the phone has joined a network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // Android reports -1 as the network id when not associated, so a real id makes the phone
        // look joined.
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        List<String> seenNetworks = new ArrayList<>(Arrays.asList(alsoSeen));
        // The current network goes first. For example, onWifi("Home", "X") gives scan results in
        // the order Home, X.
        seenNetworks.add(0, ssid);
        List<ScanResult> results = new ArrayList<>();
        for (String seen : seenNetworks) {
            ScanResult result = new ScanResult();
            result.SSID = seen;
            // "[ESS]" lists no WPA or WEP, which marks an open network. 2412 MHz is 2.4 GHz
            // channel 1.
            result.capabilities = "[ESS]";
            result.frequency = 2412;
            results.add(result);
        }
        shadowOf(wifi).setScanResults(results);
    }

    static Contact contact(String id, String password) {
        Contact contact = new Contact();
        contact.contactId = id;
        contact.contactName = "Door";
        contact.contactPassword = P2PHandler.getInstance().EntryPassword(password);
        return contact;
    }

    /** Runs the main thread's work until done holds, for up to millis. */
    static boolean runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // The deadline is in wall-clock time. Each pass idles 20 ms of looper time and then sleeps
        // 20 ms for real, so background threads can run. For millis 100 that gives at most about
        // five passes.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // The condition is checked after idling, so even the first check sees posted work. On
            // timeout the method returns false, which callers passing () -> false simply ignore.
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
