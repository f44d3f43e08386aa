/*
 * Shows the settings menu for an air device, or for one of its sub-devices when isSub is set, and
 * sends each tapped row to a settings screen, a confirmation dialog, a server call or a device
 * command. onCreate binds the views, builds an adapter over moreMenuList and registers a receiver.
 * onResume rebuilds the menu from cached values and then asks the device for its current settings.
 * deviceData parses the replies into fields such as language and istmpec and posts MSG_INIT_DATA;
 * the handler then rebuilds the list on the main thread. Rows are matched by comparing their left
 * text with localized string resources, so the builder and the click handler must use the same
 * strings.
 */
package com.calrezo.air;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.AirDetector;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.AqiSet;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.CheckFirmwareUpgradeActivity;
import com.calrezo.devicecommon.DeviceDiaryActivity;
import com.calrezo.devicecommon.DeviceIconSettingActivity;
import com.calrezo.devicecommon.OwnedRoomActivity;
import com.calrezo.devicecommon.ShareDeviceActivity;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AirMoreActivity extends GwBaseActivity {
    private FamiliarRecyclerView recyclerDevice;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;


    private static final int REQUEST_SET_LANGUAGE = 1000;
    /**
     * Device settings as last reported. Integer.MAX_VALUE means no report has arrived yet; for
     * istmpec, initMenuData then leaves the temperature-unit row's right text blank. The other
     * three values here are only stored from replies.
     */
    private int beepsoundonoff = Integer.MAX_VALUE;
    private int betimer = Integer.MAX_VALUE;
    private int lightcolour = Integer.MAX_VALUE;
    private int lightcoonff = Integer.MAX_VALUE;
    /**
     * An empty string leaves the language row blank; "CN" shows R.string.CN and any other
     * non-empty value shows R.string.US.
     */
    private String language = "";
    private int istmpec = Integer.MAX_VALUE;


    /**
     * Set only once the receiver is registered. onCreate can return early when device is null, so
     * onDestroy checks this flag before calling unregisterReceiver.
     */
    private boolean isRegisterBroadcast = false;

    /**
     * Listens for "change-device-name" and "data-subdevice". Both end by posting MSG_INIT_DATA, so
     * the menu is rebuilt on the handler and not inside onReceive.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            switch (action) {
                case "data-subdevice":
                    BaseApplication.getLogger().i("\u63a5\u6536\u4fee\u6539\u72b6\u6001\u5e7f\u64ad!");
                    dismissHUMProgress();
                    // Without a sub-device, or for a virtual device, the broadcast only dismisses
                    // the progress HUD and changes nothing else.
                    if (subDevice == null) return;
                    if (isVirtualDevice) {
                        return;
                    }
                    // If SubDeviceManage no longer holds this sub-device (same device MAC and
                    // index), the screen closes and a sub-device sync error broadcast is sent
                    // instead of refreshing.
                    if (SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getIndex()) == null) {
                        finish();
                        BaseApplication.sendSubdeviceSyncErrBroadcast();
                        return;
                    }
                    String deviceMac = intent.getStringExtra("device-mac");
                    String zigbeeMac = intent.getStringExtra("zigbee-mac");
                    // Only a broadcast whose device-mac and zigbee-mac extras both match the shown
                    // sub-device reaches the refresh. Updates for other sub-devices are ignored.
                    if (!subDevice.getDeviceMac().equals(deviceMac) || !subDevice.getZigbeeMac().equals(zigbeeMac)) {
                        BaseApplication.getLogger().d("\u5e7f\u64ad\u6536\u5230\u4e0d\u662f\u5f53\u524d\u8bbe\u5907\u72b6\u6001\u6539\u53d8\u65e0\u9700\u5237\u65b0\u754c\u9762");
                        return;
                    }
                    // the current sub-device changed: fall through and refresh the menu
                case "change-device-name":
                    handler.sendEmptyMessage(MSG_INIT_DATA);
                    break;
            }
        }
    };

    /**
     * Created on the main thread while the activity is built, so its messages run there. That
     * makes it safe to post from HTTP callbacks and the receiver. MSG_INIT_DATA both hides the HUD
     * and rebuilds the menu.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INIT_DATA) {
                dismissHUMProgress();
                initMenuData();
            }
        }
    };


    /**
     * The single message type this screen posts; onDestroy removes any that are still queued.
     */
    private static final int MSG_INIT_DATA = 10000;

    /**
     * Sets up the title bar, hiding the more and share icons. It binds moreMenuList to the
     * recycler and installs the click router. It needs initView to have created moreMenuList
     * first, because the adapter keeps that same list reference.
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

        titleBarTitle.setText(R.string.more);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // The adapter reads the same moreMenuList that initMenuData clears and refills. Rebuilding
        // only needs the notifyDataSetChanged call at the end of initMenuData.
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, moreMenuList) {
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                MoreMenu moreMenu = moreMenuList.get(position);
                ImageView imageRight = (ImageView) viewHolder.findView(R.id.image_arrow_right);
                TextView leftText = (TextView) viewHolder.findView(R.id.tv_Left);
                TextView rightText = (TextView) viewHolder.findView(R.id.tv_Right);
                View commonLine = viewHolder.findView(R.id.indicator);
                leftText.setText(moreMenu.getLeftText());
                rightText.setText(moreMenu.getRightText());

                // isVRightImage decides whether the row shows a chevron. Info rows such as the MAC
                // address are built with false and show plain text only.
                imageRight.setVisibility(moreMenu.isVRightImage() ? View.VISIBLE : View.GONE);
                // Hidden first on every bind because row views are recycled. Only the diary row
                // (device.isNews) and the firmware row (device.isupdevice) can turn it back on.
                commonLine.setVisibility(View.GONE);

                // device diary: show the indicator when there are new entries
                if (getString(R.string.devicecommon_device_diary).equals(moreMenu.getLeftText()) && device != null) {
                    commonLine.setVisibility(device.isNews() ? View.VISIBLE : View.GONE);
                }
                if (device != null && getString(R.string.Check_firmware_upgrade).equals(moreMenu.getLeftText())) {
                    commonLine.setVisibility(device.isupdevice() ? View.VISIBLE : View.GONE);
                }
            }
        };
        recyclerDevice.setAdapter(mAdapter);
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int i) {
                // UsefullUtill.judgeClick gates repeated taps keyed on this layout id. When it
                // returns false the tap is logged and dropped before any row is looked up.
                if (!UsefullUtill.judgeClick(R.layout.activity_airmore, 200)) {
                    BaseApplication.getLogger().e("\u70b9\u51fb\u8fc7\u5feb\uff01");
                    return;
                }
                // The position is checked against the current list size, since the list can be
                // rebuilt between layout and tap.
                if (i >= moreMenuList.size() || i < 0) return;
                MoreMenu moreMenu = moreMenuList.get(i);
                if (moreMenu == null) return;
                BaseApplication.getLogger().i("\u70b9\u51fb\uff1a" + moreMenu.getLeftText());

                // common problems
                if (getString(R.string.Common_problem).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Common_problem));
                    Bundle bundle = new Bundle();
                    // The FAQ and product manual rows open the same activity by class name; they
                    // differ only in the WEBVIEW_URL value. The manual also passes the device type
                    // and icon number when device is set.
                    bundle.putString("WEBVIEW_URL", "FAQ");
                    startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);
                }
                // product manual
                else if (getString(R.string.Product_manual).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Product_manual));
                    Bundle bundle = new Bundle();
                    bundle.putString("WEBVIEW_URL", "ProductManuals");
                    if (device != null) {
                        bundle.putInt("type", device.getDeviceType());
                        bundle.putInt("icon_number", device.getIconNumber());
                    }
                    startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);
                }
                // device diary
                else if (getString(R.string.devicecommon_device_diary).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.devicecommon_device_diary));
                    if (device == null) return;
                    // The news flag is cleared and saved through DeviceManage.addDevice before the
                    // diary opens. The next rebuild, in onResume, then hides the diary indicator.
                    if (device.isNews()) {
                        device.setNews(false);
                        DeviceManage.getInstance().addDevice(device);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("device-mac", device.getDeviceMac());
                    intent.putExtra("isdevice", true);
                    // Sub-device screens identify their target by the gateway's device-mac plus
                    // is-sub and zigbee-mac. The same three extras are repeated in the other
                    // branches.
                    if (isSub) {
                        intent.putExtra("is-sub", true);
                        intent.putExtra("zigbee-mac", subDevice.getZigbeeMac());
                    }
                    intent.setClass(AirMoreActivity.this, DeviceDiaryActivity.class);
                    startActivity(intent);
                }
                // temperature/humidity alarm settings
                else if (getString(R.string.temphumalarmset).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.temphumalarmset));
                    // A device state of 0 is treated as offline. The tap then shows a short tip
                    // and opens nothing, and most device-setting rows follow this rule.
                    if (device.getDeviceState() == 0) {
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("device-mac", device.getDeviceMac());
                    intent.putExtra("isdevice", true);
                    intent.putExtra("istmpec", istmpec);
                    if (isSub) {
                        intent.putExtra("is-sub", true);
                        intent.putExtra("zigbee-mac", subDevice.getZigbeeMac());
                        // On the sub-device path the intent built above is not used. This
                        // activity's own extras are forwarded by class name to the temp/hum alarm
                        // screen, and the method returns.
                        startActivityForName("com.calrezo.temphum.TempHumAlarmSettingActivity", getIntent().getExtras());
                        return;
                    }
                    intent.setClass(AirMoreActivity.this, AirTHPAlarmActivity.class);
                    startActivity(intent);
                }
                // device language
                else if (getString(R.string.gateway_Device_language).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.gateway_Device_language));
                    if (device.getDeviceState() == 0) {
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                        return;
                    }
                    Intent intent = new Intent();
                    // The current language value (empty if none reported yet) is passed so the
                    // language screen can start from it.
                    intent.putExtra("language", language);
                    intent.putExtra("device-mac", device.getDeviceMac());
                    intent.putExtra("isdevice", true);
                    if (isSub) {
                        intent.putExtra("is-sub", true);
                        intent.putExtra("zigbee-mac", subDevice.getZigbeeMac());
                    }
                    intent.setClass(AirMoreActivity.this, AirLanguageActivity.class);
                    startActivity(intent);
                }
                // temperature unit
                else if (getString(R.string.temp_unit).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.temp_unit));
                    if (device.getDeviceState() == 0) {
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                        return;
                    }
                    Intent intent = new Intent();
                    // istmpec is passed as cached; it is Integer.MAX_VALUE when the device has not
                    // reported a unit.
                    intent.putExtra("istmpec", istmpec);
                    intent.putExtra("device-mac", device.getDeviceMac());
                    intent.putExtra("isdevice", true);
                    if (isSub) {
                        intent.putExtra("is-sub", true);
                        intent.putExtra("zigbee-mac", subDevice.getZigbeeMac());

                    }
                    intent.setClass(AirMoreActivity.this, AirTempCompany.class);
                    startActivity(intent);
                } else if (getString(R.string.setting_show_detail_message).equals(moreMenu.getLeftText())) {

                    MLAlertDialog.Builder builder = new MLAlertDialog.Builder(AirMoreActivity.this);
                    // Wf4 == 1 is the state the menu shows as R.string.open. The dialog text and
                    // the command below both flip it: with Wf4 = 1 the command carries DE = 0, and
                    // with Wf4 = 0 it carries DE = 1.
                    builder.setMessage(subDevice.getWf4() == 1 ? getString(R.string.air_air_close_determined_model) : getString(R.string.air_open_determined_model));
                    builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // a sub-device needs its gateway online
                            if (isSub) {
                                // For a sub-device, device is its gateway, and the command can
                                // only go through while the gateway is online.
                                if (device == null || device.getDeviceState() == 0) {
                                    XlinkUtils.shortTips(AirMoreActivity.this, getString(R.string.gateway_offline_delete_subdevice_fail), 3, null);
                                    return;
                                }
                            }
                            showHUDProgress(getString(R.string.gateway_Send_in));
                            AqiSet aqiSet = new AqiSet();
                            aqiSet.setDE(subDevice.getWf4() == 1 ? 0 : 1);
                            // The set-data command is built from the gateway serial, the constant
                            // 1, the sub-device type, its index as a string and the AQI settings
                            // JSON.
                            String jsonCmd = CalrezoCom.setSubData(SmartPlug.mgetSN()
                                    , 1,
                                    subDevice.getDeviceType(),
                                    subDevice.getIndex() + ""
                                    , CalrezoCom.getAqiSeting(aqiSet));
                            BaseApplication.getLogger().json(jsonCmd);
                            // No reply handler is given. The HUD is dismissed when the
                            // "data-subdevice" broadcast arrives, and that broadcast also triggers
                            // the menu rebuild.
                            sendData(jsonCmd, null);
                        }
                    });
                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create();
                    builder.show();
                }

                // owned room
                else if (getString(R.string.Owned_room).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Owned_room));
                    // The room picker is blocked while the device is offline. Otherwise it
                    // receives the gateway MAC, plus the sub-device extras when isSub.
                    if (device.getDeviceState() == 0) {
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                        return;
                    }
                    {
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("isdevice", true);
                        bundle1.putString("device-mac", device.getDeviceMac());
                        if (isSub) {
                            bundle1.putBoolean("is-sub", true);
                            bundle1.putString("zigbee-mac", subDevice.getZigbeeMac());
                        }
                        openActivity(OwnedRoomActivity.class, bundle1);
                    }

                }
                // device name: show an input dialog prefilled with the current name
                else if (getString(R.string.Modify_name).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Modify_name));
                    if (device.getDeviceState() == 0) {
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                        return;
                    }
                    // The rename dialog is titled with the row text and prefilled with the row's
                    // right text, which is the current device or sub-device name.
                    showChangeNameDialog(moreMenu.getLeftText(), "", moreMenu.getRightText(), new MDDialog.OnMultiClickListener() {
                        @Override
                        public void onClick(View contenttxv, View v) {
                            ClearEditText modifyUserNameet = (ClearEditText) v.findViewById(R.id.edit0);
                            String devicename = modifyUserNameet.getText().toString().trim();
                            // The input is trimmed first, so a name of only spaces is rejected
                            // with a tip and nothing is sent.
                            if (SmartHomeUtils.isEmptyString(devicename)) {
                                XlinkUtils.shortTips(AirMoreActivity.this, getString(R.string.name_isempty), 3, null);
                                return;
                            }
                            showHUDProgress(getString(R.string.gateway_Send_in));
                            if (isSub && subDevice != null) {

                                // A sub-device is renamed by a command to the gateway. The reply
                                // is handled in deviceData under the 2.1.1.0.254.<index> key,
                                // which stores the new name and rebuilds the menu.
                                String jsonCmd = CalrezoCom.setSubName(SmartPlug.mgetSN(), 1, subDevice.getIndex(), devicename);
                                BaseApplication.getLogger().json(jsonCmd);
                                sendData(jsonCmd);
                            } else {
                                // rename on the server
                                HttpManage.getInstance().setDevicename(BaseApplication.getMyApplication(), device.getProductId(), device.getDeviceId()
                                        , devicename, new HttpManage.ResultCallback<String>() {
                                            @Override
                                            public void onError(Header[] headers, HttpManage.Error error) {
                                                dismissHUMProgress();
                                                XlinkUtils.shortErrTips(error.getCode());
                                            }

                                            @Override
                                            public void onSuccess(int i, String s) {
                                                dismissHUMProgress();
                                                device.setDeviceName(devicename);
                                                DeviceManage.getInstance().addDevice(device);
                                                handler.sendEmptyMessage(MSG_INIT_DATA);

                                            }
                                        });
                            }
                        }
                    });
                }
                // device sharing
                else if (getString(R.string.Device_sharing).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Device_sharing));
                    // Sharing is only offered for a device, never for a sub-device, so no
                    // sub-device extras are added.
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isdevice", true);
                    bundle2.putString("device-mac", device.getDeviceMac());
                    openActivity(ShareDeviceActivity.class, bundle2);
                }
                // check firmware upgrade
                else if (getString(R.string.Check_firmware_upgrade).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Check_firmware_upgrade));
                    if (device == null || device.getDeviceState() == 0) {
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                        return;
                    }
                    // clear the upgrade indicator
                    if (device.isupdevice()) {
                        device.setIsupdevice(false);
                        DeviceManage.getInstance().addDevice(device);
                    }

                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isdevice", true);
                    bundle2.putString("device-up-type", "wifi");
                    bundle2.putString("device-mac", device.getDeviceMac());
                    if (isSub) {
                        bundle2.putBoolean("is-sub", true);
                        bundle2.putString("zigbee-mac", subDevice.getZigbeeMac());
                    }
                    openActivity(CheckFirmwareUpgradeActivity.class, bundle2);
                }
                // delete device
                else if (getString(R.string.Delete_device).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Delete_device));
                    MLAlertDialog.Builder builder = new MLAlertDialog.Builder(AirMoreActivity.this);
                    // The dialog title names whichever item would be deleted: the sub-device when
                    // isSub, otherwise the device.
                    builder.setTitle(isSub ? subDevice.getDeviceName() : device.getDeviceName());
                    builder.setMessage(getString(R.string.gateway_Make_sure_the_device_is_deleted));
                    builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // a sub-device needs its gateway online
                            if (isSub) {
                                if (device == null || device.getDeviceState() == 0) {
                                    XlinkUtils.shortTips(AirMoreActivity.this, getString(R.string.gateway_offline_delete_subdevice_fail), 3, null);
                                    return;
                                }
                            }

                            showHUDProgress(getString(R.string.gateway_Deleting));
                            if (isSub && subDevice != null && device != null) {
                                // The delete command goes through the gateway. The reply is
                                // handled in deviceData under the 2.1.1.0.255.<index> key, which
                                // removes the sub-device locally and closes the air screens.
                                String jsonCmd = CalrezoCom.deleteSubDevice(SmartPlug.mgetSN(), 1, subDevice.getIndex());
                                BaseApplication.getLogger().json(jsonCmd);
                                sendData(jsonCmd);
                            } else {
                                // A device is deleted by unsubscribing from it on the server. On
                                // success it is removed from DeviceManage, this screen finishes
                                // and Air2Activity.finishAirActivity closes the device screen
                                // behind it.
                                HttpManage.getInstance().unsubscribe(AirMoreActivity.this, device.getDeviceId(), new HttpManage.ResultCallback<String>() {
                                    @Override
                                    public void onError(Header[] headers, HttpManage.Error error) {
                                        dismissHUMProgress();
                                        XlinkUtils.shortErrTips(error.getCode());
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, String res) {
                                        DeviceManage.getInstance().removeDevice(device.getDeviceMac());
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.gateway_Delete_successfully), 1, null);
                                        dismissHUMProgress();
                                        finish();
                                        Air2Activity.finishAirActivity();
                                    }
                                });
                            }
                        }
                    });
                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    builder.create();
                    builder.show();
                } else if (getString(R.string.txt_feed_back).endsWith(moreMenu.getLeftText())) {

                    // The feedback screen is opened by class name and given this activity's extras
                    // unchanged.
                    startActivityForName("com.calrezo.smarthome.activity.FeedBackActivity", getIntent().getExtras());

                } else if (BaseApplication.getMyApplication().obtainString(R.string.txt_device_icons).equals(moreMenu.getLeftText())) {

                    // The icon settings screen also receives the extras this activity was started
                    // with.
                    openActivity(DeviceIconSettingActivity.class, getIntent().getExtras());

                }

            }
        });
    }

    private FamiliarEasyAdapter<MoreMenu> mAdapter;
    private List<MoreMenu> moreMenuList;

    /**
     * Rebuilds the whole menu from the cached fields, so it can run any number of times; onResume,
     * the handler and the sub-device name reply all call it. Row order and the set of rows depend
     * on isSub.
     */
    private void initMenuData() {
        String room_name = "";
        // use the gateway device's room unless this is a sub-device with its own room
        if (!isSub || subDevice == null || SmartHomeUtils.isEmptyString(subDevice.getRoomID())) {
            if (device == null || SmartHomeUtils.isEmptyString(device.getRoomID())) {
                room_name = getString(R.string.Default_room);
            } else {
                Room room = RoomManage.getInstance().getHome(device.getRoomID());
                if (room == null) room_name = getString(R.string.Default_room);
                else room_name = room.getRoom_name();
            }
        } else {
            Room room = RoomManage.getInstance().getHome(subDevice.getRoomID());
            if (room == null) room_name = getString(R.string.Default_room);
            else room_name = room.getRoom_name();
        }

        // In sub-device mode, language and unit come from the sub-device on every rebuild. This
        // replaces anything deviceData stored from a direct device report.
        if (isSub) {
            language = subDevice.getLG();
            istmpec = subDevice.getKwm();
        }

        moreMenuList.clear();
        // The common-problem row is added only when the application package is one of these two
        // names.
        if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName()) || "com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName()))
            moreMenuList.add(new MoreMenu(getString(R.string.Common_problem), "", true));

        moreMenuList.add(new MoreMenu(getString(R.string.Product_manual), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_device_diary), "", true));

        moreMenuList.add(new MoreMenu(getString(R.string.temphumalarmset), "", true));
        // Example: language "CN" shows R.string.CN, "EN" shows R.string.US and "" shows nothing.
        moreMenuList.add(new MoreMenu(getString(R.string.gateway_Device_language), TextUtils.isEmpty(language) ? "" : getString(language.equals("CN") ? R.string.CN : R.string.US), true));
        // Example: istmpec 0 shows fCompany, 1 shows cCompany and Integer.MAX_VALUE shows an empty
        // string.
        moreMenuList.add(new MoreMenu(getString(R.string.temp_unit), istmpec == Integer.MAX_VALUE ? "" : getString(istmpec == 0 ? R.string.fCompany : R.string.cCompany), true));
        // The detail-display row appears only for a sub-device whose Wf4 has been reported. Its
        // right text shows open when Wf4 is 1 and close for any other value.
        if (isSub && subDevice.getWf4() != Integer.MAX_VALUE) {
            BaseApplication.getLogger().d("\u8fd9\u4e2a\u6709\u6570\u636e:" + subDevice.getWf4());
            moreMenuList.add(subDevice.getWf4() == 1 ? new MoreMenu(getString(R.string.setting_show_detail_message), getString(R.string.open), true) : new MoreMenu(getString(R.string.setting_show_detail_message), getString(R.string.close), true));
        }
        moreMenuList.add(new MoreMenu(getString(R.string.txt_device_icons), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.Owned_room), room_name, true));
        if (isSub) {
            moreMenuList.add(new MoreMenu(getString(R.string.Modify_name), subDevice.getDeviceName(), true));
            moreMenuList.add(new MoreMenu(getString(R.string.txt_feed_back), "", true));
            moreMenuList.add(new MoreMenu(getString(R.string.Delete_device), "", true));
            // The rows built with false are read-only info rows: MAC, battery, version and device
            // id. They do not match any branch in the click handler.
            moreMenuList.add(new MoreMenu(getString(R.string.device_mac_address), subDevice.getZigbeeMac(), false));
            // An unreported battery level, Integer.MAX_VALUE, is shown as "0%".
            moreMenuList.add(new MoreMenu(getString(R.string.residual_electricity), (subDevice.getBatteryPercent() == Integer.MAX_VALUE ? 0 : subDevice.getBatteryPercent()) + "%", false));
            if (isSub && subDevice != null && !SmartHomeUtils.isEmptyString(subDevice.getZigbeeSoftwareVersion())) {
                moreMenuList.add(new MoreMenu(getString(R.string.strUpgradeDialogVersionLabel), "" + subDevice.getZigbeeSoftwareVersion(), false));
            }
        } else {
            moreMenuList.add(new MoreMenu(getString(R.string.Modify_name), device.getDeviceName(), true));
            moreMenuList.add(new MoreMenu(getString(R.string.Device_sharing), "", true));
            moreMenuList.add(new MoreMenu(getString(R.string.Check_firmware_upgrade), "", true));
            moreMenuList.add(new MoreMenu(getString(R.string.txt_feed_back), "", true));
            moreMenuList.add(new MoreMenu(getString(R.string.Delete_device), "", true));
            moreMenuList.add(new MoreMenu(getString(R.string.device_mac_address), device.getDeviceMac(), false));
            moreMenuList.add(new MoreMenu(getString(R.string.deviceid), "" + device.getDeviceId(), false));

        }


        // The list is changed in place, so one notifyDataSetChanged is enough to redraw every row.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Binds the title-bar and recycler views from activity_airmore and creates the empty menu list
     * that the adapter will share.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When device is null the screen closes at once and a device sync error broadcast is sent.
        // No layout is set and no receiver is registered, which leaves isRegisterBroadcast false.
        if (device == null) {
            finish();
            BaseApplication.sendDeviceSyncErrBroadcast();
            return;
        }
        setContentView(R.layout.activity_airmore);
        // Must run before initEven, which reads the views and the list created here.
        initView();
        initEven();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("change-device-name");
        intentFilter.addAction("data-subdevice");
        // The flag is set just before registerReceiver so that onDestroy unregisters exactly when
        // registration happened.
        isRegisterBroadcast = true;
        registerReceiver(mBroadcastReceiver, intentFilter);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering is skipped when onCreate returned early. Queued MSG_INIT_DATA messages are
        // dropped so that no rebuild runs after the activity is gone.
        super.onDestroy();
        if (isRegisterBroadcast)
            unregisterReceiver(mBroadcastReceiver);
        handler.removeMessages(MSG_INIT_DATA);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu is first drawn from cached values so it shows at once. A fresh query follows,
        // and its reply rebuilds the menu again through deviceData.
        initMenuData();
        if (!isSub) {
            // A device is asked for its settings using the user's id and nickname. The reply comes
            // back to deviceData under 2.1.1.255.5.1, and the HUD shown below stays up until
            // MSG_INIT_DATA dismisses it.
            String jsonCmd = AirDetector.getAirSetting("" + BaseApplication.getMyApplication().getUserInfo().getId(),
                    BaseApplication.getMyApplication().getUserInfo().getNickname());
            BaseApplication.getLogger().v("jsonCmd" + jsonCmd);
            sendData(jsonCmd);
            showHUDProgress();
        } else {
            List<String> mOids = new ArrayList<>();
            // The OID is built by replacing y1 and y2 with values derived from the sub-device
            // type, and index with its index. With index 3 the last two parts become 3.32.
            String real = "2.1.1.0.y1.y2.index.32"
                    .replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType()))
                    .replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType()))
                    .replace("index", "" + subDevice.getIndex());
            mOids.add(real);
            // The OID query is wrapped for the gateway serial with the constant 1 and sent; unlike
            // the device path, no HUD is shown here.
            String temp = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, mOids);
            BaseApplication.getLogger().json(temp);
            sendData(temp);
        }

    }


    @Override

    public void onClickListener(View v) {

    }

    /**
     * Handles data reported by the device.
     *
     * @param dataString the received data
     */
    @Override
    public void deviceData(String dataString) {


        // The same reply string is parsed up to three times, once for each reply shape. Empty or
        // null input is ignored.
        BaseApplication.getLogger().e("dataString:" + dataString);
        if (TextUtils.isEmpty(dataString)) return;
        // Sub-device rename reply: this succeeds only when PL holds an object under
        // 2.1.1.0.254.<index> with a name. Any missing key throws, the exception is swallowed and
        // parsing moves on to the next shape.
        try {
            // sub-device name reply
            JSONObject jsonObject0 = new JSONObject(dataString).getJSONObject("PL");
            JSONObject jsonObjectDataBase = jsonObject0.getJSONObject("2.1.1.0.254.index".replace("index", subDevice.getIndex() + ""));
            String name = jsonObjectDataBase.getString("name");
            subDevice.setDeviceName(name);
            SubDeviceManage.getInstance().addDevice(subDevice);
            initMenuData();
            dismissHUMProgress();
            return;
        } catch (Exception e) {

        }
        // Sub-device removal reply: the presence of 2.1.1.0.255.<index> in PL is enough. The
        // sub-device is removed from SubDeviceManage and both air screens close; if the key is
        // absent, getJSONObject throws and the error is only logged.
        try {
            // sub-device removal reply
            JSONObject jsonObject0 = new JSONObject(dataString).getJSONObject("PL");
            jsonObject0.getJSONObject("2.1.1.0.255.index".replace("index", subDevice.getIndex() + ""));
            SubDeviceManage.getInstance().removeDevice(subDevice);
            dismissHUMProgress();
            finish();
            Air2Activity.finishAirActivity();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);

        }


        // Device settings replies. Each field is overwritten only when its key is present, so a
        // partial report keeps the earlier values.
        JSONObject mainjson;
        try {
            mainjson = new JSONObject(dataString);
            if (mainjson.has("PL")) {
                JSONObject payloadJson = mainjson.getJSONObject("PL");
                if (payloadJson.has("2.1.1.255.5.1")) {
                    // The full settings report. It can carry the beep, timer, light, language and
                    // unit values together, and is followed by one rebuild posted to the handler.
                    JSONObject informationJSONObject = payloadJson.getJSONObject("2.1.1.255.5.1");
                    if (informationJSONObject.has("beepsoundonoff")) {
                        beepsoundonoff = informationJSONObject.getInt("beepsoundonoff");
                    }
                    if (informationJSONObject.has("betimer")) {
                        betimer = informationJSONObject.getInt("betimer");
                    }
                    if (informationJSONObject.has("lightcolour")) {
                        lightcolour = informationJSONObject.getInt("lightcolour");
                    }
                    if (informationJSONObject.has("lightcoonff")) {
                        lightcoonff = informationJSONObject.getInt("lightcoonff");
                    }
                    if (informationJSONObject.has("language")) {
                        language = informationJSONObject.getString("language");
                    }
                    if (informationJSONObject.has("istmpec")) {
                        istmpec = informationJSONObject.getInt("istmpec");
                    }
                    handler.sendEmptyMessage(MSG_INIT_DATA);

                }
                // device reports its current language
                if (payloadJson.has("2.1.1.255.5.3")) {
                    // A single language report, stored as the raw string and then mapped by
                    // initMenuData to CN or US text.
                    language = payloadJson.getString("2.1.1.255.5.3");
                    handler.sendEmptyMessage(MSG_INIT_DATA);

                }
                // device reports its current temperature unit
                if (payloadJson.has("2.1.1.255.5.7")) {
                    // A single temperature-unit report. As in initMenuData, 0 displays as fCompany
                    // and any other value as cCompany.
                    istmpec = payloadJson.getInt("2.1.1.255.5.7");
                    handler.sendEmptyMessage(MSG_INIT_DATA);

                }
            }

        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);

        }
    }
}
