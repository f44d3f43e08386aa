/*
 * Robolectric tests of the gateway screen against a simulated gateway started by Screens.start.
 * The first test taps arm-away and checks three places agree: the gateway's stored payload, the
 * cached device in DeviceManage and the selected state of the buttons. The second test fills the
 * local store with an alarm record and a linkage before the screen opens, then checks both tabs
 * list them. Taps go through Screens.tap, which the assertions rely on to have finished the round
 * trip.
 */
package com.calrezo.gateway;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.devicecommon.Screens;

import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GwActivityTest {

    @Test
    public void theGatewayArmedAwayOnItsScreenIsArmedAway() throws Exception {
        SimulatedGateway gateway = Screens.start();
        GwActivity screen = Screens.open(GwActivity.class, Screens.extras(null));

        Screens.tap(screen.findViewById(R.id.txt_gw_arm_away));

        // AT 1 on the gateway, armtype 1 in the cache, and only the away button selected must all
        // hold together after the one tap.
        assertEquals(1, ((JSONObject) gateway.get("2.1.1.255.0.1")).getInt("AT"));
        assertEquals(1, DeviceManage.getInstance().getDevice(Screens.MAC).getArmtype());
        assertTrue(screen.findViewById(R.id.txt_gw_arm_away).isSelected());
        assertFalse(screen.findViewById(R.id.txt_gw_disarm).isSelected());
    }

    @Test
    public void theTabsShowTheGatewaysAlarmsAndItsAutomations() throws Exception {
        SimulatedGateway gateway = Screens.start();
        SubDevice door = Screens.sub(17);
        // The alarm is built as JSON with the field names DataDevice maps from. It names the
        // signed-in user, the gateway's id and MAC, and the door sub-device of type 17, with body
        // key ALRMING_17.
        JSONObject alarm = new JSONObject().put("userid", BaseApplication.getMyApplication().getUserInfo().getId() + "")
                .put("deviceId", DeviceManage.getInstance().getDevice(Screens.MAC).getDeviceId() + "")
                .put("deviceMac", Screens.MAC).put("subMac", door.getZigbeeMac()).put("alertName", "gcm notification")
                .put("bodyLocKey", "ALRMING_17").put("messageID", "a1").put("year", "2024").put("month", "5").put("day", "6")
                .put("HH", "10").put("mm", "20").put("ss", "30");
        DataDevice record = Convert.fromJson(alarm.toString(), DataDevice.class);
        // The date is overwritten with now before saving, so the record is stamped at the time the
        // test runs.
        record.setDate(new Date());
        record.save();
        // answer returns the gateway's replies as strings; the first is the linkage named "Night
        // watch", which is turned into a Link and added for the gateway's MAC.
        String kept = gateway.answer("{\"SN\":3,\"CID\":30011,\"PL\":{\"2.1.1.3.0\":{\"NA\":\"Night watch\",\"EB\":1}}}").get(0);
        LinkManage.getInstance().addLink(Screens.MAC, Convert.fromJson(kept, Link.class));

        GwActivity screen = Screens.open(GwActivity.class, Screens.extras(null));
        // ALRMING_17 is formatted with an empty argument and trimmed, so the alarm row is looked
        // up by its fixed text alone.
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), String.format(screen.getString(R.string.ALRMING_17), "").trim()));
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), door.getDeviceName()));

        // Automations sit on the second tab, so the linkage name is only searched for after
        // switching to it.
        Screens.tap(screen.findViewById(R.id.rbt_gw_automation));
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), "Night watch"));
    }
}
