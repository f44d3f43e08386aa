/*
 * Tests the screens that set one sub-device state for a linkage, opened as a caller would open
 * them. Each test starts the gateway, some with extra sub-device types, and opens a screen for one
 * sub-device with a minimal linkage and a mode. It then taps a state and confirms through the
 * right-hand title button, and reads back the condition or check from the result intent. One test
 * instead fills the app's linkages with a rule that already sets a state, and checks that the
 * state cannot be chosen here.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.CheckListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ConListBean;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that set the state of a device a linkage starts on ("condition") or checks ("check"). */
@RunWith(RobolectricTestRunner.class)
public class LinkConditionScreensTest {

    /**
     * The minimal linkage handed to each screen: its "EXL" list is empty, so no existing action
     * limits the choices, unlike the test that adds one.
     */
    private static final String LINK = "{\"PL\":{\"2.1.1.3.0\":{\"EXL\":[]}}}";

    private static <T extends Activity> T open(Class<T> screen, SubDevice sub, String mode) {
        return Gateway.open(screen, Gateway.extras(screen, sub).putExtra("link", LINK).putExtra("mode", mode));
    }

    /**
     * Confirming must finish the screen with RESULT_OK, and the returned intent carries the choice
     * as JSON, under "conListBean" in condition mode or "checkListBean" in check mode.
     */
    private static Intent confirm(Activity screen) {
        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void aDoorOpeningStartsTheLinkage() throws Exception {
        Gateway.start();
        SubDevice door = Gateway.sub(17);
        LinkDeviceConditionActivity screen = open(LinkDeviceConditionActivity.class, door, "condition");
        Gateway.tap(screen, screen.getString(R.string.Open));

        // The parsed condition names the sub-device by its index and holds the tapped state in its
        // OF field.
        ConListBean condition = UsefullUtill.getModelFromJSONStr(confirm(screen).getStringExtra("conListBean"), ConListBean.class);
        assertEquals(door.getIndex(), condition.getDeviceid());
        assertEquals(1, condition.getSS().getOF());
    }

    @Test
    public void aLightStateALinkageSetsCannotAlsoStartOne() throws Exception {
        Gateway.start();
        SubDevice light = Gateway.sub(2);
        // The added linkage has one action on the light's index, given under "ZX" with "OF1" set
        // to 1, so the screen has to block that same state as a condition.
        LinkManage.getInstance().addLink(Gateway.MAC, UsefullUtill.getModelFromJSONStr("{\"PL\":{\"2.1.1.3.0\":{\"LD\":1,\"EXL\":[{\"TY\":0,\"ZX\":"
                + light.getIndex() + ",\"SE\":{\"OF1\":1}}]}}}", Link.class));
        LinkDeviceConditionActivity screen = open(LinkDeviceConditionActivity.class, light, "condition");

        assertFalse(Gateway.withText(screen.getWindow().getDecorView(), screen.getString(R.string.devicecommon_Power_on)).isEnabled());
        assertTrue(Gateway.withText(screen.getWindow().getDecorView(), screen.getString(R.string.devicecommon_Power_off)).isEnabled());
    }

    @Test
    public void humidityAboveALimitStartsTheLinkage() throws Exception {
        Gateway.start(26);
        LinkTempHumConditionActivity screen = open(LinkTempHumConditionActivity.class, Gateway.sub(26), "condition");
        // Tapping the upper-limit row opens a picker, and pressing OK without changing it accepts
        // its default, which comes back as HY "99" with CD 3.
        Gateway.tap(screen.findViewById(R.id.ll_hum_check_up));
        Dialog picker = ShadowDialog.getLatestDialog();
        Gateway.tap(Gateway.withText(picker.getWindow().getDecorView(), screen.getString(android.R.string.ok)));

        ConListBean condition = UsefullUtill.getModelFromJSONStr(confirm(screen).getStringExtra("conListBean"), ConListBean.class);
        assertEquals(3, condition.getCD());
        assertEquals("99", condition.getSS().getHY());
    }

    @Test
    public void someonePresentIsCheckedOnAnOccupancySensor() throws Exception {
        Gateway.start(29);
        // In "check" mode the result is a CheckListBean, whose device id comes from getDeviceId
        // rather than a condition's getDeviceid.
        LinkOccupancySensorActivity screen = open(LinkOccupancySensorActivity.class, Gateway.sub(29), "check");
        Gateway.tap(screen.findViewById(R.id.txt_occupancy_state1));

        CheckListBean check = UsefullUtill.getModelFromJSONStr(confirm(screen).getStringExtra("checkListBean"), CheckListBean.class);
        assertEquals(Gateway.sub(29).getIndex(), check.getDeviceId());
        assertEquals(1, check.getSS().getOF());
    }
}
