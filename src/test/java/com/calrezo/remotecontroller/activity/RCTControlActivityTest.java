/*
 * Exercises the remote-control screen against a simulated IR controller. It covers matching a
 * brand's code sets one by one and saving the chosen set, and pressing keys on saved TV,
 * list-style, air-conditioner and custom remotes. It also covers handing an air conditioner's
 * timer to the controller, learning a new custom key, and picking a code for a link instead of
 * sending it. Saved remotes go into the local device cache through savedRemote, which then opens
 * the screen in control mode. Each test reads what the controller holds under 2.1.1.255.3.2
 * through sentCode and polls it with waitFor.
 */
package com.calrezo.remotecontroller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.devicecommon.TimerActivity;
import com.calrezo.cloud.RemotebleStandIn;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.modle.RcDevice;
import com.calrezo.remotecontroller.modle.SupportedKey;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import io.xlink.wifi.sdk.sim.SimulatedDevice;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.calrezo.remotecontroller.IrRemotes.MAC;
import static com.calrezo.remotecontroller.IrRemotes.click;
import static com.calrezo.remotecontroller.IrRemotes.cloudRemotes;
import static com.calrezo.remotecontroller.IrRemotes.controller;
import static com.calrezo.remotecontroller.IrRemotes.enterName;
import static com.calrezo.remotecontroller.IrRemotes.extras;
import static com.calrezo.remotecontroller.IrRemotes.press;
import static com.calrezo.remotecontroller.IrRemotes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RCTControlActivityTest {

    /**
     * Returns the code field of the value the simulated controller holds under 2.1.1.255.3.2, or
     * an empty string when no JSON object is held there, so waiting on it before any send simply
     * keeps polling.
     */
    private static String sentCode(SimulatedDevice ir) {
        Object sent = ir.get("2.1.1.255.3.2");
        return sent instanceof JSONObject ? ((JSONObject) sent).optString("code") : "";
    }

    /**
     * Reads the title bar text, where the matching screen shows its position, such as (1/2).
     */
    private static String title(RCTControlActivity screen) {
        return ((TextView) screen.findViewById(R.id.title_bar_title)).getText().toString();
    }

    @Test
    public void matchingTriesTheCodeSetsAndKeepsTheOneChosen() throws Exception {
        SimulatedDevice ir = controller();
        Bundle bundle = extras();
        bundle.putString("Region", "GLOBAL");
        bundle.putString("rctype", "1");
        bundle.putString("name", "TV");
        bundle.putString("brandId", "2001");
        RCTControlActivity screen = Robolectric.buildActivity(RCTControlActivity.class, new Intent().putExtras(bundle)).setup().get();
        // A title ending in (1/2) means the brand has two code sets to try; the list must also be
        // filled before a key press can pick from it.
        waitFor(() -> title(screen).endsWith("(1/2)") && !screen.codeListBandFullList.isEmpty());
        // Waits until the supported-key table knows VOL+, so the volume button has a key to map
        // to.
        waitFor(() -> com.calrezo.remotecontroller.manage.SupportedKeyManage.getInstance().getSupportedKey7("VOL+") != null);

        press(screen.findViewById(R.id.btn_voice_up));
        // The first set, 120011, is tried with key 3, the same id the saved-remote test gives
        // VOL+.
        waitFor(() -> RemotebleStandIn.irCode("120011", "3").equals(sentCode(ir)));
        // the code worked: on to the next code set from the dialog, then keep it
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Choosing next in the dialog moves on to the second code set, shown as (2/2).
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.remotecontroller_The_next)));
        waitFor(() -> title(screen).endsWith("(2/2)"));
        // The title's right button saves the current set under the name typed into the naming
        // dialog.
        screen.findViewById(R.id.title_tv_Right).performClick();
        enterName("Living TV");

        // isControl turning true is taken as the sign that saving finished and the screen switched
        // to control.
        waitFor(() -> screen.isControl);
        JSONObject kept = null;
        JSONArray remotes = cloudRemotes();
        for (int i = 0; i < remotes.length(); i++) {
            // If several cloud remotes were named Living TV, the last one found is kept.
            if ("Living TV".equals(remotes.getJSONObject(i).optString("name"))) {
                kept = remotes.getJSONObject(i);
            }
        }
        // The second set, 120012, is the one kept, and its VOL+ code appears inside the stored
        // irData.
        assertEquals("120012", kept.getString("codeNum"));
        assertTrue(kept.getString("irData").contains(RemotebleStandIn.irCode("120012", "3")));
    }

    /**
     * Stores a remote of the given type in the local cache under objectId remote<type> (for
     * example remote1 for type 1), with the keys serialized to JSON as its irData. It then opens
     * the screen in control mode for that remote through the Control, rctype and objID extras.
     */
    private static RCTControlActivity savedRemote(int type, SupportedKey... keys) {
        RcDevice remote = new RcDevice();
        remote.setDeviceMac(MAC);
        remote.setObjectId("remote" + type);
        remote.setType(type);
        remote.setName("Saved");
        remote.setIrData(Convert.toJson(Arrays.asList(keys)));
        RcDeviceManage.getInstance().addRcDeviceNoSync(remote);
        Bundle bundle = extras();
        bundle.putBoolean("Control", true);
        bundle.putString("rctype", "" + type);
        bundle.putString("objID", "remote" + type);
        return Robolectric.buildActivity(RCTControlActivity.class, new Intent().putExtras(bundle)).setup().get();
    }

    @Test
    public void aSavedRemoteSendsTheKeysCodeAndSaysWhenAKeyHasNone() throws Exception {
        SimulatedDevice ir = controller();
        SupportedKey up = new SupportedKey("3", "VOL+");
        up.setIrData("C0DE0003");
        // Only VOL+ has a code; VOL- has none, which is the case the second press covers.
        RCTControlActivity screen = savedRemote(1, up, new SupportedKey("4", "VOL-"));

        press(screen.findViewById(R.id.btn_voice_up));
        waitFor(() -> "C0DE0003".equals(sentCode(ir)));
        // OD carries the remote's objectId, remote1.
        assertEquals("remote1", ((JSONObject) ir.get("2.1.1.255.3.2")).getString("OD"));

        press(screen.findViewById(R.id.btn_voice_down));
        // A key with no code only shows the not_function toast.
        waitFor(() -> screen.getString(R.string.not_function).equals(ShadowToast.getTextOfLatestToast()));
        // The held code is still VOL+'s, so nothing new was sent for VOL-.
        assertEquals("C0DE0003", sentCode(ir));
    }

    @Test
    public void aKeyPressedAfterPowerIsNotSentAsPower() throws Exception {
        SimulatedDevice ir = controller();
        SupportedKey power = new SupportedKey("1", "POWER"), mute = new SupportedKey("2", "MUTE");
        power.setIrData("C0DE-POWER");
        mute.setIrData("C0DE-MUTE");
        // Type 12 lists its keys in currency_RecyclerView in the order given: POWER at position 0
        // and MUTE at position 1.
        RCTControlActivity screen = savedRemote(12, power, mute);
        FamiliarRefreshRecyclerView keys = screen.findViewById(R.id.currency_RecyclerView);
        // Waits until both rows are laid out before tapping them.
        waitFor(() -> keys.getFamiliarRecyclerView().findViewHolderForAdapterPosition(1) != null);

        press(keys.getFamiliarRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> "C0DE-POWER".equals(sentCode(ir)));
        assertEquals(1, ((JSONObject) ir.get("2.1.1.255.3.2")).getInt("OF"));
        press(keys.getFamiliarRecyclerView().findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> "C0DE-MUTE".equals(sentCode(ir)));
        // After POWER the sent OF was 1, and after MUTE it is 2, so the second press is not
        // reported the way the power key was.
        assertEquals(2, ((JSONObject) ir.get("2.1.1.255.3.2")).getInt("OF"));
    }

    @Test
    public void anAirConditionerSendsTheCodeOfTheWholeState() throws Exception {
        SimulatedDevice ir = controller();
        SupportedKey on = state("1", "ON"), off = state("2", "OFF");
        // Type 0 is the air-conditioner layout; the two keys differ only in stPower, so the key
        // chosen depends on that alone.
        RCTControlActivity screen = savedRemote(0, on, off);

        press(screen.findViewById(R.id.ll_power));
        waitFor(() -> "CODE-OFF".equals(sentCode(ir)));
        // Pressing power sends the code of the key whose stPower is OFF, and the sent OF is 0.
        assertEquals(0, ((JSONObject) ir.get("2.1.1.255.3.2")).getInt("OF"));
    }

    @Test
    public void anAirConditionerThatNeverSwingsSendsItsCodes() throws Exception {
        SimulatedDevice ir = controller();
        SupportedKey on = state("1", "ON"), off = state("2", "OFF");
        // With swing OFF in both keys the code set never swings, and the power key must still find
        // a matching state.
        on.setStSwing("OFF");
        off.setStSwing("OFF");
        RCTControlActivity screen = savedRemote(0, on, off);

        press(screen.findViewById(R.id.ll_power));
        waitFor(() -> "CODE-OFF".equals(sentCode(ir)));
    }

    /**
     * The key that sets the air conditioner to power, cooling at 25 degrees, fan auto, swinging
     * (a code set that lists only swing on always swings).
     */
    private static SupportedKey state(String key, String power) {
        SupportedKey k = new SupportedKey();
        k.setKey(key);
        k.setAC(true);
        k.setStPower(power);
        k.setStMode("COOL");
        k.setStTemp("25");
        k.setStFan("AUTO");
        k.setStSwing("ON");
        // The code names the power state, so a test can tell which key was sent: CODE-ON or
        // CODE-OFF.
        k.setIrData("CODE-" + power);
        return k;
    }

    @Test
    public void anAirConditionersTimerIsKeptByTheController() throws Exception {
        SimulatedDevice ir = controller();
        RCTControlActivity screen = savedRemote(0, state("1", "ON"), state("2", "OFF"));
        // The timing button starts TimerActivity for a result rather than setting the time itself.
        press(screen.findViewById(R.id.ll_timing));
        ShadowActivity.IntentForResult timer = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TimerActivity.class.getName(), timer.intent.getComponent().getClassName());

        // The timer's answer gives weekFalg, the start hour and minute, and the end hour; no end
        // minute is given.
        Intent times = new Intent().putExtra("weekFalg", 127).putExtra("startH", 7).putExtra("startM", 30).putExtra("endH", 8);
        shadowOf(screen).receiveResult(timer.intent, Activity.RESULT_OK, times);
        // The timer lands under an entry named after the remote's objectId, remote0.
        waitFor(() -> ir.get("2.1.1.255.3.30.remote0") != null);
        JSONObject kept = (JSONObject) ir.get("2.1.1.255.3.30.remote0");
        // CODES is the ON key's code, and TS is [0,0,7,30], with start hour 7 and minute 30 as its
        // last two values.
        assertEquals("CODE-ON", kept.getString("CODES"));
        assertEquals(new JSONArray("[0,0,7,30]").toString(), kept.getJSONArray("TS").toString());
    }

    @Test
    public void aCustomRemoteSendsItsLearnedKeysAndLearnsNewOnes() throws Exception {
        SimulatedDevice ir = controller();
        SupportedKey warm = new SupportedKey("Warm", "Warm");
        warm.setIrData("C0DE-WARM");
        // Type 99 is the custom layout; Warm has a learned code and UP has none.
        RCTControlActivity screen = savedRemote(99, warm, new SupportedKey("UP", "UP"));
        FamiliarRefreshRecyclerView keys = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> keys.getFamiliarRecyclerView().findViewHolderForAdapterPosition(1) != null);
        // mRecyclerView shows the keys in stored order, and each row's view is the label TextView.
        assertEquals("UP", ((TextView) keys.getFamiliarRecyclerView().findViewHolderForAdapterPosition(1).itemView).getText().toString());

        press(keys.getFamiliarRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> "C0DE-WARM".equals(sentCode(ir)));

        // Adding a key asks for a name first, then starts RCStudyActivity with that name under the
        // name extra.
        press(screen.findViewById(R.id.irButtonCustomRelative));
        enterName("Cool");
        Intent learn = shadowOf(screen).getNextStartedActivity();
        assertEquals(RCStudyActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals("Cool", learn.getStringExtra("name"));
    }

    @Test
    public void forALinkAKeysCodeIsPickedInsteadOfSent() throws Exception {
        SimulatedDevice ir = controller();
        SupportedKey up = new SupportedKey("3", "VOL+");
        up.setIrData("C0DE-LINK");
        RcDevice remote = new RcDevice();
        remote.setDeviceMac(MAC);
        remote.setObjectId("linked");
        remote.setType(1);
        remote.setIrData(Convert.toJson(Arrays.asList(up)));
        RcDeviceManage.getInstance().addRcDeviceNoSync(remote);
        Bundle bundle = extras();
        bundle.putBoolean("Control", true);
        bundle.putString("rctype", "1");
        bundle.putString("objID", "linked");
        // With is_rc_link and is_rc_scene both set, a key press becomes a pick: the code is held
        // in linkSendRcCode.
        bundle.putBoolean("is_rc_link", true);
        bundle.putBoolean("is_rc_scene", true);
        RCTControlActivity screen = Robolectric.buildActivity(RCTControlActivity.class, new Intent().putExtras(bundle)).setup().get();

        press(screen.findViewById(R.id.btn_voice_up));
        waitFor(() -> "C0DE-LINK".equals(screen.linkSendRcCode));
        // Confirming returns RESULT_OK with the picked code under TD.
        screen.findViewById(R.id.title_tv_Right).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("C0DE-LINK", shadowOf(screen).getResultIntent().getStringExtra("TD"));
        // The controller must not have received the code; sentCode gives an empty string when
        // nothing was sent, which also passes.
        assertTrue(!"C0DE-LINK".equals(sentCode(ir)));
    }
}
