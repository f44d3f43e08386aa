/*
 * Robolectric tests that drive the more menu's cloud-backed screens through the Screens helper.
 * Each test calls Screens.start() to sign in and sync the gateway, then opens an activity with the
 * extras the app would give it. It taps as a user would and checks both the screen and what the
 * managers or the cloud kept. Cloud data is set before the screen opens, because Screens.open
 * settles the screen's first requests straight away.
 */
package com.calrezo.devicecommon;

import android.widget.EditText;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.cloud.CloudStandIn;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The more menu's screens that keep their work in the cloud: the room, the shares, the firmware. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCloudScreensTest {

    @Test
    public void aSubDeviceMovedToARoomIsKeptThereInTheCloud() throws Exception {
        // start must run first: it syncs the gateway's sub-devices into SubDeviceManage, so
        // sub(67) can find the plug.
        Screens.start();
        Room kitchen = new Room("Kitchen", "");
        kitchen.setObjectId("room1");
        // The room is put into RoomManage before the screen opens, so a "Kitchen" row exists to
        // tap.
        RoomManage.getInstance().addHome(kitchen);
        SubDevice plug = Screens.sub(67);
        OwnedRoomActivity screen = Screens.open(OwnedRoomActivity.class, Screens.extras(plug));

        Screens.tap(screen, "Kitchen");

        // The sub-device is fetched again by gateway MAC and Zigbee MAC, not reused from plug, so
        // the check sees what the manager holds after the tap.
        SubDevice kept = SubDeviceManage.getInstance().getDevice(Screens.MAC, plug.getZigbeeMac());
        assertEquals("room1", kept.getRoomID());
        // A one-element array lets the anonymous callback hand the response back. It stays null if
        // onError runs, and then the parse below fails.
        final String[] found = new String[1];
        // Reads the cloud's RoomDevice records for this sub-device, to prove the move was stored
        // remotely and not only in the manager.
        HttpManage.getInstance().ckData(BaseApplication.getMyApplication(), "{\"query\":{\"subdevice_id\":\"" + plug.getZigbeeMac() + "\"}}",
                "RoomDevice", new HttpManage.ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String response) {
                        found[0] = response;
                    }

                    @Override
                    public void onError(Header[] headers, HttpManage.Error error) {
                    }
                });
        // The callback is delivered only while the started services run, so found[0] would still
        // be null without this settle.
        Screens.settle();
        JSONObject roomDevice = new JSONObject(found[0]).getJSONArray("list").getJSONObject(0);
        assertEquals("room1", roomDevice.getString("room_id"));
        // The first record's objectId must equal the id the app kept, which ties the local copy to
        // the cloud record.
        assertEquals(kept.getRoomDeviceId(), roomDevice.getString("objectId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDeviceIsSharedWithAnAccountAndTheShareCancelled() throws Exception {
        Screens.start();
        // The account must exist in the cloud before the screen can share with it.
        CloudStandIn.start().addUser("friend@calrezo.example", "secret12", "Friend");
        ShareDeviceActivity screen = Screens.open(ShareDeviceActivity.class, Screens.extras(null));

        ((EditText) screen.findViewById(R.id.edit_share_account)).setText("friend@calrezo.example");
        Screens.tap(screen.findViewById(R.id.btn_share_device));
        // After sharing, the account is listed with the "pending" state.
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), "friend@calrezo.example"));
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), "pending"));

        // Tapping the account's row opens a confirm dialog. Its positive button cancels the share,
        // and the row disappears.
        Screens.tap(screen, "friend@calrezo.example");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ml_alert_positive));
        assertNull(Screens.withText(screen.getWindow().getDecorView(), "friend@calrezo.example"));
    }

    @Test
    public void aNewerFirmwareIsShownAndMarksTheGateway() throws Exception {
        Screens.start();
        XlinkDevice gateway = DeviceManage.getInstance().getDevice(Screens.MAC);
        // The firmware record is keyed by the gateway's product id and the "wifi" type, which
        // matches the "device-up-type" extra given to the screen.
        CloudStandIn.start().setFirmware(gateway.getProductId(), "wifi", "12", "Faster pairing");
        CheckFirmwareUpgradeActivity screen = Screens.open(CheckFirmwareUpgradeActivity.class,
                Screens.extras(null).putExtra("device-up-type", "wifi"));

        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), "12"));
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), "Faster pairing"));
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), screen.getString(R.string.devicecommon_firmware_new)));
        // Besides the texts, the screen also marks the gateway in DeviceManage as having an
        // update.
        assertTrue(DeviceManage.getInstance().getDevice(Screens.MAC).isupdevice());
    }
}
