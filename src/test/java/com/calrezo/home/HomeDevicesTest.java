package com.calrezo.home;

import android.view.View;
import android.view.ViewGroup;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.cloud.CloudStandIn;
import com.calrezo.devicecommon.ShareDeviceActivity;
import com.calrezo.smarthome.StandIns;
import com.calrezo.smarthome.activity.SelectDeviceShareActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeDevicesTest {

    private static JSONArray devicesOf(Home home) throws Exception {
        return StandIns.call(cb -> HttpManage.getInstance().GetDeviceHomeList(null, home.getId(), cb)).getJSONArray("list");
    }

    @Test
    public void anOwnDeviceIsSharedIntoTheHomeAndTakenOut() throws Exception {
        com.calrezo.onoff.Home.start();
        Home home = Homes.newHome("Flat");
        HomeAddShareDeviceActivity add = Homes.open(HomeAddShareDeviceActivity.class, Homes.home(home));
        // Confirming with nothing chosen shows the choose-a-device tip and keeps the screen open.
        Homes.tap(add.findViewById(R.id.title_tv_Right));
        assertEquals(BaseApplication.getMyApplication().getString(R.string.home_choose_should_share_device), Homes.tip());
        assertFalse(add.isFinishing());

        // Tapping the name on the first row picks that device; the assertions below expect it to
        // be the gateway, shared with RW.
        Homes.tap(Homes.row(add, R.id.recycler_devices_could_share, 0).findViewById(R.id.txt_could_share_device_name));
        Homes.tap(add.findViewById(R.id.title_tv_Right));
        assertTrue(add.isFinishing());
        assertEquals(StandIns.GATEWAY_MAC, devicesOf(home).getJSONObject(0).getString("mac"));
        assertEquals("RW", devicesOf(home).getJSONObject(0).getString("authority"));

        HomeDeviceManageActivity manage = Homes.open(HomeDeviceManageActivity.class, Homes.home(home));
        // Deleting takes two steps, the row's delete icon and then the dialog's positive button;
        // afterwards both the cloud list and the screen's list are empty.
        Homes.tap(Homes.row(manage, R.id.recycler_devices, 0).findViewById(R.id.img_home_del_share_device));
        Homes.tapDialog(R.id.ml_alert_positive);
        assertEquals(0, devicesOf(home).length());
        assertEquals(0, ((ViewGroup) manage.findViewById(R.id.recycler_devices)).getChildCount());
    }

    @Test
    public void aShareTheCloudCannotTakeOutIsToldAndLeavesTheScreenFree() throws Exception {
        com.calrezo.onoff.Home.start();
        Home home = Homes.newHome("Flat");
        int gateway = DeviceManage.getInstance().getDevice(StandIns.GATEWAY_MAC).getDeviceId();
        // The gateway is shared into the home directly through HttpManage, so the manage screen
        // opens with one row.
        StandIns.call(cb -> HttpManage.getInstance().addHomeDevice(null, "" + gateway, "RW", "1", home.getId(), cb));
        HomeDeviceManageActivity manage = Homes.open(HomeDeviceManageActivity.class, Homes.home(home));
        // The cloud is stopped only after the screen has loaded its rows, so just the removal call
        // fails.
        CloudStandIn.stop();
        Homes.tap(Homes.row(manage, R.id.recycler_devices, 0).findViewById(R.id.img_home_del_share_device));
        Homes.tapDialog(R.id.ml_alert_positive);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(manage.getString(R.string.operation_failed), Homes.tip());
    }

    @Test
    public void anOwnDeviceIsPickedToShareWithAnAccount() throws Exception {
        com.calrezo.onoff.Home.start();
        // Opened without an intent; the grid lists the signed-in user's devices, and the gateway
        // comes first.
        SelectDeviceShareActivity select = Robolectric.buildActivity(SelectDeviceShareActivity.class).setup().get();
        View tile = Homes.row(select, R.id.grid_view, 0);
        XlinkDevice gateway = DeviceManage.getInstance().getDevice(StandIns.GATEWAY_MAC);
        assertEquals(gateway.getDeviceName(), ((android.widget.TextView) tile.findViewById(R.id.tv_txt)).getText().toString());
        tile.findViewById(R.id.ll_recyc).performClick();
        // Tapping a tile starts ShareDeviceActivity, carrying that device's MAC as device-mac.
        Intent share = shadowOf(select).getNextStartedActivity();
        assertEquals(ShareDeviceActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(StandIns.GATEWAY_MAC, share.getStringExtra("device-mac"));
    }
}
