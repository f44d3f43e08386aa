/*
 * Checks the temperature and humidity sensor's main screen. It shows the TP and HY values the
 * sensor reports, with the sensor's name as its title. Its more button opens
 * TempHumMoreMenuActivity, whose alarm condition row starts TempHumAlarmSettingActivity for the
 * same sensor. Both tests get the sensor from Sensor.start and the screen from Sensor.open.
 */
package com.calrezo.temphum;

import android.content.Intent;
import android.widget.TextView;

import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.devicecommon.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TempHumSecondActivityTest {

    @Test
    public void theSensorsPagesShowTheTemperatureAndHumidityItReports() throws Exception {
        SubDevice sensor = Sensor.start(21, "Bedroom", new JSONObject().put("TP", "23").put("HY", "48"));

        TempHumSecondActivity screen = Sensor.open(TempHumSecondActivity.class, sensor);

        // The values appear exactly as the reported strings, with no unit added in these views.
        assertEquals("23", ((TextView) screen.findViewById(R.id.txt_temp)).getText().toString());
        assertEquals("48", ((TextView) screen.findViewById(R.id.txt_hum)).getText().toString());
        assertEquals("Bedroom", ((TextView) screen.findViewById(R.id.title_bar_title)).getText().toString());
    }

    @Test
    public void theMoreMenusAlarmConditionRowOpensTheSensorsAlarmSetting() throws Exception {
        // Only TP is reported here, because this test checks navigation and not values.
        SubDevice sensor = Sensor.start(21, "Bedroom", new JSONObject().put("TP", "23"));
        TempHumSecondActivity screen = Sensor.open(TempHumSecondActivity.class, sensor);
        screen.findViewById(R.id.title_bar_more).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TempHumMoreMenuActivity.class.getName(), next.getComponent().getClassName());
        // The menu is built from the intent the sensor screen started, so the zigbee mac it passes
        // on comes from that intent.
        TempHumMoreMenuActivity more = Robolectric.buildActivity(TempHumMoreMenuActivity.class, next).setup().get();
        Screens.tap(more, more.getString(R.string.alarm_condition_setting));

        Intent alarm = shadowOf(more).getNextStartedActivity();
        assertEquals(TempHumAlarmSettingActivity.class.getName(), alarm.getComponent().getClassName());
        // The alarm screen receives the same zigbee mac, so it opens for the sensor that started
        // the chain.
        assertEquals(sensor.getZigbeeMac(), alarm.getStringExtra("zigbee-mac"));
    }
}
