/*
 * Controls one RGB light sub-device: the screen shows its on/off state, color and brightness, and
 * turns wheel, palette, brightness and power taps into RGBSet commands. Each change takes one of
 * two paths. For a real device the command is built with CalrezoCom.setSubData and sent with
 * sendData, and the screen waits for a "data-subdevice" broadcast, whose receiver reloads
 * subDevice from SubDeviceManage and posts message 1. For a virtual device the inherited subDevice
 * is edited in place and message 1 is posted after 300 ms. Message 1 is where color and switch
 * state are repainted from subDevice, and onCreate must run initView before initEven and register
 * the receiver last.
 */
package com.calrezo.rgb;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.skydoves.ElasticAction;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.RGBSet;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.devicecommon.TimerActivity;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.holocolorpicker.ColorPicker;
import com.calrezo.widget.holocolorpicker.ColorPickerPalette;
import com.calrezo.widget.holocolorpicker.ColorPickerSwatch;
import com.calrezo.widget.holocolorpicker.OpacityBar;
import com.calrezo.widget.holocolorpicker.SVBar;
import com.calrezo.widget.holocolorpicker.SaturationBar;
import com.calrezo.widget.holocolorpicker.ValueBar;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Palette taps arrive at onColorSelected below through ColorPickerSwatch.OnColorSelectedListener,
 * while wheel and opacity selections come through the anonymous listeners set in initEven.
 */
public class RGBControlActivity extends GwBaseActivity implements ColorPickerSwatch.OnColorSelectedListener {
    private ImageView imageRgbTop, imgLingtingMin, imgLingtingMax;
    private ColorPicker picker;
    private SVBar svBar;
    private OpacityBar opacityBar;
    private SaturationBar saturationBar;
    private ValueBar valueBar;
    private ColorPickerPalette colorPicker;
    /**
     * Loaded once from the application's resources when the activity is constructed; every repaint
     * re-tints this same Drawable (brand color when on, red when off) before setting it as the top
     * image of the power button.
     */
    private Drawable drawableSwitch = BaseApplication.getMyApplication().getResources().getDrawable(R.drawable.rgb_icon_switch);
    private TextView txtRgbPowerOnoff, txtRgbTiming, txtRgbCountdownTime, txtRgbChoice, txtRgbOnOffState;
    private View viewNew;

    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;

    /**
     * Request code for TimerActivity; onActivityResult acts only on results that carry this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_TIMER = 1000;

    /**
     * Eight opaque ARGB presets shown in the palette. The repaint highlights a preset only when
     * the device color, rebuilt from its 16-bit channels, equals one exactly: R=65280, G=0, B=0
     * gives Color.rgb(255, 0, 0), which is 0xFFFF0000.
     */
    private static final int[] COLORS = new int[]{
            0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFFFFFF, 0xFFCE89FF
    };

    /**
     * Set just before registerReceiver in initFilters. When onCreate returns early, the receiver
     * is never registered, and this flag stops onDestroy from calling unregisterReceiver on it,
     * which Android rejects with an IllegalArgumentException.
     */
    private boolean isRegisterBroadcast = false;
    /**
     * Any matching broadcast first dismisses the progress HUD. For a virtual device nothing else
     * happens, because virtual changes repaint themselves through delayed handler messages.
     */
    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // initFilters registers only this action, so it is the expected path.
            if (intent.getAction().equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收修改状态广播!");
                dismissHUMProgress();
                if (subDevice == null) {
                    return;
                }
                if (!isVirtualDevice) {
                    // Reload the sub-device by parent MAC and index so the repaint reads the
                    // newest state. If it is no longer known, the screen closes and a sync-error
                    // broadcast is sent.
                    SubDevice sub = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getIndex());
                    if (sub == null) {
                        finish();
                        BaseApplication.sendSubdeviceSyncErrBroadcast();
                        return;
                    }
                    subDevice = sub;
                    String deviceMac = intent.getStringExtra("device-mac");
                    String zigbeeMac = intent.getStringExtra("zigbee-mac");
                    // The broadcast names the device that changed; only a match on both the parent
                    // MAC and the ZigBee MAC repaints this screen, and any other broadcast is just
                    // logged.
                    if (sub.getDeviceMac().equals(deviceMac) && sub.getZigbeeMac().equals(zigbeeMac)) {
                        String dataSubDeviceType = intent.getStringExtra("data_subdevice_type");
                        // When the parent has device type 771, updates tagged
                        // "data_subdevice_type_se" are dropped without a repaint. An empty tag,
                        // any other tag, or a parent that DeviceManage does not know all fall
                        // through to the repaint.
                        if (!TextUtils.isEmpty(dataSubDeviceType)) {
                            BaseApplication.getLogger().d("dataSubDeviceType:" + dataSubDeviceType);
                            XlinkDevice device = DeviceManage.getInstance().getDevice(deviceMac);
                            if (device != null) {
                                if (device.getDeviceType() == 771) {//大网关
                                    if ("data_subdevice_type_se".equals(dataSubDeviceType)) {
                                        BaseApplication.getLogger().d("大网关忽略掉se状态更新");
                                        return;
                                    }
                                }
                            }
                        }
                        // The receiver does not touch views itself; it queues message 1 so the
                        // handler repaints.
                        Message message = new Message();
                        message.what = 1;
                        myHandler.sendMessage(message);
                    } else {
                        BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                    }
                }
            }
        }
    };


    /**
     * Built during construction on the main thread, so it uses the main looper and handleMessage
     * runs on the UI thread. The runnables posted with postDelayed on the virtual-device paths
     * also run here.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        @SuppressLint("DefaultLocale")
        public void handleMessage(Message msg) {
            // Only message 1 does work; any other code goes straight to the superclass. When
            // rgbOnoff is 1, it sets the "on" text and tint, then colors the top image, wheel,
            // opacity bar and palette from the stored values.
            if (msg.what == 1) {
                if (subDevice.getRgbOnoff() == 1) {
                    txtRgbOnOffState.setText(R.string.rgb_on_off_state_on);
                    drawableSwitch.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.btn_regist_color), PorterDuff.Mode.SRC_ATOP));
                    txtRgbPowerOnoff.setCompoundDrawablesWithIntrinsicBounds(null, drawableSwitch, null, null);
                    //OFF(0),ON(1)
                    BaseApplication.getLogger().e("RGB打开");
                    // The stored channels are in the device's 16-bit range, and dividing by 256
                    // undoes the << 8 applied when sending: R=51200 gives 200. The virtual
                    // defaults of 65280 per channel give Color.rgb(255, 255, 255), which is the
                    // white preset.
                    int color = Color.rgb(subDevice.getR() / 256, subDevice.getG() / 256, subDevice.getB() / 256);

                    BaseApplication.getLogger().e("color:" + color);
                    imageRgbTop.setColorFilter(color);

                    picker.setColor(color);

                    // Brightness is taken directly from rgblevel; the min and max buttons write 0
                    // and 255 into it.
                    opacityBar.setOpacity(subDevice.getRgblevel());
                    // The palette is redrawn only on an exact match with a preset; for any other
                    // color its previous highlight stays as it was.
                    for (int tempColor : COLORS) {
                        if (color == tempColor) {
                            colorPicker.drawPalette(COLORS, tempColor);
                        }
                    }
                } else {
                    // Off state: the "off" text, a red switch tint and a black top image. The
                    // wheel, opacity bar and palette keep their last values.
                    txtRgbOnOffState.setText(R.string.rgb_on_off_state_off);
                    drawableSwitch.setColorFilter(new PorterDuffColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP));
                    txtRgbPowerOnoff.setCompoundDrawablesWithIntrinsicBounds(null, drawableSwitch, null, null);
                    BaseApplication.getLogger().e("RGB关闭");
                    imageRgbTop.setColorFilter(getResources().getColor(R.color.black));
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Set statically on MoreMenuActivity just before that screen opens, so deleting the device
     * there also closes this screen.
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            //设备删除
            finish();
        }
    };


    /**
     * Asks the light for its current state. In the template, y1 and y2 are replaced by
     * SmartHomeUtils values derived from the device type, and index by the sub-device index. The
     * single property is then wrapped by CalrezoCom.getOID with a fresh serial from
     * SmartPlug.mgetSN and sent with sendData.
     */
    private void getData() {
        List<String> propitys = new ArrayList<String>();
        String command = "2.1.1.0.y1.y2.index.32";
        command = command.replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType()) + "");
        command = command.replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType()) + "");
        command = command.replace("index", subDevice.getIndex() + "");
        propitys.add(command);
        String getOID = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, propitys);
        BaseApplication.getLogger().json(getOID);
        sendData(getOID);
    }

    /**
     * Wires listeners and fills the title bar, so it needs every view bound by initView and a
     * non-null subDevice. Its last step queues message 1, which the main looper handles only after
     * onCreate returns, so the first repaint already sees the virtual defaults set later in
     * onCreate.
     */
    private void initEven() {
        titleBarReturn.setOnClickListener(this);

        titleBarMore.setVisibility(View.VISIBLE);
        titleBarMore.setOnClickListener(this);

        titleBarShare.setVisibility(View.GONE);

        titleBarTitle.setText(subDevice.getDeviceName());
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        colorPicker.init(2, 4, this);
        // The palette starts with 0 as its selected color, and 0 equals none of the COLORS
        // entries.
        colorPicker.drawPalette(COLORS, 0);

        picker.addOpacityBar(opacityBar);

        // Fired when the user settles on a wheel color. If the device is offline or the light is
        // off, a toast is shown and nothing is sent.
        picker.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {

            @Override
            public void onColorSelected(int color) {
                if (!subDevice.isOnlineStatus()) {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                            getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }

                // Each 8-bit channel is shifted left by 8 into the device's 16-bit range: 255
                // becomes 65280 and 128 becomes 32768. The repaint divides by 256 to get back to 8
                // bits.
                long colorRed = Color.red(color) << 8;
                long colorBlue = Color.blue(color) << 8;
                long colorGreen = Color.green(color) << 8;
                long alpha = Color.alpha(color) << 8;
                if (subDevice.getRgbOnoff() == 0) {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                            subDevice.getDeviceName() + getResources().getString(R.string.rgb_not_open),
                            3, null);
                    return;
                }
                BaseApplication.getLogger().i("选择color:" + colorRed + "\tB:" + colorBlue + "\tG" + colorGreen + "alpha:" + alpha + "\ncolor:" + color);
                // A fully transparent pick (alpha 0, which stays 0 after the shift) sends nothing
                // and shows no HUD. Virtual devices store the three channels and repaint after 300
                // ms. For real devices the RGBSet carries only the three color channels.
                if (alpha != 0) {
                    if (isVirtualDevice) {
                        subDevice.setR((int) colorRed);
                        subDevice.setG((int) colorGreen);
                        subDevice.setB((int) colorBlue);
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissHUMProgress();
                                myHandler.sendEmptyMessage(1);
                            }
                        }, 300);
                    } else {
                        RGBSet rgbSet = new RGBSet();
                        rgbSet.setColorBlue((int) colorBlue);
                        rgbSet.setColorGreen((int) colorGreen);
                        rgbSet.setColorRed((int) colorRed);
                        String command = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(rgbSet));

                        BaseApplication.getLogger().json(command);
                        sendData(command, null);
                    }
                    // The HUD appears after the send. For virtual devices the delayed runnable
                    // dismisses it; for real devices the receiver dismisses it when the next
                    // "data-subdevice" broadcast arrives.
                    showHUDProgress();
                }
            }
        });
        picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

            @Override
            public void onColorChanged(int color) {
            }
        });
        picker.setShowOldCenterColor(false);

        // A brightness pick is sent as an RGBSet level only. It is checked for online state but,
        // unlike color picks, not for the light being switched on.
        opacityBar.setOnOpacitySelectedListener(new OpacityBar.OnOpacitySelectedListener() {

            @Override
            public void onOpacitySelected(int opacity) {
                if (!subDevice.isOnlineStatus()) {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                            getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }
                showHUDProgress();
                BaseApplication.getLogger().i("opacityBar:" + opacity);
                if (isVirtualDevice) {
                    subDevice.setRgblevel(opacity);
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissHUMProgress();
                            myHandler.sendEmptyMessage(1);
                        }
                    }, 300);
                } else {
                    RGBSet rgbSet = new RGBSet();
                    rgbSet.setLevel(opacity);
                    String command = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(rgbSet));

                    BaseApplication.getLogger().json(command);
                    sendData(command, null);
                }
            }
        });

        // Saturation and value changes are only logged; neither sends a command.
        saturationBar.setOnSaturationChangedListener(new SaturationBar.OnSaturationChangedListener() {

            @Override
            public void onSaturationChanged(int saturation) {
                BaseApplication.getLogger().i("saturation:" + saturation);
            }
        });

        valueBar.setOnValueChangedListener(new ValueBar.OnValueChangedListener() {

            @Override
            public void onValueChanged(int value) {
                BaseApplication.getLogger().i("value:" + value);
            }
        });


        txtRgbPowerOnoff.setOnClickListener(this);
        txtRgbTiming.setOnClickListener(this);
        txtRgbCountdownTime.setOnClickListener(this);
        txtRgbChoice.setOnClickListener(this);
        imgLingtingMin.setOnClickListener(this);
        imgLingtingMax.setOnClickListener(this);

        Message message = new Message();
        message.what = 1;
        myHandler.sendMessage(message);
    }


    /**
     * Registers the receiver for the single action it handles.
     */
    private void initFilters() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("data-subdevice");
        isRegisterBroadcast = true;
        registerReceiver(myBroadcastReceiver, filter);
    }

    /**
     * Binds the layout's views. It must come after setContentView and before initEven, which
     * dereferences them.
     */
    private void initView() {
        imageRgbTop = (ImageView) findViewById(R.id.image_rgb_top);
        picker = (ColorPicker) findViewById(R.id.picker);
        svBar = (SVBar) findViewById(R.id.svbar);
        opacityBar = (OpacityBar) findViewById(R.id.opacitybar);
        saturationBar = (SaturationBar) findViewById(R.id.saturationbar);
        valueBar = (ValueBar) findViewById(R.id.valuebar);
        colorPicker = (ColorPickerPalette) findViewById(R.id.color_picker);

        txtRgbPowerOnoff = (TextView) findViewById(R.id.txt_rgb_power_onoff);
        txtRgbTiming = (TextView) findViewById(R.id.txt_rgb_timing);
        txtRgbCountdownTime = (TextView) findViewById(R.id.txt_rgb_countdown_time);
        txtRgbChoice = (TextView) findViewById(R.id.txt_rgb_choice);

        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);

        imgLingtingMin = (ImageView) findViewById(R.id.img_brightness_min);
        imgLingtingMax = (ImageView) findViewById(R.id.img_brightness_max);

        txtRgbOnOffState = (TextView) findViewById(R.id.txt_rgb_on_off_state);
        viewNew = findViewById(R.id.title_bar_new);
    }


    /**
     * Incoming device data is only logged when non-empty. This class repaints only from the
     * broadcast receiver and from the virtual-device paths.
     */
    @Override
    public void deviceData(String data) {
        if (!TextUtils.isEmpty(data)) {
            BaseApplication.getLogger().e(data);
        }
    }

    /**
     * Turns a TimerActivity result into a schedule command. Start and end are each packed from
     * their bundle keys in the order MM, DD, H, M: startMM=5, startDD=3, startH=7, startM=30 gives
     * [5, 3, 7, 30]. The week flag goes in as Wf.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        if (resultCode == RESULT_OK && requestCode == REQUEST_TIMER) {
            Bundle bundle = data.getExtras();
            // Without an extras bundle nothing is sent and no HUD appears.
            if (bundle != null) {
                int weekFalg = bundle.getInt("weekFalg");
                int startH = bundle.getInt("startH");
                int startM = bundle.getInt("startM");
                int startMM = bundle.getInt("startMM");
                int startDD = bundle.getInt("startDD");
                int endH = bundle.getInt("endH");
                int endM = bundle.getInt("endM");
                int endMM = bundle.getInt("endMM");
                int endDD = bundle.getInt("endDD");

                RGBSet rgbSet = new RGBSet();
                rgbSet.setWf(weekFalg);

                List<Integer> startTime = new ArrayList<Integer>();
                startTime.add(startMM);
                startTime.add(startDD);
                startTime.add(startH);
                startTime.add(startM);
                rgbSet.setTS(startTime);
                List<Integer> endTime = new ArrayList<Integer>();
                endTime.add(endMM);
                endTime.add(endDD);
                endTime.add(endH);
                endTime.add(endM);
                rgbSet.setTE(endTime);

                // Unlike the other commands in this class, this one also stores its serial in the
                // inherited cmdSn.
                int sn = SmartPlug.mgetSN();
                cmdSn = "" + sn;
                String command = CalrezoCom.setSubData(sn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(rgbSet));
                BaseApplication.getLogger().json(command);
                sendData(command, null);

                showHUDProgress();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches every click registered in initEven. A click that UsefullUtill.judgeClick rejects
     * for this layout with 500 is dropped with a log entry. An accepted click plays
     * ElasticAction's press animation (400, scale 0.85) and is then routed by view id.
     */
    @Override
    public void onClickListener(View v) {
        if (!UsefullUtill.judgeClick(R.layout.rgb_activity_rgb_control, 500)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        ElasticAction.doAction(v, 400, 0.85f, 0.85f);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }

        }, 400);

        int id = v.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_bar_more) {
            // The more menu and the timer both refuse virtual devices with a toast and open
            // nothing.
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                        BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
            startActivityForName("com.calrezo.devicecommon.MoreMenuActivity",
                    getIntent().getExtras());
        } else if (id == R.id.txt_rgb_power_onoff) {
            // Power toggle: sends the opposite of the stored on/off value. For a real device
            // subDevice is not changed here, so the old state stays on screen until the broadcast
            // arrives. A virtual device flips its state locally and repaints after 300 ms.
            if (!subDevice.isOnlineStatus()) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                        getResources().getString(R.string.device_offline_operation_failed), 2, null);
                return;
            }
            RGBSet rgbset = new RGBSet();
            if (subDevice.getRgbOnoff() == 0) {
                rgbset.setOnoff(1);
                if (isVirtualDevice) {
                    subDevice.setRgbOnoff(1);
                }
            } else {
                rgbset.setOnoff(0);
                if (isVirtualDevice) {
                    subDevice.setRgbOnoff(0);
                }
            }
            showHUDProgress();
            if (isVirtualDevice) {
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissHUMProgress();
                        myHandler.sendEmptyMessage(1);
                    }
                }, 300);
            } else {
                String command = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(rgbset));
                BaseApplication.getLogger().json(command);
                sendData(command, null);
            }
        } else if (id == R.id.txt_rgb_timing) {
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                        BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            // Hands the stored schedule to TimerActivity so it can start from it; the result comes
            // back through onActivityResult with REQUEST_TIMER. The parent MAC comes from the
            // inherited device field, not from subDevice.
            Intent intent = new Intent(this, TimerActivity.class);
            //设备类型
            if (subDevice != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("deviceType", subDevice.getDeviceType());
                bundle.putString("device-mac", device.getDeviceMac());
                bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
                bundle.putInt("wf", subDevice.getWf());
                bundle.putInt("sh", subDevice.getSh());
                bundle.putInt("sm", subDevice.getSm());
                bundle.putInt("eh", subDevice.getEh());
                bundle.putInt("em", subDevice.getEm());
                bundle.putInt("smm", subDevice.getMm());
                bundle.putInt("sdd", subDevice.getDd());
                bundle.putInt("emm", subDevice.getEmm());
                bundle.putInt("edd", subDevice.getEdd());
                intent.putExtras(bundle);
            }
            startActivityForResult(intent, REQUEST_TIMER);
        } else if (id == R.id.txt_rgb_choice) {
            // Opens ChioseRGBActivity for this sub-device. Virtual devices also pass their flag,
            // icon number and type.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isdevice", true);
            bundle.putBoolean("is-sub", true);
            bundle.putString("device-mac", device.getDeviceMac());
            bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
            if (isVirtualDevice) {
                bundle.putBoolean("virtual_device", isVirtualDevice);
                bundle.putInt("icon_number", subDevice.getIconNumber());
                bundle.putInt("type", subDevice.getDeviceType());
            }
            openActivity(ChioseRGBActivity.class, bundle);
        } else if (id == R.id.img_brightness_min) {
            // Brightness presets: min writes level 0 and max writes 255. Virtual devices store the
            // level and return right after scheduling the repaint; real devices send a level-only
            // RGBSet and wait for the broadcast. Neither button checks online state or power.
            showHUDProgress();
            if (isVirtualDevice) {
                subDevice.setRgblevel(0);
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissHUMProgress();
                        myHandler.sendEmptyMessage(1);
                    }
                }, 300);
                return;
            }
            RGBSet rgbSet = new RGBSet();
            rgbSet.setLevel(0);
            String command = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(rgbSet));

            BaseApplication.getLogger().json(command);
            sendData(command, null);
            showHUDProgress();
        } else if (id == R.id.img_brightness_max) {
            showHUDProgress();
            if (isVirtualDevice) {
                subDevice.setRgblevel(255);
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissHUMProgress();
                        myHandler.sendEmptyMessage(1);
                    }
                }, 300);
                return;
            }
            RGBSet rgbSet1 = new RGBSet();
            rgbSet1.setLevel(255);
            String command1 = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(rgbSet1));

            BaseApplication.getLogger().json(command1);
            sendData(command1, null);
            showHUDProgress();
        }
    }

    /**
     * Palette callback. It uses the same online and power checks and the same << 8 conversion as
     * the wheel, but it has no alpha check. It moves the palette highlight and the wheel to the
     * chosen color before anything is sent, so the pick shows at once even on a real device.
     */
    @Override
    public void onColorSelected(int color) {
        if (!subDevice.isOnlineStatus()) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                    getResources().getString(R.string.device_offline_operation_failed), 2, null);
            return;
        }
        long colorRed = Color.red(color) << 8;
        long colorBlue = Color.blue(color) << 8;
        long colorGreen = Color.green(color) << 8;
        long alpha = Color.alpha(color) << 8;
        BaseApplication.getLogger().i("onColorSelected:" + colorRed + "\tB:" + colorBlue + "\tG" + colorGreen + "alpha:" + alpha);
        if (subDevice.getRgbOnoff() == 0) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                    subDevice.getDeviceName() + getResources().getString(R.string.rgb_not_open),
                    3, null);
            return;
        }

        colorPicker.drawPalette(COLORS, color);
        picker.setColor(color);
        if (isVirtualDevice) {
            subDevice.setR((int) colorRed);
            subDevice.setG((int) colorGreen);
            subDevice.setB((int) colorBlue);
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissHUMProgress();
                    myHandler.sendEmptyMessage(1);
                }
            }, 300);
        } else {
            RGBSet rgbSet = new RGBSet();
            rgbSet.setColorBlue((int) colorBlue);
            rgbSet.setColorGreen((int) colorGreen);
            rgbSet.setColorRed((int) colorRed);
            String command = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(rgbSet));

            BaseApplication.getLogger().json(command);
            sendData(command, null);
        }
        showHUDProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // subDevice is inherited and checked after super.onCreate; if it is null, the screen
        // closes with a sync-error broadcast before any view is bound or any receiver is
        // registered.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rgb_activity_rgb_control);
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        // For device type 16 the sub-device is looked up again by parent MAC and getZX() instead
        // of using the one passed in. If that lookup fails, the screen closes the same way.
        if (subDevice.getDeviceType() == 16) {
            SubDevice sub = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getZX());
            subDevice = sub;
            if (sub == null) {
                finish();
                BaseApplication.sendSubdeviceSyncErrBroadcast();
                return;
            }
        }
        initView();
        initEven();
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);

        // Virtual devices get full white (65280 per channel, which is 255 after the /256 in the
        // repaint) at level 255, with no query sent. Real devices ask the light for its state with
        // getData. This runs after initEven has queued message 1 but before that message is
        // handled.
        if (isVirtualDevice) {
            subDevice.setR(0x0000FF00);
            subDevice.setG(0x0000FF00);
            subDevice.setB(0x0000FF00);
            subDevice.setRgblevel(255);
        } else {
            getData();
        }

        // The receiver is registered last, so any early return above leaves isRegisterBroadcast
        // false.
        initFilters();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when initFilters actually ran.
        if (isRegisterBroadcast) {
            unregisterReceiver(myBroadcastReceiver);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the screens opened here. It refreshes
        // the name, the power text and the news badge from subDevice. Color and brightness are
        // left to message 1.
        super.onResume();
        if (null != subDevice) {
            titleBarTitle.setText(subDevice.getDeviceName());

            if (subDevice.getRgbOnoff() == 1) {
                txtRgbOnOffState.setText(R.string.rgb_on_off_state_on);
            } else {
                txtRgbOnOffState.setText(R.string.rgb_on_off_state_off);
            }

            // viewNew is null-checked before its visibility follows subDevice.isNews().
            if (null != viewNew) {
                if (subDevice.isNews()) {
                    viewNew.setVisibility(View.VISIBLE);
                } else {
                    viewNew.setVisibility(View.GONE);
                }
            }
        }
    }

}
