/*
 * Robolectric tests for LinkManaActivity, the screen that names a linkage, gets its condition,
 * checks and actions from screens it starts, and saves or deletes the linkage on the gateway. A
 * device is picked from an AlertDialog of device names. The screen it starts is answered with
 * receiveResult, carrying JSON built by ConListBeanUtils, ExecBeanUtil or a literal, so those
 * screens are never run. What the gateway keeps is checked both in LinkManage and by asking the
 * SimulatedGateway through keptLinks. One test also goes through GwActivity's automation tab and
 * the query it makes when it resumes.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.ConListBeanUtils;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.gateway.GwActivity;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkManaActivityTest {

    /**
     * Asks the gateway for its linkages with a getOID request on "2.1.1.3.0" and returns its
     * answer. The tests read a one-element answer as no linkage kept; with one linkage saved, the
     * second element holds it.
     */
    private static List<String> keptLinks(SimulatedGateway gateway) {
        return gateway.answer(CalrezoCom.getOID(1, 1, Collections.singletonList("2.1.1.3.0")));
    }

    /** Picks the device named name in the device dialog and returns the screen it opens. */
    private static Intent pick(LinkManaActivity screen, String name) {
        // The dialog's items are device names. indexOf gives -1 when the name is missing, so the
        // name must be one of them.
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(name));
        Gateway.idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aLinkageMadeOnTheScreenIsKeptByTheGateway() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        SubDevice door = Gateway.sub(17);
        SubDevice light = Gateway.sub(2);
        LinkManaActivity screen = Gateway.open(LinkManaActivity.class, Gateway.extras(LinkManaActivity.class, null));
        ((EditText) screen.findViewById(R.id.edit_link_name)).setText("Door light");

        Gateway.tap(screen.findViewById(R.id.txt_link_condition));
        Intent condition = pick(screen, door.getDeviceName());
        assertEquals(LinkDeviceConditionActivity.class.getName(), condition.getComponent().getClassName());
        // The condition screen is told its role through "mode" and the device through its zigbee
        // MAC; the check flow passes "check" in the same extra.
        assertEquals("condition", condition.getStringExtra("mode"));
        assertEquals(door.getZigbeeMac(), condition.getStringExtra("zigbee-mac"));
        // The condition comes back as "conListBean" JSON for the door's index with value 1, in the
        // form the condition screen returns it.
        shadowOf(screen).receiveResult(condition, Activity.RESULT_OK, new Intent().putExtra("conListBean",
                UsefullUtill.getJSONStr(ConListBeanUtils.setDoorsAndPirConList(door.getIndex(), 1))));

        Gateway.tap(screen.findViewById(R.id.txt_link_add_exec));
        Intent exec = shadowOf(screen).getNextStartedActivity();
        assertEquals(LinkExecAddActivity.class.getName(), exec.getComponent().getClassName());
        // The action comes back as "execBean" JSON from ExecBeanUtil.setOnOffState for the light;
        // each accepted action adds one row to ll_link_execs.
        shadowOf(screen).receiveResult(exec, Activity.RESULT_OK, new Intent().putExtra("execBean",
                UsefullUtill.getJSONStr(ExecBeanUtil.setOnOffState(light.getIndex(), 0, true))));
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.ll_link_execs)).getChildCount());

        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        // settle() lets the save reach the gateway and its reply come back before LinkManage and
        // the screen's result are checked.
        Gateway.settle();

        // The saved linkage is looked up under the gateway's MAC. Its name, condition device and
        // first action device must be the ones set above.
        Link kept = LinkManage.getInstance().findAllLink(Gateway.MAC).get(0);
        assertEquals("Door light", kept.getPL().getOID().getName());
        assertEquals(door.getIndex(), kept.getPL().getOID().getConList().getDeviceid());
        assertEquals(light.getIndex(), kept.getPL().getOID().getExecList().get(0).getDeviceId());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(keptLinks(gateway).get(1).contains("Door light"));
    }

    @Test
    public void aLinkageSavedFromTheGatewaysAutomationTabIsListedThere() throws Exception {
        Gateway.start();
        SubDevice door = Gateway.sub(17);
        SubDevice light = Gateway.sub(2);
        // GwActivity is set up and its automation tab chosen; its left title image then starts
        // LinkManaActivity, and that Intent is used to open the editor.
        ActivityController<GwActivity> gw = Robolectric.buildActivity(GwActivity.class, Gateway.extras(GwActivity.class, null)).setup();
        Gateway.tap(gw.get().findViewById(R.id.rbt_gw_automation));
        Gateway.tap(gw.get().findViewById(R.id.image_Left));
        // Pausing GwActivity here lets resume() below run the tab's query, as when coming back
        // from the editor.
        gw.pause();
        LinkManaActivity screen = Gateway.open(LinkManaActivity.class, shadowOf(gw.get()).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.edit_link_name)).setText("Door light");
        Gateway.tap(screen.findViewById(R.id.txt_link_condition));
        shadowOf(screen).receiveResult(pick(screen, door.getDeviceName()), Activity.RESULT_OK, new Intent().putExtra("conListBean",
                UsefullUtill.getJSONStr(ConListBeanUtils.setDoorsAndPirConList(door.getIndex(), 1))));
        Gateway.tap(screen.findViewById(R.id.txt_link_add_exec));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("execBean",
                UsefullUtill.getJSONStr(ExecBeanUtil.setOnOffState(light.getIndex(), 0, true))));
        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        Gateway.settle();
        // the app forgets it: the gateway's answer to the tab's query on resume brings it back
        LinkManage.getInstance().removeLink(Gateway.MAC, LinkManage.getInstance().findAllLink(Gateway.MAC).get(0).getPL().getOID().getLinkID());

        // At this point only the gateway still has the linkage, so one entry in LinkManage and the
        // row in recycler_link show that the resume query fetched it.
        gw.resume();
        Gateway.settle();
        assertEquals(1, LinkManage.getInstance().findAllLink(Gateway.MAC).size());
        assertNotNull(Gateway.withText(gw.get().findViewById(R.id.recycler_link), "Door light"));
    }

    @Test
    public void aCheckIsAddedFromACheckDeviceAndRemovedAgain() throws Exception {
        Gateway.start();
        SubDevice door = Gateway.sub(17);
        LinkManaActivity screen = Gateway.open(LinkManaActivity.class, Gateway.extras(LinkManaActivity.class, null));

        Gateway.tap(screen.findViewById(R.id.txt_link_add_check));
        // Only the door sub-device is offered for a check, so the dialog has one item.
        assertEquals(1, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        Intent check = pick(screen, door.getDeviceName());
        assertEquals("check", check.getStringExtra("mode"));
        // A check comes back as "checkListBean" JSON naming the door by ZX. It adds one row to
        // ll_link_checks, and that row's delete image removes it again.
        shadowOf(screen).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("checkListBean",
                "{\"ZX\":" + door.getIndex() + ",\"TY\":0,\"SS\":{\"OF\":0}}"));
        LinearLayout checks = screen.findViewById(R.id.ll_link_checks);
        assertEquals(1, checks.getChildCount());

        Gateway.tap(checks.getChildAt(0).findViewById(R.id.img_row_delete));
        assertEquals(0, checks.getChildCount());
    }

    @Test
    public void aKeptLinkageIsDeletedFromTheGateway() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        // A linkage named Old is put on the gateway with a CID 30011 request. Its answer is both
        // added to LinkManage and passed as the "link" extra, so the screen opens on that linkage
        // with its name filled in.
        String kept = gateway.answer("{\"SN\":9,\"CID\":30011,\"PL\":{\"2.1.1.3.0\":{\"NA\":\"Old\",\"EB\":1,\"EXL\":[]}}}").get(0);
        LinkManage.getInstance().addLink(Gateway.MAC, UsefullUtill.getModelFromJSONStr(kept, Link.class));
        LinkManaActivity screen = Gateway.open(LinkManaActivity.class,
                Gateway.extras(LinkManaActivity.class, null).putExtra("link", kept));
        assertEquals("Old", ((EditText) screen.findViewById(R.id.edit_link_name)).getText().toString());

        // Deleting must remove the linkage from LinkManage and from the gateway, whose answer
        // drops back to one element, and must finish the screen.
        Gateway.tap(screen.findViewById(R.id.txt_link_delete));
        Gateway.settle();

        assertTrue(LinkManage.getInstance().findAllLink(Gateway.MAC).isEmpty());
        assertEquals(1, keptLinks(gateway).size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveNeedsANameAConditionAndAnAction() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        LinkManaActivity screen = Gateway.open(LinkManaActivity.class, Gateway.extras(LinkManaActivity.class, null));
        // An empty name is refused first. With a name but no condition, the next refusal asks for
        // a condition and the screen stays open.
        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        assertEquals(screen.getString(R.string.link_mana_name_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_link_name)).setText("Nothing");
        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        assertEquals(screen.getString(R.string.link_mana_choose_condition), ShadowToast.getTextOfLatestToast());
        // settle() gives any request time to arrive, so a one-element answer shows that nothing
        // was saved on the gateway.
        Gateway.settle();
        assertEquals(1, keptLinks(gateway).size());
        assertFalse(screen.isFinishing());
    }
}
