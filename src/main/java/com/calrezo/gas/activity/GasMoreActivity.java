/*
 * Shows the "more" settings screen for one gas device: a list of rows built from the device
 * record, a room lookup and the device's reported language, where tapping a row opens the matching
 * screen, dialog or server call. Device commands are queued by putJsonCmd and sent in order by one
 * background SendCmdRunnable. The main-thread handler re-queues a query or rename every 5000 ms
 * until deviceData sees the matching reply key. onResume starts the basic-data query, onPause and
 * onDestroy cancel pending handler messages, and onDestroy also releases the worker and stops the
 * executor. The menu list object is shared with the adapter, so it is refilled in place and never
 * replaced.
 */
package com.calrezo.gas.activity;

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
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.CheckFirmwareUpgradeActivity;
import com.calrezo.devicecommon.DeviceDiaryActivity;
import com.calrezo.devicecommon.DeviceIconSettingActivity;
import com.calrezo.devicecommon.OwnedRoomActivity;
import com.calrezo.devicecommon.ShareDeviceActivity;
import com.calrezo.gas.R;
import com.calrezo.gas.json.GasJson;
import com.calrezo.gas.modle.GasBasicDataModle;
import com.calrezo.gas.modle.GasDataModle;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.jaeger.library.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class GasMoreActivity extends GwBaseActivity {
    /**
     * Handler message codes derived from one base so each what value is distinct, e.g.
     * MSG_RESEND_CMD_GET_DEVICE_BASIC is 10000 + 1 = 10001 and MSG_WIFI_GAS_PERHEATING is 10000 +
     * 6 = 10006.
     */
    private static final int MSG_INIT_DATA = 10000;
    private static final int MSG_RESEND_CMD_SET_DEVICE_NAME = MSG_INIT_DATA + 2;
    private static final int MSG_RESEND_CMD_GET_DEVICE_BASIC = MSG_INIT_DATA + 1;
    private static final int MSG_WIFI_GAS_PERHEATING = MSG_INIT_DATA + 6;

    private FamiliarRecyclerView recyclerDevice;
    private ImageView btnback, btnok;
    private FamiliarEasyAdapter<MoreMenu> mAdapter;
    /**
     * Backing list for mAdapter; the adapter holds this same object, so initMenuData clears and
     * refills it instead of assigning a new list.
     */
    private List<MoreMenu> moreMenuList;
    private TextView title;
    private int t_ckup=50;
    private int ist_ckvalid_up=0;
    /**
     * Language code from the launching intent, later overwritten by the device's basic data; "US"
     * and "CN" are the codes the menu and language screen tell apart, and empty means not yet
     * known.
     */
    private String language = "";
    /**
     * Last GAS value parsed from a "2.1.1.255.4.5" payload in deviceData.
     */
    private int gas;

    /**
     * Runs the single SendCmdRunnable started in onCreate, so commands are sent by one thread;
     * shutdownNow in onDestroy interrupts it.
     */
    private ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * FIFO of JSON command strings shared between the main thread, which fills it through
     * putJsonCmd, and the worker thread, which drains it, so commands reach the device in the
     * order queued.
     */
    private BlockingQueue<String> jsonCmdQueue = new LinkedBlockingQueue<>();
    private SendCmdRunnable sendCmdRunnable;

    /**
     * Set only once the receiver is registered, so onDestroy skips unregistering when onCreate
     * ended early for a missing device.
     */
    private boolean isRegisterBroadcast = false;

    /**
     * Rebuilds the menu when a device rename is broadcast, by posting MSG_INIT_DATA so the list is
     * changed on the main thread.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("change-device-name")) {
                handler.sendEmptyMessage(MSG_INIT_DATA);
            }
        }
    };

    /**
     * Created as a field on the main thread, so it runs on the main looper. The two resend cases
     * reschedule themselves every 5000 ms and keep re-queuing their command until deviceData
     * removes the pending message on a matching reply, or onPause or onDestroy clear all messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String sendData;
            switch (msg.what) {
                case MSG_INIT_DATA:
                    dismissHUMProgress();
                    initMenuData();
                    break;
                case MSG_RESEND_CMD_GET_DEVICE_BASIC:
                    sendData = GasJson.GetDeviceGasDate();
                    putJsonCmd(sendData);
                    // Rescheduling keeps the poll going; the chain stops only when deviceData sees
                    // "2.1.1.255.4.1" or the handler is cleared.
                    handler.sendEmptyMessageDelayed(MSG_RESEND_CMD_GET_DEVICE_BASIC, 5000);
                    break;
                case MSG_RESEND_CMD_SET_DEVICE_NAME:
                    // Reads the device name at send time, so a later rename changes what is
                    // resent.
                    sendData = GasJson.SetGasName(device.getDeviceName());
                    putJsonCmd(sendData);
                    handler.sendEmptyMessageDelayed(MSG_RESEND_CMD_SET_DEVICE_NAME, 5000);
                    break;
                case MSG_WIFI_GAS_PERHEATING:
                    dismissHUMProgress();
                    // Shown when the device answers with RC 10000, as decided in deviceData.
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                            getResources().getString(R.string.wifi_gas_perheating), 2, null);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcmore);
        // Without a device record nothing below can run, so the screen closes and a sync error is
        // broadcast. onDestroy still runs afterwards, which is why it checks the receiver flag and
        // whether sendCmdRunnable is null.
        if(device==null){
            finish();
            BaseApplication.sendDeviceSyncErrBroadcast();
            return;
        }
        // initView must come first: it creates moreMenuList and finds recyclerDevice, and initEven
        // uses both when building the adapter.
        initView();
        initEven();

        IntentFilter mIntentFilter = new IntentFilter();
        // 注册设备改名的广播
        mIntentFilter.addAction("change-device-name");
        isRegisterBroadcast = true;
        registerReceiver(mBroadcastReceiver, mIntentFilter);


        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);

        // The worker stays blocked on the empty queue until onResume queues the first basic-data
        // query.
        sendCmdRunnable = new SendCmdRunnable(this);
        mExecutor.execute(sendCmdRunnable);
    }

    @Override
    protected void onDestroy() {
        // Stops both resend loops before teardown so no delayed message runs after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (isRegisterBroadcast) {
            unregisterReceiver(mBroadcastReceiver);
        }
        if(sendCmdRunnable != null){
            // Clearing the reference before shutdownNow lets the worker's loop condition fail once
            // its blocking take() is interrupted.
            sendCmdRunnable.release();
        }
        mExecutor.shutdownNow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing every message cancels both resend loops while the screen is hidden; onResume
        // restarts only the basic-data query, so a rename still waiting for confirmation is not
        // resent after a pause.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding first picks up the latest name, room and red-dot flags, e.g. after returning
        // from the room or diary screen.
        initMenuData();
        // Sends the basic-data query once now and arms the 5000 ms resend, which repeats until the
        // reply key "2.1.1.255.4.1" arrives.
        putJsonCmd(GasJson.GetDeviceGasDate());
        handler.sendEmptyMessageDelayed(MSG_RESEND_CMD_GET_DEVICE_BASIC, 5000);
    }


    @Override
    public void deviceData(String json) {
        // Parses a device reply. RC 10000 shows the preheating tip, and any RC other than 1 is
        // only logged. With RC 1, each known key in PL is handled on its own, so one reply may
        // carry several.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        BaseApplication.getLogger().e(json);
        try {

            JSONObject jo = new JSONObject(json);
            // getInt throws JSONException when RC is absent; that is caught and logged below.
            int rc = jo.getInt("RC");
            if (rc == 10000) {
                handler.sendEmptyMessage(MSG_WIFI_GAS_PERHEATING);
                return;
            } else if (rc != 1) {
                BaseApplication.getLogger().e("RC:" + rc);
                return;
            }

            if (!jo.has("PL")) {
                return;
            }

            JSONObject joPL = jo.getJSONObject("PL");

            // Any reply carrying this key counts as confirmation of the rename and stops its
            // resend loop.
            if(joPL.has("2.1.1.254")){
                handler.removeMessages(MSG_RESEND_CMD_SET_DEVICE_NAME);
            }
            // Basic data arrived: stop polling, take its language, and refresh the language row
            // through the handler. If the model does not parse, the previous language is kept but
            // the menu is still refreshed.
            if (joPL.has("2.1.1.255.4.1")) {
                handler.removeMessages(MSG_RESEND_CMD_GET_DEVICE_BASIC);
                GasBasicDataModle basicDataModle = UsefullUtill.getModelFromJSONStr(joPL.getString("2.1.1.255.4.1"), GasBasicDataModle.class);
                if (basicDataModle != null) {
                    language = basicDataModle.getLanguage();
                }
                handler.sendEmptyMessage(MSG_INIT_DATA);
            }
            // Only stores GAS; the menu is not rebuilt for this key.
            if (joPL.has("2.1.1.255.4.5")) {
                GasDataModle gasDataModle = UsefullUtill.getModelFromJSONStr(joPL.getString("2.1.1.255.4.5"), GasDataModle.class);
                if (gasDataModle != null) {
                   gas=gasDataModle.getGAS();
                }
            }

        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);

        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * Wires the back button, hides the title bar's right button, and binds the adapter and row
     * clicks. The click listener identifies a row by comparing its left text with string
     * resources, so initMenuData and this dispatch must use the same resources for each label.
     */
    private void initEven() {
        btnback.setOnClickListener(this);
        btnok.setVisibility(View.GONE);
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, moreMenuList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MoreMenu item = moreMenuList.get(position);
                ImageView ivRight = holder.findView(R.id.image_arrow_right);
                TextView tvLeft = holder.findView(R.id.tv_Left);
                TextView tvRight = holder.findView(R.id.tv_Right);
                View indicator = holder.findView(R.id.indicator);
                tvLeft.setText(item.getLeftText());
                tvRight.setText(item.getRightText());
                // Reset on every bind because rows are recycled; only the diary and firmware rows
                // can turn it back on.
                indicator.setVisibility(View.GONE);
                ivRight.setVisibility(item.isVRightImage() ? View.VISIBLE : View.GONE);

                //判断固件设备日志是否有日志更新，更新时，显示红点
                if (getString(R.string.devicecommon_device_diary).equals(item.getLeftText())) {
                    if (device != null) {
                        // The red dot follows device.isNews(), which a tap on the diary row
                        // clears.
                        indicator.setVisibility(device.isNews() ? View.VISIBLE : View.GONE);
                    }
                }
                //判断固件版本是否可以升级，可以升级时，显示红点
                if (getString(R.string.Check_firmware_upgrade).equals(item.getLeftText())) {
                    if (device != null) {
                        // The red dot follows device.isupdevice(), which a tap on the firmware row
                        // clears.
                        indicator.setVisibility(device.isupdevice() ? View.VISIBLE : View.GONE);
                    }
                }
            }
        };
        recyclerDevice.setAdapter(mAdapter);

        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                // Branches that open a screen or dialog themselves return early. Only the
                // Common_problem and Product_manual branches fall through to the shared
                // CommonProblemActivity launch at the end, each with its WEBVIEW_URL value in
                // bundle.
                MoreMenu menu = moreMenuList.get(position);
                BaseApplication.getLogger().i("点击：" + menu.getLeftText());
                Bundle bundle;
                if (getString(R.string.Common_problem).equals(menu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Common_problem));
                    bundle = new Bundle();
                    bundle.putString("WEBVIEW_URL", "FAQ");
                } else if (getString(R.string.Product_manual).equals(menu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Product_manual));
                    bundle = new Bundle();
                    bundle.putString("WEBVIEW_URL", "ProductManuals");
                    if (device != null) {
                        // Type and icon number go into the manual request only when the device is
                        // known.
                        bundle.putInt("type", device.getDeviceType());
                        bundle.putInt("icon_number", device.getIconNumber());
                    }
                } else if (getString(R.string.Gas_Instructions).equals(menu.getLeftText())) {
                    // 使用说明
                     Intent intent = new Intent();
                    if (device != null) {
                        intent.putExtra("device-mac", device.getDeviceMac());
                    }
                    intent.setClass(GasMoreActivity.this, GasInstructionsActity.class);
                    startActivity(intent);
                    return;
                } else if (getString(R.string.devicecommon_device_diary).equals(menu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.devicecommon_device_diary));
                    if (device == null) {
                        return;
                    }

                    //隐藏红点
                    if (device.isNews()) {
                        // Clearing the flag and saving the record through addDevice keeps the dot
                        // off when the list is rebound on return.
                        device.setNews(false);
                        DeviceManage.getInstance().addDevice(device);
                    }

                    Intent intent = new Intent();
                    intent.putExtra("device-mac", device.getDeviceMac());
                    intent.putExtra("isdevice", true);
                    intent.setClass(GasMoreActivity.this, DeviceDiaryActivity.class);
                    startActivity(intent);
                    return;
                } else if (getString(R.string.temphumalarmset).equals(menu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.temphumalarmset));
                    if (device == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("device-mac", device.getDeviceMac());
                    intent.putExtra("isdevice", true);
                    intent.setClass(GasMoreActivity.this, GasTempAlarmActivity.class);
                    startActivity(intent);
                    return;
                } else if (getString(R.string.Manipulator_linkage).equals(menu.getLeftText())) {
                    Intent intent = new Intent();
                    if (device == null) {
                        return;
                    }
                    intent.putExtra("isdevice", true);
                    intent.putExtra("device-mac", device.getDeviceMac());
                    intent.setClass(GasMoreActivity.this, GasManipulatorActivity.class);
                    startActivity(intent);
                    return;
                } else if (getString(R.string.gateway_Device_language).equals(menu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.gateway_Device_language));
                    if (device == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    // Maps the code to a choice index: "US" gives 0 and "CN" gives 1. Any other or
                    // empty code sends no "Choice" extra, only the raw "language" string.
                    int langSelect = 0;
                    intent.putExtra("language", language);
                    if (!TextUtils.isEmpty(language)) {
                        if (language.equals("US")) {
                            langSelect = 0;
                            intent.putExtra("Choice", langSelect);
                        } else if (language.equals("CN")) {
                            langSelect = 1;
                            intent.putExtra("Choice", langSelect);
                        }
                    }
                    intent.putExtra("device-mac", device.getDeviceMac());
                    intent.putExtra("isdevice", true);
                    intent.setClass(GasMoreActivity.this, GasLanguageActiviy.class);
                    startActivity(intent);
                    return;
                } else if (getString(R.string.Owned_room).equals(menu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Owned_room));
                    if (device == null) {
                        return;
                    }
                    bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", device.getDeviceMac());
                    openActivity(OwnedRoomActivity.class, bundle);
                    return;
                } else if (getString(R.string.Modify_name).equals(menu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Modify_name));
                    if (device == null) {
                        return;
                    }
                    // The dialog is prefilled with the current name. On confirm, the name is first
                    // saved on the server, and only after that succeeds is it stored locally and
                    // pushed to the device.
                    showChangeNameDialog(getString(R.string.Modify_name), "", device.getDeviceName(), new MDDialog.OnMultiClickListener() {
                        @Override
                        public void onClick(View mdDialog, View whichView) {
                            ClearEditText editText = whichView.findViewById(R.id.edit0);
                            final String name = editText.getText().toString();
                            // Rejects an empty name before any network call.
                            if (SmartHomeUtils.isEmptyString(name)) {
                                XlinkUtils.shortTips(GasMoreActivity.this, getString(R.string.name_isempty), 3, null);
                                return;
                            }

                            showHUDProgress(getString(R.string.gateway_Send_in));
                            // 修改设备名称
                            HttpManage.getInstance().setDevicename(BaseApplication.getMyApplication(), device.getProductId(), device.getDeviceId(), name, new HttpManage.ResultCallback<String>() {

                                @Override
                                public void onError(Header[] headers, HttpManage.Error error) {
                                    if (error != null) {
                                        XlinkUtils.shortErrTips(error.getCode());
                                    }

                                    dismissHUMProgress();
                                }

                                @Override
                                public void onSuccess(int code, String respMsg) {
                                    dismissHUMProgress();
                                    if (device == null) {
                                        return;
                                    }

                                    device.setDeviceName(name);
                                    DeviceManage.getInstance().addDevice(device);
                                    String gasNameCmd = GasJson.SetGasName(device.getDeviceName());
                                    putJsonCmd(gasNameCmd);
                                    // Refreshes the Modify_name row to the new name at once.
                                    handler.sendEmptyMessage(MSG_INIT_DATA);
                                    handler.sendEmptyMessageDelayed(MSG_RESEND_CMD_SET_DEVICE_NAME, 5000);
                                }
                            });
                        }
                    });
                    return;
                } else if (getString(R.string.Device_sharing).equals(menu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Device_sharing));
                    if (device == null) {
                        return;
                    }
                    bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", device.getDeviceMac());
                    openActivity(ShareDeviceActivity.class, bundle);
                    return;
                } else if (getString(R.string.Delete_device).equals(menu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Delete_device));
                    if (device == null) {
                        return;
                    }
                    final MLAlertDialog.Builder builder = new MLAlertDialog.Builder(GasMoreActivity.this);
                    builder.setTitle(device.getDeviceName());
                    builder.setMessage(getString(R.string.gateway_Make_sure_the_device_is_deleted));
                    builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            showHUDProgress(getString(com.calrezo.air.R.string.gateway_Deleting));
                            // 解除订阅
                            HttpManage.getInstance().unsubscribe(GasMoreActivity.this, device.getDeviceId(), new HttpManage.ResultCallback<String>() {

                                @Override
                                public void onError(Header[] headers, HttpManage.Error error) {
                                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.gateway_Delete_failed), 2, null);
                                    dismissHUMProgress();
                                }

                                @Override
                                public void onSuccess(int code, String respMsg) {

                                    // Removes the local record, then closes this screen and,
                                    // through its static helper, SecondGasActivity as well.
                                    DeviceManage.getInstance().removeDevice(device.getDeviceMac());
                                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.gateway_Delete_successfully), 3, null);
                                    dismissHUMProgress();
                                    finish();
                                    SecondGasActivity.finishSecondGasActivity();

                                }
                            });

                        }
                    });
                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    });

                    builder.create();
                    builder.show();
                    return;
                } else if (getString(R.string.Check_firmware_upgrade).equals(menu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Check_firmware_upgrade));
                    if (device == null) {
                        return;
                    }

                    //隐藏红点
                    if (device.isupdevice()) {
                        // Clears and saves the upgrade flag so the red dot stays hidden on return.
                        device.setIsupdevice(false);
                        DeviceManage.getInstance().addDevice(device);
                    }

                    bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    // Passes "wifi" as the upgrade type together with the device MAC.
                    bundle.putString("device-up-type", "wifi");
                    bundle.putString("device-mac", device.getDeviceMac());
                    openActivity(CheckFirmwareUpgradeActivity.class, bundle);
                    return;
                } else if (getString(R.string.txt_feed_back).endsWith(menu.getLeftText())) {
                    // Opened by class name, so the feedback screen is resolved at runtime; it
                    // receives this screen's own intent extras.
                    startActivityForName("com.calrezo.smarthome.activity.FeedBackActivity", getIntent().getExtras());
                    return;
                } else if (BaseApplication.getMyApplication().obtainString(R.string.txt_device_icons).equals(menu.getLeftText())) {
                    openActivity(DeviceIconSettingActivity.class, getIntent().getExtras());
                    return;
                } else {
                    return;
                }
                // Reached only from the Common_problem and Product_manual branches, which both set
                // bundle.
                startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);

            }
        });
    }


    @Override
    public void onClickListener(View v) {
        // Only the back button is registered with this listener, since btnok is hidden.
        if (v.getId() == btnback.getId()) {
            finish();

        }
    }

    private void initView() {
        btnback = findViewById(R.id.title_bar_return);
        btnok = findViewById(R.id.title_bar_more);
        title = findViewById(R.id.title_bar_title);
        recyclerDevice = findViewById(R.id.recycler_device);
        title.setText(R.string.more);
        // Extras from the launching intent carry "device-mac" and optionally "language". The
        // language default is empty, so the language row stays blank until the device reports a
        // code.
        Bundle bundle = getIntent().getExtras();
        String deviceMac = bundle.getString("device-mac");
        if (device == null) {
            device = DeviceManage.getInstance().getDevice(deviceMac);
        }
        language = bundle.getString("language", "");
        device.isupdevice();
        // Created empty here and filled by initMenuData; initEven hands this same object to the
        // adapter.
        moreMenuList = new ArrayList<>();

    }


    /**
     * Builds the rows in display order. The room name falls back to Default_room when the room id
     * is empty or has no matching RoomManage entry. The last two rows show MAC and id with no
     * arrow, and the click dispatch has no branch for them, so tapping them does nothing.
     */
    private void initMenuData() {
        BaseApplication.getLogger().i("roomid:" + device.getRoomID());
        String roomName;
        if (!SmartHomeUtils.isEmptyString(device.getRoomID())) {
            Room room = RoomManage.getInstance().getHome(device.getRoomID());
            if (room != null) {
                roomName = room.getRoom_name();
            } else {
                roomName = getString(R.string.Default_room);
            }
        } else {
            roomName = getString(R.string.Default_room);
        }
        moreMenuList.clear();
        moreMenuList.add(new MoreMenu(getString(R.string.Product_manual), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.Gas_Instructions), "", true));

        moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_device_diary), "", true));
        // Right text: an empty language gives "", "CN" gives the CN label, and any other code
        // gives the US label.
        moreMenuList.add(new MoreMenu(getString(R.string.gateway_Device_language), TextUtils.isEmpty(language) ? "" : (language.equals("CN") ? getString(R.string.CN) : getString(R.string.US)), true));
        moreMenuList.add(new MoreMenu(getString(R.string.Owned_room), roomName, true));
        moreMenuList.add(new MoreMenu(getString(R.string.Modify_name), device.getDeviceName(), true));
        moreMenuList.add(new MoreMenu(getString(R.string.Device_sharing), "", true));

        moreMenuList.add(new MoreMenu(getString(R.string.Check_firmware_upgrade), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.txt_feed_back), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.Delete_device), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.device_mac_address), device.getDeviceMac(), false));
        moreMenuList.add(new MoreMenu(getString(R.string.deviceid), "" + device.getDeviceId(), false));

        // Needs mAdapter, so it must run after initEven; onResume and the handler call it only
        // after onCreate has finished.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Static nested class holding the activity through a weak reference, so the long-running
     * worker keeps no strong reference to the activity.
     */
    private static class SendCmdRunnable implements Runnable {
        private WeakReference<GasMoreActivity> activiy;

        public SendCmdRunnable(GasMoreActivity activiy) {
            this.activiy = new WeakReference<GasMoreActivity>(activiy);
        }

        public void release() {
            this.activiy = null;
        }

        @Override
        public void run() {

            try {
                // The loop condition is checked only between commands. After release() clears the
                // reference, shutdownNow() interrupts a thread blocked in take() so the loop ends.
                while (activiy != null) {
                    try {
                        // Blocks until a command is queued; an interrupt from shutdownNow throws
                        // here and lands in the inner catch.
                        String cmd = activiy.get().jsonCmdQueue.take();
                        BaseApplication.getLogger().json(cmd);
                        // Retries while sendData returns true, which is logged as a failed send.
                        // With three true results in a row, the loop makes three calls, sleeping
                        // 500 ms after each, and gives up when count reaches 3.
                        int count = 0;
                        while (activiy.get().sendData(cmd)) {
                            BaseApplication.getLogger().d("发送失败！");
                            Thread.currentThread().sleep(500);
                            if (++count >= 3) {
                                break;
                            }
                        }
                        // Spaces commands at least 1000 ms apart, whether or not the send
                        // succeeded.
                        Thread.currentThread().sleep(1000);
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Queues a command for the worker and ignores empty strings. The no-argument
     * LinkedBlockingQueue has no practical size bound, so put does not wait. If put is
     * interrupted, the exception is logged and the command is not queued.
     */
    private void putJsonCmd(String sendData){
        if(TextUtils.isEmpty(sendData)){
            return;
        }
        try {
            jsonCmdQueue.put(sendData);
        } catch (InterruptedException e) {
            BaseApplication.getLogger().e(e);
        }
    }

}
