/*
 * Checks the temperature and humidity alarm screen against the simulated gateway. A limit chosen
 * in the screen's dialog is written into the sub-device's "SE" settings along with its validity
 * flag. Limits already stored on the gateway show on the screen and keep their value when a switch
 * turns one off. settings reads the gateway's own record of the sub-device, so the asserts see
 * what reached the sensor.
 */
package com.calrezo.temphum;

import android.widget.TextView;

import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.smarthome.StandIns;

import io.xlink.wifi.sdk.sim.SimulatedDevices;
import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TempHumAlarmSettingActivityTest {

    private static JSONObject settings(SubDevice sensor) throws Exception {
        return ((SimulatedGateway) SimulatedDevices.get(StandIns.GATEWAY_MAC)).sub(sensor.getIndex()).getJSONObject("SE");
    }

    @Test
    public void aChosenUpperTemperatureIsWrittenToTheSensorAndAlarms() throws Exception {
        SubDevice sensor = Sensor.start(26, "Air", new JSONObject().put("TP", "22"));
        TempHumAlarmSettingActivity screen = Sensor.open(TempHumAlarmSettingActivity.class, sensor);

        screen.findViewById(R.id.btn_temp_up).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The position is 35 - (-40 + 1) = 74. The assert that t_ckup becomes "35" ties that
        // position to the value 35.
        dialog.getListView().performItemClick(null, 35 - (-40 + 1), 0);
        StandIns.runStartedServices(600);

        assertEquals("35", settings(sensor).getString("t_ckup"));
        // Setting the upper temperature limit also sets t_ckvalid to 1.
        assertEquals(1, settings(sensor).getInt("t_ckvalid"));
        assertEquals(" :35", ((TextView) screen.findViewById(R.id.t_temp_up)).getText().toString());
    }

    @Test
    public void theScreenShowsTheLimitsTheSensorKeepsAndASwitchTurnsOneOff() throws Exception {
        SubDevice sensor = Sensor.start(21, "Study", new JSONObject().put("TP", "22"));
        ((SimulatedGateway) SimulatedDevices.get(StandIns.GATEWAY_MAC)).answer(com.calrezo.baselibrary.Json.CalrezoCom.setSubData(2, 1, 21,
                sensor.getIndex() + "", "{\"SE\":{\"h_ckup\":\"80\",\"h_cklow\":\"20\",\"h_ckvalid\":3}}"));
        TempHumAlarmSettingActivity screen = Sensor.open(TempHumAlarmSettingActivity.class, sensor);
        assertEquals(" :80", ((TextView) screen.findViewById(R.id.t_hum_up)).getText().toString());

        screen.findViewById(R.id.hum_low_togb).performClick();
        StandIns.runStartedServices(600);

        // Tapping the low-humidity switch changes h_ckvalid from 3 to 1, while h_cklow stays "20":
        // turning a limit off keeps the limit's value.
        assertEquals(1, settings(sensor).getInt("h_ckvalid"));
        assertEquals("20", settings(sensor).getString("h_cklow"));
    }
}
