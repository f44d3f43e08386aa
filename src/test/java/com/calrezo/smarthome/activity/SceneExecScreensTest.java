/*
 * Checks the screens that build one scene action. LaunchConditionActivity lists the gateway's
 * devices, starts the action screen for the device that is tapped, and passes that screen's result
 * on as its own. Each device-specific screen turns taps into an ExecListBean, returned as JSON
 * under "exec". Every screen here is opened with the same scene JSON, whose EXL list is empty.
 * confirm is the shared ending: it taps the title bar's right button, requires RESULT_OK and a
 * finished screen, and parses the action.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that set what a scene does to one device: each returns the action under "exec". */
@RunWith(RobolectricTestRunner.class)
public class SceneExecScreensTest {

    private static <T extends Activity> T open(Class<T> screen, SubDevice sub) {
        // Adds the scene JSON to the extras Gateway.extras builds for the screen and device. Its
        // PL entry holds an empty EXL list.
        return Gateway.open(screen, Gateway.extras(screen, sub).putExtra("scene", "{\"PL\":{\"2.1.1.2.0\":{\"EXL\":[]}}}"));
    }

    /**
     * If the "exec" text were malformed, getModelFromJSONStr would return null, as
     * UsefullUtillTest shows, and the caller's first getter would fail.
     */
    private static ExecListBean confirm(Activity screen) {
        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return UsefullUtill.getModelFromJSONStr(shadowOf(screen).getResultIntent().getStringExtra("exec"), ExecListBean.class);
    }

    @Test
    public void theTappedDeviceOpensItsActionScreenWhoseActionIsHandedBack() throws Exception {
        Gateway.start();
        SubDevice light = Gateway.sub(1);
        LaunchConditionActivity screen = open(LaunchConditionActivity.class, null);

        Gateway.tap(screen, light.getDeviceName());
        Intent next = shadowOf(screen).getNextStartedActivity();
        // For sub 1 the tap starts RGBExecActivity, and the zigbee mac carried with it identifies
        // which device the action is for.
        assertEquals(RGBExecActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(light.getZigbeeMac(), next.getStringExtra("zigbee-mac"));

        Intent action = new Intent().putExtra("exec", "{\"TY\":0,\"ZX\":4}");
        // The condition screen finishes and returns the exact "exec" string it was given, without
        // re-serialising it.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, action);
        assertTrue(screen.isFinishing());
        assertEquals("{\"TY\":0,\"ZX\":4}", shadowOf(screen).getResultIntent().getStringExtra("exec"));
    }

    @Test
    public void searchKeepsTheDevicesWhoseNameHoldsTheText() throws Exception {
        Gateway.start();
        LaunchConditionActivity screen = open(LaunchConditionActivity.class, null);
        RecyclerView devices = screen.findViewById(R.id.recycler_intelligent_devices);
        // Before filtering, the list has one row more than the gateway's exec devices. After a
        // search for sub 2's full name, a single row is left.
        assertEquals(1 + SubDeviceManage.getInstance().getExecDevices(Gateway.MAC).size(), devices.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.edit_device_search)).setText(Gateway.sub(2).getDeviceName());
        Gateway.idle();
        // The view is looked up again after the search, so the count reads whichever RecyclerView
        // the screen holds then.
        devices = screen.findViewById(R.id.recycler_intelligent_devices);
        assertEquals(1, devices.getAdapter().getItemCount());
    }

    @Test
    public void switchActionSetsTheChosenWays() throws Exception {
        Gateway.start();
        OnOffExecActivity screen = open(OnOffExecActivity.class, Gateway.sub(3));
        Gateway.tap(screen.findViewById(R.id.cbx_first_switch_on));
        Gateway.tap(screen.findViewById(R.id.cbx_second_switch_off));

        ExecListBean exec = confirm(screen);
        assertEquals(Gateway.sub(3).getIndex(), exec.getDeviceId());
        assertEquals(1, exec.getSE().getOnoff1());
        assertEquals(0, exec.getSE().getOnoff2());
        // Way three is never touched and comes back as Integer.MAX_VALUE rather than 0 or 1, while
        // ways one and two carry the taps.
        assertEquals(Integer.MAX_VALUE, exec.getSE().getOnoff3());
    }

    @Test
    public void gatewayActionSetsItsAlarmModeAndLight() throws Exception {
        Gateway.start();
        GatewayExecActivity screen = open(GatewayExecActivity.class, null);
        Gateway.tap(screen.findViewById(R.id.cbx_gateway_out_alarm));
        Gateway.tap(screen.findViewById(R.id.toggle_gateway_light_on_off));

        ExecListBean exec = confirm(screen);
        // The gateway action has type 1, whereas the light action below has type 0 and carries the
        // sub-device's index as its device id.
        assertEquals(1, exec.getType());
        assertEquals(1, exec.getSE().getAT());
        assertEquals(1, exec.getSE().getLO());
    }

    @Test
    public void lightActionIsThePickedOneAndNoneIsRefused() throws Exception {
        Gateway.start();
        DeviceExecActivity screen = open(DeviceExecActivity.class, Gateway.sub(2));
        // Confirming before any choice is made is refused with a toast, and the screen stays open.
        // That makes the confirm below the first tap that is accepted.
        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        assertEquals(screen.getString(R.string.toast_do_not_set_operation), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        Gateway.tap(screen, screen.getString(R.string.devicecommon_Power_on));
        ExecListBean exec = confirm(screen);
        assertEquals(0, exec.getType());
        assertEquals(Gateway.sub(2).getIndex(), exec.getDeviceId());
        assertEquals(1, exec.getSE().getOnoff1());
    }

    @Test
    public void colourLightActionSwitchesItOn() throws Exception {
        Gateway.start();
        RGBExecActivity screen = open(RGBExecActivity.class, Gateway.sub(1));
        Gateway.tap(screen, screen.getString(R.string.rgb_on));

        assertEquals(1, confirm(screen).getSE().getOnoff());
    }

    @Test
    public void usbPlugActionSetsThePowerSwitch() throws Exception {
        Gateway.start();
        USBPluginExecActivity screen = open(USBPluginExecActivity.class, Gateway.sub(67));
        // The power row is tapped before its toggle. The USB switch is never touched, so it comes
        // back as Integer.MAX_VALUE.
        Gateway.tap(screen.findViewById(R.id.ll_power_switch));
        Gateway.tap(screen.findViewById(R.id.toggle_power_switch));

        ExecListBean exec = confirm(screen);
        assertEquals(1, exec.getSE().getRelayonoff());
        assertEquals(Integer.MAX_VALUE, exec.getSE().getUsbonoff());
    }

    @Test
    public void colourTemperatureLightActionSwitchesItOn() throws Exception {
        Gateway.start();
        ColorTempLightControlExecActivity screen = open(ColorTempLightControlExecActivity.class, Gateway.sub(11));
        Gateway.tap(screen.findViewById(R.id.toggle_light_control));

        assertEquals(1, confirm(screen).getSE().getOnoff());
    }

    @Test
    public void curtainActionOpensIt() throws Exception {
        Gateway.start(69);
        CurtainControllerExecActivity screen = open(CurtainControllerExecActivity.class, Gateway.sub(69));
        Gateway.tap(screen, screen.getString(R.string.curtain_controller_exec_status_open));

        assertEquals(1, confirm(screen).getSE().getOnoff());
    }

    @Test
    public void fourWayLightActionSetsTheFirstWay() throws Exception {
        Gateway.start(10);
        FourLightControlExecActivity screen = open(FourLightControlExecActivity.class, Gateway.sub(10));
        Gateway.tap(screen.findViewById(R.id.toggle_light_control));

        // Only the first of the four ways is set to 1. The untouched ways come back as -1 here,
        // not as the Integer.MAX_VALUE that the switch and USB screens use.
        assertEquals("[1, -1, -1, -1]", confirm(screen).getSE().getOFL().toString());
    }
}
