/*
 * Shows a four-button wireless switch sub-device and lets the user toggle one button or all of
 * them, and edit or clear which channel of another sub-device each button is bound to. onCreate
 * binds the views, registers for "data-subdevice" broadcasts, draws the screen from subDevice and,
 * for non-virtual devices, sends a query via getData. Each tap builds a JSON command through
 * CalrezoCom with a new SmartPlug serial number, stores that number in cmdSn, sends it and shows
 * the progress HUD; mBroadcastReceiver later hides the HUD, reloads subDevice from SubDeviceManage
 * and redraws. A long press tags the edit and delete buttons with "1".."4", and their handlers
 * read that tag to pick the button. Binding choices come back from
 * ChooseWirelessSwitchBindActivity and are written to the keys ZX1..ZX4.
 */
package com.calrezo.onoff;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WirelessSwitchActivity extends GwBaseActivity implements View.OnLongClickListener, View.OnTouchListener {

    /**
     * handleMessage has no cases, so sent messages do nothing. The handler's only use is in
     * onActivityResult, where it posts showHUDProgress to the looper it was created on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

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
     * The four tappable buttons. A tap toggles the button or opens the binding chooser, and a long
     * press opens the edit panel.
     */
    private View containerWirelessSwitch1, containerWirelessSwitch2, containerWirelessSwitch3, containerWirelessSwitch4;
    private ImageView imgWirelessSwitch1, imgWirelessSwitch2, imgWirelessSwitch3, imgWirelessSwitch4;
    private TextView txtWirelessSwitch1, txtWirelessSwitch2, txtWirelessSwitch3, txtWirelessSwitch4;
    /**
     * Panel holding cancel, edit and delete. It is shown by onLongClick and hidden again by any of
     * its three buttons.
     */
    private View editContainer;
    private ImageView imgCancelEdit;
    private TextView txtDelete;
    private TextView txtEdit;
    private TextView txtWirelessSwitchAll;
    private View headerView;
    /**
     * 绑定选择无线开关或位置的requestCode
     */
    private static final int REQUEST_BIND_DEVICE_1 = 10000;
    /**
     * The four codes map one to one onto the buttons: 10000 to ZX1 through 10003 to ZX4. Both the
     * edit branch and onActivityResult rely on this mapping.
     */
    private static final int REQUEST_BIND_DEVICE_2 = 10001;
    private static final int REQUEST_BIND_DEVICE_3 = 10002;
    private static final int REQUEST_BIND_DEVICE_4 = 10003;

    /**
     * Returns true only when zx parses as a JSON array [deviceIndex, switchIndex], a device with
     * that index exists under this device's MAC, and the switch index is valid for that device.
     * Empty input, a parse error or an unknown device all return false.
     */
    private boolean checkDeviceBind(String zx) {
        // 获取已绑定设备deviceIndex以及switchIndex
        SubDevice bindedDevice = null;
        int bindedSwitchIndex = -1;
        if (!TextUtils.isEmpty(zx)) {
            try {
                JSONArray jsonArray = new JSONArray(zx);
                int bindedDeviceIndex = jsonArray.getInt(0);
                bindedSwitchIndex = jsonArray.getInt(1);
                bindedDevice = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), bindedDeviceIndex);
            } catch (Exception ex) {
                BaseApplication.getLogger().e(ex);
            }
        }
        // The switch index must be 1..3, and a type 2 device allows only 1 while a type 3 device
        // allows 1..2. Example: "[5,3]" with device 5 of type 3 fails because 3 > 2. The cleared
        // value "[0,0]" fails because its switch index is 0.
        return bindedDevice != null
                && bindedSwitchIndex > 0 && bindedSwitchIndex <= 3
                && !(bindedDevice.getDeviceType() == 2 &&
                bindedSwitchIndex > 1)
                && !(bindedDevice.getDeviceType() == 3 &&
                bindedSwitchIndex > 2)
                ;
    }

    /**
     * Fills in the template: y1 and y2 come from the device type, and index comes from
     * subDevice.getIndex(). With y1=3, y2=4 and index 7 the path would be "2.1.1.0.3.4.7.32". The
     * reply is expected through the "data-subdevice" broadcast.
     */
    private void getData() {
        List<String> attrNames = new ArrayList<>();
        String query_format = "2.1.1.0.y1.y2.index.32";
        query_format = query_format.replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType()) + "");
        query_format = query_format.replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType()) + "");
        query_format = query_format.replace("index", subDevice.getIndex() + "");
        attrNames.add(query_format);
        int sn = SmartPlug.mgetSN();
        // Wraps the single attribute path in a query command carrying the new serial number.
        // Unlike the set commands, this path does not store the serial in cmdSn.
        String query_body = CalrezoCom.getOID(sn, 1, attrNames);
        BaseApplication.getLogger().json(query_body);
        sendData(query_body);
    }

    /**
     * Left empty. The screen refreshes instead from the "data-subdevice" broadcast handled by
     * mBroadcastReceiver.
     */
    @Override
    public void deviceData(String deviceDataValue) {
    }

    /**
     * Confirms deletion of one button's binding by writing [0,0] to that button's ZX key, which
     * checkDeviceBind then treats as unbound. The activity is held through a WeakReference, and
     * the whole body sits in a try, so any exception, including one from a cleared reference, is
     * only logged.
     */
    private static class MyPositiveButtonOnClickListener implements android.content.DialogInterface.OnClickListener {
        private WeakReference<WirelessSwitchActivity> wirelessSwitchActivity;

        public MyPositiveButtonOnClickListener(WirelessSwitchActivity weakReference) {
            this.wirelessSwitchActivity = new WeakReference<>(weakReference);
        }


        public void onClick(DialogInterface dialog, int which) {
            try {
                // Virtual devices get a tip and no command.
                if (wirelessSwitchActivity.get().isVirtualDevice) {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                    return;
                }
                // The tag is null until a long press has chosen a button.
                if (wirelessSwitchActivity.get().txtDelete.getTag() == null) {
                    return;
                }
                // Maps tag "1".."4" to 0..3. Any other tag leaves -1, no ZX key is put, and an
                // empty object is still sent.
                int deleteSwitchIndex = -1;
                String selectedDelete1 = wirelessSwitchActivity.get().txtDelete.getTag().toString();
                switch (selectedDelete1) {
                    case "1":
                        deleteSwitchIndex = 0;
                        break;
                    case "2":
                        deleteSwitchIndex = 1;
                        break;
                    case "3":
                        deleteSwitchIndex = 2;
                        break;
                    case "4":
                        deleteSwitchIndex = 3;
                        break;
                }
                // Device index 0 and switch index 0. Switch index 0 lies outside 1..3, so the
                // button reads as unbound afterwards.
                JSONArray zxArray = new JSONArray();
                zxArray.put(0);
                zxArray.put(0);
                JSONObject jsonObjDataB = new JSONObject();
                try {

                    switch (deleteSwitchIndex) {
                        case 0:
                            jsonObjDataB.put("ZX1", zxArray);
                            break;
                        case 1:
                            jsonObjDataB.put("ZX2", zxArray);
                            break;
                        case 2:
                            jsonObjDataB.put("ZX3", zxArray);
                            break;
                        case 3:
                            jsonObjDataB.put("ZX4", zxArray);
                            break;
                    }
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                int sn = SmartPlug.mgetSN();
                String jsonCmd = CalrezoCom.setSubData(sn, 1, wirelessSwitchActivity.get().subDevice.getDeviceType(),
                        wirelessSwitchActivity.get().subDevice.getIndex() + "", jsonObjDataB.toString());
                BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
                // The serial is stored in cmdSn before sending, the same way every set command in
                // this class does it.
                wirelessSwitchActivity.get().cmdSn = sn + "";
                wirelessSwitchActivity.get().sendData(jsonCmd);
                wirelessSwitchActivity.get().showHUDProgress();
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    private static class MyNegativeButtonOnClickListener implements android.content.DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    @Override
    public void onClickListener(View v) {
        // Clicks closer than 100 ms apart, keyed by this layout id, are dropped; the log text
        // means "clicked too fast".
        if (!UsefullUtill.judgeClick(R.layout.onoff_activity_wireless_switch, 100L)) {
            BaseApplication.getLogger().e("点击过快");
            return;
        }
        int id = v.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_bar_more) {
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            // Registers the listener before opening the menu, so deleting the device there
            // finishes this screen too.
            MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
            startActivityForName(MoreMenuActivity.class.getName(), getIntent().getExtras());
        } else if (id == R.id.txt_wireless_switch_all) {
            // OFL has five slots: the four buttons, then all. Untargeted slots get -1, and the
            // target gets the inverse of the current state. Example: if onoffAll is 1, the array
            // sent is [-1,-1,-1,-1,0].
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(-1);
            jsonArray.put(-1);
            jsonArray.put(-1);
            jsonArray.put(-1);
            jsonArray.put(subDevice.getOnoffAll() == 1 ? 0 : 1);
            setWirelessSwitchOnOff(jsonArray);
        } else if (id == R.id.img_cancel_edit) {
            editContainer.setVisibility(View.GONE);
        } else if (id == R.id.txt_delete) {
            editContainer.setVisibility(View.GONE);
            // The positive listener reads txtDelete's tag, which onLongClick set, to learn which
            // button to clear.
            MLAlertDialog.Builder builder = new MLAlertDialog.Builder(this);
            builder.setTitle("");
            builder.setMessage(getString(R.string.tips_wireless_switch_delete));
            builder.setPositiveButton(getString(R.string.delete), new MyPositiveButtonOnClickListener(WirelessSwitchActivity.this));
            builder.setNegativeButton(getString(R.string.cancel), new MyNegativeButtonOnClickListener());
            builder.create();
            builder.show();
        } else if (id == R.id.txt_edit) {
            editContainer.setVisibility(View.GONE);
            // The tag "1".."4" set by onLongClick picks which ZX slot to edit.
            String selectedEdit = txtEdit.getTag().toString();
            int editPosition;
            int switchIndex = 0;
            int requestCode;
            int deviceIndex = 0;
            switch (selectedEdit) {
                case "1":
                    editPosition = 0;
                    break;
                case "2":
                    editPosition = 1;
                    break;
                case "3":
                    editPosition = 2;
                    break;
                case "4":
                    editPosition = 3;
                    break;
                default:
                    editPosition = -1;
            }
            // Reads the current binding so the chooser opens on it. A parse failure leaves both
            // indices at 0. An unknown tag gives request code 0, which onActivityResult maps to no
            // ZX key.
            switch (editPosition) {

                case 0: {
                    try {
                        JSONArray jsonArray1 = new JSONArray(subDevice.getZX1());
                        deviceIndex = jsonArray1.getInt(0);
                        switchIndex = jsonArray1.getInt(1);
                    } catch (Exception ex) {
                        BaseApplication.getLogger().e(ex);
                    }
                    requestCode = REQUEST_BIND_DEVICE_1;
                    break;
                }
                case 1: {
                    try {
                        JSONArray jsonArray1 = new JSONArray(subDevice.getZX2());
                        deviceIndex = jsonArray1.getInt(0);
                        switchIndex = jsonArray1.getInt(1);
                    } catch (Exception ex) {
                        BaseApplication.getLogger().e(ex);
                    }
                    requestCode = REQUEST_BIND_DEVICE_2;
                    break;
                }
                case 2: {
                    try {
                        JSONArray jsonArray1 = new JSONArray(subDevice.getZX3());
                        deviceIndex = jsonArray1.getInt(0);
                        switchIndex = jsonArray1.getInt(1);
                    } catch (Exception ex) {
                        BaseApplication.getLogger().e(ex);
                    }
                    requestCode = REQUEST_BIND_DEVICE_3;
                    break;
                }
                case 3: {
                    try {
                        JSONArray jsonArray1 = new JSONArray(subDevice.getZX4());
                        deviceIndex = jsonArray1.getInt(0);
                        switchIndex = jsonArray1.getInt(1);
                    } catch (Exception ex) {
                        BaseApplication.getLogger().e(ex);
                    }
                    requestCode = REQUEST_BIND_DEVICE_4;
                    break;
                }
                default: {
                    requestCode = 0;
                }
                break;
            }
            // Forwards this screen's own extras plus the current device and switch index to the
            // chooser.
            Intent intent1 = new Intent(this, ChooseWirelessSwitchBindActivity.class);
            intent1.putExtras(getIntent().getExtras());
            intent1.putExtra("deviceIndex", deviceIndex);
            intent1.putExtra("switchIndex", switchIndex);
            startActivityForResult(intent1, requestCode);
        } else if (id == R.id.container_wireless_switch1) {
            // An unbound button opens the chooser with 0/0 instead of toggling. Only a bound
            // button sends OFL. For example, ZX1 "[3,2]" with device 3 of type 3 is bound, so the
            // tap sends [x,-1,-1,-1,-1].
            if (!checkDeviceBind(subDevice.getZX1())) {
                Intent intent = new Intent(WirelessSwitchActivity.this, ChooseWirelessSwitchBindActivity.class);
                intent.putExtras(getIntent().getExtras());
                intent.putExtra("deviceIndex", 0);
                intent.putExtra("switchIndex", 0);
                startActivityForResult(intent, REQUEST_BIND_DEVICE_1);
                return;
            }

            JSONArray switchIndex = new JSONArray();
            // Sends 0 when the button is currently on (1) and 1 otherwise, in slot 0 of OFL.
            switchIndex.put(subDevice.getOnoff1() == 1 ? 0 : 1);
            switchIndex.put(-1);
            switchIndex.put(-1);
            switchIndex.put(-1);
            switchIndex.put(-1);
            setWirelessSwitchOnOff(switchIndex);
        } else if (id == R.id.container_wireless_switch2) {

            if (!checkDeviceBind(subDevice.getZX2())) {
                Intent intent = new Intent(WirelessSwitchActivity.this, ChooseWirelessSwitchBindActivity.class);
                intent.putExtras(getIntent().getExtras());
                intent.putExtra("deviceIndex", 0);
                intent.putExtra("switchIndex", 0);
                startActivityForResult(intent, REQUEST_BIND_DEVICE_2);
                return;
            }

            JSONArray switchIndex1 = new JSONArray();
            switchIndex1.put(-1);
            // Same toggle rule as button 1, but in slot 1.
            switchIndex1.put(subDevice.getOnoff2() == 1 ? 0 : 1);
            switchIndex1.put(-1);
            switchIndex1.put(-1);
            switchIndex1.put(-1);
            setWirelessSwitchOnOff(switchIndex1);

        } else if (id == R.id.container_wireless_switch3) {

            if (!checkDeviceBind(subDevice.getZX3())) {
                Intent intent = new Intent(WirelessSwitchActivity.this, ChooseWirelessSwitchBindActivity.class);
                intent.putExtras(getIntent().getExtras());
                intent.putExtra("deviceIndex", 0);
                intent.putExtra("switchIndex", 0);
                startActivityForResult(intent, REQUEST_BIND_DEVICE_3);
                return;
            }

            JSONArray switchIndex2 = new JSONArray();
            switchIndex2.put(-1);
            switchIndex2.put(-1);
            // Same toggle rule, in slot 2.
            switchIndex2.put(subDevice.getOnoff3() == 1 ? 0 : 1);
            switchIndex2.put(-1);
            switchIndex2.put(-1);
            setWirelessSwitchOnOff(switchIndex2);
        } else if (id == R.id.container_wireless_switch4) {

            if (!checkDeviceBind(subDevice.getZX4())) {
                Intent intent = new Intent(WirelessSwitchActivity.this, ChooseWirelessSwitchBindActivity.class);
                intent.putExtras(getIntent().getExtras());
                intent.putExtra("deviceIndex", 0);
                intent.putExtra("switchIndex", 0);
                startActivityForResult(intent, REQUEST_BIND_DEVICE_4);
                return;
            }

            JSONArray switchIndex3 = new JSONArray();
            switchIndex3.put(-1);
            switchIndex3.put(-1);
            switchIndex3.put(-1);
            // Same toggle rule, in slot 3.
            switchIndex3.put(subDevice.getOnoff4() == 1 ? 0 : 1);
            switchIndex3.put(-1);
            setWirelessSwitchOnOff(switchIndex3);
        }
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result that carries data is written. Missing extras default to 0, which gives
        // [0,0], the same value delete uses, so the button shows as unbound.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                int bindDeviceIndex = data.getIntExtra("deviceIndex", 0);
                int bindSwitchIndex = data.getIntExtra("switchIndex", 0);
                JSONArray ztArray = new JSONArray();
                ztArray.put(bindDeviceIndex);
                ztArray.put(bindSwitchIndex);
                JSONObject jsonObject = new JSONObject();
                // The request code picks the ZX key. Code 0 or any other value puts no key, and
                // the empty object is still sent.
                switch (requestCode) {
                    case REQUEST_BIND_DEVICE_1:
                        jsonObject.put("ZX1", ztArray);
                        break;
                    case REQUEST_BIND_DEVICE_2:
                        jsonObject.put("ZX2", ztArray);
                        break;
                    case REQUEST_BIND_DEVICE_3:
                        jsonObject.put("ZX3", ztArray);
                        break;
                    case REQUEST_BIND_DEVICE_4:
                        jsonObject.put("ZX4", ztArray);
                        break;
                }
                String jsonCmd = "";
                int sn = SmartPlug.mgetSN();
                jsonCmd = CalrezoCom.setSubData(sn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", jsonObject.toString());
                BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
                cmdSn = sn + "";
                sendData(jsonCmd);
                // The HUD is posted so that it runs after onActivityResult has returned, not
                // inside it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showHUDProgress();
                    }
                });

            } catch (Exception ex) {
                BaseApplication.getLogger().e(ex);
            }
        }
        // The superclass is called for every result, including cancelled or failed ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onoff_activity_wireless_switch);
        StatusBarUtil.setColor(WirelessSwitchActivity.this, getResources().getColor(R.color.color_situation_switch_edit_color), 50);
        XlinkUtils.StatusBarLightMode(WirelessSwitchActivity.this);
        // Without a subDevice the screen closes and a sync-error broadcast is sent. The return
        // comes before any view lookup that would dereference it.
        if (subDevice == null) {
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
        containerWirelessSwitch1 = findViewById(R.id.container_wireless_switch1);
        containerWirelessSwitch2 = findViewById(R.id.container_wireless_switch2);
        containerWirelessSwitch3 = findViewById(R.id.container_wireless_switch3);
        containerWirelessSwitch4 = findViewById(R.id.container_wireless_switch4);
        imgWirelessSwitch1 = (ImageView) findViewById(R.id.img_wireless_switch_1);
        imgWirelessSwitch2 = (ImageView) findViewById(R.id.img_wireless_switch_2);
        imgWirelessSwitch3 = (ImageView) findViewById(R.id.img_wireless_switch_3);
        imgWirelessSwitch4 = findViewById(R.id.img_wireless_switch_4);
        txtWirelessSwitch1 = (TextView) findViewById(R.id.txt_wireless_switch_1);
        txtWirelessSwitch2 = (TextView) findViewById(R.id.txt_wireless_switch_2);
        txtWirelessSwitch3 = (TextView) findViewById(R.id.txt_wireless_switch_3);
        txtWirelessSwitch4 = (TextView) findViewById(R.id.txt_wireless_switch_4);
        editContainer = findViewById(R.id.edit_container);
        imgCancelEdit = (ImageView) findViewById(R.id.img_cancel_edit);
        txtDelete = (TextView) findViewById(R.id.txt_delete);
        txtEdit = (TextView) findViewById(R.id.txt_edit);
        txtWirelessSwitchAll = findViewById(R.id.txt_wireless_switch_all);
        headerView = findViewById(R.id.header_view);

        containerWirelessSwitch1.setOnClickListener(this);
        containerWirelessSwitch2.setOnClickListener(this);
        containerWirelessSwitch3.setOnClickListener(this);
        containerWirelessSwitch4.setOnClickListener(this);
        txtWirelessSwitchAll.setOnClickListener(this);
        imgCancelEdit.setOnClickListener(this);
        txtDelete.setOnClickListener(this);
        txtEdit.setOnClickListener(this);

        // Only the four buttons take a long press. It opens the edit panel for that button.
        containerWirelessSwitch1.setOnLongClickListener(this);
        containerWirelessSwitch2.setOnLongClickListener(this);
        containerWirelessSwitch3.setOnLongClickListener(this);
        containerWirelessSwitch4.setOnLongClickListener(this);

        // These four views get the alpha press feedback from onTouch.
        txtWirelessSwitchAll.setOnTouchListener(this);
        imgCancelEdit.setOnTouchListener(this);
        txtDelete.setOnTouchListener(this);
        txtEdit.setOnTouchListener(this);

        // Shrinks the view to 90% on press and restores it on release or cancel. Other actions
        // return before the scale is applied, so the initial 0 is never used. Returning false lets
        // the click still fire.
        titleBarMore.setOnTouchListener(new View.OnTouchListener() {
            float initScale = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initScale = 0.9f;
                        break;
                    case MotionEvent.ACTION_UP:
                        initScale = 1.0f;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        initScale = 1.0f;
                        break;
                    default:
                        return false;
                }
                v.setScaleX(initScale);
                v.setScaleY(initScale);
                return false;
            }

        });

        // Same press-scale feedback for the back arrow.
        titleBarReturn.setOnTouchListener(new View.OnTouchListener() {
            float initScale = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initScale = 0.9f;
                        break;
                    case MotionEvent.ACTION_UP:
                        initScale = 1.0f;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        initScale = 1.0f;
                        break;
                    default:
                        return false;
                }
                v.setScaleX(initScale);
                v.setScaleY(initScale);
                return false;
            }
        });

        titleBarReturn.setOnClickListener(this);
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarMore.setOnClickListener(this);
        titleBarShare.setVisibility(View.GONE);

        titleBarTitle.setText(subDevice.getDeviceName());
        titleBarTitle.setTextColor(getResources().getColor(R.color.white));
        titleBarReturn.setColorFilter(getResources().getColor(R.color.white));
        titleBarMore.setColorFilter(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.color_situation_switch_edit_color));
        // The receiver hears only "data-subdevice". onDestroy unregisters it only while
        // isRegisterBroadcast is true, and catches any failure.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("data-subdevice");
        try {
            isRegisterBroadcast = true;
            registerReceiver(mBroadcastReceiver, intentFilter);
        } catch (Exception ex) {
            BaseApplication.getLogger().e(ex);
        }
        // Virtual devices are drawn from local state only and skip both the query and the HUD.
        boolean virtualDeviceFlag = isVirtualDevice;
        showWirelessSwitchStatus();
        if (!virtualDeviceFlag) {
            getData();
            showHUDProgress();
        }
        UsefullUtill.headerViewHeightAdjust(this, headerView);
    }

    @Override
    protected void onDestroy() {
        // The flag prevents a second unregister and is cleared after the attempt.
        if (isRegisterBroadcast) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception ex) {
                BaseApplication.getLogger().e(ex);
            }
            isRegisterBroadcast = false;
        }
        super.onDestroy();
    }

    /**
     * Wraps the five-slot array under "OFL" and sends it as a set command for this device's type
     * and index. The HUD stays up until the next "data-subdevice" broadcast reaches
     * mBroadcastReceiver. Any JSON error is only logged.
     */
    private void setWirelessSwitchOnOff(JSONArray arrayOnoff) {
        try {
            String jsonCmd = "";
            JSONObject jsonObjDataB = new JSONObject();

            jsonObjDataB.put("OFL", arrayOnoff);
            int sn = SmartPlug.mgetSN();
            jsonCmd = CalrezoCom.setSubData(sn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", jsonObjDataB.toString());
            BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
            cmdSn = sn + "";
            sendData(jsonCmd);
            showHUDProgress();
        } catch (Exception ex) {
            BaseApplication.getLogger().e(ex);
        }
    }

    /**
     * Applies the same validity rule as checkDeviceBind. An invalid or absent binding shows the
     * disconnect icon and the "bind" prompt whatever onoff is. A valid one shows the bound name
     * plus an on or off style.
     */
    private void showWirelessSwitchBindDeviceStatus(int onoff, String zx, TextView txtBindDevice, ImageView image) {
        SubDevice bindedDevice = null;
        int bindedSwitchIndex = -1;
        if (!TextUtils.isEmpty(zx)) {
            try {
                JSONArray jsonArray = new JSONArray(zx);
                int bindedDeviceIndex = jsonArray.getInt(0);
                bindedSwitchIndex = jsonArray.getInt(1);
                bindedDevice = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), bindedDeviceIndex);
            } catch (Exception ex) {
                BaseApplication.getLogger().e(ex);
            }
        }
        if (bindedDevice == null
                || !(bindedSwitchIndex > 0 && bindedSwitchIndex <= 3)
                || (bindedDevice.getDeviceType() == 2 &&
                bindedSwitchIndex > 1)
                || (bindedDevice.getDeviceType() == 3 &&
                bindedSwitchIndex > 2)
        ) {
            BaseApplication.getLogger().d("绑定设备无效或者没有绑定设备");
            image.setImageResource(R.drawable.icon_wireless_switch_disconnect);
            txtBindDevice.setTextColor(getResources().getColor(R.color.txt_wireless_switch));
            txtBindDevice.setText(R.string.sw_bind_device);
            return;
        }
        // A type 2 device is named by its device name. Other types use the split name at
        // switchIndex - 1; for example, switch 2 uses element 1. If that lookup throws, the text
        // keeps its previous value.
        if (bindedDevice.getDeviceType() == 2) {
            txtBindDevice.setText(bindedDevice.getDeviceName());
        } else {
            try {
                txtBindDevice.setText(bindedDevice.getSplitName()[bindedSwitchIndex - 1]);
            } catch (Exception ex) {
                BaseApplication.getLogger().e(ex);
            }

        }
        // Only onoff == 1 counts as on. Any other value draws the off style.
        if (onoff == 1) {
            image.setImageResource(R.drawable.icon_wireless_switch_on);
            txtBindDevice.setTextColor(getResources().getColor(R.color.white));
        } else {
            image.setImageResource(R.drawable.icon_wireless_switch_off);
            txtBindDevice.setTextColor(getResources().getColor(R.color.txt_wireless_switch));
        }
    }


    /**
     * 显示无线开关，位置控制开关的状态
     */
    private void showWirelessSwitchStatus() {
        // Also guards the call from onCreate against a device that has since become null.
        if (subDevice == null) {
            return;
        }
        // 显示整体开关状态
        if (subDevice.getOnoffAll() == 1) {
            // When all are on, the button offers "all off"; otherwise it offers "all on". This
            // matches the inverse value the txt_wireless_switch_all click sends.
            txtWirelessSwitchAll.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_wireless_switch_all_off, 0, 0);
            txtWirelessSwitchAll.setText(R.string.four_light_control_all_off);
            txtWirelessSwitchAll.setTextColor(getResources().getColor(R.color.txt_wireless_switch_all_off));
        } else {
            txtWirelessSwitchAll.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_wireless_switch_all_on, 0, 0);
            txtWirelessSwitchAll.setText(R.string.four_light_control_all_on);
            txtWirelessSwitchAll.setTextColor(getResources().getColor(R.color.color_situation_switch_edit_color));
        }
        // 每个开关显示显示对应的绑定设备
        showWirelessSwitchBindDeviceStatus(subDevice.getOnoff1(), subDevice.getZX1(), txtWirelessSwitch1, imgWirelessSwitch1);
        showWirelessSwitchBindDeviceStatus(subDevice.getOnoff2(), subDevice.getZX2(), txtWirelessSwitch2, imgWirelessSwitch2);
        showWirelessSwitchBindDeviceStatus(subDevice.getOnoff3(), subDevice.getZX3(), txtWirelessSwitch3, imgWirelessSwitch3);
        showWirelessSwitchBindDeviceStatus(subDevice.getOnoff4(), subDevice.getZX4(), txtWirelessSwitch4, imgWirelessSwitch4);
    }

    /**
     * The HUD is hidden on any "data-subdevice" broadcast, before it is known which device the
     * broadcast is about. subDevice is then reloaded by device MAC and Zigbee MAC; if the device
     * has vanished, the screen closes and a sync error is broadcast.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收广播");
                dismissHUMProgress();
                if (isVirtualDevice) {
                    return;
                }
                if (subDevice != null) {
                    // With both MACs empty there is no key to look the device up by, so nothing is
                    // refreshed.
                    if (SmartHomeUtils.isEmptyString(subDevice.getDeviceMac())
                            && SmartHomeUtils.isEmptyString(subDevice.getZigbeeMac())) {
                        return;
                    }
                    SubDevice stateDevice = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getZigbeeMac());
                    if (stateDevice == null) {
                        finish();
                        BaseApplication.sendSubdeviceSyncErrBroadcast();
                        return;
                    }
                    // subDevice is replaced even when the broadcast is for another device. Only
                    // the redraw depends on the match below.
                    subDevice = stateDevice;
                    String dm = intent.getStringExtra("device-mac");
                    String zm = intent.getStringExtra("zigbee-mac");
                    // Redraws only when both the device MAC and the Zigbee MAC extras equal the
                    // reloaded device's. A missing extra compares unequal, so nothing is redrawn.
                    if (stateDevice.getDeviceMac().equals(dm) && stateDevice.getZigbeeMac().equals(zm)) {
                        showWirelessSwitchStatus();
                    } else {
                        BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                    }
                }
            }
        }
    };
    /**
     * Set in onCreate just before registering and cleared in onDestroy.
     */
    private boolean isRegisterBroadcast = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the name and the news badge each time the screen returns to the front. viewNew
        // is checked because findViewById may return null.
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            if (viewNew != null) {
                viewNew.setVisibility(subDevice.isNews() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onLongClick(View v) {
        // Both edit and delete get the same tag, so whichever is pressed acts on the same button.
        // Returning true consumes the long press, so no click follows it.
        String type = "";
        int id = v.getId();
        if (id == R.id.container_wireless_switch1) {
            type = "1";
            txtEdit.setTag(type);
            txtDelete.setTag(type);
        } else if (id == R.id.container_wireless_switch2) {
            type = "2";
            txtEdit.setTag(type);
            txtDelete.setTag(type);
        } else if (id == R.id.container_wireless_switch3) {
            type = "3";
            txtEdit.setTag(type);
            txtDelete.setTag(type);
        } else if (id == R.id.container_wireless_switch4) {
            type = "4";
            txtEdit.setTag(type);
            txtDelete.setTag(type);
        } else {
            return true;
        }
        editContainer.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims the view to half alpha while pressed. Returning false leaves the click handling in
        // place.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
                v.setAlpha(1.0f);
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
        }
        return false;
    }

    /**
     * Closes this screen once MoreMenuActivity reports that the device was deleted.
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            finish();
        }
    };
}
