/*
 * Lets the user choose on/off actions for the two outputs of a plug sub-device, the power relay
 * and the USB port, and returns the choice to the caller as a JSON exec item. onCreate binds the
 * views and listeners, then initTile posts MSG_INIT_DATA. The handler reads the intent extras,
 * resolves the device and sub-device, may lock the power row, and preloads the toggles from an
 * existing exec item. onToggle records each choice in relayOnOff or usbOnOff, where null means not
 * set. Confirming in onClick builds the result from those two fields.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.baselibrary.utils.ExecListUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class USBPluginExecActivity extends BaseActivity implements View.OnClickListener, ToggleButton.OnToggleChanged {

    /**
     * Posted by initTile so that the handler loads the intent data after onCreate has bound every
     * view it touches.
     */
    private static final int MSG_INIT_DATA = 10000;

    /**
     * Filled only by the MSG_INIT_DATA handler: device and subDevice are looked up from the MAC
     * extras, and scene and execListBean are parsed from JSON extras.
     */
    private XlinkDevice device;
    private SubDevice subDevice;
    private Scene scene;
    private ExecListBean execListBean;

    private TextView txtTitleRight;
    private View powerSwitch;
    private TextView txtPowerSwitchSetting;
    private View USBSwitch;
    private TextView txtUSBSwitchSetting;
    private ToggleButton togglePowerSwitch;
    private ToggleButton toggleUSBSwitch;
    private TextView txtPlugUsb;
    private TextView txtPlugPower;

    /**
     * Three states per output: null means no action chosen, true means on, false means off.
     * onClick uses the null checks to pick the mode, and onClick on a row uses them to decide
     * whether the toggle may be hidden again.
     */
    private Boolean relayOnOff = null;
    private Boolean usbOnOff = null;

    @Override
    public void onClick(View v) {
        // Clicks that judgeClick rejects, keyed on the layout id and 100, are logged and dropped.
        if (!UsefullUtill.judgeClick(R.layout.activity_usb_plugin_exec, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        switch (v.getId()) {
            case R.id.title_tv_Right:
                BaseApplication.getLogger().e("点击提交！");
                // Without a resolved sub-device there is no index to address, so confirming stops
                // with a sync error.
                if (subDevice == null) {
                    Toast.makeText(this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (relayOnOff == null && usbOnOff == null) {
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The mode argument follows which outputs were set, and the unset side is passed
                // as false. For example, relay on and USB unset gives mode 0 with (true, false).
                // Relay unset and USB off gives mode 1 with (false, false). Both set gives mode 2
                // with both values.
                ExecListBean execListBean = null;
                if (usbOnOff == null) {
                    execListBean = ExecListUtils.setUsbPluginOffOn(subDevice.getIndex(), 0, relayOnOff, false);
                } else if (relayOnOff == null) {
                    execListBean = ExecListUtils.setUsbPluginOffOn(subDevice.getIndex(), 1, false, usbOnOff);
                } else {
                    execListBean = ExecListUtils.setUsbPluginOffOn(subDevice.getIndex(), 2, relayOnOff, usbOnOff);
                }
                // The activity returns and closes only when the utility produced an item.
                // Otherwise it stays open with no message.
                if (execListBean != null) {
                    BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(execListBean));
                    Intent intent = new Intent();
                    // The caller reads the chosen action from the "exec" extra as a JSON string.
                    intent.putExtra("exec", UsefullUtill.getJSONStr(execListBean));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.ll_power_switch:
                // Tapping the row reveals the toggle. A second tap hides it only while no relay
                // choice is recorded, so once the toggle has been used it stays visible.
                if (togglePowerSwitch.getVisibility() == View.GONE) {
                    togglePowerSwitch.setVisibility(View.VISIBLE);
                } else if (togglePowerSwitch.getVisibility() == View.VISIBLE && relayOnOff == null) {
                    togglePowerSwitch.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_usb_switch:
                // Same reveal and hide rule as the power row, gated on usbOnOff.
                if (toggleUSBSwitch.getVisibility() == View.GONE) {
                    toggleUSBSwitch.setVisibility(View.VISIBLE);
                } else if (toggleUSBSwitch.getVisibility() == View.VISIBLE && usbOnOff == null) {
                    toggleUSBSwitch.setVisibility(View.GONE);
                }
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_link_usb_plugin_exec);
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        powerSwitch = findViewById(R.id.ll_power_switch);
        txtPowerSwitchSetting = (TextView) findViewById(R.id.txt_power_switch_setting);
        USBSwitch = findViewById(R.id.ll_usb_switch);
        txtUSBSwitchSetting = (TextView) findViewById(R.id.txt_usb_switch_setting);
        togglePowerSwitch = (ToggleButton) findViewById(R.id.toggle_power_switch);
        toggleUSBSwitch = (ToggleButton) findViewById(R.id.toggle_usb_switch);
        txtPlugPower = (TextView) findViewById(R.id.txt_link_plug_power);
        txtPlugUsb = (TextView) findViewById(R.id.txt_link_plug_usb);

        // Draws the default icon for type 67 on both rows. The handler redraws them with the
        // sub-device's own icon number once it is resolved.
        SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtPlugPower, SmartHomeUtils.typeToIcon(67), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtPlugUsb, SmartHomeUtils.typeToIcon(67), R.drawable.main_right_image_head, true);

        txtTitleRight.setOnClickListener(this);
        powerSwitch.setOnClickListener(this);
        USBSwitch.setOnClickListener(this);

        togglePowerSwitch.setOnToggleChanged(this);
        toggleUSBSwitch.setOnToggleChanged(this);
        // Must run after the lookups and listeners above, because the message it posts is handled
        // with these fields.
        initTile();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTile() {
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.device_name_plug));
        setReturnImage(R.drawable.personal_back);
        // Posting instead of calling directly means the data loads on a later pass of the main
        // loop, after onCreate has returned.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the activity.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INIT_DATA) {
                //数据同步
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    String jsonStr = bundle.getString("scene");
                    scene = UsefullUtill.getModelFromJSONStr(jsonStr, Scene.class);
                    String execJsonStr = bundle.getString("execListBean");
                    execListBean = UsefullUtill.getModelFromJSONStr(execJsonStr, ExecListBean.class);
                    // The device is looked up only when "isdevice" is set. The sub-device also
                    // needs "is-sub" and both MACs non-empty. In every other case subDevice stays
                    // null and the toast in the else branch is shown.
                    if (bundle.getBoolean("isdevice", false)) {
                        String deviceMac = bundle.getString("device-mac", "");
                        if (!TextUtils.isEmpty(deviceMac)) {
                            device = DeviceManage.getInstance().getDevice(deviceMac);
                        }
                        if (bundle.getBoolean("is-sub", false)) {
                            String zigbeeMac = bundle.getString("zigbee-mac", "");
                            if (!TextUtils.isEmpty(deviceMac) && !TextUtils.isEmpty(zigbeeMac)) {
                                subDevice = SubDeviceManage.getInstance().getDevice(deviceMac, zigbeeMac);
                            }
                        }
                    }
                    if (subDevice != null) {
                        setTitle(subDevice.getDeviceName());
                        SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtPlugPower, SmartHomeUtils.typeToIcon(67, subDevice.getIconNumber()), R.drawable.main_right_image_head, true);
                        SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtPlugUsb, SmartHomeUtils.typeToIcon(67, subDevice.getIconNumber()), R.drawable.main_right_image_head, true);

                        //判断修改模式是新增还是编辑:关联或取消关联是否含有改设备
                        if (scene != null && scene.getPL().getOID().getSceneID() != Integer.MAX_VALUE) {
                            // Runs only when a scene was passed and its ID is not
                            // Integer.MAX_VALUE, the value this code treats as unset. It gathers
                            // every link held for the gateway's MAC.
                            List<Link> needLinkList = new ArrayList<>();
                            needLinkList.addAll(LinkManage.getInstance().findAllLink(device.getDeviceMac()));
                            //1.判断场景是否关联了联动
                            boolean isHaveLink = false;
                            // First pass: it looks for any link whose exec list has a type 3 entry
                            // carrying this scene's ID. The inner break plus the outer isHaveLink
                            // check stop both loops at the first match.
                            for (int i = 0; i < needLinkList.size(); i++) {
                                Link link = needLinkList.get(i);
                                if (link == null || link.getPL() == null || link.getPL().getOID() == null || link.getPL().getOID().getExecList() == null) {
                                    continue;
                                }
                                for (int k = 0; k < link.getPL().getOID().getExecList().size(); k++) {
                                    ExecBean execBean = link.getPL().getOID().getExecList().get(k);
                                    //判断执行器是否为场景则标识为编辑模式
                                    if (execBean == null) {
                                        continue;
                                    }
                                    if (execBean.getType() != 3) {
                                        continue;
                                    }
                                    if (execBean.getSceneID() == scene.getPL().getOID().getSceneID()) {
                                        isHaveLink = true;
                                        break;
                                    }
                                }
                                if (isHaveLink) {
                                    break;
                                }
                            }
                            //2.判断联动条件是否含有改设备
                            if (isHaveLink) {
                                // Second pass: every collected link is checked, not only the one
                                // matched above. The power row is locked when a link's condition
                                // has type 0, names this sub-device's index, and has an RO value
                                // other than Integer.MAX_VALUE.
                                for (int i = 0; i < needLinkList.size(); i++) {
                                    Link link = needLinkList.get(i);
                                    if (link == null || link.getPL() == null || link.getPL().getOID() == null || link.getPL().getOID().getConList() == null) {
                                        continue;
                                    }
                                    //判断触发的类型是有传感器触发
                                    if (link.getPL().getOID().getConList().getType() != 0) {
                                        continue;
                                    }
                                    if (link.getPL().getOID().getConList().getDeviceid() != subDevice.getIndex()) {
                                        continue;
                                    }
                                    if (link.getPL().getOID().getConList().getSS().getRO() == Integer.MAX_VALUE) {
                                        continue;
                                    }
                                    //当条件触发包含该设备后，不允许操作开关
                                    powerSwitch.setOnClickListener(null);
                                    togglePowerSwitch.setEnabled(false);
                                    // Only the power row is locked, by removing its click listener,
                                    // disabling its toggle and showing a lock icon; the USB row
                                    // stays editable.
                                    txtPowerSwitchSetting.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.phone_registration_password, 0);
                                }
                            }
                        }
                        // Preloads an existing action. Integer.MAX_VALUE in relayonoff or usbonoff
                        // means that output was not part of it, 1 means on, and any other value
                        // means off. For example, relayonoff 0 with usbonoff MAX_VALUE sets
                        // relayOnOff to false with its toggle shown off, and leaves usbOnOff null
                        // with its toggle hidden, so confirming takes mode 0.
                        if (execListBean != null && execListBean.getSE() != null) {
                            if (execListBean.getSE().getRelayonoff() != Integer.MAX_VALUE) {
                                relayOnOff =  execListBean.getSE().getRelayonoff() == 1 ;
                                togglePowerSwitch.setVisibility(View.VISIBLE);
                                txtPowerSwitchSetting.setText(relayOnOff?R.string.relay_on : R.string.relay_off);
                                if (relayOnOff) {
                                    // Sets the toggle state to match the stored value.
                                    togglePowerSwitch.setToggleOn();
                                } else {
                                    togglePowerSwitch.setToggleOff();
                                }
                            }
                            if (execListBean.getSE().getUsbonoff() != Integer.MAX_VALUE) {
                                usbOnOff =  execListBean.getSE().getUsbonoff() == 1 ;
                                toggleUSBSwitch.setVisibility(View.VISIBLE);
                                txtUSBSwitchSetting.setText(usbOnOff?R.string.relay_on : R.string.relay_off);
                                // Sets the USB toggle state to match the stored value.
                                if (usbOnOff) {
                                    toggleUSBSwitch.setToggleOn();
                                } else {
                                    toggleUSBSwitch.setToggleOff();
                                }
                            }
                        }
                    } else {
                        // Shown when the sub-device could not be resolved. Confirming will then
                        // also refuse, because the subDevice null check comes first.
                        Toast.makeText(USBPluginExecActivity.this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return;
        }
    };

    @Override
    public void onToggle(View view, boolean on) {
        switch (view.getId()) {
            case R.id.toggle_power_switch:
                relayOnOff = on;
                txtPowerSwitchSetting.setText(on ? R.string.relay_on : R.string.relay_off);
                break;
            case R.id.toggle_usb_switch:
                usbOnOff = on;
                txtUSBSwitchSetting.setText(on ? R.string.relay_on : R.string.relay_off);
                break;
        }
    }
}
