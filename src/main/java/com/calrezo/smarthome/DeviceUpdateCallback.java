/*
 * Handles a device firmware-check response by comparing the newest version from the server with
 * the device's software version. When the server version is higher, it flags the device for
 * update, stores it in DeviceManage and broadcasts a request to show the update dialog. Otherwise
 * it clears the flag, and for device type 0x0302 it goes on to the gateway MCU firmware check.
 */
package com.calrezo.smarthome;

import android.content.Intent;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DeviceUpdateCallback extends HttpManage.ResultCallback<String> {

    private final CalrezoServer server;
    private final String softwareVersion;
    private final XlinkDevice xlinkDevice;
    private final String ZSV;

    DeviceUpdateCallback(CalrezoServer server, String softwareVersion, XlinkDevice xlinkDevice, String ZSV) {
        this.server = server;
        this.softwareVersion = softwareVersion;
        this.xlinkDevice = xlinkDevice;
        this.ZSV = ZSV;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        BaseApplication.getLogger().i("检测升级：" + response);
        try {
            JSONObject obj = new JSONObject(response);
            String current = "";
            if (obj.has("current")) {
                current = obj.getString("current");
            }
            String newest = "";
            if (obj.has("newest")) {
                newest = obj.getString("newest");
            }
            String description = "";
            if (obj.has("description")) {
                description = obj.getString("description");
                // The description may itself be JSON holding one text per language; if it is not,
                // the raw text is kept and the error is only logged.
                try {
                    JSONObject j = new JSONObject(description);
                    // Picks the "CN" entry for a Chinese locale and "US" for any other.
                    description = j.getString(SmartHomeUtils.isZh(BaseApplication.getMyApplication().getCurrentActivity()) ? "CN" : "US");
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }
            // Moves the device version onto the server's scale: "1.5" gives 1.5 × 10 − 10 = 5.0,
            // so a newest of "6" counts as an update and "5" does not.
            float device_version_f = Float.parseFloat(softwareVersion) * 10 - 10;
            // A missing "newest" leaves an empty string, which makes parseFloat throw; the outer
            // catch logs it and the device is not stored.
            float newest_f = Float.parseFloat(newest);
            if (newest_f > device_version_f) {
                xlinkDevice.setIsupdevice(true);
                // Stored in both branches so DeviceManage always holds the latest update flag for
                // this device.
                DeviceManage.getInstance().addDevice(xlinkDevice);

                Intent popupUpdateDialog = new Intent(Constant.BROADCAST_ACTION_SHOW_DEVICE_UPDATE_DIALOG);
                popupUpdateDialog.putExtra("device-mac", xlinkDevice.getDeviceMac());
                popupUpdateDialog.putExtra("description", description);
                popupUpdateDialog.putExtra("device_version", newest);
                BaseApplication.getMyApplication().sendBroadcast(popupUpdateDialog);


            } else {

                xlinkDevice.setIsupdevice(false);
                DeviceManage.getInstance().addDevice(xlinkDevice);
                if (xlinkDevice.getDeviceType() == 0x0302) {

                    server.checkGatewayMcuFirmware(xlinkDevice, ZSV);
                }
            }
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    public void onError(Header[] headers, HttpManage.Error error) {
        // Only the error code is logged; the device's update flag is left as it was.
        BaseApplication.getLogger().e("错误啦大哥哥:" + error.getCode());
    }
}
