/*
 * Asks the cloud for a device's firmware state and lists it as read-only rows. onCreate attaches
 * an empty list and calls checkFirmware. The answer's JSON goes to show, which uses isNewer to
 * build the rows. For a Wi-Fi check only, show also stores a changed upgrade mark through
 * DeviceManage. For a sub-device the current version comes from the sub-device itself, not from
 * the answer.
 */
package com.calrezo.devicecommon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.MoreMenu;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Checks a device's firmware with the cloud (extras "device-mac", "device-up-type": "wifi" for the
 * Wi-Fi module, "sub" for the ZigBee part of a sub-device's gateway): shows the current and the
 * newest version, what the newest brings, and whether it is newer. A Wi-Fi device's
 * upgrade mark (the red dot of the more menu) follows the answer.
 */
public class CheckFirmwareUpgradeActivity extends GwBaseActivity {

    /**
     * Backs the adapter; show clears and refills it, then notifies the adapter.
     */
    private final List<MoreMenu> rows = new ArrayList<>();
    private FamiliarEasyAdapter<MoreMenu> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.Check_firmware_upgrade);
        findViewById(R.id.title_bar_return).setOnClickListener(this);
        FamiliarRecyclerView recycler = findViewById(R.id.recycler_device);
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, rows) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MoreMenu menu = rows.get(position);
                ((TextView) holder.findView(R.id.tv_Left)).setText(menu.getLeftText());
                ((TextView) holder.findView(R.id.tv_Right)).setText(menu.getRightText());
                // No item click listener is set on this list, so the arrow is hidden on every row.
                holder.findView(R.id.image_arrow_right).setVisibility(View.GONE);
            }
        };
        recycler.setAdapter(mAdapter);
        // Without a device there are no product or device ids to ask about.
        if (device == null) {
            finish();
            return;
        }
        // Any other value, or no extra at all, makes this a Wi-Fi check.
        final boolean sub = "sub".equals(getIntent().getStringExtra("device-up-type"));
        showHUDProgress();
        HttpManage.getInstance().checkFirmware(BaseApplication.getMyApplication(), device.getProductId(), device.getDeviceId(),
                sub ? "mcu" : "wifi", new HttpManage.ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String response) {
                        dismissHUMProgress();
                        try {
                            JSONObject answer = new JSONObject(response);
                            // For a sub-device with a known subDevice, the current version shown
                            // is its ZigBee software version; otherwise it is the answer's
                            // "current", which optString gives as "" when missing.
                            String current = sub && subDevice != null ? subDevice.getZigbeeSoftwareVersion() : answer.optString("current");
                            show(current == null ? "" : current, answer.optString("newest"), answer.optString("description"), sub);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }

                    @Override
                    public void onError(Header[] headers, HttpManage.Error error) {
                        dismissHUMProgress();
                        XlinkUtils.shortErrTips(error.getCode());
                    }
                });
    }

    private void show(String current, String newest, String description, boolean sub) {
        boolean newer = isNewer(current, newest);
        rows.clear();
        rows.add(new MoreMenu(getString(R.string.devicecommon_current_version), current, false));
        // With no newer version the newest row repeats the current one, so a cloud answer of "0"
        // is never shown.
        rows.add(new MoreMenu(getString(R.string.devicecommon_newest_version), newer ? newest : current, false));
        if (newer && !TextUtils.isEmpty(description)) {
            rows.add(new MoreMenu(getString(R.string.devicecommon_firmware_description), description, false));
        }
        rows.add(new MoreMenu(getString(newer ? R.string.devicecommon_firmware_new : R.string.devicecommon_firmware_latest), "", false));
        mAdapter.notifyDataSetChanged();
        // Only the Wi-Fi check drives the mark, and it is saved only when it changes, e.g. a
        // stored true meeting a computed false after an upgrade.
        if (!sub && device.isupdevice() != newer) {
            device.setIsupdevice(newer);
            DeviceManage.getInstance().addDevice(device);
        }
    }

    /** Whether newest is a later version than current: by number when both are numbers, else when it differs. */
    static boolean isNewer(String current, String newest) {
        if (TextUtils.isEmpty(newest) || "0".equals(newest)) {
            return false;
        }
        try {
            // E.g. current "1.5" and newest "1.6": 1.6 > 1.5 gives true; equal numbers give false.
            return Float.parseFloat(newest) > Float.parseFloat(current);
        } catch (Exception e) {
            // A version that is not a plain number, or an empty current, lands here, and then any
            // difference counts as newer.
            return !newest.equals(current);
        }
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.title_bar_return) {
            finish();
        }
    }

    /**
     * Everything on this screen comes over HTTP, so data from the device is ignored.
     */
    @Override
    public void deviceData(String data) {
    }
}
