/*
 * Runs the plug's on/off screen, timer list and energy chart against simulated Wi-Fi devices and
 * checks both the screen text and the state the device ends up holding. plug registers the device
 * under MAC and primes its reply; those tests open a screen for that MAC, act on it, call settle,
 * and then read the device's stored fields. The chart test instead signs in, registers a plug
 * through CloudStandIn and runs the app's started services around the plug's own reports.
 */
package com.calrezo.wifimetrtingplugin;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.cloud.CloudStandIn;
import com.calrezo.gas.WifiDevices;
import com.calrezo.hwnbiot.ShownDialogs;
import com.calrezo.metrtingplugin.R;
import com.calrezo.smarthome.CalrezoServer;
import com.calrezo.smarthome.StandIns;
import com.calrezo.wifimetrtingplugin.json.WifiMetrtingPluginJson;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import io.xlink.wifi.sdk.sim.SimulatedDevice;
import io.xlink.wifi.sdk.sim.SimulatedDevices;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiMetrtingPluginTest {

    private static final String MAC = "D0BAE4000042";

    private static SimulatedDevice plug() throws Exception {
        SimulatedDevice plug = WifiDevices.add(MAC, 1042, "Heater plug");
        // The primed reply starts the plug switched off with an empty timer list, the state the
        // first two tests start from.
        plug.answer("{\"SN\":1,\"CID\":30011,\"PL\":{\"2.1.1.255.1.1\":{\"RO\":0},\"2.1.1.5\":[]}}");
        return plug;
    }

    private static FamiliarRecyclerView timers(Activity screen) {
        FamiliarRecyclerView list = screen.findViewById(R.id.recycler_timer_list);
        // Laying the list out makes it create its row views, so getChildAt has rows to return; it
        // is called again after each change to get the current rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void tappingTheSwitchTurnsThePlugOnAndShowsItsPower() throws Exception {
        SimulatedDevice plug = plug();
        WifiMetrtingPluginActivity screen = WifiDevices.open(WifiMetrtingPluginActivity.class, MAC);
        assertEquals(screen.getString(R.string.devicecommon_Power_off), ((TextView) screen.findViewById(R.id.txt_plug_state)).getText().toString());

        screen.findViewById(R.id.img_plug_onoff).performClick();
        // The checks come after settle so the click's effects have time to reach the plug and the
        // screen.
        WifiDevices.settle(600);

        assertEquals(1, ((JSONObject) plug.get("2.1.1.255.1.1")).getInt("RO"));
        assertEquals(screen.getString(R.string.devicecommon_Power_on), ((TextView) screen.findViewById(R.id.txt_plug_state)).getText().toString());
        assertEquals(screen.getString(R.string.txt_power) + "23.5" + screen.getString(R.string.power_company_w),
                ((TextView) screen.findViewById(R.id.txt_plug_power)).getText().toString());
    }

    @Test
    public void aTimerMadeOnTheTimerScreenIsListedAndCanBeDeleted() throws Exception {
        SimulatedDevice plug = plug();
        WifiMetrtingPluginTimerListActivity screen = WifiDevices.open(WifiMetrtingPluginTimerListActivity.class, MAC);
        screen.findViewById(R.id.title_bar_more).performClick();
        // The add button opens the timer editor for a result; the test skips that screen and hands
        // back its extras directly as the result for the same intent.
        Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;

        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("weekFalg", 128 + 31)
                .putExtra("startH", 7).putExtra("startM", 30).putExtra("endH", 8).putExtra("endM", 5));
        WifiDevices.settle(600);

        JSONArray kept = (JSONArray) plug.get("2.1.1.5");
        assertEquals(1, kept.length());
        // One timer is stored on the plug, and its row shows the start and end times as
        // 07:30-08:05.
        assertEquals("07:30-08:05", ((TextView) timers(screen).getChildAt(0).findViewById(R.id.txt_start_time)).getText().toString());

        timers(screen).getChildAt(0).findViewById(R.id.txt_start_time).performLongClick();
        // The long press asks for confirmation, and confirming deletes the timer from both the
        // plug and the list.
        ShownDialogs.click(screen.getString(R.string.ok_button));
        WifiDevices.settle(600);

        assertEquals(0, ((JSONArray) plug.get("2.1.1.5")).length());
        assertEquals(0, timers(screen).getChildCount());
    }

    @Test
    public void theChartShowsTheEnergyThePlugsMessagesCarried() throws Exception {
        StandIns.startSignedIn();
        CloudStandIn cloud = CloudStandIn.start();
        String pid = SmartHomeUtils.getPID(1042);
        SimulatedDevice plug = SimulatedDevices.add("D0BAE4000043", pid, cloud.addDevice(cloud.getAccountId(), pid, "D0BAE4000043", "Lamp plug"), 1042);
        // the app learns its devices, and the plug reports what it used twice while the app runs, which fetches those messages
        CalrezoServer.start(RuntimeEnvironment.getApplication());
        StandIns.runStartedServices(800);
        // Two reports of 0.25 and 0.5 arrive between runs of the started services; today's total
        // on the chart is their sum, 0.75.
        plug.reportOnItsOwn(WifiMetrtingPluginJson.STATE_OID, new JSONObject().put("WET", "0.25"));
        plug.reportOnItsOwn(WifiMetrtingPluginJson.STATE_OID, new JSONObject().put("WET", "0.5"));
        StandIns.runStartedServices(800);

        WifiPowerColumnChartActivity chart = WifiDevices.open(WifiPowerColumnChartActivity.class, "D0BAE4000043");
        assertEquals("0.75", ((TextView) chart.findViewById(R.id.txt_today_power_elect_statistics)).getText().toString());
    }
}
