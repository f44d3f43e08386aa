package com.calrezo.baselibrary;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.widget.dialog.widget.MaterialDialog;

import java.nio.charset.StandardCharsets;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.ConnectDeviceListener;
import io.xlink.wifi.sdk.listener.SendPipeListener;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;
import io.xlink.wifi.sdk.listener.XlinkNetListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen of one device. The device comes from the extras "device-mac" (the Wi-Fi device or the
 * gateway), "is-sub" with "zigbee-mac" (a sub-device of that gateway), "isdevice" and
 * "virtual_device" (a demonstration sub-device of "type" and "icon_number", with no gateway).
 * Commands go to the device with sendData; what the device sends back arrives in deviceData on the
 * main thread. Clicks on views given this screen as listener arrive in onClickListener.
 */
public abstract class GwBaseActivity extends BaseActivity implements View.OnClickListener {

    public XlinkDevice device;
    public SubDevice subDevice;
    public boolean isSub;
    public boolean isDevice;
    public boolean isVirtualDevice;
    /** The serial number (SN) of the last command whose answer the screen waits for. */
    public String cmdSn;
    /** Tips to show when the command of an SN fails (see putErrTips). */
    private final java.util.Map<String, String> errTips = new java.util.HashMap<>();

    private final XlinkNetListener netListener = new XlinkNetListener() {
        @Override
        public void onRecvPipeData(XDevice xDevice, byte[] data) {
            if (device != null && xDevice != null && xDevice.getMacAddress().equals(device.getDeviceMac())) {
                showErrTips(new String(data, StandardCharsets.UTF_8));
                deviceData(new String(data, StandardCharsets.UTF_8));
            }
        }

        @Override
        public void onDeviceStateChanged(XDevice xDevice, boolean online) {
        }
    };

    private final SendPipeListener offlineTips = new SendPipeListener() {
        @Override
        public void onSendLocalPipeData(XDevice xDevice, int code, int messageId) {
            if (code != XlinkAgent.CODE_OK) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                        BaseApplication.getMyApplication().obtainString(R.string.device_offline), XlinkUtils.TIP_ERR, null);
            }
        }
    };

    /** What the device sent: an answer to a command or a report, as JSON text. */
    public abstract void deviceData(String data);

    public abstract void onClickListener(View v);

    @Override
    public void onClick(View v) {
        onClickListener(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isSub = extras.getBoolean("is-sub");
            isDevice = extras.getBoolean("isdevice");
            isVirtualDevice = extras.getBoolean("virtual_device");
            String mac = extras.getString("device-mac");
            device = DeviceManage.getInstance().getDevice(mac);
            if (isVirtualDevice) {
                subDevice = new SubDevice();
                subDevice.setDeviceMac(getString(R.string.txt_virtual_device));
                subDevice.setZigbeeMac(getString(R.string.txt_virtual_device));
                subDevice.setDeviceType(extras.getInt("type"));
                subDevice.setIconNumber(extras.getInt("icon_number", 1));
                subDevice.setOnlineStatus(true);
            } else if (isSub) {
                subDevice = SubDeviceManage.getInstance().getDevice(mac, extras.getString("zigbee-mac"));
            }
        }
        XlinkAgent.getInstance().addXlinkListener(netListener);
    }

    @Override
    protected void onDestroy() {
        XlinkAgent.getInstance().removeListener(netListener);
        super.onDestroy();
    }

    public void setXlinkDevice(XlinkDevice device) {
        this.device = device;
    }

    /** Sends data to the device; an undelivered command shows the device-offline tip. */
    public boolean sendData(String data) {
        return sendData(data, true);
    }

    /** Sends data to the device; tipOffline false keeps an undelivered command quiet. */
    public boolean sendData(String data, boolean tipOffline) {
        return sendData(data, tipOffline ? offlineTips : null);
    }

    /**
     * Sends data to the device; listener (may be null) hears whether it was delivered. Returns
     * false when nothing was sent: no device, a virtual one, or one the SDK cannot reach.
     */
    public boolean sendData(String data, SendPipeListener listener) {
        XDevice xDevice = xDevice();
        if (isVirtualDevice || xDevice == null || data == null) {
            BaseApplication.getLogger().e("no device to send to");
            return false;
        }
        return XlinkAgent.getInstance().sendPipeData(xDevice, data.getBytes(StandardCharsets.UTF_8), listener) > 0;
    }

    /** Connects to the device and subscribes to it, keeping its state up to date. */
    public void connectDevice() {
        try {
            connectDevice(new SubscribeDeviceListener() {
                @Override
                public void onSubscribeDevice(XDevice xDevice, int code) {
                    if (code != XlinkAgent.CODE_OK) {
                        BaseApplication.getLogger().e("subscribe: " + code);
                    }
                }
            }, new ConnectDeviceListener() {
                @Override
                public void onConnectDevice(XDevice xDevice, int code) {
                    if (device == null) {
                        return;
                    }
                    if (code == XlinkAgent.CODE_AUTH_FAIL) {
                        openDevicePassword(xDevice);
                    }
                    device.setDeviceState(code == XlinkAgent.CODE_OK ? 2 : code == XlinkAgent.CODE_CLOUD ? 1 : 0);
                    DeviceManage.getInstance().addDevice(device);
                }
            });
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /** Connects to the device with its access key; the listeners hear the results. */
    public void connectDevice(SubscribeDeviceListener subscribeDeviceListener, ConnectDeviceListener connectDeviceListener) throws JSONException {
        XDevice xDevice = xDevice();
        if (xDevice == null) {
            throw new JSONException("no device handle");
        }
        int key = xDevice.getAccessKey();
        XlinkAgent.getInstance().connectDevice(xDevice, key, connectDeviceListener);
        XlinkAgent.getInstance().subscribeDevice(xDevice, key, subscribeDeviceListener);
    }

    /** Asks for the device's password (its access key) when the device refused the one given. */
    public void openDevicePassword(final XDevice xDevice) {
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    try {
                        int key = Integer.parseInt(input.getText().toString());
                        JSONObject json = XlinkAgent.deviceToJson(xDevice).put("accessKey", key);
                        device.setxLinkDevice(XlinkAgent.JsonToDevice(json));
                        device.setxDevice(json.toString());
                        device.setAccessKey(key + "");
                        connectDevice();
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                })
                .show();
    }

    /**
     * Shows tip when the device's final answer to the command of this SN is a failure (RC other
     * than 1; RC 2 tells the command is still being carried out).
     */
    public void putErrTips(int sn, String tip) {
        errTips.put(String.valueOf(sn), tip);
    }

    private void showErrTips(String data) {
        try {
            JSONObject answer = new JSONObject(data);
            String sn = answer.optString("SN");
            int rc = answer.optInt("RC", 1);
            if (errTips.containsKey(sn) && rc != 2) {
                String tip = errTips.remove(sn);
                if (rc != 1) {
                    XlinkUtils.shortErrTips(tip);
                }
            }
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /** Asks whether to delete name, under title: confirm calls onDelete, cancel onCancel. */
    public void showDeleteDialog(String title, String name, DialogInterface.OnClickListener onDelete, DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(name)
                .setPositiveButton(R.string.confirm, onDelete)
                .setNegativeButton(R.string.cancel, onCancel)
                .show();
    }

    /** Asks whether to delete name: confirm calls onDelete, cancel onCancel. */
    public void showDeleteDialog(String name, DialogInterface.OnClickListener onDelete, DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.Delete_device)
                .setMessage(name)
                .setPositiveButton(R.string.confirm, onDelete)
                .setNegativeButton(R.string.cancel, onCancel)
                .show();
    }

    public void openActivity(String className, Bundle bundle) {
        startActivityForName(className, bundle);
    }

    /** The dialog telling that a setting failed; its right button is for trying again. */
    public MaterialDialog showFailTisp() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.isTitleShow(false)
                .content(getString(R.string.alarm_setting_modify_fail))
                .btnText(getString(R.string.cancel), getString(R.string.confirm))
                .show();
        return dialog;
    }

    /** The dialog telling that a setting was made. */
    public MaterialDialog showSuccessTisp() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.isTitleShow(false)
                .btnNum(1)
                .content(getString(R.string.alarm_setting_modify_succeed))
                .btnText(getString(R.string.OK))
                .show();
        dialog.setOnBtnClickL(dialog::dismiss);
        return dialog;
    }

    private XDevice xDevice() {
        return device == null ? null : DeviceManage.getXDevice(device);
    }
}
