/*
 * Robolectric tests of the message center, which also provide the helpers that the other screen
 * tests import. open builds an activity through setup and then settles. settle idles the main
 * looper for 300 ms of simulated time and then calls StandIns.runStartedServices(500). row lays
 * out a screen and takes a child of the first RecyclerView found in a view, and text reads a
 * TextView in a row. Tests seed a home, the cloud or local DataDevice records, open
 * MessageActivity with a message_type extra, and check the rows listed, what the buttons change in
 * the cloud, and how messages arrive while CalrezoServer runs or after it restarts.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.cloud.CloudStandIn;
import com.calrezo.smarthome.CalrezoServer;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.StandIns;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import io.xlink.wifi.sdk.sim.SimulatedDevices;
import io.xlink.wifi.sdk.sim.SimulatedGateway;

import android.os.Looper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * setup drives the activity through create, start, resume and visible. settle then lets the
     * work it posted and the services it started finish, so callers can read the screen right
     * away.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Results here arrive either as main-looper messages or through services the app started, so
     * both steps run. Tests whose clicks reach the cloud call settle again after the click.
     */
    static void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        StandIns.runStartedServices(500);
    }

    /** The row at position of the list, laid out. */
    static View row(Activity screen, int listId, int position) {
        // position counts laid-out children of the RecyclerView, not adapter positions, so only
        // rows that fit after layout can be reached.
        SettingActivityTest.layout(screen);
        return list(screen.findViewById(listId)).getChildAt(position);
    }

    /** The list itself: view, or the first list within it. */
    public static RecyclerView list(View view) {
        // Depth-first search that checks the view itself, then each child in order. It returns
        // null when no RecyclerView is found, including for a leaf that is not a ViewGroup; the
        // instanceof test in the loop condition ends the loop before any cast.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }


    @Test
    public void theCenterListsTheKindsOfMessagesAndOpensOne() throws Exception {
        StandIns.startSignedIn();
        MessageActivity center = open(MessageActivity.class, new Intent());
        View first = row(center, R.id.recycler_diary, 0);
        assertEquals(BaseApplication.getMyApplication().getString(R.string.Device_sharing), text(first, R.id.txt_message_name));
        // The first row's parent is the list, so its child count is the number of kinds laid out:
        // eight.
        assertEquals(8, ((ViewGroup) first.getParent()).getChildCount());
        first.performClick();
        // Clicking a kind opens MessageActivity again with that kind as message_type; for the
        // first row that is the device-share kind.
        Intent kind = shadowOf(center).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), kind.getComponent().getClassName());
        assertEquals(MessageActivity.TYPE_MESSAGE_DEVICE_SHARE, kind.getIntExtra("message_type", -1));
    }

    @Test
    public void aDeviceSharedWithTheUserIsAccepted() throws Exception {
        StandIns.startSignedIn();
        CloudStandIn cloud = CloudStandIn.start();
        // A second cloud user owns a plug and shares it with the signed-in user's email, which
        // puts that share in the first row of the device-share list.
        int friend = cloud.addUser("friend@calrezo.example", "pw", "Friend");
        int plug = cloud.addDevice(friend, SmartHomeUtils.getPID(1042), "A0B1C2D3E4F5", "Friend's plug");
        cloud.shareDevice(friend, plug, CloudStandIn.DEFAULT_EMAIL);
        MessageActivity shares = open(MessageActivity.class, new Intent().putExtra("message_type", MessageActivity.TYPE_MESSAGE_DEVICE_SHARE));
        View share = row(shares, R.id.recycler_diary, 0);
        assertTrue(text(share, R.id.txt_message_device_share).startsWith("Friend"));
        share.findViewById(R.id.btn_accept).performClick();
        settle();
        // After the accept, the row shows its state text, and the user's subscriptions in the
        // cloud include the plug's MAC.
        assertEquals(View.VISIBLE, row(shares, R.id.recycler_diary, 0).findViewById(R.id.txt_message_state).getVisibility());
        assertTrue(StandIns.call(cb -> HttpManage.getInstance().getSubscribe(null, cb)).toString().contains("A0B1C2D3E4F5"));
    }

    @Test
    public void anInvitationIntoAHomeIsAccepted() throws Exception {
        StandIns.startSignedIn();
        CloudStandIn cloud = CloudStandIn.start();
        int owner = cloud.addUser("host@calrezo.example", "pw", "Host");
        String home = cloud.addHome(owner, "Host's home");
        cloud.inviteToHome(owner, home, CloudStandIn.DEFAULT_EMAIL, 3);
        MessageActivity invitations = open(MessageActivity.class, new Intent().putExtra("message_type", MessageActivity.TYPE_MESSAGE_HOME_SHARE));
        row(invitations, R.id.recycler_diary, 0).findViewById(R.id.btn_accept).performClick();
        settle();
        // Accepting the invitation adds the host's home to the home list the cloud returns for the
        // signed-in user.
        JSONArray homes = StandIns.call(cb -> HttpManage.getInstance().getHomeList(null, cb)).getJSONArray("list");
        assertTrue(homes.toString().contains("Host's home"));
    }

    @Test
    public void theAlarmsOfTheUsersDevicesAreListedByTheirDevicesNames() throws Exception {
        com.calrezo.onoff.Home.start();
        SubDevice door = com.calrezo.onoff.Home.sub(17);
        // A record shaped like a pushed alarm, naming the user, the gateway's device id and the
        // door's Zigbee MAC, is built as JSON and parsed into a DataDevice.
        String record = new JSONObject().put("userid", "" + BaseApplication.getMyApplication().getUserInfo().getId())
                .put("deviceId", "" + DeviceManage.getInstance().getDevice(StandIns.GATEWAY_MAC).getDeviceId())
                .put("subMac", door.getZigbeeMac()).put("alertName", "gcm notification").put("bodyLocKey", "ALRMING_17")
                .put("alertValue", "{}").put("messageID", "alarm-1").put("createDate", "2026-08-01T10:00:00.000Z").toString();
        DataDevice alarm = Convert.fromJson(record, DataDevice.class);
        alarm.setDate(new java.util.Date());
        // The locally saved record feeds the alarm list: its first row starts with the door's name
        // and shows the unread mark.
        alarm.save();
        MessageActivity alarms = open(MessageActivity.class, new Intent().putExtra("message_type", MessageActivity.TYPE_MESSAGE_ALARM));
        View row = row(alarms, R.id.recycler_diary, 0);
        assertTrue(text(row, R.id.txt_alarm).startsWith(door.getDeviceName()));
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_not_read).getVisibility());
    }

    @Test
    public void anAutomationThatRanIsListedAsCarriedOut() throws Exception {
        com.calrezo.onoff.Home.start();
        String record = new JSONObject().put("userid", "" + BaseApplication.getMyApplication().getUserInfo().getId())
                .put("deviceId", "" + DeviceManage.getInstance().getDevice(StandIns.GATEWAY_MAC).getDeviceId())
                .put("alertName", "message_notice").put("MT", 3).put("LN", "Night").put("IS", 1)
                .put("messageID", "link-1").put("createDate", "2026-08-01T10:00:00.000Z").toString();
        // A message_notice record with MT 3, LN and IS 1 is stored. Its row's time text must end
        // with the exec-succeeded string.
        DataDevice link = Convert.fromJson(record, DataDevice.class);
        link.setDate(new java.util.Date());
        link.save();
        MessageActivity links = open(MessageActivity.class, new Intent().putExtra("message_type", MessageActivity.TYPE_MESSAGE_LINK));
        String time = text(row(links, R.id.recycler_diary, 0), R.id.txt_time);
        assertTrue(time, time.endsWith(links.getString(R.string.record_exec_succeed)));
    }

    @Test
    public void aDoorEventWhileTheAppRunsIsListedAndOneWhileItIsGoneAfterItsRestart() throws Exception {
        SimulatedDevices.clear();
        StandIns.startSignedIn();
        ServiceController<CalrezoServer> app = Robolectric.buildService(CalrezoServer.class).create().startCommand(0, 1);
        // The service brings up the home. The loop settles at most 20 times until sub-device 17
        // appears; if it never does, door is null and the call on the gateway event throws.
        for (int i = 0; i < 20 && com.calrezo.onoff.Home.sub(17) == null; i++) {
            settle();
        }
        SubDevice door = com.calrezo.onoff.Home.sub(17);
        SimulatedGateway gateway = (SimulatedGateway) SimulatedDevices.get(StandIns.GATEWAY_MAC);
        // An OF of 1 for the door, reported while the service runs, reaches the alarm list. The
        // expected text is ALRMING_17 formatted with an empty argument and trimmed, matched with
        // contains.
        gateway.event(door.getIndex(), new JSONObject().put("OF", 1));
        settle();
        Intent alarmList = new Intent().putExtra("message_type", MessageActivity.TYPE_MESSAGE_ALARM);
        String alarming = BaseApplication.getMyApplication().getString(R.string.ALRMING_17, "").trim();
        assertTrue(text(row(open(MessageActivity.class, alarmList), R.id.recycler_diary, 0), R.id.txt_alarm).contains(alarming));

        // the door closes while the app is gone; its next start fetches what came after the newest kept message
        app.destroy();
        gateway.event(door.getIndex(), new JSONObject().put("OF", 0));
        CalrezoServer.start(RuntimeEnvironment.getApplication());
        settle();
        // The resume text, formatted the same way, must now be in the first and newest row.
        String resumed = BaseApplication.getMyApplication().getString(R.string.ALRM_RESUME_17, "").trim();
        assertTrue(text(row(open(MessageActivity.class, alarmList), R.id.recycler_diary, 0), R.id.txt_alarm).contains(resumed));
        // the next test of this class starts with a cloud without these messages
        CloudStandIn.stop();
    }

    /** Whether each of the user's messages in the cloud is read. */
    private static java.util.List<Boolean> readInTheCloud() throws Exception {
        // Asks the cloud for the user's messages in descending order and collects each one's
        // is_read flag. An empty list gives an empty result, for which contains(false) is false.
        JSONArray list = StandIns.call(cb -> HttpManage.getInstance().getMessages(null, null, "$gte", "desc", cb)).getJSONArray("list");
        java.util.List<Boolean> read = new java.util.ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            read.add(list.getJSONObject(i).getBoolean("is_read"));
        }
        return read;
    }

    @Test
    public void aDevicesAlarmInTheCloudIsListedAndSetAllReadMarksItReadThere() throws Exception {
        com.calrezo.onoff.Home.start();
        SubDevice door = com.calrezo.onoff.Home.sub(17);
        // The event goes through Home.gateway before any service runs, so the only way it reaches
        // the app is the fetch at service start.
        com.calrezo.onoff.Home.gateway.event(door.getIndex(), new JSONObject().put("OF", 1));
        // the app fetches the cloud's messages when its service starts
        CalrezoServer.start(RuntimeEnvironment.getApplication());
        settle();
        assertTrue(readInTheCloud().contains(false));

        MessageActivity center = open(MessageActivity.class, new Intent());
        // title_tv_Right is the set-all-read control. After the tap no message in the cloud is
        // unread, and the alarm list still shows the door's alarm.
        com.calrezo.onoff.Home.tap(center.findViewById(R.id.title_tv_Right));
        assertFalse(readInTheCloud().contains(false));

        MessageActivity alarms = open(MessageActivity.class, new Intent().putExtra("message_type", MessageActivity.TYPE_MESSAGE_ALARM));
        assertTrue(text(row(alarms, R.id.recycler_diary, 0), R.id.txt_alarm).startsWith(door.getDeviceName()));
        // the next test of this class starts with a cloud without these messages, and no click remembered
        CloudStandIn.stop();
        com.calrezo.devicecommon.Screens.forgetClicks();
    }
}
