package com.calrezo.devicecommon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.manage.SubNewAddDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.ZigbeeAddDevice;
import com.calrezo.baselibrary.scan.RandomTextView;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import info.hoang8f.widget.FButton;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.listener.SendPipeListener;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;

/**
 * 添加子设备时，扫描子设备的界面
 */

public class SubScanDeviceActivity extends GwBaseActivity {
    //region 变量
    private FamiliarRecyclerView recyclerDevice;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private RandomTextView randomTextView;
    private FButton btnOk;
    private ImageView imageView;
    private int type;
    private int iconNumber;
    private TextView txtView;
    private int recLen = 250;
    private volatile boolean isRun = true;//定时器是否执行
    private long endtime = Long.MAX_VALUE;

    /**
     * Message 1 is a countdown tick, sent every 500 ms by MyThread and once by the OK button.
     * Message 2 rebuilds the found-device display from SubNewAddDeviceManage.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!isRun) {
                        break;
                    }
                    // The deadline is fixed on the first tick, not in onCreate, so the countdown
                    // starts when ticking starts. Later ticks only read it.
                    if (endtime == Long.MAX_VALUE) {
                        //当前时间再加249s
                        endtime = System.currentTimeMillis() + 249000;
                    }

                    // Integer division truncates toward zero. For example, 248600 ms left shows
                    // 248, and 900 ms left gives 0, which ends the scan early. Past the deadline
                    // the value goes negative.
                    recLen = (int) ((endtime - System.currentTimeMillis()) / 1000);
                    //小于0的时候，为了让倒计时一直是0，只显示第一次
                    if (recLen >= 0) {
                        txtView.setText(getString(R.string.devicecommon_Remaining_netting_time) + recLen + getResources().getString(R.string.second));
                    }
                    // Clearing isRun makes MyThread leave its loop. Ticks already queued are then
                    // ignored.
                    if (recLen <= 0) {
                        recLen = 0;
                        isRun = false;
                        // If nothing was found, a tip is shown and the screen closes. Otherwise
                        // the rename screen opens for this gateway's MAC. Either way the same
                        // setJoinSub(..., 0) command that onDestroy and the return button send
                        // goes out.
                        if (SmartHomeUtils.isEmptyList(SubNewAddDeviceManage.getInstance().getDevices())) {
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.devicecommon_Add_completed_device_not_found), 3, null);
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isdevice", true);
                            bundle.putBoolean("is-sub", true);
                            bundle.putString("device-mac", device.getDeviceMac());
                            openActivity(DevicesNameChangeActivity.class, bundle);
                            String serachCmd = CalrezoCom.setJoinSub(SmartPlug.mgetSN(), 1, 0);
                            sendData(serachCmd);
                            finish();
                        }
                    }
                    break;
                case 2:
                    List<SubDevice> devices = SubNewAddDeviceManage.getInstance().getDevices();
                    // The icon list is cleared before the whole list is added again, so repeated
                    // refreshes do not add the same device twice.
                    randomTextView.clceBgIconList();
                    for (SubDevice s : devices) {
                        randomTextView
                                .addKeyWord(s);
                    }
                    randomTextView.show();
                    break;

            }
            super.handleMessage(msg);
        }
    };
    //endregion
    private boolean isRegister = false;
    /**
     * Any "remove-device" broadcast triggers only a redraw from the current new-device list. The
     * intent contents are not read.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            handler.sendEmptyMessage(2);
        }
    };
    public SendPipeListener sendShowPipeListener;
    private Thread thread;

    /**
     * The parameter holds a JSON report from the gateway, not a MAC. It returns without effect
     * when the text is empty, fails to parse, lacks AddSub, or has an empty ZM.
     */
    @Override
    public void deviceData(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        try {
            BaseApplication.getLogger().e(mac);
            ZigbeeAddDevice zigbeeAddDevice = Convert.fromJson(mac, ZigbeeAddDevice.class);
            if (zigbeeAddDevice == null) {
                return;
            }
            if (zigbeeAddDevice.getPL().getAddSub() == null) {
                return;
            }
            if (SmartHomeUtils.isEmptyString(zigbeeAddDevice.getPL().getAddSub().getZM())) {
                return;
            }
            BaseApplication.getLogger().i("设备来了。" + zigbeeAddDevice.getPL().getAddSub().getZN() + "\n" + zigbeeAddDevice.getPL().getAddSub().getZM());
            SubDevice sd = new SubDevice();
            sd.setDeviceMac(device.getDeviceMac());
            sd.setZigbeeMac(zigbeeAddDevice.getPL().getAddSub().getZM());
            sd.setDeviceName(zigbeeAddDevice.getPL().getAddSub().getZN());
            sd.setRoomID(zigbeeAddDevice.getPL().getAddSub().getRD());
            sd.setIndex(zigbeeAddDevice.getPL().getAddSub().getZX());
            sd.setDeviceType(zigbeeAddDevice.getPL().getAddSub().getZT());
            // A chosen icon is applied only when it is not the default 1 and the reported device
            // type matches the type this screen was opened for.
            if (iconNumber != 1) {//不是默认图标，需要设置
                //设置的子设备类型与设置的设备图片对应，这时设置图片才有效。
                if (sd.getDeviceType() == type) {
                    sd.setIconNumber(iconNumber);
                    String payload = CalrezoCom.setIconNumber(sd.getIndex(), "" + iconNumber);
                    BaseApplication.getLogger().i(payload);
                    sendData(payload);
                }
            }
            sd.setWifiDevice(device);
            subDevice = sd;
            // Failures in the managers or in typeSetSS are only logged. The rename and the redraw
            // below still run.
            try {
                SubDeviceManage.getInstance().addDevice(sd);
                SubNewAddDeviceManage.getInstance().addDevice(sd);
                SmartHomeUtils.typeSetSS(sd, zigbeeAddDevice.getPL().getAddSub().getSsBean());
            } catch (Exception e) {
                BaseApplication.getLogger().e(e.getMessage());
            }
            //处理设备名称。
            if (SmartHomeUtils.isZh(SubScanDeviceActivity.this)) {
                // Types 10, 3 and 4 keep the name the gateway reported. Other types are renamed to
                // their nickname plus the first four characters of the Zigbee MAC. A MAC shorter
                // than four characters throws, and the outer catch then skips the redraw.
                if (sd.getDeviceType() != 10 && sd.getDeviceType() != 3 && sd.getDeviceType() != 4) {
                    String name = SmartHomeUtils.typeToNikeName(true, sd.getDeviceType()) + sd.getZigbeeMac().substring(0, 4);
                    String payload = CalrezoCom.setSubName(SmartPlug.mgetSN(), 1, sd.getIndex(), name);
                    sendData(payload);
                    // The rename is set on the same object already handed to both managers above.
                    sd.setDeviceName(name);
                }
            }


            handler.sendEmptyMessage(2);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    public void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_return) {
            String serachCmd = CalrezoCom.setJoinSub(SmartPlug.mgetSN(), 1, 0);
            sendData(serachCmd);
            finish();
        } else if (id == R.id.btn_ok) {
            // Moving the deadline to now makes the next tick compute 0 and take the finish path at
            // once.
            endtime = System.currentTimeMillis();
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicecommon_activity_sub_scan_device);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        sendShowPipeListener = new MySendPipeListener(this);
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
        //region 被赋值
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        randomTextView = (RandomTextView) findViewById(R.id.randomTextView);
        btnOk = (FButton) findViewById(R.id.btn_ok);
        imageView = (ImageView) findViewById(R.id.image_add_sub);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, type and iconNumber keep their field default of 0, not the 1 used as the
        // default below.
        if (bundle != null) {
            type = bundle.getInt("type");
            iconNumber = bundle.getInt("icon_number", 1);
        }
        //开始显示动画
        imageView.setImageResource(R.drawable.add_sub);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
        //endregion
        //region 设置点击事件
        btnOk.setOnClickListener(this);
        titleBarReturn.setOnClickListener(this);
        titleBarMore.setOnClickListener(this);
        //endregion
        //region 设置标题
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(getString(R.string.gateway_Add_sub_device));
        //endregion
        //region 设置标题栏背景颜色
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        //endregion
        txtView = (TextView) findViewById(R.id.tv_time);
        String serachCmd = CalrezoCom.setJoinSub(SmartPlug.mgetSN(), 1, 1);


        // Only this package name sends the join command with an install code for the requested
        // type.
        if ("com.hmmobile.smarthome".equals(getPackageName())) {
            String installCode = SmartHomeUtils.getInstallCode(type);
            serachCmd = CalrezoCom.setJoinSub(SmartPlug.mgetSN(), 1, 1, installCode);
        }
        // The listener reports how this join request was delivered. A failed send closes the
        // screen.
        sendData(serachCmd, sendShowPipeListener);
        // This ticker thread drives message 1 until isRun is false.
        thread = new Thread(new MyThread(SubScanDeviceActivity.this));
        // 启动新线程
        thread.start();
    }

    @Override
    protected void onDestroy() {
        String serachCmd = CalrezoCom.setJoinSub(SmartPlug.mgetSN(), 1, 0);
        sendData(serachCmd);
        // Pending ticks and refreshes are dropped so none reach a destroyed activity.
        handler.removeCallbacksAndMessages(null);

        if (isRegister) {
            try {
                // The receiver is unregistered only if registration succeeded.
                this.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
        super.onDestroy();
        isRun = false;
        if (thread != null) {
            // Interrupting only cuts the current sleep short, because the exception is caught
            // inside the loop. The loop ends only when isRun is false.
            thread.interrupt();
            thread = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag keeps repeated resumes from registering the receiver twice. It is unregistered
        // only in onDestroy.
        if (!isRegister) {
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("remove-device");
                this.registerReceiver(mBroadcastReceiver, intentFilter);
                isRegister = true;
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * A weak reference keeps a pending send callback from holding the activity alive. Once it is
     * collected, get() returns null and the resulting exception is caught and logged.
     */
    private static class MySendPipeListener extends SendPipeListener {
        private WeakReference<SubScanDeviceActivity> subScanDeviceActivity;

        public MySendPipeListener(SubScanDeviceActivity subScanDeviceActivity) {
            this.subScanDeviceActivity = new WeakReference<SubScanDeviceActivity>(subScanDeviceActivity);
        }

        @Override
        public void onSendLocalPipeData(XDevice xDevice, int id, int code) {
            try {
                if (xDevice == null || subScanDeviceActivity.get().device == null) {
                    return;
                }
                // Results for other devices sharing the listener are ignored.
                if (!xDevice.getMacAddress().equals(subScanDeviceActivity.get().device.getDeviceMac())) {
                    return;
                }
                // The callback may arrive off the main thread, so UI work is posted to the
                // handler. Case 0 does no UI work and runs directly. The position of default among
                // the cases does not change which codes it matches.
                switch (id) {
                    // Code -100 shows the timeout tip and closes the screen without changing the
                    // device state.
                    case -100:
                        subScanDeviceActivity.get().handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    XlinkUtils.shortTips(BaseApplication
                                                    .getMyApplication(),
                                            BaseApplication.getMyApplication()
                                                    .obtainString(com.calrezo.baselibrary.R.string.sending_data_time_out), 3, null);
                                    subScanDeviceActivity.get().dismissHUMProgress();
                                    subScanDeviceActivity.get().finish();
                                } catch (Exception e) {
                                    BaseApplication.getLogger().e(e);
                                }
                            }
                        });
                        break;
                    default:
                        // Any code without its own case marks the gateway state 0, stores it, and
                        // closes the screen.
                        subScanDeviceActivity.get().handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    subScanDeviceActivity.get().dismissHUMProgress();
                                    subScanDeviceActivity.get().device.setDeviceState(0);
                                    XlinkUtils.shortTips(BaseApplication
                                                    .getMyApplication(),
                                            BaseApplication.getMyApplication()
                                                    .obtainString(com.calrezo.baselibrary.R.string.sending_data_time_out), 3, null);
                                    DeviceManage.getInstance().addDevice(subScanDeviceActivity.get().device);
                                    subScanDeviceActivity.get().finish();
                                } catch (Exception e) {
                                    BaseApplication.getLogger().e(e);
                                }
                            }
                        });
                        break;
                    case 0:
                        // On success, state 0 is raised to 1. Any other state is left as it is.
                        if (subScanDeviceActivity.get().device.getDeviceState() == 0) {
                            subScanDeviceActivity.get().device.setDeviceState(1);
                        }
                        DeviceManage.getInstance().addDevice(subScanDeviceActivity.get().device);
                        break;
                    // Code 10 is handled like the default case but shows the offline tip.
                    case 10:
                        subScanDeviceActivity.get().handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    subScanDeviceActivity.get().dismissHUMProgress();
                                    subScanDeviceActivity.get().device.setDeviceState(0);
                                    XlinkUtils.shortTips(BaseApplication
                                                    .getMyApplication(),
                                            BaseApplication.getMyApplication()
                                                    .obtainString(com.calrezo.baselibrary.R.string.device_offline), 3, null);
                                    DeviceManage.getInstance().addDevice(subScanDeviceActivity.get().device);
                                    subScanDeviceActivity.get().finish();
                                } catch (Exception e) {
                                    BaseApplication.getLogger().e(e);
                                }
                            }
                        });
                        break;
                    // Code 5 tries connectDevice before closing. A JSON error there does not stop
                    // the finish.
                    case 5:
                        subScanDeviceActivity.get().handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    subScanDeviceActivity.get().dismissHUMProgress();
                                    XlinkUtils.shortTips(BaseApplication
                                                    .getMyApplication(),
                                            BaseApplication.getMyApplication()
                                                    .obtainString(com.calrezo.baselibrary.R.string.sending_data_time_out), 3, null);
                                    try {
                                        subScanDeviceActivity.get().connectDevice();
                                    } catch (Exception e) {
                                        BaseApplication.getLogger().e(e);
                                    }
                                    subScanDeviceActivity.get().finish();
                                } catch (Exception e) {
                                    BaseApplication.getLogger().e(e);
                                }
                            }
                        });

                        break;
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * The loop reads isRun through a weak reference. If the activity is collected, the null access
     * ends the loop through the outer catch.
     */
    public static class MyThread implements Runnable {
        private WeakReference<SubScanDeviceActivity> subScanDeviceActivity;

        public MyThread(SubScanDeviceActivity subScanDeviceActivity) {
            this.subScanDeviceActivity = new WeakReference<SubScanDeviceActivity>(subScanDeviceActivity);

        }

        @Override
        public void run() {
            try {
                while (subScanDeviceActivity.get().isRun) {
                    try {
                        Message msg = new Message();
                        msg.what = 1;
                        subScanDeviceActivity.get().handler.sendMessage(msg);
                        // Two ticks per second keep the displayed whole second close to the
                        // truncated remaining time.
                        Thread.sleep(500);
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }
}
