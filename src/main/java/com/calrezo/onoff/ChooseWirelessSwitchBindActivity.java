/*
 * Lists the switch channels of sub-devices found for one device MAC and lets the user pick one,
 * returning its device index and switch index. Intent extras decide which sub-device list is
 * loaded and which entry starts out selected. initData turns each sub-device into one to three
 * WirelessSwitchBind entries and gives them to the adapter. Row taps come back through onClick and
 * move the adapter's selection. The confirm button returns the selection, or zeros when nothing is
 * selected.
 */
package com.calrezo.onoff;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.adapter.WirelessSwitchBindAdapter;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.WirelessSwitchBind;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChooseWirelessSwitchBindActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Comes from the "device-mac" extra and is passed to every SubDeviceManage query in initData.
     */
    private String deviceMac = "";
    /**
     * Chooses which query initData runs. The default is 13 when the extra is missing. Any value
     * other than 16, 29, 30 or 31 falls into the wireless-switch branch.
     */
    private int type = 13;
    /**
     * Together with switchIndex, this names the entry to preselect. Entries carry switch indexes
     * from 1 to 3, so the default switchIndex of 0 never matches and nothing starts selected.
     */
    private int deviceIndex = 0;
    private int switchIndex = 0;
    private TextView txtTitleRight;
    private SwipeMenuRecyclerView recyclerDevicesSwitch;
    private WirelessSwitchBindAdapter wirelessSwitchBindAdapter;
    /**
     * From the "virtual_device" extra. When true, three placeholder devices are appended to the
     * wireless-switch list only.
     */
    private boolean isVirtualDevice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.onoff_activity_choose_wireless_switch_bind);
        recyclerDevicesSwitch = (SwipeMenuRecyclerView) findViewById(R.id.recycler_devices_switch);
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        txtTitleRight.setOnClickListener(this);
        // The same activity handles clicks and touches. The touch handler only dims the button
        // while it is pressed.
        txtTitleRight.setOnTouchListener(this);
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        showHeadView(true);
        showTitleView(true);
        showReturnView(true);
        setTitle(getString(R.string.title_choose_wireless_switch_bind));
        deviceMac = getIntent().getStringExtra("device-mac");
        type = getIntent().getIntExtra("type", 13);
        deviceIndex = getIntent().getIntExtra("deviceIndex", 0);
        switchIndex = getIntent().getIntExtra("switchIndex", 0);
        isVirtualDevice = getIntent().getBooleanExtra("virtual_device", false);
        // Runs after every extra has been read, because the branch taken and the preselection both
        // depend on those extras.
        initData();
    }

    private void initData() {
        // Entries follow the order returned by the query, with each device's channels in ascending
        // switch index.
        WirelessSwitchBind switchBind;
        List<WirelessSwitchBind> wirelessSwitchBinds = new ArrayList<>();
        List<SubDevice> temp = new ArrayList<>();
        // Holds the entry matching both deviceIndex and switchIndex. If several entries match, the
        // last one wins. It stays null when none match, and the adapter then gets null as its
        // selection.
        WirelessSwitchBind tempSwitchBind = null;
        // In this branch, and in the 30 and 31 branches, each device gives exactly one entry, with
        // switch index 1 and the device's full name.
        if (type == 16) {
            temp.addAll(SubDeviceManage.getInstance().getDimimmerSwitchDevices(deviceMac));
            for (SubDevice device : temp) {
                switchBind = new WirelessSwitchBind(device.getDeviceName(), device.getIndex(), 1, device.getDeviceType(), device.getIconNumber());
                wirelessSwitchBinds.add(switchBind);
                if (deviceIndex == device.getIndex() && switchIndex == 1)
                    tempSwitchBind = switchBind;
            }
        } else if (type == 29) {
            temp.addAll(SubDeviceManage.getInstance().getOccupancyDevices(deviceMac));
            for (SubDevice device : temp) {
                // Because default comes before case 2, every device type other than 3 or 4 gives
                // one entry. Example: a type-3 device with index 5 gives (splitName[0], 5, 1) and
                // (splitName[1], 5, 2); with deviceIndex 5 and switchIndex 2, the second entry is
                // preselected.
                switch (device.getDeviceType()) {
                    default:
                    case 2:
                        switchBind = new WirelessSwitchBind(device.getDeviceName(), device.getIndex(), 1, device.getDeviceType(), device.getIconNumber());
                        wirelessSwitchBinds.add(switchBind);
                        if (deviceIndex == device.getIndex() && switchIndex == 1)
                            tempSwitchBind = switchBind;
                        break;
                    case 3:
                        // Type 3 needs getSplitName to return at least two parts, and type 4 at
                        // least three, because those positions are read without a length check.
                        switchBind = new WirelessSwitchBind(device.getSplitName()[0], device.getIndex(), 1, device.getDeviceType(), device.getIconNumber());
                        wirelessSwitchBinds.add(switchBind);
                        if (deviceIndex == device.getIndex() && switchIndex == 1)
                            tempSwitchBind = switchBind;
                        switchBind = new WirelessSwitchBind(device.getSplitName()[1], device.getIndex(), 2, device.getDeviceType(), device.getIconNumber());
                        wirelessSwitchBinds.add(switchBind);
                        if (deviceIndex == device.getIndex() && switchIndex == 2)
                            tempSwitchBind = switchBind;
                        break;
                    case 4:
                        switchBind = new WirelessSwitchBind(device.getSplitName()[0], device.getIndex(), 1, device.getDeviceType(), device.getIconNumber());
                        wirelessSwitchBinds.add(switchBind);
                        if (deviceIndex == device.getIndex() && switchIndex == 1)
                            tempSwitchBind = switchBind;
                        switchBind = new WirelessSwitchBind(device.getSplitName()[1], device.getIndex(), 2, device.getDeviceType(), device.getIconNumber());
                        wirelessSwitchBinds.add(switchBind);
                        if (deviceIndex == device.getIndex() && switchIndex == 2)
                            tempSwitchBind = switchBind;
                        switchBind = new WirelessSwitchBind(device.getSplitName()[2], device.getIndex(), 3, device.getDeviceType(), device.getIconNumber());
                        wirelessSwitchBinds.add(switchBind);
                        if (deviceIndex == device.getIndex() && switchIndex == 3)
                            tempSwitchBind = switchBind;
                        break;
                }
            }
        } else if(type == 30)
        {
            temp.addAll(SubDeviceManage.getInstance().getColorTemp(deviceMac));
            for (SubDevice device : temp) {
                switchBind = new WirelessSwitchBind(device.getDeviceName(), device.getIndex(), 1, device.getDeviceType(), device.getIconNumber());
                wirelessSwitchBinds.add(switchBind);
                if (deviceIndex == device.getIndex() && switchIndex == 1)
                    tempSwitchBind = switchBind;
            }
        }
        else if(type == 31)
        {
            temp.addAll(SubDeviceManage.getInstance().getCurtainControllr(deviceMac));
            for (SubDevice device : temp) {
                switchBind = new WirelessSwitchBind(device.getDeviceName(), device.getIndex(), 1, device.getDeviceType(), device.getIconNumber());
                wirelessSwitchBinds.add(switchBind);
                if (deviceIndex == device.getIndex() && switchIndex == 1)
                    tempSwitchBind = switchBind;
            }
        }
        else {
            // Fallback for every other type: the wireless switch devices for this MAC, with
            // channels split by device type as in the 29 branch.
            temp.addAll(SubDeviceManage.getInstance().getWirelessSwitchDevices(deviceMac));
            if(isVirtualDevice) {
                // Adds one placeholder each for types 2, 3 and 4. They pass through the switch
                // below, so they add one, two and three entries: six in all.
                int[] deviceTypes = {2, 3, 4};
                for (int deviceType : deviceTypes) {
                    SubDevice virtualDevice = new SubDevice();
                    virtualDevice.setDeviceType(deviceType);
                    // Both MAC fields get the same string resource, and the name comes from
                    // typeToNikeName, so the placeholders have no real address.
                    virtualDevice.setDeviceMac(BaseApplication.getMyApplication().obtainString(R.string.txt_virtual_device));
                    virtualDevice.setZigbeeMac(BaseApplication.getMyApplication().obtainString(R.string.txt_virtual_device));
                    virtualDevice.setDeviceName(SmartHomeUtils.typeToNikeName(true, deviceType));
                    virtualDevice.setOnlineStatus(true);
                    temp.add(virtualDevice);
                }
            }
            for (SubDevice device : temp) {
                // Null entries returned by the query are skipped only in this branch.
                if (device != null) {
                    switch (device.getDeviceType()) {
                        default:
                        case 2:
                            switchBind = new WirelessSwitchBind(device.getDeviceName(), device.getIndex(), 1, device.getDeviceType(), device.getIconNumber());
                            wirelessSwitchBinds.add(switchBind);
                            if (deviceIndex == device.getIndex() && switchIndex == 1)
                                tempSwitchBind = switchBind;
                            break;
                        case 3:
                            switchBind = new WirelessSwitchBind(device.getSplitName()[0], device.getIndex(), 1, device.getDeviceType(), device.getIconNumber());
                            wirelessSwitchBinds.add(switchBind);
                            if (deviceIndex == device.getIndex() && switchIndex == 1)
                                tempSwitchBind = switchBind;
                            switchBind = new WirelessSwitchBind(device.getSplitName()[1], device.getIndex(), 2, device.getDeviceType(), device.getIconNumber());
                            wirelessSwitchBinds.add(switchBind);
                            if (deviceIndex == device.getIndex() && switchIndex == 2)
                                tempSwitchBind = switchBind;
                            break;
                        case 4:
                            switchBind = new WirelessSwitchBind(device.getSplitName()[0], device.getIndex(), 1, device.getDeviceType(), device.getIconNumber());
                            wirelessSwitchBinds.add(switchBind);
                            if (deviceIndex == device.getIndex() && switchIndex == 1)
                                tempSwitchBind = switchBind;
                            switchBind = new WirelessSwitchBind(device.getSplitName()[1], device.getIndex(), 2, device.getDeviceType(), device.getIconNumber());
                            wirelessSwitchBinds.add(switchBind);
                            if (deviceIndex == device.getIndex() && switchIndex == 2)
                                tempSwitchBind = switchBind;
                            switchBind = new WirelessSwitchBind(device.getSplitName()[2], device.getIndex(), 3, device.getDeviceType(), device.getIconNumber());
                            wirelessSwitchBinds.add(switchBind);
                            if (deviceIndex == device.getIndex() && switchIndex == 3)
                                tempSwitchBind = switchBind;
                            break;
                    }
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The activity is passed as the click listener, so row taps on the adapter's views reach
        // onClick with the entry as the view's tag.
        wirelessSwitchBindAdapter = new WirelessSwitchBindAdapter(this, wirelessSwitchBinds, this);
        // The preselection is set before the adapter is attached, so the first layout already
        // shows it.
        wirelessSwitchBindAdapter.setSelectedItem(tempSwitchBind);
        recyclerDevicesSwitch.addItemDecoration(new DeviceActionDecoration(BaseApplication.getMyApplication()));
        recyclerDevicesSwitch.setAdapter(wirelessSwitchBindAdapter);
        recyclerDevicesSwitch.setLayoutManager(linearLayoutManager);
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // judgeClick, keyed by this layout ID with 100L, decides whether the tap goes ahead. When
        // it returns false, the tap is logged and dropped, both for confirm and for row taps.
        if (!UsefullUtill.judgeClick(R.layout.onoff_activity_choose_wireless_switch_bind, 100L)) {
            BaseApplication.getLogger().d("点击过快！");
            return;
        }
        if (v.getId() == R.id.title_tv_Right) {
            BaseApplication.getLogger().d("点击保存");
            Intent intent = new Intent();
            // Zeros are written first so the result always carries both extras. They are
            // overwritten only when the adapter has a selection. Example: selecting (device 5,
            // switch 2) returns deviceIndex = 5 and switchIndex = 2.
            intent.putExtra("deviceIndex", 0);
            intent.putExtra("switchIndex", 0);
            if(wirelessSwitchBindAdapter != null && wirelessSwitchBindAdapter.getSelectedItem() != null)
            {
                WirelessSwitchBind tempWirelessSwitchBind = wirelessSwitchBindAdapter.getSelectedItem();
                intent.putExtra("deviceIndex", tempWirelessSwitchBind.getDeviceIndex());
                intent.putExtra("switchIndex", tempWirelessSwitchBind.getSwitchIndex());
            }
            // RESULT_OK is returned even when nothing is selected. In that case the zeros tell the
            // caller there is no binding.
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.txt_device_switch_name) {
            // Only views tagged with a WirelessSwitchBind change the selection, so taps on
            // untagged views with this ID do nothing.
            if (v.getTag() != null && v.getTag() instanceof WirelessSwitchBind) {
                WirelessSwitchBind tempWirelessSwitchBind = (WirelessSwitchBind) v.getTag();
                wirelessSwitchBindAdapter.setSelectedItem(tempWirelessSwitchBind);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN dims the view to half opacity, and ACTION_UP or ACTION_CANCEL restore it.
        // Handling cancel keeps a press that slides away from leaving the button dimmed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // and onClick fires on release.
        return false;
    }
}
