/*
 * Robolectric tests of MoreMenuActivity, the per-device menu. A rename through the name dialog
 * must reach the simulated gateway's ZN field, SubDeviceManage and the screen. A delete confirmed
 * in the alert must remove the sub-device from the gateway and the app and close the menu. The
 * rows must start the right screens with the sub-device's Zigbee MAC, and the firmware row appears
 * on the gateway's menu but not on a sub-device's.
 */
package com.calrezo.devicecommon;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;

import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreMenuActivityTest {

    @Test
    public void aSubDeviceRenamedInTheMenuIsRenamedOnTheGateway() throws Exception {
        SimulatedGateway gateway = Screens.start();
        SubDevice plug = Screens.sub(67);
        MoreMenuActivity screen = Screens.open(MoreMenuActivity.class, Screens.extras(plug));

        // The rename row opens a dialog with an edit0 field, and its md_dialog_positive button
        // sends the new name.
        Screens.tap(screen, screen.getString(R.string.Modify_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit0)).setText("Desk lamp");
        Screens.tap(dialog.findViewById(R.id.md_dialog_positive));

        // The gateway keeps a sub-device's name in its ZN field.
        assertEquals("Desk lamp", gateway.sub(plug.getIndex()).getString("ZN"));
        assertEquals("Desk lamp", SubDeviceManage.getInstance().getDevice(Screens.MAC, plug.getZigbeeMac()).getDeviceName());
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), "Desk lamp"));
    }

    @Test
    public void aSubDeviceDeletedInTheMenuLeavesTheGatewayAndTheApp() throws Exception {
        SimulatedGateway gateway = Screens.start();
        SubDevice sensor = Screens.sub(17);
        MoreMenuActivity screen = Screens.open(MoreMenuActivity.class, Screens.extras(sensor));

        Screens.tap(screen, screen.getString(R.string.Delete_device));
        // Deleting needs the confirm dialog's positive button. Without it, nothing is removed.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ml_alert_positive));

        // gateway.sub returns null once the sub-device is gone from the gateway.
        assertNull(gateway.sub(sensor.getIndex()));
        assertNull(SubDeviceManage.getInstance().getDevice(Screens.MAC, sensor.getZigbeeMac()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theRowsOpenTheScreensOfTheDevice() throws Exception {
        Screens.start();
        SubDevice plug = Screens.sub(67);
        MoreMenuActivity screen = Screens.open(MoreMenuActivity.class, Screens.extras(plug));

        // Each pair is a row's label and the class name of the screen that row should start.
        String[][] rows = {
                {screen.getString(R.string.Owned_room), OwnedRoomActivity.class.getName()},
                {screen.getString(R.string.devicecommon_device_diary), DeviceDiaryActivity.class.getName()},
                {screen.getString(R.string.txt_device_icons), DeviceIconSettingActivity.class.getName()},
        };
        for (String[] row : rows) {
            Screens.tap(screen, row[0]);
            // getNextStartedActivity consumes started intents in order, so each pass reads the one
            // its own tap started. A row that started nothing would give null and fail at
            // getComponent.
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(row[1], started.getComponent().getClassName());
            assertEquals(plug.getZigbeeMac(), started.getStringExtra("zigbee-mac"));
        }
        // a sub-device's menu has no firmware row: the gateway's has it
        assertNull(Screens.withText(screen.getWindow().getDecorView(), screen.getString(R.string.Check_firmware_upgrade)));
        // With null extras, the gateway's own menu opens, and that menu has the firmware row.
        MoreMenuActivity gatewayMenu = Screens.open(MoreMenuActivity.class, Screens.extras(null));
        Screens.tap(gatewayMenu, gatewayMenu.getString(R.string.Check_firmware_upgrade));
        assertEquals(CheckFirmwareUpgradeActivity.class.getName(), shadowOf(gatewayMenu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(gatewayMenu.isFinishing());
    }
}
