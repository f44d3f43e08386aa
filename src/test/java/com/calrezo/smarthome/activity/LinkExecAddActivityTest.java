/*
 * Robolectric tests that drive LinkExecAddActivity and LinkAddExecSceneActivity against the
 * SimulatedGateway that Gateway.start() returns, tapping views as a user would and reading back
 * what each screen hands on. An action comes back as the "execBean" JSON that result() parses into
 * an ExecBean, after checking that the screen finished with RESULT_OK. Device and scene rows
 * instead start another screen, which is read with getNextStartedActivity. Every test calls
 * Gateway.start() first, and scenes the gateway keeps are put in with answer() before the scene
 * screen opens and settle() runs.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing what a linkage does: a device's action, all lights, or running one of the gateway's scenes. */
@RunWith(RobolectricTestRunner.class)
public class LinkExecAddActivityTest {

    /**
     * A minimal linkage JSON passed as the "link" extra: a "PL" object whose "2.1.1.3.0" entry
     * holds an empty "EXL" array. Every test in this class passes the same string.
     */
    private static final String LINK = "{\"PL\":{\"2.1.1.3.0\":{\"EXL\":[]}}}";

    /**
     * Shared ending for the tests whose screen returns an action: it fails unless the screen is
     * finishing with RESULT_OK, then parses the result Intent's "execBean" string extra into an
     * ExecBean with UsefullUtill.
     */
    private static ExecBean result(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return UsefullUtill.getModelFromJSONStr(shadowOf(screen).getResultIntent().getStringExtra("execBean"), ExecBean.class);
    }

    @Test
    public void allLightsOnIsAnActionOfItsOwn() throws Exception {
        Gateway.start();
        LinkExecAddActivity screen = Gateway.open(LinkExecAddActivity.class,
                Gateway.extras(LinkExecAddActivity.class, null).putExtra("link", LINK));
        // The all-lights row finishes the screen on this tap, with no confirm tap. The action
        // comes back as type 6 with ZLO set to 1 and names no device.
        Gateway.tap(screen.findViewById(R.id.rl_all_light_on));

        ExecBean exec = result(screen);
        assertEquals(6, exec.getType());
        assertEquals(1, exec.getZLO());
    }

    @Test
    public void aDeviceOrTheScenesOpenTheirOwnScreens() throws Exception {
        Gateway.start();
        LinkExecAddActivity screen = Gateway.open(LinkExecAddActivity.class,
                Gateway.extras(LinkExecAddActivity.class, null).putExtra("link", LINK));

        // Gateway.tap(screen, text) reaches a row by its text. The sub from Gateway.sub(67) opens
        // LinkUSBPluginExecActivity keyed by its zigbee MAC, and the screen stays open so the
        // scene row can be tapped next.
        Gateway.tap(screen, Gateway.sub(67).getDeviceName());
        // getNextStartedActivity takes started Intents in order, so each tap's Intent is read
        // before the next tap.
        Intent plug = shadowOf(screen).getNextStartedActivity();
        assertEquals(LinkUSBPluginExecActivity.class.getName(), plug.getComponent().getClassName());
        assertEquals(Gateway.sub(67).getZigbeeMac(), plug.getStringExtra("zigbee-mac"));

        Gateway.tap(screen.findViewById(R.id.rl_exec_scene_container));
        Intent scenes = shadowOf(screen).getNextStartedActivity();
        assertEquals(LinkAddExecSceneActivity.class.getName(), scenes.getComponent().getClassName());
        // The scene screen gets the gateway's own MAC under "device-mac", not a sub-device's.
        assertEquals(Gateway.MAC, scenes.getStringExtra("device-mac"));
    }

    /** Picks the row showing room in the title's room popup. */
    private static void pickRoom(LinkExecAddActivity screen, String room) {
        // The title bar opens the room popup; the row is then found inside the latest popup window
        // Robolectric recorded for the application.
        Gateway.tap(screen.findViewById(R.id.title_bar_title));
        Gateway.tap(Gateway.withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), room));
    }

    /** Whether the device list has a row showing name. */
    private static boolean listed(LinkExecAddActivity screen, String name) {
        // RecyclerView only binds rows near the visible area, so each position is scrolled to and
        // idled before the list's views are searched for the text. An empty adapter gives false at
        // once.
        RecyclerView list = screen.findViewById(R.id.recycler_intelligent_devices);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Gateway.idle();
            if (Gateway.withText(list, name) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts a device of type 100 with the given MAC, name and room ID straight into DeviceManage; a
     * null roomId leaves it in no room. The test calls it before opening the screen, so the device
     * is already known when the screen starts.
     */
    private static void remote(String mac, String name, String roomId) {
        XlinkDevice remote = new XlinkDevice();
        remote.setDeviceMac(mac);
        remote.setDeviceType(100);
        remote.setDeviceName(name);
        remote.setRoomID(roomId);
        DeviceManage.getInstance().addDevice(remote);
    }

    @Test
    public void remoteControllersAreListedByTheRoomPickedAndAllAgainForAllRooms() throws Exception {
        Gateway.start();
        // The room's object ID "room-den" is what the Den remote's roomID matches. The Hall remote
        // has none, so picking Den must hide it, while the all-rooms entry shows both remotes and
        // the gateway's sub-device too.
        Room den = new Room("Den", "");
        den.setObjectId("room-den");
        RoomManage.getInstance().addHome(den);
        remote("C8934600B101", "Den remote", "room-den");
        remote("C8934600B102", "Hall remote", null);
        LinkExecAddActivity screen = Gateway.open(LinkExecAddActivity.class,
                Gateway.extras(LinkExecAddActivity.class, null).putExtra("link", LINK));

        pickRoom(screen, "Den");
        assertTrue(listed(screen, "Den remote"));
        assertFalse(listed(screen, "Hall remote"));

        pickRoom(screen, screen.getString(R.string.title_add_device_choose_all));
        assertTrue(listed(screen, "Den remote"));
        assertTrue(listed(screen, "Hall remote"));
        assertTrue(listed(screen, Gateway.sub(67).getDeviceName()));
    }

    @Test
    public void aSceneTheGatewayKeepsIsPickedToRun() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        // The gateway is given a scene named Movie through a CID 30011 request before the screen
        // opens. settle() lets the screen's exchange with the gateway finish before the row is
        // looked up.
        gateway.answer("{\"SN\":5,\"CID\":30011,\"PL\":{\"2.1.1.2.0\":{\"NA\":\"Movie\",\"ICON\":11,\"EXL\":[]}}}");
        LinkAddExecSceneActivity screen = Gateway.open(LinkAddExecSceneActivity.class,
                Gateway.extras(LinkAddExecSceneActivity.class, null).putExtra("link", LINK));
        Gateway.settle();

        Gateway.tap(screen, "Movie");
        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        ExecBean exec = result(screen);
        assertEquals(3, exec.getType());
        // The first scene kept by this fresh gateway is asserted to carry ID 1, and running a
        // scene is action type 3.
        assertEquals(1, exec.getSceneID());
    }

    @Test
    public void aSceneSwitchGetsTheIdOfTheSceneItHad() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        JSONObject kept = new JSONObject(gateway.answer("{\"SN\":5,\"CID\":30011,\"PL\":{\"2.1.1.2.0\":{\"NA\":\"Away\",\"ICON\":8,\"EXL\":[]}}}").get(0));
        // The "SD" in the gateway's answer is the ID it gave the Away scene. That ID goes in with
        // isSituationSwitch and must come back unchanged as the "sceneId" int extra; that extra's
        // default of 0 would fail the check unless the ID were itself 0.
        int sceneId = kept.getJSONObject("PL").getJSONObject("2.1.1.2.0").getInt("SD");
        LinkAddExecSceneActivity screen = Gateway.open(LinkAddExecSceneActivity.class,
                Gateway.extras(LinkAddExecSceneActivity.class, null).putExtra("sceneId", sceneId).putExtra("isSituationSwitch", true));
        Gateway.settle();

        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        assertTrue(screen.isFinishing());
        assertEquals(sceneId, shadowOf(screen).getResultIntent().getIntExtra("sceneId", 0));
    }
}
