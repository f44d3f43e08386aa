/*
 * Robolectric tests of the device setting screens reached from the more menus and the gateway's
 * screen. Each test starts the signed-in gateway through Screens.start and opens a screen with
 * gateway or sub-device extras. It acts as a user, then reads the outcome back from the
 * SimulatedGateway's data points by path, from the managers, or from the views. Screens whose
 * sends or dialogs wait on the main looper get extra clock time through idleFor before settling.
 * The last test only opens a series of screens and checks that none closes itself on start.
 */
package com.calrezo.devicecommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.cloud.CloudStandIn;
import com.calrezo.gateway.GwNightLightTimeActivity;
import com.calrezo.gateway.NetworkSettingsActivity;

import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The device settings the more menus and the gateway's screen open. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingScreensTest {

    @Test
    public void theNightLightTimeChosenIsKeptByTheGateway() throws Exception {
        SimulatedGateway gateway = Screens.start();
        GwNightLightTimeActivity screen = Screens.open(GwNightLightTimeActivity.class, Screens.extras(null));

        // Each row shows a count followed by the minute label, so "2" plus that label picks the
        // two-minute row.
        Screens.tap(screen, "2" + screen.getString(R.string.minite));
        Screens.tap(screen.findViewById(R.id.title_tv_Right));
        // The save is handled after a delay on the main looper. The clock is moved 400 ms before
        // the answers are settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Screens.settle();

        // LT 120 matches the two minutes chosen, counted in seconds (2 × 60).
        assertEquals(120, ((JSONObject) gateway.get("2.1.1.255.0.1")).getInt("LT"));
        assertEquals(0, ((JSONObject) gateway.get("2.1.1.255.0.1.1")).getInt("EB"));
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void aNetworkTheGatewaySeesIsChosenFromItsWifiList() throws Exception {
        Screens.start();
        NetworkSettingsActivity screen = Screens.open(NetworkSettingsActivity.class, Screens.extras(null));

        // The wifi list button opens a dialog of the networks the gateway sees. Tapping one puts
        // it into the screen's recycler list.
        Screens.tap(screen.findViewById(R.id.btn_wifi_list));
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Calrezo guest");

        assertNotNull(Screens.withText(screen.findViewById(R.id.recycler_wifi_list), "Calrezo guest"));
    }

    @Test
    public void theGatewaysNetworkIsShown() throws Exception {
        Screens.start();
        NetworkInfoActivity screen = Screens.open(NetworkInfoActivity.class, Screens.extras(null));
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), "127.0.0.1"));
    }

    @Test
    public void aSubDeviceJoiningTheGatewayIsAdded() throws Exception {
        SimulatedGateway gateway = Screens.start();
        // setJoinType(19) makes the gateway add a type-19 sub-device while the scan runs. The
        // screen gets the same type through its "type" extra.
        gateway.setJoinType(19);
        SubScanDeviceActivity screen = Screens.open(SubScanDeviceActivity.class, Screens.extras(null).putExtra("type", 19));

        // sub returns null when no sub-device of that type reached the app, so this checks that
        // the join was synced.
        SubDevice joined = Screens.sub(19);
        assertNotNull(joined);
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), joined.getDeviceName()));
    }

    @Test
    public void theGatewaysAlarmVolumeChosenIsKeptByTheGateway() throws Exception {
        SimulatedGateway gateway = Screens.start();
        DeviceAlarmSetingsActivity screen = Screens.open(DeviceAlarmSetingsActivity.class, Screens.extras(null));

        Screens.tap(screen, screen.getString(R.string.devicecommon_Alarm_volume));
        Dialog choices = ShadowDialog.getLatestDialog();
        // The volume choices are an AppCompat AlertDialog list. Clicking position 2 picks the
        // third entry, which the gateway keeps as AL 3 and DeviceManage as alarm level 3.
        ListView list = ((androidx.appcompat.app.AlertDialog) choices).getListView();
        shadowOf(list).performItemClick(2);
        Screens.settle();

        assertEquals(3, ((JSONObject) gateway.get("2.1.1.255.0.1")).getInt("AL"));
        assertEquals(3, com.calrezo.baselibrary.manage.DeviceManage.getInstance().getDevice(Screens.MAC).getAlarmlevel());
    }

    @Test
    public void aSensorsAlarmTypeChosenIsKeptByTheSensor() throws Exception {
        SimulatedGateway gateway = Screens.start();
        SubDevice door = Screens.sub(17);
        AlarmTypeSettingActivity screen = Screens.open(AlarmTypeSettingActivity.class, Screens.extras(door));

        // Choosing the delayed row sets HST to 1 in the sensor's SS object on the gateway.
        Screens.tap(screen, screen.getString(R.string.devicecommon_alarm_delayed));

        assertEquals(1, gateway.sub(door.getIndex()).getJSONObject("SS").getInt("HST"));
        // the sensor's answer ticks the row chosen
        View row = (View) Screens.withText(screen.getWindow().getDecorView(), screen.getString(R.string.devicecommon_alarm_delayed)).getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_arrow_right).getVisibility());
    }

    @Test
    public void aSubDevicesIconIsPickedFromTheCloudsListAndReachesTheGateway() throws Exception {
        SimulatedGateway gateway = Screens.start();
        SubDevice plug = Screens.sub(67);
        DeviceIconSettingActivity screen = Screens.open(DeviceIconSettingActivity.class, Screens.extras(plug));
        RecyclerView icons = screen.findViewById(R.id.recycler_device_icon);
        // The RecyclerView creates no children until it is measured and laid out, so the test
        // sizes it by hand before counting the three icons the cloud listed.
        icons.measure(0, 0);
        icons.layout(0, 0, 1080, 1920);
        assertEquals(3, icons.getChildCount());
        // Tapping the second icon sends RD "2" to the sub-device's path on the gateway and stores
        // icon number 2 in SubDeviceManage.
        Screens.tap(icons.getChildAt(1));
        assertEquals("2", ((JSONObject) gateway.get("2.1.1.0.253." + plug.getIndex())).getString("RD"));
        assertEquals(2, SubDeviceManage.getInstance().getDevice(Screens.MAC, plug.getZigbeeMac()).getIconNumber());
    }

    @Test
    public void aGatewaysIconTheCloudCannotTakeLeavesTheScreenFree() throws Exception {
        Screens.start();
        DeviceIconSettingActivity screen = Screens.open(DeviceIconSettingActivity.class, Screens.extras(null));
        RecyclerView icons = screen.findViewById(R.id.recycler_device_icon);
        icons.measure(0, 0);
        icons.layout(0, 0, 1080, 1920);
        // The cloud is stopped after layout, so the icon list is already loaded but the change the
        // tap makes cannot be saved.
        CloudStandIn.stop();
        Screens.tap(icons.getChildAt(1));
        // Moves the clock so the failed request is handled, after which no dialog may still be
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOtherScreensOpenOnTheirDevices() throws Exception {
        // Types 14, 23, 28 and 29 are added as extra sub-devices. Types 17, 67 and 2 come with the
        // gateway after start, as the other tests also rely on.
        Screens.start(14, 23, 28, 29);
        Intent gateway = Screens.extras(null);
        // Each row pairs a screen class with its intent. The gateway intent is shared by several
        // rows, so ChoiceAlarmTypeActivity gets a copy made with cloneFilter and putExtras, and
        // its extra keys do not reach the later rows.
        Object[][] screens = {
                {DoorbellActivity.class, Screens.extras(Screens.sub(14))},
                {SoundAndLightAlarmActivity.class, Screens.extras(Screens.sub(23))},
                {SoundAndLightDeviceSettingActivity.class, Screens.extras(Screens.sub(23))},
                {ShockAlarmLevelSetting.class, Screens.extras(Screens.sub(28))},
                {OccupancySensorActivity.class, Screens.extras(Screens.sub(29))},
                {DeviceIconSettingActivity.class, Screens.extras(Screens.sub(67))},
                {BlackoutMemorySettingActivity.class, Screens.extras(Screens.sub(2))},
                {ChoiceAlarmTypeActivity.class, gateway.cloneFilter().putExtras(gateway).putExtra("device-up-type", 17).putExtra("name", "Door")},
                {ChoiceDeviceActivity.class, Screens.extras(Screens.sub(23))},
                {DevicesNameChangeActivity.class, gateway},
                {NetworkSettingsActivity.class, gateway},
                {GasInstructionsActity.class, gateway},
                {OperationRecordActivity.class, gateway},
                {ConfigFailActivity.class, new Intent().putExtra("type", 770)},
        };
        // Each screen is opened and settled in turn. The failure message names the class that
        // closed itself.
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = Screens.open((Class<? extends Activity>) s[0], (Intent) s[1]);
            assertFalse(s[0] + " closed", screen.isFinishing());
        }
        // The occupancy sensor added at start is still kept after all the screens have opened.
        assertNotNull(SubDeviceManage.getInstance().getDevice(Screens.MAC, Screens.sub(29).getZigbeeMac()));
    }
}
