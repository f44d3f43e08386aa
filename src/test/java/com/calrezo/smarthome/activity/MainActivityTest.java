/*
 * Robolectric tests for MainActivity and the screens it leads to: the rooms page grid with tiles
 * for gateway sub-devices, a cloud Wi-Fi plug and P2P cameras, the home page's room list, and the
 * drawer's entries. start() resets shared state and signs in with StandIns before each test. Most
 * tests then open MainActivity through open() and let the services it started run with
 * StandIns.runStartedServices before reading views or device state. Grids and the drawer are
 * RecyclerViews measured and laid out by hand so their rows exist as views to tap, and later
 * screens are built from the Intents MainActivity started. Cloud rooms are posted through
 * HttpManage before the screen opens, and cameras are stored with DataManager or added through
 * AddContactActivity.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.OwnedRoomActivity;
import com.calrezo.home.HomeManaActivity;
import com.calrezo.smarthome.R;
import com.calrezo.wifimetrtingplugin.json.WifiMetrtingPluginJson;
import com.calrezo.smarthome.StandIns;
import com.calrezo.smarthome.fragment.HomeFragment;
import com.calrezo.smarthome.fragment.RoomFragment;
import com.calrezo.cloud.CloudStandIn;
import com.landalia.activity.AddContactActivity;
import com.landalia.activity.ApMonitorActivity;
import com.landalia.data.Contact;
import com.landalia.data.DataManager;
import com.orhanobut.hawk.Hawk;
import com.p2p.core.P2PHandler;
import com.p2p.core.sim.SimulatedCameras;

import io.xlink.wifi.sdk.sim.SimulatedDevice;
import io.xlink.wifi.sdk.sim.SimulatedDevices;
import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept from open() into the test body so the camera test can pause, stop, restart and resume
     * the same MainActivity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        CloudStandIn.stop();
        DeviceManage.deviceMap.clear();
        StandIns.startSignedIn();
        RoomManage.getInstance().clearHome();
        Hawk.delete("home-room");
        MainActivity.setSelectedGateway(null);
    }

    private void open() throws Exception {
        // setup() runs create, start and resume; the services MainActivity started are then run so
        // that later assertions see what they loaded.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        StandIns.runStartedServices(1500);
    }

    /** The row of the rooms page that shows this text, as a tap would reach it. */
    private static View row(View page, String text) {
        // A RecyclerView creates row views only during layout, so the grid is measured and laid
        // out at 1080 × 1920 first. Only rows that fit in that area are searched, each row must
        // have a tv_txt view, and a text that no row shows fails with AssertionError.
        RecyclerView grid = page.findViewById(R.id.recycler_device);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_txt);
            if (text.equals(name.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void roomsPageShowsTheGatewayAndItsSubDevicesAndTheirSwitchesWork() throws Exception {
        open();
        // open() must have chosen the StandIns gateway as the selected one.
        assertEquals(StandIns.GATEWAY_MAC, MainActivity.getSelectedGateway().getDeviceMac());
        View page = RoomFragment.getInstance().getView();
        RecyclerView grid = page.findViewById(R.id.recycler_device);
        // the gateway, the plug's two ways, two switches (1 and 2 ways), two lights, a door sensor
        assertEquals(9, grid.getAdapter().getItemCount());
        row(page, "Gateway");

        SubDevice onOff = null;
        // The last sub-device of type 2 in the gateway's list is the one tapped; with none,
        // assertNotNull fails.
        for (SubDevice sub : SubDeviceManage.getInstance().getGwDevices(StandIns.GATEWAY_MAC)) {
            if (sub.getDeviceType() == 2) {
                onOff = sub;
            }
        }
        assertNotNull(onOff);
        row(page, onOff.getDeviceName()).performClick();
        StandIns.runStartedServices(1000);
        // The tap's effect is read from both sides: the gateway's copy of the sub-device has SS
        // OF1 set to 1, and SubDeviceManage holds onoff1 1 for it.
        SimulatedGateway gateway = (SimulatedGateway) SimulatedDevices.get(StandIns.GATEWAY_MAC);
        assertEquals(1, gateway.sub(onOff.getIndex()).getJSONObject("SS").getInt("OF1"));
        assertEquals(1, SubDeviceManage.getInstance().getDevice(StandIns.GATEWAY_MAC, onOff.getZigbeeMac()).getOnoff1());
    }

    @Test
    public void aWifiPlugsTileShowsWhatThePlugReportsAndTheNextTapTurnsItOff() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        // The plug is registered in the cloud under the account with the PID for 1042 and added to
        // SimulatedDevices with the same MAC, so the rooms page shows a "Heater plug" tile after
        // open().
        String pid = SmartHomeUtils.getPID(1042);
        SimulatedDevice plug = SimulatedDevices.add("D0D1D2D3D4D5", pid, cloud.addDevice(cloud.getAccountId(), pid, "D0D1D2D3D4D5", "Heater plug"), 1042);
        open();
        // The tile is tapped with com.calrezo.onoff.Home.tap. After the services run, the plug's
        // state object holds RO 1, and the tile's text starts with the power-on string and
        // contains 23.5.
        com.calrezo.onoff.Home.tap(row(RoomFragment.getInstance().getView(), "Heater plug"));
        StandIns.runStartedServices(500);
        assertEquals(1, ((JSONObject) plug.get(WifiMetrtingPluginJson.STATE_OID)).getInt("RO"));
        String state = ((TextView) row(RoomFragment.getInstance().getView(), "Heater plug").findViewById(R.id.tv_state)).getText().toString();
        assertTrue(state, state.startsWith(main.getString(R.string.devicecommon_Power_on)) && state.contains("23.5"));

        // The row is found afresh before each tap; the second tap switches RO back to 0.
        com.calrezo.onoff.Home.tap(row(RoomFragment.getInstance().getView(), "Heater plug"));
        StandIns.runStartedServices(500);
        assertEquals(0, ((JSONObject) plug.get(WifiMetrtingPluginJson.STATE_OID)).getInt("RO"));
    }

    @Test
    public void tabsSwitchThePagesAndTheDrawerOpensTheAccountsScreens() throws Exception {
        open();
        // The drawer shows the signed-in account's name, and tapping the tabs swaps MainActivity's
        // current fragment.
        assertEquals("Calrezo", ((TextView) main.findViewById(R.id.main_left_user_name)).getText().toString());
        main.findViewById(R.id.main_tab_home).performClick();
        assertTrue(MainActivity.getCurrentFrag() instanceof HomeFragment);
        main.findViewById(R.id.main_tab_room).performClick();
        assertTrue(MainActivity.getCurrentFrag() instanceof RoomFragment);

        // The drawer is laid out at 800 × 1920 so its rows exist. Positions 5, 0 and 10 start
        // settings, adding a device for the selected gateway, and a web screen whose URL extra is
        // "FAQ"; CommonProblemActivity then shows it under its Common_problem title.
        RecyclerView menu = main.findViewById(R.id.main_left_menu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 800, 1920);
        menu.getChildAt(5).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        menu.getChildAt(0).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddDeviceChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StandIns.GATEWAY_MAC, next.getStringExtra("device-mac"));
        menu.getChildAt(10).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals("FAQ", next.getStringExtra("WEBVIEW_URL"));
        CommonProblemActivity problems = Robolectric.buildActivity(CommonProblemActivity.class, next).setup().get();
        assertEquals(problems.getString(R.string.Common_problem), ((TextView) problems.findViewById(R.id.title_bar_title)).getText().toString());
    }

    /** Taps the drawer's entry at position and lets what it asks the cloud arrive. */
    private Intent tapMenu(int position) throws Exception {
        // Uses the same layout as the drawer test. The services run after the click, so a screen
        // started only once a cloud answer arrives is the one returned.
        RecyclerView menu = main.findViewById(R.id.main_left_menu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 800, 1920);
        menu.getChildAt(position).performClick();
        StandIns.runStartedServices(500);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theDrawersHomesEntryShowsTheAccountsHomeAndItsMembers() throws Exception {
        open();
        Intent next = tapMenu(2);
        // The homes screen loads from the cloud after setup. It must stay open and show My home
        // with a member total of home_manage_total_member followed by 1.
        HomeManaActivity homes = Robolectric.buildActivity(HomeManaActivity.class, next).setup().get();
        StandIns.runStartedServices(500);
        assertFalse(homes.isFinishing());
        assertEquals("My home", ((TextView) homes.findViewById(R.id.txt_home_name)).getText().toString());
        assertEquals(homes.getString(R.string.home_manage_total_member) + 1, ((TextView) homes.findViewById(R.id.txt_member_total)).getText().toString());
    }

    @Test
    public void theDrawersSceneEntryOpensTheLinkEditorForTheGateway() throws Exception {
        open();
        // Position 4 opens LinkManaActivity for the selected gateway, which the test reads through
        // its device field.
        Intent next = tapMenu(4);
        LinkManaActivity editor = Robolectric.buildActivity(LinkManaActivity.class, next).setup().get();
        assertFalse(editor.isFinishing());
        assertEquals(StandIns.GATEWAY_MAC, editor.device.getDeviceMac());
    }

    /** A room "Kitchen" of the account in the cloud. */
    private static void addKitchen() throws Exception {
        // A one-element array lets the anonymous callback record success. onError leaves it false,
        // so a failed post fails assertTrue once the services have run.
        final boolean[] stored = {false};
        HttpManage.getInstance().postData(BaseApplication.getMyApplication(), "{\"room_name\":\"Kitchen\",\"room_bg_url\":\"\"}", "Room",
                new HttpManage.ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String response) {
                        stored[0] = true;
                    }

                    @Override
                    public void onError(Header[] headers, HttpManage.Error error) {
                    }
                });
        StandIns.runStartedServices(500);
        assertTrue(stored[0]);
    }

    /** Taps the home page's room at position (0 the default room, then the cloud's); answers the room page it shows. */
    private View showRoom(int position) throws Exception {
        // Switches to the home tab, lays out its room list and taps a room. The list must hold
        // exactly the default room and Kitchen, so addKitchen has to run before open().
        main.findViewById(R.id.main_tab_home).performClick();
        View home = ((HomeFragment) MainActivity.getCurrentFrag()).getView();
        RecyclerView rooms = home.findViewById(R.id.recycler_room);
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 1920);
        assertEquals(2, rooms.getAdapter().getItemCount());
        rooms.getChildAt(position).performClick();
        StandIns.runStartedServices(300);
        assertTrue(MainActivity.getCurrentFrag() instanceof RoomFragment);
        return RoomFragment.getInstance().getView();
    }

    @Test
    public void homePageListsTheCloudsRoomsAndATapShowsThatRoom() throws Exception {
        addKitchen();
        open();
        View page = showRoom(1);
        assertEquals("Kitchen", ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString());
        // no device is in the kitchen yet: at most the row that adds one
        assertTrue(((RecyclerView) page.findViewById(R.id.recycler_device)).getAdapter().getItemCount() <= 1);
    }

    @Test
    public void aDeviceMovedToAnotherRoomShowsOnThatRoomsPage() throws Exception {
        addKitchen();
        open();
        SubDevice door = null;
        // Keeps the last sub-device of type 17; with none, door stays null and building the extras
        // throws.
        for (SubDevice sub : SubDeviceManage.getInstance().getGwDevices(StandIns.GATEWAY_MAC)) {
            door = sub.getDeviceType() == 17 ? sub : door;
        }
        // OwnedRoomActivity is opened for the door with the extras of a gateway sub-device.
        // Tapping Kitchen there moves it, and row() fails unless the door's name then shows on the
        // Kitchen page.
        Intent extras = new Intent().putExtra("isdevice", true).putExtra("is-sub", true)
                .putExtra("device-mac", StandIns.GATEWAY_MAC).putExtra("zigbee-mac", door.getZigbeeMac());
        OwnedRoomActivity owned = Robolectric.buildActivity(OwnedRoomActivity.class, extras).setup().get();
        com.calrezo.devicecommon.Screens.tap(owned.getWindow().getDecorView(), "Kitchen");
        StandIns.runStartedServices(300);

        row(showRoom(1), door.getDeviceName());
    }

    @Test
    public void theRoomsArrivingAfterTheMainScreenIsClosedAreTakenQuietly() throws Exception {
        addKitchen();
        CloudStandIn cloud = CloudStandIn.start();
        // the cloud answers nothing until the main screen is gone
        synchronized (cloud) {
            // The screen is created and destroyed while the cloud's monitor is held.
            // runStartedServices then delivers the rooms after the screen is gone, and the test
            // passes only if they are taken without a throw and Kitchen ends up in RoomManage.
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            controller.pause().stop().destroy();
        }
        StandIns.runStartedServices(1500);
        assertEquals("Kitchen", RoomManage.getInstance().getHome().get(0).getRoom_name());
    }

    /** A camera kept on the phone for the signed-in account. */
    private static void cameraOfTheAccount(String id, String name, String password) {
        // The password is stored in the form P2PHandler.EntryPassword gives, and activeUser is set
        // to the signed-in user's ID so the camera belongs to this account.
        Contact camera = new Contact();
        camera.contactId = id;
        camera.contactName = name;
        camera.contactPassword = P2PHandler.getInstance().EntryPassword(password);
        camera.activeUser = String.valueOf(BaseApplication.getMyApplication().getUserInfo().getId());
        DataManager.insertContact(BaseApplication.getMyApplication(), camera);
    }

    @Test
    public void theCameraAccountSignsInAtTheStartSoTheAccountsCameraListsAndItsTileOpensTheLiveView() throws Exception {
        cameraOfTheAccount("5550001", "Porch camera", "pass9");
        open();

        // A long click on the camera tile opens ApMonitorActivity with the stored Contact,
        // identified by its contactId.
        row(RoomFragment.getInstance().getView(), "Porch camera").performLongClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(ApMonitorActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("5550001", ((Contact) live.getSerializableExtra("contact")).contactId);
    }

    /**
     * Text of the state view on the rooms-page tile that has this name.
     */
    private String cameraState(String name) {
        return ((TextView) row(RoomFragment.getInstance().getView(), name).findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void cameraTilesShowTheStatesTheP2PServiceAnswersAndAnAddedCameraItsStateWhenTheMainScreenComesBack() throws Exception {
        // Only 5550001 and 5550002 are known to SimulatedCameras, so the Porch tile shows online,
        // and Shed, whose 5550003 is unknown there, shows offline.
        SimulatedCameras.add("5550001", "pass9");
        SimulatedCameras.add("5550002", "gate77");
        cameraOfTheAccount("5550001", "Porch camera", "pass9");
        cameraOfTheAccount("5550003", "Shed camera", "shed1");
        open();
        assertEquals(main.getString(R.string.online), cameraState("Porch camera"));
        assertEquals(main.getString(R.string.offline), cameraState("Shed camera"));

        // MainActivity is stopped while AddContactActivity adds Gate camera, then restarted and
        // resumed; the new tile must show online after that return.
        controller.pause().stop();
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        ((EditText) add.findViewById(com.calrezo.ipc.R.id.input_device_id)).setText("5550002");
        ((EditText) add.findViewById(com.calrezo.ipc.R.id.input_contact_name)).setText("Gate camera");
        ((EditText) add.findViewById(com.calrezo.ipc.R.id.input_contact_pwd)).setText("gate77");
        add.findViewById(com.calrezo.ipc.R.id.btn_confirm).performClick();
        controller.restart().resume();
        StandIns.runStartedServices(300);
        assertEquals(main.getString(R.string.online), cameraState("Gate camera"));
    }
}
