/*
 * Keeps the limits in two pairs, temp and hum, index 0 the upper and 1 the lower, and the alarm
 * flags in two bit masks. onCreate shows the defaults and requests the sub-device's data;
 * deviceData overwrites the fields from the reported SE and redraws. A picker choice or a switch
 * changes one field, then write sends the whole SE set, so every write also carries the unchanged
 * limits. show is the one place the fields are drawn onto the texts and switches.
 */
package com.calrezo.temphum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.widget.togglebutton.ToggleButton;

import java.util.Collections;

import org.json.JSONObject;

/**
 * The temperature and humidity alarm limits of a ZigBee sensor (the air detector, the
 * temperature/humidity sensor), kept in the sub-device's settings (SE): t_ckup and t_cklow (°C),
 * h_ckup and h_cklow (%), and t_ckvalid and h_ckvalid telling which limits alarm (1 the upper, 2
 * the lower, 3 both). The screen reads them from the sub-device; a tap on a limit offers its
 * values, a switch turns its alarm on or off, and each change is written to the sub-device.
 */
public class TempHumAlarmSettingActivity extends GwBaseActivity implements ToggleButton.OnToggleChanged {

    /**
     * Bit flags, so 3 (UP | LOW) means both limits alarm.
     */
    private static final int UP = 1;
    private static final int LOW = 2;

    /**
     * Until the device reports, the limits are the ends of the pickers' ranges and no alarm flag
     * is set.
     */
    private final int[] temp = {65, -40};
    private final int[] hum = {99, 1};
    private int tempValid;
    private int humValid;

    private TextView tTempUp, tTempLow, tHumUp, tHumLow;
    private ToggleButton tempUpTogb, tempLowTogb, humUpTogb, humLowTogb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airthpalarm);
        // Returns before any view is looked up, so show never runs without a sub-device.
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.temphumalarmset);
        findViewById(R.id.title_bar_return).setOnClickListener(this);
        for (int id : new int[]{R.id.btn_temp_up, R.id.btn_temp_low, R.id.btn_hum_up, R.id.btn_hum_low}) {
            findViewById(id).setOnClickListener(this);
        }
        tTempUp = (TextView) findViewById(R.id.t_temp_up);
        tTempLow = (TextView) findViewById(R.id.t_temp_low);
        tHumUp = (TextView) findViewById(R.id.t_hum_up);
        tHumLow = (TextView) findViewById(R.id.t_hum_low);
        tempUpTogb = (ToggleButton) findViewById(R.id.temp_up_togb);
        tempLowTogb = (ToggleButton) findViewById(R.id.temp_low_togb);
        humUpTogb = (ToggleButton) findViewById(R.id.hum_up_togb);
        humLowTogb = (ToggleButton) findViewById(R.id.hum_low_togb);
        for (ToggleButton toggle : new ToggleButton[]{tempUpTogb, tempLowTogb, humUpTogb, humLowTogb}) {
            toggle.setOnToggleChanged(this);
        }
        // Shows the defaults before the device answers.
        show();
        // Requests the sub-device's data by its OID; deviceData reads the SE block under that same
        // OID.
        String oid = CalrezoCom.subOID(subDevice.getDeviceType(), subDevice.getIndex() + "");
        sendData(CalrezoCom.getOID(SmartPlug.mgetSN(), 1, Collections.singletonList(oid)));
    }

    @Override
    public void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.btn_temp_up) {
            // Upper temperature: from one above the current lower limit up to 65.
            choose(temp, 0, -40, 65, getString(R.string.title_temp) + "↑");
        } else if (id == R.id.btn_temp_low) {
            choose(temp, 1, -40, 65, getString(R.string.title_temp) + "↓");
        } else if (id == R.id.btn_hum_up) {
            choose(hum, 0, 1, 99, getString(R.string.title_hum) + "↑");
        } else if (id == R.id.btn_hum_low) {
            choose(hum, 1, 1, 99, getString(R.string.title_hum) + "↓");
        }
    }

    /** Offers the values of limits[which] that keep the upper limit above the lower; the one chosen alarms. */
    private void choose(final int[] limits, final int which, int min, int max, String title) {
        // Worked example: with the temperature lower limit at -40, the upper picker offers
        // -39..65, 105 values; with the upper at 65, the lower picker offers -40..64.
        final int from = which == 0 ? limits[1] + 1 : min;
        int to = which == 0 ? max : limits[0] - 1;
        // If the reported lower limit is not below the upper, e.g. upper 60 and lower 70, the
        // upper picker's range runs 71..65, and Math.max turns it into an empty list instead of a
        // negative array size.
        String[] values = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(from + i);
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.Choice) + title)
                .setItems(values, (dialog, position) -> {
                    // Choosing a limit also turns its alarm bit on; the identity check limits ==
                    // temp tells the two pairs apart.
                    limits[which] = from + position;
                    if (limits == temp) {
                        tempValid |= which == 0 ? UP : LOW;
                    } else {
                        humValid |= which == 0 ? UP : LOW;
                    }
                    write();
                })
                .show();
    }

    @Override
    public void onToggle(View view, boolean on) {
        // Up switches map to UP and low switches to LOW; with tempValid 3, turning the lower
        // temperature switch off gives 3 & ~2 = 1.
        int bit = view == tempUpTogb || view == humUpTogb ? UP : LOW;
        if (view == tempUpTogb || view == tempLowTogb) {
            tempValid = on ? tempValid | bit : tempValid & ~bit;
        } else {
            humValid = on ? humValid | bit : humValid & ~bit;
        }
        write();
    }

    private void write() {
        // With no device, or a device state of 0, nothing is sent and a tip is shown.
        if (device == null || device.getDeviceState() == 0) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.device_offline_operation_failed), 2, null);
            return;
        }
        try {
            // The limits go out as strings and the flags as numbers; deviceData reads both with
            // optInt, which also accepts the numeric strings.
            JSONObject se = new JSONObject().put("t_ckup", temp[0] + "").put("t_cklow", temp[1] + "").put("t_ckvalid", tempValid)
                    .put("h_ckup", hum[0] + "").put("h_cklow", hum[1] + "").put("h_ckvalid", humValid);
            sendData(CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "",
                    new JSONObject().put("SE", se).toString()));
            // Redraws from the fields that were just sent.
            show();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /** The sub-device's settings as it reports them (SE under its OID). */
    @Override
    public void deviceData(String data) {
        if (TextUtils.isEmpty(data) || subDevice == null) {
            return;
        }
        try {
            // Follows PL, then the OID, then SE; if any level is missing, nothing changes.
            JSONObject pl = new JSONObject(data).optJSONObject("PL");
            JSONObject sub = pl == null ? null : pl.optJSONObject(CalrezoCom.subOID(subDevice.getDeviceType(), subDevice.getIndex() + ""));
            JSONObject se = sub == null ? null : sub.optJSONObject("SE");
            if (se == null) {
                return;
            }
            // Keys missing from SE keep their current values.
            temp[0] = se.optInt("t_ckup", temp[0]);
            temp[1] = se.optInt("t_cklow", temp[1]);
            hum[0] = se.optInt("h_ckup", hum[0]);
            hum[1] = se.optInt("h_cklow", hum[1]);
            tempValid = se.optInt("t_ckvalid", tempValid);
            humValid = se.optInt("h_ckvalid", humValid);
            show();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * The texts and switches are set from the current fields only, so they match whatever was last
     * reported or chosen.
     */
    private void show() {
        tTempUp.setText(" :" + temp[0]);
        tTempLow.setText(" :" + temp[1]);
        tHumUp.setText(" :" + hum[0]);
        tHumLow.setText(" :" + hum[1]);
        toggle(tempUpTogb, (tempValid & UP) != 0);
        toggle(tempLowTogb, (tempValid & LOW) != 0);
        toggle(humUpTogb, (humValid & UP) != 0);
        toggle(humLowTogb, (humValid & LOW) != 0);
    }

    private static void toggle(ToggleButton toggle, boolean on) {
        if (on) {
            toggle.setToggleOn();
        } else {
            toggle.setToggleOff();
        }
    }
}
