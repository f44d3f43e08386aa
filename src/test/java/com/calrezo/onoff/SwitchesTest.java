/*
 * Robolectric tests of switch screens: a two-way switch, a five-key wireless switch, a dimmer and
 * a scene switch. Each opens the screen through Home, acts on it, and checks the state Home
 * reports next to what the screen or the sub-device shows. Binding goes through a chooser that
 * Home.asked returns: a device is picked by its text, confirmed with the title's right button, and
 * Home.giveBack hands the result to the screen.
 */
package com.calrezo.onoff;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calrezo.rgb.RGBControlActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwitchesTest {

    @Test
    public void theSecondWayOfATwoWaySwitchTurnsOnAndItsPageShowsIt() throws Exception {
        Home.start();
        SecondOnOffActivity screen = Home.open(SecondOnOffActivity.class, 3);

        ((RadioButton) screen.findViewById(R.id.rdo_second_way_switch_control)).setChecked(true);
        Home.tap(screen.findViewById(R.id.img_switch_on_off_control));

        assertEquals(0, Home.state(3).getInt("OF1"));
        assertEquals(1, Home.state(3).getInt("OF2"));
        // The second way's page is fragment index 1, and its power label reads on after the tap.
        TextView second = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.txt_switch_power_state);
        assertEquals("Switch power on", second.getText().toString());
    }

    @Test
    public void aWirelessKeyIsBoundToASwitchWayThenSwitchesIt() throws Exception {
        Home.start(13);
        WirelessSwitchActivity screen = Home.open(WirelessSwitchActivity.class, 13);
        // An unbound key's label reads "Bind device" until a device is chosen.
        assertEquals("Bind device", ((TextView) screen.findViewById(R.id.txt_wireless_switch_1)).getText().toString());

        Home.tap(screen.findViewById(R.id.container_wireless_switch1));
        Activity chooser = Home.asked(screen);
        Home.tap(Home.withText(chooser.getWindow().getDecorView(), "Device 2"));
        Home.tap(chooser.findViewById(R.id.title_tv_Right));
        Home.giveBack(screen, chooser);

        // Choosing "Device 2" for the first key stores [2,1] under ZX1, and the key's label
        // changes to the chosen name.
        assertEquals(new JSONArray("[2,1]").toString(), Home.state(13).getJSONArray("ZX1").toString());
        assertEquals("Device 2", ((TextView) screen.findViewById(R.id.txt_wireless_switch_1)).getText().toString());
        // A second tap on the now-bound key switches it: only the first of OFL's five entries
        // turns 1, and getOnoff1 reads 1.
        Home.tap(screen.findViewById(R.id.container_wireless_switch1));
        assertEquals("[1,0,0,0,0]", Home.state(13).getJSONArray("OFL").toString());
        assertEquals(1, Home.sub(13).getOnoff1());
    }

    @Test
    public void allOnTurnsEveryKeyOnAndTheButtonThenOffersAllOff() throws Exception {
        Home.start(13);
        WirelessSwitchActivity screen = Home.open(WirelessSwitchActivity.class, 13);

        // A single tap sets all five OFL entries to 1, and the same button then carries the
        // all-off label.
        Home.tap(screen.findViewById(R.id.txt_wireless_switch_all));

        assertEquals("[1,1,1,1,1]", Home.state(13).getJSONArray("OFL").toString());
        assertEquals("Four light control all off", ((TextView) screen.findViewById(R.id.txt_wireless_switch_all)).getText().toString());
    }

    @Test
    public void aDimmerIsBoundToALightAndThenOpensTheLightsScreen() throws Exception {
        Home.start(16);
        DimimmerSwitchActivity screen = Home.open(DimimmerSwitchActivity.class, 16);

        Home.tap(screen.findViewById(R.id.btn_bind_device));
        Activity chooser = Home.asked(screen);
        Home.tap(Home.withText(chooser.getWindow().getDecorView(), "Device 4"));
        Home.tap(chooser.findViewById(R.id.title_tv_Right));
        Home.giveBack(screen, chooser);

        // Choosing "Device 4" writes 4 into ZX under SE in the gateway's record for the dimmer's
        // index. The dimmer then starts RGBControlActivity and finishes itself.
        assertEquals(4, Home.gateway.sub(Home.sub(16).getIndex()).getJSONObject("SE").getInt("ZX"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RGBControlActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSceneChosenForAKeyOfTheSceneSwitchIsKeptByTheSwitch() throws Exception {
        Home.start(50);
        SituationSwitchActivity screen = Home.open(SituationSwitchActivity.class, 50);

        // what the scene picker gives back for the first key
        screen.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("sceneId", 7));
        Home.settle();

        assertEquals(7, Home.state(50).getInt("SD1"));
        assertEquals(7, Home.sub(50).getSceneId1());
    }
}
