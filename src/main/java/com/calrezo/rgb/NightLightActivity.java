/*
 * Drives the screen for one night-light sub-device: it shows the on/off state, the brightness and
 * the battery level, and it sends on/off, brightness and timer commands. onCreate queries the
 * device state, or for a virtual device sets it locally to on at full level. It then registers a
 * receiver for "data-subdevice" broadcasts. The receiver reloads subDevice from SubDeviceManage
 * and posts message 1 to myHandler, which redraws every view from subDevice; onResume posts the
 * same message. User actions build an RGBSet and send it through CalrezoCom.setSubData, while
 * virtual devices change subDevice directly and redraw 300 ms later.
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.calrezo.widget.dragindicator.DragIndicatorView;
import com.calrezo.widget.seekbar.LightSeekBar;
import com.calrezo.widget.view.DinProTextView;
import com.calrezo.widget.view.GradientBackgroundView;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class NightLightActivity extends GwBaseActivity implements LightSeekBar.OnSlideChangeListener {
    @BindView(R2.id.title_bar_return)
    ImageView titleBarReturn;
    @BindView(R2.id.title_bar_title_spinner)
    MaterialSpinner titleBarTitleSpinner;
    @BindView(R2.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R2.id.title_bar_new)
    ImageView titleBarNew;
    @BindView(R2.id.title_bar_more)
    ImageView titleBarMore;
    @BindView(R2.id.title_bar_redpoint)
    ImageView titleBarRedpoint;
    @BindView(R2.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R2.id.title_bar_share)
    ImageView titleBarShare;
    @BindView(R2.id.title_bar)
    FrameLayout titleBar;
    @BindView(R2.id.indicator_new)
    DragIndicatorView indicatorNew;
    @BindView(R2.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R2.id.sub_title_bar_title)
    TextView subTitleBarTitle;
    @BindView(R2.id.pure_vertical_seek_bar)
    LightSeekBar mPureVerticalSeekBar;
    @BindView(R2.id.tv_level)
    DinProTextView tvLevel;
    @BindView(R2.id.view_gradient_back)
    GradientBackgroundView viewGradientBack;
    @BindView(R2.id.txt_electric_quantity)
    TextView txtElectricQuantity;
    @BindView(R2.id.img_rgb_night_light_on)
    ImageView imgRgbNightLightOn;
    @BindView(R2.id.img_rgb_night_light_off)
    ImageView imgRgbNightLightOff;
    @BindView(R2.id.txt_rgb_power_onoff)
    TextView txtRgbPowerOnoff;
    @BindView(R2.id.txt_rgb_timing)
    TextView txtRgbTiming;
    @BindView(R2.id.txt_rgb_countdown_time)
    TextView txtRgbCountdownTime;
    @BindView(R2.id.txt_rgb_choice)
    TextView txtRgbChoice;

    @BindView(R2.id.icon_electric_quantity)
    ImageView iconElectricQuantity;
    @BindView(R2.id.container_electric_quantity)
    View containerElectricQuantity;

    /**
     * Request code for launching TimerActivity; onActivityResult matches it to know the result
     * carries a schedule.
     */
    private static final int REQUEST_TIMER = 1000;

    /**
     * Set only inside initFilters; onDestroy checks it so that unregisterReceiver is skipped when
     * onCreate returned early before registering.
     */
    private boolean isRegisterBroadcast = false;//是否注册过广播

    /**
     * Called last in onCreate, so it never runs when onCreate has already finished the activity
     * because subDevice was null.
     */
    private void initFilters() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("data-subdevice");
        isRegisterBroadcast = true;
        registerReceiver(myBroadcastReceiver, intentFilter);
    }

    /**
     * Listens for sub-device state changes: it clears the progress HUD, ignores the broadcast for
     * a missing or virtual device, reloads the device by gateway MAC and index, and redraws only
     * when the broadcast's device-mac and zigbee-mac match the reloaded device.
     */
    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            String actionString = intent.getAction();

            if (actionString.equals("data-subdevice")) {//接收到数据
                BaseApplication.getLogger().i("接收修改状态广播!");
                // The HUD is dismissed before any early return, so a waiting spinner clears on
                // every broadcast of this action, even one for a different device.
                dismissHUMProgress();//隐藏 加载 动画
                if (subDevice == null)//如果 设备 没了 ，直接返回
                {
                    return;
                }
                if (isVirtualDevice) {
                    return;
                }

                // A null lookup means the sub-device no longer exists under this gateway, so the
                // screen closes and the sync-error broadcast is sent.
                SubDevice subDeviceNew = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getIndex());
                if (subDeviceNew == null) {
                    finish();
                    BaseApplication.sendSubdeviceSyncErrBroadcast();
                } else {
                    // The held object is replaced before the MAC check, so a broadcast for another
                    // device still refreshes subDevice, only without a redraw.
                    subDevice = subDeviceNew;
                    String deviceMac = intent.getStringExtra("device-mac");
                    String zigbeeMac = intent.getStringExtra("zigbee-mac");
                    if (subDeviceNew.getDeviceMac().equals(deviceMac)
                            && subDeviceNew.getZigbeeMac().equals(zigbeeMac)) {
                        //解析推送的数据 获取 子设备类型 ， 如果是 大网关下的 se修改状态 忽略
                        String dataSubDeviceType = intent.getStringExtra("data_subdevice_type");
                        if (!TextUtils.isEmpty(dataSubDeviceType)) {
                            BaseApplication.getLogger().d("dataSubDeviceType:" + dataSubDeviceType);
                            XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(deviceMac);
                            // The redraw is skipped only when all three hold: the gateway is
                            // known, its type is 771, and the pushed subtype is
                            // "data_subdevice_type_se"; in every other case the code falls through
                            // to the redraw.
                            if (xlinkDevice != null
                                    && xlinkDevice.getDeviceType() == 771
                                    && "data_subdevice_type_se".equals(dataSubDeviceType)) {
                                BaseApplication.getLogger().d("大网关忽略掉se状态更新");//大网关 和 单网关的se 不归我们管
                                return;
                            }
                        }
                        // The redraw goes through myHandler, so the views are updated by the
                        // handler's queued message and not inside onReceive.
                        Message msg = new Message();
                        msg.what = 1;
                        myHandler.sendMessage(msg);
                    } else {
                        BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                    }

                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @SuppressLint("DefaultLocale")
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                BaseApplication.getLogger().d("onoff:" + subDevice.getRgbOnoff());
                BaseApplication.getLogger().d("level:" + subDevice.getRgblevel());
                if (subDevice.getRgbOnoff() == 1) {

                    tvLevel.setVisibility(View.VISIBLE);
                    txtRgbPowerOnoff.setText(R.string.Close);
                    mPureVerticalSeekBar.setVisibility(View.VISIBLE);
                    txtRgbPowerOnoff.setCompoundDrawablesWithIntrinsicBounds(null
                            , getResources().getDrawable(R.drawable.rgb_night_light_on_bottom, null), null, null);
                    viewGradientBack.setColorStart(getResources().getColor(R.color.color_59AAFB));
                    viewGradientBack.setColorEnd(getResources().getColor(R.color.color_0A8EFB));
                    // The gradient takes the raw 0..255 level, while the text and the seek bar use
                    // the converted percent.
                    viewGradientBack.setAlphas(subDevice.getRgblevel());
                    tvLevel.setText(getResources().getString(R.string.rgb_lighting) +
                            subDevice.getRgblevel() * 100 / 255 + "%");
                    imgRgbNightLightOn.setVisibility(View.VISIBLE);
                    imgRgbNightLightOff.setVisibility(View.GONE);
                    mPureVerticalSeekBar.setDragable(true);
                    mPureVerticalSeekBar.setProgress(subDevice.getRgblevel() * 100 / 255);

                } else {

                    txtRgbPowerOnoff.setText(R.string.txt_open);
                    tvLevel.setVisibility(View.GONE);
                    mPureVerticalSeekBar.setVisibility(View.GONE);
                    imgRgbNightLightOn.setVisibility(View.GONE);
                    imgRgbNightLightOff.setVisibility(View.VISIBLE);
                    txtRgbPowerOnoff.setCompoundDrawablesWithIntrinsicBounds(null
                            , getResources().getDrawable(R.drawable.rgb_night_light_off_bottom, null), null, null);
                    viewGradientBack.setColorStart(getResources().getColor(R.color.color_242525));
                    viewGradientBack.setColorEnd(getResources().getColor(R.color.color_0a090a));
                    mPureVerticalSeekBar.setDragable(false);
                }
                // Integer.MAX_VALUE is treated as no reading and shown as 0%. Any value above 100
                // skips the battery update entirely, so the previous icon and text stay on screen.
                int batteryPercent = subDevice.getBatteryPercent() == Integer.MAX_VALUE ? 0 : subDevice.getBatteryPercent();
                if (batteryPercent < 101) {
                    showElectricQuantity(batteryPercent);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 显示电池剩余电量
     */
    private void showElectricQuantity(int batteryPercent) {
        if (batteryPercent <= 20) {
            iconElectricQuantity.setImageResource(R.drawable.icon_electric_quantity_20);
        } else if (batteryPercent > 20 && batteryPercent <= 40) {
            iconElectricQuantity.setImageResource(R.drawable.icon_electric_quantity_40);
        } else if (batteryPercent > 40 && batteryPercent <= 60) {
            iconElectricQuantity.setImageResource(R.drawable.icon_electric_quantity_60);
        } else if (batteryPercent > 60 && batteryPercent <= 80) {
            iconElectricQuantity.setImageResource(R.drawable.icon_electric_quantity_80);
        } else if (batteryPercent > 80) {
            iconElectricQuantity.setImageResource(R.drawable.icon_electric_quantity_100);
        }
        txtElectricQuantity.setText(batteryPercent + "%");
    }

    /**
     * 向服务器发起请求，查询子设备状态
     */
    private void getData() {
        // The template's "y1", "y2" and "index" placeholders are replaced in that order with
        // values derived from the device type and the sub-device index, so index 3 ends the path
        // with ".3.32". The path is wrapped in a query with a new serial number and sent.
        List<String> atts = new ArrayList<String>();
        atts.add("2.1.1.0.y1.y2.index.32".replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType()))
                .replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType()))
                .replace("index", "" + subDevice.getIndex()));
        //getDate 查询
        String sendData = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, atts);
        BaseApplication.getLogger().json(sendData);
        sendData(sendData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView touches any view. When subDevice is null the
        // method finishes and returns before the receiver is registered. A virtual device gets
        // on-state and level 255 locally instead of a query, and the first redraw comes from
        // onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rgb_activity_night_light);
        StatusBarUtil.setTranslucentForImageViewInFragment(NightLightActivity.this, 0, null);
        ButterKnife.bind(this);
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        initView();
        initEnent();

        if (isVirtualDevice) {
            subDevice.setRgbOnoff(1);
            subDevice.setRgblevel(255);
        } else {
            getData();
        }
        initFilters();
    }

    @Override
    protected void onResume() {
        // Each time the screen comes to the front, including right after onCreate, the title is
        // re-read and a full redraw is posted; nothing happens when subDevice is null.
        super.onResume();
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            Message msg = new Message();
            msg.what = 1;
            myHandler.sendMessage(msg);
        }
    }

    private void initView() {
        // Styles the title bar as white icons and text on a transparent background, and hooks the
        // seek bar to this activity's slide callbacks.
        titleBarReturn.setOnClickListener(this);
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarMore.setOnClickListener(this);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(subDevice.getDeviceName());

        titleBarTitle.setTextColor(getResources().getColor(R.color.white));
        titleBarReturn.setColorFilter(getResources().getColor(R.color.white));
        titleBarMore.setColorFilter(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.trans));

        mPureVerticalSeekBar.setOnSlideChangeListener(this);
        mPureVerticalSeekBar.setVertical_color(getResources().getColor(R.color.trans)
                , getResources().getColor(R.color.white));
        mPureVerticalSeekBar.setDragable(true);
        imgRgbNightLightOff.setColorFilter(getResources().getColor(R.color.trans));
        viewGradientBack = (GradientBackgroundView) findViewById(R.id.view_gradient_back);
    }

    private void initEnent() {
        // Routes taps on the title bar and the bottom controls to onClickListener, which
        // dispatches on the view id.
        titleBarReturn.setOnClickListener(this);
        titleBarMore.setOnClickListener(this);
        txtRgbPowerOnoff.setOnClickListener(this);
        txtRgbTiming.setOnClickListener(this);
        txtRgbCountdownTime.setOnClickListener(this);
        txtRgbChoice.setOnClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        // The power toggle is refused with a tip when the device is offline. For a real device the
        // command is only sent, and the screen waits for the state broadcast to redraw. For a
        // virtual device the state is flipped locally and the screen redraws after 300 ms.
        int id = v.getId();
        if (id == R.id.txt_rgb_power_onoff) {
            if (!subDevice.isOnlineStatus()) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                return;
            }
            //控制开关
            RGBSet rgbSetOnOff = new RGBSet();
            // A stored state of 0 sends 1; any other value, not only 1, sends 0.
            if (subDevice.getRgbOnoff() == 0) {
                rgbSetOnOff.setOnoff(1);
                if (isVirtualDevice) {
                    subDevice.setRgbOnoff(1);
                }
            } else {
                rgbSetOnOff.setOnoff(0);
                if (isVirtualDevice) {
                    subDevice.setRgbOnoff(0);
                }
            }
            //发送 RGB 控制命令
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
                String sendData = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(rgbSetOnOff));
                BaseApplication.getLogger().json(sendData);
                sendData(sendData, null);
            }
        } else if (id == R.id.txt_rgb_timing) {
            // Virtual devices cannot open the timer; a tip is shown instead.
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            // TimerActivity receives the current schedule fields from subDevice together with the
            // gateway MAC from device. The keys "smm" and "sdd" carry getMm and getDd. The edited
            // schedule comes back in onActivityResult under REQUEST_TIMER.
            Intent setIntent = new Intent(this, TimerActivity.class);
            if (subDevice != null) {
                Bundle setBundle = new Bundle();
                setBundle.putInt("deviceType", subDevice.getDeviceType());
                setBundle.putString("device-mac", device.getDeviceMac());
                setBundle.putString("zigbee-mac", subDevice.getZigbeeMac());
                setBundle.putInt("wf", subDevice.getWf());
                setBundle.putInt("sh", subDevice.getSh());
                setBundle.putInt("sm", subDevice.getSm());
                setBundle.putInt("eh", subDevice.getEh());
                setBundle.putInt("em", subDevice.getEm());
                setBundle.putInt("smm", subDevice.getMm());
                setBundle.putInt("sdd", subDevice.getDd());
                setBundle.putInt("emm", subDevice.getEmm());
                setBundle.putInt("edd", subDevice.getEdd());
                setIntent.putExtras(setBundle);
            }
            startActivityForResult(setIntent, REQUEST_TIMER);
        } else if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_bar_more) {
            if (!isVirtualDevice) {
                // The delete listener is set statically before the menu starts, so deleting the
                // device there also finishes this screen. The menu receives this activity's own
                // extras.
                MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
                startActivityForName(MoreMenuActivity.class.getName(), getIntent().getExtras());
            } else {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
            }
        }

    }

    /**
     * Called from MoreMenuActivity after a deletion, so this screen does not stay open on a device
     * that no longer exists.
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            finish();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for REQUEST_TIMER with non-null extras sends anything. The start and
        // end lists must keep the order month-field, day-field, hour, minute (smm, sdd, sh, sm and
        // emm, edd, eh, em), together with the week flag.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TIMER:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        int wf = bundle.getInt("weekFalg");
                        int sh = bundle.getInt("startH");
                        int sm = bundle.getInt("startM");
                        int smm = bundle.getInt("startMM");
                        int sdd = bundle.getInt("startDD");
                        int eh = bundle.getInt("endH");
                        int em = bundle.getInt("endM");
                        int emm = bundle.getInt("endMM");
                        int edd = bundle.getInt("endDD");
                        RGBSet mRGBSet = new RGBSet();
                        mRGBSet.setWf(wf);
                        List<Integer> ts = new ArrayList<Integer>();
                        ts.add(smm);
                        ts.add(sdd);
                        ts.add(sh);
                        ts.add(sm);
                        mRGBSet.setTS(ts);
                        List<Integer> te = new ArrayList<Integer>();
                        te.add(emm);
                        te.add(edd);
                        te.add(eh);
                        te.add(em);
                        mRGBSet.setTE(te);
                        int sn = SmartPlug.mgetSN();
                        // The serial used in this command is stored in cmdSn before sending; the
                        // other commands on this screen do not record it.
                        cmdSn = sn + "";
                        String sendData = CalrezoCom.setSubData(sn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(mRGBSet));
                        BaseApplication.getLogger().json(sendData);
                        sendData(sendData, null);
                        showHUDProgress();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard matters because unregistering a receiver that was never registered throws, and
        // that case happens when onCreate finished early.
        if (isRegisterBroadcast) {
            unregisterReceiver(myBroadcastReceiver);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    //Activity 接收到 子设备 或者 网关 消息
    @Override
    public void deviceData(final String json) {
    }

    //拖动进度条监听
    @Override
    public void OnSlideChangeListener(View view, float progress) {
        // Live preview only, with no command sent. The cast applies before the multiply, so the
        // fraction is dropped first: 50.7 becomes 50*255/100 = 127.
        BaseApplication.getLogger().e("OnSlideChangeListener", progress + "");
        viewGradientBack.setAlphas((int) progress * 255 / 100);
    }

    @Override
    public void onSlideStopTouch(View view, float progress) {
        BaseApplication.getLogger().e("onSlideStopTouch>>>>", progress + "");
        // On release the level is sent only when the device is online and switched on; each
        // refusal shows its own tip.
        if (!subDevice.isOnlineStatus()) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
            return;
        }
        if (subDevice.getRgbOnoff() == 0) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.rgb_not_open), 2, null);
            return;
        }
        //控制亮度
        RGBSet rgbSetLevel = new RGBSet();
        showHUDProgress();

        if (isVirtualDevice) {
            // A virtual device stores the converted level, for example 40% becomes 102, and
            // redraws after 300 ms through message 1.
            subDevice.setRgblevel((int) progress * 255 / 100);
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissHUMProgress();
                    myHandler.sendEmptyMessage(1);
                }
            }, 300);
        } else {
            // A real device gets a level-only RGBSet; the view then waits for the state broadcast
            // to redraw.
            rgbSetLevel.setLevel((int) progress * 255 / 100);
            //发送 RGB 命令
            String sendData = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(rgbSetLevel));
            BaseApplication.getLogger().json(sendData);
            sendData(sendData, null);
        }
    }
}
