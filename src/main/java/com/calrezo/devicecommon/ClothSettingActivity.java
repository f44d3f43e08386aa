/*
 * Edits one timer or gateway alarm-mode schedule and hands it back to the launching activity as a
 * result bundle. The main-thread handler's MSG_INIT_TIME case reads the launch extras. It fills
 * the start, end, date, repeat and enable fields and, for the mode-home value, builds a toggle
 * list of the gateway's sub-devices. A broadcast receiver registered in onResume reloads the same
 * fields from DeviceManage when the gateway reports a change. Clicks on the repeat, time, help and
 * dialog views go through onClick, which opens pickers and dialogs that write into shared fields
 * such as weekFalg, startH and endMM. Tapping the confirm title text validates those fields, maps
 * out-of-range values to 255, then calls setResult and finish.
 */
package com.calrezo.devicecommon;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.bigkoo.pickerview.TimePickerView;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.ClothSetting.AtHomeSetting;
import com.calrezo.baselibrary.mode.ClothSetting.AwaySetting;
import com.calrezo.baselibrary.mode.ClothSetting.DisarmSetting;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.modle.ClothDevice;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own listener for clicks, checkbox changes, toggles and touches, so each handler
 * tells views apart by getId() and finds its dialog through the view's tag.
 */
public class ClothSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ToggleButton.OnToggleChanged, View.OnTouchListener {
    /**
     * MODE is the extra and result key for the mode string. The values below are what it is
     * compared against: MODE_CHECK marks a weekly repeat, MODE_CONDITION marks a one-time choice,
     * and the three mode-* values switch on the gateway home, away and disarm handling.
     */
    public static final String MODE = "mode";//模式
    public static final String MODE_CHECK = "check";//定时模式
    public static final String MODE_CONDITION = "condition";//联动模式
    public static final String MODE_HOME = "mode-home";//联动模式
    public static final String MODE_AWAY = "mode-away";//联动模式
    public static final String MODE_DISARM = "mode-disarm";//联动模式
    /**
     * Display fields; the handler, the pickers and the repeat dialogs all write their text, so the
     * text shown reflects whichever of them ran last.
     */
    private TextView txtTitleRight, txtRepateTimes, txtStartTime, txtEndTime, tvChoiceDevice, txtNoticeOutAlarm;
    private RelativeLayout rlRepeatContainer, rlStartTimeContainer, rlEndTimeContainer;//重复，开始时间容器
    private ImageView imgChoiceDeviceHelp;
    private ToggleButton toggleTimerEnable;
    /**
     * Bit mask read by the custom-repeat dialog: 0x01 through 0x40 tick Monday through Sunday, and
     * 0x80 follows the enable switch. A value of 0 or 128 has no day bits and is handled as a
     * one-time schedule that needs a month and day.
     */
    private int weekFalg;//重复标志
    /**
     * Hours and minutes; 255 (0xff) marks "not set" and is what the launch extras default to.
     */
    private int startH, startM;//开始小时，分钟
    private int endH, endM;//结束小时，分钟
    /**
     * Month 1-12 and day 1-31 for one-time schedules; 0 or 255 count as unset, and the time-only
     * pickers reset them to 255.
     */
    private int startMM, startDD;//开始月，日
    private int endMM, endDD;//结束月，日

    /**
     * Working copy of weekFalg that the custom-repeat checkboxes edit; it is copied back to
     * weekFalg only on the dialog's confirm button, so cancel leaves weekFalg as it was.
     */
    private int tempWeekFalg;//临时重复标志
    /**
     * Taken from the "deviceType" extra, with Integer.MAX_VALUE when that extra is missing; it
     * decides whether the end-time row shows and which fields submit requires.
     */
    private int deviceType;//设备类型
    /**
     * mode changes as the user picks a repeat option (MODE_CONDITION or MODE_CHECK), while
     * modeType keeps the value the activity was launched with and is what goes back in the result.
     */
    private String mode;//设备模式
    private String modeType;//设备模式

    /**
     * Filled by the broadcast receiver with the latest gateway or sub-device object before it
     * posts a refresh message.
     */
    private XlinkDevice device;
    private SubDevice subDevice;
    /**
     * Gateway MAC from the "device-mac" extra; it is set only in the three gateway modes, and the
     * receiver ignores broadcasts while it is empty.
     */
    private String deviceMac;
    /**
     * Filled only by the start-date picker and returned under "month" and "day"; they stay 0 if
     * that picker is never used.
     */
    private int month;
    private int day;


    /**
     * Indexes of sub-devices that are switched on for the home mode, from the "ds" extra or from
     * AtHomeSetting.getDS().
     */
    private ArrayList<Integer> dsList;
    /**
     * Backing list of the adapter; it is cleared and rebuilt in place so the adapter keeps the
     * same list reference, and submit reads its isAthome flags.
     */
    private List<ClothDevice> clothDeviceList;
    private FamiliarRecyclerView recyclerDevice;
    private FamiliarEasyAdapter<ClothDevice> mAdapter;
    /**
     * Created on the first showPopuHelp call and reused after that.
     */
    private PopupWindow mPopupWindow;


    /**
     * Message codes for mHandler: initial load from the intent, reload from a gateway broadcast,
     * and reload from a sub-device broadcast.
     */
    private static final int MSG_INIT_TIME = 10000;
    private static final int MSG_REFRESH_WIFI_DEVICES_DATA = 10001;
    private static final int MSG_REFRESH_SUBDEVICE_DATA = 10002;

    /**
     * Created on the main thread, so messages run on the UI thread after the current callback
     * returns; this is why onCreate can post MSG_INIT_TIME before the adapter exists.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT_TIME:
                    // Starts from "not set" text so that any branch below that returns early still
                    // leaves a defined display.
                    txtStartTime.setText(R.string.devicecommon_not_settings);
                    txtEndTime.setText(R.string.devicecommon_not_settings);
                    txtRepateTimes.setText(R.string.devicecommon_not_settings);
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        // Integer.MAX_VALUE flags a missing deviceType extra; the check near the
                        // end of this case uses it to hide the end row and stop.
                        deviceType = extras.getInt("deviceType", Integer.MAX_VALUE);
                        // Only these device types get an end time; every other value, including
                        // the missing-extra marker, hides the end-time row and skips reading the
                        // short time keys below.
                        if (deviceType != 0x44 && deviceType != 0x412
                                && deviceType != 0x45 && deviceType != 0x01
                                && deviceType != 0x0c
                                && deviceType != 0x0a
                                && deviceType != 0x0b
                                && deviceType != 0x02
                                && deviceType != 0x03
                                && deviceType != 0x04
                                && deviceType != 0x06
                                && deviceType != 0x43
                                && deviceType != 0x47
                                && deviceType != 0x20) {
                            rlEndTimeContainer.setVisibility(View.GONE);
                        } else {
                            rlEndTimeContainer.setVisibility(View.VISIBLE);
                            // Extras sh/sm/eh/em/wf/smm/sdd/emm/edd are read with 0xff as "not
                            // set", except the repeat mask, which defaults to 0 (one time,
                            // disabled).
                            startH = extras.getInt("sh", 0xff);
                            startM = extras.getInt("sm", 0xff);
                            endH = extras.getInt("eh", 0xff);
                            endM = extras.getInt("em", 0xff);
                            weekFalg = extras.getInt("wf", 0);


                            startMM = extras.getInt("smm", 0xff);
                            startDD = extras.getInt("sdd", 0xff);
                            endMM = extras.getInt("emm", 0xff);
                            endDD = extras.getInt("edd", 0xff);

                            // A mask of 0 or 128 has no weekday bits, so the date plus time is
                            // shown; for example smm 3, sdd 9, sh 7, sm 5 shows "03-09\t07:05".
                            if (weekFalg == 128||weekFalg==0) {//one time
                                // Month and day must be between 1 and 254 and hours and minutes
                                // below 255, otherwise the row reads "not set".
                                if (startMM<255&&startMM!=0&&startDD<255&&startDD!=0&&startH < 255 && startM < 255) {
                                    txtStartTime.setText(numFormat(startMM) + "-" + numFormat(startDD) + "\t" + numFormat(startH) + ":" + numFormat(startM));
                                }else{
                                    txtStartTime.setText(R.string.devicecommon_not_settings);
                                }
                                if (endMM<255&&endMM!=0&&endDD<255&&endDD!=0&&endH < 255 && endM < 255) {
                                    txtEndTime.setText(numFormat(endMM) + "-" + numFormat(endDD) + "\t" + numFormat(endH) + ":" + numFormat(endM));
                                }else{
                                    txtEndTime.setText(R.string.devicecommon_not_settings);
                                }
                                txtRepateTimes.setText(R.string.one_time);
                            } else {
                                // Weekly schedules show only hours and minutes, and the repeat
                                // text is built from the mask by SmartHomeUtils.getWkString.
                                txtStartTime.setText(numFormat(startH) + ":" + numFormat(startM));
                                txtEndTime.setText(numFormat(endH) + ":" + numFormat(endM));
                                txtRepateTimes.setText(SmartHomeUtils.getWkString(ClothSettingActivity.this, weekFalg));
                            }
                            // Runs after the branch above and overrides its text: an hour above 24
                            // or a minute above 60, including the 255 marker, shows "not set".
                            if (startH < 0 || startM < 0 || startH > 24 || startM > 60) {
                                txtStartTime.setText(R.string.devicecommon_not_settings);
                            }
                            if (endH < 0 || endM < 0 || endH > 24 || endM > 60) {
                                txtEndTime.setText(R.string.devicecommon_not_settings);
                            }
                            // A mask of exactly 0 overrides the "one time" text with "not set",
                            // while 128 keeps "one time".
                            if (weekFalg == 0) {
                                txtRepateTimes.setText(R.string.devicecommon_not_settings);
                            }

                            // Bit 0x80 drives the enable switch; for example 0x9F turns it on and
                            // 0x1F turns it off.
                            if (weekFalg >= 128) {//valid
                                toggleTimerEnable.setToggleOn();
                            } else {
                                toggleTimerEnable.setToggleOff();
                            }
                        }

                        // modeType keeps this launch value for the result, because mode is
                        // overwritten when the user picks a repeat option.
                        mode = extras.getString(MODE);
                        modeType = mode;
                        BaseApplication.getLogger().e("mode:" + mode);
                        // The "check" mode forces an every-day mask of 127 (bits 0x01-0x40) and
                        // returns before the gateway handling, so the enable switch stays as set
                        // above.
                        if (mode != null && mode.equals("check")) {
                            rlEndTimeContainer.setVisibility(View.VISIBLE);
                            weekFalg = 128 - 1;
                            txtRepateTimes.setText(R.string.everyday);
                            return;
                        } else if (deviceType == Integer.MAX_VALUE) {
                            rlEndTimeContainer.setVisibility(View.GONE);
                            return;
                        }
                        // The gateway alarm modes use only a start time, so the end row is hidden
                        // whatever the device type branch above set.
                        if (mode != null && (mode.equals("mode-home") || mode.equals("mode-away") || mode.equals("mode-disarm"))) {
                            rlEndTimeContainer.setVisibility(View.GONE);
                            deviceMac = extras.getString("device-mac");
                            if (mode.equals("mode-home")) {
                                tvChoiceDevice.setVisibility(View.VISIBLE);
                                recyclerDevice.setVisibility(View.VISIBLE);
                                setTitle(getString(R.string.title_home_alarm_setting));
                                imgChoiceDeviceHelp.setVisibility(View.VISIBLE);
                                // "ds" holds the indexes of the sub-devices already switched on
                                // for the home mode; a null or empty list leaves every row off.
                                dsList = extras.getIntegerArrayList("ds");
                                BaseApplication.getLogger().json(Convert.toJson(dsList));
                                clothDeviceList.clear();
                                List<SubDevice> subDevices = new ArrayList<>();
                                // Copies the gateway's sub-devices into a new list before
                                // filtering, so the loop does not iterate the manager's own list.
                                subDevices.addAll(SubDeviceManage.getInstance().getGwDevices(deviceMac));
                                for (int i = 0; i < subDevices.size(); i++) {
                                    SubDevice subDevice = subDevices.get(i);
                                    // Only sub-devices of types 17, 19 and 28 get a row; each row
                                    // starts off and is switched on when its getIndex() appears in
                                    // dsList.
                                    if (subDevice.getDeviceType() == 17 || subDevice.getDeviceType() == 19
                                            || subDevice.getDeviceType() == 28) {
                                        ClothDevice clothDevice = new ClothDevice();
                                        clothDevice.setAthome(false);
                                        clothDevice.setSubDevice(subDevice);
                                        if (!SmartHomeUtils.isEmptyList(dsList)) {
                                            for (int j = 0; j < dsList.size(); j++) {
                                                int index = dsList.get(j);
                                                if (subDevice.getIndex() == index) {
                                                    clothDevice.setAthome(true);
                                                }
                                            }
                                        }
                                        BaseApplication.getLogger().i("添加设备:" + subDevice.getDeviceName());
                                        clothDeviceList.add(clothDevice);
                                    }
                                }
                                // Needed because clothDeviceList was changed in place behind the
                                // adapter.
                                mAdapter.notifyDataSetChanged();
                            } else if (mode.equals("mode-away")) {
                                txtNoticeOutAlarm.setVisibility(View.VISIBLE);
                            }
                            // The gateway modes use different extra keys (dd, MM, hh, ms) from the
                            // timer keys read above, and fill only the start fields.
                            startDD = extras.getInt("dd", 0xff);
                            startMM = extras.getInt("MM", 0xff);
                            startH = extras.getInt("hh", 0xff);
                            startM = extras.getInt("ms", 0xff);
                            weekFalg = extras.getInt("wf", 0);
                            deviceMac = extras.getString("device-mac");
                            // Same one-time versus weekly display rule as above, applied to the
                            // start time only.
                            if (weekFalg == 128||weekFalg == 0) {
                                if (startMM<255&&startMM!=0&&startDD<255&&startDD!=0&&startH < 255 && startM < 255) {
                                    txtStartTime.setText(numFormat(startMM) + "-" + numFormat(startDD) + "\t" + numFormat(startH) + ":" + numFormat(startM));
                                }else{
                                    txtStartTime.setText(R.string.devicecommon_not_settings);
                                }
                                txtRepateTimes.setText(R.string.one_time);
                            } else {
                                txtStartTime.setText(numFormat(startH) + ":" + numFormat(startM));
                                txtRepateTimes.setText(SmartHomeUtils.getWkString(ClothSettingActivity.this, weekFalg));
                            }
                            // Unlike the timer branch, this check only rejects negative values and
                            // the 255 marker, so for example an hour of 30 would still be shown.
                            if (startH < 0 || startM < 0 || startH >= 255 || startM >= 255) {
                                txtStartTime.setText(R.string.devicecommon_not_settings);
                            }

                            if (weekFalg >= 128) {//valid
                                toggleTimerEnable.setToggleOn();
                            } else {
                                toggleTimerEnable.setToggleOff();
                            }
                        }
                    }
                    break;
                // Posted by the receiver after it stores a fresh gateway object in device.
                case MSG_REFRESH_WIFI_DEVICES_DATA:
                    if (device == null)
                        return;
                    // Reloads schedule fields only while mode still holds a gateway mode value;
                    // once a repeat option has changed mode to check or condition, the current
                    // fields are just redisplayed.
                    if (!TextUtils.isEmpty(modeType)) {
                        if (mode.equals("mode-home") || mode.equals("mode-away") || mode.equals("mode-disarm")) {
                            if (mode.equals("mode-home")) {
                                // A null setting object leaves the display untouched by returning
                                // before the redraw below.
                                AtHomeSetting atHomeSetting = device.getAtHomeSetting();
                                if (atHomeSetting == null)
                                    return;
                                weekFalg = atHomeSetting.getWF();
                                startMM = atHomeSetting.getMM();
                                startDD = atHomeSetting.getDD();
                                startH = atHomeSetting.getHH();
                                startM = atHomeSetting.getMm();
                                dsList = atHomeSetting.getDS();
                                // Rebuilds the sub-device rows from the new DS list with the same
                                // type filter and index match used when the activity opened.
                                clothDeviceList.clear();
                                List<SubDevice> subDevices = new ArrayList<>();
                                subDevices.addAll(SubDeviceManage.getInstance().getGwDevices(deviceMac));
                                for (int i = 0; i < subDevices.size(); i++) {
                                    SubDevice subDevice = subDevices.get(i);
                                    if (subDevice.getDeviceType() == 17 || subDevice.getDeviceType() == 19
                                            || subDevice.getDeviceType() == 28) {
                                        ClothDevice clothDevice = new ClothDevice();
                                        clothDevice.setAthome(false);
                                        clothDevice.setSubDevice(subDevice);
                                        if (!SmartHomeUtils.isEmptyList(dsList)) {
                                            for (int j = 0; j < dsList.size(); j++) {
                                                int index = dsList.get(j);
                                                if (subDevice.getIndex() == index) {
                                                    clothDevice.setAthome(true);
                                                }
                                            }
                                        }
                                        BaseApplication.getLogger().i("添加设备:" + subDevice.getDeviceName());
                                        clothDeviceList.add(clothDevice);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            } else if (mode.equals("mode-away")) {
                                AwaySetting awaySetting = device.getAwaySetting();
                                if (awaySetting == null)
                                    return;
                                weekFalg = awaySetting.getWF();
                                startMM = awaySetting.getMM();
                                startDD = awaySetting.getDD();
                                startH = awaySetting.getHH();
                                startM = awaySetting.getMm();
                            } else if (mode.equals("mode-disarm")) {
                                DisarmSetting disarmSetting = device.getDisarmSetting();
                                if (disarmSetting == null)
                                    return;
                                weekFalg = disarmSetting.getWF();
                                startMM = disarmSetting.getMM();
                                startDD = disarmSetting.getDD();
                                startH = disarmSetting.getHH();
                                startM = disarmSetting.getMm();
                            }
                        }
                    }
                    // Redraw of the fields; the gateway settings fill only start fields, so the
                    // end fields keep whatever they held before.
                    if (weekFalg == 0 || weekFalg == 128) {
                        txtRepateTimes.setText(R.string.one_time);

                        // For example startMM 12, startDD 31, startH 23, startM 59 shows
                        // "12-31\t23:59"; any 0 or 255 month or day shows "not set".
                        if (startMM < 255 && startDD < 255 && startH < 255 && startM < 255 && startMM != 0 && startDD != 0) {
                            txtStartTime.setText(numFormat(startMM) + "-" + numFormat(startDD) + "\t" + numFormat(startH) + ":" + numFormat(startM));
                        } else {
                            txtStartTime.setText(R.string.devicecommon_not_settings);
                        }

                        if (endMM < 255 && endDD < 255 && endMM != 0 && endDD != 0 && endH < 255 && endM < 255) {
                            txtEndTime.setText(numFormat(endMM) + "-" + numFormat(endDD) + "\t" + numFormat(endH) + ":" + numFormat(endM));
                        } else {
                            txtEndTime.setText(R.string.devicecommon_not_settings);
                        }
                    } else {
                        // Weekly masks show time only; hours 0-24 and minutes 0-60 pass, so the
                        // 255 marker shows "not set".
                        txtRepateTimes.setText(SmartHomeUtils.getWkString(ClothSettingActivity.this, weekFalg));
                        if (startH <= 24 && startM <= 60 && startH >= 0 && startM >= 0) {
                            txtStartTime.setText(numFormat(startH) + ":" + numFormat(startM));
                        } else {
                            txtStartTime.setText(R.string.devicecommon_not_settings);
                        }

                        if (endH <= 24 && endM <= 60 && endH >= 0 && endM >= 0) {
                            txtEndTime.setText(numFormat(endH) + ":" + numFormat(endM));
                        } else {
                            txtEndTime.setText(R.string.devicecommon_not_settings);
                        }
                    }
                    // The switch follows bit 0x80 of the reloaded mask.
                    if (weekFalg >= 128) {//valid
                        toggleTimerEnable.setToggleOn();
                    } else {
                        toggleTimerEnable.setToggleOff();
                    }
                    break;
                // A sub-device broadcast only has its null check here and changes no fields or
                // views.
                case MSG_REFRESH_SUBDEVICE_DATA:
                    if (subDevice == null)
                        return;
                    break;
            }
        }
    };
    /**
     * Matches broadcasts to this screen's gateway by "device-mac"; the "zigbee-mac" extra decides
     * whether the gateway or one of its sub-devices changed.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;

            // deviceMac is only set in the gateway modes, so in timer modes every broadcast is
            // dropped here.
            if (TextUtils.isEmpty(deviceMac)) return;
            String mac = intent.getStringExtra("device-mac");
            String subMac = intent.getStringExtra("zigbee-mac");
            if (TextUtils.isEmpty(mac)) return;
            if (deviceMac.equals(mac)) {
                // No sub-device MAC means the gateway itself changed, so its latest object is
                // fetched and a full reload is posted to the handler.
                if (TextUtils.isEmpty(subMac)) {
                    device = DeviceManage.getInstance().getDevice(mac);
                    if (device == null)
                        return;
                    mHandler.sendEmptyMessage(MSG_REFRESH_WIFI_DEVICES_DATA);
                } else {
                    // Looks the sub-device up by both MACs and posts the sub-device message only
                    // when it is found.
                    subDevice = SubDeviceManage.getInstance().getDevice(mac, subMac);
                    if (subDevice == null)
                        return;
                    mHandler.sendEmptyMessage(MSG_REFRESH_SUBDEVICE_DATA);
                }
            }
        }
    };

    /**
     * Binds the views, posts the initial load and sets up the sub-device list adapter; the handler
     * message runs after this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentLayout comes from BaseActivity and is called before any findViewById below.
        setContentLayout(R.layout.devicecommon_activity_timer);

        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        rlRepeatContainer = (RelativeLayout) findViewById(R.id.rl_repeat_container);
        rlStartTimeContainer = (RelativeLayout) findViewById(R.id.rl_start_time_container);
        txtRepateTimes = (TextView) findViewById(R.id.txt_repeat_times);
        txtStartTime = (TextView) findViewById(R.id.txt_start_time);
        rlEndTimeContainer = (RelativeLayout) findViewById(R.id.rl_end_time_container);
        txtEndTime = (TextView) findViewById(R.id.txt_end_time);
        toggleTimerEnable = (ToggleButton) findViewById(R.id.toggle_enable_timer);
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
        tvChoiceDevice = (TextView) findViewById(R.id.tv_choice_device);
        imgChoiceDeviceHelp = (ImageView) findViewById(R.id.img_choice_device_help);
        txtNoticeOutAlarm = (TextView) findViewById(R.id.tv_notice_out_alarm_setting);

        // Rows and the title confirm text share this activity's onClick; the help icon also gets
        // the touch listener that dims it while pressed.
        txtTitleRight.setOnClickListener(this);
        rlRepeatContainer.setOnClickListener(this);
        rlStartTimeContainer.setOnClickListener(this);
        rlEndTimeContainer.setOnClickListener(this);
        imgChoiceDeviceHelp.setOnClickListener(this);
        imgChoiceDeviceHelp.setOnTouchListener(this);

        // The right-hand title text serves as the confirm button that submits the result.
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));


        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.txt_timer));
        setReturnImage(R.drawable.personal_back);

        // Queued rather than run directly; by the time it is handled, clothDeviceList and mAdapter
        // below have been created.
        mHandler.sendEmptyMessage(MSG_INIT_TIME);

        // Must exist before MSG_INIT_TIME runs, since that case clears and refills it in the home
        // mode.
        clothDeviceList = new ArrayList<>();
        mAdapter = new FamiliarEasyAdapter<ClothDevice>(this, R.layout.devicecommon_item_cloth_setting, clothDeviceList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {

                ClothDevice clothDevice = clothDeviceList.get(position);
                SubDevice subDevice = clothDevice.getSubDevice();
                BaseApplication.getLogger().i("这里有设备:" + subDevice.getDeviceName() + subDevice.getIndex());
                ImageView imgDevice = (ImageView) holder.findView(R.id.image_device);
                ImageView imgNew = (ImageView) holder.findView(R.id.img_new);
                TextView deviceState = (TextView) holder.findView(R.id.device_state);
                TextView deviceName = (TextView) holder.findView(R.id.device_name);
                TextView deviceId = (TextView) holder.findView(R.id.device_id);
                TextView deviceOffline = (TextView) holder.findView(R.id.device_offline);
                ImageView lowbattery = (ImageView) holder.findView(R.id.lowbattery);
                ToggleButton toggleButton = (ToggleButton) holder.findView(R.id.toggle_cloth_enable);
                // Icon chosen by the sub-device type and icon number, with a fallback drawable.
                SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgDevice, subDevice.getDeviceType(), subDevice.getIconNumber(), R.drawable.bg_custom_layout_send);
                if (clothDevice.isAthome()) {
                    toggleButton.setToggleOn();
                } else {
                    toggleButton.setToggleOff();
                }
                // The label reflects the kind of event for the three types kept in the list;
                // deviceState shows the device's own name.
                if (subDevice.getDeviceType() == 17) {
                    deviceName.setText(getString(R.string.door_or_window_open));
                } else if (subDevice.getDeviceType() == 19) {
                    deviceName.setText(getString(R.string.somebody_passby));
                } else if (subDevice.getDeviceType() == 28) {
                    deviceName.setText(R.string.devicecommon_have_shock);
                }
                deviceState.setText(subDevice.getDeviceName());
                // A fresh listener is set on every bind, so a recycled toggle acts on the row it
                // currently shows.
                toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(View view, boolean on) {
                        // Stores the new flag in the row's ClothDevice, puts it back at the same
                        // position and refreshes the list; submit reads these flags to build "ds".
                        ClothDevice clothDevice = clothDeviceList.get(position);
                        clothDevice.setAthome(on);
                        clothDeviceList.remove(position);
                        clothDeviceList.add(position, clothDevice);
                        mAdapter.notifyDataSetChanged();
                    }
                });


            }
        };
        recyclerDevice.setAdapter(mAdapter);

    }


    /**
     * Pads to two digits for display; for example 7 becomes "07" and 12 stays "12".
     */
    private String numFormat(int num) {
        String mstring;
        if (num >= 10) {
            mstring = num + "";
        } else {
            mstring = "0" + num;
        }
        return mstring;
    }

    //选择endTime对话框
    private void setEndTime() {
        // Time-only picker for the end; the type array enables just the fourth and fifth columns,
        // which the callback reads as hours and minutes.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    BaseApplication.getLogger().e("h:" + date.getHours() + "\tm:" + date.getMinutes());
                    endH = date.getHours();
                    endM = date.getMinutes();
                    // A weekly end time carries no date, so month and day go back to the 255
                    // marker.
                    endMM = 255;
                    endDD = 255;
                    String mstring = numFormat(endH) + ":" + numFormat(endM);
                    txtEndTime.setText(mstring);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e.getMessage());
                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.ml_blue))
                .setCancelColor(getResources().getColor(R.color.btn_regist_color))
                .setSubmitColor(getResources().getColor(R.color.btn_regist_color))
                .build();
        pvTime.show();
    }

    //选择StartTime对话框
    private void setStartTime() {
        // Time-only picker for the start, used for weekly schedules; it also clears the start
        // month and day to 255.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    BaseApplication.getLogger().e("h:" + date.getHours() + "\tm:" + date.getMinutes());
                    startH = date.getHours();
                    startM = date.getMinutes();
                    // Setting the date to 255 makes the one-time display and the submit check
                    // treat the start date as unset.
                    startMM = 255;
                    startDD = 255;
                    String mstring1 = numFormat(startH) + ":" + numFormat(startM);
                    txtStartTime.setText(mstring1);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e.getMessage());
                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.ml_blue))
                .setCancelColor(getResources().getColor(R.color.btn_regist_color))
                .setSubmitColor(getResources().getColor(R.color.btn_regist_color))
                .build();
        pvTime.show();
    }

    //选择开始或结束的日期时间对话框,只设定一次
    private void setTime(final boolean isStar) {
        // Date-and-time picker for one-time schedules; isStar picks whether the start or the end
        // fields are written.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    BaseApplication.getLogger().e("h:" + date.getHours() + "\tm:" + date.getMinutes());
                    String mstring1 = null;
                    if (isStar) {
                        // Date.getMonth() is zero-based, so a March selection gives 2 + 1 = 3; the
                        // month and day are copied into both month/day and startMM/startDD.
                        month = date.getMonth() + 1;
                        day = date.getDate();
                        startH = date.getHours();
                        startM = date.getMinutes();
                        startMM = month;
                        startDD = day;

                        mstring1 = numFormat(startH) + ":" + numFormat(startM);
                        String string2 = numFormat(month) + "-" + numFormat(day) + "\t" + mstring1;
                        txtStartTime.setText(string2);
                    } else {
                        // The end branch writes only the end fields and leaves the month and day
                        // fields alone.
                        endMM = date.getMonth() + 1;
                        endDD = date.getDate();
                        endH = date.getHours();
                        endM = date.getMinutes();
                        mstring1 = numFormat(endH) + ":" + numFormat(endM);
                        String string2 = numFormat(endMM) + "-" + numFormat(endDD) + "\t" + mstring1;
                        txtEndTime.setText(string2);
                    }

                } catch (Exception e) {
                    BaseApplication.getLogger().e(e.getMessage());
                }
            }
        })
                .setType(new boolean[]{false, true, true, true, true, false})
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.ml_blue))
                .setCancelColor(getResources().getColor(R.color.btn_regist_color))
                .setSubmitColor(getResources().getColor(R.color.btn_regist_color))
                .build();
        pvTime.show();
    }


    /**
     * Opens the home-alarm help layout as a cancelable dialog; the close button carries the dialog
     * in its tag, and onClick dismisses it.
     */
    private void showHelpDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view1 = inflater.inflate(R.layout.devicecommon_popu_help_home_alarm_setting, null);
        View btn_close = view1.findViewById(R.id.btn_close);
        final Dialog dialog1 = new Dialog(this, R.style.dialog_exit_account);
        dialog1.setContentView(view1);
        dialog1.setCancelable(true);

        // onClick has no other way to reach this local dialog, so the tag carries it.
        btn_close.setTag(dialog1);
        btn_close.setOnClickListener(this);
        btn_close.setOnTouchListener(this);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();
    }

    /**
     * Builds the help popup on the first call; on later calls it is shown below the help icon when
     * it is not already showing.
     */
    private void showPopuHelp() {
        if (mPopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.devicecommon_popu_help_home_alarm_setting, null);
            // Half the screen width wide, content high, and focusable; the bitmap background is
            // set together with outside-touchable.
            mPopupWindow = new PopupWindow(view, getResources().getDisplayMetrics().widthPixels / 2, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // On API 24 the height is set to the space between the help icon's bottom and the
            // bottom of the screen.
            if (Build.VERSION.SDK_INT == 24) {
                Rect rect = new Rect();
                imgChoiceDeviceHelp.getGlobalVisibleRect(rect);
                int h = imgChoiceDeviceHelp.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                mPopupWindow.setHeight(h);
            }
        } else if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(imgChoiceDeviceHelp);
        }
    }

    //设定自定义重复标记弹出框
    private void showSetCustomLinkRepeatDialog() {
        // Weekday picker dialog; the boxes are pre-ticked from weekFalg, edits go to tempWeekFalg,
        // and the confirm or cancel button decides whether they are kept.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.devicecommon_layout_set_link_custom_repeat_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.dialog_set_repeat);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        CheckBox cbxMonday = (CheckBox) view.findViewById(R.id.cbx_monday);
        CheckBox cbxTuesday = (CheckBox) view.findViewById(R.id.cbx_tuesday);
        CheckBox cbxWednesday = (CheckBox) view.findViewById(R.id.cbx_wednesday);
        CheckBox cbxThurstday = (CheckBox) view.findViewById(R.id.cbx_thursday);
        CheckBox cbxFriday = (CheckBox) view.findViewById(R.id.cbx_friday);
        CheckBox cbxSaturday = (CheckBox) view.findViewById(R.id.cbx_saturday);
        CheckBox cbxSunday = (CheckBox) view.findViewById(R.id.cbx_sunday);
        // Tests bits 0x01 to 0x40 by shifting i left; weekFalg & i equals i only when that bit is
        // set, otherwise it is 0 and matches no case. For example 0x85 ticks Monday and Wednesday,
        // and the 0x80 bit is not checked.
        for (int i = 0x01; i < 0x80; ) {
            switch (weekFalg & i) {
                case 0x01:
                    cbxMonday.setChecked(true);
                    break;
                case 0x02:
                    cbxTuesday.setChecked(true);
                    break;
                case 0x04:
                    cbxWednesday.setChecked(true);
                    break;
                case 0x08:
                    cbxThurstday.setChecked(true);
                    break;
                case 0x10:
                    cbxFriday.setChecked(true);
                    break;
                case 0x20:
                    cbxSaturday.setChecked(true);
                    break;
                case 0x40:
                    cbxSunday.setChecked(true);
                    break;
            }
            i = i << 1;
        }
        // The copy keeps the 0x80 bit, so the checkbox additions below work on the full mask.
        tempWeekFalg = weekFalg;
        // Both buttons carry the dialog so onClick can dismiss it through dismissDialog.
        btnCancel.setTag(dialog);
        btnConfirm.setTag(dialog);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Listeners are added after the boxes are pre-ticked, so the ticks made from weekFalg do
        // not change tempWeekFalg.
        cbxMonday.setOnCheckedChangeListener(this);
        cbxTuesday.setOnCheckedChangeListener(this);
        cbxWednesday.setOnCheckedChangeListener(this);
        cbxThurstday.setOnCheckedChangeListener(this);
        cbxFriday.setOnCheckedChangeListener(this);
        cbxSaturday.setOnCheckedChangeListener(this);
        cbxSunday.setOnCheckedChangeListener(this);

        // Shows the dialog full width at the bottom of the screen; a failure here is logged and
        // the dialog stays shown with its default window settings.
        Window dialogWindow = dialog.getWindow();
        try {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_animation);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    //设定重复标记弹出框
    private void showSetLinkRepeatDialog() {
        // Repeat choice sheet with one-time, every day, Monday to Friday and custom options; each
        // option carries the dialog in its tag so onClick can close it.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.devicecommon_layout_set_link_repeat_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.dialog_set_repeat);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView txt_one_time = (TextView) view.findViewById(R.id.txt_one_time);
        TextView txt_everyday = (TextView) view.findViewById(R.id.txt_everyday);
        TextView txt_monday_to_friday = (TextView) view.findViewById(R.id.txt_monday_to_friday);
        TextView txt_custom = (TextView) view.findViewById(R.id.txt_custom);
        // The one-time option is made visible explicitly, since the same layout name is used for
        // this sheet with all four choices.
        txt_one_time.setVisibility(View.VISIBLE);
        txt_one_time.setTag(dialog);
        txt_everyday.setTag(dialog);
        txt_monday_to_friday.setTag(dialog);
        txt_custom.setTag(dialog);
        txt_one_time.setOnClickListener(this);
        txt_everyday.setOnClickListener(this);
        txt_monday_to_friday.setOnClickListener(this);
        txt_custom.setOnClickListener(this);


        Window dialogWindow = dialog.getWindow();
        try {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_animation);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

    }

    /**
     * Adds or subtracts a day's bit in tempWeekFalg as its box in the custom dialog changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only changes made while the box is pressed count, so calls to setChecked from code leave
        // tempWeekFalg alone.
        if (!buttonView.isPressed()) {
            return;
        }
        // Uses plus and minus rather than bitwise operations, which stays right while each box
        // flips once per change; for example 0x81 with Tuesday ticked becomes 0x83, then Monday
        // unticked gives 0x82.
        if (buttonView.getId() == R.id.cbx_monday)
            tempWeekFalg = isChecked ? tempWeekFalg + 1 : tempWeekFalg - 1;
        else if (buttonView.getId() == R.id.cbx_tuesday)
            tempWeekFalg = isChecked ? tempWeekFalg + 2 : tempWeekFalg - 2;
        else if (buttonView.getId() == R.id.cbx_wednesday)
            tempWeekFalg = isChecked ? tempWeekFalg + 4 : tempWeekFalg - 4;
        else if (buttonView.getId() == R.id.cbx_thursday)
            tempWeekFalg = isChecked ? tempWeekFalg + 8 : tempWeekFalg - 8;
        else if (buttonView.getId() == R.id.cbx_friday)
            tempWeekFalg = isChecked ? tempWeekFalg + 16 : tempWeekFalg - 16;
        else if (buttonView.getId() == R.id.cbx_saturday)
            tempWeekFalg = isChecked ? tempWeekFalg + 32 : tempWeekFalg - 32;
        else if (buttonView.getId() == R.id.cbx_sunday)
            tempWeekFalg = isChecked ? tempWeekFalg + 64 : tempWeekFalg - 64;
    }

    /**
     * Single dispatcher for the confirm text, the rows, the repeat dialog options, the help icon
     * and the dialog buttons, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        // Clicks closer together than 500 ms are dropped and logged.
        if (!UsefullUtill.judgeClick(R.layout.devicecommon_activity_timer, 500L)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        // Submit: sets the enable bit, checks the required fields, normalizes the values and
        // returns them in a result intent.
        if (v.getId() == R.id.title_tv_Right) {
            BaseApplication.getLogger().e("点击提交！");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            BaseApplication.getLogger().e("enable:" + toggleTimerEnable.isToggleOn());
            // The enable switch sets or clears bit 0x80 without touching the day bits; for example
            // 0x1F with the switch on becomes 0x9F, and 0x9F with it off becomes 0x1F.
            if (toggleTimerEnable.isToggleOn()) {
                if (weekFalg < 128)
                    weekFalg += 128;
            } else {
                if (weekFalg >= 128)
                    weekFalg -= 128;
            }
            // Device types 0x302 and 0x303 skip all the required-field checks below.
            if (deviceType != 0x302 && deviceType != 0x303) {
                // A start time is required; the 255 marker from the extras or from an unset picker
                // stops the submit with a toast.
                if (startM >= 255 || startH >= 255) {
                    Toast.makeText(this, getString(R.string.timer_should_set_time), Toast.LENGTH_SHORT).show();
                    return;
                }
                // For these types, or a weekly timer (mode check), an end time is also required.
                // These are the types whose end-time row MSG_INIT_TIME shows.
                if (deviceType == 0x44 || deviceType == 0x412
                        || deviceType == 0x45 || deviceType == 0x01
                        || deviceType == 0x0c
                        || deviceType == 0x20
                        || deviceType == 0x0a
                        || deviceType == 0x0b
                        || deviceType == 0x02
                        || deviceType == 0x03
                        || deviceType == 0x04
                        || deviceType == 0x06
                        || deviceType == 0x43
                        || deviceType == 0x47
                        || MODE_CHECK.equals(mode)) {
                    if (endM >= 255 || endH >= 255) {
                        Toast.makeText(this, getString(R.string.timer_should_set_time), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // One-time schedules need a start month and day in 1-254, and also an end date for
                // the types that show the end row.
                if ((weekFalg == 0||weekFalg==128)) {
                    if (startMM >= 255 || startDD>=255 || startMM==0||startDD==0) {
                        Toast.makeText(this, getString(R.string.timer_should_set_time), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (deviceType == 0x44 || deviceType == 0x412
                            || deviceType == 0x45 || deviceType == 0x01
                            || deviceType == 0x0c
                            || deviceType == 0x20
                            || deviceType == 0x0a
                            || deviceType == 0x0b
                            || deviceType == 0x02
                            || deviceType == 0x03
                            || deviceType == 0x04
                            || deviceType == 0x06
                            || deviceType == 0x43
                            || deviceType == 0x47
                            || MODE_CHECK.equals(mode)) {
                        if (endMM >= 255 || endDD >= 255 || endMM==0||endDD==0) {
                            Toast.makeText(this, getString(R.string.timer_should_set_time), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }

            // Fields at Integer.MAX_VALUE are sent as 255.
            if (month == Integer.MAX_VALUE)
                month = 255;
            if (day == Integer.MAX_VALUE)
                day = 255;
            if (weekFalg == Integer.MAX_VALUE)
                weekFalg = 255;
            if (startH == Integer.MAX_VALUE)
                startH = 255;
            if (startM == Integer.MAX_VALUE)
                startM = 255;
            if (endH == Integer.MAX_VALUE)
                endH = 255;
            if (endM == Integer.MAX_VALUE)
                endM = 255;
            // Out-of-range dates become 255; for example a startMM of 0 or 13 is sent as 255, and
            // a startDD of 32 likewise.
            if (startMM>12||startMM<=0)
                startMM = 255;
            if (startDD>31||startDD<=0)
                startDD = 255;
            if (endMM>12||endMM<=0)
                endMM = 255;
            if (endDD>31||endDD<=0)
                endDD = 255;

            // Result keys differ from the launch extra keys (for example "startH" here against
            // "sh" or "hh" in), so the caller reads these names.
            bundle.putInt("month", month);
            bundle.putInt("day", day);
            bundle.putInt("weekFalg", weekFalg);
            bundle.putInt("startH", startH);
            bundle.putInt("startM", startM);
            bundle.putInt("endH", endH);
            bundle.putInt("endM", endM);
            bundle.putInt("startMM", startMM);
            bundle.putInt("startDD", startDD);
            bundle.putInt("endMM", endMM);
            bundle.putInt("endDD", endDD);
            BaseApplication.getLogger().i("来");
            // Only the home mode sends "ds": the getIndex() values of the sub-device rows switched
            // on, in list order, which is empty when none are on.
            if (MODE_HOME.equals(modeType)) {
                ArrayList<Integer> list = new ArrayList<>();
                for (int i = 0; i < clothDeviceList.size(); i++) {
                    if (clothDeviceList.get(i).isAthome()) {
                        list.add(clothDeviceList.get(i).getSubDevice().getIndex());
                    }
                }
                bundle.putIntegerArrayList("ds", list);
            }
            BaseApplication.getLogger().i("来1");
            // Returns the launch mode, not the mode set by the repeat choice, so the caller can
            // tell which setting this result belongs to.
            bundle.putString(MODE, modeType);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.rl_repeat_container) {
            BaseApplication.getLogger().d("点击选择重复！");
            showSetLinkRepeatDialog();

        } else if (v.getId() == R.id.rl_start_time_container) {
            BaseApplication.getLogger().e("点击选择开启时间！mode：" + mode + "\tmodeType:" + modeType + "\tweekFalg:" + weekFalg);
            // The date-and-time picker opens only for one-time masks (0 or 128) in condition,
            // gateway or launch-without-mode cases; otherwise the time-only picker runs and clears
            // the start date.
            if ((mode == null || mode.equals(MODE_CONDITION) || MODE_AWAY.equals(modeType)
                    || MODE_HOME.equals(modeType) || MODE_DISARM.equals(modeType))
                    && (weekFalg == 0||weekFalg==128)) {
                setTime(true);
            } else {
                setStartTime();
            }
        } else if (v.getId() == R.id.rl_end_time_container) {
            BaseApplication.getLogger().e("点击选择关闭时间！");
            // The end date picker opens for one-time timers, whether weekFalg is 0 or 128, also
            // as opened (mode null). Otherwise the time-only picker is used, which resets endMM
            // and endDD to 255.
            if ((mode == null || mode.equals(MODE_CONDITION)) && (weekFalg == 0 || weekFalg == 128)) {
                setTime(false);
            } else {
                setEndTime();
            }
        } else if (v.getId() == R.id.txt_one_time) {
            dismissDialog(v);
            BaseApplication.getLogger().e("选择只执行一次!");
            weekFalg = 0;
            txtRepateTimes.setText(R.string.one_time);
            mode = MODE_CONDITION;
            // The display switches to date plus time, falling back to "not set" when any part is 0
            // or 255.
            if (startMM<255&&startDD<255&&startH < 255 && startM < 255&&startMM!=0&&startDD!=0) {
                txtStartTime.setText(numFormat(startMM) + "-" + numFormat(startDD) + "\t" + numFormat(startH) + ":" + numFormat(startM));
            }else{
                txtStartTime.setText(R.string.devicecommon_not_settings);
            }
            if (endMM<255&&endDD<255&&endMM!=0&&endDD!=0&&endH < 255 && endM < 255) {
                txtEndTime.setText(numFormat(endMM) + "-" + numFormat(endDD) + "\t" + numFormat(endH) + ":" + numFormat(endM));
            }else{
                txtEndTime.setText(R.string.devicecommon_not_settings);
            }
        } else if (v.getId() == R.id.txt_everyday) {
            dismissDialog(v);
            BaseApplication.getLogger().e("选择每天执行！");
            weekFalg = 128 - 1;
            txtRepateTimes.setText(R.string.everyday);
            if (startH < 255 && startM < 255) {
                txtStartTime.setText(numFormat(startH) + ":" + numFormat(startM));
            }else{
                txtStartTime.setText(R.string.devicecommon_not_settings);
            }
            if (endH < 255 && endM < 255) {
                txtEndTime.setText(numFormat(endH) + ":" + numFormat(endM));
            }else{
                txtEndTime.setText(R.string.devicecommon_not_settings);
            }
            mode = MODE_CHECK;
        } else if (v.getId() == R.id.txt_monday_to_friday) {
            dismissDialog(v);
            BaseApplication.getLogger().e("选择周一至周五执行！");
            // Monday to Friday is 1 + 2 + 4 + 8 + 16 = 31 (0x1F).
            weekFalg = 0x01 + (0x01 << 1) + (0x01 << 2) + (0x01 << 3) + (0x01 << 4);
            txtRepateTimes.setText(R.string.monday_to_friday);
            mode = MODE_CHECK;
            if (startH < 255 && startM < 255) {
                txtStartTime.setText(numFormat(startH) + ":" + numFormat(startM));
            }else{
                txtStartTime.setText(R.string.devicecommon_not_settings);
            }
            if (endH < 255 && endM < 255) {
                txtEndTime.setText(numFormat(endH) + ":" + numFormat(endM));
            }else{
                txtEndTime.setText(R.string.devicecommon_not_settings);
            }
        } else if (v.getId() == R.id.txt_custom) {
            dismissDialog(v);
            BaseApplication.getLogger().e("选择自定义！");
            showSetCustomLinkRepeatDialog();
            mode = MODE_CHECK;
        } else if (v.getId() == R.id.btn_cancel) {
            dismissDialog(v);
        } else if (v.getId() == R.id.btn_confirm) {
            dismissDialog(v);
            weekFalg = tempWeekFalg;
            BaseApplication.getLogger().e("weekFalg:" + weekFalg);
            // Any day bit set means a weekly schedule with time-only text; for example 0x03 shows
            // the Monday and Tuesday string from getWkString.
            if (weekFalg > 0&&weekFalg!=128) {
                txtRepateTimes.setText(SmartHomeUtils.getWkString(ClothSettingActivity.this, weekFalg));
                if (startH < 255 && startM < 255) {
                    txtStartTime.setText(numFormat(startH) + ":" + numFormat(startM));
                }else{
                    txtStartTime.setText(R.string.devicecommon_not_settings);
                }
                if (endH < 255 && endM < 255) {
                    txtEndTime.setText(numFormat(endH) + ":" + numFormat(endM));
                }else{
                    txtEndTime.setText(R.string.devicecommon_not_settings);
                }

            } else if(weekFalg==0||weekFalg==128){
                txtRepateTimes.setText(R.string.one_time);
                if (startMM<255&&startDD<255&&startH < 255 && startM < 255&&startMM!=0&&startDD!=0) {
                    txtStartTime.setText(numFormat(startMM) + "-" + numFormat(startDD) + "\t" + numFormat(startH) + ":" + numFormat(startM));
                }else{
                    txtStartTime.setText(R.string.devicecommon_not_settings);
                }
                if (endMM<255&&endDD<255&&endMM!=0&&endDD!=0&&endH < 255 && endM < 255) {
                    txtEndTime.setText(numFormat(endMM) + "-" + numFormat(endDD) + "\t" + numFormat(endH) + ":" + numFormat(endM));
                }else{
                    txtEndTime.setText(R.string.devicecommon_not_settings);
                }
            }
        } else if (v.getId() == R.id.img_choice_device_help) {
            showHelpDialog();
        } else if (v.getId() == R.id.btn_close) {
            if (v.getTag() != null && v.getTag() instanceof Dialog) {
                ((Dialog) v.getTag()).dismiss();
            }
        }
    }


    /**
     * Does nothing; the enable switch is read with isToggleOn() when the confirm text is tapped.
     */
    @Override
    public void onToggle(View view, boolean on) {

    }

    /**
     * Listens for gateway and sub-device timing changes only while the activity is in the
     * foreground; a registration failure is logged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("gateway_timing_change");
            intentFilter.addAction("subdevice_timing_change");
            registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }



    /**
     * Unregisters in onPause; a second unregisterReceiver call throws IllegalArgumentException,
     * which the catch logs.
     */
    @Override
    protected void onPause() {
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        super.onPause();
    }

    /**
     * Unregisters again on destroy; when onPause already unregistered the receiver, the exception
     * is caught and logged.
     */
    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        super.onDestroy();
    }

    /**
     * Dims the pressed view to half opacity and restores it on release or cancel; returning false
     * lets the click still reach onClick.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
        }
        return false;
    }

    /**
     * Dismisses the dialog stored in the view's tag; views without a Dialog tag are ignored.
     */
    private void dismissDialog(View view) {
        Object obj = view.getTag();
        if (obj != null && obj instanceof Dialog)
            ((Dialog) obj).dismiss();
    }
}
