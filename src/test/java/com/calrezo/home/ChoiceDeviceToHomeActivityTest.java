/*
 * Tests the screen that picks devices to put into a room, opened with room id room-1 after every
 * device has had its room cleared. The search box narrows the list; the test checks rows both as
 * the text grows and as it shrinks back. Rows ticked before a search hides them must still be
 * saved. Confirming must update the cached gateway and sub-device and create records in the
 * cloud's RoomDevice store.
 */
package com.calrezo.home;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.smarthome.StandIns;
import com.calrezo.smarthome.activity.ChoiceDeviceToHomeActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChoiceDeviceToHomeActivityTest {

    /**
     * Asks Homes.row for the first row before counting, then returns the recycler's child count.
     */
    private static int rows(ChoiceDeviceToHomeActivity screen) {
        Homes.row(screen, R.id.recycler_device, 0);
        return ((ViewGroup) screen.findViewById(R.id.recycler_device)).getChildCount();
    }

    @Test
    public void theTickedDevicesWithoutARoomArePutInTheRoom() throws Exception {
        com.calrezo.onoff.Home.start();
        XlinkDevice gateway = DeviceManage.getInstance().getDevice(StandIns.GATEWAY_MAC);
        // Room ids are emptied for the gateway and all its sub-devices so that each of them counts
        // as having no room and is listed.
        gateway.setRoomID("");
        for (SubDevice sub : SubDeviceManage.getInstance().getGwDevices(StandIns.GATEWAY_MAC)) {
            sub.setRoomID("");
        }
        ChoiceDeviceToHomeActivity choice = Homes.open(ChoiceDeviceToHomeActivity.class, new Intent().putExtra("seleRoomId", "room-1"));
        // the gateway and its six sub-devices
        assertEquals(7, rows(choice));
        EditText search = choice.findViewById(R.id.edit_device_search);
        // The name with a trailing space still leaves exactly one row.
        search.setText(gateway.getDeviceName() + " ");
        Homes.settle(100);
        assertEquals(1, rows(choice));
        // Going from name plus "x" back to the plain name checks that narrowing and then widening
        // the text brings the match back.
        search.setText(gateway.getDeviceName() + "x");
        Homes.settle(100);
        search.setText(gateway.getDeviceName());
        Homes.settle(100);
        assertEquals("a shorter text finds again what it matches", 1, rows(choice));
        search.setText("");
        Homes.settle(100);

        // Rows 0 and 1 are ticked with the search empty; the assertions below show they are the
        // gateway and sub-device 1.
        Homes.tapRow(choice, R.id.recycler_device, 0);
        Homes.tapRow(choice, R.id.recycler_device, 1);
        // the ticked devices are put in the room though the search hides them
        search.setText(gateway.getDeviceName() + "x");
        Homes.settle(100);
        assertEquals(0, rows(choice));
        Homes.tap(choice.findViewById(R.id.title_tv_Right));
        assertTrue(choice.isFinishing());
        SubDevice plug = SubDeviceManage.getInstance().getDevice(StandIns.GATEWAY_MAC, 1);
        assertEquals("room-1", DeviceManage.getInstance().getDevice(StandIns.GATEWAY_MAC).getRoomID());
        assertEquals("room-1", plug.getRoomID());
        // RoomDevice records for room-1 are read straight from the cloud; 2 records match the two
        // ticked rows.
        JSONArray kept = StandIns.call(cb -> HttpManage.getInstance().ckData(null, "{\"query\":{\"room_id\":\"room-1\"}}", "RoomDevice", cb)).getJSONArray("list");
        assertEquals(2, kept.length());
    }
}
