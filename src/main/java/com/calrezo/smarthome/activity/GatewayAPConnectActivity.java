/*
 * Guides the phone onto a gateway's own open Wi-Fi network (an SSID containing "HM_") and then
 * hands the gateway's MAC address to SmartlinkActivity. A Timer scans every 5 s, and each scan
 * passes the HM_ networks through mHandler, which refills the list on the UI thread. Tapping a
 * row, or an automatic retry, calls connectWifi. WifiBroadcastReceiver is registered in onResume
 * and unregistered in onPause. On connection and scan-result broadcasts it calls chckeHmWiFi with
 * the current SSID, which either opens the next screen, retries, or sends the user to system
 * settings. The handler also drives a progress ring that climbs one step every 1.2 s, and a 120 s
 * timeout that stops scanning and offers a retry button.
 */
package com.calrezo.smarthome.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.baselibrary.utils.WifiUtils;
import com.calrezo.devicecommon.SmartlinkActivity;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.utils.permission.PerimissionsCallback;
import com.calrezo.utils.permission.PermissionEnum;
import info.hoang8f.widget.FButton;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.progressbar.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GatewayAPConnectActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Message codes for mHandler. They must stay distinct so that removeMessages cancels only the
     * intended kind.
     */
    private static final int MSG_UPDATE_UPDATEPROGRESSBAR = 10003;//更新进度条
    private static final int MSG_SCAN_DEVICE_TIME_OUT = 10009;//扫描设备超时
    private static final int MSG_UPDATE_FAIL = 10004;//添加失败
    private static final int MSG_UP_UI = 10010;//刷新列表
    private static final int MSG_UPDATE_SUCCEED = 10005;//成功
    private static final int MSG_SHOW_UPDATE_SUCCEED_IMG = 10006;//隐藏进度条
    private static final int MSG_AUTO_BACK = 10007;//自动返回

    /**
     * 120,000 ms. Starting from 0, the ring's 1.2 s steps reach 99 after about 118.8 s, just
     * before this timeout fires.
     */
    private static final int UPDATE_FIRMWARE_FAIL_TIME = 120 * 1000;//扫描超时总共120s

    private RoundProgressBar rbarUpdateProgress;
    private FamiliarRecyclerView recyclerRoomDevice;
    private FamiliarEasyAdapter<ScanResult> mAdapter;

    private WifiBroadcastReceiver wifiReceiver;
    private FButton btnNext;

    /**
     * mWifiList is overwritten on the Timer thread by each scan. stringWifiList backs the adapter
     * and is changed only in MSG_UP_UI on the UI thread.
     */
    private List<ScanResult> mWifiList = new ArrayList<>();
    private List<ScanResult> stringWifiList = new ArrayList<>();

    /**
     * Cancelled and set to null on timeout, on auto-back and in onPause. The btn_next handler
     * creates a fresh Timer because a cancelled Timer cannot schedule again.
     */
    private Timer timethread = new Timer();
    /**
     * The row the user last tapped. chckeHmWiFi reconnects to it on each retry, and while nothing
     * has been tapped it stays null.
     */
    private ScanResult scanResults;
    private TextView tvTisp;

    /**
     * Counts retry passes in chckeHmWiFi. It is never reset in this class, so after five passes
     * every later call goes to the settings dialog.
     */
    private int countConnet = 0;
    /** The dialog sending the user to the Wi-Fi settings once the reconnects are used up. */
    private MLAlertDialog wifiSettingsDialog;
    /**
     * Scheduled once in initEvent. A cancelled TimerTask cannot be scheduled again, which is why
     * btn_next schedules a new anonymous task instead of this one.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            BaseApplication.getLogger().d(getString(R.string.find_wifi));
            scanWifiInfo();
        }
    };

    /**
     * Built during construction on the main thread, so every message below runs on the UI thread
     * and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_UPDATEPROGRESSBAR: {//更新进度条
                    // Self-reposting tick: at 98 it sets 99 and posts again, and at 99 it stops.
                    // Only MSG_UPDATE_SUCCEED moves the ring to 100.
                    int progress = rbarUpdateProgress.getProgress();//获得现在的进度
                    if (progress < 99) {//小于99时继续增加
                        progress++;
                        rbarUpdateProgress.setProgress(progress);
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_UPDATEPROGRESSBAR, 1200);//延时1.2秒再发
                    }
                }
                break;
                case MSG_UPDATE_SUCCEED: {//成功

                    // Pending failure and timeout messages are dropped so they cannot overwrite
                    // the success state shown next.
                    mHandler.removeMessages(MSG_UPDATE_FAIL);
                    mHandler.removeMessages(MSG_SCAN_DEVICE_TIME_OUT);
                    mHandler.removeMessages(MSG_UPDATE_SUCCEED);


                    rbarUpdateProgress.setProgress(100);
                    // The ring stays at 100 for 0.2 s before it is hidden. At 1.2 s MSG_AUTO_BACK
                    // stops the scan timer.
                    mHandler.sendEmptyMessageDelayed(MSG_SHOW_UPDATE_SUCCEED_IMG, 200);//延时0.2秒
                    mHandler.sendEmptyMessageDelayed(MSG_AUTO_BACK, 1200);//延时1.2秒再发

                }
                break;
                case MSG_SHOW_UPDATE_SUCCEED_IMG: {//隐藏进度条
                    //移除消息
                    mHandler.removeMessages(MSG_UPDATE_FAIL);
                    mHandler.removeMessages(MSG_SCAN_DEVICE_TIME_OUT);
                    mHandler.removeMessages(MSG_UPDATE_SUCCEED);
                    rbarUpdateProgress.setVisibility(View.GONE);
                }
                break;
                case MSG_AUTO_BACK: {//返回

                    //移除消息
                    mHandler.removeMessages(MSG_UPDATE_FAIL);
                    mHandler.removeMessages(MSG_SCAN_DEVICE_TIME_OUT);
                    mHandler.removeMessages(MSG_UPDATE_SUCCEED);

                    if (timethread != null) {
                        timethread.cancel();
                    }

                    timethread = null;
                    // Clears every pending message, including queued progress ticks, so nothing
                    // further runs after this point.
                    mHandler.removeCallbacksAndMessages(null);


                }
                break;
                case MSG_UPDATE_FAIL: {//添加失败
                    mHandler.removeMessages(MSG_UPDATE_SUCCEED);

                    // Failure only shows a toast. The scan timer and the progress ticks keep
                    // running.
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.devicecommon_Add_failed), 3, null);
                }
                break;
                // Timeout: scanning stops and all pending messages are cleared. If HM_ networks
                // were listed, only the ring is hidden and the user can still tap a row. Otherwise
                // the ring is reset to 0 and the retry button appears.
                case MSG_SCAN_DEVICE_TIME_OUT: {
                    //移除消息
                    mHandler.removeMessages(MSG_UPDATE_SUCCEED);
                    if (timethread != null) {
                        timethread.cancel();
                    }

                    timethread = null;
                    mHandler.removeCallbacksAndMessages(null);

                    if (stringWifiList.size() > 0) {
                        rbarUpdateProgress.setVisibility(View.GONE);

                    } else {
                        rbarUpdateProgress.setProgress(0);
                        tvTisp.setText(getResources().getString(R.string.devicecommon_Add_completed_device_not_found));
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.devicecommon_Add_failed), 3, null);
                        btnNext.setText(getString(R.string.research_find));
                        btnNext.setVisibility(View.VISIBLE);
                    }


                }
                break;
                case MSG_UP_UI:
                    // The list the rows and taps read is refilled only here, on the UI thread.
                    stringWifiList.clear();
                    // msg.obj is the fresh list built in scanWifiInfo, so copying it here shares
                    // no list with the Timer thread.
                    stringWifiList.addAll((List<ScanResult>) msg.obj);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Takes the SSID of the network the phone is on. An HM_ network that passes
     * WifiUtils.isGatewayApWifi leads to SmartlinkActivity. One that fails the check shows the
     * settings dialog. Any other network counts a retry, and after five retries shows the settings
     * dialog once.
     */
    private void chckeHmWiFi(String connectWifi) {


        // A substring test, so "HM_" matches anywhere in the name, including inside surrounding
        // quotes.
        if (connectWifi.contains("HM_")) {
            XlinkUtils.shortErrTips(getResources().getString(R.string.devicecommon_Connection_success));

            if (!WifiUtils.isGatewayApWifi(connectWifi)) {
                MLAlertDialog.Builder builder = new MLAlertDialog.Builder(this);
                builder.setTitle("");
                builder.setMessage(getString(R.string.notice_connect_device_wifi));
                builder.setPositiveButton(getString(R.string.ok_button), (dialog, which) -> {
                    Intent wifiSettingsIntent;
                    // API 29 and later open the connectivity panel, and older releases open the
                    // full Wi-Fi settings screen.
                    if (Build.VERSION.SDK_INT >= 29) {
                        wifiSettingsIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    } else {
                        wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    }
                    startActivity(wifiSettingsIntent);
                });
                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                });
                builder.create();
                builder.show();
                return;
            }

            // A MAC read from the connection is preferred. If it is empty, the SSID after "HM_" is
            // used instead. For example "HM_ab:cd" gives "ab:cd", then "abcd", then "ABCD".
            String macAddress = WifiUtils.getConnectedWifiMacAddress(this);
            BaseApplication.getLogger().d("wifiMac:" + macAddress);
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = connectWifi.replace("HM_", "");
            }

            macAddress = macAddress.replaceAll(":", "");
            macAddress = macAddress.toUpperCase();
            BaseApplication.getLogger().d("wifiMac:" + macAddress);

                Bundle bundle = new Bundle();
                // Copies every extra this screen was started with, then adds the MAC and the AP
                // flag that SmartlinkActivity reads.
                bundle.putAll(getIntent().getExtras());
                bundle.putString("device-mac", macAddress);
                bundle.putBoolean("ap_smart-link", true);
                openActivity(SmartlinkActivity.class, bundle);
                // Finishing here means pressing back in SmartlinkActivity does not return to this
                // search screen.
                finish();
        } else {
            // Calls with countConnet 0 through 4 each retry, which makes five reconnect attempts.
            // The sixth call reaches the dialog branch.
            if (countConnet < 5) {
                if (scanResults != null) {
                    // With no row tapped yet, nothing is attempted, but the pass still counts
                    // toward the five.
                    connectWifi(scanResults.SSID, "", "OPEN");

                }
                countConnet++;

            } else {
                // Scan results keep coming while the dialog is open, so no second one is shown on
                // top of it.
                if (wifiSettingsDialog != null && wifiSettingsDialog.isShowing()) {
                    return;
                }
                MLAlertDialog.Builder builder = new MLAlertDialog.Builder(this);
                builder.setTitle("");
                builder.setMessage(getString(R.string.notice_connect_device_wifi));
                builder.setPositiveButton(getString(R.string.ok_button), (dialog, which) -> {
                    Intent wifiSettingsIntent;
                    if (Build.VERSION.SDK_INT >= 29) {
                        wifiSettingsIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    } else {
                        wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    }
                    startActivity(wifiSettingsIntent);
                });
                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                });
                builder.create();
                // The shown dialog is kept so the guard above can find it still open.
                wifiSettingsDialog = builder.show();
                return;
            }

        }
    }


    /**
     * Needs the views found by initView. It wires the list, then starts the scan timer, the
     * progress ticks and the 120 s timeout together.
     */
    private void initEvent() {

        // Backed by the same stringWifiList instance that MSG_UP_UI clears and refills, so
        // notifyDataSetChanged shows the new contents.
        mAdapter = new FamiliarEasyAdapter<ScanResult>(this, R.layout.item_room_edit, stringWifiList) {
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                // Each row shows only the SSID. The row's delete button is hidden and the icon is
                // fixed.
                ScanResult gdSubDeviceInfo = stringWifiList.get(position);
                ImageButton mbtnDelete = (ImageButton) viewHolder.findView(R.id.image_Left);
                ImageView mIvSubDeviceIcon = (ImageView) viewHolder.findView(R.id.image_device_icon);
                TextView mtvSubDeviceLabel = (TextView) viewHolder.findView(R.id.tv_device_name);
                mbtnDelete.setVisibility(View.GONE);

                mIvSubDeviceIcon.setImageResource(R.drawable.icon_white_loading);
                SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), mIvSubDeviceIcon, 770, 1, R.drawable.icon_white_loading);


                mtvSubDeviceLabel.setText(gdSubDeviceInfo.SSID);
            }
        };
        recyclerRoomDevice.setAdapter(mAdapter);
        // The tapped row is stored in scanResults before connecting, so later retries in
        // chckeHmWiFi target the same network.
        recyclerRoomDevice.setOnItemClickListener((view, viewHolder, position) -> {

            scanResults = stringWifiList.get(position);
            if (scanResults != null) {
                connectWifi(scanResults.SSID, "", "OPEN");
            }

        });

        showUpdateProgressBar();
        // The first scan runs after 5 s and then every 5 s, about 24 scans before the 120 s
        // timeout stops them.
        timethread.schedule(task, 5000, 5000);
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_UPDATEPROGRESSBAR, 1200);//延时1.2秒再发
        mHandler.sendEmptyMessageDelayed(MSG_SCAN_DEVICE_TIME_OUT, UPDATE_FIRMWARE_FAIL_TIME);

        tvTisp.setVisibility(View.VISIBLE);
        tvTisp.setText(getString(R.string.find_device_now));

    }

    /**
     * Must run before initEvent and before any handler message, because both use these fields
     * without null checks.
     */
    private void initView() {

        rbarUpdateProgress = (RoundProgressBar) findViewById(R.id.rbar_update_progress);
        recyclerRoomDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_room_device);
        tvTisp = (TextView) findViewById(R.id.tv_tisp);
        btnNext = (FButton) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
    }

    /**
     * Runs on the Timer thread. startScan only requests a scan, so getScanResults returns the
     * latest results the system already has. A null or empty result keeps the previous list. The
     * HM_ networks found go through the handler, which puts them in the list on the UI thread.
     */
    private void scanWifiInfo() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on before every scan request, so a scan is attempted even if the user
        // turned it off.
        wifiManager.setWifiEnabled(true);
        wifiManager.startScan();

        if (mWifiList != null) {
            mWifiList.clear();
        }
        mWifiList = wifiManager.getScanResults();
        if (mWifiList != null && mWifiList.size() > 0) {
            // A new list is built on each pass and handed to the handler. This thread never
            // touches stringWifiList.
            List<ScanResult> found = new ArrayList<>();
            for (int i = 0; i < mWifiList.size(); i++) {
                final ScanResult scanResult = mWifiList.get(i);
                //只显示包含HM_字段的wifi信息
                if (scanResult.SSID.contains("HM_")) {
                    found.add(scanResult);
                }
            }
            // Sent even when no HM_ network is found, which empties the displayed list. A null or
            // empty scan result sends nothing.
            mHandler.obtainMessage(MSG_UP_UI, found).sendToTarget();
        }

    }

    /**
     * 显示进度条
     */
    private void showUpdateProgressBar() {
        // Grows the ring from zero to its current scale around its current pivot over 100 ms, then
        // makes it visible.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, rbarUpdateProgress.getScaleX(), 0, rbarUpdateProgress.getScaleY(),
                rbarUpdateProgress.getPivotX(), rbarUpdateProgress.getPivotY());
        scaleAnimation.setDuration(100);
        rbarUpdateProgress.startAnimation(scaleAnimation);
        rbarUpdateProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 连接指定的wifi
     *
     * @param SSID 将要连接的wifi名
     * @param Psd  wifi密码
     * @param Type wifi加密类型
     */
    public void connectWifi(final String SSID, final String Psd, final String Type) {
        // Runs only if both permissions are granted. On denial it does nothing and shows no
        // message.
        checkPermissions(new PerimissionsCallback() {
            @Override
            public void onGranted(ArrayList<PermissionEnum> Permissions) {
                // WifiConfiguration expects the SSID in double quotes. The same quoted form is
                // compared against configured networks below.
                String ssid = "\"" + SSID + "\"";
                String password = "\"" + Psd + "\"";
                WifiConfiguration wifiConfig = new WifiConfiguration();
                wifiConfig.SSID = ssid;
                // Every caller in this class passes "OPEN" with an empty password. Any other type
                // string leaves only the SSID set.
                switch (Type) {
                    case "WEP":
                        wifiConfig.wepKeys[0] = password;
                        wifiConfig.wepTxKeyIndex = 0;
                        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                        break;
                    case "WPA":
                        wifiConfig.preSharedKey = password;
                        break;
                    case "OPEN":
                        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        break;
                }

                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                // The result of addNetwork is not used. Instead, the network is looked up by
                // quoted SSID among the configured networks.
                wifiManager.addNetwork(wifiConfig);

                List<WifiConfiguration> mWifiConfiguration = wifiManager.getConfiguredNetworks();
                // A null or empty configured list ends the attempt without connecting.
                if (SmartHomeUtils.isEmptyList(mWifiConfiguration)) {
                    return;
                }
                for (WifiConfiguration i : mWifiConfiguration) {
                    if (i.SSID == null) {
                        continue;
                    }
                    if (i.SSID.equals(ssid)) {
                        wifiManager.disconnect();

                        BaseApplication.getLogger().d("i.SSID :" + i.SSID);
                        // Only the first configured network with a matching SSID is enabled.
                        // Passing true asks the system to disable the others, then reconnect.
                        wifiManager.enableNetwork(i.networkId, true);
                        wifiManager.reconnect();
                        break;
                    }
                }

            }

            @Override
            public void onDenied(ArrayList<PermissionEnum> Permissions) {
            }
        }, PermissionEnum.ACCESS_WIFI_STATE, PermissionEnum.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onClick(View v) {
        if (null == v) {
            return;
        }

        // Clicks that UsefullUtill.judgeClick rejects are logged and dropped.
        if (!UsefullUtill.judgeClick(v.getId(), 200)) {
            BaseApplication.getLogger().d("点击过快！");
            return;
        }

        switch (v.getId()) {

            // Restarts a search after a timeout: it hides the button, shows the ring, creates a
            // new Timer with the first scan after 0.5 s, and re-arms the progress ticks and the
            // 120 s timeout.
            case R.id.btn_next:
                btnNext.setVisibility(View.GONE);
                showUpdateProgressBar();
                tvTisp.setText(getResources().getString(R.string.find_device_now));
                timethread = new Timer();
                task.cancel();
                timethread.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        BaseApplication.getLogger().d("搜索WiFi");
                        scanWifiInfo();
                    }
                }, 500, 5000);
                mHandler.sendEmptyMessageDelayed(MSG_UPDATE_UPDATEPROGRESSBAR, 1200);//延时1.2秒再发
                mHandler.sendEmptyMessageDelayed(MSG_SCAN_DEVICE_TIME_OUT, UPDATE_FIRMWARE_FAIL_TIME);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gateway_ap_connect);
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.connect_device_wifi));
        // A grant needs no action here. A denial goes to PermissionDenied, while setup below
        // continues in either case.
        checkPermissions(new PerimissionsCallback() {
            @Override
            public void onGranted(ArrayList<PermissionEnum> Permissions) {
            }

            @Override
            public void onDenied(ArrayList<PermissionEnum> Permissions) {
                PermissionDenied(Permissions);
            }
        }, PermissionEnum.ACCESS_WIFI_STATE, PermissionEnum.ACCESS_NETWORK_STATE, PermissionEnum.ACCESS_FINE_LOCATION);
        initView();


        //检查Wifi模块

        if (!XlinkUtils.isWifi(this)) {
            showDialog(getResources().getString(R.string.is_open_wifi),
                    getResources().getString(R.string.on_open_wifi), (dialog, which) -> {
                        scanWifiInfo();//列出设备

                    }, (dialog, which) -> {
                        finish();
                    });

        }

        initEvent();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with the registration in onResume. Each resume registers a new receiver instance.
        unregisterReceiver(wifiReceiver);

        // Scanning stops while the screen is paused. onResume registers the receiver again but
        // creates no new timer.
        if (timethread != null) {
            timethread.cancel();
        }

        timethread = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        wifiReceiver = new WifiBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(wifiReceiver, filter);
    }


    public class WifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Wi-Fi on/off changes are only logged.
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {//监听wifi的打开与关闭
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        BaseApplication.getLogger().i("已经关闭");
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        BaseApplication.getLogger().i("正在关闭");
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        BaseApplication.getLogger().i("已经打开");
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        BaseApplication.getLogger().i("正在打开");
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        BaseApplication.getLogger().i("未知状态");
                        break;
                }
            } else if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
                Parcelable parcelable = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                BaseApplication.getLogger().i("--NetworkInfo--" + parcelable.toString());
                NetworkInfo.State state = ((NetworkInfo) parcelable).getState();//连接状态的一个枚举
                if (NetworkInfo.State.DISCONNECTED == state) {//已断开
                    BaseApplication.getLogger().i("wifi没连接上");
                } else if (NetworkInfo.State.CONNECTED == state) {//已连接
                    BaseApplication.getLogger().i("wifi连接上了");
                    // If the broadcast carries no extra info, the SSID is read through WifiUtils
                    // under the network-state permission. Otherwise the extra info is used as the
                    // SSID.
                    if (SmartHomeUtils.isEmptyString(((NetworkInfo) parcelable).getExtraInfo())) {
                        checkPermissions(new PerimissionsCallback() {
                            @Override
                            public void onGranted(ArrayList<PermissionEnum> Permissions) {
                                String top_wifi = WifiUtils.getInstance().getWifiConnectedSsid(GatewayAPConnectActivity.this);
                                if (SmartHomeUtils.isEmptyString(top_wifi)) {
                                    return;
                                }
                                chckeHmWiFi(top_wifi);
                            }

                            @Override
                            public void onDenied(ArrayList<PermissionEnum> Permissions) {
                            }
                        }, PermissionEnum.ACCESS_NETWORK_STATE);
                    } else {
                        String connectWifi = ((NetworkInfo) parcelable).getExtraInfo();

                        if (SmartHomeUtils.isEmptyString(connectWifi)) {
                            return;
                        }
                        chckeHmWiFi(connectWifi);
                    }


                } else if (NetworkInfo.State.CONNECTING == state) {//连接中...
                    BaseApplication.getLogger().i("wifi正在连接");
                }
            } else if ("android.net.wifi.SCAN_RESULTS".equals(intent.getAction())) {
                BaseApplication.getLogger().i("网络列表变化了");
                checkPermissions(new PerimissionsCallback() {
                    @Override
                    public void onGranted(ArrayList<PermissionEnum> Permissions) {
                        // Each scan-results broadcast checks the current network again. While the
                        // phone is on a network other than an HM_ one, this also uses up one
                        // reconnect attempt in chckeHmWiFi; on no network (no SSID) it waits for
                        // the next broadcast.
                        String top_wifi = WifiUtils.getInstance().getWifiConnectedSsid(GatewayAPConnectActivity.this);
                        if (top_wifi == null) {
                            return;
                        }
                        chckeHmWiFi(top_wifi);
                    }

                    @Override
                    public void onDenied(ArrayList<PermissionEnum> Permissions) {
                    }
                }, PermissionEnum.ACCESS_NETWORK_STATE);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressing shrinks the view to 95 % and release or cancel restores it. Returning false
        // lets the normal click handling still run.
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.95f);
                v.setScaleY(0.95f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1f);
                v.setScaleY(1f);
                break;
            default:
                break;
        }
        return false;
    }


}
