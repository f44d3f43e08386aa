/*
 * Lets the user choose one action for a device or a Zigbee sub-device in a linkage rule,
 * optionally with a delay, and returns it to the caller as an ExecBean JSON string under the
 * "execBean" result extra. onCreate wires the views and posts MSG_INIT_DATA; the handler then
 * reads the intent extras, resolves the device and sub-device, and calls initDeviceExec to build
 * the action list. Clicks flow through the single onClick, which stores the selection in
 * ExecAdapter and can open brightness, temperature, colour or delay pickers. Those pickers write
 * the shared fields lighting, temp, colorR/G/B and countDown, which getExec and the confirm branch
 * read when building the final ExecBean.
 */
package com.calrezo.smarthome.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.LinkBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.utils.ConListBeanUtils;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.ExecAdapter;
import com.calrezo.smarthome.modle.DeviceCondition;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.colorpicker.ColorPicker;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 设备动作设置页面
 */
public class LinkDeviceExecActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message code for the deferred initialisation that mHandler runs after onCreate has posted
     * it.
     */
    private static final int MSG_INIT_DATA = 10000;
    private TextView txtTitleRight;
    /**
     * Rule being edited, parsed from the "link" extra; initDeviceExec adds it to the stored rules
     * when working out which actions to disable.
     */
    private Link link;
    /**
     * Action passed in by the caller for editing; when present it preselects a row and supplies
     * the existing delay.
     */
    private ExecBean execBean;
    private SwipeMenuRecyclerView recyclerDeviceExec;
    private ExecAdapter execAdapter;
    /**
     * Thermostat setpoint from the 0–100 seek bar dialog, read by getExec for the
     * thermostat-control action.
     */
    private int temp;
    /**
     * Brightness from the 0–255 seek bar dialog; it also seeds that dialog's initial progress.
     */
    private int lighting;
    /**
     * Last colour picked in the colour dialog; all three at zero counts as no colour chosen when
     * confirming.
     */
    private int colorR, colorG, colorB;
    private TextView txtAddTimeDelay, txtTimeDelay;
    /**
     * Delay in seconds for the chosen action; 0 means no delay is written into the returned
     * ExecBean.
     */
    private int countDown;
    /**
     * When non-null, this takes priority over device for the title, the action list and the
     * ExecBean built.
     */
    private SubDevice subDevice;
    private XlinkDevice device;

    /**
     * Runs on the looper of the thread that created the activity, so initialisation happens on a
     * later turn of that loop, after onCreate has returned.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INIT_DATA) {
                // Everything below depends on extras; without a bundle nothing is loaded and the
                // list stays empty.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    String jsonStr = bundle.getString("link");
                    execBean = UsefullUtill.getModelFromJSONStr(bundle.getString("execBean"), ExecBean.class);
                    link = UsefullUtill.getModelFromJSONStr(jsonStr, Link.class);
                    if (bundle.getBoolean("isdevice", false)) {
                        final String deviceMac = bundle.getString("device-mac", "");
                        if (!TextUtils.isEmpty(deviceMac)) {
                            device = DeviceManage.getInstance().getDevice(deviceMac);
                        }
                        // A sub-device is looked up only when both the gateway MAC and the Zigbee
                        // MAC are non-empty.
                        if (bundle.getBoolean("is-sub", false)) {
                            final String zigbeeMac = bundle.getString("zigbee-mac", "");
                            if (!TextUtils.isEmpty(deviceMac) && !TextUtils.isEmpty(zigbeeMac)) {
                                subDevice = SubDeviceManage.getInstance().getDevice(deviceMac, zigbeeMac);
                            }
                        }
                    }
                    // If neither a sub-device nor a device was found, it returns early so
                    // initDeviceExec, which reads device fields, is never reached and no adapter
                    // is created.
                    if (subDevice != null) {
                        setTitle(subDevice.getDeviceName());
                    } else if (device != null) {
                        setTitle(device.getDeviceName());
                    } else {
                        return;
                    }
                    initDeviceExec();
                }
            }
        }
    };

    /**
     * Dialog buttons carry their Dialog as the view tag, so any button can close the dialog it
     * belongs to without a field holding it.
     */
    private void dismissDialog(View view) {
        Object obj = view.getTag();
        if (obj != null && obj instanceof Dialog) {
            ((Dialog) obj).dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_link_device_exec);
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        recyclerDeviceExec = (SwipeMenuRecyclerView) findViewById(R.id.recycler_device_exec);
        txtAddTimeDelay = (TextView) findViewById(R.id.txt_link_exec_add_time_delay);
        txtTimeDelay = (TextView) findViewById(R.id.txt_link_exec_time_delay);
        txtTitleRight.setOnClickListener(LinkDeviceExecActivity.this);
        txtAddTimeDelay.setOnClickListener(LinkDeviceExecActivity.this);
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        // Placeholder title; the handler replaces it with the device or sub-device name once the
        // extras are read.
        setTitle(getString(R.string.device_name_plug));
        setReturnImage(R.drawable.personal_back);
        // Queues loading of the intent data instead of doing it inline.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Maps a device type and a displayed action label to an ExecBean built by ExecBeanUtil, and
     * returns null when the type or label matches none of the cases. Labels are compared with the
     * same localised strings initDeviceExec uses to build the list, so both must stay in step.
     */
    private ExecBean getExec(boolean isSub, int dev_type, int dev_index, String exec_name) {
        ExecBean execBean1 = null;
        switch (dev_type) {
            //2.灯
            case 2:
                // Plain string equality on the label: any change to the row texts in
                // initDeviceExec must be matched here or the result is null.
                if (exec_name.equals(getString(R.string.devicecommon_Power_on))) {
                    execBean1 = ExecBeanUtil.setOnOffState(dev_index, 0, true);
                } else if (exec_name.equals(getString(R.string.devicecommon_Power_off))) {
                    execBean1 = ExecBeanUtil.setOnOffState(dev_index, 0, false);
                }
                break;
            //68、71.插座
            case 68:
            case 71:
                if (exec_name.equals(getString(R.string.devicecommon_Power_on))) {
                    execBean1 = ExecBeanUtil.setMetrtingPluginState(isSub, dev_index, true);
                } else if (exec_name.equals(getString(R.string.devicecommon_Power_off))) {
                    execBean1 = ExecBeanUtil.setMetrtingPluginState(isSub, dev_index, false);
                }
                break;
            //769-771.网关
            case 769:
            case 770:
            case 771:
                // The three gateway arm labels map to modes 2, 1 and 0 in that order; the RGB
                // labels use a separate on/off call.
                if (exec_name.equals(getString(R.string.gateway_at_home))) {
                    execBean1 = ExecBeanUtil.setGatwayArm(dev_index, 2);
                } else if (exec_name.equals(getString(R.string.OutAway))) {
                    execBean1 = ExecBeanUtil.setGatwayArm(dev_index, 1);
                } else if (exec_name.equals(getString(R.string.Disarm))) {
                    execBean1 = ExecBeanUtil.setGatwayArm(dev_index, 0);
                } else if (exec_name.equals(getString(R.string.gateway_rgb_on))) {
                    execBean1 = ExecBeanUtil.setGatewayOnOff(dev_index, true);
                } else if (exec_name.equals(getString(R.string.gateway_rgb_off))) {
                    execBean1 = ExecBeanUtil.setGatewayOnOff(dev_index, false);
                }
                break;
            //5.遥控
            case 5:
                // Type 5 ignores exec_name and always builds the same remote-control action.
                execBean1 = ExecBeanUtil.setRc(isSub, dev_index, getResources().getString(R.string.rc_code_rc));
                break;
            //6.继电器
            case 6:
                if (exec_name.equals(getString(R.string.relay_on))) {
                    execBean1 = ExecBeanUtil.setRelayExec(isSub, dev_index, true);
                } else if (exec_name.equals(getString(R.string.relay_off))) {
                    execBean1 = ExecBeanUtil.setRelayExec(isSub, dev_index, false);
                }
                break;
            //23.声光报警器
            case 23:
                if (exec_name.equals(getString(R.string.sound_and_light_alarm_device_alarm))) {
                    execBean1 = ExecBeanUtil.setSoundAndLightAlarmExec(isSub, dev_index, true);
                }
                break;
            //27.温控器
            case 27:
                if (exec_name.equals(getString(R.string.thermostat_on))) {
                    execBean1 = ExecBeanUtil.setThermostatOnOff(dev_index, true);
                } else if (exec_name.equals(getString(R.string.thermostat_off))) {
                    execBean1 = ExecBeanUtil.setThermostatOnOff(dev_index, false);
                } else if (exec_name.equals(getString(R.string.thermostat_control))) {
                    // Uses the current temp field, so the seek bar dialog must be confirmed first
                    // for a chosen setpoint to be sent.
                    execBean1 = ExecBeanUtil.setThermostat(dev_index, temp);
                }
                break;
        }
        return execBean1;
    }

    /**
     * Builds the list of actions for the resolved device type, works out which labels to grey out,
     * preselects any passed-in action, and attaches the adapter to the recycler view. A type with
     * no case leaves the list empty.
     */
    private void initDeviceExec() {
        List<DeviceCondition> execList = new ArrayList<>();
        int deviceType = device.getDeviceType();
        int deviceIndex = device.getDeviceId();
        int iconNumber = device.getIconNumber();
        // Sub-device type, index and icon override the parent device's values, since the action
        // targets the sub-device.
        if (subDevice != null) {
            deviceType = subDevice.getDeviceType();
            deviceIndex = subDevice.getIndex();
            iconNumber = subDevice.getIconNumber();
        }
        BaseApplication.getLogger().e("deviceType:" + deviceType);

        switch (deviceType) {
            //2.灯
            case 2:
                execList.add(new DeviceCondition(R.drawable.diary_light_on, getString(R.string.devicecommon_Power_on)));
                execList.add(new DeviceCondition(R.drawable.diary_light_off, getString(R.string.devicecommon_Power_off)));
                break;
            //68、71.插座
            case 68:
            case 71:
                execList.add(new DeviceCondition(R.drawable.diary_plug_on, getString(R.string.devicecommon_Power_on)));
                execList.add(new DeviceCondition(R.drawable.diary_plug_off, getString(R.string.devicecommon_Power_off)));
                break;
            //769-771.网关
            case 769:
            case 770:
            case 771:
                execList.add(new DeviceCondition(R.drawable.diary_zaijiabufang, getString(R.string.gateway_at_home)));
                execList.add(new DeviceCondition(R.drawable.diary_waichubufang, getString(R.string.OutAway)));
                execList.add(new DeviceCondition(R.drawable.diary_chefang, getString(R.string.Disarm)));
                execList.add(new DeviceCondition(R.drawable.diary_light_open, getString(R.string.gateway_rgb_on)));
                execList.add(new DeviceCondition(R.drawable.diary_light_close, getString(R.string.gateway_rgb_off)));
                break;
            //5.遥控
            case 5:
                // Icon 0 is passed for rows that have no drawable.
                execList.add(new DeviceCondition(0, getString(R.string.rc_code_rc)));
                break;
            //6.继电器
            case 6:
                execList.add(new DeviceCondition(R.drawable.diary_dc_open, getString(R.string.relay_on)));
                execList.add(new DeviceCondition(R.drawable.diary_dc_close, getString(R.string.relay_off)));
                break;
            //23.声光报警器
            case 23:
                execList.add(new DeviceCondition(SmartHomeUtils.typeToIcon(23, iconNumber),
                        getString(R.string.sound_and_light_alarm_device_alarm)));
                break;
            //27.温控器
            case 27:
                execList.add(new DeviceCondition(0, getString(R.string.thermostat_on)));
                execList.add(new DeviceCondition(0, getString(R.string.thermostat_off)));
                execList.add(new DeviceCondition(0, getString(R.string.thermostat_control)));
                break;
        }

        // Only lights and plugs get disabled actions: an action whose label matches a rule's
        // condition on the same device is greyed out.
        List<String> disableList = new ArrayList<>();
        if (deviceType == 2 || deviceType == 68 || deviceType == 71) {
            List<Link> links = new ArrayList<>();
            // Stored rules for this device's MAC plus the one being edited; the current link may
            // be null, which the check inside the loop skips.
            links.addAll(LinkManage.getInstance().findAllLink(device.getDeviceMac()));
            links.add(link);
            for (int i = 0; i < links.size(); i++) {
                // This local shadows the link field for the loop body.
                Link link = links.get(i);
                if (link != null && link.getPL() != null && link.getPL().getOID() != null) {
                    LinkBean linkbean = link.getPL().getOID();
                    // Only conditions whose device id equals the resolved deviceIndex count; the
                    // condition's text itself is added to the disabled list too.
                    if (linkbean.getConList() != null && linkbean.getConList().getDeviceid() == deviceIndex) {
                        disableList.add(ConListBeanUtils.conListToString(linkbean.getConList(), device));
                        // Lights read state OF1, plugs read RO; state 0 disables "Power off" and 1
                        // disables "Power on", so the action equal to the triggering state cannot
                        // be chosen. Other values add nothing.
                        if (deviceType == 2) {
                            switch (linkbean.getConList().getSS().getOF1()) {
                                case 0:
                                    disableList.add(getString(R.string.devicecommon_Power_off));
                                    break;
                                case 1:
                                    disableList.add(getString(R.string.devicecommon_Power_on));
                                    break;
                            }
                        } else {
                            if (deviceType == 68 || deviceType == 71) {
                                switch (linkbean.getConList().getSS().getRO()) {
                                    case 0:
                                        disableList.add(getString(R.string.devicecommon_Power_off));
                                        break;
                                    case 1:
                                        disableList.add(getString(R.string.devicecommon_Power_on));
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        execAdapter = new ExecAdapter(this, execList, LinkDeviceExecActivity.this);
        execAdapter.setDisableds(disableList);
        // Converts the passed-in action back to its label so the matching row shows as selected,
        // and reveals the delay entry.
        if (execBean != null) {
            execAdapter.setSelectedExec(ExecBeanUtil.execToString(execBean, device));
            txtAddTimeDelay.setVisibility(View.VISIBLE);
            // A delay of Integer.MAX_VALUE is treated as no delay, so the delay text stays hidden.
            countDown = (execBean.getDelay() == Integer.MAX_VALUE) ? 0 : execBean.getDelay();
            if (countDown != 0) {
                txtTimeDelay.setVisibility(View.VISIBLE);
                setTimeDelayMessage();
            }
        }
        recyclerDeviceExec.addItemDecoration(new DeviceActionDecoration());
        recyclerDeviceExec.setAdapter(execAdapter);
        recyclerDeviceExec.setLayoutManager(layoutManager);
    }

    /**
     * Formats countDown as minutes and seconds into the delay text, followed by a tab and the
     * label of the action rebuilt from the current selection.
     */
    private void setTimeDelayMessage() {
        int countDown = LinkDeviceExecActivity.this.countDown;
        // Hours are dropped: 3725 seconds gives 3725 % 3600 = 125, so 2 minutes and 5 seconds;
        // when minutes is 0 only the seconds part is shown.
        int minites = countDown % 3600 / 60;
        int seconds = countDown % 60;
        String sec = seconds + " " + getString(R.string.second);
        String timeDelay = (minites == 0) ? sec : (minites + " " + getString(R.string.minite) + " " + sec);
        // The resource string is used as a format pattern with the time text as its single
        // argument.
        String message = String.format(getString(R.string.scene_mana_time_delay_action), timeDelay);

        ExecBean execBean = null;
        // The ExecBean is rebuilt from the current label rather than taken from the field, so the
        // text follows the latest selection and any updated temp.
        if (TextUtils.isEmpty(execAdapter.getSelectedExec())) {
            execBean = null;
        } else if (subDevice != null) {
            execBean = getExec(true, subDevice.getDeviceType(), subDevice.getIndex(),
                    execAdapter.getSelectedExec());
        } else  {
            execBean = getExec(false, device.getDeviceType(), device.getDeviceId(),
                    execAdapter.getSelectedExec());
        }
        message += "\t" + ExecBeanUtil.execToString(execBean, device);
        txtTimeDelay.setText(message);
    }

    /**
     * 设置彩灯颜色
     */
    private void showColorSetting() {
        // Any failure while building the colour dialog is logged and the dialog is not shown.
        try {
            View root = LayoutInflater.from(this).inflate(
                    R.layout.dialog_color_set_layout, null);
            final Dialog dialog = new Dialog(this,
                    R.style.dialog_exit_account);
            dialog.setContentView(root);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            Button btn_set_color_cancel = (Button) root
                    .findViewById(R.id.btn_set_color_cancel);
            Button btn_setcolor_confirm = (Button) root
                    .findViewById(R.id.btn_setcolor_confirm);
            ColorPicker colorPicker = (ColorPicker) root.findViewById(R.id.color_picker);
            View view_color = root.findViewById(R.id.view_color);
            // The preview starts at the last picked colour, black when none has been picked yet.
            view_color.setBackgroundColor(Color.rgb(colorR, colorG, colorB));
            // The colour fields are updated on every pick, before confirm, so cancelling the
            // dialog does not restore the previous colour.
            colorPicker.setOnColorSelectListener(new ColorPicker.OnColorSelectListener() {
                @Override
                public void onColorSelect(int color) {
                    view_color.setBackgroundColor(color);
                    colorR = Color.red(color);
                    colorG = Color.green(color);
                    colorB = Color.blue(color);
                    BaseApplication.getLogger().e("R:" + colorR + "\tG:" + colorG + "\tB:" + colorB);
                }
            });
            // Both buttons carry the dialog so onClick can dismiss it through dismissDialog.
            btn_set_color_cancel.setTag(dialog);
            btn_setcolor_confirm.setTag(dialog);
            btn_set_color_cancel.setOnClickListener(LinkDeviceExecActivity.this);
            btn_setcolor_confirm.setOnClickListener(LinkDeviceExecActivity.this);
            dialog.show();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * 调光
     *
     * @param lighting 当前亮度
     * @param max      最大亮度值
     * @param tag      标题
     */
    private void showLightSetting(String tag, int max, int lighting) {
        // Shared seek bar dialog for brightness (max 255) and temperature (max 100); onClick tells
        // the two apart by the bar's maximum, so a new use of this dialog needs a maximum other
        // than 255 or 100.
        View root = LayoutInflater.from(this)
                .inflate(R.layout.dialog_lighting_layout, null);
        final Dialog dialog = new Dialog(this, R.style.dialog_exit_account);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView txt_lighting = (TextView) root.findViewById(R.id.txt_lighting);
        Button btn_cancel = (Button) root.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button) root.findViewById(R.id.btn_confirm);
        SeekBar seekBar_brightness = (SeekBar) root
                .findViewById(R.id.seekBar_brightness);
        txt_lighting.setText(tag);
        seekBar_brightness.setMax(max);
        seekBar_brightness.setProgress(lighting);
        btn_cancel.setTag(dialog);
        btn_confirm.setTag(dialog);
        // The seek bar is stored under a keyed tag, so confirm can read its progress while the
        // plain tag still holds the dialog.
        btn_confirm.setTag(R.id.seekBar_brightness, seekBar_brightness);
        btn_cancel.setOnClickListener(LinkDeviceExecActivity.this);
        btn_confirm.setOnClickListener(LinkDeviceExecActivity.this);
        dialog.show();
    }

    /**
     * 选择执行动作的延迟执行时间
     */
    private void showSetTimeDelay() {
        // Starts the picker at zero minutes and zero seconds; only minutes and seconds columns are
        // shown.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(0, 0, 0, 0, 0, 0);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    // The message built in this block is only logged; the visible text comes from
                    // setTimeDelayMessage.
                    BaseApplication.getLogger().e("h:" + date.getHours() + "\tm:" + date.getMinutes() + "\ts:" + date.getSeconds());
                    String message = getString(R.string.scene_mana_time_delay_action);
                    message = message.replace("0", date.getSeconds() + "");
                    if (date.getHours() == 0) {
                        if (date.getMinutes() != 0) {
                            message = date.getMinutes() + getString(R.string.picker_minite) + message;
                        }
                    } else {
                        message = date.getHours() + getString(R.string.hour)
                                + date.getMinutes() + getString(R.string.picker_minite) + message;
                    }

                    BaseApplication.getLogger().e(message);
                    txtTimeDelay.setVisibility(View.VISIBLE);
                    // Total delay in seconds, for example 2 minutes and 5 seconds gives 5 + 2 * 60
                    // = 125.
                    countDown = date.getSeconds() + date.getMinutes() * 60 + date.getHours() * 60 * 60;
                    setTimeDelayMessage();
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e.getMessage());
                }
            }
        })
                //年月日时分秒 的显示与否，只显示分秒
                .setType(new boolean[]{false, false, false, false, true, true})
                .setDate(selectedDate)
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.ml_blue))
                .setCancelColor(getResources().getColor(R.color.btn_regist_color))
                .setSubmitColor(getResources().getColor(R.color.btn_regist_color))
                .build();
        pvTime.show();
    }

    @Override
    public void onClick(View v) {
        // When UsefullUtill.judgeClick returns false (throttled at 500 ms) the click is logged and
        // dropped.
        if (!UsefullUtill.judgeClick(R.layout.activity_link_device_exec, 500L)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        switch (v.getId()) {
            // Action rows carry their label as the tag; selecting one stores it in the adapter,
            // then either opens a setting dialog or shows the delay entry and refreshes the delay
            // text.
            case R.id.txt_device_exec:
                if (v.getTag() != null) {
                    String str = v.getTag().toString();
                    BaseApplication.getLogger().e("选中了：" + str);
                    execAdapter.setSelectedExec(str);
                    // Brightness and temperature dialogs open seeded with the current lighting or
                    // temp value.
                    if (str.equals(getResources().getString(R.string.rgb_color_255))) {
                        showLightSetting(getResources().getString(R.string.gateway_Lamp_brightness), 255, lighting);
                    } else if (str.equals(getResources().getString(R.string.rgb_color_65535))) {
                        showColorSetting();
                    } else if (str.equals(getResources().getString(R.string.thermostat_control))) {
                        showLightSetting(getResources().getString(R.string.title_temp), 100, temp);
                    } else {
                        txtAddTimeDelay.setVisibility(View.VISIBLE);
                        setTimeDelayMessage();
                    }
                }
                break;
            case R.id.title_tv_Right:
                BaseApplication.getLogger().e("点击提交！");
                // Confirm requires a selection; the ExecBean is rebuilt from the label, given the
                // delay if one is set, and returned as JSON before finishing.
                if (TextUtils.isEmpty(execAdapter.getSelectedExec())) {
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                ExecBean execBean = null;
                if (subDevice != null) {
                    execBean = getExec(true, subDevice.getDeviceType(), subDevice.getIndex(),
                            execAdapter.getSelectedExec());
                } else  {
                    execBean = getExec(false, device.getDeviceType(), device.getDeviceId(),
                            execAdapter.getSelectedExec());
                }
                // If the label maps to no ExecBean, nothing is returned and the page stays open.
                if (execBean != null) {
                    if (countDown != 0) {
                        execBean.setDelay(countDown);
                    }
                    BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(execBean));
                    Intent intent = new Intent();
                    intent.putExtra("execBean", UsefullUtill.getJSONStr(execBean));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            //拖动条，设置颜色确定
            case R.id.btn_confirm:
            case R.id.btn_setcolor_confirm:
                // Confirming the colour dialog with black is rejected with a toast and the dialog
                // stays open.
                if (v.getId() == R.id.btn_setcolor_confirm) {
                    if (colorR == 0 && colorG == 0 && colorB == 0) {
                        Toast.makeText(this, R.string.toast_choose_color, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                dismissDialog(v);
                // For the seek bar dialog the bar's maximum decides whether the value goes to
                // lighting (255) or temp (100).
                if (v.getTag(R.id.seekBar_brightness) != null &&
                        v.getTag(R.id.seekBar_brightness) instanceof SeekBar) {
                    SeekBar seekBar = (SeekBar) v.getTag(R.id.seekBar_brightness);
                    if (seekBar.getMax() == 255) {
                        lighting = seekBar.getProgress();
                    } else if (seekBar.getMax() == 100) {
                        temp = seekBar.getProgress();
                    }
                } else if (v.getId() != R.id.btn_setcolor_confirm) {
                    break;
                }
                // After a value is confirmed, the delay entry is shown and the delay text is
                // rebuilt so it reflects the new value.
                txtAddTimeDelay.setVisibility(View.VISIBLE);
                setTimeDelayMessage();
                break;
            case R.id.txt_link_exec_add_time_delay:
                showSetTimeDelay();
                break;
            // Cancelling a setting dialog also clears the selected action, so confirm will ask for
            // a choice again.
            case R.id.btn_cancel:
            case R.id.btn_set_color_cancel:
                dismissDialog(v);
                execAdapter.setSelectedExec(null);
                break;
        }
    }
}
