/*
 * Shows a Wi-Fi plug's relay and power from the device the base activity provides, and talks to
 * the plug through sendData and deviceData. onResume asks for the state; deviceData stores the
 * answer's RO and PW on the device, saves the device and repaints through showState; a switch tap
 * sends the opposite relay value. Other taps open the more menu, the timer list or the consumption
 * chart, passing the plug's mac. The screen closes at once when no device is set.
 */
package com.calrezo.wifimetrtingplugin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.metrtingplugin.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.wifimetrtingplugin.json.WifiMetrtingPluginJson;
import com.jaeger.library.StatusBarUtil;

import org.json.JSONObject;

/**
 * The Wi-Fi metering plug's screen: whether its relay is on and the power it draws, as the plug
 * reports them. A tap on the switch turns the relay over; the entries below open its timers and
 * its consumption, the title bar's more its more menu.
 */
public class WifiMetrtingPluginActivity extends GwBaseActivity {

    private ImageView titleBarReturn;
    private ImageView titleBarMore;
    private TextView titleBarTitle;
    private ImageView imgOnOff;
    private TextView txtState;
    private TextView txtPower;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifimetrtingplugin_activity_main);
        // Without a device there is nothing to show or control, so the screen finishes before any
        // view is bound, and a sync-error broadcast goes out.
        if (device == null) {
            finish();
            BaseApplication.sendDeviceSyncErrBroadcast();
            return;
        }
        // A fully transparent status bar lets the layout draw beneath it.
        StatusBarUtil.setTranslucent(this, 0);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        imgOnOff = (ImageView) findViewById(R.id.img_plug_onoff);
        txtState = (TextView) findViewById(R.id.txt_plug_state);
        txtPower = (TextView) findViewById(R.id.txt_plug_power);
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarTitle.setText(device.getDeviceName());
        titleBarReturn.setOnClickListener(this);
        titleBarMore.setOnClickListener(this);
        imgOnOff.setOnClickListener(this);
        findViewById(R.id.txt_plug_timer).setOnClickListener(this);
        findViewById(R.id.txt_plug_elect).setOnClickListener(this);
        // Paints the state already stored on the device before any answer arrives.
        showState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (device != null) {
            // Requests fresh state each time the screen comes back, for example after a timer
            // screen closes.
            sendData(WifiMetrtingPluginJson.jsonCmdGetState());
        }
    }

    @Override
    public void onClickListener(View v) {
        if (!UsefullUtill.judgeClick(R.layout.wifimetrtingplugin_activity_main, 500)) {
            return;
        }
        // Every screen opened from here gets the same extras: a device, not a sub-device,
        // identified by its mac.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isdevice", true);
        bundle.putString("device-mac", device.getDeviceMac());
        bundle.putBoolean("is-sub", false);
        int id = v.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_bar_more) {
            openActivity("com.calrezo.devicecommon.MoreMenuActivity", bundle);
        } else if (id == R.id.txt_plug_timer) {
            openActivity(WifiMetrtingPluginTimerListActivity.class, bundle);
        } else if (id == R.id.txt_plug_elect) {
            openActivity(WifiPowerColumnChartActivity.class, bundle);
        } else if (id == R.id.img_plug_onoff) {
            // A state of 0 is treated as offline: a tip is shown and no command is sent.
            if (device.getDeviceState() == 0) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.device_offline_operation_failed), 2, null);
                return;
            }
            // Sends the opposite of the stored relay: a stored 0 sends RO 1 and anything else
            // sends RO 0; the display changes only when the plug's answer comes back through
            // deviceData.
            sendData(WifiMetrtingPluginJson.jsonOnOffControl(device.getRelayOnoff() == 0));
        }
    }

    /** The plug's state {RO, PW} under its OID: kept on the device and shown. */
    @Override
    public void deviceData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // Answers without PL or without the state OID, such as replies to other reads, are
            // ignored.
            JSONObject pl = new JSONObject(data).optJSONObject("PL");
            JSONObject state = pl == null ? null : pl.optJSONObject(WifiMetrtingPluginJson.STATE_OID);
            if (state == null) {
                return;
            }
            // Each field is applied only if present, so a partial answer, such as one carrying
            // only RO, keeps the stored power.
            if (state.has(WifiMetrtingPluginJson.RO)) {
                device.setRelayOnoff(state.getInt(WifiMetrtingPluginJson.RO));
            }
            if (state.has(WifiMetrtingPluginJson.PW)) {
                device.setPower(state.getInt(WifiMetrtingPluginJson.PW));
            }
            DeviceManage.getInstance().addDevice(device);
            showState();
        } catch (Exception e) {
            // Malformed JSON, or an RO or PW not readable as an integer, is logged and skips the
            // repaint.
            BaseApplication.getLogger().e(e);
        }
    }

    /** On: the power in W (it comes in hundredths of a watt); off: 0 W. */
    private void showState() {
        // Only 1 means on; any other relay value shows as off.
        boolean on = device.getRelayOnoff() == 1;
        imgOnOff.setImageResource(on ? R.drawable.icon_one_switch_on : R.drawable.icon_one_switch_off);
        txtState.setText(on ? R.string.devicecommon_Power_on : R.string.devicecommon_Power_off);
        // PW is divided by 100, so 1234 shows as 12.34 W; when off, the text shows 0.0 whatever
        // power is stored, because the 0 becomes a float in the conditional.
        txtPower.setText(getString(R.string.txt_power) + (on ? device.getPower() / 100f : 0) + getString(R.string.power_company_w));
    }
}
