/*
 * Runs the screen that sends a Wi-Fi SSID and password to a device through a Smartlink
 * configurator. The configurator comes from a factory chosen by device type and AP mode. Pressing
 * the config button starts it, arms a 150000 ms failure timeout on mHandler and starts staggered
 * wave animations driven by waveHandler. Results from the configurator's callback go to mHandler
 * as messages. A success is re-posted until activityState is 3, then forwarded as JSON to
 * ScanDevuceActivity. In AP mode the handler first polls every 5 s until the phone is back on the
 * configured SSID. Failure, manual stop and destroy all stop the configurator, remove its callback
 * and reset the UI.
 */
package com.calrezo.devicecommon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.adapter.ChooseWifiAdapter;
import com.calrezo.baselibrary.dialog.ChooseWifiDialog;
import com.calrezo.baselibrary.dialog.ScanResult;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.smartlinkutils.ConfigCallback;
import com.calrezo.baselibrary.smartlinkutils.Smartlink;
import com.calrezo.baselibrary.smartlinkutils.SmartlinkFactory;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.baselibrary.utils.WifiUtils;
import com.calrezo.devicecommon.modle.SmartLink;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.utils.permission.PerimissionsCallback;
import com.calrezo.utils.permission.PermissionEnum;
import info.hoang8f.widget.FButton;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SmartlinkActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_show_pwd;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private EditText tvSsid;
    private FButton btnPeizhi;
    private Button btnecho;
    /**
     * True while idle; the config button starts a run when true and stops one when false. It is
     * set back to true by the failure message and by a manual stop.
     */
    private boolean isStart = true;
    private ImageView ivGif;
    private GifImageView gifImage;
    private Button btnechos;

    /**
     * 2 * 60 * 1000 + 30 * 1000 = 150000 ms, or 2.5 minutes. It is used both as the delay of the
     * failure message and as the timeout passed to startConfig.
     */
    private static final int UPDATE_FIRMWARE_FAIL_TIME = 2 * 60 * 1000 + 30 * 1000;
    private static final int MSG_SMARTLINK_FAIL = 10004;
    private static final int MSG_SMARTLINK_SUCCEED = 10000;
    private static final int MSG_AP_SMARTLINK_CHECK = 10001;
    private int deviceType;
    private int iconNumber;
    /**
     * Created once in onCreate. Each exit path calls stopConfig and setConfigCallback(null) on it,
     * and success, return and onDestroy also call release.
     */
    private Smartlink smartLink;
    private boolean apSmartlink;
    /**
     * Comes from the launching extras, with "" as the default. AP mode uses it when the callback
     * reports an empty MAC.
     */
    private String deviceMac;
    /**
     * Captured when a run starts; the AP check compares the phone's connected SSID against it.
     */
    private String configWiFiSsid;
    private ImageView imgDeviceIcon;
    private ImageView wave1;
    private ImageView wave2;
    private ImageView wave3;
    private ImageView wave4;
    private ImageView wave5;
    private ImageView wave6;
    private AnimationSet aniSet;
    private AnimationSet aniSet2;
    private AnimationSet aniSet3;
    private AnimationSet aniSet4;
    private AnimationSet aniSet5;
    private AnimationSet aniSet6;
    /**
     * Gap in ms between wave starts: wave2 starts at 600, wave3 at 1200, wave4 at 1800, wave5 at
     * 2400 and wave6 at 3000.
     */
    private static final int ANIMATIONEACHOFFSET = 600;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {

                case MSG_SMARTLINK_SUCCEED:
                    // Only a SmartLink payload is acted on; any other payload is dropped without a
                    // reply.
                    if (msg.obj != null && msg.obj instanceof SmartLink) {
                        BaseApplication.getLogger().d("activityState:"+activityState);
                        // Navigation happens only while activityState is 3. Otherwise the same
                        // result is posted again after 5000 ms, and this repeats until the state
                        // matches or onDestroy removes the message.
                        if (SmartlinkActivity.this.activityState == 3){
                            SmartLink smartLink = (SmartLink) msg.obj;
                            final String deviceJson = UsefullUtill.getJSONStr(smartLink);
                            // The configurator is stopped, detached and released before the next
                            // screen opens, because this activity finishes right after.
                            SmartlinkActivity.this.smartLink.stopConfig();
                            SmartlinkActivity.this.smartLink.setConfigCallback(null);
                            SmartlinkActivity.this.smartLink.release();

                            // Saves the password under the SSID text as the Hawk key. onCreate and
                            // wifiItemClick read this key to prefill the password field.
                            Hawk.put(tvSsid.getText().toString(), getPwdSmartlink().getText().toString());

                            // Passes the result as JSON, along with the device type and icon
                            // number received at launch.
                            Bundle bData = new Bundle();
                            bData.putString("smart-link", deviceJson);
                            bData.putInt("type", deviceType);
                            bData.putInt("icon_number", iconNumber);
                            startActivityForName("com.calrezo.devicecommon.ScanDevuceActivity", bData);
                            BaseApplication.getLogger().d("TEST","IP:"+smartLink.getDevice().getDeviceIP()+"MAC:"+smartLink.getDevice().getMacAddress());
                            finish();
                        }else {
                            Message message = new Message();
                            message.what = MSG_SMARTLINK_SUCCEED;
                            message.obj = msg.obj;
                            sendMessageDelayed(message,5000);
                        }
                    }
                    break;
                // Resets the screen to idle, using the same steps as a manual stop in onClick. The
                // configurator is not released, so pressing the button again can reuse it.
                case MSG_SMARTLINK_FAIL:
                    SmartlinkActivity.this.smartLink.stopConfig();
                    SmartlinkActivity.this.smartLink.setConfigCallback(null);
                    isStart = true;
                    cancalWaveAnimation();
                    vosobilityGONE();
                    btnPeizhi.setText(getString(R.string.PeiZhi));
                    getPwdSmartlink().setFocusable(true);
                    getPwdSmartlink().setFocusableInTouchMode(true);
                    getPwdSmartlink().requestFocus();

                    Toast.makeText(SmartlinkActivity.this, R.string.devicecommon_SmartLInk_failure, Toast.LENGTH_SHORT).show();
                    break;
                case MSG_AP_SMARTLINK_CHECK:
                    // Drops any queued checks so only one polling chain runs at a time.
                    removeMessages(MSG_AP_SMARTLINK_CHECK);

                    final Object obj = msg.obj;
                    final Bundle bData = msg.getData();
                    // If the Wi-Fi or location permissions are denied, the result is forwarded as
                    // a success without checking the network.
                    checkPermissions(new PerimissionsCallback() {
                                @Override
                                public void onDenied(ArrayList<PermissionEnum> failPermissions) {
                                    Message message = new Message();
                                    message.what = MSG_SMARTLINK_SUCCEED;
                                    message.obj = obj;
                                    sendMessage(message);
                                }

                            @Override
                            public void onGranted(ArrayList<PermissionEnum> grantedPermissions) {
                                // Once the phone reports the same SSID that was configured, the
                                // result goes on to the success path.
                                if(configWiFiSsid.equals(WifiUtils.getInstance().getWifiConnectedSsid(SmartlinkActivity.this))){
                                    Message message = new Message();
                                    message.what = MSG_SMARTLINK_SUCCEED;
                                    message.obj = obj;
                                    sendMessage(message);
                                }else {
                                    // Message.getData() returns an empty Bundle when none was set.
                                    // So the first check, posted by configCallback, reads 0.
                                    int checkedTimes = 0;
                                    if(bData!=null){
                                        checkedTimes = bData.getInt("checkedTimes",0);
                                    }

                                    // Checks 0 and 1 only wait. From the third check (checkedTimes
                                    // 2) on, each check asks the system to join the target network
                                    // with WPA and the typed password before waiting again.
                                    if(checkedTimes>1){
                                        connectWifi(tvSsid.getText().toString(),getPwdSmartlink().getText().toString(),"WPA");
                                    }

                                    // The next check goes out after 5000 ms with the counter plus
                                    // one. Polling continues until the SSID matches, or until stop
                                    // or onDestroy removes the message.
                                    Message message = new Message();
                                    message.what = MSG_AP_SMARTLINK_CHECK;
                                    message.obj = obj;
                                    Bundle bData = new Bundle();
                                    bData.putInt("checkedTimes",checkedTimes+1);
                                    message.setData(bData);
                                    sendMessageDelayed(message,5000);
                                }
                            }
                        },PermissionEnum.ACCESS_WIFI_STATE,PermissionEnum.ACCESS_NETWORK_STATE,PermissionEnum.ACCESS_FINE_LOCATION
                        );
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicecommon_activity_smartlink);
        StatusBarUtil.setTranslucent(this,50);
        XlinkUtils.StatusBarLightMode(this);
        Bundle bData = getIntent().getExtras();
        deviceType = bData.getInt("type");
        iconNumber = bData.getInt("icon_number", 1);
        apSmartlink = bData.getBoolean("ap_smart-link", false);
        deviceMac = bData.getString("device-mac", "");
        iv_show_pwd = (ImageView) findViewById(R.id.iv_show_pwd);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitle.setText(R.string.gateway_Device_SmartLink);
        titleBarTitle.setTextColor(getResources().getColor(R.color.class_V));
        tvSsid = (EditText) findViewById(R.id.tv_ssid);
        btnPeizhi = (FButton) findViewById(R.id.btn_peizhi);
        btnecho = (Button) findViewById(R.id.btn_eco);
        btnechos = (Button) findViewById(R.id.btn_ecos);
        ivGif = (ImageView) findViewById(R.id.ivGif);
        gifImage = (GifImageView) findViewById(R.id.gif_image);

        imgDeviceIcon = (ImageView) findViewById(R.id.device);
        wave1 = (ImageView) findViewById(R.id.wave1);
        wave2 = (ImageView) findViewById(R.id.wave2);
        wave3 = (ImageView) findViewById(R.id.wave3);
        wave4 = (ImageView) findViewById(R.id.wave4);
        wave5 = (ImageView) findViewById(R.id.wave5);
        wave6 = (ImageView) findViewById(R.id.wave6);

        // Each wave gets its own AnimationSet, so all six can run at once with their own timing.
        aniSet = getNewAnimationSet();
        aniSet2 = getNewAnimationSet();
        aniSet3 = getNewAnimationSet();
        aniSet4 = getNewAnimationSet();
        aniSet5 = getNewAnimationSet();
        aniSet6 = getNewAnimationSet();
        SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgDeviceIcon,
                deviceType, iconNumber, R.drawable.bg_custom_layout_send);

        gifImage.setVisibility(View.GONE);


        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        btnecho.setOnClickListener(this);
        btnechos.setOnClickListener(this);
        iv_show_pwd.setOnClickListener(this);


        // The SSID field starts out not editable. In AP mode a tap opens the Wi-Fi chooser.
        // Otherwise the field is filled from the current connection and becomes typeable only if
        // permissions are denied.
        tvSsid.setFocusable(false);
        if (apSmartlink) {
            tvSsid.setOnClickListener(this);
        } else {
            checkPermissions(new PerimissionsCallback() {
                @Override
                public void onDenied(ArrayList<PermissionEnum> failPermissions) {
                    PermissionDenied(failPermissions);
                    tvSsid.setFocusable(true);
                    tvSsid.setFocusableInTouchMode(true);
                }

                @Override
                public void onGranted(ArrayList<PermissionEnum> grantedPermissions) {
                    String ssid = WifiUtils.getInstance().getWifiConnectedSsid(SmartlinkActivity.this);
                    // With no connected SSID, a hint replaces the text and the field stays not
                    // focusable.
                    if(TextUtils.isEmpty(ssid)){
                        tvSsid.setHint(R.string.mobile_not_connect_wifi);
                        tvSsid.setHintTextColor(getResources().getColor(R.color.txt_hint_color2));
                    }else {
                        tvSsid.setText(ssid);
                    }



                    // Prefills the password stored under this SSID by an earlier successful run.
                    if (Hawk.contains(ssid)) {
                        String password = Hawk.get(ssid);
                        getPwdSmartlink().setText(password);
                    }
                }
            },PermissionEnum.ACCESS_WIFI_STATE,PermissionEnum.ACCESS_NETWORK_STATE,PermissionEnum.ACCESS_FINE_LOCATION
            );
        }

        btnPeizhi.setOnClickListener(this);
        titleBarReturn.setOnClickListener(this);
        // The factory picks the configurator from the device type and AP mode. The callback is
        // also re-attached on every start, because the stop paths clear it.
        smartLink = SmartlinkFactory.getSmartlink(this, deviceType, configCallback, apSmartlink);


    }

    /**
     * Builds a ring pulse that scales from 1.0 to 2.3 around the view's centre while fading alpha
     * from 1 to 0.1. The set shares one interpolator, and each child repeats without end over the
     * set's 1800 ms duration.
     */
    private AnimationSet getNewAnimationSet() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.3f, 1.0f, 2.3f
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.1f);
        alphaAnimation.setRepeatCount(Animation.INFINITE);

        animationSet.setDuration(1800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * Looks the view up again on every call; no field caches it.
     */
    private EditText getPwdSmartlink() {
        return findViewById(R.id.pwd_smartlink);
    }

    /**
     * Reused by the chooser dialog across openings; it is cleared and refilled each time the
     * dialog is shown.
     */
    private List<ScanResult> wifiList = new ArrayList<>();

    /**
     * Wraps each system scan result in the library's ScanResult. With nothing found it shows a tip
     * and returns before any dialog is built.
     */
    private void showChooseWifiDialog() {
        wifiList.clear();
        List<android.net.wifi.ScanResult> scanResults = WifiUtils.getWifiList(this);
        List<android.net.wifi.ScanResult> list = new ArrayList<>();
        list.addAll(scanResults);
        for (int i = 0; i < list.size(); i++) {
            wifiList.add(new ScanResult(list.get(i)));
        }
        if (wifiList == null || wifiList.size() <= 0) {
            XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.gateway_scan_result_no_wifis));
            return;
        }

        // In AP mode the phone is joined to the device's hotspot, so hide that network from the list
        if (apSmartlink) {
            String connectedSsid = WifiUtils.getInstance().getWifiConnectedSsid(this);
            if (!TextUtils.isEmpty(connectedSsid)) {
                for (int i = 0; i < wifiList.size(); i++) {
                    ScanResult scanResult = wifiList.get(i);
                    if (scanResult != null) {
                        if (connectedSsid.equals(scanResult.SSID)) {
                            // Only the first entry whose SSID matches is removed. The break also
                            // stops the loop before the shifted indices are read.
                            wifiList.remove(scanResult);
                            break;
                        }
                    }
                }
            }
        }

        // The dialog is built once; later openings only pass it the new list.
        if (chooseWifiDialog == null) {
            chooseWifiDialog = new ChooseWifiDialog(mContext, wifiList, "", false, false, false, wifiAdapterListener);
            chooseWifiDialog.setAddWifiOnClickListener(this);
        } else {
            chooseWifiDialog.setNowWifis(wifiList, "");
        }


        chooseWifiDialog.show();
    }

    private ChooseWifiDialog chooseWifiDialog;

    /**
     * Turns configurator results into mHandler messages; it is the only producer of success and
     * AP-check messages.
     */
    private ConfigCallback configCallback = new ConfigCallback() {
        @Override
        public void onConfigSucceed(String ip, String mac) {

            // In AP mode a missing MAC falls back to deviceMac. If both are empty, the run is
            // reported as a failure.
            if (apSmartlink) {
                if (TextUtils.isEmpty(mac)) {
                    mac = deviceMac;
                }

                if (TextUtils.isEmpty(mac)) {
                    onErr();
                    return;
                }

                // In AP mode the reported IP is replaced by this fixed address.
                ip = "192.168.1.1";
            }
            BaseApplication.getLogger().d("ip:" + ip + "\tmac:" + mac);
            Message message = new Message();
            message.what = MSG_SMARTLINK_SUCCEED;
            SmartLink smartLink = new SmartLink();
            smartLink.setDevice(new SmartLink.DeviceBean());
            smartLink.getDevice().setMacAddress(mac);
            smartLink.getDevice().setDeviceIP(ip);
            smartLink.getDevice().setDeviceName("");
            message.obj = smartLink;
            // AP mode sends the result to the SSID check instead of straight to success.
            if (apSmartlink)
                message.what = MSG_AP_SMARTLINK_CHECK;
            mHandler.sendMessage(message);
            // Cancels the pending 150000 ms timeout so a late failure cannot reset a run that has
            // already succeeded.
            mHandler.removeMessages(MSG_SMARTLINK_FAIL);
        }

        @Override
        public void onErr() {
            // Any queued timeout is removed and the failure is posted at once, so the reset runs
            // once and not again when the timeout expires.
            mHandler.removeMessages(MSG_SMARTLINK_FAIL);
            mHandler.sendEmptyMessage(MSG_SMARTLINK_FAIL);
        }
    };

    /**
     * Starts wave1 at once and schedules the other five through waveHandler. Their message codes
     * are mapped to waves in waveHandler's switch.
     */
    private void showWaveAnimation() {
        int offset = 0;
        wave1.startAnimation(aniSet);
        waveHandler.sendEmptyMessageDelayed(546, offset += ANIMATIONEACHOFFSET);
        waveHandler.sendEmptyMessageDelayed(819, offset += ANIMATIONEACHOFFSET);
        waveHandler.sendEmptyMessageDelayed(1092, offset += ANIMATIONEACHOFFSET);
        waveHandler.sendEmptyMessageDelayed(1365, offset += ANIMATIONEACHOFFSET);
        waveHandler.sendEmptyMessageDelayed(1638, offset += ANIMATIONEACHOFFSET);

    }

    /**
     * Clears all six animations and removes the pending delayed starts, so no wave restarts after
     * a stop.
     */
    private void cancalWaveAnimation() {
        wave1.clearAnimation();
        wave2.clearAnimation();
        wave3.clearAnimation();
        wave4.clearAnimation();
        wave5.clearAnimation();
        wave6.clearAnimation();

        waveHandler.removeMessages(546);
        waveHandler.removeMessages(819);
        waveHandler.removeMessages(1092);
        waveHandler.removeMessages(1638);
        waveHandler.removeMessages(1365);
    }

    /**
     * Makes all six wave views visible before their animations start; vosobilityGONE below hides
     * them again.
     */
    private void vosobility() {
        wave1.setVisibility(View.VISIBLE);
        wave2.setVisibility(View.VISIBLE);
        wave3.setVisibility(View.VISIBLE);
        wave4.setVisibility(View.VISIBLE);
        wave5.setVisibility(View.VISIBLE);
        wave6.setVisibility(View.VISIBLE);
    }

    private void vosobilityGONE() {
        wave1.setVisibility(View.GONE);
        wave2.setVisibility(View.GONE);
        wave3.setVisibility(View.GONE);
        wave4.setVisibility(View.GONE);
        wave5.setVisibility(View.GONE);
        wave6.setVisibility(View.GONE);
    }

    /**
     * Maps each scheduled message code to its wave view and animation set. Unknown codes return
     * without starting anything.
     */
    Handler waveHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            ImageView waveImg = wave1;
            AnimationSet aniSet = SmartlinkActivity.this.aniSet;
            switch (msg.what) {
                case 546:
                    waveImg = wave2;
                    aniSet = SmartlinkActivity.this.aniSet2;
                    break;
                case 819:
                    waveImg = wave3;
                    aniSet = SmartlinkActivity.this.aniSet3;
                    break;
                case 1092:
                    waveImg = wave4;
                    aniSet = SmartlinkActivity.this.aniSet4;
                    break;
                case 1365:
                    waveImg = wave5;
                    aniSet = SmartlinkActivity.this.aniSet5;
                    break;
                case 1638:
                    waveImg = wave6;
                    aniSet = SmartlinkActivity.this.aniSet6;
                    break;
                default:
                    return;
            }
            waveImg.startAnimation(aniSet);
        }

    };

    @SuppressLint("WifiManagerLeak")
    public void connectWifi(String ssid, String password, String ssidToe) {
        ssid = "\"" + ssid + "\"";
        password = "\"" + password + "\"";
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssid;
        switch (ssidToe) {
            case "WEP":
                config.wepKeys[0] = password;
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                break;
            case "WPA":
                config.preSharedKey = password;
                break;
            case "OPEN":
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }
        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        // After adding the network, it searches the configured networks for the quoted SSID. The
        // first match is enabled, with true disabling the others, and the phone disconnects and
        // reconnects to it.
        wifiManager.addNetwork(config);
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration i : list) {
            if (i.SSID != null && i.SSID.equals(ssid)) {
                wifiManager.disconnect();
                BaseApplication.getLogger().d("i.SSID :" + i.SSID);
                wifiManager.enableNetwork(i.networkId, true);
                wifiManager.reconnect();
                break;
            }
        }
    }

    /**
     * 获取wifi的BSSID
     */
    public String getBssId() {
        // Returns "" when the manager or connection info is missing, when the BSSID is empty, or
        // when any exception is thrown.
        String bssid = "";
        try {
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            if (info != null && !TextUtils.isEmpty(info.getBSSID())) {
                bssid = info.getBSSID();
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
            return "";
        }
        BaseApplication.getLogger().e("bssId:" + bssid);
        return bssid;
    }

    /**
     * The dialog is dismissed on every pick. A 5 GHz network is rejected with a tip; otherwise the
     * SSID is filled in, along with any password saved for it.
     */
    private ChooseWifiAdapter.ChooseWifiAdapterListener wifiAdapterListener = new ChooseWifiAdapter.ChooseWifiAdapterListener() {

        @Override
        public void wifiItemClick(String ssid, int rssi, boolean is5G, boolean isConfiged) {
            chooseWifiDialog.dismiss();
            BaseApplication.getLogger().e("ssid:" + ssid);
            if(!is5G) {
                tvSsid.setText(ssid);
                if (Hawk.contains(ssid)) {
                    String password = Hawk.get(ssid);
                    getPwdSmartlink().setText(password);
                }
            }else {
                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.not_support_5g_network));
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The SSID field is a listener only in AP mode, so that branch runs
        // only there.
        int id = view.getId();
        if (id == R.id.btn_peizhi) {
            if (isStart) {
                // The timeout is armed before the SSID is checked and removed again if the SSID is
                // empty. Example: started at time t, the failure fires at t + 150000 ms unless
                // success or onErr removes it first.
                mHandler.sendEmptyMessageDelayed(MSG_SMARTLINK_FAIL, UPDATE_FIRMWARE_FAIL_TIME);

                configWiFiSsid = tvSsid.getText().toString();
                if(TextUtils.isEmpty(configWiFiSsid)){
                    mHandler.removeMessages(MSG_SMARTLINK_FAIL);
                    XlinkUtils.shortErrTips(getString(R.string.mobile_not_connect_wifi));
                    return;
                }

                try {

                    // Re-attaches the callback, which every stop path clears.
                    smartLink.setConfigCallback(configCallback);
                    smartLink.startConfig(configWiFiSsid, getBssId(), getPwdSmartlink().getText().toString(), UPDATE_FIRMWARE_FAIL_TIME);
                    // The running state and UI change only after startConfig returns. If it
                    // throws, the catch posts an immediate failure that resets the screen.
                    isStart = false;
                    vosobility();
                    showWaveAnimation();
                    btnPeizhi.setText(getString(R.string.stopPeiZhi));
                    // Locks the password field and hides the keyboard while configuration runs;
                    // the reset paths unlock it.
                    getPwdSmartlink().setFocusable(false);
                    getPwdSmartlink().clearFocus();
                    getPwdSmartlink().setFocusableInTouchMode(false);
                    View currentFocus = getPwdSmartlink();
                    if (currentFocus != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                                0);
                        currentFocus.clearFocus();
                    }
                } catch (Exception e) {
                    mHandler.removeMessages(MSG_SMARTLINK_FAIL);
                    mHandler.sendEmptyMessage(MSG_SMARTLINK_FAIL);
                    BaseApplication.getLogger().e(e);
                }

            } else {
                // Removes the pending timeout and AP checks so neither fires after the user stops
                // the run.
                mHandler.removeMessages(MSG_SMARTLINK_FAIL);
                mHandler.removeMessages(MSG_AP_SMARTLINK_CHECK);
                smartLink.stopConfig();
                smartLink.setConfigCallback(null);
                isStart = true;
                cancalWaveAnimation();
                vosobilityGONE();
                btnPeizhi.setText(getString(R.string.PeiZhi));
                getPwdSmartlink().setFocusable(true);
                getPwdSmartlink().setFocusableInTouchMode(true);
                getPwdSmartlink().requestFocus();

            }
        } else if (id == R.id.title_bar_return) {
            // Stops, detaches and releases the configurator before leaving; onDestroy then runs
            // its own cleanup.
            smartLink.stopConfig();
            smartLink.setConfigCallback(null);
            smartLink.release();
            finish();
        } else if (id == R.id.iv_show_pwd) {
            // Toggles between visible and masked password by comparing against the exact
            // visible-password input type.
            if (getPwdSmartlink().getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                getPwdSmartlink().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                iv_show_pwd.setImageResource(R.drawable.show_password);
            } else {
                getPwdSmartlink().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_show_pwd.setImageResource(R.drawable.hide_password);
            }

            // Places the cursor after the last character once the input type has changed.
            String pwd = getPwdSmartlink().getText().toString();
            if(!TextUtils.isEmpty(pwd))
                getPwdSmartlink().setSelection(pwd.length());
        } else if (id == R.id.tv_ssid) {
            checkPermissions(new PerimissionsCallback() {
                @Override
                public void onDenied(ArrayList<PermissionEnum> failPermissions) {
                    PermissionDenied(failPermissions);
                    tvSsid.setFocusable(true);
                    tvSsid.setFocusableInTouchMode(true);
                }

                @Override
                public void onGranted(ArrayList<PermissionEnum> grantedPermissions) {
                    // The Wi-Fi list is shown only when location is enabled. Otherwise a tip
                    // appears and the location settings are requested.
                    if(WifiUtils.getInstance().isLocationEnabled(SmartlinkActivity.this)){
                        showChooseWifiDialog();
                    }else{
                        XlinkUtils.shortInfoTips(getString(R.string.tips_wifi_list_get));
                        WifiUtils.getInstance().openGps(SmartlinkActivity.this);
                    }
                }
            },PermissionEnum.ACCESS_WIFI_STATE,PermissionEnum.ACCESS_NETWORK_STATE,PermissionEnum.ACCESS_FINE_LOCATION
                    );
        }
    }

    @Override
    protected void onDestroy() {
        // Pending failure and success messages are removed so the handler does not act on a
        // released configurator. Queued AP checks are removed as well.
        smartLink.stopConfig();
        smartLink.setConfigCallback(null);
        smartLink.release();
        mHandler.removeMessages(MSG_SMARTLINK_FAIL);
        mHandler.removeMessages(MSG_SMARTLINK_SUCCEED);
        mHandler.removeMessages(MSG_AP_SMARTLINK_CHECK);
        // Also stops and hides the waves, so no delayed wave start runs after the activity is
        // gone.
        cancalWaveAnimation();
        vosobilityGONE();
        super.onDestroy();
    }
}
