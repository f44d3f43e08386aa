/*
 * Robolectric tests of a plug, a metering plug and a curtain motor: each opens the device's screen
 * through Home, taps or touches one control, and checks the state Home reports and what the screen
 * or the sub-device shows.
 */
package com.calrezo.onoff;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlugsTest {

    @Test
    public void thePlugsRelayKeySwitchesTheRelayAndTheScreenShowsIt() throws Exception {
        Home.start();
        PlugActivity screen = Home.open(PlugActivity.class, 67);

        Home.tap(screen.findViewById(R.id.img_btn_conteol_on));

        assertEquals(1, Home.state(67).getInt("RO"));
        assertEquals("Onoff relay on", ((TextView) screen.findViewById(R.id.tv_data_ss)).getText().toString());
    }

    @Test
    public void theUsbPageOfAMeteringPlugSwitchesItsUsbOutput() throws Exception {
        Home.start(71);
        SecondPlugActivity screen = Home.open(SecondPlugActivity.class, 71);
        // The USB controls are on the screen's second fragment, index 1, so the page's view is
        // taken from there instead of from the activity.
        View usbPage = screen.getSupportFragmentManager().getFragments().get(1).getView();

        Home.tap(usbPage.findViewById(R.id.txt_plugin_power_onoff));

        assertEquals(1, Home.state(71).getInt("UO"));
        // Only UO changes: RO stays 0 after the USB tap.
        assertEquals(0, Home.state(71).getInt("RO"));
        assertEquals("Onoff usb on", ((TextView) usbPage.findViewById(R.id.txt_plugin_state)).getText().toString());
    }

    @Test
    public void aCurtainOpensAndThenStopsWhereItsBarIsLeft() throws Exception {
        Home.start(69);
        CurtainMotorActivity screen = Home.open(CurtainMotorActivity.class, 69);

        Home.tap(screen.findViewById(R.id.btn_open));
        // The open button drives MA straight to 100.
        assertEquals(100, Home.state(69).getInt("MA"));

        View bar = screen.findViewById(R.id.seekBar_Limit);
        // The touch goes to the bar's centre, half its width and half its height, and MA ends at
        // 50. Down and up share one point 50 ms apart, so this is a tap, not a drag.
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        // The pause and the settle both come before MA is read, and MA is checked in both the
        // reported state and the sub-device.
        Thread.sleep(200);
        Home.settle();

        assertEquals(50, Home.state(69).getInt("MA"));
        assertEquals(50, Home.sub(69).getMA());
    }
}
