/*
 * Sets up a signed-in session with a simulated gateway carrying one ZigBee IR sub-device, then
 * drives the remote's screens: adding an appliance and learning a button, listing appliances and
 * sending a button, and renaming an appliance. Each test starts from start, which registers the
 * gateway and sub-device on the simulated gateway and in the app's device managers, and fills
 * extras with the keys the screens read. Results are checked in the gateway's stored sub-device
 * JSON, and waitFor is given the condition each step needs before the next.
 */
package com.calrezo.zigbee.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.smarthome.StandIns;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.sim.SimulatedDevices;
import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.calrezo.remotecontroller.IrRemotes.click;
import static com.calrezo.remotecontroller.IrRemotes.enterName;
import static com.calrezo.remotecontroller.IrRemotes.press;
import static com.calrezo.remotecontroller.IrRemotes.texts;
import static com.calrezo.remotecontroller.IrRemotes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A ZigBee IR remote (type 5) of the gateway: its appliances and their learned buttons. */
@RunWith(RobolectricTestRunner.class)
public class ZigBeeRemoteTest {
    private SimulatedGateway gateway;
    private int index;
    private Bundle extras;

    @Before
    public void start() throws Exception {
        StandIns.startSignedIn();
        gateway = (SimulatedGateway) SimulatedDevices.get(StandIns.GATEWAY_MAC);
        // The gateway is added to DeviceManage with an xDevice JSON built from the simulated
        // gateway's MAC, product id and device id.
        XlinkDevice gw = new XlinkDevice();
        gw.setDeviceMac(StandIns.GATEWAY_MAC);
        gw.setDeviceType(StandIns.GATEWAY_TYPE);
        gw.setxDevice(XlinkAgent.deviceToJson(new XDevice(StandIns.GATEWAY_MAC,
                SmartHomeUtils.getPID(StandIns.GATEWAY_TYPE), gateway.deviceId, 0, 2)).toString());
        DeviceManage.getInstance().addDevice(gw);
        // The simulated gateway assigns the sub-device's index ZX and ZigBee MAC ZM; the same
        // values go into the app's SubDevice and the extras, so both sides refer to one
        // sub-device.
        JSONObject sub = gateway.addSub(5, "IR blaster");
        index = sub.getInt("ZX");
        SubDevice blaster = new SubDevice();
        blaster.setDeviceMac(StandIns.GATEWAY_MAC);
        blaster.setZigbeeMac(sub.getString("ZM"));
        blaster.setIndex(index);
        blaster.setDeviceType(5);
        blaster.setDeviceName("IR blaster");
        SubDeviceManage.getInstance().addDeviceNoSycn(blaster);
        // Each test copies these extras and adds its own keys.
        extras = new Bundle();
        extras.putBoolean("isdevice", true);
        extras.putBoolean("is-sub", true);
        extras.putString("device-mac", StandIns.GATEWAY_MAC);
        extras.putString("zigbee-mac", sub.getString("ZM"));
    }

    @Test
    public void anApplianceIsAddedAndItsButtonLearned() throws Exception {
        ZigBeeRCTypeActivity types = Robolectric.buildActivity(ZigBeeRCTypeActivity.class, new Intent().putExtras(extras)).setup().get();
        // Picks appliance type 1 by its display name, then names it Den TV; the type screen
        // finishes and opens the control screen, and the gateway stores the name as GNA of its
        // first group.
        waitFor(() -> click(types.getWindow().getDecorView(), SmartHomeUtils.rcDeviceTypeToName(types, 1)));
        enterName("Den TV");
        waitFor(types::isFinishing);
        Intent control = shadowOf(types).getNextStartedActivity();
        assertEquals(ZigBeeRCTControlActivity.class.getName(), control.getComponent().getClassName());
        assertEquals("Den TV", gateway.sub(index).getJSONArray("GL").getJSONObject(0).getString("GNA"));

        // The study screen is opened with the control screen's extras plus the name of the button
        // to learn.
        Bundle study = new Bundle(control.getExtras());
        study.putString("virtual_button_name", "POWER");
        ZigBeeRCStudyActivity learn = Robolectric.buildActivity(ZigBeeRCStudyActivity.class, new Intent().putExtras(study)).setup().get();
        learn.findViewById(R.id.irButtonStarStudy).performClick();
        // The test continues once a dialog is showing after the study starts; by then the gateway
        // holds button POWER with id 1 in the group's VDL list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JSONObject button = gateway.sub(index).getJSONArray("GL").getJSONObject(0).getJSONArray("VDL").getJSONObject(0);
        assertEquals("POWER", button.getString("VDNA"));
        assertEquals(1, button.getInt("VDID"));
    }

    @Test
    public void theAppliancesAreListedAndALearnedButtonIsSent() throws Exception {
        // Hands the gateway the create-group and study-button messages for group 1, Hall TV, and
        // its POWER button, so the list and control screens have data without going through
        // learning.
        gateway.answer(CalrezoCom.createZigBeeGroup(1, 1, index, 1, "Hall TV"));
        gateway.answer(CalrezoCom.studyZigBeeRCButton(2, 1, index, 1, "POWER", null));
        RemoteListActivity list = Robolectric.buildActivity(RemoteListActivity.class, new Intent().putExtras(extras)).setup().get();
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("Hall TV"));

        Bundle bundle = new Bundle(extras);
        bundle.putBoolean("Control", true);
        bundle.putString("rctype", "1");
        bundle.putString("zigbee_rc_device_info", "{\"GID\":1,\"GNA\":\"Hall TV\",\"TY\":1}");
        ZigBeeRCTControlActivity control = Robolectric.buildActivity(ZigBeeRCTControlActivity.class, new Intent().putExtras(bundle)).setup().get();
        // The control screen gets a second of wall-clock time to load its buttons before the first
        // row is pressed.
        long loaded = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > loaded);
        press(((FamiliarRefreshRecyclerView) control.findViewById(R.id.currency_RecyclerView)).getFamiliarRecyclerView()
                .findViewHolderForAdapterPosition(0).itemView);
        // Pressing the learned button leaves the gateway's SS state naming button 1 of group 1.
        waitFor(() -> gateway.sub(index).optJSONObject("SS").optInt("VDID") == 1);
        assertTrue(gateway.sub(index).getJSONObject("SS").getInt("GID") == 1);
    }

    @Test
    public void anApplianceIsRenamedFromItsMenu() throws Exception {
        gateway.answer(CalrezoCom.createZigBeeGroup(1, 1, index, 1, "Hall TV"));
        Bundle bundle = new Bundle(extras);
        bundle.putString("zigbee_rc_device_info", "{\"GID\":1,\"GNA\":\"Hall TV\",\"TY\":1}");
        ZigBeeRCvDeviceMoreActivity menu = Robolectric.buildActivity(ZigBeeRCvDeviceMoreActivity.class, new Intent().putExtras(bundle)).setup().get();

        // The rename goes through the menu's Modify name entry and the name dialog; both the menu
        // screen and the gateway's stored GNA must show the new name.
        click(menu.getWindow().getDecorView(), menu.getString(R.string.Modify_name));
        enterName("Study TV");
        waitFor(() -> texts(menu.getWindow().getDecorView()).contains("Study TV"));
        assertEquals("Study TV", gateway.sub(index).getJSONArray("GL").getJSONObject(0).getString("GNA"));
    }
}
