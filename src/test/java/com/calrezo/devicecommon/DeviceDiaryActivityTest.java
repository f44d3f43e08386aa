/*
 * Robolectric tests of DeviceDiaryActivity, the list of one sub-device's records. The first test
 * writes DataDevice records straight into the app's storage through keep, one for the plug and one
 * for another sub-device. It checks that only the plug's record is listed and that opening the
 * diary clears the plug's news flag. The second test has the simulated gateway report two
 * door-sensor events and starts the service that fetches cloud messages. It then finds both events
 * in the records tab and in the alarms tab.
 */
package com.calrezo.devicecommon;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.smarthome.CalrezoServer;
import com.calrezo.smarthome.StandIns;

import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DeviceDiaryActivityTest {

    /** A record the gateway sent of its sub-device, as the app keeps it. */
    private static void keep(SubDevice sub, String id, String points) throws Exception {
        // The points payload is merged with the fields a kept record carries. The user and device
        // ids go in as strings, with the gateway and Zigbee MACs and the message id. The time
        // fields HH, mm and ss are fixed, so the diary shows 10:20:30.
        JSONObject record = new JSONObject(points).put("userid", BaseApplication.getMyApplication().getUserInfo().getId() + "")
                .put("deviceId", DeviceManage.getInstance().getDevice(Screens.MAC).getDeviceId() + "")
                .put("deviceMac", Screens.MAC).put("subMac", sub.getZigbeeMac()).put("alertName", "message_notice")
                .put("messageID", id).put("MT", 0).put("year", "2024").put("month", "5").put("day", "6")
                .put("HH", "10").put("mm", "20").put("ss", "30");
        // Convert maps the JSON onto a DataDevice. The Date is set separately to now before the
        // record is saved.
        DataDevice device = Convert.fromJson(record.toString(), DataDevice.class);
        device.setDate(new Date());
        device.save();
    }

    @Test
    public void theRecordsOfASubDeviceAreListedInItsDiary() throws Exception {
        Screens.start();
        SubDevice plug = Screens.sub(67);
        // The plug is flagged as having news and stored, so the last assertion can prove that
        // opening the diary clears the flag.
        plug.setNews(true);
        SubDeviceManage.getInstance().addDevice(plug);
        // OL 0 on the plug's record shows as offline. OL 1 belongs to sub(2) and would show as
        // online only if it leaked into this diary.
        keep(plug, "m1", "{\"OL\":0}");
        keep(Screens.sub(2), "m2", "{\"OL\":1}");

        DeviceDiaryActivity screen = Screens.open(DeviceDiaryActivity.class, Screens.extras(plug));

        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), screen.getString(R.string.offline)));
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), "10:20:30"));
        // another sub-device's record is not this one's
        assertNull(Screens.withText(screen.getWindow().getDecorView(), screen.getString(R.string.online)));
        // Reads the manager's copy, because the flag is changed there and not on the local plug
        // object.
        assertFalse(SubDeviceManage.getInstance().getDevice(Screens.MAC, plug.getZigbeeMac()).isNews());
    }

    @Test
    public void aDoorSensorsTwoReportedEventsShowInItsRecordsAndAlarms() throws Exception {
        SimulatedGateway gateway = Screens.start();
        SubDevice door = Screens.sub(17);
        // OF 1 and then OF 0 arrive as two events, which the diary lists as Open and Close.
        gateway.event(door.getIndex(), new JSONObject().put("OF", 1));
        gateway.event(door.getIndex(), new JSONObject().put("OF", 0));
        // the app fetches the cloud's messages when its service starts
        CalrezoServer.start(RuntimeEnvironment.getApplication());
        // Runs the started service so the fetched messages are stored before the diary opens and
        // reads them.
        StandIns.runStartedServices(800);

        DeviceDiaryActivity screen = Screens.open(DeviceDiaryActivity.class, Screens.extras(door));
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), screen.getString(R.string.Open)));
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), screen.getString(R.string.Close)));
        // The alarm tab lists the same events under alarm texts. Formatting with "" and trimming
        // leave the bare text to match against.
        Screens.tap(screen.findViewById(R.id.rbt_diary_alarm));
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), screen.getString(R.string.ALRMING_17, "").trim()));
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), screen.getString(R.string.ALRM_RESUME_17, "").trim()));
    }
}
