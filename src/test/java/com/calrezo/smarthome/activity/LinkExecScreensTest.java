/*
 * Robolectric tests for the screens that set one device's part in a linkage. Each test opens a
 * screen with Gateway.extras plus the shared "link" JSON and sets controls as a user would;
 * confirm() then taps the title's right button and parses the "execBean" result. The asserted
 * values show the encoding the screens produce: an untouched switch way or relay is
 * Integer.MAX_VALUE, an untouched way of the four-way light is -1, and a delay picked as minutes
 * and seconds comes back as total seconds. Two tests start from a saved "execBean" extra and check
 * that a confirm with no change keeps its fields. Others check the ring screen's round trip and a
 * refused save.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that set what a linkage does to one device: each returns the action under "execBean". */
@RunWith(RobolectricTestRunner.class)
public class LinkExecScreensTest {

    private static final String LINK = "{\"PL\":{\"2.1.1.3.0\":{\"EXL\":[]}}}";

    /**
     * The gateway-level screens pass null for sub; the device screens pass the sub-device they act
     * on.
     */
    private static <T extends Activity> T open(Class<T> screen, SubDevice sub) {
        return Gateway.open(screen, Gateway.extras(screen, sub).putExtra("link", LINK));
    }

    /**
     * Confirming must finish the screen with RESULT_OK. A refused save would fail here, so the
     * unknown-plug test taps the button itself instead.
     */
    private static ExecBean confirm(Activity screen) {
        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return UsefullUtill.getModelFromJSONStr(shadowOf(screen).getResultIntent().getStringExtra("execBean"), ExecBean.class);
    }

    /**
     * A depth-first walk of the view tree that collects every NumberPicker in child order. The
     * delay test relies on that order putting the minute wheel before the second wheel.
     */
    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void gatewayActionArmsItAtHomeAfterTheChosenDelay() throws Exception {
        Gateway.start();
        LinkDeviceExecActivity screen = open(LinkDeviceExecActivity.class, null);
        // The at-home choice is made first; the assertions later see it as action type 1 with SE
        // AT 2.
        Gateway.tap(screen, screen.getString(R.string.gateway_at_home));

        Gateway.tap(screen.findViewById(R.id.txt_link_exec_add_time_delay));
        // The delay picker is a dialog, so its wheels are found through its window's decor view.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> minuteAndSecond = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), minuteAndSecond);
        minuteAndSecond.get(0).setValue(2);
        minuteAndSecond.get(1).setValue(5);
        // OK is found by the platform's own ok string. Picking 2 and 5 gives a delay of 2 × 60 + 5
        // = 125, the value asserted below.
        Gateway.tap(Gateway.withText(picker.getWindow().getDecorView(), screen.getString(android.R.string.ok)));

        ExecBean exec = confirm(screen);
        assertEquals(1, exec.getType());
        assertEquals(2, exec.getSE().getAT());
        assertEquals(125, exec.getDelay());
    }

    @Test
    public void switchActionSetsTheChosenWay() throws Exception {
        Gateway.start();
        LinkOnOffExecActivity screen = open(LinkOnOffExecActivity.class, Gateway.sub(3));
        // Only the second way is set on. The first way, never touched, comes back as
        // Integer.MAX_VALUE rather than 0 or 1, and the device ID is the sub-device's index.
        Gateway.tap(screen.findViewById(R.id.cbx_second_switch_on));

        ExecBean exec = confirm(screen);
        assertEquals(Gateway.sub(3).getIndex(), exec.getDeviceId());
        assertEquals(Integer.MAX_VALUE, exec.getSE().getOnoff1());
        assertEquals(1, exec.getSE().getOnoff2());
    }

    @Test
    public void colourLightActionSwitchesItOff() throws Exception {
        Gateway.start();
        LinkRGBExecActivity screen = open(LinkRGBExecActivity.class, Gateway.sub(1));
        // The off choice is the view showing the rgb_off text; it comes back as onoff 0.
        Gateway.tap(screen, screen.getString(R.string.rgb_off));

        assertEquals(0, confirm(screen).getSE().getOnoff());
    }

    @Test
    public void aSavedColourLightOffActionKeepsItsDelay() throws Exception {
        Gateway.start();
        SubDevice light = Gateway.sub(1);
        // The saved action is JSON with TY, ZX set to the light's index, SE OF 0 and CT 30.
        // Confirming without touching anything must keep the off state and give getDelay() 30 from
        // CT.
        LinkRGBExecActivity screen = Gateway.open(LinkRGBExecActivity.class, Gateway.extras(LinkRGBExecActivity.class, light).putExtra("link", LINK)
                .putExtra("execBean", "{\"TY\":0,\"ZX\":" + light.getIndex() + ",\"SE\":{\"OF\":0},\"CT\":30}"));

        ExecBean exec = confirm(screen);
        assertEquals(0, exec.getSE().getOnoff());
        assertEquals(30, exec.getDelay());
    }

    @Test
    public void usbPlugActionSetsItsUsbSwitch() throws Exception {
        Gateway.start();
        LinkUSBPluginExecActivity screen = open(LinkUSBPluginExecActivity.class, Gateway.sub(67));
        // The USB row is tapped before its toggle. The toggle then sets the USB way to 1, while
        // the relay, never touched, stays Integer.MAX_VALUE.
        Gateway.tap(screen.findViewById(R.id.ll_usb_switch));
        Gateway.tap(screen.findViewById(R.id.toggle_usb_switch));

        ExecBean exec = confirm(screen);
        assertEquals(1, exec.getSE().getUsbonoff());
        assertEquals(Integer.MAX_VALUE, exec.getSE().getRelayonoff());
    }

    @Test
    public void usbPlugActionForAnUnknownPlugIsRefusedWithTheSyncError() throws Exception {
        Gateway.start();
        // Appending FFFF to the gateway's MAC gives a zigbee MAC that no sub-device has. Confirm
        // is tapped directly because the screen must stay open with the sync_data_error toast
        // instead of returning an action.
        LinkUSBPluginExecActivity screen = Gateway.open(LinkUSBPluginExecActivity.class, Gateway.extras(LinkUSBPluginExecActivity.class, null)
                .putExtra("link", LINK).putExtra("is-sub", true).putExtra("zigbee-mac", Gateway.MAC + "FFFF"));
        Gateway.tap(screen.findViewById(R.id.ll_usb_switch));
        Gateway.tap(screen.findViewById(R.id.toggle_usb_switch));
        Gateway.tap(screen.findViewById(R.id.title_tv_Right));

        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.sync_data_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void curtainActionClosesIt() throws Exception {
        // Gateway.start is given 69 here, and 10 in the four-way test, the same numbers those
        // tests then pass to Gateway.sub.
        Gateway.start(69);
        LinkCurtainControllerExecActivity screen = open(LinkCurtainControllerExecActivity.class, Gateway.sub(69));
        Gateway.tap(screen, screen.getString(R.string.curtain_controller_exec_status_close));

        assertEquals(0, confirm(screen).getSE().getOnoff());
    }

    @Test
    public void fourWayLightActionSetsTheFirstWay() throws Exception {
        Gateway.start(10);
        LinkFourLightControlExeActivity screen = open(LinkFourLightControlExeActivity.class, Gateway.sub(10));
        // One tap of the toggle sets the first way on. The other three ways stay -1, so the list
        // prints as [1, -1, -1, -1].
        Gateway.tap(screen.findViewById(R.id.toggle_light_control));

        assertEquals("[1, -1, -1, -1]", confirm(screen).getSE().getOFL().toString());
    }

    @Test
    public void colourTemperatureLightActionSwitchesItOn() throws Exception {
        Gateway.start();
        LinkColorTempLightControlExecActivity screen = open(LinkColorTempLightControlExecActivity.class, Gateway.sub(11));
        Gateway.tap(screen.findViewById(R.id.toggle_light_control));

        assertEquals(1, confirm(screen).getSE().getOnoff());
    }

    @Test
    public void gatewaySettingsActionCarriesTheRingPickedOnTheRingScreen() throws Exception {
        Gateway.start();
        LinkGatewayExecActivity screen = open(LinkGatewayExecActivity.class, null);
        // The ring row starts LinkGwRingExecActivity. receiveResult plays back its RESULT_OK reply
        // with ring 3 before the alarm-off checkbox sets AT 0.
        Gateway.tap(screen.findViewById(R.id.container_select_ring));
        Intent rings = shadowOf(screen).getNextStartedActivity();
        assertEquals(LinkGwRingExecActivity.class.getName(), rings.getComponent().getClassName());
        shadowOf(screen).receiveResult(rings, Activity.RESULT_OK, new Intent().putExtra("selectedRingNum", 3));
        Gateway.tap(screen.findViewById(R.id.cbx_gateway_dis_alarm));

        ExecBean exec = confirm(screen);
        assertEquals(0, exec.getSE().getAT());
        assertEquals(3, exec.getSE().getAU());
    }

    @Test
    public void aSavedGatewayActionWithARingButNoAlarmModeKeepsItsRingAndDelay() throws Exception {
        Gateway.start();
        // The saved action has ring AU 3 and CT 30 but no AT; confirming it unchanged must keep
        // both the ring and the delay.
        LinkGatewayExecActivity screen = Gateway.open(LinkGatewayExecActivity.class, Gateway.extras(LinkGatewayExecActivity.class, null)
                .putExtra("link", LINK).putExtra("execBean", "{\"TY\":1,\"SE\":{\"AU\":3},\"CT\":30}"));

        ExecBean exec = confirm(screen);
        assertEquals(3, exec.getSE().getAU());
        assertEquals(30, exec.getDelay());
    }

    @Test
    public void aRingTappedIsPlayedByTheGatewayAndHandedBack() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        // how many rings the gateway has: nothing in the app sets it yet (see the report)
        DeviceManage.getInstance().getDevice(Gateway.MAC).setRingNumber(5);
        // With five rings set, each row's text is the txt_link_ring string followed by its number,
        // so ring 2 is found by that string plus 2.
        LinkGwRingExecActivity screen = Gateway.open(LinkGwRingExecActivity.class, Gateway.extras(LinkGwRingExecActivity.class, null));
        Gateway.tap(screen, screen.getString(R.string.txt_link_ring) + 2);
        Gateway.settle();
        // Tapping a ring reaches the gateway: after settle(), its "2.1.1.255.0.1" value holds BL
        // 2.
        assertEquals(2, ((JSONObject) gateway.get("2.1.1.255.0.1")).getInt("BL"));

        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        // Confirming hands the tapped ring back as the "selectedRingNum" int extra, the same extra
        // the gateway settings test feeds back.
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("selectedRingNum", 0));
    }
}
