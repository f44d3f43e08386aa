/*
 * Drives the light screens through the Home helper. Home starts a simulated home, opens a screen
 * for a sub-device number, taps views, and reads back both the state sent for that number and the
 * cached sub-device. The tests cover a colour light's power, palette colour and brightness, and
 * the separate preset-colour screen. They also cover a colour-temperature light, the four-way
 * light's per-way power with a colour refused for a way that is off, and a night light's power,
 * level and battery.
 */
package com.calrezo.rgb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.onoff.Home;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LightsTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The swatch at place i of a colour palette with the given number of columns. */
    private static View swatch(Activity screen, int i, int columns) {
        // The palette is a column of rows: place i sits in row i / columns, at column i % columns.
        // So place 9 with 5 columns is row 1, column 4, and place 2 with 4 columns is row 0,
        // column 2.
        return ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.color_picker)).getChildAt(i / columns)).getChildAt(i % columns);
    }

    @Test
    public void aColourLightIsTurnedOnColouredBlueAndBrightened() throws Exception {
        Home.start();
        RGBControlActivity screen = Home.open(RGBControlActivity.class, 1);
        // Before the light is turned on, the power view reads On/Off.
        assertEquals("On/Off", text(screen, R.id.txt_rgb_power_onoff));

        Home.tap(screen.findViewById(R.id.txt_rgb_power_onoff));
        assertEquals("Rgb on off state on", text(screen, R.id.txt_rgb_on_off_state));
        // Place 2 of the four-column palette gives CR 0 and CB 0xFF00, and the cached sub-device's
        // B matches CB.
        Home.tap(swatch(screen, 2, 4));
        // The maximum-brightness button makes LE 255.
        Home.tap(screen.findViewById(R.id.img_brightness_max));

        JSONObject state = Home.state(1);
        assertEquals(1, state.getInt("OF"));
        assertEquals(0, state.getInt("CR"));
        assertEquals(0xFF00, state.getInt("CB"));
        assertEquals(255, state.getInt("LE"));
        assertEquals(0xFF00, Home.sub(1).getB());
    }

    @Test
    public void aPresetColourIsChosenOnItsOwnScreen() throws Exception {
        Home.start();
        RGBControlActivity light = Home.open(RGBControlActivity.class, 1);
        Home.tap(light.findViewById(R.id.txt_rgb_power_onoff));

        Home.tap(light.findViewById(R.id.txt_rgb_choice));
        // The choice view starts ChioseRGBActivity, which the test builds itself from the started
        // intent.
        Intent next = shadowOf(light).getNextStartedActivity();
        ChioseRGBActivity screen = Robolectric.buildActivity(ChioseRGBActivity.class, next).setup().get();
        // Place 0 gives CR 0xFF00 and CG 0, and the choosing screen finishes after the pick.
        Home.tap(swatch(screen, 0, 4));

        assertEquals(0xFF00, Home.state(1).getInt("CR"));
        assertEquals(0, Home.state(1).getInt("CG"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aColourTemperatureLightTakesTheCoolestTemperature() throws Exception {
        Home.start();
        ColorTempLightControlActivity screen = Home.open(ColorTempLightControlActivity.class, 11);

        Home.tap(screen.findViewById(R.id.txt_rgb_power_onoff));
        // Place 9, the last in row 1 of the five-column palette, sets WY to 6500, and the cached
        // sub-device's R holds the same 6500.
        Home.tap(swatch(screen, 9, 5));

        assertEquals("Rgb on off state on", text(screen, R.id.txt_rgb_on_off_state));
        assertEquals(6500, Home.state(11).getInt("WY"));
        assertEquals(6500, Home.sub(11).getR());
    }

    @Test
    public void allWaysOfAFourWayLightGoOnThenOneGoesOff() throws Exception {
        Home.start(10);
        // a name that does not name each way
        SubDevice light = Home.sub(10);
        light.setDeviceName("Lamp");
        SubDeviceManage.getInstance().addDevice(light);
        FourLightControlActivity screen = Home.open(FourLightControlActivity.class, 10);

        Home.tap(screen.findViewById(R.id.txt_all_rgb_power_onoff));
        // The all-ways button sets every entry of OFL to 1.
        assertEquals("[1,1,1,1]", Home.state(10).getJSONArray("OFL").toString());
        ((RadioButton) screen.findViewById(R.id.rdo_second_way_light_control)).setChecked(true);
        // With the second way selected, the power button turns only that way off: OFL position 1
        // becomes 0, while getOnoff1 reads 0 and getOnoff2 reads 1.
        Home.tap(screen.findViewById(R.id.txt_rgb_power_onoff));

        assertEquals("[1,0,1,1]", Home.state(10).getJSONArray("OFL").toString());
        assertEquals(0, Home.sub(10).getOnoff1());
        assertEquals(1, Home.sub(10).getOnoff2());
        // a colour for the way that is off is refused with a tip
        Home.tap(swatch(screen, 0, 5));
        assertEquals(screen.getString(R.string.rgb_not_open), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNightLightTurnsOnAndShowsItsLevelAndBattery() throws Exception {
        Home.start(32);
        NightLightActivity screen = Home.open(NightLightActivity.class, 32);

        Home.tap(screen.findViewById(R.id.txt_rgb_power_onoff));

        assertEquals(1, Home.state(32).getInt("OF"));
        // Once the light is on, the power view reads Close, the level view is shown, and the
        // battery reads 100%.
        assertEquals("Close", text(screen, R.id.txt_rgb_power_onoff));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_level).getVisibility());
        assertEquals("100%", text(screen, R.id.txt_electric_quantity));
    }
}
