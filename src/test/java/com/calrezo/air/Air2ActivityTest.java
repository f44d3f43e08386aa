/*
 * Robolectric tests of Air2Activity opened in two ways: directly, for a detector registered with
 * WifiDevices, and through SmartHomeUtils.onClickDevice, for a gateway sub-device built by
 * Sensor.start. The tests wait by awaiting a countdown queued behind the screen's work on the
 * SingleThreadUtils executor, or by calling StandIns.runStartedServices, and then they drain the
 * main looper. After that they read the text views, or follow the next started activity to the
 * chart, more and alarm-setting screens.
 */
package com.calrezo.air;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.Screens;
import com.calrezo.gas.WifiDevices;
import com.calrezo.smarthome.StandIns;
import com.calrezo.temphum.Sensor;
import com.calrezo.temphum.TempHumAlarmSettingActivity;

import org.json.JSONObject;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Air2ActivityTest {

    @Test
    public void theScreenShowsWhatTheAirDetectorMeasures() throws Exception {
        // Registers a device under the same MAC that the intent passes as device-mac, so the
        // screen can find it.
        WifiDevices.add("D0BAE4000043", 1043, "Living room air");
        // The lifecycle is split: create and start run now, and resume runs only after the queued
        // work has finished.
        ActivityController<Air2Activity> controller = Robolectric.buildActivity(Air2Activity.class, new Intent()
                .putExtra("isdevice", true).putExtra("is-sub", false).putExtra("device-mac", "D0BAE4000043")).create().start();
        // the readings kept from before are shown first; then the screen asks the detector
        CountDownLatch stored = new CountDownLatch(1);
        // The countdown runs only after the tasks queued on the executor before it, which is what
        // the await relies on; after 5 seconds the await gives up without failing the test.
        SingleThreadUtils.getIntance().execute(stored::countDown);
        stored.await(5, TimeUnit.SECONDS);
        // Runs whatever the main looper has queued so far, so updates posted to the UI land before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Air2Activity screen = controller.resume().visible().get();
        WifiDevices.settle(1500);

        assertEquals("35", ((TextView) screen.findViewById(R.id.pm25)).getText().toString());
        assertEquals("50", ((TextView) screen.findViewById(R.id.pm10)).getText().toString());
        assertEquals("25", ((TextView) screen.findViewById(R.id.temp)).getText().toString());
        // The tip is compared with the string resource rather than a literal, so the check holds
        // in any locale.
        assertEquals(screen.getString(R.string.excellents), ((TextView) screen.findViewById(R.id.airtips)).getText().toString());
    }

    /** The gateway's air detector, opened from its tile as the room list does. */
    private static Air2Activity openSubDetector() throws Exception {
        return openSubDetector(1);
    }

    /** kwm 1 shows Celsius, 0 Fahrenheit. */
    private static Air2Activity openSubDetector(int kwm) throws Exception {
        // The asserts below tie these fields to the views: P2 80 shows as PM2.5, TP "22.5" as the
        // temperature and HY "40" as the humidity.
        SubDevice air = Sensor.start(26, "Hall air", new JSONObject().put("TP", "22.5").put("HY", "40").put("TV", 1).put("P2", 80).put("Kwm", kwm));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The tap goes through the same click handler the home list uses, and the started intent
        // is checked and then used to build the screen, so the screen gets the same extras a tap
        // would give it.
        SmartHomeUtils.onClickDevice(home, air);
        Intent tile = shadowOf(home).getNextStartedActivity();
        assertEquals(Air2Activity.class.getName(), tile.getComponent().getClassName());
        Air2Activity screen = Robolectric.buildActivity(Air2Activity.class, tile).setup().get();
        // Runs the services the screen started; the looper drain afterwards delivers what they
        // posted to the views.
        StandIns.runStartedServices(600);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aGatewaysAirDetectorShowsTheReadingsTheGatewayReports() throws Exception {
        Air2Activity screen = openSubDetector();

        assertEquals("80", ((TextView) screen.findViewById(R.id.pm25)).getText().toString());
        // 22.5 shows as 22 because the temperature text drops the fraction.
        assertEquals("22", ((TextView) screen.findViewById(R.id.temp)).getText().toString());
        assertEquals("40", ((TextView) screen.findViewById(R.id.hum)).getText().toString());
        // PM2.5 80 is moderate pollution
        assertEquals(screen.getString(R.string.Moderatelypolluteds), ((TextView) screen.findViewById(R.id.airtips)).getText().toString());
    }

    @Test
    public void theTemperatureChartInFahrenheitPlotsTheReadingInFahrenheit() throws Exception {
        Air2Activity screen = openSubDetector(0);
        // Tapping the temperature row starts the chart screen, and its intent is used to build
        // AirChartActivity.
        screen.findViewById(R.id.temp_layout).performClick();
        AirChartActivity chart = Robolectric.buildActivity(AirChartActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        CountDownLatch loaded = new CountDownLatch(1);
        // This is the same wait as in the first test: the chart's loading on the shared executor
        // finishes before the lines are read.
        SingleThreadUtils.getIntance().execute(loaded::countDown);
        loaded.await(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        // 22.5 °C is 72.5 °F: the 24 hours' "now" point, and today's point of the week within its range
        List<PointValue> hours = ((LineChartView) chart.findViewById(R.id.curve_24hous)).getLineChartData().getLines().get(0).getValues();
        // The last point of the 24-hour line is the current reading: 22.5 × 9/5 + 32 = 72.5.
        assertEquals(72.5f, hours.get(hours.size() - 1).getY(), 0.01f);
        LineChartView week = chart.findViewById(R.id.curve_7day);
        assertEquals(72.5f, week.getLineChartData().getLines().get(0).getValues().get(0).getY(), 0.01f);
        // The viewport top must lie above the value, so the point is drawn inside the chart rather
        // than on its edge.
        assertTrue(week.getMaximumViewport().top > 72.5f);
    }

    @Test
    public void aGatewaysAirDetectorsAlarmConditionRowOpensItsAlarmSetting() throws Exception {
        Air2Activity screen = openSubDetector();
        // A single ACTION_UP at (0,0) is enough to make the row open the more screen.
        screen.findViewById(R.id.zigbee_ok).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AirMoreActivity more = Robolectric.buildActivity(AirMoreActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Screens.tap(more, more.getString(R.string.temphumalarmset));

        Intent alarm = shadowOf(more).getNextStartedActivity();
        assertEquals(TempHumAlarmSettingActivity.class.getName(), alarm.getComponent().getClassName());
        // The alarm screen must receive the detector's zigbee MAC as the zigbee-mac extra.
        assertEquals(screen.subDevice.getZigbeeMac(), alarm.getStringExtra("zigbee-mac"));
    }
}
