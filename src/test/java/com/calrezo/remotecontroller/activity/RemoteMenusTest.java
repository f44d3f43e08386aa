/*
 * Drives the menu screens of a saved remote and of the IR controller against a simulated
 * controller and cloud. It covers renaming and deleting a remote, putting it in a room, renaming
 * the controller, and reading and saving the temperature alarm in Celsius and in Fahrenheit.
 * keptRemote stores remotes both in the cloud and in the local cache, and withObject passes their
 * objectId to each screen. Results are checked in the local cache, in the cloud list through
 * inCloud, and in the values the simulated controller holds.
 */
package com.calrezo.remotecontroller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.greendao.SettingTool;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.modle.RcDevice;
import com.calrezo.widget.seekbar.RangeSeekBar;

import io.xlink.wifi.sdk.sim.SimulatedDevice;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.calrezo.remotecontroller.IrRemotes.MAC;
import static com.calrezo.remotecontroller.IrRemotes.click;
import static com.calrezo.remotecontroller.IrRemotes.cloudRemotes;
import static com.calrezo.remotecontroller.IrRemotes.controller;
import static com.calrezo.remotecontroller.IrRemotes.enterName;
import static com.calrezo.remotecontroller.IrRemotes.extras;
import static com.calrezo.remotecontroller.IrRemotes.keepRemote;
import static com.calrezo.remotecontroller.IrRemotes.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The menus of a remote and of the controller: name, room, delete, temperature alarm. */
@RunWith(RobolectricTestRunner.class)
public class RemoteMenusTest {

    /**
     * Stores a type-1 remote in the cloud, mirrors the reply into the local cache so screens can
     * find it, and returns the objectId the cloud gave it.
     */
    private static String keptRemote(String name) throws Exception {
        JSONObject kept = keepRemote(new JSONObject().put("name", name).put("type", 1));
        RcDeviceManage.getInstance().addRcDeviceNoSync(Convert.fromJson(kept.toString(), RcDevice.class));
        return kept.getString("objectId");
    }

    private static Intent withObject(String objID) {
        Bundle bundle = extras();
        bundle.putString("objID", objID);
        return new Intent().putExtras(bundle);
    }

    /**
     * Scans the cloud list for the objectId; null means the cloud no longer keeps that remote.
     */
    private static JSONObject inCloud(String objID) throws Exception {
        JSONArray remotes = cloudRemotes();
        for (int i = 0; i < remotes.length(); i++) {
            if (objID.equals(remotes.getJSONObject(i).getString("objectId"))) {
                return remotes.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void aRemoteIsRenamedAndDeletedFromItsMenu() throws Exception {
        SimulatedDevice ir = controller();
        String id = keptRemote("Hall TV");
        RCvDeviceMoreActivity menu = Robolectric.buildActivity(RCvDeviceMoreActivity.class, withObject(id)).setup().get();

        click(menu.getWindow().getDecorView(), menu.getString(R.string.Modify_name));
        enterName("Kitchen TV");
        // The local cache is waited on first; the cloud is read only once the name has changed
        // there.
        waitFor(() -> "Kitchen TV".equals(RcDeviceManage.getInstance().getRcDevice(MAC, id).getName()));
        assertEquals("Kitchen TV", inCloud(id).getString("name"));

        click(menu.getWindow().getDecorView(), menu.getString(R.string.Delete_device));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ir.get("2.1.1.255.3.4") != null);
        // The controller is told the deleted remote's objectId under OD, and the cloud drops it.
        assertEquals(id, ((JSONObject) ir.get("2.1.1.255.3.4")).getString("OD"));
        assertNull(inCloud(id));
    }

    @Test
    public void aRemoteIsPutInARoom() throws Exception {
        controller();
        String id = keptRemote("Den TV");
        Room den = new Room("Den", "");
        den.setObjectId("room-den");
        // The room must be known to the room manager before the screen can list it.
        RoomManage.getInstance().addHome(den);
        OwnedRcRoomActivity rooms = Robolectric.buildActivity(OwnedRcRoomActivity.class, withObject(id)).setup().get();

        click(rooms.getWindow().getDecorView(), "Den");
        waitFor(rooms::isFinishing);
        RcDevice remote = RcDeviceManage.getInstance().getRcDevice(MAC, id);
        assertEquals("room-den", remote.getRoomID());
        // The remote gets the room's objectId and a roomDeviceId 24 characters long; only the
        // length is checked.
        assertEquals(24, remote.getRoomDeviceId().length());
    }

    @Test
    public void theControllerIsRenamedFromItsMenu() throws Exception {
        SimulatedDevice ir = controller();
        RCMoreActivity menu = Robolectric.buildActivity(RCMoreActivity.class, new Intent().putExtras(extras())).setup().get();

        click(menu.getWindow().getDecorView(), menu.getString(R.string.Modify_name));
        enterName("Living room IR");
        waitFor(() -> "Living room IR".equals(ir.get("2.1.1.254")));
        assertEquals("Living room IR", DeviceManage.getInstance().getDevice(MAC).getDeviceName());
    }

    @Test
    public void theTemperatureAlarmIsReadFromAndSavedToTheController() throws Exception {
        SimulatedDevice ir = controller();
        TempAlarmSettingActivity alarm = Robolectric.buildActivity(TempAlarmSettingActivity.class,
                new Intent().putExtras(extras())).setup().get();
        RangeSeekBar range = alarm.findViewById(R.id.range_temp_setting);
        // The range is filled from the controller after the screen opens, so the test waits for
        // the low end to read 5 before comparing both ends, 5 and 35.
        waitFor(() -> range.getCurrentRange()[0] == 5f);
        assertArrayEquals(new float[]{5f, 35f}, range.getCurrentRange(), 0f);

        // The toggle is the only change, so the save must still carry the upper bound read
        // earlier.
        alarm.findViewById(R.id.toggle_temp_alarm_condition).performClick();
        alarm.findViewById(R.id.title_tv_Right).performClick();
        waitFor(alarm::isFinishing);
        JSONObject kept = (JSONObject) ir.get("2.1.1.255.3.31");
        // Saving after the toggle writes t_ckvalid_up as 1 alongside t_ckup 35.
        assertEquals(1, kept.getInt("t_ckvalid_up"));
        assertEquals(35, kept.getInt("t_ckup"));
    }

    @Test
    public void inFahrenheitTheTemperatureAlarmIsShownSoAndSavedAsTheControllerKeepsIt() throws Exception {
        SimulatedDevice ir = controller();
        SettingTool setting = SettingTool.getInstance(BaseApplication.getMyApplication());
        // The test name ties off to Fahrenheit display; finally sets it back to on, so a failed
        // assertion doesn't leave it changed.
        setting.setSettingValue("setting_temp_company", "off");
        try {
            TempAlarmSettingActivity alarm = Robolectric.buildActivity(TempAlarmSettingActivity.class,
                    new Intent().putExtras(extras())).setup().get();
            RangeSeekBar range = alarm.findViewById(R.id.range_temp_setting);
            // The same controller bounds, 5 and 35, show as 41 and 95: 5 × 9/5 + 32 = 41 and 35 ×
            // 9/5 + 32 = 95.
            waitFor(() -> range.getCurrentRange()[0] == 41f);
            assertArrayEquals(new float[]{41f, 95f}, range.getCurrentRange(), 0f);

            alarm.findViewById(R.id.title_tv_Right).performClick();
            waitFor(alarm::isFinishing);
            JSONObject kept = (JSONObject) ir.get("2.1.1.255.3.31");
            // Saving without changes writes back 5 and 35, so the controller keeps its own values
            // whatever the display shows.
            assertEquals(5, kept.getInt("t_cklow"));
            assertEquals(35, kept.getInt("t_ckup"));
        } finally {
            setting.setSettingValue("setting_temp_company", "on");
        }
    }
}
