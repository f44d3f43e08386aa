package com.calrezo.devicecommon;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.devicecommon.fragment.AlarmDiaryFragment;
import com.calrezo.devicecommon.fragment.OrdinaryDiaryFragment;

import java.lang.ref.WeakReference;

/**
 * The diary of one device (a Wi-Fi device, a gateway or a sub-device, from the extras
 * "device-mac", "is-sub", "zigbee-mac"): its records and its alarms, one tab each. Sensors without
 * a screen of their own open it as their screen; its more button opens the device's more menu.
 * The diary fragments read the device through the static getters, which answer for the diary
 * screen shown last. The extra "mode" ("Scene") narrows the records to scene runs.
 */
public class DeviceDiaryActivity extends GwBaseActivity {

    private static WeakReference<DeviceDiaryActivity> current = new WeakReference<>(null);
    private static boolean sub;
    private static int deviceId;
    private static String deviceMac;
    private static String zigbeeMac;
    private static String mode;
    private static int deviceType;
    private static String deviceName;
    private static int deviceIconNumber = 1;
    private static int subDeviceType;
    private static String subDeviceName = "";

    private final Fragment ordinaryDiary = new OrdinaryDiaryFragment();
    private final Fragment alarmDiary = new AlarmDiaryFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicecommon_activity_device_diary);
        current = new WeakReference<>(this);
        sub = isSub;
        mode = getIntent().getStringExtra("mode");
        deviceMac = getIntent().getStringExtra("device-mac");
        zigbeeMac = getIntent().getStringExtra("zigbee-mac");
        deviceId = device == null ? 0 : device.getDeviceId();
        deviceType = device == null ? 0 : device.getDeviceType();
        deviceName = device == null ? "" : device.getDeviceName();
        deviceIconNumber = device == null ? 1 : device.getIconNumber();
        subDeviceType = subDevice == null ? 0 : subDevice.getDeviceType();
        subDeviceName = subDevice == null ? "" : subDevice.getDeviceName();
        if (subDevice != null) {
            deviceIconNumber = subDevice.getIconNumber();
        }

        TextView title = findViewById(R.id.title_bar_title);
        title.setText(isSub && subDevice != null ? subDevice.getDeviceName()
                : device != null ? device.getDeviceName() : getString(R.string.devicecommon_device_diary));
        findViewById(R.id.title_bar_return).setOnClickListener(this);
        View more = findViewById(R.id.title_bar_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(this);

        RadioGroup tabs = findViewById(R.id.rgp_diary);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                show(checkedId == R.id.rbt_diary_alarm ? alarmDiary : ordinaryDiary);
            }
        });
        tabs.check(R.id.rbt_diary_ordinary);
        readNews();
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /** The records are being read: the device has no unread news any more. */
    private void readNews() {
        if (isSub && subDevice != null && subDevice.isNews()) {
            subDevice.setNews(false);
            SubDeviceManage.getInstance().addDevice(subDevice);
        } else if (!isSub && device != null && device.isNews()) {
            device.setNews(false);
            DeviceManage.getInstance().addDevice(device);
        }
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.title_bar_return) {
            finish();
        } else if (v.getId() == R.id.title_bar_more) {
            openActivity(MoreMenuActivity.class, getIntent().getExtras());
        }
    }

    @Override
    public void deviceData(String data) {
    }

    public static boolean isSub() {
        return sub;
    }

    /** The cloud id of the device (of the gateway for a sub-device); Context has a getDeviceId of its own. */
    public static int getCloudDeviceId() {
        return deviceId;
    }

    public static String getDeviceMac() {
        return deviceMac;
    }

    public static String getZigbeeMac() {
        return zigbeeMac;
    }

    public static String getMode() {
        return mode;
    }

    public static int getDeviceType() {
        return deviceType;
    }

    public static String getDeviceName() {
        return deviceName;
    }

    public static int getDeviceIconNumber() {
        return deviceIconNumber;
    }

    public static int getSubDeviceType() {
        return subDeviceType;
    }

    public static String getSubDeviceName() {
        return subDeviceName;
    }

    /** Shows the progress of the diary screen shown last; any thread may call it. */
    public static void showProgress() {
        final DeviceDiaryActivity activity = current.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showHUDProgress();
                }
            });
        }
    }

    /** Hides that progress again; any thread may call it. */
    public static void dismissProgress() {
        final DeviceDiaryActivity activity = current.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.dismissHUMProgress();
                }
            });
        }
    }
}
