/*
 * Shows and controls one colour-temperature light that sits under a gateway, and can also act on a
 * local virtual device that has no hardware. Taps on the palette, the colour wheel, the brightness
 * bar, the power button and the timer button each build a ColorTempLightSet, wrap it with
 * CalrezoCom.setSubData and pass it to sendData. Virtual devices skip sending: they change the
 * shared subDevice directly and post UP_DATA after 300 ms. Real devices wait for a
 * "data-subdevice" broadcast, which reloads subDevice and posts UP_DATA. The handler then calls
 * setlightOnOffState, which redraws the UI from subDevice, so every path ends in that one refresh.
 */
package com.calrezo.rgb;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.ColorTempLightSet;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.devicecommon.TimerActivity;
import com.calrezo.widget.dragindicator.DragIndicatorView;
import com.calrezo.widget.holocolorpicker.ColorPickerPalette;
import com.calrezo.widget.holocolorpicker.ColorPickerSwatch;
import com.calrezo.widget.holocolorpicker.ColorPickerView;
import com.calrezo.widget.holocolorpicker.OpacityBar;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class ColorTempLightControlActivity extends GwBaseActivity implements ColorPickerSwatch.OnColorSelectedListener, OpacityBar.OnOpacitySelectedListener, View.OnTouchListener {
    /**
     * Message code the receiver and the virtual-device delays use to ask myHandler to redraw the
     * UI from subDevice.
     */
    private static final int UP_DATA = 0X01;
    @BindView(R.id.title_bar_return)
    ImageView title_bar_return;
    @BindView(R.id.title_bar_more)
    ImageView title_bar_more;
    @BindView(R.id.opacityBar)
    OpacityBar opacityBar;              // 透明度条
    @BindView(R.id.colorPicker)
    ColorPickerPalette colorPicker;
    @BindView(R.id.colorPickerView)
    ColorPickerView colorPickerView;
    @BindView(R.id.img_brightness_min)
    ImageView img_brightness_min;
    @BindView(R.id.img_brightness_max)
    ImageView img_brightness_max;
    @BindView(R.id.img_rgb_top)
    ImageView img_rgb_top;
    @BindView(R.id.txt_rgb_on_off_state)
    TextView txt_rgb_on_off_state;
    @BindView(R.id.txt_rgb_power_onoff)
    TextView txt_rgb_power_onoff;
    @BindView(R.id.txt_rgb_timing)
    TextView txt_rgb_timing;
    @BindView(R.id.title_bar)
    FrameLayout titleBar;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.indicatorView)
    DragIndicatorView indicatorView;
    private static final int REQUEST_TIMER = 1000;
    @BindView(R.id.title_bar_title_spinner)
    MaterialSpinner title_spinner;

    @BindView(R.id.title_bar_share)
    ImageView title_bar_share;

    @BindView(R.id.title_bar_new)
    ImageView title_bar_new;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.title_bar_redpoint)
    ImageView title_bar_redpoint;
    @BindView(R.id.subtitle_bar_title)
    TextView subtitle_bar_title;
    @BindView(R.id.rgb_imageview)
    ImageView rgb_imageview;
    //广播接收
    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            // subDevice is the base-class field; without it there is nothing to reload or compare
            // against.
            if(subDevice == null){
                return;
            }
            if (action.equals("data-subdevice")) {//子设备数据广播
                BaseApplication.getLogger().i("接收修改状态广播!");
                // Any sub-device broadcast ends the pending progress HUD, even one later filtered
                // out below as meant for another device.
                dismissHUMProgress();
                // A virtual device's state lives only in memory, so gateway reports must not
                // overwrite it.
                if(isVirtualDevice){
                    return;
                }
                // Reloads by gateway MAC and index before the MAC filter, so subDevice is
                // refreshed even by a broadcast for a sibling device. A null result means the
                // device no longer exists, so the screen closes and reports a sync error.
                SubDevice device = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(),subDevice.getIndex());
                if(device == null){
                    finish();
                    BaseApplication.sendSubdeviceSyncErrBroadcast();
                    return ;
                }
                subDevice = device;
                String dateDeviceMac = intent.getStringExtra("device-mac");
                String dateZigBeeMac = intent.getStringExtra("zigbee-mac");
                //对比mac 过滤非当前设备的广播
                if (subDevice.getDeviceMac().equals(dateDeviceMac) && subDevice.getZigbeeMac().equals(dateZigBeeMac)) {
                    String dataSubDeviceType = intent.getStringExtra("data_subdevice_type");
                    if(!TextUtils.isEmpty(dataSubDeviceType)){
                        BaseApplication.getLogger().d("dataSubDeviceType:"+dataSubDeviceType);
                        // The return value is discarded; the call only looks the gateway up in
                        // DeviceManage.
                        DeviceManage.getInstance().getDevice(dateDeviceMac);
                    }
                    Message message = new Message();
                    message.what = UP_DATA;
                    myHandler.sendMessage(message);
                } else {
                    BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                }
            }
        }
    };
    /**
     * Guards unregisterReceiver in onDestroy, which throws if the receiver was never registered,
     * for example when onCreate finishes early.
     */
    private boolean isRegisterBroadcast = false;
    /**
     * Handed to MoreMenuActivity before it opens, so deleting the device from that menu also
     * closes this screen.
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener(){
        @Override
        public void onDeviceDelete() {
            finish();
        }
    };
    /**
     * The ten swatch colours. An index into this array is what SmartHomeUtils converts to and from
     * the device's colour temperature, so the order matters and must match the 2-by-5 palette grid
     * in initEven.
     */
    private int[] colors = new int[]{-16371, -12227, -7936, -6615, -5556, -2304, -4496, -3180, -2120, -1061};
    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler() {
        @SuppressLint("DefaultLocale")
        public void handleMessage(Message msg) {
            if (msg.what == UP_DATA) {
                BaseApplication.getLogger().d("改变状态");
                setlightOnOffState();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rgb_activity_color_temp_light);
        ButterKnife.bind(this);
        // subDevice must already be set by the base class; without it the screen closes and a
        // sync-error broadcast goes out.
        if(subDevice==null){
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return ;
        }
        // For these two device types the record is looked up again by getZX() instead of
        // getIndex(). A null result aborts the same way as above.
        if(subDevice.getDeviceType() == 0x10 || subDevice.getDeviceType() == 0x01E){
            subDevice = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(),subDevice.getZX());
            if(subDevice == null){
                finish();
                BaseApplication.sendSubdeviceSyncErrBroadcast();
                return ;
            }
        }

        //titleBar
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        initEven();
        initFilters();
    }
    @SuppressLint("ClickableViewAccessibility")
    private void initEven() {
        title_bar_more.setVisibility(View.VISIBLE);
        //初始化透明度条
        opacityBar.setOnOpacitySelectedListener(this);   //设置透明度监听
        // 自定义颜色面板
        colorPicker.init(2, 5, this);
        colorPicker.drawPalette(colors, colors[6]);
        // Linking the wheel to the bar lets the wheel's brightness follow the bar.
        colorPickerView.setmOpacityBar(opacityBar);          // 将透明度条连接色盘
        //点击监听
        title_bar_return.setOnTouchListener(this);
        title_bar_more.setOnTouchListener(this);
        txt_rgb_power_onoff.setOnTouchListener(this);
        txt_rgb_timing.setOnTouchListener(this);

        // Colour-wheel path. It works like onColorSelected but does not call setSelectedColor,
        // since the wheel already shows the colour.
        colorPickerView.setColorListener(new ColorPickerView.ColorListener() {
            @Override
            public void onColorSelected(int color) {
                // Commands are refused with a toast while the device is offline or switched off.
                if(!subDevice.isOnlineStatus()){
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed),2,null);
                    return ;
                }
                if(subDevice.getDeviceOnoff() == 0){
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),subDevice.getDeviceName()+getResources().getString(R.string.rgb_not_open),3,null);
                    return ;
                }
                // The default keeps the current G as the temperature. A picked colour that is not
                // exactly one of the ten swatch ints therefore resends the current value.
                int tmpColorTemp = subDevice.getG();
                for (int i = 0;i < colors.length;i ++){
                    if(color == colors[i]){
                        // The swatch index plus the current G and B give the new temperature.
                        // Example: picking colors[3] calls getColorTemp(3, G, B).
                        tmpColorTemp = SmartHomeUtils.getColorTemp(i,subDevice.getG(),subDevice.getB());
                        BaseApplication.getLogger().d("这个i是"+i+"\nG:"+subDevice.getG()+"\n"+subDevice.getB()
                                +"\ncolorTemp:"+tmpColorTemp);
                        break;
                    }
                }
                colorPicker.drawPalette(colors, color);
                img_rgb_top.setColorFilter(color);
                showHUDProgress();
                // A virtual device stores the temperature in R, the field setlightOnOffState reads
                // back, and fakes a gateway reply after 300 ms.
                if(isVirtualDevice){
                    try {
                        subDevice.setR(tmpColorTemp);
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissHUMProgress();
                                myHandler.sendEmptyMessage(UP_DATA);
                            }
                        },300);
                    }catch (Exception e){
                        BaseApplication.getLogger().e(e);
                    }

                }else {
                    ColorTempLightSet rgbLightSet = new ColorTempLightSet();
                    rgbLightSet.setWY(tmpColorTemp);
                    // Packs the WY setting with a new serial number, the device type and the index
                    // as a string. The UI then waits for the broadcast to confirm.
                    String dataStr = CalrezoCom.setSubData(com.calrezo.baselibrary.Json.SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getColorTempSeting(rgbLightSet));
                    BaseApplication.getLogger().json(dataStr);
                    sendData(dataStr, null);
                }
            }
        });
    }
    /**
     * Sets the flag just before registering, so onDestroy unregisters only when this ran.
     */
    private void initFilters() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("data-subdevice");
        isRegisterBroadcast = true;
        this.registerReceiver(myBroadcastReceiver, filter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(subDevice!=null){
            titleBarTitle.setText(subDevice.getDeviceName());
            if(title_bar_new!=null){
                title_bar_new.setVisibility(subDevice.isNews() ? View.VISIBLE:View.GONE);
            }

            getData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterBroadcast) {
            unregisterReceiver(myBroadcastReceiver);
        }
    }
    @Override
    public void deviceData(String data) {}
    /**
     * Result of TimerActivity. The chosen schedule is sent as a Wf/TS/TE setting, with the
     * progress HUD shown after sending.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_TIMER) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                int mWeek = extras.getInt("weekFalg");
                int mStartH = extras.getInt("startH");
                int mStartM = extras.getInt("startM");
                // The keys come back as startMM/startDD and endMM/endDD; the launching bundle uses
                // smm/sdd/emm/edd for the current values.
                int mStartSS = extras.getInt("startMM");
                int mStartMS = extras.getInt("startDD");

                int mEndH = extras.getInt("endH");
                int mEndM = extras.getInt("endM");
                int mEndSS = extras.getInt("endMM");
                int mEndMS = extras.getInt("endDD");
                ColorTempLightSet rgbLightSet = new ColorTempLightSet();
                rgbLightSet.setWf(mWeek);
                // Order sent is MM, DD, hour, minute; the end list uses the same order.
                List<Integer> startList = new ArrayList<Integer>();
                startList.add(mStartSS);
                startList.add(mStartMS);
                startList.add(mStartH);
                startList.add(mStartM);
                rgbLightSet.setTS(startList);
                List<Integer> endList = new ArrayList<Integer>();
                endList.add(mEndSS);
                endList.add(mEndMS);
                endList.add(mEndH);
                endList.add(mEndM);
                rgbLightSet.setTE(endList);
                int sn = SmartPlug.mgetSN();
                // The serial number is kept in cmdSn before the frame that carries it is built.
                cmdSn = sn + "";
                String dataStr = CalrezoCom.setSubData(sn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getColorTempSeting(rgbLightSet));
                BaseApplication.getLogger().json(dataStr);
                sendData(dataStr, null);
                showHUDProgress();
            }
        }
        // Called for every request code, after the timer branch.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onClickListener(View v) {}
    /**
     * 获取RGB状态
     */
    private void getData(){
        List<String> keys = new ArrayList<String>();
        String oid = "2.1.1.0.y1.y2.index.32";
        oid = oid.replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType()) + "");
        oid = oid.replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType()) + "");
        oid = oid.replace("index", subDevice.getIndex() + "");
        keys.add(oid);
        String sendData = CalrezoCom.getOID(com.calrezo.baselibrary.Json.SmartPlug.mgetSN(), 1, keys);
        BaseApplication.getLogger().json(sendData);
        sendData(sendData);
        // Checks the gateway (device), not the sub-device. For that gateway type a second query
        // without the trailing ".32" also goes out.
        if(device.getDeviceType() == 0x303){
            List<String> keys2 = new ArrayList<String>();
            String oid2 = "2.1.1.0.y1.y2.index";
            oid2 = oid2.replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType()) + "");
            oid2 = oid2.replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType()) + "");
            oid2 = oid2.replace("index", subDevice.getIndex() + "");
            keys2.add(oid2);
            String sendData2 = CalrezoCom.getOID(com.calrezo.baselibrary.Json.SmartPlug.mgetSN(), 1, keys2);
            BaseApplication.getLogger().json(sendData2);
            sendData(sendData2);
        }
    }
    /**
     * Palette-swatch path. It redraws both the palette and the wheel and then sends the
     * temperature the same way as the wheel listener.
     */
    @Override
    public void onColorSelected(int color) {
        if(!subDevice.isOnlineStatus()){
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed),2,null);
            return ;
        }
        if(subDevice.getDeviceOnoff() == 0){
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),subDevice.getDeviceName()+getResources().getString(R.string.rgb_not_open),3,null);
            return ;
        }
        colorPicker.drawPalette(colors, color);
        colorPickerView.setSelectedColor(color);
        img_rgb_top.setColorFilter(color);

        int tmpColorTemp = subDevice.getG();
        for (int i = 0;i < colors.length;i ++){
            if(color == colors[i]){
                tmpColorTemp = SmartHomeUtils.getColorTemp(i,subDevice.getG(),subDevice.getB());
                BaseApplication.getLogger().d("这个i是"+i+"\nG:"+subDevice.getG()+"\n"+subDevice.getB()
                        +"\ncolorTemp:"+tmpColorTemp);
                break;
            }
        }
        showHUDProgress();
        if(isVirtualDevice){
            try {
                subDevice.setR(tmpColorTemp);
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissHUMProgress();
                        myHandler.sendEmptyMessage(UP_DATA);
                    }
                },300);
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }

        }else {
            ColorTempLightSet rgbLightSet = new ColorTempLightSet();
            rgbLightSet.setWY(tmpColorTemp);
            String dataStr = CalrezoCom.setSubData(com.calrezo.baselibrary.Json.SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getColorTempSeting(rgbLightSet));
            BaseApplication.getLogger().json(dataStr);
            sendData(dataStr, null);
        }
    }
    @Override
    public void onOpacitySelected(int opacity) {
        if(!subDevice.isOnlineStatus()){
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed),2,null);
            return ;
        }
        if(subDevice.getDeviceOnoff() == 0){
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),subDevice.getDeviceName()+getResources().getString(R.string.rgb_not_open),3,null);
            return ;
        }
        ColorTempLightSet rgbLightSet = new ColorTempLightSet();
        // Integer scaling to 0-100, rounding down: 255 gives 100, 128 gives 50, 0 gives 0. The
        // multiply comes first so small values are not lost.
        opacity = opacity * 100 / 255;
        rgbLightSet.setLE(opacity);
        showHUDProgress();
        if(isVirtualDevice){
            try {
                // Virtual devices keep the percentage in rgblevel, which setlightOnOffState scales
                // back to 0-255.
                subDevice.setRgblevel(opacity);
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissHUMProgress();
                        myHandler.sendEmptyMessage(UP_DATA);
                    }
                },300);
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }

        }else {
            String dataStr = CalrezoCom.setSubData(com.calrezo.baselibrary.Json.SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getColorTempSeting(rgbLightSet));
            BaseApplication.getLogger().json(dataStr);
            sendData(dataStr, null);
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Scales the pressed view to 90% and restores it on release or cancel; returning false
        // leaves click handling to ButterKnife.
        int what = event.getAction();
        switch (what) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1f);
                v.setScaleY(1f);
                break;
        }
        return false;
    }

    //按钮点击事件
    @OnClick({R.id.title_bar_return, R.id.title_bar_more, R.id.img_brightness_min, R.id.img_brightness_max, R.id.txt_rgb_power_onoff, R.id.txt_rgb_timing})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_bar_more) {
            if(!isVirtualDevice){
                // The listener is set before the menu opens so a delete there finishes this
                // activity. Virtual devices get a toast instead.
                MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
                startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", getIntent().getExtras());
            }else {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support),3,null);
            }
        } else if (id == R.id.img_brightness_min) {
            // The brightness buttons reuse the bar path: 0 sends LE 0 and 0xff sends LE 100.
            onOpacitySelected(0x00);
        } else if (id == R.id.img_brightness_max) {
            onOpacitySelected(0xff);
        } else if (id == R.id.txt_rgb_power_onoff) {
            onPowerOnoff();
        } else if (id == R.id.txt_rgb_timing) {
            if(!isVirtualDevice){
                // Passes the stored schedule so TimerActivity can show it; the result returns
                // through onActivityResult with REQUEST_TIMER.
                Intent myIntent = new Intent(this, TimerActivity.class);
                if (subDevice != null) {
                    Bundle b = new Bundle();
                    b.putInt("deviceType", subDevice.getDeviceType());
                    b.putString("device-mac", device.getDeviceMac());
                    b.putString("zigbee-mac", subDevice.getZigbeeMac());
                    b.putInt("wf", subDevice.getWf());
                    b.putInt("sh", subDevice.getSh());
                    b.putInt("sm", subDevice.getSm());
                    b.putInt("eh", subDevice.getEh());
                    b.putInt("em", subDevice.getEm());
                    b.putInt("smm", subDevice.getMm());
                    b.putInt("sdd", subDevice.getDd());
                    b.putInt("emm", subDevice.getEmm());
                    b.putInt("edd", subDevice.getEdd());
                    myIntent.putExtras(b);
                }
                startActivityForResult(myIntent, REQUEST_TIMER);
            }else {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support),3,null);
            }
        }
    }
    //开关状态
    private void onPowerOnoff() {
        // Only the online state is checked here, unlike the colour and brightness paths, because
        // switching on must work while the light is off.
        if(!subDevice.isOnlineStatus()){
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed),2,null);
            return ;
        }
        ColorTempLightSet rgbLightSet = new ColorTempLightSet();
        // Sends the opposite of the current state. Only virtual devices flip subDevice at once;
        // real ones keep the old state until the broadcast reload.
        if (subDevice.getDeviceOnoff() == 0) {
            rgbLightSet.setOF(1);
            if(isVirtualDevice){
                subDevice.setDeviceOnoff(1);
            }
        } else {
            rgbLightSet.setOF(0);
            if(isVirtualDevice){
                subDevice.setDeviceOnoff(0);
            }
        }
        showHUDProgress();
        if(isVirtualDevice){
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissHUMProgress();
                    myHandler.sendEmptyMessage(UP_DATA);
                }
            },300);
        }else {
            String dataStr = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getColorTempSeting(rgbLightSet));
            BaseApplication.getLogger().json(dataStr);
            sendData(dataStr, null);
        }

    }
    /**
     * Redraws the UI from subDevice. When on, the top icon is tinted with the swatch that
     * SmartHomeUtils.getColorRgb picks from R, G and B, which indexes colors and so must lie from
     * 0 to 9. When off, it is tinted black.
     */
    private void setlightOnOffState() {
        if (subDevice != null) {
            if (subDevice.getDeviceOnoff() == 1) {
                txt_rgb_on_off_state.setText(R.string.rgb_on_off_state_on);
                img_rgb_top.setColorFilter(colors[SmartHomeUtils.getColorRgb(subDevice.getR(), subDevice.getG(), subDevice.getB())]);
            } else {
                txt_rgb_on_off_state.setText(R.string.rgb_on_off_state_off);
                img_rgb_top.setColorFilter(getResources().getColor(R.color.black));
            }
            //控制颜色选择器状态
            if(isVirtualDevice){
                return ;
            }
            BaseApplication.getLogger().d("这个i是"+ SmartHomeUtils.getColorRgb(subDevice.getR(), subDevice.getG(), subDevice.getB())
                    +"\nG:"+subDevice.getG()+"\n"+subDevice.getB()
                    +"\ncolorTemp:"+subDevice.getR());
            colorPicker.drawPalette(colors, colors[SmartHomeUtils.getColorRgb(subDevice.getR(), subDevice.getG(), subDevice.getB())]);
            colorPickerView.setSelectedColor(colors[SmartHomeUtils.getColorRgb(subDevice.getR(), subDevice.getG(), subDevice.getB())]);
            // 颜色亮度百分比转换到 0-255
            float temp = (float) (255 * subDevice.getRgblevel());
            temp = temp / 100;
            opacityBar.setOpacity((int) temp);
        }
    }
}
