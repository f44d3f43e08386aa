/*
 * Finishes adding a newly provisioned device: it scans the local network for devices of the
 * product ID derived from `type`, and once the expected device appears it registers it over HTTP,
 * wraps it in an `XlinkDevice`, and connects and subscribes to it through the base activity's
 * `connectDevice`. A `Timer` calls `scanDevice` 200 ms after start and then every 3 s until
 * `isAdd` or `isCancel` stops it. The main-thread `mHandler` drives a simulated progress bar, a
 * 120-second overall timeout and the success sequence. The nested listeners hold the activity
 * through `WeakReference` and share its flags `isAdd`, `subscribing`, `subSucceed` and `isCancel`,
 * which block duplicate subscriptions and late callbacks. On success the screen queries the
 * device, renames it, shows a check mark and opens `ChoiceRoomActivity`; on timeout it opens
 * `ConfigFailActivity`.
 */
package com.calrezo.devicecommon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.modle.SmartLink;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.progressbar.RoundProgressBar;
import com.jaeger.library.StatusBarUtil;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.ConnectDeviceListener;
import io.xlink.wifi.sdk.listener.ScanDeviceListener;
import io.xlink.wifi.sdk.listener.SetDeviceAccessKeyListener;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONException;

public class ScanDevuceActivity extends GwBaseActivity {

    /**
     * Set to true once a found device has been taken for adding. While it is true, the timer task
     * and `subscribeDevice` do nothing. Connect and subscribe callbacks reset it to false before
     * they retry `subscribeDevice`.
     */
    private boolean isAdd = false;
    private ImageView imgUpdateSucceed;
    private static final int MSG_UPDATE_UPDATEPROGRESSBAR = 10003;
    private static final int MSG_UPDATE_FAIL = 10004;
    /**
     * Created with the activity and cancelled once a matching device is found, and also on
     * success, timeout or destroy. It is then set to null, so every later cancel first checks for
     * null.
     */
    private Timer timethread = new Timer();
    private static final int MSG_UPDATE_SUCCEED = 10005;
    private static final int MSG_SHOW_UPDATE_SUCCEED_IMG = 10006;
    private static final int MSG_AUTO_BACK = 10007;
    private static final int MSG_GET_AESKEY = 10008;
    private static final int MSG_SCAN_DEVICE_TIME_OUT = 10009;
    /**
     * Delay, in milliseconds, for `MSG_SCAN_DEVICE_TIME_OUT`, posted in `onCreate`. Scanning,
     * connecting and subscribing must reach `MSG_UPDATE_SUCCEED` within 120000 ms, because only
     * that handler removes this timeout.
     */
    private static final int UPDATE_FIRMWARE_FAIL_TIME = 120 * 1000;

    private static final int MSG_SUBSCRIBE_DEVICE_TIME_OUT = 10010;
    private static final int MSG_CHAGNE_NAME = 10011;
    private RoundProgressBar rbarUpdateProgress;
    /**
     * Read from the extras with a default of 1. It is stored on the `XlinkDevice`, passed on to
     * `ChoiceRoomActivity`, and, with type 770, chooses a different default name in
     * `MSG_CHAGNE_NAME`.
     */
    private int iconNumber;
    /**
     * Built in `subscribeDevice`. `MySetDeviceAccessKeyListener` hands it back to `setXlinkDevice`
     * if the base activity's `device` is still null when the key callback arrives.
     */
    private XlinkDevice xlinkDevice;
    /**
     * Device type from the extras. `SmartHomeUtils.getPID` turns it into the product ID to scan
     * for, and when it equals 771 the MAC comparison against `smartLink` is skipped.
     */
    private int type;
    private TextView txtPrompt;
    private MyScanDeviceListener myScanDeviceListener;
    /**
     * Parsed from the "smart-link" JSON extra. Its device MAC, upper-cased, is the only MAC
     * accepted from the scan unless `type` is 771.
     */
    private SmartLink smartLink;

    /**
     * Watchdog posted by `connectDevice` 30 s after each connection attempt; it reconnects if no
     * subscribe callback has cleared `subscribing` by then.
     */
    private CheckSubscribeStatusRunnable checkSubscribeStatusRunnable;
    private ConnectDeviceListener connectDeviceListener;
    private SubscribeDeviceListener subscribeDeviceListener;

    /**
     * The order here matters: the listeners and the watchdog are created before scanning starts,
     * so the first timer tick, 200 ms later, already has `myScanDeviceListener`. A missing "type"
     * extra reads as 0, which would then be passed to `getPID`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicecommon_activity_scan_device);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        subscribeDeviceListener = new MySubscribeDeviceListener(this);
        connectDeviceListener = new MyConnectDeviceListener(this);
        checkSubscribeStatusRunnable = new CheckSubscribeStatusRunnable(this);
        BaseApplication.getLogger().d("onCreate");
        rbarUpdateProgress = (RoundProgressBar) findViewById(R.id.rbar_update_progress);
        imgUpdateSucceed = (ImageView) findViewById(R.id.img_update_succeed);
        txtPrompt = (TextView) findViewById(R.id.txt_prompt);
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        iconNumber = bundle.getInt("icon_number", 1);
        smartLink = UsefullUtill.getModelFromJSONStr(bundle.getString("smart-link"), SmartLink.class);
        myScanDeviceListener = new MyScanDeviceListener(this,type,smartLink);
        showUpdateProgressBar();

        // The first scan runs after 200 ms and then every 3000 ms on the `Timer` thread, not the
        // main thread.
        timethread.schedule(task, 200, 3000);
        // Each tick adds 1 and re-posts itself 1200 ms later until the progress reaches 99.
        // Starting from 0, that takes 99 × 1.2 s = 118.8 s, just under the 120 s timeout.
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_UPDATEPROGRESSBAR, 1200);
        mHandler.sendEmptyMessageDelayed(MSG_SCAN_DEVICE_TIME_OUT, UPDATE_FIRMWARE_FAIL_TIME);
    }

    /**
     * Runs on the main thread through `mHandler`. If `subscribing` is still true, it resets the
     * device state to 0 and calls `connectDevice`, which posts this runnable again. Retries
     * therefore repeat every 30 s until a subscribe callback clears the flag or the handler queue
     * is cleared. If the activity has been collected, `get()` returns null and the resulting
     * exception is logged.
     */
    private class CheckSubscribeStatusRunnable implements Runnable{
        private WeakReference<ScanDevuceActivity> scanDevuceActivity;
        public CheckSubscribeStatusRunnable(ScanDevuceActivity scanDevuceActivity){
            this.scanDevuceActivity = new WeakReference<ScanDevuceActivity>(scanDevuceActivity);
        }
        @Override
        public void run() {
            try {
                if(scanDevuceActivity.get().subscribing){
                    BaseApplication.getLogger().d("订阅超时重新订阅");
                    scanDevuceActivity.get().device.setDeviceState(0);
                    scanDevuceActivity.get().connectDevice(scanDevuceActivity.get().subscribeDeviceListener,scanDevuceActivity.get().connectDeviceListener);
                }

            }catch (Exception exception){
                BaseApplication.getLogger().e(exception);
            }
        }
    }
    /**
     * True from the moment `connectDevice` is called until `onSubscribeDevice` handles a result.
     * While it is true, `subscribeDevice` returns early.
     */
    private boolean subscribing = false;
    /**
     * Terminal flag set on success, timeout and destroy. After that, `scanDevice` and
     * `subscribeDevice` return immediately.
     */
    private boolean isCancel = false;
    /**
     * Runs on the `Timer` thread and only starts a scan while no device has been taken for adding.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            BaseApplication.getLogger().e("isAdd:" + isAdd);
            if (!isAdd) {
                scanDevice();
            }
        }
    };

    /**
     * Set by the first successful subscribe or cloud connection. Every later connect or subscribe
     * callback then returns early, so the success messages are queued once.
     */
    private boolean subSucceed = false;

    // 查询 设备
    private void scanDevice() {
        // The flags are checked again here, because the timer can fire after a handler or callback
        // has already ended the flow.
        if(isCancel){
            BaseApplication.getLogger().e("isCancel:" + isCancel);
            return;
        }
        String pid = SmartHomeUtils.getPID(type);
        BaseApplication.getLogger().e("isAdd:" + isAdd + "\t:" + pid);
        if (isAdd) {
            return;
        }
        // Matches are reported asynchronously to `MyScanDeviceListener.onGotDeviceByScan`.
        XlinkAgent.getInstance().scanDeviceByProductId(pid, myScanDeviceListener);
    }

    /**
     * Created on the main thread, so every message below runs there, including the ones the SDK
     * listeners post from their own threads.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_UPDATE_UPDATEPROGRESSBAR:

                    int progress = rbarUpdateProgress.getProgress();
                    if (progress < 99) {
                        progress++;
                        rbarUpdateProgress.setProgress(progress);
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_UPDATEPROGRESSBAR, 1200);
                    }
                    break;
                case MSG_UPDATE_FAIL:

                    // Reached 1 s after `MSG_SUBSCRIBE_DEVICE_TIME_OUT`. It drops a pending
                    // success so that the screen ends with the failure toast and closes.
                    mHandler.removeMessages(MSG_UPDATE_SUCCEED);
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                            getString(R.string.devicecommon_Add_failed), 3, null);
                    finish();
                    break;
                case MSG_UPDATE_SUCCEED:

                    // Removes every pending failure and timeout, so that nothing can override the
                    // success. It then fills the ring to 100, shows the check mark after 200 ms
                    // and leaves after 1200 ms.
                    mHandler.removeMessages(MSG_UPDATE_FAIL);
                    mHandler.removeMessages(MSG_SUBSCRIBE_DEVICE_TIME_OUT);
                    mHandler.removeMessages(MSG_UPDATE_FAIL);
                    mHandler.removeMessages(MSG_SCAN_DEVICE_TIME_OUT);
                    mHandler.removeMessages(MSG_UPDATE_SUCCEED);

                    rbarUpdateProgress.setProgress(100);
                    mHandler.sendEmptyMessageDelayed(MSG_SHOW_UPDATE_SUCCEED_IMG, 200);
                    mHandler.sendEmptyMessageDelayed(MSG_AUTO_BACK, 1200);
                    break;
                case MSG_SHOW_UPDATE_SUCCEED_IMG:
                    // The same removals are repeated here, in case a failure message was queued
                    // during the 200 ms gap.
                    mHandler.removeMessages(MSG_UPDATE_FAIL);
                    mHandler.removeMessages(MSG_SUBSCRIBE_DEVICE_TIME_OUT);
                    mHandler.removeMessages(MSG_UPDATE_FAIL);
                    mHandler.removeMessages(MSG_SCAN_DEVICE_TIME_OUT);
                    mHandler.removeMessages(MSG_UPDATE_SUCCEED);
                    rbarUpdateProgress.setVisibility(View.GONE);
                    imgUpdateSucceed.setVisibility(View.VISIBLE);
                    break;
                case MSG_AUTO_BACK:
                    // Needs a non-null `device`, which exists once `subscribeDevice` has called
                    // `setXlinkDevice`. The device is saved before `ChoiceRoomActivity` opens with
                    // its MAC. The timer, `isCancel` and the cleared queue then stop any scan,
                    // retry or rename that has not yet run.
                    mHandler.removeMessages(MSG_UPDATE_FAIL);
                    mHandler.removeMessages(MSG_SUBSCRIBE_DEVICE_TIME_OUT);
                    mHandler.removeMessages(MSG_UPDATE_FAIL);
                    mHandler.removeMessages(MSG_SCAN_DEVICE_TIME_OUT);
                    mHandler.removeMessages(MSG_UPDATE_SUCCEED);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    bundle.putBoolean("is-sub", false);
                    bundle.putString("device-mac", device.getDeviceMac());
                    bundle.putInt("icon_number", iconNumber);
                    DeviceManage.getInstance().addDevice(device);
                    openActivity(ChoiceRoomActivity.class, bundle);
                    finish();
                    if (timethread != null) {
                        timethread.cancel();
                    }
                    timethread = null;
                    isCancel = true;
                    mHandler.removeCallbacksAndMessages(null);
                    break;
                case MSG_GET_AESKEY:
                    // 获取 enkey 和 devKey
                    List<String> path = new ArrayList<>();
                    path.add("2.1.1.1.1");
                    // Builds an OID request for path "2.1.1.1.1" with the serial from
                    // `SmartPlug.mgetSN()` and sends it with the `false` flag of `sendData`.
                    String str_aeskey = CalrezoCom.getOID(SmartPlug.mgetSN(), 0, path);
                    BaseApplication.getLogger().json(str_aeskey);
                    sendData(str_aeskey, false);
                    mHandler.sendEmptyMessageDelayed(MSG_CHAGNE_NAME, 1200);
                    break;
                case MSG_CHAGNE_NAME:
                    BaseApplication.getLogger().e("进来修改名字啊");
                    if(device != null) {
                        BaseApplication.getLogger().e("进来修改名字啊1");
                        if(!SmartHomeUtils.isEmptyString(device.getDeviceMac())) {
                            BaseApplication.getLogger().e("进来修改名字啊2");
                            String deviceMac = device.getDeviceMac();
                            // The name is the type's nickname followed by the last four MAC
                            // characters. For example, MAC "ACCF23A1B2C3" gives nickname + "B2C3".
                            // A MAC shorter than four characters would make `substring` throw.
                            String deviceName = deviceMac.substring(deviceMac.length() - 4);
                            BaseApplication.getLogger().e("进来修改名字啊3");
                            String deviceSremix = SmartHomeUtils.typeToNikeName(false, device.getDeviceType());
                            // The default prefix is replaced only when the app's package name
                            // equals this fixed value, `iconNumber` is 3 and the type is 770.
                            if("com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                                if (iconNumber == 3 && device.getDeviceType() == 770) {
                                    deviceSremix = BaseApplication.getMyApplication().obtainString(R.string.tyhulian_default_name);
                                }
                            }
                            deviceName = deviceSremix + deviceName;
                            BaseApplication.getLogger().d("deviceName:" + deviceName);
                            // Renames the device on the server. Only if this call succeeds does
                            // `SetDeviceNameCallBack` push the name to the device and store it
                            // locally.
                            HttpManage.getInstance().setDevicename(ScanDevuceActivity.this,device.getProductId() , device.getDeviceId(), deviceName,
                                    new SetDeviceNameCallBack(ScanDevuceActivity.this,deviceName));

                        }
                    }
                    break;
                case MSG_SCAN_DEVICE_TIME_OUT:
                    // The overall timeout. It cancels a queued success, stops scanning for good,
                    // clears every message and opens `ConfigFailActivity` with the same `type`.
                    mHandler.removeMessages(MSG_UPDATE_SUCCEED);
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                            getString(R.string.devicecommon_Add_failed), 3, null);
                    if (timethread != null) {
                        timethread.cancel();
                    }
                    timethread = null;
                    isCancel = true;
                    mHandler.removeCallbacksAndMessages(null);
                    Bundle b = new Bundle();
                    b.putInt("type",type);
                    openActivity(ConfigFailActivity.class,b);
                    finish();
                    break;
                case MSG_SUBSCRIBE_DEVICE_TIME_OUT :
                    // Shows a connection-timeout toast, then replaces any pending
                    // `MSG_UPDATE_FAIL` with one due 1 s later, so that only one failure close
                    // happens.
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                            getString(R.string.gas_device_connect_time_out), 3, null);
                    mHandler.removeMessages(MSG_UPDATE_FAIL);
                    mHandler.sendEmptyMessageDelayed(MSG_UPDATE_FAIL,1000);
                    break;
            }
        }

    };

    /**
     * Grows the ring from zero to its current scale over 100 ms around its own pivot, and makes it
     * visible.
     */
    private void showUpdateProgressBar() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, rbarUpdateProgress.getScaleX(),
                0, rbarUpdateProgress.getScaleY(), rbarUpdateProgress.getPivotX(),
                rbarUpdateProgress.getPivotY());
        scaleAnimation.setDuration(100);
        rbarUpdateProgress.startAnimation(scaleAnimation);
        rbarUpdateProgress.setVisibility(View.VISIBLE);
    }



    /**
     * Static, so that the pending HTTP call holds no reference to the activity. Both results are
     * only logged, and the add flow goes on whether registration succeeds or not.
     */
    private static class RegisterDeviceCallBack extends HttpManage.ResultCallback<String> {

        @Override
        public void onError(Header[] headers, HttpManage.Error e) {
            BaseApplication.getLogger().d(
                    "err code:" + e.getCode() + "\terror\t"
                            + SmartHomeUtils.showHttpCode(e.getCode()));

        }

        @Override
        public void onSuccess(int statusCode, String response) {
            BaseApplication.getLogger().d("response\t" + response);

        }

    }


    /**
     * Entered from the scan listener and, as a retry, from the connect and subscribe listeners.
     * The guards run in this order: cancelled, already added, subscription in flight, then the MAC
     * filter. Only after all of them pass is scanning stopped and the device registered, wrapped
     * and initialised.
     */
    private void subscribeDevice(XDevice xDevice) {

        BaseApplication.getLogger().e("isCancel:" + isCancel + "\tisAdd:" + isAdd + "\tsubscribing:" + subscribing);
        if(isCancel){
            BaseApplication.getLogger().e("isCancel:" + isCancel);
            return;
        }
        if (isAdd) {
            BaseApplication.getLogger().json(XlinkAgent.deviceToJson(xDevice).toString());
            return;
        }
        if (subscribing) {
            BaseApplication.getLogger().json(XlinkAgent.deviceToJson(xDevice).toString());
            return;
        }
        // This repeats the scan listener's MAC filter, because retries from the connect and
        // subscribe listeners reach this method directly. Only the expected MAC is upper-cased, so
        // a scanned "accf…" would not match "ACCF…".
        if(type != 771) {
            BaseApplication.getLogger().e("xDevice Mac:" + xDevice.getMacAddress() + "\tsmartLink Mac:" + smartLink.getDevice().getMacAddress());
            if (!xDevice.getMacAddress().equals(smartLink.getDevice().getMacAddress().toUpperCase())) {
                return;
            }
        }
        // Once the target is found, no further scans are needed. A cancelled `Timer` cannot be
        // rescheduled, so scanning does not resume even when a later retry comes back here.
        if (timethread != null) {
            timethread.cancel();
            timethread = null;
        }

        dismissHUMProgress();
        // The MAC is passed for two of the registration parameters, and the device name starts out
        // as the MAC too.
        HttpManage.getInstance().registerDevice(
                BaseApplication.getMyApplication(), xDevice.getProductId(),
                xDevice.getMacAddress(), xDevice.getMacAddress(),
                new RegisterDeviceCallBack());
        xlinkDevice = new XlinkDevice();
        xlinkDevice.setxDevice(XlinkAgent.deviceToJson(xDevice).toString());
        xlinkDevice.setxLinkDevice(xDevice);
        BaseApplication.getLogger().json(XlinkAgent.deviceToJson(xDevice).toString());
        xlinkDevice.setDeviceType(type);
        xlinkDevice.setIconNumber(iconNumber);
        xlinkDevice.setDeviceMac(xDevice.getMacAddress());
        xlinkDevice.setDeviceName(xDevice.getMacAddress());
        xlinkDevice.setDeviceId(xDevice.getDeviceId());
        xlinkDevice.setDate(new Date());
        xlinkDevice.setProductId(xDevice.getProductId());
        xlinkDevice.setAccessKey(xDevice.getAccessKey() + "");
        // State 0 means not connected. `MyConnectDeviceListener` raises it to 2 for a local
        // connection or to 1 for a cloud connection.
        xlinkDevice.setDeviceState(0);
        XlinkAgent.getInstance().initDevice(xDevice);
        // Hands the wrapper to the base activity; the listeners below read it back through the
        // inherited `device`.
        setXlinkDevice(xlinkDevice);
        isDevice = true;
        // A connection starts here only for version 2 or higher. A key above 0 connects at once.
        // Otherwise a random key of its own (1 to 999999999) is set first, and
        // MySetDeviceAccessKeyListener connects once it reports success.
        if (xDevice.getVersion() >= 2) {
            if (xDevice.getAccessKey() > 0) {
                try {
                    subscribing = true;
                    connectDevice(subscribeDeviceListener, connectDeviceListener);
                } catch (JSONException e) {
                    BaseApplication.getLogger().e(e);
                }
            }else {
                int pwd = new SecureRandom().nextInt(999999999) + 1;
                int code = XlinkAgent.getInstance().setDeviceAccessKey(xDevice, pwd, new MySetDeviceAccessKeyListener(this));
                BaseApplication.getLogger().i("code:" + code);
            }
        }
    }
    /**
     * Each call removes the pending watchdog before it posts a new one, so only one 30-second
     * check is ever queued, even when connections are retried.
     */
    @Override
    public void connectDevice(SubscribeDeviceListener subscribeDeviceListener, ConnectDeviceListener connectDeviceListener) throws JSONException {
        mHandler.removeCallbacks(checkSubscribeStatusRunnable);
        mHandler.postDelayed(checkSubscribeStatusRunnable, 30 * 1000);
        super.connectDevice(subscribeDeviceListener, connectDeviceListener);
    }

    /**
     * This screen has no clickable views to handle.
     */
    @Override
    public void onClickListener(View v) {

    }

    /**
     * On success, the name is sent to the device for every type except 1043 and 1044; both
     * branches build the same message. The name is then stored on the device and saved locally. On
     * error, only the code is logged, and the stored name stays the MAC.
     */
    private static class SetDeviceNameCallBack extends HttpManage.ResultCallback<String> {
        private String deviceName;
        private WeakReference<ScanDevuceActivity> scanDevuceActivity;
        public SetDeviceNameCallBack(ScanDevuceActivity activity,String deviceName){
            scanDevuceActivity = new WeakReference<ScanDevuceActivity>(activity);
           this.deviceName = deviceName;
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error e) {
            BaseApplication.getLogger().e("error" + e.getCode());
        }

        @Override
        public void onSuccess(int arg0, String arg1) {
            try {
                if(scanDevuceActivity.get().device.getDeviceType() == 770
                        || scanDevuceActivity.get().device.getDeviceType() == 769
                        || scanDevuceActivity.get().device.getDeviceType() == 771){
                    String str = CalrezoCom.setDeviceName(SmartPlug.mgetSN(), 1, deviceName);
                    BaseApplication.getLogger().json(str);
                    scanDevuceActivity.get().sendData(str);
                }else if(scanDevuceActivity.get().device.getDeviceType() != 1044
                        && scanDevuceActivity.get().device.getDeviceType() != 1043){
                    String str = CalrezoCom.setDeviceName(SmartPlug.mgetSN(), 1, deviceName);
                    BaseApplication.getLogger().json(str);
                    scanDevuceActivity.get().sendData(str);
                }

                scanDevuceActivity.get().device.setDeviceName(deviceName);
                DeviceManage.getInstance().addDevice(scanDevuceActivity.get().device);
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }

    }

    /**
     * Ignores callbacks for any MAC other than the current device's, and any callback after
     * `subSucceed`. Code 1 is treated as success and code 0 waits for the subscribe result. Code
     * 102 opens the password flow. The other listed codes reset the state and close the progress
     * HUD. An unlisted code resets `isAdd` and retries through `subscribeDevice`. That retry only
     * passes if `subscribing` has been cleared; otherwise the 30-second watchdog reconnects
     * instead.
     */
    private static class MyConnectDeviceListener extends ConnectDeviceListener {
        private WeakReference<ScanDevuceActivity> scanDevuceActivity;
        public MyConnectDeviceListener(ScanDevuceActivity activity){
            scanDevuceActivity = new WeakReference<ScanDevuceActivity>(activity);
        }

        @Override
        public void onConnectDevice(XDevice device, int code) {
            try {
                if(scanDevuceActivity.get().device != null && scanDevuceActivity.get().device.getDeviceMac().equals(device.getMacAddress())){
                    if(scanDevuceActivity.get().subSucceed){
                        return;
                    }
                }else {
                    return;
                }
                switch (code) {
                    case 102:
                        //设备认证失败
                        scanDevuceActivity.get().device.setDeviceState(0);
                        scanDevuceActivity.get().openDevicePassword(device);
                        BaseApplication.getLogger().d("Device:" + device.getMacAddress() + "设备认证失败");
                        break;
                    default:

                        //其他错误
                        scanDevuceActivity.get().device.setDeviceState(0);

                        BaseApplication.getLogger().d("连接设备失败，其他错误码:" + code);
                        // `dismissHUMProgress` is posted to `mHandler` so that it runs on the main
                        // thread.
                        scanDevuceActivity.get().mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    scanDevuceActivity.get().dismissHUMProgress();
                                }catch (Exception exception){
                                    BaseApplication.getLogger().e(exception);;
                                }
                            }
                        });
                        scanDevuceActivity.get().isAdd = false;
                        // Any queued success is withdrawn before the retry, because the connection
                        // did not succeed.
                        scanDevuceActivity.get().mHandler.removeMessages(MSG_UPDATE_SUCCEED);
                        scanDevuceActivity.get().subscribeDevice(device);
                        break;
                    case 110:
                        //设备不在线
                        scanDevuceActivity.get().device.setDeviceState(0);

                        BaseApplication.getLogger().d("设备不在线" + device.getMacAddress());
                        scanDevuceActivity.get().mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    scanDevuceActivity.get().dismissHUMProgress();
                                }catch (Exception exception){
                                    BaseApplication.getLogger().e(exception);
                                }

                            }
                        });

                        break;
                    case 0:
                        //局域网连接
                        scanDevuceActivity.get().device.setDeviceState(2);
                        // A local connection only updates the state and probes the device. Success
                        // is left to `onSubscribeDevice`.
                        XlinkAgent.getInstance().sendProbe(device);
                        BaseApplication.getLogger().d("局域网通讯中" + device.getMacAddress());

                        break;
                    case 1:
                        //云端通讯
                        scanDevuceActivity.get().device.setDeviceState(1);
                        XlinkAgent.getInstance().sendProbe(device);
                        // The cloud connection takes the same success path as a subscribe result
                        // of 0 or 1: save the device, lock the flags, and queue the query and the
                        // success screen 2000 ms later.
                        DeviceManage.getInstance().addDevice(scanDevuceActivity.get().device);
                        scanDevuceActivity.get().isAdd = true;
                        scanDevuceActivity.get().subSucceed = true;
                        scanDevuceActivity.get().mHandler.removeMessages(MSG_GET_AESKEY);
                        scanDevuceActivity.get().mHandler.sendEmptyMessageDelayed(MSG_GET_AESKEY, 2000);
                        scanDevuceActivity.get().mHandler.removeMessages(MSG_UPDATE_SUCCEED);
                        scanDevuceActivity.get().mHandler.sendEmptyMessageDelayed(MSG_UPDATE_SUCCEED, 2000);
                        BaseApplication.getLogger().d("云端通讯中" + device.getMacAddress());
                        break;
                    case 200:
                        //连接设备超时
                        scanDevuceActivity.get().device.setDeviceState(0);
                        BaseApplication.getLogger().d("连接设备超时");
                        scanDevuceActivity.get().mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    scanDevuceActivity.get().dismissHUMProgress();
                                }catch (Exception exception){
                                    BaseApplication.getLogger().e(exception);
                                }

                            }
                        });
                        break;
                    case 104:
                        //服务器内部错误
                        scanDevuceActivity.get().device.setDeviceState(0);
                        BaseApplication.getLogger().d("连接设备失败，服务器内部错误");
                        scanDevuceActivity.get().mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    scanDevuceActivity.get().dismissHUMProgress();
                                }catch (Exception exception){
                                    BaseApplication.getLogger().e(exception);
                                }

                            }
                        });
                        break;
                    case 111:
                        //设备连接失败
                        scanDevuceActivity.get().device.setDeviceState(0);
                        BaseApplication.getLogger().d("连接设备失败，设备未在局域网内，且当前手机只有局域网环境");
                        scanDevuceActivity.get().mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    scanDevuceActivity.get().dismissHUMProgress();
                                }catch (Exception exception){
                                    BaseApplication.getLogger().e(exception);
                                }

                            }
                        });
                        break;
                }
            }catch (Exception exception){
                BaseApplication.getLogger().e(exception);
            }
        }

    }


    /**
     * Only code 0 continues. It restores `device` from `xlinkDevice` if needed, copies the new key
     * and device JSON, marks the device as added and starts the connection. Any other code ends
     * the chain here, and with scanning already stopped, the 120 s timeout eventually fails the
     * screen.
     */
    private static class MySetDeviceAccessKeyListener extends SetDeviceAccessKeyListener {
        private WeakReference<ScanDevuceActivity> scanDevuceActivity;
        public MySetDeviceAccessKeyListener(ScanDevuceActivity activity){
            scanDevuceActivity = new WeakReference<ScanDevuceActivity>(activity);
        }

        @Override
        public void onSetLocalDeviceAccessKey(XDevice xDevice, int code, int arg2) {
            try {
                BaseApplication.getLogger().i("code:" + code);
                if (code == 0) {
                    if (scanDevuceActivity.get().device == null) {
                        scanDevuceActivity.get().setXlinkDevice(scanDevuceActivity.get().xlinkDevice);
                    }
                    scanDevuceActivity.get().device.setAccessKey(xDevice.getAccessKey() + "");
                    scanDevuceActivity.get().device.setxDevice(XlinkAgent.deviceToJson(xDevice).toString());
                    scanDevuceActivity.get().device.setxLinkDevice(xDevice);
                    scanDevuceActivity.get().isAdd = true;
                    try {
                        scanDevuceActivity.get().subscribing = true;
                        scanDevuceActivity.get().connectDevice(scanDevuceActivity.get().subscribeDeviceListener,scanDevuceActivity.get().connectDeviceListener);
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
            }catch (Exception exception){
                BaseApplication.getLogger().e(exception);
            }

        }
    }

    /**
     * Keeps its own copies of `type` and `smartLink`, so that filtering does not depend on the
     * activity's fields.
     */
    private static class MyScanDeviceListener extends ScanDeviceListener {

        private int type;
        private WeakReference<ScanDevuceActivity> scanDevuceActivity;
        private SmartLink smartLink;
        public MyScanDeviceListener(ScanDevuceActivity scanDevuceActivity,int type, SmartLink smartLink){
            this.scanDevuceActivity = new WeakReference<ScanDevuceActivity>(scanDevuceActivity);
            this.type = type;
            this.smartLink = smartLink;
        }
        @Override
        public void onGotDeviceByScan(XDevice device) {
            BaseApplication.getLogger().e("扫描到设备....." + device.getMacAddress());
            try{
                if(scanDevuceActivity != null) {
                    if (type != 771)
                    {
                        BaseApplication.getLogger().e("xDevice Mac:" + device.getMacAddress() + "\tsmartLink Mac:" + smartLink.getDevice().getMacAddress());
                        if (!device.getMacAddress().equals(smartLink.getDevice().getMacAddress().toUpperCase())) {
                            return;
                        }
                    }
                    scanDevuceActivity.get().subscribeDevice(device);
                    // Dropping the reference after the first match makes further scan results a
                    // no-op, whether they come from the same scan or a later one.
                    scanDevuceActivity = null;
                }

            }catch (Exception exception){
                BaseApplication.getLogger().e(exception);
            }

        }


        /**
         * Called from `finish` and `onDestroy`, so that late scan results neither reach the
         * activity nor keep `smartLink` alive.
         */
        public void release() {
            scanDevuceActivity = null;
            smartLink = null;
        }
    }

    /**
     * Data reported by the device is not used on this screen.
     */
    @Override
    public void deviceData(String data) {

    }

    /**
     * Uses the same MAC filter as the connect listener. Its result is what decides success, retry
     * or re-keying for the subscription started by `connectDevice`.
     */
    private static class MySubscribeDeviceListener extends SubscribeDeviceListener {

        private WeakReference<ScanDevuceActivity> scanDevuceActivity;
        public MySubscribeDeviceListener(ScanDevuceActivity activity){
            scanDevuceActivity = new WeakReference<ScanDevuceActivity>(activity);
        }
        @Override
        public void onSubscribeDevice(XDevice xDevice, int code) {
            try {
                if(scanDevuceActivity.get().device != null && scanDevuceActivity.get().device.getDeviceMac().equals(xDevice.getMacAddress())){
                }else {
                    return;
                }

                BaseApplication.getLogger().i("------------------code:" + code);
                // The subscribe code is shown as a toast only in debug builds.
                if (BaseApplication.isApkInDebug(BaseApplication.getMyApplication())) {
                    XlinkUtils.shortInfoTips("onSubscribeDevice code:" + code);
                }

                if(scanDevuceActivity.get().subSucceed){
                    return;
                }
                // Clearing this stops the watchdog from reconnecting and lets the retry calls
                // below get past the `subscribing` guard in `subscribeDevice`.
                scanDevuceActivity.get().subscribing = false;
                // Codes 0 and 1 are success. Codes -100, 10 and 13 clear isAdd and retry through
                // subscribeDevice, and 10 also cancels a pending success screen. Code 2 sets a new
                // random access key and reconnects.
                if (code == 1 || code == 0) {
                    scanDevuceActivity.get().subSucceed = true;
                    scanDevuceActivity.get().isAdd = true;


                    // The device is marked as subscribed before it is saved, so the saved copy
                    // records the subscription.
                    scanDevuceActivity.get().device.setSubscribe(true);
                    DeviceManage.getInstance().addDevice(scanDevuceActivity.get().device);
                    scanDevuceActivity.get().mHandler.removeMessages(MSG_GET_AESKEY);
                    scanDevuceActivity.get().mHandler.sendEmptyMessageDelayed(MSG_GET_AESKEY, 2000);
                    scanDevuceActivity.get().mHandler.removeMessages(MSG_UPDATE_SUCCEED);
                    scanDevuceActivity.get().mHandler.sendEmptyMessageDelayed(MSG_UPDATE_SUCCEED, 2000);

                } else if (code == -100) {
                    scanDevuceActivity.get().isAdd = false;
                    scanDevuceActivity.get().subscribeDevice(xDevice);
                } else if (code == 10) {
                    scanDevuceActivity.get().isAdd = false;
                    scanDevuceActivity.get().subscribeDevice(xDevice);
                    scanDevuceActivity.get().mHandler.removeMessages(MSG_UPDATE_SUCCEED);

                } else if (code == 13) {
                    scanDevuceActivity.get().isAdd = false;
                    scanDevuceActivity.get().subscribeDevice(xDevice);
                } else if (code == 2) {
                    // Same range as the first key: `nextInt(999999999)` gives 0 to 999999998, so
                    // the key is 1 to 999999999. Unlike `MySetDeviceAccessKeyListener`, the
                    // callback below does not restore a null `device` first.
                    int key = new SecureRandom().nextInt(999999999) + 1;
                    XlinkAgent.getInstance().setDeviceAccessKey(xDevice, key, new SetDeviceAccessKeyListener() {

                        @Override
                        public void onSetLocalDeviceAccessKey(XDevice xDevice, int code, int arg2) {
                            try {
                                BaseApplication.getLogger().d("code:" + code);
                                if (code == 0) {
                                    scanDevuceActivity.get().device.setAccessKey(xDevice.getAccessKey() + "");
                                    scanDevuceActivity.get().device.setxDevice(XlinkAgent.deviceToJson(xDevice).toString());
                                    scanDevuceActivity.get().device.setxLinkDevice(xDevice);
                                    scanDevuceActivity.get().isAdd = true;
                                    try {
                                        scanDevuceActivity.get().subscribing = true;
                                        scanDevuceActivity.get().connectDevice(scanDevuceActivity.get().subscribeDeviceListener,scanDevuceActivity.get().connectDeviceListener);
                                    } catch (JSONException e) {
                                        BaseApplication.getLogger().e(e);
                                    }
                                }
                            }catch (Exception exception){
                                BaseApplication.getLogger().e(exception);
                            }

                        }

                    });
                }
            }catch (Exception exception){
                BaseApplication.getLogger().e(exception);
            }

        }

    }

    /**
     * Stops the timer and clears every queued message and the watchdog, so that no timeout,
     * success step or retry runs against a destroyed activity. It then releases the scan
     * listener's references.
     */
    @Override
    protected void onDestroy() {
        if (timethread != null) {
            timethread.cancel();
        }
        timethread = null;
        isCancel = true;
        mHandler.removeCallbacksAndMessages(null);


        if(myScanDeviceListener != null){
            myScanDeviceListener.release();
        }
        super.onDestroy();
    }

    /**
     * Releases the scan listener as soon as the screen starts closing, because scan callbacks can
     * still arrive before `onDestroy`.
     */
    @Override
    public void finish() {
        if(myScanDeviceListener != null) {
            myScanDeviceListener.release();
        }
        super.finish();
    }
}
