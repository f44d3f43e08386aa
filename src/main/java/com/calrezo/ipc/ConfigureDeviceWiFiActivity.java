/*
 * Lets the user pick the Wi-Fi network a camera should join and enter its password, then runs one
 * of three flows chosen by the connectType extra. Flow 0 passes the SSID, password, auth mode and
 * local IP to DeviceReadyActivity. Flow 1 passes the network details and a new device password to
 * ApModeListActivity. Flow 2 joins the camera's own AP network, sends the credentials over UDP,
 * and waits for either a reply in myhandler or a 20-second timeout. A broadcast receiver,
 * registered in onCreate and removed in onDestroy, refreshes the SSID, IP and auth mode on
 * connectivity changes, and closes the screen when other add-device steps broadcast their outcome.
 */
package com.calrezo.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.WifiUtils;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.utils.permission.PerimissionsCallback;
import com.calrezo.utils.permission.PermissionEnum;
import com.landalia.activity.ApModeListActivity;
import com.landalia.activity.UnableConnectWifiActivity;
import com.landalia.activity.WaitApConnectWifiActivity;
import com.landalia.adapter.ChooseWifiAdapter;
import com.landalia.data.SharedPreferencesManager;
import com.landalia.utils.ApUtils;
import com.landalia.utils.T;
import com.landalia.utils.Utils;
import com.landalia.widget.ChooseWifiDialog;
import com.landalia.widget.ConfirmDialog;
import com.landalia.widget.ConfirmOrCancelDialog;
import com.landalia.widget.MyPassLinearLayout;
import com.landalia.widget.NormalDialog;
import com.landalia.widget.PromptDialog;
import com.orhanobut.hawk.Hawk;
import com.p2p.core.utils.MyUtils;
import com.p2p.core.utils.UDPApHander;

import java.util.ArrayList;
import java.util.List;

public class ConfigureDeviceWiFiActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {


    private TextView txtWifiName;
    private EditText editWifiPassword;
    private Button btnNext;
    private TextView txtWifiRequire;
    private PromptDialog promptDialog;

    //AP通道用到的
    private String apWifiName;
    /**
     * Device id taken from the launching intent. It is written into the UDP payload, used as the
     * send target, and compared against every reply in myhandler.
     */
    private String apDeciceid;
    /**
     * Created by showApLoading. While it is showing, it acts as the gate for flow 2: the receiver
     * only sends once it appears, and myhandler only acts on results 255 and 100 while it is up.
     */
    private NormalDialog loadingdialog;
    /**
     * Snapshot of the network taken at the Next click in flows 1 and 2. These copies, not ssid or
     * wifiPwd, are what get sent to the device and used to rejoin the home network afterwards.
     */
    private String ssidName;
    private String ssidPwd;
    private int ssidType;
    /**
     * Trimmed device password. Flows 1 and 2 accept it only when it is non-empty, at most 30
     * characters, and not judged weak by llPass.
     */
    private String devicePwd;

    private TextView txtNotSupport5G;
    private TextView txtConnectWifi;

    private TextView txtCreatePwd;
    private EditText editCreatePwd;
    private MyPassLinearLayout llPass;

    /**
     * Read from the intent with a default of 0. Only 0, 1 and 2 have a branch in onClick, so any
     * other value makes the Next button do nothing.
     */
    private int connectType;
    private ChooseWifiDialog chooseWifiDialog;

    /**
     * Currently selected network name. The permission callbacks set it from the connected Wi-Fi,
     * and wifiItemClick overwrites it when the user picks from the list. It is also the Hawk key
     * for the remembered password.
     */
    private String ssid;
    /**
     * Type value reported by the chosen list item. It stays 0 until the user picks a network in
     * the dialog, and is sent as ssidType.
     */
    private int currentType;
    /**
     * Set from the scan frequency by the receiver or from the list pick. A true value stops the
     * Next button in all three flows.
     */
    private boolean is5GWifi;
    /**
     * Only wifiItemClick sets this, so it stays false until a network is chosen from the list.
     */
    private boolean isWifiEncrypt;
    private String wifiPwd;
    private boolean hasWpaPsk;
    private boolean hasWpaEap;

    private boolean hasWpa2Psk;
    private boolean hasWpa2Eap;
    private ConfirmDialog dialog;
    private ConfirmOrCancelDialog confirmDialog;
    private ConfirmOrCancelDialog confirmOrCancelDialog;

    //判断是否需要AP模式下切换网络
    private boolean isSwitchNetWork = false;
    /**
     * Cleared on each send and set by myhandler when result 0 arrives. At timeout it decides
     * between WaitApConnectWifiActivity and the unable-to-connect screen.
     */
    boolean isReceive = false;

    /**
     * Raw int from WifiInfo.getIpAddress. It stays 0 until a connectivity broadcast finds a
     * connection, and is forwarded as LocalIp in flow 0.
     */
    private int mLocalIp;
    /**
     * Holds one of the byte codes below, picked by the receiver from the matching scan result. It
     * stays 0 until a match is found and is sent as the type extra in flow 0.
     */
    private byte mAuthMode;//加密类型

    /**
     * Byte codes the receiver chooses from when reading a scan result's capabilities string. Only
     * the chosen value leaves this class.
     */
    private byte AuthModeAutoSwitch = 2;/* Auto*/
    private byte AuthModeOpen = 0;//open
    private byte AuthModeShared = 1;/* wep shared*/
    private byte AuthModeWPA = 3;/* wpa*/
    private byte AuthModeWPAPSK = 4;/* wpapsk*/
    private byte AuthModeWPANone = 5; /* wpa none*/
    private byte AuthModeWPA2 = 6; /* wpa2*/
    private byte AuthModeWPA2PSK = 7;/* wpa2psk*/

    private byte AuthModeWPA1WPA2 = 8;/* wpa1overwpa2*/
    private byte AuthModeWPA1PSKWPA2PSK = 9;/* wpa1pskoverwpa2psk*/


    /**
     * Tracks registration so onDestroy unregisters only once. Unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private boolean isRegFilter;

    /**
     * Runs on the main thread for each broadcast matched by the filter built in onCreate.
     * Connectivity changes re-read the network state; the four add-device actions close this
     * screen.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action is skipped so the equals calls below cannot throw.
            if (intent == null || intent.getAction() == null) return;
            if (intent.getAction().equals(
                    ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Network state is re-read only when the permission is granted. A denial here is
                // silently ignored, unlike in onCreate.
                checkPermissions(new PerimissionsCallback() {
                    @Override
                    public void onDenied(ArrayList<PermissionEnum> permissions) {

                    }

                    @Override
                    public void onGranted(ArrayList<PermissionEnum> permissionEnums) {
                        ssid = WifiUtils.getInstance().getWifiConnectedSsid(ConfigureDeviceWiFiActivity.this);
                        WifiInfo connectInfo = com.landalia.utils.WifiUtils.getInstance().getConnectWifiInfo();
                        // The local IP is updated only when WifiInfo is available, so the previous
                        // value is kept while disconnected.
                        if (connectInfo != null) mLocalIp = connectInfo.getIpAddress();
                        // In flow 2 the loading dialog shows that connectApWifiAndsend already
                        // started joining the AP network. The send is therefore fired here once
                        // the asynchronous connect actually lands on that network.
                        if (connectType == 2 && loadingdialog != null && loadingdialog.isShowing()
                                && com.landalia.utils.WifiUtils.getInstance().isConnectWifi(apWifiName)) {
                            sendApWifiMsg();
                        }
                        if (TextUtils.isEmpty(ssid)) {
                            txtWifiName.setText(R.string.mobile_not_connect_wifi);
                            txtWifiName.setTextColor(getResources().getColor(R.color.txt_hint_color2));
                        } else {
                            txtWifiName.setText(ssid);
                            txtWifiName.setTextColor(getResources().getColor(R.color.radar_blue));
                        }
                        //根据ssid来进行默认密码的填写
                        if (Hawk.contains(ssid)) {
                            // Restores the password last saved for this SSID on Next in flow 0.
                            String pwd = Hawk.get(ssid);
                            editWifiPassword.setText(pwd);
                        } else {
                            // An SSID with no saved password clears the field, so the previous
                            // network's password is not carried over.
                            editWifiPassword.setText("");
                        }
                        // Looks for the scan entry whose SSID equals the connected one exactly,
                        // then derives the band and auth mode from it. For example,
                        // "[WPA2-PSK-CCMP][ESS]" sets only hasWpa2Psk, because "WPA2-PSK" does not
                        // contain "WPA-PSK", so the mode becomes AuthModeWPA2PSK.
                        List<ScanResult> mReturnResuluts = com.landalia.utils.WifiUtils.getInstance().getLists();
                        if (mReturnResuluts != null){
                            for (int i = 0; i < mReturnResuluts.size(); i++) {
                                ScanResult scanResult = mReturnResuluts.get(i);
                                if (scanResult.SSID.equals(ssid)) {
                                    is5GWifi = Utils.is5GWifi(scanResult.frequency);
                                    hasWpaPsk = scanResult.capabilities.contains("WPA-PSK");
                                    hasWpa2Psk = scanResult.capabilities.contains("WPA2-PSK");
                                    hasWpaEap = scanResult.capabilities.contains("WPA-EAP");
                                    hasWpa2Eap = scanResult.capabilities.contains("WPA2-EAP");

                                    if(scanResult.capabilities.contains("WEP")){
                                        mAuthMode = AuthModeOpen;
                                    }
                                    // Combined PSK and EAP cases are tested before the single
                                    // ones. Otherwise a network advertising both WPA-PSK and
                                    // WPA2-PSK would be reported as only one of them.
                                    if(hasWpaPsk && hasWpa2Psk){
                                        mAuthMode = AuthModeWPA1PSKWPA2PSK;
                                    }else if(hasWpa2Psk){
                                        mAuthMode = AuthModeWPA2PSK;
                                    }else if(hasWpaPsk){
                                        mAuthMode = AuthModeWPAPSK;
                                    }else if(hasWpaEap && hasWpa2Eap){
                                        mAuthMode = AuthModeWPA1WPA2;
                                    }else if(hasWpa2Eap){
                                        mAuthMode = AuthModeWPA2;
                                    }else if(hasWpaEap){
                                        mAuthMode = AuthModeWPA;
                                    }else{
                                        mAuthMode = AuthModeOpen;
                                        // A network with none of the four markers ends the
                                        // callback here, so any later scan entries are not
                                        // examined.
                                        return;
                                    }
                                }
                            }
                        }


                    }
                },PermissionEnum.ACCESS_NETWORK_STATE);


            } else if (intent.getAction().equals(
                    "com.calrezo.ADD_CONTACT_SUCCESS")
                    ||intent.getAction().equals("com.calrezo.RADAR_SET_WIFI_SUCCESS")
                    ||intent.getAction().equals("com.calrezo.RADAR_SET_WIFI_FAILED")
                    ||intent.getAction().equals("com.calrezo.EXIT_ADD_DEVICE")
                    ) {

               // Any of these add-device outcomes or an exit request closes this screen.
               finish();
            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the screen into the base activity's container and caches the views used across
        // the click handlers.
        setContentLayout(R.layout.activity_configure_device_wifi);
        txtWifiName = (TextView) findViewById(R.id.txt_wifi_name);
        editWifiPassword = (EditText) findViewById(R.id.edit_wifi_pwd);
        btnNext = (Button) findViewById(R.id.btn_next);
        txtWifiRequire = (TextView) findViewById(R.id.txt_wifi_require);


        txtNotSupport5G = (TextView) findViewById(R.id.txt_not_support_5g);


        txtConnectWifi = (TextView) findViewById(R.id.tx_connect_wifi);

        txtCreatePwd = (TextView) findViewById(R.id.txt_create_pwd);
        editCreatePwd = (EditText) findViewById(R.id.edit_create_pwd);

        llPass = (MyPassLinearLayout) findViewById(R.id.ll_p);


        txtWifiRequire.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        // Connects llPass to the device password field. Its isWeakpassword result later gates
        // flows 1 and 2.
        llPass.setEditextListener(editCreatePwd);


        //下划线
        txtWifiRequire.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        showHeadView(true);

        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.connect_wifi));


        // Initial read of the connected SSID. Unlike the receiver, it neither clears the password
        // field when nothing is saved nor computes the band or auth mode; those wait for a
        // connectivity broadcast or a list pick.
        checkPermissions(new PerimissionsCallback() {
            @Override
            public void onDenied(ArrayList<PermissionEnum> permissions) {
                // Denial is handed to the base class's PermissionDenied.
                PermissionDenied(permissions);
            }

            @Override
            public void onGranted(ArrayList<PermissionEnum> permissionEnums) {
                ssid = WifiUtils.getInstance().getWifiConnectedSsid(ConfigureDeviceWiFiActivity.this);
                if (TextUtils.isEmpty(ssid)) {
                    txtWifiName.setText(R.string.mobile_not_connect_wifi);
                    txtWifiName.setTextColor(getResources().getColor(R.color.txt_hint_color2));
                } else {
                    txtWifiName.setText(ssid);
                    txtWifiName.setTextColor(getResources().getColor(R.color.txt_color_ipc_time_search));
                }
                if (Hawk.contains(ssid)) {
                    String pwd = Hawk.get(ssid);
                    editWifiPassword.setText(pwd);
                }
            }
        }, PermissionEnum.ACCESS_WIFI_STATE, PermissionEnum.ACCESS_NETWORK_STATE, PermissionEnum.ACCESS_FINE_LOCATION);


        // The AP network name and device id are only used by flow 2, but they are forwarded in
        // every unable-to-connect intent.
        apWifiName = getIntent().getStringExtra("apWifiName");
        apDeciceid = getIntent().getStringExtra("apDeciceid");

        connectType = getIntent().getIntExtra("connectType", 0);
        // Defaults to the field's own false. It is passed on unchanged to the follow-up screens.
        isSwitchNetWork = getIntent().getBooleanExtra("isSwitchNetWork", isSwitchNetWork);

        // Flows 1 and 2 turn the Wi-Fi name into a tappable selector that opens the scan list, and
        // show the device password fields.
        if (connectType == 1 || connectType == 2) {
            txtWifiRequire.setVisibility(View.GONE);
            setTitle(getResources().getString(R.string.configure_camera));
            String one = getResources().getString(R.string.camera_need_network);
            // The 5G warning is merged into the header text in parentheses, which is why the
            // separate 5G notice is hidden.
            String two = "(" + getResources().getString(R.string.not_support_5g_network) + ")";
            txtConnectWifi.setText(Utils.getTwoColorSizeStyleString(one, two));
            txtConnectWifi.setGravity(Gravity.CENTER_VERTICAL);
            txtNotSupport5G.setVisibility(View.GONE);

            txtWifiName.setBackgroundResource(R.drawable.wifi_password_bg);
            txtWifiName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_wifi, 0, 0, 0);
            txtWifiName.setGravity(Gravity.CENTER_VERTICAL);
            txtWifiName.setTextColor(getResources().getColor(R.color.txt_color));
            txtWifiName.setOnClickListener(this);

            txtCreatePwd.setVisibility(View.VISIBLE);
            editCreatePwd.setVisibility(View.VISIBLE);
        }


        // CONNECTIVITY_ACTION is a sticky system broadcast, so the receiver usually runs once
        // right after registration as well as on later changes.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("com.calrezo.ADD_CONTACT_SUCCESS");
        intentFilter.addAction("com.calrezo.RADAR_SET_WIFI_SUCCESS");
        intentFilter.addAction("com.calrezo.RADAR_SET_WIFI_FAILED");
        intentFilter.addAction("com.calrezo.EXIT_ADD_DEVICE");

        // Must be matched by the unregister in onDestroy, which the isRegFilter flag guards.
        registerReceiver(connectivityReceiver, intentFilter);
        isRegFilter = true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, only if onCreate got as far as registering.
        if (isRegFilter) {
            unregisterReceiver(connectivityReceiver);
            isRegFilter = false;
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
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
    public void onClick(View view) {

        // Debounces clicks per layout id with a 100 ms window. A click that arrives too soon is
        // logged and dropped.
        if (!UsefullUtill.judgeClick(R.layout.activity_configure_device_wifi, 100L)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }

        if (view.getId() == txtWifiRequire.getId()) {
            // Avoids stacking a second requirements dialog on top of one already open.
            if (promptDialog != null && promptDialog.isShowing()) return;

            promptDialog = new PromptDialog(mContext);
            promptDialog.setTitle(getResources().getString(R.string.camera_wifi_require));
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_wifi_require, null);
            TextView txtMessage4 = (TextView) contentView.findViewById(R.id.tx_reason4);
            // The fourth reason is numbered in code, so its text comes from wifi_fail_reason4.
            txtMessage4.setText("4." + getResources().getString(R.string.wifi_fail_reason4));
            promptDialog.addView(contentView);
            promptDialog.show();
            return;
        }

        if (view.getId() == btnNext.getId()) {
            // Read once per click. All three flows use this value.
            wifiPwd = editWifiPassword.getText().toString();
            // Flow 0 checks, in order: phone on Wi-Fi, not a 5G network, an SSID is known, then
            // the password.
            if (connectType == 0) {
                if (!com.landalia.utils.WifiUtils.getInstance().isWifiConnected(mContext)) {
                    dialog = new ConfirmDialog(mContext);
                    dialog.setTitle(getResources().getString(R.string.please_connect_wifi));
                    dialog.setGravity(Gravity.TOP);
                    dialog.setTxButton(getResources().getString(R.string.i_get_it));
                    dialog.show();
                    return;
                }
                if (is5GWifi) {
                    T.showShort(mContext, R.string.not_support_5g_network);
                    return;
                }
                if (ssid == null || ssid.equals("")) {
                    T.showShort(mContext, R.string.please_choose_wireless);
                    return;
                }
                // An empty password needs confirmation. Confirming saves the empty password under
                // the SSID and continues; the Yes handler leaves the dialog open while the next
                // screen starts.
                if (wifiPwd != null && wifiPwd.equals("")) {
                    // Ignores repeat clicks while the confirmation is already shown.
                    if (confirmDialog != null && confirmDialog.isShowing()) return;
                    confirmDialog = new ConfirmOrCancelDialog(mContext, ConfirmOrCancelDialog.SELECTOR_BLUE_TEXT, ConfirmOrCancelDialog.SELECTOR_GARY_TEXT);
                    confirmDialog.setTitle(getResources().getString(R.string.wifi_no_pwd));
                    confirmDialog.setTextYes(getResources().getString(R.string.confirm));
                    confirmDialog.setTextNo(getResources().getString(R.string.exit));
                    confirmDialog.setOnYesClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Hawk.put(ssid, wifiPwd);
                            Intent intent = new Intent(mContext, DeviceReadyActivity.class);
                            intent.putExtra("ssidname", ssid);
                            intent.putExtra("wifiPwd", wifiPwd);
                            intent.putExtra("type", mAuthMode);
                            intent.putExtra("LocalIp", mLocalIp);
                            startActivity(intent);
                        }
                    });
                    confirmDialog.setOnNoClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return;
                }
                // A non-empty password is remembered in Hawk under the SSID, which is what the
                // receiver and list pick read back later.
                if (wifiPwd != null && wifiPwd.length() > 0) {
                    Hawk.put(ssid, wifiPwd);
                    Intent intent = new Intent(this, DeviceReadyActivity.class);
                    intent.putExtra("ssidname", ssid);
                    intent.putExtra("wifiPwd", wifiPwd);
                    intent.putExtra("type", mAuthMode);//类型
                    intent.putExtra("LocalIp", mLocalIp);
                    startActivity(intent);
                } else {
                    // Only reached when wifiPwd is null, since the empty case returned above.
                    T.showShort(mContext, R.string.input_wifi_pwd);
                }
                return;
            } else if (connectType == 1) {
                String wifiName = txtWifiName.getText().toString().trim();
                devicePwd = editCreatePwd.getText().toString().trim();
                if (TextUtils.isEmpty(devicePwd)) {
                    T.showShort(this, R.string.input_device_pwd);

                    return;
                }
                // Length is measured after trimming, so "  abc  " counts as 3 characters.
                if (devicePwd.length() > 30) {
                    T.showShort(this, R.string.device_password_invalid);
                    return;
                }

                if (llPass.isWeakpassword()) {
                    T.showShort(mContext, R.string.simple_password);
                    return;
                }

                // Rejects an empty name, an AP network name and the untouched choose_wifi or
                // not-connected placeholder, so the device is only given a real network to join.
                if (TextUtils.isEmpty(wifiName) || ApUtils.isApWifi(wifiName) ||
                        wifiName.equals(getResources().getString(R.string.choose_wifi))
                        || wifiName.equals(getResources().getString(R.string.mobile_not_connect_wifi))) {
                    dialog = new ConfirmDialog(mContext);
                    dialog.setTitle(getResources().getString(R.string.please_connect_wifi));
                    dialog.setGravity(Gravity.TOP);
                    dialog.setTxButton(getResources().getString(R.string.i_get_it));
                    dialog.show();
                    return;
                }
                if (is5GWifi) {
                    T.showShort(mContext, R.string.not_support_5g_network);
                    return;
                }
                // When the picked network was not reported as encrypted, including before any
                // pick, an empty password stops here. The empty-password dialog below is therefore
                // only reached for networks marked encrypted.
                if (!isWifiEncrypt) {
                    if (wifiPwd == null || wifiPwd.length() <= 0) {
                        T.showShort(mContext, R.string.input_wifi_pwd);
                        return;
                    }
                }

                // Snapshot taken only after all checks pass, so a rejected click leaves the
                // previous snapshot untouched.
                ssidName = txtWifiName.getText().toString().trim();
                ssidPwd = wifiPwd;
                ssidType = currentType;

                if (ssidPwd.equals("")) {
                    if (confirmDialog != null && confirmDialog.isShowing()) return;
                    confirmDialog = new ConfirmOrCancelDialog(mContext, ConfirmOrCancelDialog.SELECTOR_BLUE_TEXT, ConfirmOrCancelDialog.SELECTOR_GARY_TEXT);
                    confirmDialog.setTitle(getResources().getString(R.string.wifi_no_pwd));
                    confirmDialog.setTextYes(getResources().getString(R.string.confirm));
                    confirmDialog.setTextNo(getResources().getString(R.string.exit));
                    confirmDialog.setOnYesClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ApModeListActivity.class);
                            intent.putExtra("ssidName", ssidName);
                            intent.putExtra("ssidPwd", ssidPwd);
                            intent.putExtra("ssidType", ssidType);
                            intent.putExtra("devicePwd", devicePwd);
                            startActivity(intent);

                        }
                    });
                    confirmDialog.setOnNoClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return;
                } else {//有密码
                    // This flow stores the password through SharedPreferencesManager keyed by
                    // ssidName, not in the Hawk store used by flow 0.
                    SharedPreferencesManager.getInstance().putWifiPwd(mContext, ssidName, ssidPwd);
                    Intent intent = new Intent(this, ApModeListActivity.class);
                    intent.putExtra("ssidName", ssidName);
                    intent.putExtra("ssidPwd", ssidPwd);
                    intent.putExtra("ssidType", ssidType);
                    intent.putExtra("devicePwd", devicePwd);

                    startActivity(intent);
                }
            } else if (connectType == 2) {
                String wifiName = txtWifiName.getText().toString().trim();
                devicePwd = editCreatePwd.getText().toString().trim();
                if (TextUtils.isEmpty(devicePwd)) {
                    T.showShort(this, R.string.input_device_pwd);

                    return;
                }
                if (devicePwd.length() > 30) {
                    T.showShort(this, R.string.device_password_invalid);
                    return;
                }

                if (llPass.isWeakpassword()) {
                    T.showShort(mContext, R.string.simple_password);
                    return;
                }

                if (TextUtils.isEmpty(wifiName) || ApUtils.isApWifi(wifiName) ||
                        wifiName.equals(getResources().getString(R.string.choose_wifi))
                        || wifiName.equals(getResources().getString(R.string.mobile_not_connect_wifi))) {
                    dialog = new ConfirmDialog(mContext);
                    dialog.setTitle(getResources().getString(R.string.please_connect_wifi));
                    dialog.setGravity(Gravity.TOP);
                    dialog.setTxButton(getResources().getString(R.string.i_get_it));
                    dialog.show();
                    return;
                }
                if (is5GWifi) {
                    T.showShort(mContext, R.string.not_support_5g_network);
                    return;
                }
                if (!isWifiEncrypt) {
                    if (wifiPwd == null || wifiPwd.length() <= 0) {
                        T.showShort(mContext, R.string.input_wifi_pwd);
                        return;
                    }
                }
                ssidName = txtWifiName.getText().toString().trim();
                ssidPwd = wifiPwd;
                ssidType = currentType;

                if (ssidPwd.equals("")) {
                    if (confirmDialog != null && confirmDialog.isShowing()) return;
                    confirmDialog = new ConfirmOrCancelDialog(mContext, ConfirmOrCancelDialog.SELECTOR_BLUE_TEXT, ConfirmOrCancelDialog.SELECTOR_GARY_TEXT);
                    confirmDialog.setTitle(getResources().getString(R.string.wifi_no_pwd));
                    confirmDialog.setTextYes(getResources().getString(R.string.confirm));
                    confirmDialog.setTextNo(getResources().getString(R.string.exit));
                    confirmDialog.setOnYesClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming an empty password sends it to the device as-is.
                            connectApWifiAndsend();

                        }
                    });
                    confirmDialog.setOnNoClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                    return;
                } else {//有密码
                    SharedPreferencesManager.getInstance().putWifiPwd(mContext, ssidName, ssidPwd);
                    connectApWifiAndsend();
                }
            }
        }

        // Opens the network picker from the current scan results. The first tap builds the dialog;
        // later taps refresh its list.
        if (view.getId() == txtWifiName.getId()) {
            Context appContext = BaseApplication.getMyApplication().getApplicationContext();
            WifiManager mWifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            if (mWifiManager != null) {
                List<ScanResult> lists = mWifiManager.getScanResults();
                // Since Android 6, scan results come back empty while location is off. In that
                // case the user is offered the location settings instead of an empty list.
                if (lists.size() <= 0) {
                    if (Build.VERSION.SDK_INT > 22) {//扫描结果为空且定位未打开时提示打开GPS
                        if (!Utils.isOPen(BaseApplication.getMyApplication())) {
                            showOpenGpsDialog();
                            return;
                        }
                    }
                }
                if (chooseWifiDialog == null) {
                    chooseWifiDialog = new ChooseWifiDialog(mContext, lists, "", false, false, false, wifiAdapterListener);
                } else {
                    // The refresh calls getScanResults again, rather than reusing the list already
                    // checked above.
                    chooseWifiDialog.setNowWifis(mWifiManager.getScanResults(), "");
                }
                chooseWifiDialog.show();
            }
        }


    }

    /**
     * If the phone is already on the AP network, the loading dialog is shown and the send happens
     * immediately. Otherwise a connect is started, and the receiver sends once the connection
     * arrives while the loading dialog is up. A thrown connect error goes straight to the unable
     * screen.
     */
    private void connectApWifiAndsend() {//连接ap并发送wifi信息
        if (com.landalia.utils.WifiUtils.getInstance().isConnectWifi(apWifiName)) {
            showApLoading();
            sendApWifiMsg();
        } else {
            try {
                // Joins the AP network with an empty password and type 2.
                com.landalia.utils.WifiUtils.getInstance().connectWifi(apWifiName, "", 2);
                showApLoading();
            } catch (Exception e) {
                e.printStackTrace();
                unableConnectApWifi(false);
            }
        }
    }

    /**
     * Forwards the whole flow state so the next screen can retry. It starts with request code 1.
     */
    private void unableConnectApWifi(boolean isSwitchSingle) {
        Intent intent = new Intent(mContext, UnableConnectWifiActivity.class);
        intent.putExtra("apWifiName", apWifiName);
        intent.putExtra("apDeciceid", apDeciceid);
        intent.putExtra("ssidName", ssidName);
        intent.putExtra("ssidPwd", ssidPwd);
        intent.putExtra("ssidType", ssidType);
        intent.putExtra("devicePwd", devicePwd);
        intent.putExtra("connectType", connectType);
        intent.putExtra("isSwitchSingle", isSwitchSingle);
        intent.putExtra("isSwitchNetWork", isSwitchNetWork);
        startActivityForResult(intent, 1);
    }

    /**
     * Handles a pick in the network dialog. It updates the SSID, restores or clears the saved
     * password, and records the type, band and encryption flags used by the Next checks.
     */
    private ChooseWifiAdapter.ChooseWifiAdapterListener wifiAdapterListener = new ChooseWifiAdapter.ChooseWifiAdapterListener() {
        @Override
        public void wifiItemClick(String ssidName, int type, boolean is5g, boolean isEncrypt) {
            chooseWifiDialog.dismiss();
            ssid = ssidName;
            //根据ssid来进行默认密码的填写
            if (Hawk.contains(ssid)) {
                String pwd = Hawk.get(ssid);
                editWifiPassword.setText(pwd);
            } else {
                editWifiPassword.setText("");
            }

            txtWifiName.setText(ssidName);
            currentType = type;
            is5GWifi = is5g;
            isWifiEncrypt = isEncrypt;
        }
    };

    /**
     * Clears isReceive, then sends only while the phone is on the AP network, since the receiver
     * and connectApWifiAndsend can both call it. The listener on port 8899 and the handler are set
     * before sending, so a quick reply is not missed.
     */
    public void sendApWifiMsg() {
        isReceive = false;
        if (com.landalia.utils.WifiUtils.getInstance().isConnectWifi(apWifiName)) {
            editCreatePwd.getText().toString().trim();
            // The payload combines the device id, the snapshot of the target network and the
            // device password.
            byte[] msg = MyUtils.getApSendWifi(apDeciceid, ssidName, ssidPwd, ssidType, devicePwd);
            try {
                UDPApHander.getInstance(mContext).startListner(8899);
                UDPApHander.getInstance(mContext).setHandler(myhandler);
                UDPApHander.getInstance(mContext).send(msg, 8899, apDeciceid);
            } catch (Exception e) {
                // A send failure is only logged. The loading dialog's timeout then decides what
                // happens next.
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a loading dialog that times out after 20000 ms. On timeout, if the phone is still on
     * the AP network nothing happens. Otherwise UDP stops, and the isReceive flag picks the next
     * screen.
     */
    public void showApLoading() {
        loadingdialog = new NormalDialog(mContext);
        loadingdialog.showLoadingDialog();
        loadingdialog.setTimeOut(20000l);
        loadingdialog.setOnNormalDialogTimeOutListner(new NormalDialog.OnNormalDialogTimeOutListner() {

            @Override
            public void onTimeOut() {
                String wifiName = com.landalia.utils.WifiUtils.getInstance().getConnectWifiName();
                if (wifiName != null && !wifiName.equals("") && wifiName.equals(apWifiName)) return;
                UDPApHander.getInstance(mContext).stopSend();
                UDPApHander.getInstance(mContext).StopListen();
                T.showShort(BaseApplication.getMyApplication(), R.string.other_was_checking);
                if (isReceive) {
                    try {
                        // Moves the phone back to the network it gave the device, so the next
                        // screen can look for the device there.
                        com.landalia.utils.WifiUtils.getInstance().connectWifi(ssidName, ssidPwd, ssidType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(mContext, WaitApConnectWifiActivity.class);
                    intent.putExtra("isSwitchNetWork",isSwitchNetWork);
                    intent.putExtra("deviceId", apDeciceid);
                    intent.putExtra("apWifiName", apWifiName);
                    intent.putExtra("devicePwd", devicePwd);
                    intent.putExtra("connectType", connectType);
                    startActivity(intent);
                    finish();

                } else {
                    unableConnectApWifi(false);
                }

            }
        });
    }

    /**
     * Receives UDP replies on the main looper. Replies for another device id are ignored. Result 0
     * only marks the reply as received. Results 255 and 100 act only while the loading dialog is
     * showing, and any other code is ignored.
     */
    public Handler myhandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            Bundle bundle = msg.getData();
            int resultCode = bundle.getInt("result");
            // Defaults to an empty string, so a reply without a device id cannot make the equals
            // call throw.
            String deviceId = bundle.getString("deviceId", "");
            if (deviceId.equals(apDeciceid)) {
                if (resultCode == 0) {
                    isReceive = true;
                } else if (resultCode == 255) {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                        T.showShort(mContext, getResources().getString(R.string.device_not_support));
                        UDPApHander.getInstance(mContext).StopListen();
                        try {
                            com.landalia.utils.WifiUtils.getInstance().connectWifi(ssidName, ssidPwd, ssidType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                } else if (resultCode == 100) {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();

                        UDPApHander.getInstance(mContext).stopSend();
                        UDPApHander.getInstance(mContext).StopListen();
                        try {
                            com.landalia.utils.WifiUtils.getInstance().connectWifi(ssidName, ssidPwd, ssidType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(mContext, WaitApConnectWifiActivity.class);
                        intent.putExtra("isSwitchNetWork",isSwitchNetWork);
                        intent.putExtra("deviceId", deviceId);
                        intent.putExtra("devicePwd", devicePwd);
                        intent.putExtra("apWifiName", apWifiName);
                        intent.putExtra("connectType", connectType);
                        startActivity(intent);

                        finish();
                    }
                }


            }


        }
    };

    /**
     * Offers to open the location settings, which scanning needs. Returns early if the dialog is
     * already open. Here the highlight colors are swapped compared with the empty-password dialog.
     */
    public void showOpenGpsDialog() {
        if (confirmOrCancelDialog != null && confirmOrCancelDialog.isShowing()) return;
        confirmOrCancelDialog = new ConfirmOrCancelDialog(mContext, ConfirmOrCancelDialog.SELECTOR_GARY_TEXT, ConfirmOrCancelDialog.SELECTOR_BLUE_TEXT);
        confirmOrCancelDialog.setTitle(getResources().getString(R.string.no_search_wifi_list));
        confirmOrCancelDialog.setTextYes(getResources().getString(R.string.open_gps));
        confirmOrCancelDialog.setTextNo(getResources().getString(R.string.confirm));
        confirmOrCancelDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        confirmOrCancelDialog.setOnYesClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrCancelDialog.dismiss();
                Utils.toGPS(mContext);
            }
        });
        confirmOrCancelDialog.setOnNoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrCancelDialog.dismiss();
            }
        });
        confirmOrCancelDialog.show();
    }
}
