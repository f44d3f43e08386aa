package com.calrezo.temphum;

import android.widget.TextView;

import com.calrezo.baselibrary.mode.SubDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TempHumSecondActivityTest {

    @Test
    public void theSensorsPagesShowTheTemperatureAndHumidityItReports() throws Exception {
        SubDevice sensor = Sensor.start(21, "Bedroom", new JSONObject().put("TP", "23").put("HY", "48"));

        TempHumSecondActivity screen = Sensor.open(TempHumSecondActivity.class, sensor);

        assertEquals("23", ((TextView) screen.findViewById(R.id.txt_temp)).getText().toString());
        assertEquals("48", ((TextView) screen.findViewById(R.id.txt_hum)).getText().toString());
        assertEquals("Bedroom", ((TextView) screen.findViewById(R.id.title_bar_title)).getText().toString());
    }
}
