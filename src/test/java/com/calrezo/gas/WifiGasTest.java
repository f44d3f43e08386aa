/*
 * Robolectric tests of the gas detector screens, each run against one simulated Wi-Fi detector. A
 * test first primes the detector's reply with answer (payload keys such as 2.1.1.255.4.5 for
 * readings and 2.1.1.255.4.1 for the valve), then opens the screen through WifiDevices. It then
 * checks the views, or reads back with get what the screen wrote to the device. Taps are followed
 * by a settle long enough to cover screens that send their commands a second apart.
 */
package com.calrezo.gas;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.gas.activity.GasLanguageActiviy;
import com.calrezo.gas.activity.SecondGasActivity;
import com.calrezo.hwnbiot.ShownDialogs;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import io.xlink.wifi.sdk.sim.SimulatedDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiGasTest {

    /**
     * One MAC is shared by every test here; each test calls add again, so every test lists the
     * device afresh.
     */
    private static final String MAC = "D0BAE4000044";

    @Test
    public void theScreenShowsTheDetectorsReadingAndTheValveItReports() throws Exception {
        SimulatedDevice gas = WifiDevices.add(MAC, 1044, "Kitchen");
        // The detector will report gas 7 with alarm 1, and Handonoff 1 under the valve key; the
        // assertions below expect "7", the slight-gas text and the valve-opened text.
        gas.answer("{\"SN\":1,\"CID\":30011,\"PL\":{\"2.1.1.255.4.5\":{\"GAS\":7,\"Temp\":23,\"GASAlarm\":1},\"2.1.1.255.4.1\":{\"Handonoff\":1}}}");

        SecondGasActivity screen = WifiDevices.open(SecondGasActivity.class, MAC);

        View pages = screen.findViewById(R.id.viewPager);
        assertEquals("7", ((TextView) pages.findViewById(R.id.tv_gasData)).getText().toString());
        assertEquals(screen.getString(R.string.Gas_Slight), ((TextView) pages.findViewById(R.id.txt_gas_state)).getText().toString());
        assertEquals(screen.getString(R.string.status_gas_valve_opened),
                ((TextView) pages.findViewById(R.id.txt_valve_state)).getText().toString());
    }

    @Test
    public void aFirstVisitWithNoKeyYetShowsTheReadingOnceTheKeyArrives() throws Exception {
        SimulatedDevice gas = WifiDevices.add(MAC, 1044, "Kitchen");
        gas.answer("{\"SN\":1,\"CID\":30011,\"PL\":{\"2.1.1.255.4.5\":{\"GAS\":9,\"Temp\":23,\"GASAlarm\":0}}}");
        // The listed device's key is emptied after add, so the screen opens with no key and has to
        // get one before the reading of 9 can show.
        DeviceManage.getInstance().getDevice(MAC).setAesKey("");

        SecondGasActivity screen = WifiDevices.open(SecondGasActivity.class, MAC);

        assertEquals("9", ((TextView) screen.findViewById(R.id.viewPager).findViewById(R.id.tv_gasData)).getText().toString());
    }

    @Test
    public void aFaultReportedAfterTheSelfCheckStaysRedOnTheRing() throws Exception {
        SimulatedDevice gas = WifiDevices.add(MAC, 1044, "Kitchen");
        SecondGasActivity screen = WifiDevices.open(SecondGasActivity.class, MAC);
        CircularProgressBar ring = screen.findViewById(R.id.viewPager).findViewById(R.id.circleProgress_gas);

        // a long press starts the self-check, which the detector answers
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Advances the main looper 200 ms of fake time so the pending touch handling runs before
        // the result is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TextView result = screen.findViewById(R.id.viewPager).findViewById(R.id.txt_device_state);
        // Polls on wall-clock time for up to 20 s, settling 100 ms per pass, until the success tip
        // shows. If the tip never appears, the loop simply ends and the assertion below reports
        // it.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && !screen.getString(R.string.tip_self_check_succeed).contentEquals(result.getText()); ) {
            WifiDevices.settle(100);
        }
        assertEquals(screen.getString(R.string.tip_self_check_succeed), result.getText().toString());
        // then it finds a fault while the ring still blinks
        gas.reportOnItsOwn("2.1.1.255.4.6", 1);
        WifiDevices.settle(200);
        // Three seconds of looper time let the ring's blinking run out, so the colour checked next
        // is the one it keeps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(screen.getResources().getColor(R.color.gas_image_color_r), ring.getColor());
    }

    @Test
    public void closingTheValveAfterConfirmingMovesIt() throws Exception {
        SimulatedDevice gas = WifiDevices.add(MAC, 1044, "Kitchen");
        gas.answer("{\"SN\":1,\"CID\":30011,\"PL\":{\"2.1.1.255.4.1\":{\"Handonoff\":1}}}");
        SecondGasActivity screen = WifiDevices.open(SecondGasActivity.class, MAC);

        // The valve control asks for confirmation first; nothing is sent until OK is clicked in
        // the dialog.
        screen.findViewById(R.id.viewPager).findViewById(R.id.txt_manipulator_controller).performClick();
        ShownDialogs.click(screen.getString(R.string.ok_button));
        WifiDevices.settle(2500);

        // get returns the value the detector now holds under the valve key, so Handonoff 0 means
        // the close command reached it.
        assertEquals(0, ((JSONObject) gas.get("2.1.1.255.4.1")).getInt("Handonoff"));
    }

    @Test
    public void choosingEnglishChangesTheDetectorsVoice() throws Exception {
        SimulatedDevice gas = WifiDevices.add(MAC, 1044, "Kitchen");
        // The detector reports CN under key 2.1.1.255.4.3, so the CN tick is shown when the screen
        // opens.
        gas.answer("{\"SN\":1,\"CID\":30011,\"PL\":{\"2.1.1.255.4.3\":\"CN\"}}");
        GasLanguageActiviy screen = WifiDevices.open(GasLanguageActiviy.class, MAC);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_CN).getVisibility());

        screen.findViewById(R.id.US_re).performClick();
        WifiDevices.settle(2500);

        // The new language is written under key 2.1.1.255.4.1 as "language", not under the 4.3 key
        // that reported it.
        assertEquals("US", ((JSONObject) gas.get("2.1.1.255.4.1")).getString("language"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_US).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.img_CN).getVisibility());
    }
}
