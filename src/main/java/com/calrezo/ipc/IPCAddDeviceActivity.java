/*
 * Shows the first step of adding a camera, with two choices: a new device leads to
 * NetworkModeActivity, and a device that is already online leads to AddContactActivity. onCreate
 * points both text views at this class's click and touch handlers and registers a broadcast
 * receiver. The receiver finishes the activity when any of four add-device actions arrives, so
 * this screen leaves the back stack once a later step ends. onDestroy unregisters it.
 */
package com.calrezo.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.utils.UsefullUtill;
import com.landalia.activity.AddContactActivity;

/**
 * 选择添加新设备和添加在线设备
 */
public class IPCAddDeviceActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private TextView txtAddNewDevice;
    private TextView txtOnlineDevice;
    /**
     * True only between regFilter and onDestroy, so the receiver is unregistered at most once and
     * only after it was registered.
     */
    private boolean isRegFilter;

    @Override
    public void onClick(View v) {

        // Taps rejected by the shared click check, keyed on this layout's id and 100, are dropped
        // before any screen opens.
        if (!UsefullUtill.judgeClick(R.layout.activity_ipc_add_device, 100)) {
            return;
        }
        // Any view other than the two option labels returns without navigating.
        Class target = null;
        if (v.getId() == R.id.txt_add_new_device) {
            target = NetworkModeActivity.class;
        } else if (v.getId() == R.id.txt_add_online_device) {
            target = AddContactActivity.class;
        } else {
            return;
        }
        openActivity(target);

    }

    /**
     * The action test repeats the four actions in the filter, so every delivered broadcast
     * finishes this screen.
     */
    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.calrezo.ADD_CONTACT_SUCCESS") || intent.getAction().equals("com.calrezo.RADAR_SET_WIFI_SUCCESS")
                    || intent.getAction().equals("com.calrezo.RADAR_SET_WIFI_FAILED") || intent.getAction().equals("com.calrezo.EXIT_ADD_DEVICE")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_ipc_add_device);

        txtAddNewDevice = (TextView) findViewById(R.id.txt_add_new_device);
        txtOnlineDevice = (TextView) findViewById(R.id.txt_add_online_device);

        txtAddNewDevice.setOnClickListener(this);
        txtOnlineDevice.setOnClickListener(this);
        txtAddNewDevice.setOnTouchListener(this);
        txtOnlineDevice.setOnTouchListener(this);

        //导航栏
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.add_device_ipc));
        // Registered last in onCreate, paired with the unregister in onDestroy.
        regFilter();
    }

    @Override
    protected void onDestroy() {
        // Calling unregisterReceiver on a receiver that is not registered throws
        // IllegalArgumentException, which this flag prevents.
        if (isRegFilter) {
            isRegFilter = false;
            unregisterReceiver(br);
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

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims the label while pressed and restores it on release or cancel; returning false
        // leaves the event unconsumed, so onClick still fires.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
        }
        return false;
    }

    public void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.calrezo.ADD_CONTACT_SUCCESS");
        filter.addAction("com.calrezo.RADAR_SET_WIFI_SUCCESS");
        filter.addAction("com.calrezo.RADAR_SET_WIFI_FAILED");
        filter.addAction("com.calrezo.EXIT_ADD_DEVICE");
        registerReceiver(br, filter);
        isRegFilter = true;
    }
}
