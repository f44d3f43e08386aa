/*
 * Builds a ChooseWifiDialog over a mutable list of scan results and checks that the constructor
 * rewrites that list in place. The expected order and content come from reading the same list
 * afterwards, not from any view.
 */
package com.calrezo.baselibrary.dialog;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChooseWifiDialogTest {

    /**
     * Builds a scan entry with only its name, frequency and level set.
     */
    private static ScanResult wifi(String ssid, int frequency, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.frequency = frequency;
        result.level = level;
        return result;
    }

    @Test
    public void listsTheCurrentNetworkAndHidesDeviceApAnd5GNetworksStrongestFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Six entries: two at 2.4 GHz, two at 5180 and 5200, one named GW_AP_12 and one with an
        // empty name. GW_AP_12 and the empty one are dropped even though their signals are the
        // strongest.
        List<ScanResult> results = new ArrayList<>(Arrays.asList(wifi("Home", 2412, -70), wifi("Office", 2437, -40),
                wifi("Home5G", 5180, -50), wifi("Lab5G", 5200, -30), wifi("GW_AP_12", 2412, -20), wifi("", 2412, -10)));

        // Home5G is passed as the current network, so it stays although it is at 5 GHz, while
        // Lab5G is dropped.
        new ChooseWifiDialog(activity, results, "Home5G", true, false, false);

        List<String> shown = new ArrayList<>();
        for (ScanResult result : results) {
            shown.add(result.SSID);
        }
        // The order follows level, strongest first: -40, -50, then -70.
        assertEquals(Arrays.asList("Office", "Home5G", "Home"), shown);
    }
}
