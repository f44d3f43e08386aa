/*
 * Activity screen where the user picks the action a linkage should run on one sub-device with a
 * power relay and a USB output, plus an optional delay, and hands it back to the caller as JSON.
 * onCreate binds the views and posts MSG_INIT_DATA. The handler then reads the intent extras,
 * resolves the gateway device and sub-device, and may lock the power row. It also restores any
 * earlier choice. relayOnOff, usbOnOff and countDown are shared by onToggle, the delay picker,
 * setTimeDelayMessage and the confirm click, which builds the ExecBean and finishes with
 * RESULT_OK.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加最简单的联动行为的
 *
 */
public class LinkUSBPluginExecActivity extends BaseActivity implements View.OnClickListener, ToggleButton.OnToggleChanged {

    private TextView txtTitleRight;
    private View powerSwitch;
    private TextView txtPowerSwitchSetting;
    private View USBSwitch;
    private TextView txtUSBSwitchSetting;

    private TextView txtLinkPlugPower;
    private TextView txtLinkPlugUsb;

    /**
     * Three-state choice per output: null means the user has not picked an action for it. Only
     * non-null values decide which mode is passed to ExecBeanUtil.setUsbPluginOffOn.
     */
    private Boolean relayOnOff = null;
    private Boolean usbOnOff = null;

    private TextView txtAddTimeDelay;
    private TextView txtTimeDelay;
    private ToggleButton togglePowerSwitch;
    private ToggleButton toggleUSBSwitch;
    //延时
    private int countDown;

    private SubDevice subDevice;
    private XlinkDevice device;
    private Link link;
    /**
     * The action passed in by the caller, used only to restore the screen; confirm builds a fresh
     * local ExecBean instead of editing this one.
     */
    private ExecBean execBean;
    private String mode;

    private static final int MSG_INIT_DATA = 10000;

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity
     * (the UI thread). The init message therefore runs after onCreate returns, once every view
     * field is assigned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INIT_DATA) {
                // With no extras nothing is loaded and no error toast appears; the screen keeps
                // its generic title and icons.
                Bundle b = getIntent().getExtras();
                if (b != null) {
                    String linkStr = b.getString("link");
                    link = UsefullUtill.getModelFromJSONStr(linkStr, Link.class);
                    execBean = UsefullUtill.getModelFromJSONStr(b.getString("execBean"), ExecBean.class);
                    // device is looked up only when "isdevice" is true. subDevice also needs
                    // "is-sub" and both MACs non-empty, so missing any of these leaves it null and
                    // the error toast shows.
                    boolean isDevice = b.getBoolean("isdevice", false);
                    if (isDevice) {
                        String deviceMac = b.getString("device-mac", "");
                        if (!TextUtils.isEmpty(deviceMac)) {
                            device = DeviceManage.getInstance().getDevice(deviceMac);
                        }
                        boolean isSubdevice = b.getBoolean("is-sub", false);
                        if (isSubdevice) {
                            String slaveMac = b.getString("zigbee-mac", "");
                            if (!TextUtils.isEmpty(deviceMac) && !TextUtils.isEmpty(slaveMac)) {
                                subDevice = SubDeviceManage.getInstance().getDevice(deviceMac, slaveMac);
                            }
                        }
                    }
                    if (subDevice != null) {
                        setTitle(subDevice.getDeviceName());
                        SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(),
                                txtLinkPlugPower, SmartHomeUtils.typeToIcon(67, subDevice.getIconNumber()), R.drawable.main_right_image_head, true);
                        SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(),
                                txtLinkPlugUsb, SmartHomeUtils.typeToIcon(67, subDevice.getIconNumber()), R.drawable.main_right_image_head, true);
                        // Gathers every link stored for the gateway plus the link being edited,
                        // which may not be stored yet, so its own condition is checked too.
                        List<Link> mList = new ArrayList<>();
                        mList.addAll(LinkManage.getInstance().findAllLink(device.getDeviceMac()));
                        mList.add(link);
                        for (int i = 0; i < mList.size(); i++) {
                            Link l = mList.get(i);
                            // A link matches when its condition list has type 0 and its device id
                            // equals this sub-device's index.
                            if (l != null && l.getPL() != null && l.getPL().getOID() != null && l.getPL().getOID().getConList() != null && l.getPL().getOID().getConList().getType() == 0 && l.getPL().getOID().getConList().getDeviceid() == subDevice.getIndex()) {
                                // Integer.MAX_VALUE is the "field not set" value throughout this
                                // screen. Any other RO value locks only the power row: no click
                                // handler, a disabled toggle and a lock-style icon. The USB row
                                // stays editable.
                                if (l.getPL().getOID().getConList().getSS().getRO() != Integer.MAX_VALUE) {
                                    powerSwitch.setOnClickListener(null);
                                    togglePowerSwitch.setEnabled(false);
                                    txtPowerSwitchSetting.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.phone_registration_password, 0);
                                }
                            }
                        }
                        // Restores earlier choices. For example, relayonoff 1 gives relayOnOff
                        // true, shows the toggle switched on and the relay_on text. MAX_VALUE
                        // leaves the field null and the toggle as the layout set it.
                        if (execBean != null && execBean.getSE() != null) {
                            if (execBean.getSE().getRelayonoff() != Integer.MAX_VALUE) {
                                relayOnOff = execBean.getSE().getRelayonoff() == 1;
                                togglePowerSwitch.setVisibility(View.VISIBLE);
                                txtPowerSwitchSetting.setText(relayOnOff ? R.string.relay_on : R.string.relay_off);
                                if (relayOnOff) {
                                    togglePowerSwitch.setToggleOn();
                                } else {
                                    togglePowerSwitch.setToggleOff();
                                }
                            }
                            if (execBean.getSE().getUsbonoff() != Integer.MAX_VALUE) {
                                usbOnOff = execBean.getSE().getUsbonoff() == 1;
                                toggleUSBSwitch.setVisibility(View.VISIBLE);
                                txtUSBSwitchSetting.setText(usbOnOff ? R.string.relay_on : R.string.relay_off);
                                if (usbOnOff) {
                                    toggleUSBSwitch.setToggleOn();
                                } else {
                                    toggleUSBSwitch.setToggleOff();
                                }
                            }
                            // Nested inside the SE check, so a delay is restored only when SE
                            // exists. A delay of MAX_VALUE or 0 gives countDown 0 and keeps the
                            // delay text hidden; 90 shows "1 minute 30 second".
                            if (execBean != null) {
                                txtAddTimeDelay.setVisibility(View.VISIBLE);
                                countDown = execBean.getDelay() == Integer.MAX_VALUE ? 0 : execBean.getDelay();
                                if (countDown != 0) {
                                    txtTimeDelay.setVisibility(View.VISIBLE);
                                    setTimeDelayMessage();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(LinkUSBPluginExecActivity.this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }


    };

    /**
     * Builds the delay summary from countDown in seconds. For 3725 it gives hours 1, minutes 2,
     * seconds 5, so "1 hour 2 minute 5 second". For 125 it gives "2 minute 5 second", and 45 gives
     * "45 second". Once hours are non-zero, minutes are shown even when 0.
     */
    private void setTimeDelayMessage() {
        int hours = countDown / 3600;
        int minites = countDown % 3600 / 60;
        int secends = countDown % 60;
        String dtMsg = secends + " " + getString(R.string.second);
        if (hours == 0) {
            if (minites != 0) {
                dtMsg = minites + " " + getString(R.string.picker_minite) + " " + dtMsg;
            }
        } else {
            dtMsg = hours + " " + getString(R.string.hour) + " " + minites + " " + getString(R.string.picker_minite) + " " + dtMsg;
        }
        // The duration is formatted into the string template, and the text of the action the
        // confirm button would submit is appended after a tab.
        String actionMsg = String.format(getString(R.string.scene_mana_time_delay_action), dtMsg);
        // Both early returns leave txtTimeDelay with whatever text it already had.
        if (subDevice == null) {
            return;
        }
        if (relayOnOff == null && usbOnOff == null) return;
        ExecBean execBean;
        // Same mode choice as the confirm click. Mode 0 means only the relay was chosen, 1 only
        // USB, and 2 both; the unchosen output is passed as false.
        if (usbOnOff == null) {
            execBean = ExecBeanUtil.setUsbPluginOffOn(subDevice.getIndex(), 0, relayOnOff, false);
        } else if (relayOnOff == null) {
            execBean = ExecBeanUtil.setUsbPluginOffOn(subDevice.getIndex(), 1, false, usbOnOff);
        } else {
            execBean = ExecBeanUtil.setUsbPluginOffOn(subDevice.getIndex(), 2, relayOnOff, usbOnOff);
        }
        actionMsg = actionMsg + "\t" + ExecBeanUtil.execToString(execBean, device);
        txtTimeDelay.setText(actionMsg);
    }

    /**
     * Opens a cyclic time picker with only the last two of its six columns enabled. The selected
     * duration becomes countDown and refreshes the summary.
     */
    private void showSetTimeDelay() {
        Calendar selectedDate = Calendar.getInstance();
        // Starts the picker at an all-zero time, so an untouched selection yields a zero duration.
        selectedDate.set(0, 0, 0, 0, 0, 0);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    BaseApplication.getLogger().e("h:" + date.getHours() + "\t" + "m:" + date.getMinutes() + "\ts:" + date.getSeconds());
                    String timeString = getString(R.string.scene_mana_time_delay_action).replace("0", "" + date.getSeconds());

                    if (date.getHours() == 0) {
                        if (date.getMinutes() != 0) {
                            timeString = date.getMinutes() + getString(R.string.picker_minite) + timeString;
                        }
                    } else {
                        timeString = date.getHours() + getString(R.string.hour) + date.getMinutes() + getString(R.string.picker_minite) + timeString;
                    }

                    BaseApplication.getLogger().e(timeString);
                    txtTimeDelay.setVisibility(View.VISIBLE);
                    // Total seconds of the picked time; 2 minutes 30 seconds gives 150. timeString
                    // above is only logged, and the visible text comes from setTimeDelayMessage.
                    countDown = date.getSeconds() + date.getMinutes() * 60 + date.getHours() * 60 * 60;
                    setTimeDelayMessage();
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e.getMessage());
                }
            }
        }).setType(new boolean[]{false, false, false, false, true, true}).setDate(selectedDate).isCyclic(true).setTextColorCenter(getResources().getColor(R.color.ml_blue)).setCancelColor(getResources().getColor(R.color.btn_regist_color)).setSubmitColor(getResources().getColor(R.color.btn_regist_color)).build();
        pvTime.show();
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped and logged when UsefullUtill.judgeClick returns false for this layout
        // id with 100 ms.
        if (!UsefullUtill.judgeClick(R.layout.activity_link_usb_plugin_exec, 100L)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        switch (v.getId()) {
            case R.id.title_tv_Right:
                BaseApplication.getLogger().e("点击提交！");
                // The check order matters: with no choice made the user sees the "no operation"
                // toast before any sub-device error.
                if (relayOnOff == null && usbOnOff == null) {
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (subDevice == null) {
                    Toast.makeText(this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }

                ExecBean execBean;
                if (usbOnOff == null) {
                    execBean = ExecBeanUtil.setUsbPluginOffOn(subDevice.getIndex(), 0, relayOnOff, false);
                } else if (relayOnOff == null) {
                    execBean = ExecBeanUtil.setUsbPluginOffOn(subDevice.getIndex(), 1, false, usbOnOff);
                } else {
                    execBean = ExecBeanUtil.setUsbPluginOffOn(subDevice.getIndex(), 2, relayOnOff, usbOnOff);
                }

                // The delay is attached only when non-zero. The JSON goes back under "execBean",
                // the same key the init handler reads, so a reopened screen restores it. A null
                // bean falls through to break and the screen stays open.
                if (execBean != null) {
                    if (countDown != 0) {
                        execBean.setDelay(countDown);
                    }
                    BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(execBean));
                    Intent intent = new Intent();
                    intent.putExtra("execBean", UsefullUtill.getJSONStr(execBean));
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                break;
            case R.id.txt_link_exec_add_time_delay:
                showSetTimeDelay();
                break;
            // Tapping the row shows the toggle. Hiding it is only allowed while relayOnOff is
            // still null, so once a value is chosen it stays visible and cannot return to "unset".
            case R.id.ll_power_switch:
                if (togglePowerSwitch.getVisibility() == View.GONE) {
                    togglePowerSwitch.setVisibility(View.VISIBLE);
                } else if (togglePowerSwitch.getVisibility() == View.VISIBLE && relayOnOff == null) {
                    togglePowerSwitch.setVisibility(View.GONE);
                }
                break;
            // Same show/hide rule as the power row, keyed on usbOnOff.
            case R.id.ll_usb_switch:
                if (toggleUSBSwitch.getVisibility() == View.GONE) {
                    toggleUSBSwitch.setVisibility(View.VISIBLE);
                } else if (toggleUSBSwitch.getVisibility() == View.VISIBLE && usbOnOff == null) {
                    toggleUSBSwitch.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Views are bound and listeners attached before the init message is posted, because the
     * handler writes to these views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_link_usb_plugin_exec);
        //右上角的按钮
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        powerSwitch = findViewById(R.id.ll_power_switch);
        txtPowerSwitchSetting = (TextView) findViewById(R.id.txt_power_switch_setting);
        USBSwitch = findViewById(R.id.ll_usb_switch);
        txtUSBSwitchSetting = (TextView) findViewById(R.id.txt_usb_switch_setting);
        togglePowerSwitch = (ToggleButton) findViewById(R.id.toggle_power_switch);
        toggleUSBSwitch = (ToggleButton) findViewById(R.id.toggle_usb_switch);
        txtAddTimeDelay = (TextView) findViewById(R.id.txt_link_exec_add_time_delay);
        txtTimeDelay = (TextView) findViewById(R.id.txt_link_exec_time_delay);

        txtLinkPlugPower = (TextView) findViewById(R.id.txt_link_plug_power);
        txtLinkPlugUsb = (TextView) findViewById(R.id.txt_link_plug_usb);
        // The icons use only the type number here. The handler replaces them with the sub-device's
        // own icon number once it is resolved.
        SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtLinkPlugPower, SmartHomeUtils.typeToIcon(67), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtLinkPlugUsb, SmartHomeUtils.typeToIcon(67), R.drawable.main_right_image_head, true);

        txtTitleRight.setOnClickListener(this);
        powerSwitch.setOnClickListener(this);
        USBSwitch.setOnClickListener(this);
        txtAddTimeDelay.setOnClickListener(this);

        togglePowerSwitch.setOnToggleChanged(this);
        toggleUSBSwitch.setOnToggleChanged(this);

        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        //头部显示
        showHeadView(true);
        //返回按钮显示
        showReturnView(true);
        //标题显示
        showTitleView(true);
        //设置标题内容
        setTitle(getString(R.string.device_name_plug));
        setReturnImage(R.drawable.personal_back);
        // Defers loading of the intent data to the handler above rather than doing it inline.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Flipping either toggle records the choice, updates its label, shows the add-delay link and
     * refreshes the summary. Views with other ids return without any refresh.
     */
    @Override
    public void onToggle(View view, boolean on) {
        switch (view.getId()) {
            case R.id.toggle_power_switch:
                relayOnOff = on;
                txtPowerSwitchSetting.setText(on ? R.string.relay_on : R.string.relay_off);
                break;
            case R.id.toggle_usb_switch:
                usbOnOff = on;
                txtUSBSwitchSetting.setText(on ? R.string.relay_on : R.string.relay_off);
                break;
            default:
                return;
        }
        txtAddTimeDelay.setVisibility(View.VISIBLE);
        setTimeDelayMessage();
    }

}
