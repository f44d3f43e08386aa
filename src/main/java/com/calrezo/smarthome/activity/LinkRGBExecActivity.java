/*
 * Lets the user choose the action an RGB light sub-device performs in a linkage (on or off, plus
 * brightness, colour and an optional delay) and returns it to the caller as JSON. onCreate wires
 * the views and posts a message; its handler reads the intent extras, resolves the gateway and the
 * sub-device, builds the on/off list through initDeviceExec and restores any ExecBean that was
 * passed in. onClick handles the screen's views, the adapter that receives this activity as
 * listener, and the buttons of the brightness and colour dialogs, which carry their Dialog in the
 * view tag. The fields lighting, colorR/G/B and countDown hold the current choice, and getExec
 * turns them into the ExecBean used both for the preview text and for the result.
 */
package com.calrezo.smarthome.activity;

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
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ConListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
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

public class LinkRGBExecActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The what code of the single message mHandler handles; onCreate posts it so intent parsing
     * and view restoring run after onCreate has returned.
     */
    private static final int MSG_INIT_DATA = 10000;

    private TextView txtTitleRight;
    private SwipeMenuRecyclerView recyclerDeviceExec;
    private ExecAdapter execAdapter;
    private View rgbLighting, rgbColor;
    private TextView txtLighting, txtColor, txtAddTimeDelay, txtTimeDelay;
    /**
     * Integer.MAX_VALUE means no colour has been chosen yet. A colour is written into the result
     * only when all three components differ from it.
     */
    private int colorR = Integer.MAX_VALUE, colorG = Integer.MAX_VALUE, colorB = Integer.MAX_VALUE;
    /**
     * Brightness on a 0–255 scale, matching the seek bar max of 255 used by showLightSetting;
     * Integer.MAX_VALUE means unset, and then no level is written into the result.
     */
    private int lighting = Integer.MAX_VALUE;
    /**
     * Delay in seconds; 0 means no delay, and then setDelay is not called on the result.
     */
    private int countDown;
    private XlinkDevice device;
    private SubDevice subDevice;
    private ExecBean execBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_link_rgb_exec);
        txtTitleRight = findViewById(R.id.title_tv_Right);
        recyclerDeviceExec = findViewById(R.id.recycler_device_exec);
        rgbLighting = findViewById(R.id.ll_rgb_lighting);
        txtLighting = findViewById(R.id.txt_lighting);
        rgbColor = findViewById(R.id.ll_rgb_color);
        txtColor = findViewById(R.id.txt_color);
        txtAddTimeDelay = findViewById(R.id.txt_link_exec_add_time_delay);
        txtTimeDelay = findViewById(R.id.txt_link_exec_time_delay);
        txtTitleRight.setOnClickListener(this);
        rgbLighting.setOnClickListener(this);
        rgbColor.setOnClickListener(this);
        txtAddTimeDelay.setOnClickListener(this);
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.device_name_rgb));
        setReturnImage(R.drawable.personal_back);

        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INIT_DATA) {
                // Extras read here are "isdevice", "execBean" (JSON of a previously saved action),
                // "device-mac", "is-sub" and "zigbee-mac". The sub-device is looked up only when
                // both MAC strings are non-empty.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    boolean isdevice = bundle.getBoolean("isdevice", false);
                    execBean = UsefullUtill.getModelFromJSONStr(bundle.getString("execBean"), ExecBean.class);
                    if (isdevice) {
                        String deviceMac = bundle.getString("device-mac", "");
                        if (!TextUtils.isEmpty(deviceMac))
                            device = DeviceManage.getInstance().getDevice(deviceMac);
                        if (bundle.getBoolean("is-sub", false)) {
                            String zigbeeMac = bundle.getString("zigbee-mac", "");
                            if (!TextUtils.isEmpty(deviceMac) && !TextUtils.isEmpty(zigbeeMac))
                                subDevice = SubDeviceManage.getInstance().getDevice(deviceMac, zigbeeMac);
                        }
                    }
                    // Everything below needs the sub-device; if it could not be resolved, only the
                    // sync error toast is shown and the screen stays empty.
                    if (subDevice != null) {
                        setTitle(subDevice.getDeviceName());
                        // device type 32 has no color control
                        if (subDevice.getDeviceType() == 32) {
                            rgbColor.setVisibility(View.INVISIBLE);
                        }
                        // Must run before setSelectedExec below, because it creates execAdapter.
                        initDeviceExec();
                        // getOnoff equal to Integer.MAX_VALUE marks a saved action with no on/off
                        // state, so nothing is restored in that case.
                        if (execBean != null && execBean.getSE() != null && execBean.getSE().getOnoff() != Integer.MAX_VALUE) {
                            String selectedExec;
                            int onOff = execBean.getSE().getOnoff();
                            if (onOff == 1) {
                                selectedExec = getString(R.string.rgb_on);
                            } else {
                                selectedExec = getString(R.string.rgb_off);
                            }
                            BaseApplication.getLogger().e("selectedExec:" + selectedExec);
                            execAdapter.setSelectedExec(selectedExec);
                            // Mirrors the txt_device_exec click handling: the on choice shows
                            // brightness (and colour unless the type is 32), and the off choice
                            // hides both.
                            if (selectedExec.equals(getResources().getString(R.string.rgb_on))) {
                                rgbLighting.setVisibility(View.VISIBLE);
                                if (subDevice.getDeviceType() != 32) {
                                    rgbColor.setVisibility(View.VISIBLE);
                                }
                            } else if (selectedExec.equals(getResources().getString(R.string.rgb_off))) {
                                rgbColor.setVisibility(View.INVISIBLE);
                                rgbLighting.setVisibility(View.INVISIBLE);
                            }
                            lighting = execBean.getSE().getLevel();
                            // The saved component is stored multiplied by 255 (see getExec), so
                            // dividing by 255 recovers 0–255; e.g. a stored 51000 gives 200.
                            // Math.min caps larger stored values at 255.
                            colorR = execBean.getSE().getColorRed() == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(execBean.getSE().getColorRed() / 255, 255);
                            colorG = execBean.getSE().getColorGreen() == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(execBean.getSE().getColorGreen() / 255, 255);
                            colorB = execBean.getSE().getColorBlue() == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(execBean.getSE().getColorBlue() / 255, 255);
                            if (lighting != Integer.MAX_VALUE) {
                                // Converts 0–255 to a percentage by integer truncation, e.g. 128
                                // gives 12800/255 = 50, shown as "50%" with alpha 0.5.
                                int light = (int) (lighting * 100f / 255);
                                txtLighting.setText(light + "%");
                                txtLighting.setAlpha(light * 0.01f);
                            }
                            if (colorR != Integer.MAX_VALUE && colorG != Integer.MAX_VALUE && colorB != Integer.MAX_VALUE) {
                            txtColor.setTextColor(Color.rgb(colorR, colorG, colorB));
                            // Builds "#rrggbb", padding any single hex digit with a leading zero;
                            // e.g. (255, 128, 5) gives "#ff8005".
                            String red = "#" +
                                    (Integer.toHexString(colorR).length() == 2 ?
                                            Integer.toHexString(colorR) : "0"
                                            + Integer.toHexString(colorR));
                            red += Integer.toHexString(colorG).length() == 2 ?
                                    Integer.toHexString(colorG) : "0"
                                    + Integer.toHexString(colorG);
                            red += Integer.toHexString(colorB).length() == 2 ?
                                    Integer.toHexString(colorB) : "0"
                                    + Integer.toHexString(colorB);
                            txtColor.setText(red);
                            }
                            txtAddTimeDelay.setVisibility(View.VISIBLE);
                            // A saved delay of Integer.MAX_VALUE is treated as no delay.
                            countDown = execBean.getDelay() == Integer.MAX_VALUE ? 0 : execBean.getDelay();
                            if (countDown != 0) {
                                txtTimeDelay.setVisibility(View.VISIBLE);
                                setTimeDelayMessage();
                            }
                        }
                    } else {
                        Toast.makeText(LinkRGBExecActivity.this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();

                    }
                }
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Offers the two choices, on and off, and marks as disabled each choice that an existing
     * linkage of this gateway already uses as its condition on the same sub-device. Requires both
     * device and subDevice to be set, since both are dereferenced.
     */
    private void initDeviceExec() {
        List<DeviceCondition> conditionList = new ArrayList<>();
        conditionList.add(new DeviceCondition(R.drawable.diary_light_open, getString(R.string.rgb_on)));
        conditionList.add(new DeviceCondition(R.drawable.diary_light_close, getString(R.string.rgb_off)));
        List<String> disableds = new ArrayList<>();
        List<Link> allLink = new ArrayList<>();
        allLink.addAll(LinkManage.getInstance().findAllLink(device.getDeviceMac()));
        for (int i = 0; i < allLink.size(); i++) {
            Link link = allLink.get(i);
            // Only conditions of type 0 whose deviceid equals this sub-device's index count; other
            // links are ignored.
            if (link != null && link.getPL() != null && link.getPL().getOID() != null
                    && link.getPL().getOID().getConList() != null && ( link.getPL().getOID().getConList().getType() == 0 && link.getPL().getOID().getConList().getDeviceid() == subDevice.getIndex())) {
                ConListBean conListBean = link.getPL().getOID().getConList();
                if (conListBean.getSS() != null) {
                    String exec = "";
                    // OF 0 maps to the off label and 1 to the on label; any other value adds
                    // nothing to the disabled list.
                    if (conListBean.getSS().getOF() == 0) {
                        exec = getString(R.string.rgb_off);
                    } else if (conListBean.getSS().getOF() == 1) {
                        exec = getString(R.string.rgb_on);
                    } else {
                        continue;
                    }
                    disableds.add(exec);
                }
            }
        }
        LinearLayoutManager layoutManagerCon = new LinearLayoutManager(this);
        execAdapter = new ExecAdapter(this, conditionList, this);
        execAdapter.setDisableds(disableds);
        recyclerDeviceExec.addItemDecoration(new DeviceActionDecoration());
        recyclerDeviceExec.setAdapter(execAdapter);
        recyclerDeviceExec.setLayoutManager(layoutManagerCon);
    }

    /**
     * Splits countDown into hours, minutes and seconds; e.g. 3725 gives h=1, m=2, s=5. Minutes are
     * omitted only when both hours and minutes are 0, and with nonzero hours a zero minute count
     * is still shown.
     */
    private void setTimeDelayMessage() {
        int h = countDown / 3600;
        int m = (countDown % 3600) / 60;
        int s = countDown % 60;
        String time = s + " " + getString(R.string.second);
        if (h == 0) {
            if (m != 0) {
                time = m + " " + getString(R.string.picker_minite) + " " + time;
            }
        } else {
            time = h + " " + getString(R.string.hour) + " " + m + " " + getString(R.string.picker_minite) + " " + time;
        }
        // The localized template receives the time text, and the readable form of the current
        // action from ExecBeanUtil is appended after a tab.
        String strTimeDelay = String.format(getString(R.string.scene_mana_time_delay_action), time);
        String execStr;
        // Rebuilds the action from the current fields so the preview matches what confirm would
        // return. It reads execAdapter, so initDeviceExec must have run first.
        if (subDevice != null) {
            execStr = ExecBeanUtil.execToString(getExec(true, subDevice.getDeviceType(), subDevice.getIndex(), execAdapter.getSelectedExec()), device);
        } else {
            execStr = ExecBeanUtil.execToString(getExec(false, device.getDeviceType(), device.getDeviceId(), execAdapter.getSelectedExec()), device);
        }
        strTimeDelay += "\t" + execStr;
        txtTimeDelay.setText(strTimeDelay);
    }

    /**
     * Returns null when selectedExec matches neither the on nor the off label. Only the on action
     * carries brightness and colour; colour components are multiplied by 255, the inverse of the
     * division done when restoring.
     */
    private ExecBean getExec(boolean isDev, int dtid, int ep, String selectedExec) {
        ExecBean eb = null;
        if (selectedExec.equals(getString(R.string.rgb_on))) {
            eb = ExecBeanUtil.setRGBOnOff(ep, true);
            if (lighting != Integer.MAX_VALUE) {
                eb.getSE().setLevel(lighting);
            }
            if (colorR != Integer.MAX_VALUE && colorG != Integer.MAX_VALUE && colorB != Integer.MAX_VALUE) {
                eb.getSE().setColorRed(colorR * 255);
                eb.getSE().setColorGreen(colorG * 255);
                eb.getSE().setColorBlue(colorB * 255);
            }
        } else if (selectedExec.equals(getString(R.string.rgb_off))) {
            eb = ExecBeanUtil.setRGBOnOff(ep, false);
        }

        return eb;
    }

    @Override
    public void onClick(View v) {
        // When UsefullUtill.judgeClick returns false, the click is logged and dropped before any
        // handling.
        if (!UsefullUtill.judgeClick(R.layout.activity_link_rgb_exec, 100L)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        switch (v.getId()) {
            case R.id.title_tv_Right:
                BaseApplication.getLogger().e("点击提交！");
                // The result is built from the sub-device's type and index, so confirming without
                // a sub-device or without a selected action only shows a toast and keeps the
                // screen open.
                if (subDevice == null) {
                    Toast.makeText(this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(execAdapter.getSelectedExec())) {
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                ExecBean execBean = null;
                if (subDevice != null) {
                    execBean = getExec(true, subDevice.getDeviceType(), subDevice.getIndex(), execAdapter.getSelectedExec());
                }

                // getExec returns null for an unrecognised selection, in which case nothing is
                // returned and the activity stays open.
                if (execBean != null) {

                    if (countDown != 0) {
                        execBean.setDelay(countDown);
                    }
                    BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(execBean));

                    Intent intent = new Intent();
                    // The caller reads the action back as JSON under the same "execBean" key this
                    // screen accepts as input.
                    intent.putExtra("execBean", UsefullUtill.getJSONStr(execBean));

                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.txt_link_exec_add_time_delay:
                showSetTimeDelay();
                break;
            case R.id.ll_rgb_lighting:
                // Opens the dialog at the current brightness; if lighting is still unset,
                // Integer.MAX_VALUE is passed as the initial progress.
                showLightSetting(getResources().getString(R.string.gateway_Lamp_brightness), 255, lighting);
                break;
            case R.id.ll_rgb_color:
                showColorSetting();
                break;
            case R.id.txt_device_exec:
                // The adapter tags each row with its action label, which becomes the selection and
                // drives the same visibility rules used when restoring.
                if (v.getTag() != null) {
                    String selectedAction = v.getTag().toString();
                    BaseApplication.getLogger().e("选中了：" + selectedAction);

                    execAdapter.setSelectedExec(selectedAction);

                    if (selectedAction.equals(getResources().getString(R.string.rgb_on))) {
                        rgbLighting.setVisibility(View.VISIBLE);
                        if (subDevice.getDeviceType() != 32) {
                            rgbColor.setVisibility(View.VISIBLE);
                        }

                    } else if (selectedAction.equals(getResources().getString(R.string.rgb_off))) {
                        rgbColor.setVisibility(View.INVISIBLE);
                        rgbLighting.setVisibility(View.INVISIBLE);

                    }
                    txtAddTimeDelay.setVisibility(View.VISIBLE);
                    setTimeDelayMessage();
                }
                break;
            // Confirm of the brightness dialog. The view tag holds the Dialog, and the key
            // seekBar_brightness holds the SeekBar set by showLightSetting.
            case R.id.btn_confirm:
                dismissDialog(v);
                if (v.getTag(R.id.seekBar_brightness) == null || !(v.getTag(R.id.seekBar_brightness) instanceof SeekBar)) {
                    return;
                }
                SeekBar brightness = (SeekBar) v.getTag(R.id.seekBar_brightness);
                // Only a seek bar with max 255 is read, so lighting keeps its 0–255 scale.
                if (brightness.getMax() == 255) {
                    lighting = brightness.getProgress();
                    int light = (int) (lighting * 100f / 255);
                    txtLighting.setText(light + "%");
                    txtLighting.setAlpha(light * 0.01f);
                }
                txtAddTimeDelay.setVisibility(View.VISIBLE);
                setTimeDelayMessage();
                break;
            // Falls through so both dialogs' cancel buttons just dismiss their dialog without
            // changing any field.
            case R.id.btn_cancel:

            case R.id.btn_set_color_cancel:
                dismissDialog(v);
                break;
            case R.id.btn_setcolor_confirm:
                // colorR/G/B are written directly by the picker's listener in showColorSetting, so
                // by this point they already hold the picked colour; an unset component blocks
                // confirmation and leaves the dialog open.
                if (colorR == Integer.MAX_VALUE || colorG == Integer.MAX_VALUE || colorB == Integer.MAX_VALUE) {
                    Toast.makeText(this, R.string.toast_choose_color, Toast.LENGTH_SHORT).show();
                    return;
                }
                txtColor.setTextColor(Color.rgb(colorR, colorG, colorB));
                String red = "#" +
                        (Integer.toHexString(colorR).length() == 2 ?
                                Integer.toHexString(colorR) : "0"
                                + Integer.toHexString(colorR));
                red += Integer.toHexString(colorG).length() == 2 ?
                        Integer.toHexString(colorG) : "0"
                        + Integer.toHexString(colorG);
                red += Integer.toHexString(colorB).length() == 2 ?
                        Integer.toHexString(colorB) : "0"
                        + Integer.toHexString(colorB);
                txtColor.setText(red);
                dismissDialog(v);
                txtAddTimeDelay.setVisibility(View.VISIBLE);
                setTimeDelayMessage();
                break;
        }
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog(View v) {
        // The Dialog is stored as the button's default tag by showLightSetting and
        // showColorSetting; any other tag is ignored.
        Object tag = v.getTag();
        if (tag == null || !(tag instanceof Dialog)) {
            return;
        }
        Dialog dialog = (Dialog) tag;
        dialog.dismiss();
    }

    /**
     * Shows a brightness dialog whose buttons route back to onClick. The confirm button also
     * carries the SeekBar so onClick can read the chosen progress.
     */
    private void showLightSetting(String name, int max, int progress) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_lighting_layout, null);
        Dialog dialog = new Dialog(this, R.style.dialog_exit_account);
        dialog.setContentView(view); // 自定义布局应该在这里添加，要在dialog.show()的前面
        dialog.setCancelable(true); // 可以用“返回键”取消
        dialog.setCanceledOnTouchOutside(false);
        TextView txtLightingName = view.findViewById(R.id.txt_lighting);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        SeekBar seekBarLeft = view.findViewById(R.id.seekBar_brightness);
        txtLightingName.setText(name);
        seekBarLeft.setMax(max);
        seekBarLeft.setProgress(progress);
        btnCancel.setTag(dialog);
        btnConfirm.setTag(dialog);
        btnConfirm.setTag(R.id.seekBar_brightness, seekBarLeft);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        dialog.show();
    }

    /**
     * Shows a colour picker whose listener updates the preview view and colorR/G/B on each
     * selection; the confirm and cancel buttons carry the dialog in their tag for onClick. Any
     * exception while building the dialog is logged and no dialog appears.
     */
    private void showColorSetting() {
        try {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_color_set_layout, null);
            Dialog dialog = new Dialog(this, R.style.dialog_exit_account);
            dialog.setContentView(view); // 自定义布局应该在这里添加，要在dialog.show()的前面
            dialog.setCancelable(true); // 可以用“返回键”取消
            dialog.setCanceledOnTouchOutside(false);
            Button btnCancel = view.findViewById(R.id.btn_set_color_cancel);
            Button btnConfirm = view.findViewById(R.id.btn_setcolor_confirm);
            ColorPicker colorPicker = view.findViewById(R.id.color_picker);
            View viewColor = view.findViewById(R.id.view_color);
            // Color.rgb keeps only the low 8 bits of each argument, so unset components still
            // yield a colour here.
            viewColor.setBackgroundColor(Color.rgb(colorR, colorG, colorB));
            colorPicker.setOnColorSelectListener(new ColorPicker.OnColorSelectListener() {

                @Override
                public void onColorSelect(int color) {
                    viewColor.setBackgroundColor(color);
                    colorR = Color.red(color);
                    colorG = Color.green(color);
                    colorB = Color.blue(color);
                    BaseApplication.getLogger().e("R:" + colorR + "\tG:" + colorG + "\tB:" + colorB);
                }
            });

            btnCancel.setTag(dialog);
            btnConfirm.setTag(dialog);
            btnCancel.setOnClickListener(this);
            btnConfirm.setOnClickListener(this);
            dialog.show();

        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * Opens a cyclic time picker and converts the picked time into countDown seconds, then
     * refreshes the preview text.
     */
    private void showSetTimeDelay() {
        Calendar selectedDate = Calendar.getInstance();
        // Starts the picker at all-zero fields so the wheels begin at zero.
        selectedDate.set(0, 0, 0, 0, 0, 0);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(LinkRGBExecActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    BaseApplication.getLogger().e("h:" + date.getHours() + "\tm:" + date.getMinutes() + "\ts:" + date.getSeconds());
                    // This string is only logged; the displayed text comes from
                    // setTimeDelayMessage.
                    String s = getString(R.string.scene_mana_time_delay_action).replace("0", date.getSeconds() + "");
                    if (date.getHours() == 0) {
                        if (date.getMinutes() != 0) {
                            s = date.getMinutes() + getString(R.string.picker_minite) + s;
                        }
                    } else {
                        s = date.getHours() + getString(R.string.hour) + date.getMinutes() + getString(R.string.picker_minite) + s;
                    }
                    BaseApplication.getLogger().e(s);
                    txtTimeDelay.setVisibility(View.VISIBLE);
                    // Converts the picked time to seconds; e.g. 2 minutes 30 seconds gives 150.
                    countDown = date.getSeconds() + date.getMinutes() * 60 + date.getHours() * 60 * 60;
                    setTimeDelayMessage();

                } catch (Exception e) {
                    BaseApplication.getLogger().e(e.getMessage());
                }
            }
        }).setType(new boolean[]{false, false, false, false, true, true})
                .setCancelColor(getResources().getColor(R.color.btn_regist_color))//取消按钮文字颜色

                .setTextColorCenter(getResources().getColor(R.color.ml_blue))//设置选中项的颜色

                .setSubmitColor(getResources().getColor(R.color.btn_regist_color))
                .isCyclic(true)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }
}
