/*
 * Shows a doorbell sub-device with its name and the time it last rang, and lets the user open a
 * ring-action screen or a more-menu. onCreate needs subDevice from the base activity. It builds
 * the views, registers a receiver for "data-subdevice" broadcasts and, for a real device, sends
 * the status query built by getData. The receiver reloads the device from SubDeviceManage and
 * refreshes the time text. Virtual devices skip the query and stamp the current time instead, and
 * onDestroy unregisters the receiver when isRegisterBroadcast is set.
 */
package com.calrezo.devicecommon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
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
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description： 门铃
 **/
public class DoorbellActivity extends GwBaseActivity {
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
    /**
     * Set just before registerReceiver in onCreate, so onDestroy unregisters only when
     * registration was reached; an early finish for a null device leaves it false.
     */
    private boolean isRegisterBroadcast = false;
    private ImageView imgDoorbell;
    private TextView txtDoorbellTime;

    @Override
    public void onClickListener(View view) {
        // When judgeClick returns false the click is logged and dropped before any view id is
        // checked.
        if (!UsefullUtill.judgeClick(R.layout.devicecommon_activity_doorbell, 100)) {//防止连续点
            BaseApplication.getLogger().e("点击过快");
            return;
        }
        int id = view.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_bar_more) {
            // Virtual devices get a short tip and no menu.
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }

            Bundle bundle = new Bundle();
            // The menu screen receives every extra this screen was started with.
            bundle.putAll(getIntent().getExtras());
            // The listener is stored before the menu starts, so deleting the device there also
            // finishes this screen.
            MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
            startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", bundle);
        } else if (id == R.id.img_doorbell) {
            try {
                // The ring screen is loaded by class name; if loading or starting it throws, the
                // exception is only logged and the user stays here.
                Class clz = Class.forName("com.calrezo.smarthome.activity.LinkGwRingExecActivity");
                Intent intent = new Intent(this, clz);
                intent.putExtras(getIntent().getExtras());
                // selectedRingNum carries the device's BL value alongside the copied extras.
                intent.putExtra("selectedRingNum", subDevice.getBL());
                startActivity(intent);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }


    /**
     * 监听广播
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the data-subdevice action is handled, which is also the only action added to
            // the filter in onCreate.
            if (intent.getAction().equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收广播");
                // The progress shown after getData is dismissed on any such broadcast, even one
                // about another device.
                dismissHUMProgress();
                if (isVirtualDevice) {
                    return;
                }
                if (subDevice == null) {
                    return;
                }
                // With both MACs empty the manager lookup has nothing to match, so the broadcast
                // is ignored.
                if (SmartHomeUtils.isEmptyString(subDevice.getDeviceMac()) && SmartHomeUtils.isEmptyString(subDevice.getZigbeeMac())) {
                    return;
                }
                // A fresh copy from the manager replaces the field, so later clicks and onResume
                // use current values; if the device is no longer known, the screen closes and a
                // sync error broadcast is sent.
                SubDevice dev = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getZigbeeMac());
                if (dev == null) {
                    finish();
                    BaseApplication.sendSubdeviceSyncErrBroadcast();
                    return;
                }
                subDevice = dev;
                // These extras name the device whose state changed; both must equal the current
                // device's MACs for the view to update.
                String macStr = intent.getStringExtra("device-mac");
                String zigbeeMac = intent.getStringExtra("zigbee-mac");
                // A mismatch only logs, and a match refreshes the last ring time.
                if (!dev.getDeviceMac().equals(macStr) || !dev.getZigbeeMac().equals(zigbeeMac)) {
                    BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                } else if (dev.getDeviceOnoff() != 0) {
                    // The pattern MM.dd HH:mm gives month.day and 24-hour time with no year,
                    // appended to the ring label.
                    txtDoorbellTime.setText(getString(R.string.txt_last_time_bell_ring) + Time.dateToString(dev.getLastDate(), "MM.dd HH:mm"));
                }

            }
        }
    };

    /**
     * 删除设备
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicecommon_activity_doorbell);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        // Without a device nothing can be shown, so the screen closes before initView and no
        // receiver is registered.
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        initView();

        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("data-subdevice");
        try {
            isRegisterBroadcast = true;
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

        if (isVirtualDevice) {
            // Virtual devices send no query; the last ring time is set to now so the label has a
            // value to show.
            subDevice.setLastDate(Calendar.getInstance().getTime());
        } else {
            // The reply is not read in deviceData; the screen updates when the data-subdevice
            // broadcast arrives, and that broadcast also dismisses the progress started next.
            getData();
            showHUDProgress();
        }

        // A device whose getDeviceOnoff value is zero keeps the layout's default text; the
        // broadcast refresh uses the same check.
        if (subDevice.getDeviceOnoff() != 0) {
            txtDoorbellTime.setText(getString(R.string.txt_last_time_bell_ring) + Time.dateToString(subDevice.getLastDate(), "MM.dd HH:mm"));
        }
    }


    private void initView() {
        //头布局初始化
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

        imgDoorbell = (ImageView) findViewById(R.id.img_doorbell);
        txtDoorbellTime = (TextView) findViewById(R.id.txt_doorbell_time);
        // The activity itself is the click listener for the image, return and more views.
        imgDoorbell.setOnClickListener(DoorbellActivity.this);
        //事件监听注册
        titleBarReturn.setOnClickListener(DoorbellActivity.this);
        // The more button is always shown on this screen, while share is hidden.
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarMore.setOnClickListener(DoorbellActivity.this);
        titleBarShare.setVisibility(View.GONE);

        titleBarTitle.setText(subDevice.getDeviceName());
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

    }

    private void getData() {
        List<String> list = new ArrayList();
        // The placeholders y1, y2 and index are replaced in turn; if typeToY1 gives 3, typeToY2
        // gives 5 and the index is 2, the OID becomes 2.1.1.0.3.5.2.32.
        String oid = "2.1.1.0.y1.y2.index.32";
        oid = oid.replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType()) + "");
        oid = oid.replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType()) + "");
        oid = oid.replace("index", subDevice.getIndex() + "");
        list.add(oid);
        // CalrezoCom.getOID wraps the single OID together with SmartPlug.mgetSN() and 1 into the
        // request string, which is logged as JSON and then sent.
        String getData = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, list);
        BaseApplication.getLogger().json(getData);
        sendData(getData);
    }


    @Override
    public void deviceData(String data) {
        // Replies are only logged; the displayed state comes from the broadcast receiver.
        BaseApplication.getLogger().d("data:" + data);
    }



    @Override
    protected void onDestroy() {
        // unregisterReceiver throws for a receiver that is not registered, hence the flag and the
        // try.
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
        // The name and the news indicator are reapplied on each return, so changes made while
        // another screen was in front show up.
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            if (viewNew != null)
                viewNew.setVisibility(subDevice.isNews() ? View.VISIBLE : View.GONE);
        }

    }
}
