/*
 * Lets the user pick how a device joins the network, then starts the matching setup screen. The
 * Wi-Fi choice first initialises EMTMFSDK and moves on to ConfigureDeviceWiFiActivity only when
 * the result code is neither -2 nor -3. The wired choice opens PrepareCameraActivity with
 * connect_mode 1. The AP choice needs the phone on a Wi-Fi network whose name ApUtils.isApWifi
 * accepts before it opens DeviceReadyActivity with connectType 1. Failed checks show a
 * ConfirmDialog or an alert and stay on this screen. A receiver registered in onCreate finishes
 * the activity on any of four add-device broadcasts and is unregistered in onDestroy.
 */
package com.calrezo.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.utils.UsefullUtill;
import com.landalia.activity.PrepareCameraActivity;
import com.landalia.utils.ApUtils;
import com.landalia.utils.WifiUtils;
import com.landalia.widget.ConfirmDialog;
import com.lsemtmf.genersdk.tools.commen.AlertUtils;
import com.lsemtmf.genersdk.tools.commen.PreventViolence;
import com.lsemtmf.genersdk.tools.emtmf.EMTMFSDK;

/**
 * 配网方式选择
 */
public class NetworkModeActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private TextView txtWifiConnect;
    private TextView txtWireConnect;
    private TextView txtApConnect;
    private ConfirmDialog dialog;
    /**
     * Holds this activity so the SDK, PreventViolence and AlertUtils calls can take a Context
     * inside the click handler.
     */
    private Context context;
    private boolean isRegFilter;
    private int connectType;
    public boolean isInitEMTMFSDK = false;

    @Override
    public void onClick(View v) {

        // A rejected click check is logged as tapping too fast and ignored.
        if (!UsefullUtill.judgeClick(R.layout.activity_network_mode, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        Intent intent;
        if (v.getId() == txtWifiConnect.getId()) {//Smart Connect
            PreventViolence.preventClick(context,v,1000);

            // The SDK is initialised on every Wi-Fi tap, and the returned code decides whether the
            // flow continues.
            int errcode = EMTMFSDK.getInstance(context).initSDK(context, "gwelltimes", "gwelltimes", "gm8135s-8136", "YOUR_EMTMF_APP_KEY");
            BaseApplication.getLogger().e("errcode"+errcode);
            // Set before errcode is checked, so it becomes true even when the -2 or -3 branch
            // returns.
            isInitEMTMFSDK = true;
            if (errcode == -2) {
                // Returns while an earlier dialog is still showing, so repeated taps don't stack
                // prompts.
                if (dialog!= null&&dialog.isShowing()) {
                    return;
                }
                WifiUtils.getInstance();
                // With code -2 the tap only shows the connect-to-Wi-Fi prompt when the phone has
                // no Wi-Fi; when it does, the branch still returns and nothing opens.
                if (!WifiUtils.isWifiConnected(this)) {
                    dialog = new ConfirmDialog(this);
                    dialog.setTitle(getResources().getString(R.string.please_connect_wifi));
                    dialog.setGravity(Gravity.TOP);
                    dialog.setTxButton(getResources().getString(R.string.i_get_it));
                    dialog.show();
                }
                return;
            }
            if(errcode ==-3) {
                // Code -3 shows an alert asking the user to check the SDK init parameters, and the
                // flow stops.
                AlertUtils.SimpleAlert(context,"SDK初始化的参数非法","请检查SDK初始化时传入的参数是否正确~");
                return;
            }
            // Reached only when errcode is neither -2 nor -3. The intent for
            // ConfigureDeviceWiFiActivity is built with no extras.
            connectType = 0;
            intent = new Intent();
            intent.setClass(context,ConfigureDeviceWiFiActivity.class);
        } else if (v.getId() == txtWireConnect.getId()) {//有线连接
            intent = new Intent(this, PrepareCameraActivity.class);
            intent.putExtra("connect_mode", 1);
        } else if (v.getId() == txtApConnect.getId()) {//Ap_Setting
            //判断当前有无连接WiFi
            String wifiName = WifiUtils.getInstance().getConnectWifiName();
            WifiUtils.getInstance();
            if (!WifiUtils.isWifiConnected(this)) {
                // Unlike the Wi-Fi branch, this branch builds a new dialog on every failed tap
                // without checking whether one is already showing.
                dialog = new ConfirmDialog(this);
                dialog.setTitle(getResources().getString(R.string.please_connect_wifi));
                dialog.setGravity(Gravity.TOP);
                dialog.setTxButton(getResources().getString(R.string.i_get_it));
                dialog.show();
                return;
            } else if (!ApUtils.isApWifi(wifiName)) {
                dialog = new ConfirmDialog(this);
                dialog.setTitle(BaseApplication.getMyApplication().obtainString(R.string.ipc_tips_should_connect_to_device_wifi));
                dialog.setGravity(Gravity.TOP);
                dialog.setTxButton(getResources().getString(R.string.i_get_it));
                dialog.show();
                return;
            } else {
                connectType = 1;
                // connectType 1 is passed as an extra so DeviceReadyActivity can tell this AP path
                // apart.
                intent = new Intent(this, DeviceReadyActivity.class);
                intent.putExtra("connectType", connectType);
            }
        } else {
            return;
        }
        // Reached only when one of the three branches has built an intent, because every failed
        // check returns first.
        startActivity(intent);

    }

    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any of the four registered actions closes this screen along with the other
            // add-device screens listening for them.
            if (intent.getAction().equals("com.calrezo.ADD_CONTACT_SUCCESS") || intent.getAction().equals("com.calrezo.RADAR_SET_WIFI_SUCCESS")
                    || intent.getAction().equals("com.calrezo.RADAR_SET_WIFI_FAILED") || intent.getAction().equals("com.calrezo.EXIT_ADD_DEVICE")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_network_mode);
        context = this;

        txtWifiConnect = (TextView) findViewById(R.id.txt_wifi_connect);
        txtWireConnect = (TextView) findViewById(R.id.txt_wire_connect);
        txtApConnect = (TextView) findViewById(R.id.txt_ap_connect);

        txtWifiConnect.setOnClickListener(this);
        txtWireConnect.setOnClickListener(this);
        txtApConnect.setOnClickListener(this);

        //导航栏
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.access_mode));
        // Registered at the end of onCreate and paired with the guarded unregister in onDestroy.
        regFilter();

    }

    @Override
    protected void onDestroy() {
        // The flag keeps unregisterReceiver from running twice or before registration, either of
        // which would throw IllegalArgumentException.
        if (isRegFilter) {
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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any action other than ACTION_DOWN restores full opacity, including moves. Returning
        // false leaves the event unconsumed, so clicks still reach onClick.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.5f);
        } else {
            v.setAlpha(1.0f);
        }
        return false;
    }

    public void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.calrezo.ADD_CONTACT_SUCCESS");
        filter.addAction("com.calrezo.RADAR_SET_WIFI_SUCCESS");
        filter.addAction("com.calrezo.RADAR_SET_WIFI_FAILED");
        filter.addAction("com.calrezo.EXIT_ADD_DEVICE");
        registerReceiver(br, filter);
        isRegFilter = true;
    }


}
