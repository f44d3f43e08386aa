/*
 * Adds an NB-IoT device by having a child screen return its serial and name, then registering and
 * subscribing it on the server. Both buttons start their child screen under the same request code.
 * onActivityResult registers the device with a pid derived from the type extra and posts the reply
 * to mHandler, which subscribes only when the reply code is 0 or 200. A progress HUD stays up from
 * registration until subscription succeeds or a step fails. A broadcast receiver, registered in
 * onCreate and unregistered in onDestroy, closes the screen on any of four app actions.
 */
package com.calrezo.hwnbiot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.hwnbiot.modle.NbIotDevice;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.utils.permission.PerimissionsCallback;
import com.calrezo.utils.permission.PermissionEnum;
import com.libzxing.activity.CaptureActivity;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class NbAddDeviceActivity extends BaseActivity implements View.OnClickListener {
    private TextView txtAddNewDevice, txtOnlineDevice;
    /**
     * The only what value mHandler acts on; other messages are ignored.
     */
    private static final int MESSAGE_SUBSCRIBE_DEVICE = 1090;

    /**
     * Each of the four listed actions finishes the screen and any other action is ignored; these
     * strings must match the ones added in regFilter.
     */
    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            boolean isFinish = false;
            switch (action) {
                case "com.calrezo.ADD_CONTACT_SUCCESS":
                    isFinish = true;
                    break;
                case "com.calrezo.RADAR_SET_WIFI_SUCCESS":
                    isFinish = true;
                    break;
                case "com.calrezo.RADAR_SET_WIFI_FAILED":
                    isFinish = true;
                    break;
                case "com.calrezo.EXIT_ADD_DEVICE":
                    isFinish = true;
                    break;
                default:
                    break;
            }
            if (isFinish) {
                finish();
            }
        }
    };
    /**
     * Set by regFilter and cleared in onDestroy, so the receiver is unregistered only if it was
     * registered.
     */
    private boolean isRegFilter;
    /**
     * Read from the "type" extra and turned into a pid at registration; it stays 0 when no extras
     * were passed.
     */
    private int deviceType;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GET_DEVICE_INFO) {
            if (resultCode == Activity.RESULT_OK) {
                // Both child screens return the serial under "nbiot-sn" and the optional name
                // under "nbiot-name".
                String deviceID = data.getStringExtra("nbiot-sn");
                String deviceName = data.getStringExtra("nbiot-name");
                // An empty name falls back to "nb" plus the serial, so serial 12345 becomes
                // "nb12345".
                if(SmartHomeUtils.isEmptyString(deviceName)){
                    deviceName = "nb"+deviceID;
                }
                // The HUD shown here is dismissed either in onError below or at the end of the
                // subscribe step in mHandler.
                showHUDProgress();
                String pid = SmartHomeUtils.getNbTypeToPid(deviceType);
                BaseApplication.getLogger().i("pid:"+pid);
                HmHttpManage.getInstance().onRegisterDevice(pid,deviceID,"1","1",deviceName,new Dialogback<NbIotDevice>(this) {
                    @Override
                    public void onSuccess(Response<NbIotDevice> response) {
                        // The reply body goes to mHandler, where the code check and the subscribe
                        // call run.
                        Message msg = new Message();
                        msg.obj = response.body();
                        msg.what = MESSAGE_SUBSCRIBE_DEVICE;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Response<NbIotDevice> response) {
                        // On failure the screen stays open so the user can retry.
                        dismissHUMProgress();
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(),getString(R.string.devicecommon_Add_failed), 2,null);
                    }
                });

            }
        }
    }

    /**
     * Request code 0, shared by the scan and manual routes, so onActivityResult treats both
     * results the same.
     */
    private int REQUEST_GET_DEVICE_INFO = 0x00;
    // Subscribes to a freshly registered device when the server accepted the registration
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MESSAGE_SUBSCRIBE_DEVICE) {
                NbIotDevice data = (NbIotDevice) msg.obj;
                // Only 0 and 200 count as an accepted registration; any other code ends the flow
                // with the same failure tip.
                if(data.code == 0 || data.code == 200){
                    HmHttpManage.getInstance().onSubscribeDevice(data.getId(),new Dialogback<Object>(NbAddDeviceActivity.this) {
                        @Override
                        public void onSuccess(Response<Object> response) {
                            // Finishing after subscription returns the user to the previous
                            // screen.
                            dismissHUMProgress();
                            finish();
                        }

                        @Override
                        public void onError(Response<Object> response) {
                            dismissHUMProgress();
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(),getString(R.string.devicecommon_Add_failed), 2,null);
                        }
                    });
                }else{
                    dismissHUMProgress();
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),getString(R.string.devicecommon_Add_failed), 2,null);
                }
            }
        }
    };

    private void initDeviceData() {
        Bundle extras = getIntent().getExtras();
        // Without extras deviceType keeps its default of 0.
        if(extras!=null){
            deviceType = extras.getInt("type");
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks that UsefullUtill.judgeClick rejects are dropped before any screen starts.
        if (!UsefullUtill.judgeClick(R.layout.activity_ipc_add_device, 100)) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_add_new_device:
                // Scanning asks for storage and camera permissions, and the capture screen starts
                // only once they are granted.
                checkPermissions(new PerimissionsCallback() {
                    @Override
                    public void onGranted(ArrayList<PermissionEnum> permissionEnums) {
                        // Debug builds also show a tip confirming the grant.
                        if(BaseApplication.isApkInDebug(BaseApplication.getMyApplication())){
                            XlinkUtils.shortSucceedTips(BaseApplication.getMyApplication().
                                    obtainString(R.string.Permission_is_granted));
                        }
                        startActivityForResult(new Intent(NbAddDeviceActivity.this, CaptureActivity.class),
                                REQUEST_GET_DEVICE_INFO);
                    }

                    @Override
                    public void onDenied(ArrayList<PermissionEnum> permissionEnums) {
                        XlinkUtils.shortErrTips(BaseApplication.getMyApplication().
                                obtainString(R.string.Permission_denied));
                        // The denied permissions are passed on to PermissionDenied after the error
                        // tip.
                        PermissionDenied(permissionEnums);
                    }
                },PermissionEnum.READ_EXTERNAL_STORAGE,PermissionEnum.WRITE_EXTERNAL_STORAGE,PermissionEnum.CAMERA);
                break;

            case R.id.txt_add_online_device:
                // Manual entry needs no permission check and reports back through the same request
                // code.
                Intent intent = new Intent(NbAddDeviceActivity.this,NbManuallyAddActivity.class);
                startActivityForResult(intent,REQUEST_GET_DEVICE_INFO);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_ipc_add_device);
        txtAddNewDevice = (TextView) findViewById(R.id.txt_add_new_device);
        txtOnlineDevice = (TextView) findViewById(R.id.txt_add_online_device);
        txtAddNewDevice.setText(R.string.QR_Subscribe);
        txtOnlineDevice.setText(R.string.Manually_add);
        txtAddNewDevice.setOnClickListener(this);
        txtOnlineDevice.setOnClickListener(this);

        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.moni_shuju1));
        // Registering here lets a finish broadcast close the screen while it is shown.
        regFilter();
        initDeviceData();
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before unregistering, so a second pass through here does nothing.
        if (isRegFilter){
            isRegFilter = false;
            unregisterReceiver(br);
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void regFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.calrezo.ADD_CONTACT_SUCCESS");
        intentFilter.addAction("com.calrezo.RADAR_SET_WIFI_SUCCESS");
        intentFilter.addAction("com.calrezo.RADAR_SET_WIFI_FAILED");
        intentFilter.addAction("com.calrezo.EXIT_ADD_DEVICE");
        registerReceiver(br, intentFilter);
        isRegFilter = true;
    }
}
