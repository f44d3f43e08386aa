/*
 * Tests the NB gas detector's main screen: readings from NbIotStandIn reports, valve control
 * through a confirm dialog, the voice language, and reaching the screen from MainActivity's tile.
 * Each test reports or controls through the cloud and lets NbGas.settle carry the calls through.
 * It then reads the views or the cloud's stored points and control log.
 */
package com.calrezo.hwnbiot;

import android.content.Intent;
import android.view.View;

import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.smarthome.StandIns;
import com.calrezo.smarthome.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NbGasActivityTest {

    @Test
    public void aDetectorAddedToTheAccountShowsOnTheMainScreenOnItsReturnAndItsTileOpensIt() throws Exception {
        StandIns.startSignedIn();
        // MainActivity is kept as a controller so it can be paused and resumed later; 1500 ms of
        // services lets its first device load finish.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandIns.runStartedServices(1500);
        int added = NbGas.cloud().addDevice("864000000000002", 10016, "Boiler gas").getInt("id");
        NbGas.cloud().report(added, new JSONObject().put("gas", 7));
        // The detector is added after the first load, so it only appears if returning to the
        // screen reloads the device list.
        main.pause().resume();
        StandIns.runStartedServices(500);

        StandIns.mainScreenTile("Boiler gas").performLongClick();
        // The intent started by the long click is reused to build NbGasActivity, so the test also
        // covers the extras the tile passes.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        NbGasActivity screen = Robolectric.buildActivity(NbGasActivity.class, next).setup().get();
        NbGas.settle();

        assertEquals("7", NbGas.text(screen, R.id.tv_gasData));
    }

    @Test
    public void theMainPageShowsWhatTheDetectorLastReported() throws Exception {
        HmDeviceBase gas = NbGas.start();
        // Reported before the screen opens, so the values must come from the initial load;
        // alarmType 1 is expected to show as Gas_Slight.
        NbGas.cloud().report(gas.getId(), new JSONObject().put("gas", 12).put("alarmType", 1));

        NbGasActivity screen = NbGas.open(NbGasActivity.class);

        assertEquals("12", NbGas.text(screen, R.id.tv_gasData));
        assertEquals(screen.getString(R.string.Gas_Slight), NbGas.text(screen, R.id.txt_gas_state));
        assertEquals("Kitchen gas", NbGas.text(screen, R.id.title_bar_title));
    }

    @Test
    public void closingTheValveAfterConfirmingTellsTheDetector() throws Exception {
        HmDeviceBase gas = NbGas.start();
        NbGasActivity screen = NbGas.open(NbGasActivity.class);
        View valve = screen.findViewById(R.id.viewPager).findViewById(R.id.txt_manipulator_controller);

        valve.performClick();
        NbGas.clickDialog(screen.getString(R.string.ok_button));
        NbGas.settle();

        assertEquals(0, NbGas.cloud().getPoint(gas.getId()).getInt("handonoff"));
        List<JSONObject> sent = NbGas.cloud().getControls();
        // The params hold a single key, so the exact JSON string compare does not depend on key
        // order.
        assertEquals("{\"handonoff\":0}", sent.get(sent.size() - 1).getJSONObject("request").getJSONObject("params").toString());
    }

    @Test
    public void aValveThatStopsAnsweringWhileTheDialogIsOpenIsSentNothing() throws Exception {
        NbGas.start();
        // A second detector is used and its screen is built by hand, because NbGas.open always
        // points at IMEI.
        HmDeviceBase gas = Convert.fromJson(NbGas.cloud().addDevice("864000000000003", 10016, "Hall gas").toString(), HmDeviceBase.class);
        HmDeviceBaseManage.getInstance().addHmDeviceBase(gas);
        ActivityController<NbGasActivity> screen = Robolectric.buildActivity(NbGasActivity.class,
                new Intent().putExtra("isdevice", true).putExtra("device-mac", "864000000000003")).setup();
        NbGas.settle();
        // The click opens the confirm dialog, which stays open while the state below changes.
        screen.get().findViewById(R.id.viewPager).findViewById(R.id.txt_manipulator_controller).performClick();

        // The report sets handonoff to 2 while the dialog is up; pause and resume make the screen
        // reload it before the confirm.
        NbGas.cloud().report(gas.getId(), new JSONObject().put("handonoff", 2));
        screen.pause().resume();
        NbGas.settle();
        // The control count is taken after the reload, so only a control sent by the confirm would
        // change it.
        int sent = NbGas.cloud().getControls().size();
        NbGas.clickDialog(screen.get().getString(R.string.ok_button));
        NbGas.settle();

        assertEquals(sent, NbGas.cloud().getControls().size());
    }

    @Test
    public void openingTheValveIsRefusedWhileGasLeaksSeriously() throws Exception {
        HmDeviceBase gas = NbGas.start();
        NbGas.cloud().report(gas.getId(), new JSONObject().put("handonoff", 0).put("alarmType", 2));
        // Counted before the screen opens, so any control sent while opening it would also fail
        // the last check.
        int sent = NbGas.cloud().getControls().size();
        NbGasActivity screen = NbGas.open(NbGasActivity.class);

        screen.findViewById(R.id.viewPager).findViewById(R.id.txt_manipulator_controller).performClick();
        // The dialog's continue button is pressed, yet the valve must stay at 0 with no control
        // sent.
        NbGas.clickDialog(screen.getString(R.string.btn_text_gas_manipulator_open_continue));
        NbGas.settle();

        assertEquals(0, NbGas.cloud().getPoint(gas.getId()).getInt("handonoff"));
        assertEquals(sent, NbGas.cloud().getControls().size());
    }

    @Test
    public void choosingEnglishSetsTheDetectorsVoice() throws Exception {
        HmDeviceBase gas = NbGas.start();
        NbGas.open(NbGasActivity.class);
        NbGasLanguageActivity language = NbGas.open(NbGasLanguageActivity.class);
        // The CN mark is shown before any choice is made.
        assertEquals(View.VISIBLE, language.findViewById(R.id.img_CN).getVisibility());

        language.findViewById(R.id.US_re).performClick();
        NbGas.settle();

        // Choosing US_re must set the device's language point to 1 and move the visible mark from
        // CN to US.
        assertEquals(1, NbGas.cloud().getPoint(gas.getId()).getInt("language"));
        assertEquals(View.VISIBLE, language.findViewById(R.id.img_US).getVisibility());
        assertEquals(View.GONE, language.findViewById(R.id.img_CN).getVisibility());
    }
}
