/*
 * Shows a ZigBee lock sub-device as either open or closed and, when it is open, how it was opened
 * and by whom. Every refresh goes through MESSAGES_UP_DATA on mHandler, which reads the inherited
 * subDevice and writes the text to tvInfo. Refreshes are posted from onCreate, from onResume and
 * from the "data-subdevice" broadcast receiver. The receiver first reloads subDevice from
 * SubDeviceManage, then checks that the broadcast is for this device. Clicks open PasswordActivity
 * to unlock, or the shared more menu, whose delete callback closes this screen.
 */
package com.calrezo.onoff;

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
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class LockActivity extends GwBaseActivity {

    private TextView tvInfo;
    private ImageView imageIcon;

    private static final int MESSAGES_UP_DATA = 1002;
    /**
     * Records whether registerReceiver ran. onCreate can finish before initFilters runs, and
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private boolean isRegisterBroadcast = false;

    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;
    private FrameLayout titleBar;
    private View viewNew;


    /**
     * Runs on the main thread for every "data-subdevice" broadcast, including broadcasts for other
     * devices, so it filters before asking for a refresh.
     */
    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收修改状态广播!");
                dismissHUMProgress();
                // The HUD is dismissed before these early returns, so a virtual device or a
                // missing subDevice still clears the progress spinner.
                if (subDevice == null) {
                    return;
                }
                if (isVirtualDevice) {
                    return;
                }
                // Gets a fresh copy keyed by gateway MAC and index; if the device is gone, the
                // screen closes and a sync-error broadcast is sent.
                SubDevice device = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getIndex());
                if (device == null) {
                    finish();
                    BaseApplication.sendSubdeviceSyncErrBroadcast();
                    return;
                }
                // Replaced before the MAC check, so even a broadcast meant for another device
                // refreshes the cached copy.
                subDevice = device;
                String sMac = intent.getStringExtra("device-mac");
                String subZigbeeMac = intent.getStringExtra("zigbee-mac");

                // A refresh happens only when both the gateway MAC and the ZigBee MAC in the
                // extras match this device.
                if (device.getDeviceMac().equals(sMac) && device.getZigbeeMac().equals(subZigbeeMac)) {
                    String dataSubDeviceType = intent.getStringExtra("data_subdevice_type");
                    if (!TextUtils.isEmpty(dataSubDeviceType)) {
                        BaseApplication.getLogger().d("dataSubDeviceType:" + dataSubDeviceType);
                        XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(sMac);
                        // For a parent gateway of type 0x0303, updates tagged
                        // "data_subdevice_type_se" are skipped and trigger no redraw.
                        if (xlinkDevice != null && xlinkDevice.getDeviceType() == 0x0303) {
                            if ("data_subdevice_type_se".equals(dataSubDeviceType)) {
                                BaseApplication.getLogger().d("大网关忽略掉se状态更新");
                                return;
                            }
                        }
                    }
                    mHandler.sendEmptyMessage(MESSAGES_UP_DATA);
                } else {
                    BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                }
            }
        }
    };

    @Override
    public void deviceData(String s) {

    }

    @Override
    public void onClickListener(View v) {
        int i = v.getId();
        // PasswordActivity gets the device's MACs and sub-device flags. A virtual device also
        // passes its icon number and type.
        if (i == R.id.btn_unlock) {

            Bundle bundle = new Bundle();

            bundle.putBoolean("isdevice", true);
            bundle.putString("device-mac",subDevice.getDeviceMac());
            bundle.putBoolean("is-sub", true);
            bundle.putString("zigbee-mac",subDevice.getZigbeeMac());

            if(isVirtualDevice == true){
                bundle.putBoolean("virtual_device", true);
                bundle.putInt("icon_number",subDevice.getIconNumber());
                bundle.putInt("type",subDevice.getDeviceType());
            }
            BaseApplication.getLogger().i("点击设备类型："+subDevice.getDeviceType());

            openActivity(PasswordActivity.class, bundle);
        } else if (i == R.id.title_bar_return) {
            finish();
        } else if (i == R.id.title_bar_more) {
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isdevice", true);
            bundle.putBoolean("is-sub", true);
            // The inherited device field is preferred when it is set; otherwise the sub-device's
            // own gateway MAC is used.
            bundle.putString("device-mac", device != null ? device.getDeviceMac() : subDevice.getDeviceMac());
            bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
            // The listener is handed over as static state before the menu starts, so deleting the
            // device from the menu finishes this activity too.
            MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
            startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", bundle);
        }
    }

    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            finish();
        }
    };

    /**
     * Builds the status text from the current subDevice. A missing subDevice returns before tvInfo
     * changes, though the HUD is already dismissed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGES_UP_DATA:
                    dismissHUMProgress();
                    // This default stays when the lock is open but OT is 0x7fffffff
                    // (Integer.MAX_VALUE) or is not one of 0, 2, 3 or 4.
                    String text = getResources().getString(R.string.Open);

                    if (subDevice == null) {
                        return;
                    }


                    // An open lock says how it was last opened, when that is known.
                    if (subDevice.getDeviceOnoff() == 1) {
                        // The UID prefix is checked only inside this branch, so a user name is
                        // never shown when OT is Integer.MAX_VALUE.
                        if (subDevice.getOT() != 0x7fffffff) {

                            switch (subDevice.getOT()) {
                                case 0:
                                    text = getString(R.string.onoff_Password_unlock);
                                    break;
                                case 2:
                                    text = getResources().getString(R.string.onoff_Fingerprint_unlocking);
                                    break;
                                case 3:
                                    text = getString(R.string.onoff_Access_lock);
                                    break;
                                case 4:
                                    text = getString(R.string.devicecommon_The_remote_unlock);
                                    break;
                            }
                            // The result is the string from getIDtoUserName followed by the method
                            // text again; for example, OT 2 with UID 7 gives whatever that call
                            // returns for "7", then the fingerprint-unlock text.
                            if (subDevice.getUID() != 0x7FFFFFFF) {
                                text = SmartHomeUtils.getIDtoUserName(subDevice, text, subDevice.getUID() + "") + text;
                            }
                        }
                    } else {
                        text = getResources().getString(R.string.Close);
                    }
                    tvInfo.setText(text);


                    break;

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onoff_activity_lock);
        // Stops here, before any view is looked up or the receiver is registered, so onDestroy
        // must not assume registration happened.
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        findViewById(R.id.btn_unlock).setOnClickListener(this);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);

        imageIcon = (ImageView) findViewById(R.id.image_icon);
        viewNew = findViewById(R.id.title_bar_new);

        titleBarReturn.setOnClickListener(this);
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarMore.setOnClickListener(this);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setTextColor(getResources().getColor(R.color.white));
        titleBarTitle.setText(subDevice.getDeviceName());
        titleBarReturn.setImageResource(R.drawable.back_white);
        titleBarMore.setImageResource(R.drawable.rc_currency_more);
        titleBar.setBackgroundColor(getResources().getColor(R.color.trans));

        // Queued, not run now, so tvInfo is already assigned by the time handleMessage reads it.
        mHandler.sendEmptyMessage(MESSAGES_UP_DATA);
        initFilters();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unregisters when initFilters ran, which the early finish in onCreate skips.
        if (isRegisterBroadcast) {
            unregisterReceiver(myBroadcastReceiver);
        }
    }

    private void initFilters() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("data-subdevice");
        // The flag is set just before registration, as the matching unregister call is keyed on
        // it.
        isRegisterBroadcast = true;
        registerReceiver(myBroadcastReceiver, intentFilter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return to the screen, so changes made in PasswordActivity or the menu
        // show up, and refreshes the name and the new-item marker.
        mHandler.sendEmptyMessage(MESSAGES_UP_DATA);
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            if (viewNew != null) {
                viewNew.setVisibility(subDevice.isNews() ? View.VISIBLE : View.GONE);
            }
        }
    }


}
