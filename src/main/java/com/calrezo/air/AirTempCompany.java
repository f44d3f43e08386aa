/*
 * Shows a two-row screen for picking one of two temperature-unit options for an air detector,
 * marking the active one with a check icon. The row states come from the "istmpec" intent extra at
 * start, then from `deviceData` JSON replies and "data-subdevice" broadcasts, all of which rebuild
 * the same list through `initMenuData`. A tap on a row sends a command, either as a sub-device
 * attribute packet or as the string from `AirDetector.setAirTempCompany`, and shows a progress HUD
 * that those replies later dismiss. The receiver is registered in `onCreate` and removed in
 * `onDestroy`.
 */
package com.calrezo.air;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.AirDetector;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.AqiSet;
import com.calrezo.baselibrary.mode.CalrezoSet;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.mode.SubDevice;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Relies on base-activity state such as `device`, `isSub`, `subDevice` and `isVirtualDevice` to
 * decide where commands go and which updates apply.
 */
public class AirTempCompany extends GwBaseActivity {

    private FamiliarRecyclerView recyclerDevice;
    private FamiliarEasyAdapter<MoreMenu> mAdapter;
    /**
     * The adapter keeps this same list instance, so `initMenuData` must clear and refill it rather
     * than replace it, or `notifyDataSetChanged` would show stale rows.
     */
    private List<MoreMenu> moreMenuList;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;

    /**
     * Must run after `initView`, because it uses the found views and `moreMenuList`.
     */
    private void initEven() {
        titleBarReturn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(getString(R.string.temp_company));
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, moreMenuList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MoreMenu moreMenu = moreMenuList.get(position);
                ImageView image_arrow_right = holder.findView(R.id.image_arrow_right);
                TextView tv_Left = holder.findView(R.id.tv_Left);
                TextView tv_Right = holder.findView(R.id.tv_Right);
                tv_Left.setText(moreMenu.getLeftText());
                tv_Right.setText(moreMenu.getRightText());
                // Every row gets the same check drawable, and only its visibility shows which row
                // is selected.
                image_arrow_right.setImageResource(R.drawable.common_check_icon_selected);
                image_arrow_right.setVisibility(moreMenu.isVRightImage() ? View.VISIBLE : View.GONE);

            }
        };
        recyclerDevice.setAdapter(mAdapter);
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, final int position) {
                new CalrezoSet.PLBean.GwBasicOID();
                // A state of 0 is treated as offline: the tap shows a failure tip and sends
                // nothing.
                if (device.getDeviceState() == 0) {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }

                String command = "";
                boolean falge;

                // Row 0 sends unit value 1 and row 1 sends 0, the same values `initMenuData` reads
                // back to decide which row to check. The list always has exactly two rows, so a
                // tap never reaches the default branch.
                switch (position) {
                    case 0:
                        command = AirDetector.setAirTempCompany("" + BaseApplication.getMyApplication().getUserInfo().getId(),
                                BaseApplication.getMyApplication().getUserInfo().getNickname(),
                                1);
                        falge = true;
                        break;
                    case 1:
                        command = AirDetector.setAirTempCompany("" + BaseApplication.getMyApplication().getUserInfo().getId(),
                                BaseApplication.getMyApplication().getUserInfo().getNickname(),
                                0);
                        falge = false;
                        break;
                    default:
                        falge = false;
                        break;
                }

                BaseApplication.getLogger().v("language:" + command);
                // For a sub-device only the TUI flag is sent (1 for row 0, 0 for row 1), wrapped
                // with the gateway SN, the device type and the index. Otherwise the prebuilt
                // command string is sent as is.
                if (isSub) {
                    AqiSet aqiSet = new AqiSet();
                    aqiSet.setTUI(falge ? 1 : 0);
                    String attr = CalrezoCom.getAqiSeting(aqiSet);
                    String setData = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1,
                            subDevice.getDeviceType(), subDevice.getIndex() + "", attr);
                    BaseApplication.getLogger().json(setData);
                    sendData(setData, null);
                } else {
                    sendData(command);
                }
                // The HUD stays up until `deviceData` or the broadcast receiver calls
                // `dismissHUMProgress`.
                showHUDProgress(getString(R.string.gateway_Send_in));
            }
        });
    }

    /**
     * Creates the empty list here so `initMenuData` has a list to fill before the adapter exists.
     */
    private void initView() {
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);

        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        moreMenuList = new ArrayList<>();
    }

    /**
     * Value 1 checks the first row and 0 checks the second. Any other value, such as the
     * `Integer.MAX_VALUE` default when the extra is missing, leaves both rows unchecked.
     */
    private void initMenuData(int isTmpec) {
        moreMenuList.clear();
        if (isTmpec == 1) {
            moreMenuList.add(new MoreMenu(getString(R.string.cCompany), "", true));
        } else {
            moreMenuList.add(new MoreMenu(getString(R.string.cCompany), "", false));
        }
        if (isTmpec == 0) {
            moreMenuList.add(new MoreMenu(getString(R.string.fCompany), "", true));
        } else {
            moreMenuList.add(new MoreMenu(getString(R.string.fCompany), "", false));
        }
        // On the first call from `onCreate`, `mAdapter` is still null because `initEven` has not
        // run yet. The catch absorbs that, and the adapter then picks up the already filled list
        // when it is created.
        try {
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void deviceData(String data) {
        BaseApplication.getLogger().e("dataString:" + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject o = new JSONObject(data);

            if (o.has("PL")) {
                JSONObject PL = o.getJSONObject("PL");
                if (PL.has("2.1.1.255.5.7")) {
                    int istmpec = PL.getInt("2.1.1.255.5.7");
                    dismissHUMProgress();
                    initMenuData(istmpec);

                }
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        initView();
        // The menu is filled before `initEven` builds the adapter, so the adapter is created over
        // the ready list.
        initMenuData(getIntent().getIntExtra("istmpec", Integer.MAX_VALUE));
        initEven();
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        initFilters();
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag guards the unregister call, since unregistering a receiver that was never
        // registered throws.
        if (isRegisterBroadcast)
            unregisterReceiver(myBroadcastReceiver);
    }

    private boolean isRegisterBroadcast = false;

    private void initFilters() {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("data-subdevice");
        // The flag is set just before registering, so `onDestroy` unregisters only after
        // `initFilters` has run.
        isRegisterBroadcast = true;
        registerReceiver(myBroadcastReceiver, intentfilter);
    }

    /**
     * Reacts only to "data-subdevice" broadcasts, and redraws only when the device MAC and zigbee
     * MAC extras both match the current sub-device.
     */
    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收修改状态广播!");
                // The HUD is dismissed for every matching-action broadcast, even one about another
                // device.
                dismissHUMProgress();
                if (subDevice == null) return;
                // For a virtual device the broadcast does nothing beyond clearing the HUD.
                if (isVirtualDevice) {

                } else {
                    // If the manager no longer knows this MAC and index, the device is treated as
                    // gone: the screen closes and a sync-error broadcast is sent.
                    if (SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(),
                            subDevice.getIndex()) == null) {
                        finish();
                        BaseApplication.sendSubdeviceSyncErrBroadcast();
                        return;
                    }
                    SubDevice sub = subDevice;

                    String device_mac = intent.getStringExtra(
                            "device-mac");
                    final String zigbee_mac = intent.getStringExtra(
                            "zigbee-mac");
                    if ((sub.getDeviceMac().equals(device_mac) && sub.getZigbeeMac().equals(
                            zigbee_mac))) {
                        dismissHUMProgress();
                        // The menu state here comes from the cached sub-device's `getKwm` value,
                        // not from the intent.
                        initMenuData(sub.getKwm());
                    } else {
                        BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                    }
                }
            }
        }
    };
}
