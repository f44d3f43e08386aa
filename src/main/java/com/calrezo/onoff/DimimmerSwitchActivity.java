/*
 * Shows a dimmer switch sub-device and the light it is bound to, and lets the user bind a
 * different one. onCreate sets up the title bar, registers for "data-subdevice" broadcasts and
 * shows the current binding from SubDeviceManage. For a non-virtual device it also sends the read
 * request built by getData. deviceData parses replies: an RC field drives the progress overlay,
 * while a PL entry under the same OID key supplies the ZX bound index, which is saved on subDevice
 * and used to open the control screen for the bound device's type. The bind button starts
 * ChooseWirelessSwitchBindActivity for a result, and onActivityResult sends the chosen index as a
 * set command.
 */
package com.calrezo.onoff;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.utils.UsefullUtill;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DimimmerSwitchActivity extends GwBaseActivity {

    /**
     * Request code for the bind chooser; onActivityResult acts only on results with this code,
     * RESULT_OK and non-null data.
     */
    private static final int REQUEST_BIND_DEVICE = 10000;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;
    private View viewNew;

    private ImageView imgDimimmerSwitch;
    private TextView txtDimimmerSwitch;
    private Button btnDimimmerSwitch;

    /**
     * Handles no message types; it is only used to post the progress overlay from
     * onActivityResult.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    /**
     * Set to true before registerReceiver is attempted, so onDestroy tries to unregister even if
     * registration threw; its try/catch absorbs that failure.
     */
    private boolean isRegisterBroadcast = false;
    /**
     * Refreshes the binding text when a sub-device broadcast names this device.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收广播");
                if (isVirtualDevice) {
                    return;
                }

                if (null == subDevice) {
                    return;
                }

                // With neither MAC there is nothing to look the device up by, so the broadcast is
                // ignored.
                if (SmartHomeUtils.isEmptyString(subDevice.getDeviceMac())
                        && SmartHomeUtils.isEmptyString(subDevice.getZigbeeMac())) {
                    return;
                }

                SubDevice chekDevice = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(),
                        subDevice.getZigbeeMac());

                // The device is gone from SubDeviceManage, so the page closes and sends a
                // sync-error broadcast, the same as onCreate does when there is no device.
                if (chekDevice == null) {
                    finish();
                    BaseApplication.sendSubdeviceSyncErrBroadcast();
                    return;
                }

                // The managed record replaces the local one even when the broadcast turns out to
                // be for another device, so later reads see current data.
                subDevice = chekDevice;

                String deviceMac = intent.getStringExtra("device-mac");
                String zigbeeMac = intent.getStringExtra("zigbee-mac");

                // Only a broadcast whose device-mac and zigbee-mac extras both match clears the
                // progress overlay and redraws; a matching deviceMac with a different zigbeeMac
                // returns early.
                if (chekDevice.getDeviceMac().equals(deviceMac)
                        && chekDevice.getZigbeeMac().equals(zigbeeMac)) {
                    BaseApplication.getLogger().e("deviceMac:" + deviceMac + "\t"
                            + "zigbeeMac:" + zigbeeMac);
                } else {
                    BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                    return;
                }

                dismissHUMProgress();
                showBindDeviceInfo();
            }
        }
    };

    /**
     * 设备删除后关闭页面
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            finish();
        }
    };

    /**
     * Builds the OID query for this device's bind slot and sends it; deviceData rebuilds the same
     * key to find the reply's entry.
     */
    private void getData() {

        List<String> yIndex = new ArrayList<String>();
        String key = "2.1.1.0.y1.y2.index.32";
        // Placeholders are filled in turn: if typeToY1 gives 3, typeToY2 gives 5 and the index is
        // 2, the key becomes 2.1.1.0.3.5.2.32.
        key = key.replace("y1",
                "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType()));
        key = key.replace("y2",
                "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType()));

        key = key.replace("index",
                "" + subDevice.getIndex());
        yIndex.add(key);
        // A fresh serial number from SmartPlug is taken for each request.
        int sn = SmartPlug.mgetSN();

        String dataString = CalrezoCom.getOID(sn, 1, yIndex);

        BaseApplication.getLogger().json(dataString);
        sendData(dataString);
    }

    /**
     * Looks up the bound device by this device's MAC and its ZX index. Only types 0x01 and 0x0C
     * show the bound device's name; any other type, or no match, shows the not-bound text.
     */
    private void showBindDeviceInfo() {

        if (subDevice == null) {
            return;
        }

        SubDevice bindDevice = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(),
                subDevice.getZX());

        if (bindDevice != null && (bindDevice.getDeviceType() == 0x01 || bindDevice.getDeviceType() == 0x0C)) {
            txtDimimmerSwitch.setText(bindDevice.getDeviceName());
        } else {
            txtDimimmerSwitch.setText(R.string.txt_dimimmer_switch_no_bind);
        }
    }

    /**
     * The key must be built exactly as in getData, or the PL lookup throws and the exception is
     * only logged.
     */
    @Override
    public void deviceData(String dataString) {
        BaseApplication.getLogger().d("dataString:" + dataString);

        try {
            JSONObject rootJson = new JSONObject(dataString);

            String key = "2.1.1.0.y1.y2.index.32";
            key = key.replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType()));
            key = key.replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType()));
            key = key.replace("index", "" + subDevice.getIndex());

            // An RC of 2 shows the progress overlay and waits; an RC of zero or below hides it;
            // any other RC falls through to read the PL payload. Both overlay calls go through
            // runOnUiThread.
            if (rootJson.has("RC")) {
                BaseApplication.getLogger().d("等待设备回复绑定结果");
                int rc = rootJson.getInt("RC");
                if (rc == 2) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showHUDProgress();
                        }
                    });

                    return;
                } else if (rc <= 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissHUMProgress();
                        }
                    });
                    return;
                }
            }

            // The PL entry is read after RC is checked, so a reply of RC 2 or a failure needs no
            // PL entry for this key.
            JSONObject deviceObj = rootJson.getJSONObject("PL").getJSONObject(key);

            // Some replies wrap the fields in an SE object; unwrapping it lets ZX be read from the
            // same place either way.
            if (deviceObj.has("SE")) {
                deviceObj = deviceObj.getJSONObject("SE");
            }

            int zx = deviceObj.getInt("ZX");

            // The new ZX is stored and the record re-added to SubDeviceManage, so the lookup below
            // and later screens use it.
            subDevice.setZX(zx);
            SubDeviceManage.getInstance().addDevice(subDevice);

            SubDevice bindDevice = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(),
                    subDevice.getZX());

            // Types 0x0C and 0x01 open the RGB control, 0x0B the colour-temperature control and
            // 0x45 the curtain motor, each with this activity's extras. Any other type returns
            // without finishing, leaving this page open.
            if (bindDevice.getDeviceType() == 0x0C || bindDevice.getDeviceType() == 0x01) {
                openActivity("com.calrezo.rgb.RGBControlActivity", getIntent().getExtras());

            } else if (bindDevice.getDeviceType() == 0x0B) {
                openActivity("com.calrezo.rgb.ColorTempLightControlActivity", getIntent().getExtras());
            } else if (bindDevice.getDeviceType() == 0x45) {
                openActivity("com.calrezo.onoff.CurtainMotorActivity", getIntent().getExtras());
            } else {
                return;
            }

            // Reached only after a control screen was opened, so that screen replaces this page.
            finish();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == REQUEST_BIND_DEVICE) {
                try {
                    JSONObject setJsonObject = new JSONObject();
                    // ZX is set to the chosen deviceIndex extra, or 0 when the chooser sent none.
                    setJsonObject.put("ZX", data.getIntExtra("deviceIndex", 0));
                    int sn = SmartPlug.mgetSN();

                    String dataString;
                    dataString = CalrezoCom.setSubData(sn,
                            1, subDevice.getDeviceType(), subDevice.getIndex() + "",
                            setJsonObject.toString());

                    BaseApplication.getLogger().e("jsonCmd:" + dataString);
                    // cmdSn holds as a string the same sn that was placed in this set command.
                    cmdSn = "" + sn;
                    sendData(dataString);

                    // The overlay stays until deviceData gets an RC of zero or below, or a
                    // matching broadcast dismisses it.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showHUDProgress();
                        }
                    });

                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickListener(View v) {
        // Clicks that UsefullUtill.judgeClick rejects for this layout id within a 100 ms window
        // are logged and ignored.
        if (!UsefullUtill.judgeClick(R.layout.onoff_activity_dimimmer_switch, 100L)) {
            BaseApplication.getLogger().e("点击过快");
            return;
        }
        int id = v.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_bar_more) {
            // Virtual devices get a short tip instead of the more menu.
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                        BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3,
                        null);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putAll(getIntent().getExtras());
            // The delete listener is set on the MoreMenuActivity class before it starts, so
            // deleting the device there finishes this page.
            MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
            startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", bundle);
        } else if (id == R.id.btn_bind_device) {
            // The chooser receives this device's MAC, type, current ZX and switch index 1; its
            // result comes back to onActivityResult under REQUEST_BIND_DEVICE.
            Intent bindIntent = new Intent(this,ChooseWirelessSwitchBindActivity.class);
            bindIntent.putExtra("device-mac",subDevice.getDeviceMac());
            bindIntent.putExtra("type",subDevice.getDeviceType());
            bindIntent.putExtra("deviceIndex",subDevice.getZX());
            bindIntent.putExtra("switchIndex",1);
            startActivityForResult(bindIntent,REQUEST_BIND_DEVICE);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.onoff_activity_dimimmer_switch);

        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);

        // With no sub-device the page has nothing to show, so it closes before any view is looked
        // up and signals a sync error.
        if(subDevice == null){
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }

        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        viewNew = findViewById(R.id.title_bar_new);

        imgDimimmerSwitch = (ImageView) findViewById(R.id.img_dimimmer_switch);
        txtDimimmerSwitch = (TextView) findViewById(R.id.txt_bind_device);
        btnDimimmerSwitch = (Button) findViewById(R.id.btn_bind_device);
        btnDimimmerSwitch.setOnClickListener(this);

        titleBarReturn.setOnClickListener(this);
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarMore.setOnClickListener(this);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(subDevice.getDeviceName());
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        IntentFilter filter = new IntentFilter();
        filter.addAction("data-subdevice");

        try {
            isRegisterBroadcast = true;
            registerReceiver(mBroadcastReceiver, filter);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

        boolean isHeimandevice = isVirtualDevice;

        // Shows the cached binding at once; for a real device, getData then queries the device and
        // the progress overlay waits for the reply.
        showBindDeviceInfo();

        if (!isHeimandevice) {
            getData();
            showHUDProgress();
        }
    }


    @Override
    protected void onDestroy() {

        // Unregistering is guarded, so a receiver that never registered cannot stop onDestroy from
        // reaching super.onDestroy.
        if (isRegisterBroadcast) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
            isRegisterBroadcast = false;
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The title and the new-item badge are refreshed on each resume, so changes to subDevice
        // made while this page was hidden appear on return.
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());

            if(viewNew != null){
                viewNew.setVisibility(subDevice.isNews() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
